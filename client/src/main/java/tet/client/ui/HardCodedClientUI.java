package tet.client.ui;

import tet.client.core.ClientController;
import tet.client.core.ClientStopInterface;

/** Prints every event; on its turn it draws once, then ends the turn. Ends when logged off. */
public class HardCodedClientUI implements ClientUIInterface {

    protected ClientStopInterface clientStop;

    @Override
    public void vis(String tekst) {
        System.out.println(tekst);
    }

    @Override
    public void setClientStop(ClientStopInterface clientStop) {
        this.clientStop = clientStop;
    }

    @Override
    public void dinTurKlar(ClientController clientController) {
        if (!clientController.getSpillerTilstand().getHarHentetKortFraBunke()) {
            clientController.hentKortFraBunke();
        } else {
            clientController.afslutTur();
        }
    }

}
