package tet.client.core;

/** Bruges til at stoppe klienten. */
public interface ClientStopInterface {
    /**
     * TETClientMain gives the ClientController to the UI through setClientStop.
     */
    public void logAf();

    public void stopSpilForAlleSpillere();
}
