/*
 * Keeps the client's copy of the table: ten seats, each holding a card or null and a face-down
 * flag. It also keeps ten joker slots, a removed-pile flag per joker and whether the draw pile is
 * empty. The computer's card choice and the GUI's help ask it where a card may go, and that
 * placement rule reads only the seat arrays.
 */
package tet.client.core;

import tet.faelles.Kort;

/** The table by seat and joker number. A bare joker holds the joker itself. */
public class BordIntern {

    private Kort[] pladser;
    private boolean[] bagside;
    private Kort[] jokere;
    private boolean[] bunkeFjernet;
    private boolean erBunkenTom;

    public BordIntern() {
        ryd();
    }

    /**
     * Replaces every array instead of clearing it, so the table starts again with ten empty,
     * face-up seats and no jokers. The constructor relies on this call to create the arrays.
     */
    public void ryd() {
        pladser = new Kort[10];
        bagside = new boolean[10];
        jokere = new Kort[10];
        bunkeFjernet = new boolean[10];
        erBunkenTom = false;
    }

    public void rydPlads(int pladsArrayNummer) {
        saetKort(pladsArrayNummer, false, null);
    }

    public void saetKort(int pladsArrayNummer, boolean bagside, Kort kort) {
        pladser[pladsArrayNummer] = kort;
        this.bagside[pladsArrayNummer] = bagside;
    }

    public void saetJoker(int jokerNummer, Kort seneste) {
        jokere[jokerNummer] = seneste;
    }

    public void saetJokerSidste(int jokerNummer) {
        saetJoker(jokerNummer, new Kort('j', 'o'));
    }

    public void setErBunkeFjernet(int jokerNummer) {
        bunkeFjernet[jokerNummer] = true;
    }

    public void setErBunkenTom(boolean erBunkenTom) {
        this.erBunkenTom = erBunkenTom;
    }

    /** On an empty seat, or a face-up card of the same suit or value; the joker on any face-up. */
    public boolean kanLaegges(int pladsArrayNummer, Kort kort) {
        Kort paaPladsen = pladser[pladsArrayNummer];
        // A face-down seat refuses every card, the joker included, whatever lies on it.
        if (bagside[pladsArrayNummer]) return false;
        return paaPladsen == null || kort.erJoker() || paaPladsen.getFarveTegn() == kort.getFarveTegn()
                || paaPladsen.getVaerdiTegn() == kort.getVaerdiTegn();
    }

    /**
     * Returns the lowest seat index that takes the card, or -1. For example, when every seat holds
     * ♦3, ♥5 gives -1 and ♣3 gives 0. Any empty, face-up seat takes any card.
     */
    public int findPlads(Kort kort) {
        for (int pladsArrayNummer = 0; pladsArrayNummer < pladser.length; pladsArrayNummer++) {
            if (kanLaegges(pladsArrayNummer, kort)) return pladsArrayNummer;
        }
        return -1;
    }

}
