package tet.client.computer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import tet.client.core.ClientController;
import tet.client.ui.HardCodedClientUI;
import tet.faelles.Kort;

/**
 * Console client that lays a card it can (BordIntern.findPlads), else draws once and then lays if
 * it can, and ends the turn.
 */
public class ComputerClient extends HardCodedClientUI {

    /** Which card it picks of those it can lay: the first, a random one, the highest, the lowest. */
    public enum ComputerType { EASY, MEDIUM, HARD, DEFENSIV }

    private static final Random random = new Random();
    private ComputerType computerType;

    public ComputerClient(ComputerType computerType) {
        this.computerType = computerType;
    }

    @Override
    public void dinTurKlar(ClientController clientController) {
        Kort kort = vaelgKort(clientController, computerType);
        if (kort == null && !clientController.getSpillerTilstand().getHarHentetKortFraBunke()) {
            clientController.hentKortFraBunke();
            return;
        }
        if (kort != null) clientController.laegKort(clientController.getBordIntern().findPlads(kort), kort);
        clientController.afslutTur();
    }

    public static Kort vaelgKort(ClientController clientController, ComputerType computerType) {
        ArrayList<Kort> kanLaegges = new ArrayList<Kort>();
        for (Kort kort : clientController.getHaand()) {
            if (clientController.getBordIntern().findPlads(kort) >= 0) kanLaegges.add(kort);
        }
        if (kanLaegges.isEmpty()) return null;
        switch (computerType) {
            case EASY:
                return kanLaegges.get(0);
            case MEDIUM:
                return kanLaegges.get(random.nextInt(kanLaegges.size()));
            case HARD:
                return Collections.max(kanLaegges, Comparator.comparingInt(Kort::getRang));
            default:
                return Collections.min(kanLaegges, Comparator.comparingInt(Kort::getRang));
        }
    }

}
