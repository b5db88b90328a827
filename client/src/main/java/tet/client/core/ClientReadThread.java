/*
 * Handles the server's line protocol as lines arrive. A known command is acted on at once: the
 * handler reads its argument lines with readLine or readNumber, updates the controller's hand,
 * table model or player list, and calls the UI. Any other line is a reply; it is queued, and
 * readLineFromQueue hands it to a caller waiting for an answer. checkKoeStoerrelse runs before a
 * turn is marked ready and requires the queue to be empty, except for one leftover reply allowed
 * after setHarHentetKortFraBunkeHack. A disconnect logs the controller off.
 */
package tet.client.core;

import arcommon.StringUtil;
import arcommon.net.LineClientThread;
import arcommon.net.LineConnectionDisconnectException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tet.faelles.Constant;
import tet.faelles.Kort;

public class ClientReadThread extends LineClientThread {

    private ClientController clientController;
    private BlockingQueue<String> blockingQueue;
    /**
     * Set before drawing from the pile, so the next queue check may consume one unread reply; the
     * check always clears it.
     */
    private boolean harHentetKortFraBunkeHack = false;

    public ClientReadThread(ClientController clientController) {
        this.clientController = clientController;
        blockingQueue = new LinkedBlockingQueue<String>();
    }

    @Override
    protected void onReadLine(String line) throws LineConnectionDisconnectException {
        if (line.equals("MSG:")) {
            String msg = readLine();
            // The ten form is replaced before the bare sign; done the other way round, the sign
            // alone would already be gone and the tier would be left as "name 0".
            for (int farveIndex = 0; farveIndex < Constant.FARVE_NAVN.length; farveIndex++) {
                // '0' efter farvetegnet betyder en tier
                msg = msg.replace("" + Constant.FARVE_TEGN[farveIndex] + '0',
                                  Constant.FARVE_NAVN[farveIndex] + " 10");
                msg = msg.replace("" + Constant.FARVE_TEGN[farveIndex],
                                  Constant.FARVE_NAVN[farveIndex] + " ");
            }
            // A message that already says "joker" becomes "jokerker" here, which the next replace
            // undoes.
            msg = msg.replace("jo", "joker");
            msg = msg.replace("jokerker", "joker");
            msg = StringUtil.firstCharUpperCase(msg);
            clientController.getClientUIInterface().visMsg(msg);
            // The comparison is made after capitalisation, so the server text is matched with an
            // upper-case first letter.
            if (msg.equals("Nu starter spillet")) {
                clientController.getClientUIInterface().markerSpilStart();
            }
        } else if (line.equals("din tur")) {
            clientController.udfoerDinTur();
        } else if (line.equals("l\u00e6g kort p\u00e5 bord")) {
            String linje = readLine();
            // Format: char 0 is 't' for a back side, char 1 is the seat digit in array numbering,
            // and chars 2-3 are a card or "--"/"  " for empty. For example, "t3--" clears seat 3's
            // back side in the UI only, because the internal table is cleared only for a front
            // side.
            int pladsArrayNummer = linje.charAt(1) - '0';
            int pladsClientNummer = Constant.convPladsArrayNummerTilPladsClientNummer(pladsArrayNummer);
            boolean bagside = linje.charAt(0) == 't';
            if (linje.substring(2).equals("--") || linje.substring(2).equals("  ")) {
                if (!bagside) clientController.getBordIntern().rydPlads(pladsArrayNummer);
                clientController.getClientUIInterface().tomPladPaaBord(pladsClientNummer, bagside);
            } else {
                Kort kort = new Kort(linje.charAt(2), linje.charAt(3));
                clientController.getBordIntern().saetKort(pladsArrayNummer, bagside, kort);
                clientController.getClientUIInterface().laegKortPaaBord(pladsClientNummer, bagside, kort);
            }
        } else if (line.equals("svar")) {
            throw new RuntimeException("Intern fejl");
        } else if (line.equals("modtag kort")) {
            String korttekst = readLine();
            Kort kort = new Kort(korttekst.charAt(0), korttekst.charAt(1));
            clientController.getHaand().tilfoejKort(kort);
            clientController.getClientUIInterface().kortModtaget(kort, clientController.getMinTur());
        } else if (line.equals("vis joker kort")) {
            String korttekst = readLine();
            // Char 0 is the joker's client number; two blanks after it mean the joker is last,
            // otherwise chars 1-2 are the latest card.
            int jokerClientNummer = korttekst.charAt(0) - '0';
            if (korttekst.substring(1).equals("  ")) {
                clientController.getBordIntern().saetJokerSidste(jokerClientNummer);
                clientController.getClientUIInterface().jokerSidste(jokerClientNummer);
            } else {
                Kort seneste = new Kort(korttekst.charAt(1), korttekst.charAt(2));
                clientController.getBordIntern().saetJoker(jokerClientNummer, seneste);
                clientController.getClientUIInterface().jokerOpdateret(jokerClientNummer, seneste);
            }
        } else if (line.equals("send din haand")) {
            // The reply is the username, a colon, then each card's protocol string with no
            // separators.
            String str = clientController.getUsername() + ":";
            for (int kortIndex = 0; kortIndex < clientController.getHaand().size(); kortIndex++) {
                str += clientController.getHaand().getKort(kortIndex).toProtocolString();
            }
            sendLine(str);
        } else if (line.equals("ready")) {
            sendLine("ready v1.1");
        } else if (line.equals("ready v1.1")) {
            sendLine("ready v1.1");
            clientController.setProtocol_1_1(true);
        } else if (line.equals("marker spil slut")) {
            clientController.getBordIntern().ryd();
            clientController.getHaand().ryd();
            clientController.getClientUIInterface().markerSpilSlut();
        } else if (line.equals("du blev den sidste")) {
            clientController.getClientUIInterface().visPlacering(readLine());
        } else if (line.equals("stop logon")) {
            clientController.getClientUIInterface().markerLoginAfsluttet();
        } else if (line.equals("Bunke farve fjernet")) {
            int jokerClientNummer = readNumber();
            clientController.getBordIntern().setErBunkeFjernet(jokerClientNummer);
        } else if (line.equals("Spiller liste")) {
            // Data: a player count, then the seneste number, then a name line and a card-count
            // line per player; the list is cleared first so it is replaced, not appended.
            int antalSpillere = readNumber();
            int seneste = readNumber();
            clientController.getSpillere().clear();
            for (int spillerIndex = 0; spillerIndex < antalSpillere; spillerIndex++) {
                ClientSpiller spiller = new ClientSpiller(readLine());
                spiller.setAntalKort(readNumber());
                clientController.getSpillere().add(spiller);
            }
            clientController.getClientUIInterface().spillerListeOpdateret(clientController.getSpillere(), seneste);
        } else if (line.equals("vis spil resultat")) {
            // Lines are joined with "\n" between them, so there is no trailing newline and zero
            // lines give "".
            int antalLinjer = readNumber();
            String resultat = "";
            for (int linjeNummer = 0; linjeNummer < antalLinjer; linjeNummer++) {
                if (resultat.length() > 0) resultat += "\n";
                resultat += readLine();
            }
            clientController.getClientUIInterface().visSpilResultat(resultat);
        } else if (line.equals("Vis bunken er tom")) {
            clientController.visBunkenErTom();
        } else if (line.equals("Vis bunken ikke er tom")) {
            clientController.visBunkenErIkkeTom();
        } else if (line.equals("Hjaelp tilladt")) {
            clientController.hjaelpTilladt(readLine().equals("true"));
        } else {
            try {
                // Any unrecognised line counts as a reply and is queued in arrival order.
                blockingQueue.put(line);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDisconnect() {
        clientController.logAf();
    }

    /**
     * Polls in one-second steps so a disconnect is noticed within about a second; once
     * disconnected it returns null even if lines are still queued. An interrupted poll simply
     * retries.
     */
    public String readLineFromQueue() {
        while (true) {
            try {
                while (true) {
                    if (!isConnected()) return null;
                    String str = blockingQueue.poll(1000, TimeUnit.MILLISECONDS);
                    if (str != null) return str;
                }
            } catch (InterruptedException e) {
                // Afbrudt: prøv igen
            }
        }
    }

    public void checkKoeStoerrelse() {
        if (harHentetKortFraBunkeHack) {
            // Exactly one queued line after a pile draw is taken as an error reply; "Bunken er
            // tom" also marks the pile as empty. Any other count is left for the check below.
            if (blockingQueue.size() == 1) {
                String line = readLineFromQueue();
                if (line != null) {
                    if (line.equals("Bunken er tom")) clientController.visBunkenErTom();
                    clientController.getClientUIInterface().fejlSvar(line);
                }
            }
        }
        harHentetKortFraBunkeHack = false;
        if (!blockingQueue.isEmpty()) {
            // The queue must be empty when a turn starts; leftover replies would otherwise be read
            // as answers to later requests.
            throw new RuntimeException("Intern fejl " + blockingQueue);
        }
    }

    public void setHarHentetKortFraBunkeHack() {
        harHentetKortFraBunkeHack = true;
    }

}
