package tet.client.ui;

import java.util.Scanner;

import tet.client.core.ClientController;

/** Sends each typed line as chat; plays nothing, so its turns run out. End of input logs off. */
public class ChatTestClientUI extends HardCodedClientUI {

    @Override
    public void koer(ClientController clientController, String username, String serverhostname, int serverport) {
        clientController.logon(username, serverhostname, serverport);
        Scanner scanner = new Scanner(System.in, "UTF-8");
        while (scanner.hasNextLine()) {
            clientController.chatMessage(scanner.nextLine());
        }
        clientStop.logAf();
    }

    @Override
    public void dinTurKlar(ClientController clientController) {
    }

    /** Also ends the wait for input. */
    @Override
    public void loggetAf() {
        super.loggetAf();
        System.exit(0);
    }

}
