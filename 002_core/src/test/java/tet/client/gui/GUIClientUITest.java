package tet.client.gui;

import static org.junit.Assert.*;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import tet.client.core.FalskServer;

/** Needs a display (Xvfb). */
public class GUIClientUITest extends FalskServer {

    private void klik(Object knap) {
        SwingUtilities.invokeLater(() -> ((AbstractButton) knap).doClick());
    }

    @Test
    public void logonLaegHentAfslutOgLogAf() throws Exception {
        GUIClientUI ui = new GUIClientUI();
        logon(ui, true);
        send("MSG:", "hej", "modtag kort", "♥5", "læg kort på bord", "f0♠K", "din tur");
        vent(() -> ui.haandPanel.getComponentCount() == 1 && ui.tid.getText().equals("Tid: 30"));
        assertEquals("1: spar K", ui.pladser[0].getText());
        klik(ui.haandPanel.getComponent(0));
        klik(ui.pladser[2]);
        laes("læg kort", "2♥5");
        send("ok");
        vent(() -> ui.haandPanel.getComponentCount() == 0);
        klik(ui.pladser[0].getParent().getComponent(10));
        laes("hent kort fra bunke");
        send("modtag kort", "♦9", "din tur");
        vent(() -> ui.haandPanel.getComponentCount() == 1);
        klik(ui.pladser[0].getParent().getComponent(11));
        laes("afslut tur");
        send("ok");
        klik(ui.clientOpsaetning.getComponent(8));
        laes((String) null);
        vent(() -> ui.beskeder.getText().equals("Hej\nDin tur\nLogget af\n"));
    }

}
