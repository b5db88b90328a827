package tet.client.computer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import tet.client.core.ClientController;
import tet.client.ui.HardCodedClientUI;
import tet.faelles.Kort;

/** Lays a card on its first seat (BordIntern.findPlads), else draws once and lays if it can. */
public class ComputerClient extends HardCodedClientUI {

    public enum ComputerType { EASY, MEDIUM, HARD, DEFENSIV }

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
                return kanLaegges.get(new Random().nextInt(kanLaegges.size()));
            case HARD:
                return Collections.max(kanLaegges, Comparator.comparingInt(Kort::getRang));
            default:
                return Collections.min(kanLaegges, Comparator.comparingInt(Kort::getRang));
        }
    }

}
