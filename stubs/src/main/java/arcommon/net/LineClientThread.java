package arcommon.net;

import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Scanner;

/** Stand-in for the maker's arcommon library. */
public abstract class LineClientThread extends Thread {

    private Socket socket;
    private Scanner reader;
    private PrintStream writer;

    public void connect(String host, int port) throws IOException {
        socket = new Socket(host, port);
        reader = new Scanner(socket.getInputStream(), "UTF-8");
        writer = new PrintStream(socket.getOutputStream(), true, "UTF-8");
    }

    protected abstract void onReadLine(String line) throws LineConnectionDisconnectException;

    protected abstract void onDisconnect();

    @Override
    public void run() {
        try {
            while (true) onReadLine(readLine());
        } catch (LineConnectionDisconnectException e) {
            // Lukket
        } finally {
            close();
            onDisconnect();
        }
    }

    public String readLine() throws LineConnectionDisconnectException {
        if (!reader.hasNextLine()) throw new LineConnectionDisconnectException();
        return reader.nextLine();
    }

    public int readNumber() throws LineConnectionDisconnectException {
        return Integer.parseInt(readLine());
    }

    public void sendLine(String line) {
        writer.print(line + "\n");
    }

    public boolean isConnected() {
        return !socket.isClosed();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // Allerede lukket
        }
    }

}
