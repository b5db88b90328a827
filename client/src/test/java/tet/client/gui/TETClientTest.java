/*
 * Each test opens a server socket on a free port, logs a UI on through a new controller and then
 * acts as the server. send writes protocol lines, laes asserts the exact lines the client wrote,
 * and vent polls a condition for about five seconds because the client reacts on its own threads.
 * TestUI records every shown text and answers a ready turn with "Klar" instead of playing, so
 * assertions can compare the event texts in order.
 */
package tet.client.gui;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import tet.client.computer.ComputerClient;
import tet.client.computer.ComputerClient.ComputerType;
import tet.client.core.*;
import tet.client.ui.*;
import tet.faelles.Kort;

/** The tests play the server; they are in the GUI's package to reach its parts. */
public class TETClientTest {

    private ClientController clientController;
    private Socket socket;
    private BufferedReader ind;
    private PrintStream ud;
    /**
     * A synchronized Vector, because the client's threads add to it while the test thread reads
     * it.
     */
    private List<String> vist = new Vector<String>();

    private class TestUI extends HardCodedClientUI {
        @Override
        public void vis(String tekst) {
            vist.add(tekst);
        }

        @Override
        public void dinTurKlar(ClientController clientController) {
            vis("Klar");
        }
    }

    /**
     * Makes a fresh controller and socket on each call, so one test can log on several UIs in
     * turn. The first line the client sends must be the username.
     */
    private void logon(ClientUIInterface ui, boolean timeout) throws Exception {
        ServerSocket serverSocket = new ServerSocket(0);
        clientController = new ClientController(ui, timeout);
        ui.setClientStop(clientController);
        ui.koer(clientController, "anna", "localhost", serverSocket.getLocalPort());
        socket = serverSocket.accept();
        // A lost line fails the test after 40 seconds instead of blocking readLine for ever.
        socket.setSoTimeout(40000);
        ind = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        ud = new PrintStream(socket.getOutputStream(), true, "UTF-8");
        laes("anna");
    }

    private void send(String... linjer) {
        // Uses print with "\n" instead of println, so lines end the same way on every platform.
        for (String linje : linjer) ud.print(linje + "\n");
    }

    private void laes(String... linjer) throws IOException {
        for (String linje : linjer) assertEquals(linje, ind.readLine());
    }

    private void vent(BooleanSupplier betingelse) throws InterruptedException {
        // Checks up to 50 times, 100 ms apart, then asserts the condition one last time.
        for (int gang = 0; gang < 50 && !betingelse.getAsBoolean(); gang++) Thread.sleep(100);
        assertTrue(betingelse.getAsBoolean());
    }

    private static Kort kort(String tegn) {
        return new Kort(tegn.charAt(0), tegn.charAt(1));
    }

    private void klik(Object knap) {
        // Clicks on the event thread, as Swing expects. The test then waits for the lines the
        // click makes the client send.
        SwingUtilities.invokeLater(() -> ((AbstractButton) knap).doClick());
    }

