/*
 * Shows the game in a Swing window. Table buttons send laying, drawing and ending a turn to the
 * controller, the hand list supplies the chosen card, and a help button shows what the HARD
 * computer would play. Callbacks arrive on the client's threads, so each widget change is posted
 * to the event thread. Every message also redraws the hand from the controller, which is how laid
 * and received cards show up in the list.
 */
package tet.client.gui;

import arcommon.ApplicationUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.*;

import tet.client.computer.ComputerClient;
import tet.client.core.ClientController;
import tet.client.core.ClientStopInterface;
import tet.client.ui.ClientUIInterface;
import tet.faelles.Constant;
import tet.faelles.Kort;

/** Choose a card in the hand, then a seat to lay it on. Other events go to the messages. */
public class GUIClientUI implements ClientUIInterface {

    private ClientStopInterface clientStop;
    private ClientController clientController;
    ClientOpsaetning clientOpsaetning;
    /**
     * Indexed by seat array number, so client seat number n is pladser[n - 1]; index 2 starts as
     * "3: tom".
     */
    JButton[] pladser = new JButton[10];
    JList<Kort> haand = new JList<Kort>();
    JLabel tid = new JLabel();
    JButton hjaelp;
    JTextArea beskeder = new JTextArea(12, 50);

    @Override
    public void setClientStop(ClientStopInterface clientStop) {
        this.clientStop = clientStop;
    }

    @Override
    public void koer(ClientController clientController, String username, String serverhostname, int serverport) {
        this.clientController = clientController;
        // The controller is stored before the window is built on the event thread, because the
        // button actions and vis need it.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(ApplicationUtil.getNameAndVersion());
            JPanel bord = new JPanel(new GridLayout(0, 5));
            for (int pladsArrayNummer = 0; pladsArrayNummer < pladser.length; pladsArrayNummer++) {
                // An effectively final copy of the loop index, for the lambda to capture.
                int plads = pladsArrayNummer;
                pladser[plads] = knap(Constant.convPladsArrayNummerTilPladsClientNummer(plads) + ": tom", e -> {
                    Kort kort = haand.getSelectedValue();
                    // Nothing happens without a selected card. The text is shown only on an "ok"
                    // reply, and vis then redraws the hand without the card.
                    if (kort != null && clientController.laegKort(plads, kort)) vis("Lagt: " + kort);
                });
                bord.add(pladser[plads]);
            }
            bord.add(knap("Bunke", e -> clientController.hentKortFraBunke()));
            bord.add(knap("Afslut tur", e -> clientController.afslutTur()));
            hjaelp = knap("Hjælp", e -> {
                // Uses the same choice as a HARD computer, so help names the highest-ranked card
                // that fits and the first seat that takes it. For example, the joker is named
                // before ♦9, and "hent et kort" is shown when nothing fits.
                Kort kort = ComputerClient.vaelgKort(clientController, ComputerClient.ComputerType.HARD);
                vis(kort == null ? "Hjælp: hent et kort" : "Hjælp: " + kort + " på plads "
                        + Constant.convPladsArrayNummerTilPladsClientNummer(clientController.getBordIntern().findPlads(kort)));
            });
            // Off until the server allows help through hjaelpTilladt.
            hjaelp.setEnabled(false);
            bord.add(hjaelp);
            bord.add(tid);
            JTextField chat = new JTextField();
            chat.addActionListener(e -> {
                clientController.chatMessage(chat.getText());
                chat.setText("");
            });
            JPanel bund = new JPanel(new BorderLayout());
            bund.add(new JScrollPane(beskeder));
            bund.add(chat, BorderLayout.SOUTH);
            frame.add(bord);
            frame.add(new JScrollPane(haand), BorderLayout.EAST);
            frame.add(bund, BorderLayout.SOUTH);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Built after the rest of the window because, given a username, its constructor logs
            // on at once.
            clientOpsaetning = new ClientOpsaetning(this, clientController, clientStop, username, serverhostname, serverport);
            frame.add(clientOpsaetning, BorderLayout.NORTH);
            frame.pack();
            frame.setVisible(true);
        });
    }

    JButton knap(String tekst, ActionListener handling) {
        JButton knap = new JButton(tekst);
        knap.addActionListener(handling);
        return knap;
    }

    /** Every event shown also shows the hand again. */
    @Override
    public void vis(String tekst) {
        SwingUtilities.invokeLater(() -> {
            beskeder.append(tekst + "\n");
            // The hand is copied to an array on the event thread, so the list shows the hand as it
            // is when the message is drawn.
            haand.setListData(clientController.getHaand().toArray(new Kort[0]));
        });
    }

    @Override
    public void laegKortPaaBord(int pladsClientNummer, boolean bagside, Kort kort) {
        String tekst = pladsClientNummer + ": " + ClientUIInterface.pladsTekst(bagside, kort);
        // Converts the 1-based client number back to the array index; client number 1 updates
        // pladser[0].
        SwingUtilities.invokeLater(() -> pladser[pladsClientNummer - 1].setText(tekst));
    }

    @Override
    public void timeoutSkiftet(int sekunder) {
        SwingUtilities.invokeLater(() -> tid.setText("Tid: " + sekunder));
    }

    @Override
    public void hjaelpTilladt(boolean hjaelpTilladt) {
        SwingUtilities.invokeLater(() -> hjaelp.setEnabled(hjaelpTilladt));
    }

    @Override
    public void loggetAf() {
        // Shows "Logget af" through the default first, then enables the logon button again so the
        // user can log on anew.
        ClientUIInterface.super.loggetAf();
        SwingUtilities.invokeLater(() -> clientOpsaetning.logon.setEnabled(true));
    }

}
