/*
 * Both the computer's own turn and the GUI's help button use the static card choice. It keeps only
 * the hand cards that BordIntern.findPlads can place, orders them by computer type and takes the
 * first.
 */
package tet.client.computer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tet.client.core.ClientController;
import tet.client.ui.HardCodedClientUI;
import tet.faelles.Kort;

/** Lays a card it can, on its first seat; else plays as HardCodedClientUI. */
public class ComputerClient extends HardCodedClientUI {

    public enum ComputerType { EASY, MEDIUM, HARD, DEFENSIV }

    private ComputerType computerType;

    public ComputerClient(ComputerType computerType) {
        this.computerType = computerType;
    }

    @Override
    public void dinTurKlar(ClientController clientController) {
        Kort kort = vaelgKort(clientController, computerType);
        if (kort == null) {
            super.dinTurKlar(clientController);
        } else {
            // findPlads is asked again, so the card goes to the lowest seat index that takes it.
            clientController.laegKort(clientController.getBordIntern().findPlads(kort), kort);
            clientController.afslutTur();
        }
    }

    /**
     * EASY keeps hand order, MEDIUM shuffles, HARD puts the highest rank first (the joker, rank
     * 99, before all) and DEFENSIV the lowest. Null means no card fits any seat. The hand is
     * copied into a new list, so filtering and sorting leave the real hand as it is.
     */
    public static Kort vaelgKort(ClientController clientController, ComputerType computerType) {
        ArrayList<Kort> kanLaegges = new ArrayList<Kort>(clientController.getHaand());
        kanLaegges.removeIf(kort -> clientController.getBordIntern().findPlads(kort) < 0);
        if (computerType == ComputerType.MEDIUM) Collections.shuffle(kanLaegges);
        if (computerType == ComputerType.HARD) kanLaegges.sort(Comparator.comparingInt(Kort::getRang).reversed());
        if (computerType == ComputerType.DEFENSIV) kanLaegges.sort(Comparator.comparingInt(Kort::getRang));
        return kanLaegges.isEmpty() ? null : kanLaegges.get(0);
    }

}