    @Test
    public void logonChatBordHaandOgServerLukker() throws Exception {
        logon(new TestUI(), false);
        send("ready", "ready v1.1");
        laes("ready v1.1", "ready v1.1");
        clientController.chatMessage("hej");
        clientController.stopLogon();
        clientController.stopSpilForAlleSpillere();
        laes("MSG:", "hej", "stop logon", "stop spil");
        // One batch of server messages. Each appears below as its UI text, and "send din haand"
        // makes the client answer with its name and hand.
        send("MSG:\n♥0 og jo\nMSG:\nnu starter spillet\nstop logon\nlæg kort på bord\nf0♥5\nlæg kort på bord\nt1♠K\n"
             + "læg kort på bord\nf2--\nmodtag kort\n♣E\nvis joker kort\n2♦9\nvis joker kort\n3  \nBunke farve fjernet\n2\n"
             + "Vis bunken er tom\nVis bunken ikke er tom\nSpiller liste\n2\n1\nanna\n5\nbo\n3\nHjaelp tilladt\ntrue\n"
             + "du blev den sidste\n2\nvis spil resultat\n2\na\nb\nsend din haand");
        laes("anna:♣E");
        assertEquals("[Hjerter 10 og joker, Nu starter spillet, Spillet starter, Logon afsluttet, Plads 1: hjerter 5, "
                + "Plads 2: bagside, Plads 3: tom, Kort modtaget: klør E, Joker 2: ruder 9, Joker 3: joker, Bunken er tom, "
                + "Bunken er ikke tom, Spillere: [\"anna\" 5, \"bo\" 3], seneste 1, Hjælp tilladt: true, Placering: 2, "
                + "Resultat:\na\nb]", vist.toString());
        BordIntern bord = clientController.getBordIntern();
        // Seat index 1 was sent face down, so even the joker is refused.
        assertFalse(bord.kanLaegges(1, kort("jo")));
        send("marker spil slut");
        socket.close();
        // Closing the socket from the server side must log the client off by itself.
        vent(() -> vist.contains("Logget af"));
        // The test expects logging off to empty the table copy and the hand, so seat 1 takes any
        // card again.
        assertTrue(bord.kanLaegges(1, kort("♠9")) && clientController.getHaand().isEmpty());
    }

    @Test
    public void turMedFejlsvarOgTomBunke() throws Exception {
        logon(new TestUI(), false);
        send("modtag kort", "♣E", "din tur");
        vent(() -> vist.contains("Klar"));
        // The refusal is queued before laegKort reads its reply, so it counts as the answer to
        // this card, and the card stays in the hand.
        send("Ikke tilladt");
        assertFalse(clientController.laegKort(4, clientController.getHaand().getKort(0)));
        assertTrue(vist.contains("Fejl: Ikke tilladt") && clientController.getHaand().size() == 1);
        clientController.hentKortFraBunke();
        send("Bunken er tom", "din tur");
        // The test expects the reply sent after the draw to appear as an error text.
        vent(() -> vist.contains("Fejl: Bunken er tom"));
        send("ok");
        assertTrue(clientController.afslutTur());
        assertFalse(clientController.getMinTur());
        // The client's lines are checked only at the end, confirming the order of the three
        // commands.
        laes("læg kort", "4♣E", "hent kort fra bunke", "afslut tur");
    }

    @Test
    public void timeoutHenterOgAfslutterMenIkkeMedNoTimeout() throws Exception {
        // Without timeout TestUI's turn leaves the client idle, so its next line answers "send din
        // haand" with an empty hand.
        logon(new TestUI(), false);
        send("din tur", "send din haand");
        laes("anna:");
        // A second logon with timeout: the idle turn runs out and the client draws, then on the
        // next turn it ends the turn.
        logon(new TestUI(), true);
        send("din tur");
        laes("hent kort fra bunke");
        send("modtag kort", "♥5", "din tur");
        laes("afslut tur");
        send("ok");
        vent(() -> vist.contains("Tiden er udløbet"));
        // The test expects exactly one "Tid: 30" text over both turns.
        assertEquals(1, Collections.frequency(vist, "Tid: 30"));
    }

    @Test
    public void konsolKlienterneSpiller() throws Exception {
        // HardCodedClientUI draws on its first turn and ends the turn on the second.
        logon(new HardCodedClientUI(), false);
        send("din tur");
        laes("hent kort fra bunke");
        send("modtag kort", "♥5", "din tur");
        laes("afslut tur");
        // EASY draws while its hand is empty, then lays ♥5 on seat index 0, which is empty.
        logon(new ComputerClient(ComputerType.EASY), false);
        send("din tur");
        laes("hent kort fra bunke");
        send("modtag kort", "♥5", "din tur");
        laes("læg kort", "0♥5");
        send("ok");
        laes("afslut tur");
        // Standard input holds one chat line. ChatTestClientUI sends it and logs off at end of
        // input, and its loggetAf is overridden so System.exit does not end the test run.
        System.setIn(new ByteArrayInputStream("hej\n".getBytes("UTF-8")));
        logon(new ChatTestClientUI() {
            @Override
            public void loggetAf() {
            }
        }, false);
        // Null means the client closed the connection after the chat.
        laes("MSG:", "hej", null);
    }

