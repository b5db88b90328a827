/*
 * Starts the client from the command line. It registers the application, then accepts either no
 * arguments or a username, host, port, UI type and an optional NO_TIMEOUT, and builds the matching
 * UI. A controller is created with that UI and the timeout flag, set as the UI's stop handler, and
 * then the UI's koer takes over with the connection details. With no arguments the username and
 * host stay null and the port is 4242.
 */
package tet.client.core;

import arcommon.ApplicationUtil;
import arcommon.StringUtil;

import tet.client.computer.ComputerClient;
import tet.client.gui.ClientOpsaetning;
import tet.client.gui.GUIClientUI;
import tet.client.ui.ChatTestClientUI;
import tet.client.ui.ClientUIInterface;
import tet.client.ui.HardCodedClientUI;

public class TETClientMain {

    public static void main(String[] args) {
        ApplicationUtil.initOtherApplication("TET Client", TETClientVersion.VERSION, TETClientVersion.BUILD, ClientOpsaetning.class);
        String username = null;
        String serverhostname = null;
        int serverport = 4242;
        String client = null;
        boolean timeout = true;
        // Only 0, 4 or 5 arguments are accepted; any other count prints the usage line and exits.
        switch (args.length) {
            case 0:
                break;
            case 5:
            case 4:
                username = args[0];
                serverhostname = args[1];
                if (!StringUtil.isStringAnInt(args[2])) {
                    System.err.println("Port angivet forkert: " + args[2]);
                    return;
                }
                serverport = StringUtil.stringToInt(args[2]);
                // The type is lower-cased, so "GUI" matches "gui"; a type with spaces such as
                // "computer easy" must reach the program as one argument.
                client = args[3].toLowerCase();
                if (args.length == 5) {
                    // The fifth argument must be exactly NO_TIMEOUT, in upper case; anything else
                    // stops startup.
                    if (args[4].equals("NO_TIMEOUT")) {
                        timeout = false;
                    } else {
                        System.err
                              .println("Ukendt parameter: " + args[4]);
                        return;
                    }
                }
                break;
            default:
                System.err.println("client [username hostname port uiType [NO_TIMEOUT]]");
                return;
        }
        ClientUIInterface ui = null;
        if (client != null) {
            if (client.equals("hard coded"))
                ui = new HardCodedClientUI();
            if (client.equals("computer") || client.equals("computer hard"))
                ui = new ComputerClient(ComputerClient.ComputerType.HARD);
            if (client.equals("computer medium"))
                ui = new ComputerClient(ComputerClient.ComputerType.MEDIUM);
            if (client.equals("computer easy"))
                ui = new ComputerClient(ComputerClient.ComputerType.EASY);
            if (client.equals("computer defensiv"))
                ui = new ComputerClient(ComputerClient.ComputerType.DEFENSIV);
            if (client.equals("chat client"))
                ui = new ChatTestClientUI();
            if (client.equals("gui"))
                ui = new GUIClientUI();
            // Reached when a type was given but none of the names above matched it.
            if (ui == null)
                throw new RuntimeException("Intern fejl");
        } else {
            // With no arguments the GUI is used, and it receives null connection details.
            ui = new GUIClientUI();
        }
        ClientController clientController = new ClientController(ui, timeout);
        // The stop handler is set before koer, so the UI can log off or stop the game from its
        // first call on.
        ui.setClientStop(clientController);
        ui.koer(clientController, username, serverhostname, serverport);
    }

}
