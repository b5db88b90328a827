/*
 * Joins a UI to the server connection. Logon connects through the read thread and starts the turn
 * thread, and each UI action becomes protocol lines sent through that thread. Laying a card and
 * ending a turn then read the next queued reply line and act only on "ok". The controller also
 * owns the hand, the table copy and the turn state, which the other classes in the package change
 * through its package-private setters. logAf tears the connection down at most once per logon.
 */
package tet.client.core;

import java.io.IOException;
import java.util.ArrayList;

import tet.client.ui.ClientUIInterface;
import tet.faelles.Kort;

public class ClientController implements ClientStopInterface, ClientLogonChatInterface {

    private ClientUIInterface clientUIInterface;
    private boolean timeout;
    private ClientReadThread clientReadThread;
    private ClientDinTurThread clientDinTurThread;
    private ClientTimeoutThread clientTimeoutThread;
    private boolean loggetPaa;

    private String username;
    private ArrayList<ClientSpiller> spillere = new ArrayList<ClientSpiller>();
    private Haand haand = new Haand();
    private BordIntern bordIntern = new BordIntern();
    private SpillerTilstand spillerTilstand = new SpillerTilstand();
    /**
     * Volatile, so a change made on one of the client's threads is seen by the others.
     */
    private volatile boolean minTur;
    private volatile boolean minTurKlar;
    private int spilTur;
    private int spilStep;
    private boolean protocol_1_1;

    public ClientController(ClientUIInterface clientUIInterface, boolean timeout) {
        this.clientUIInterface = clientUIInterface;
        this.timeout = timeout;
    }

    /**
     * On a connect failure the UI gets the error and a logged-off event, no thread is started and
     * loggetPaa stays false, so a later logAf does nothing. On success the username is the first
     * line sent, after both threads have started.
     */
    @Override
    public void logon(String username, String serverhostname, int serverport) {
        this.username = username;
        clientReadThread = new ClientReadThread(this);
        try {
            clientReadThread.connect(serverhostname, serverport);
        } catch (IOException e) {
            clientUIInterface.fejlSvar(e.toString());
            clientUIInterface.loggetAf();
            return;
        }
        loggetPaa = true;
        clientDinTurThread = new ClientDinTurThread(this);
        clientDinTurThread.start();
        clientReadThread.start();
        clientReadThread.sendLine(username);
    }

    @Override
    public void chatMessage(String chatMessage) {
        clientReadThread.sendLine("MSG:");
        clientReadThread.sendLine(chatMessage);
    }

    @Override
    public void stopLogon() {
        clientReadThread.sendLine("stop logon");
    }

    @Override
    public void stopSpilForAlleSpillere() {
        clientReadThread.sendLine("stop spil");
    }

    /**
     * Synchronized together with the flag check, so repeated calls close the connection and stop
     * the turn thread only once. It also clears the turn flags and switches off any timeout before
     * telling the UI.
     */
    @Override
    public synchronized void logAf() {
        if (!loggetPaa) return;
        loggetPaa = false;
        clientReadThread.close();
        clientDinTurThread.requestToStop();
        afslutMinTur();
        clientUIInterface.loggetAf();
    }

    /**
     * Sends the command and then seat plus card on one line; seat 4 and ♣E give "4♣E". The card
     * leaves the hand only on an "ok" reply, so a refused card stays in the hand.
     */
    public boolean laegKort(int pladsArrayNummer, Kort kort) {
        clientReadThread.sendLine("l\u00e6g kort");
        clientReadThread.sendLine(pladsArrayNummer + kort.toProtocolString());
        if (!svarOk()) return false;
        haand.remove(kort);
        return true;
    }

    /**
     * The flag is set and minTurKlar cleared before the line is sent. No reply is read here,
     * unlike in laegKort and afslutTur.
     */
    public void hentKortFraBunke() {
        spillerTilstand.harHentetKortFraBunke = true;
        setMinTurKlar(false);
        clientReadThread.setHarHentetKortFraBunkeHack();
        clientReadThread.sendLine("hent kort fra bunke");
    }

    /**
     * Only an "ok" reply ends the turn locally. Any other reply is shown as an error, and the turn
     * flags stay as they were.
     */
    public boolean afslutTur() {
        clientReadThread.sendLine("afslut tur");
        if (!svarOk()) return false;
        afslutMinTur();
        return true;
    }

    private void afslutMinTur() {
        minTur = false;
        minTurKlar = false;
        stopTimeout();
    }

    /**
     * A null reply fails without a message. Any other text that is not "ok" goes to fejlSvar.
     */
    private boolean svarOk() {
        String svar = clientReadThread.readLineFromQueue();
        if ("ok".equals(svar)) return true;
        if (svar != null) clientUIInterface.fejlSvar(svar);
        return false;
    }

    void udfoerDinTur() {
        clientDinTurThread.udfoerDinTur();
    }

    void checkKoeStoerrelse() {
        clientReadThread.checkKoeStoerrelse();
    }

    /**
     * Does nothing when the controller was made without timeout. Otherwise any running timeout is
     * switched off first, so only the new thread counts down.
     */
    void startTimeout() {
        if (!timeout) return;
        stopTimeout();
        clientTimeoutThread = new ClientTimeoutThread(this);
        clientTimeoutThread.setTimeoutAktiv(true);
        clientTimeoutThread.start();
    }

    private void stopTimeout() {
        if (clientTimeoutThread != null) clientTimeoutThread.setTimeoutAktiv(false);
    }

    /**
     * The table copy is updated before the UI is told, so a UI that reads the table on this event
     * sees the new state.
     */
    void visBunkenErTom() {
        bordIntern.setErBunkenTom(true);
        clientUIInterface.bunkenErTom();
    }

    void visBunkenErIkkeTom() {
        bordIntern.setErBunkenTom(false);
        clientUIInterface.bunkenErIkkeTom();
    }

    void hjaelpTilladt(boolean hjaelpTilladt) {
        clientUIInterface.hjaelpTilladt(hjaelpTilladt);
    }

    public ClientUIInterface getClientUIInterface() {
        return clientUIInterface;
    }

    public String getUsername() {
        return username;
    }

    public ArrayList<ClientSpiller> getSpillere() {
        return spillere;
    }

    public Haand getHaand() {
        return haand;
    }

    public BordIntern getBordIntern() {
        return bordIntern;
    }

    public SpillerTilstand getSpillerTilstand() {
        return spillerTilstand;
    }

    public boolean getMinTur() {
        return minTur;
    }

    void setMinTur(boolean minTur) {
        this.minTur = minTur;
    }

    public boolean getMinTurKlar() {
        return minTurKlar;
    }

    void setMinTurKlar(boolean minTurKlar) {
        this.minTurKlar = minTurKlar;
    }

    int getSpilTur() {
        return spilTur;
    }

    void setSpilTur(int spilTur) {
        this.spilTur = spilTur;
    }

    int getSpilStep() {
        return spilStep;
    }

    void setSpilStep(int spilStep) {
        this.spilStep = spilStep;
    }

    void setProtocol_1_1(boolean protocol_1_1) {
        this.protocol_1_1 = protocol_1_1;
    }

}
