/*
 * Runs a worker thread that waits for a turn signal and, for each signal it wakes on, checks the
 * reply queue, marks the turn ready and tells the UI. udfoerDinTur is the sender: holding the
 * controller's lock, it always raises the step count, and on the first signal of a turn it also
 * raises the turn count, resets player state, starts the timeout and marks the UI. requestToStop
 * raises the same flag, so a waiting thread wakes up and returns.
 */
package tet.client.core;

import arcommon.MyThread;

public class ClientDinTurThread extends MyThread {

    private ClientController clientController;
    private Object synObject = new Object();
    private boolean dinTurRun = false;

    public ClientDinTurThread(ClientController clientController) {
        this.clientController = clientController;
    }

    @Override
    public void run() {
        while (!isRequestedToStop()) {
            try {
                synchronized (synObject) {
                    while (!dinTurRun) synObject.wait();
                    // Clearing the flag consumes the signal, so several udfoerDinTur calls made
                    // before the thread wakes give only one pass.
                    dinTurRun = false;
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // A wake-up caused by requestToStop returns here without touching the controller.
            if (isRequestedToStop()) return;
            try {
                clientController.checkKoeStoerrelse();
                clientController.setMinTurKlar(true);
                clientController.getClientUIInterface().dinTurKlar(clientController);
            } catch (Throwable e) {
                // On any failure the client logs off before the exception ends the thread, so it
                // does not stay online without a turn thread.
                clientController.logAf();
                throw new RuntimeException(e);
            }
        }
    }

    public void udfoerDinTur() {
        synchronized (clientController) {
            clientController.setSpilStep(clientController.getSpilStep() + 1);
            // Repeated "din tur" signals within one turn only raise the step count; the turn count
            // and the timeout change once per turn.
            if (!clientController.getMinTur()) {
                clientController.setMinTur(true);
                clientController.setSpilTur(clientController.getSpilTur() + 1);
                clientController.getSpillerTilstand().nulstil();
                clientController.startTimeout();
                clientController.getClientUIInterface().markerDinTur();
            }
            synchronized (synObject) {
                dinTurRun = true;
                synObject.notify();
            }
        }
    }

    @Override
    public void requestToStop() {
        super.requestToStop();
        synchronized (synObject) {
            dinTurRun = true;
            synObject.notify();
        }
    }

}
