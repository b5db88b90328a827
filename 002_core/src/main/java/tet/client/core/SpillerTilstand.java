package tet.client.core;

/**
 * What the client has done in the current turn.
 */
public class SpillerTilstand {

    private boolean harHentetKortFraBunke = false;

    public void nulstil() {
        harHentetKortFraBunke = false;
    }

    public boolean getHarHentetKortFraBunke() {
        return harHentetKortFraBunke;
    }

    void setHarHentetKortFraBunke(boolean harHentetKortFraBunke) {
        this.harHentetKortFraBunke = harHentetKortFraBunke;
    }

}
