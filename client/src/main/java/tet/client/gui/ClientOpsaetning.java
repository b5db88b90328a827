/*
 * Builds the logon bar. Its logon action checks that the port is a number before calling the
 * controller; the other buttons pass stop logon, log off and stop game straight on.
 */
package tet.client.gui;

import arcommon.StringUtil;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tet.client.core.ClientController;
import tet.client.core.ClientStopInterface;

/** The logon setup; given a username it logs on by itself. */
public class ClientOpsaetning extends JPanel {

    /**
     * Package-visible so GUIClientUI can enable it again after logging off. It is disabled once a
     * logon starts, so it cannot be pressed twice.
     */
    JButton logon = new JButton("Log på");

    public ClientOpsaetning(GUIClientUI ui, ClientController clientController, ClientStopInterface clientStop,
                            String username, String serverhostname, int serverport) {
        JTextField navn = new JTextField(username, 8);
        // A missing host falls back to localhost. The port is shown as given, so a bad port is
        // caught only when logging on.
        JTextField server = new JTextField(serverhostname == null ? "localhost" : serverhostname, 8);
        JTextField port = new JTextField("" + serverport, 4);
        add(new JLabel("Navn"));
        add(navn);
        add(new JLabel("Server"));
        add(server);
        add(new JLabel("Port"));
        add(port);
        add(logon);
        logon.addActionListener(e -> {
            // A port that is not a whole number is reported through the UI and the button stays
            // enabled; "x" shows "Port angivet forkert: x".
            if (!StringUtil.isStringAnInt(port.getText())) {
                ui.vis("Port angivet forkert: " + port.getText());
                return;
            }
            logon.setEnabled(false);
            clientController.logon(navn.getText(), server.getText(), StringUtil.stringToInt(port.getText()));
        });
        add(ui.knap("Stop logon", e -> clientController.stopLogon()));
        add(ui.knap("Log af", e -> clientStop.logAf()));
        add(ui.knap("Stop spil", e -> clientStop.stopSpilForAlleSpillere()));
        // doClick runs the logon action straight away, inside this constructor, which koer runs on
        // the event thread.
        if (username != null) logon.doClick();
    }

}
