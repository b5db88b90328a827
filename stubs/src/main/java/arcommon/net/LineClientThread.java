package arcommon.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;

/** Stand-in for the maker's arcommon library: UTF-8 lines, each read line handed to onReadLine. */
public abstract class LineClientThread extends Thread {

    private Socket socket;
    private BufferedReader reader;
    private PrintStream writer;

    public void connect(String host, int port) throws IOException {
        socket = new Socket(host, port);
        reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        writer = new PrintStream(socket.getOutputStream(), true, "UTF-8");
    }

    protected abstract void onReadLine(String line) throws LineConnectionDisconnectException;

    protected abstract void onDisconnect();

    @Override
    public void run() {
        try {
            while (true) onReadLine(readLine());
        } catch (LineConnectionDisconnectException e) {
            // Forbindelsen er lukket
        } finally {
            close();
            onDisconnect();
        }
    }

    public String readLine() throws LineConnectionDisconnectException {
        try {
            String line = reader.readLine();
            if (line != null) return line;
        } catch (IOException e) {
            // Afbrudt
        }
        throw new LineConnectionDisconnectException();
    }

    public int readNumber() throws LineConnectionDisconnectException {
        return Integer.parseInt(readLine());
    }

    public synchronized void sendLine(String line) {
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