    @Test
    public void computerensNiveauer() {
        // No UI or connection is needed, because the choice reads only the hand and the table.
        ClientController clientController = new ClientController(null, false);
        // Every seat holds ♦3, so ♥5 fits nowhere, ♦9 fits by suit, ♣3 by value and the joker
        // anywhere.
        for (int plads = 0; plads < 10; plads++) clientController.getBordIntern().saetKort(plads, false, kort("♦3"));
        List<Kort> kanLaegges = List.of(kort("♦9"), kort("♣3"), kort("jo"));
        clientController.getHaand().add(kort("♥5"));
        clientController.getHaand().addAll(kanLaegges);
        // EASY keeps hand order, so ♦9. HARD takes the joker at rank 99, and DEFENSIV takes ♣3 at
        // rank 1, below ♦9's rank 7.
        assertSame(kanLaegges.get(0), ComputerClient.vaelgKort(clientController, ComputerType.EASY));
        assertSame(kanLaegges.get(2), ComputerClient.vaelgKort(clientController, ComputerType.HARD));
        assertSame(kanLaegges.get(1), ComputerClient.vaelgKort(clientController, ComputerType.DEFENSIV));
        // After MEDIUM's shuffle, only membership can be asserted.
        assertTrue(kanLaegges.contains(ComputerClient.vaelgKort(clientController, ComputerType.MEDIUM)));
    }

    @Test
    public void forkertPort() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream fejl = new ByteArrayOutputStream();
        System.setErr(new PrintStream(fejl, true));
        // System.err is captured around main: the test expects a non-numeric port to be reported
        // there even with the gui argument.
        TETClientMain.main(new String[] {"a", "h", "x", "gui"});
        System.setErr(err);
        assertEquals("Port angivet forkert: x\n", fejl.toString());
    }

    @Test
    public void guiLogonLaegHentAfslutOgLogAf() throws Exception {
        GUIClientUI ui = new GUIClientUI();
        logon(ui, true);
        send("MSG:", "hej", "modtag kort", "♥5", "læg kort på bord", "f0♠K", "din tur");
        // Waits for both the hand list and the time label, since the GUI updates them later on the
        // event thread.
        vent(() -> ui.haand.getModel().getSize() == 1 && ui.tid.getText().equals("Tid: 30"));
        // Seat array index 0 shows as client number 1.
        assertEquals("1: spar K", ui.pladser[0].getText());
        ui.haand.setSelectedIndex(0);
        klik(ui.pladser[2]);
        laes("læg kort", "2♥5");
        send("ok");
        vent(() -> ui.haand.getModel().getSize() == 0);
        // Components 10 and 11 of the table panel are the pile and end-turn buttons, added right
        // after the ten seats.
        klik(ui.pladser[0].getParent().getComponent(10));
        laes("hent kort fra bunke");
        send("modtag kort", "♦9", "din tur");
        vent(() -> ui.haand.getModel().getSize() == 1);
        klik(ui.pladser[0].getParent().getComponent(11));
        laes("afslut tur");
        send("ok");
        // Component 8 of the logon bar is the log-off button, after three labels, three fields,
        // logon and stop logon.
        klik(ui.clientOpsaetning.getComponent(8));
        // A null line means the client closed the socket.
        laes((String) null);
        // The messages begin with the chat text as shown and end with the log-off text.
        vent(() -> ui.beskeder.getText().startsWith("Hej\n") && ui.beskeder.getText().endsWith("Logget af\n"));
    }

}
