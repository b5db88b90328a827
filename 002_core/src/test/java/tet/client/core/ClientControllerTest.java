package tet.client.core;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import org.junit.Test;

import tet.client.computer.ComputerClient;
import tet.client.computer.ComputerClient.ComputerType;
import tet.client.ui.ChatTestClientUI;
import tet.client.ui.HardCodedClientUI;
import tet.faelles.Kort;

public class ClientControllerTest extends FalskServer {

    private List<String> vist = new Vector<String>();
    private boolean spil = false;

    private class TestUI extends HardCodedClientUI {
        @Override
        public void vis(String tekst) {
            vist.add(tekst);
        }

        @Override
        public void dinTurKlar(ClientController clientController) {
            vis("Klar");
            if (spil) super.dinTurKlar(clientController);
        }

        @Override
        public void loggetAf() {
            vis("Logget af");
        }
    }

    private static Kort kort(String tegn) {
        return new Kort(tegn.charAt(0), tegn.charAt(1));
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
        send("MSG:", "♥0 og jo", "MSG:", "nu starter spillet", "stop logon", "læg kort på bord", "f0♥5",
             "læg kort på bord", "t1♠K", "læg kort på bord", "f2--", "modtag kort", "♣E", "vis joker kort", "2♦9",
             "vis joker kort", "3  ", "Bunke farve fjernet", "2", "Vis bunken er tom", "Vis bunken ikke er tom",
             "Spiller liste", "2", "1", "anna", "5", "bo", "3", "Hjaelp tilladt", "true", "du blev den sidste", "2",
             "vis spil resultat", "2", "a", "b", "send din haand");
        laes("anna:♣E");
        assertEquals("[Hjerter 10 og joker, Nu starter spillet, Spillet starter, Logon afsluttet, Plads 1: hjerter 5, "
                + "Plads 2: bagside, Plads 3: tom, Kort modtaget: klør E, Joker 2: ruder 9, Joker 3: joker, Bunken er tom, "
                + "Bunken er ikke tom, Spillere: [\"anna\" 5, \"bo\" 3], seneste 1, Hjælp tilladt: true, Placering: 2, "
                + "Resultat:\na\nb]", vist.toString());
        BordIntern bord = clientController.getBordIntern();
        assertTrue(bord.kanLaegges(0, kort("♥9")) && bord.kanLaegges(0, kort("♠5")) && bord.kanLaegges(0, kort("jo")));
        assertFalse(bord.kanLaegges(0, kort("♠9")) || bord.kanLaegges(1, kort("jo")));
        send("marker spil slut");
        socket.close();
        vent(() -> vist.contains("Logget af"));
        assertTrue(bord.kanLaegges(1, kort("♠9")) && clientController.getHaand().isEmpty());
    }

    @Test
    public void turLaegHentAfslutOgLogAf() throws Exception {
        logon(new TestUI(), false);
        send("modtag kort", "♣E", "din tur");
        vent(() -> vist.contains("Klar"));
        send("ok", "Ikke tilladt");
        assertTrue(clientController.laegKort(3, clientController.getHaand().getKort(0)));
        assertFalse(clientController.laegKort(4, kort("♠2")));
        assertTrue(vist.contains("Fejl: Ikke tilladt") && clientController.getHaand().isEmpty());
        clientController.hentKortFraBunke();
        send("Bunken er tom", "din tur");
        vent(() -> vist.contains("Fejl: Bunken er tom"));
        send("ok");
        assertTrue(clientController.afslutTur());
        assertFalse(clientController.getMinTur());
        clientController.logAf();
        laes("læg kort", "3♣E", "læg kort", "4♠2", "hent kort fra bunke", "afslut tur", null);
        assertTrue(vist.contains("Bunken er tom") && vist.contains("Logget af"));
    }

    @Test
    public void timeoutHenterOgAfslutterMenIkkeMedNoTimeout() throws Exception {
        logon(new TestUI(), true);
        send("din tur");
        vent(() -> vist.contains("Tid: 30"));
        clientController.clientTimeoutThread.setTimeout(10);
        laes("hent kort fra bunke");
        send("modtag kort", "♥5", "din tur");
        laes("afslut tur");
        send("ok");
        vent(() -> vist.contains("Tiden er udløbet"));
        logon(new TestUI(), false);
        send("din tur", "send din haand");
        laes("anna:");
        assertNull(clientController.clientTimeoutThread);
    }

    @Test
    public void konsolKlienterneSpiller() throws Exception {
        spil = true;
        logon(new TestUI(), false);
        send("din tur");
        laes("hent kort fra bunke");
        send("modtag kort", "♥5", "din tur");
        laes("afslut tur");
        logon(new ComputerClient(ComputerType.EASY) {
            @Override
            public void loggetAf() {
            }
        }, false);
        send("modtag kort", "♥5", "din tur");
        laes("læg kort", "0♥5");
        send("ok", "ok");
        laes("afslut tur");
        for (int plads = 0; plads < 10; plads++) send("læg kort på bord", (plads < 9 ? "t" : "f") + plads + "♦3");
        send("modtag kort", "♣2", "din tur");
        laes("hent kort fra bunke");
        send("modtag kort", "♦9", "din tur");
        laes("læg kort", "9♦9");
        send("ok");
        laes("afslut tur");
        System.setIn(new ByteArrayInputStream("hej\n".getBytes("UTF-8")));
        logon(new ChatTestClientUI() {
            @Override
            public void loggetAf() {
            }
        }, false);
        laes("MSG:", "hej", null);
    }

    @Test
    public void computerensNiveauer() {
        ClientController clientController = new ClientController(null, false);
        for (int plads = 0; plads < 10; plads++) clientController.getBordIntern().saetKort(plads, false, kort("♦3"));
        List<Kort> kanLaegges = List.of(kort("♦9"), kort("♣3"), kort("jo"));
        clientController.getHaand().add(kort("♥5"));
        clientController.getHaand().addAll(kanLaegges);
        assertSame(kanLaegges.get(0), ComputerClient.vaelgKort(clientController, ComputerType.EASY));
        assertSame(kanLaegges.get(2), ComputerClient.vaelgKort(clientController, ComputerType.HARD));
        assertSame(kanLaegges.get(1), ComputerClient.vaelgKort(clientController, ComputerType.DEFENSIV));
        assertTrue(kanLaegges.contains(ComputerClient.vaelgKort(clientController, ComputerType.MEDIUM)));
        clientController.getHaand().removeAll(kanLaegges);
        assertNull(ComputerClient.vaelgKort(clientController, ComputerType.EASY));
    }

    @Test
    public void forkerteArgumenter() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream fejl = new ByteArrayOutputStream();
        System.setErr(new PrintStream(fejl, true));
        TETClientMain.main(new String[] {"a", "h", "x", "gui"});
        TETClientMain.main(new String[] {"a", "h", "1", "gui", "TIMEOUT"});
        TETClientMain.main(new String[] {"a"});
        System.setErr(err);
        assertEquals("Port angivet forkert: x\nUkendt parameter: TIMEOUT\nclient [username hostname port uiType [NO_TIMEOUT]]\n",
                     fejl.toString());
        try {
            TETClientMain.main(new String[] {"a", "h", "1", "robot"});
            fail();
        } catch (RuntimeException e) {
            assertEquals("Intern fejl", e.getMessage());
        }
    }

}
