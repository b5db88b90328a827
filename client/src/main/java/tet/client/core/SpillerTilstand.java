package tet.client.core;

/** What the client has done in this turn. */
public class SpillerTilstand {

    boolean harHentetKortFraBunke;

    public void nulstil() {
        harHentetKortFraBunke = false;
    }

    public boolean getHarHentetKortFraBunke() {
        return harHentetKortFraBunke;
    }

}
