package tet.client.core;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.function.BooleanSupplier;

import tet.client.ui.ClientUIInterface;

/** The tests play the server on a loopback socket. */
public abstract class FalskServer {

    protected ClientController clientController;
    protected Socket socket;
    private BufferedReader ind;
    private PrintStream ud;

    protected void logon(ClientUIInterface ui, boolean timeout) throws Exception {
        ServerSocket serverSocket = new ServerSocket(0);
        clientController = new ClientController(ui, timeout);
        ui.setClientStop(clientController);
        ui.koer(clientController, "anna", "localhost", serverSocket.getLocalPort());
        socket = serverSocket.accept();
        socket.setSoTimeout(5000);
        ind = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        ud = new PrintStream(socket.getOutputStream(), true, "UTF-8");
        laes("anna");
    }

    protected void send(String... linjer) {
        for (String linje : linjer) ud.print(linje + "\n");
    }

    protected void laes(String... linjer) throws IOException {
        for (String linje : linjer) assertEquals(linje, ind.readLine());
    }

    protected void vent(BooleanSupplier betingelse) throws InterruptedException {
        for (int gang = 0; gang < 50 && !betingelse.getAsBoolean(); gang++) Thread.sleep(100);
        assertTrue(betingelse.getAsBoolean());
    }

}
