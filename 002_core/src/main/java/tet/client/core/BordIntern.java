package tet.client.core;

import tet.faelles.Kort;

/**
 * The table as the client knows it, by seat and joker number: seats, face-down marks, the latest
 * card on each joker (the joker itself for a bare joker), removed piles, and whether the pile is
 * empty.
 */
public class BordIntern {

    private Kort[] pladser;
    private boolean[] bagside;
    private Kort[] jokere;
    private boolean[] bunkeFjernet;
    private boolean erBunkenTom;

    public BordIntern() {
        ryd();
    }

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

    public void saetJokerSize(int jokerNummer) {
        saetJoker(jokerNummer, new Kort('j', 'o'));
    }

    public void setErBunkeFjernet(int jokerNummer) {
        bunkeFjernet[jokerNummer] = true;
    }

    public void setErBunkenTom(boolean erBunkenTom) {
        this.erBunkenTom = erBunkenTom;
    }

    /**
     * A card can go on an empty seat, or on a face-up card of the same suit or value. The joker
     * can go on any seat that is not face down.
     */
    public boolean kanLaegges(int pladsArrayNummer, Kort kort) {
        Kort paaPladsen = pladser[pladsArrayNummer];
        if (bagside[pladsArrayNummer]) return false;
        return paaPladsen == null || kort.erJoker() || paaPladsen.getFarveTegn() == kort.getFarveTegn()
                || paaPladsen.getVaerdiTegn() == kort.getVaerdiTegn();
    }

    /** The first seat the card can go on, or -1. */
    public int findPlads(Kort kort) {
        for (int pladsArrayNummer = 0; pladsArrayNummer < pladser.length; pladsArrayNummer++) {
            if (kanLaegges(pladsArrayNummer, kort)) return pladsArrayNummer;
        }
        return -1;
    }

}
