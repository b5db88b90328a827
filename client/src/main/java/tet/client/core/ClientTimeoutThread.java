/*
 * Counts down a turn time limit in 100 ms ticks. If the limit runs out while still active, it
 * plays for the player: it draws from the pile if that has not been done, then ends the turn on
 * the Swing thread. setTimeoutAktiv(false) cancels it; the flag is checked again before each step
 * and once more inside the Swing task.
 */
package tet.client.core;

import arcommon.MyThread;
import arcommon.Util;

import javax.swing.SwingUtilities;

final class ClientTimeoutThread extends MyThread {

    /**
     * 300 ticks of 100 ms give 30 seconds; the UI gets seconds through timeout / 10.
     */
    public static final int TIMEOUT_MAX = 300;

    private ClientController clientController;

    private volatile boolean timeoutAktiv;
    private int timeout;

    public ClientTimeoutThread(ClientController clientController) {
        this.clientController = clientController;
    }

    /**
     * Polls every 100 ms until the turn is ready, logs "Ikke klar" on each poll after the tenth
     * (about one second), and gives up if the timeout is switched off.
     */
    private void ventPaaKlar() {
        int vent = 0;
        while (!clientController.getMinTurKlar()) {
            if (!timeoutAktiv) break;
            vent++;
            if (vent > 10) Util.printMessageWithSourceLine("Ikke klar");
            Util.sleep(100);
        }
    }

    @Override
    public void run() {
        timeout = TIMEOUT_MAX;
        clientController.getClientUIInterface().timeoutSkiftet(timeout / 10);
        while (timeout > 0 && timeoutAktiv) {
            Util.sleep(100);
            timeout--;
            // Updates the UI once per whole second: 290 shows 29, and 0 shows 0.
            if (timeout % 10 == 0) {
                clientController.getClientUIInterface().timeoutSkiftet(
                        timeout / 10);
            }
        }
        if (timeout == 0 && timeoutAktiv) {
            ventPaaKlar();
            if (timeoutAktiv) {
                if (!clientController.getSpillerTilstand().getHarHentetKortFraBunke()) {
                    clientController.hentKortFraBunke();
                }
                ventPaaKlar();

                // afslutTur runs on the event thread; only when it returns true is the timeout
                // reported as carried out.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                    if (timeoutAktiv) {
                        if (clientController.afslutTur()) {
                            clientController.getClientUIInterface().timeoutUdfoert();
                        }
                    }
                    }
                });
            }

        }
        // -1 marks the run as finished; getTimeout then returns 0, since -1 / 10 is 0 in integer
        // division.
        timeout = -1;
    }

    public void setTimeoutAktiv(boolean timeoutAktiv) {
        this.timeoutAktiv = timeoutAktiv;
    }

    public int getTimeout() {
        return timeout / 10;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
