package tet.client.gui;

import arcommon.ApplicationUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import tet.client.computer.ComputerClient;
import tet.client.core.ClientController;
import tet.client.core.ClientStopInterface;
import tet.client.ui.ClientUIInterface;
import tet.faelles.Constant;
import tet.faelles.Kort;

/**
 * The Swing window: the logon setup, the seats, the pile, the hand, and the messages, where every
 * event without a place of its own is shown, with a chat line. Choose a card in the hand, then
 * click a seat to lay it.
 */
public class GUIClientUI implements ClientUIInterface {

    private ClientStopInterface clientStop;
    private ClientController clientController;
    ClientOpsaetning clientOpsaetning;
    JButton[] pladser = new JButton[10];
    JPanel haandPanel = new JPanel();
    private Kort valgtKort;
    JLabel tid = new JLabel();
    JButton hjaelp = new JButton("Hjælp");
    JTextArea beskeder = new JTextArea(12, 50);

    @Override
    public void setClientStop(ClientStopInterface clientStop) {
        this.clientStop = clientStop;
    }

    @Override
    public void koer(ClientController clientController, String username, String serverhostname, int serverport) {
        this.clientController = clientController;
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(ApplicationUtil.getNameAndVersion());
            JPanel bord = new JPanel(new GridLayout(0, 5));
            for (int pladsArrayNummer = 0; pladsArrayNummer < pladser.length; pladsArrayNummer++) {
                int plads = pladsArrayNummer;
                pladser[plads] = knap(Constant.convPladsArrayNummerTilPladsClientNummer(plads) + ": tom", e -> {
                    if (valgtKort != null && clientController.laegKort(plads, valgtKort)) visHaand();
                });
                bord.add(pladser[plads]);
            }
            bord.add(knap("Bunke", e -> clientController.hentKortFraBunke()));
            bord.add(knap("Afslut tur", e -> clientController.afslutTur()));
            bord.add(hjaelp);
            bord.add(tid);
            hjaelp.setEnabled(false);
            hjaelp.addActionListener(e -> {
                Kort kort = ComputerClient.vaelgKort(clientController, ComputerClient.ComputerType.HARD);
                vis(kort == null ? "Hjælp: hent et kort" : "Hjælp: " + kort + " på plads "
                        + Constant.convPladsArrayNummerTilPladsClientNummer(clientController.getBordIntern().findPlads(kort)));
            });
            JTextField chat = new JTextField();
            chat.addActionListener(e -> {
                clientController.chatMessage(chat.getText());
                chat.setText("");
            });
            JPanel bund = new JPanel(new BorderLayout());
            bund.add(haandPanel, BorderLayout.NORTH);
            bund.add(new JScrollPane(beskeder), BorderLayout.CENTER);
            bund.add(chat, BorderLayout.SOUTH);
            beskeder.setEditable(false);
            frame.add(bord, BorderLayout.CENTER);
            frame.add(bund, BorderLayout.SOUTH);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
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

    @Override
    public void vis(String tekst) {
        SwingUtilities.invokeLater(() -> beskeder.append(tekst + "\n"));
    }

    /** Shows the hand again; the chosen card stays chosen while it is in the hand. */
    private void visHaand() {
        SwingUtilities.invokeLater(() -> {
            haandPanel.removeAll();
            ButtonGroup gruppe = new ButtonGroup();
            if (!clientController.getHaand().contains(valgtKort)) valgtKort = null;
            for (Kort kort : clientController.getHaand()) {
                JToggleButton knap = new JToggleButton(kort.toString(), kort == valgtKort);
                knap.addActionListener(e -> valgtKort = kort);
                gruppe.add(knap);
                haandPanel.add(knap);
            }
            haandPanel.revalidate();
            haandPanel.repaint();
        });
    }

    @Override
    public void dinTurKlar(ClientController clientController) {
        visHaand();
    }

    @Override
    public void kortModtaget(Kort kort, boolean minTur) {
        visHaand();
    }

    @Override
    public void markerSpilSlut() {
        vis("Spillet er slut");
        visHaand();
    }

    @Override
    public void tomPladPaaBord(int pladsClientNummer, boolean bagside) {
        laegKortPaaBord(pladsClientNummer, bagside, null);
    }

    @Override
    public void laegKortPaaBord(int pladsClientNummer, boolean bagside, Kort kort) {
        String tekst = pladsClientNummer + ": " + (bagside ? "bagside" : kort == null ? "tom" : kort);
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
        vis("Logget af");
        SwingUtilities.invokeLater(() -> clientOpsaetning.logon.setEnabled(true));
    }

}
