package tet.server;

import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the TET game server, with no game rules: a person plays its part. Prints each line
 * client N sends as "N: line"; sends each typed line to every client, or to client N alone when it
 * starts with "N:".
 */
public class TETServer {

    private static Map<String, PrintStream> klienter = new ConcurrentHashMap<String, PrintStream>();

    public static void main(String[] args) throws IOException {
        ServerSocket serverSocket = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 4242);
        new Thread(() -> {
            for (int nummer = 1; ; nummer++) {
                try {
                    Socket socket = serverSocket.accept();
                    String klient = "" + nummer;
                    klienter.put(klient, new PrintStream(socket.getOutputStream(), true, "UTF-8"));
                    new Thread(() -> laes(klient, socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        Scanner ind = new Scanner(System.in, "UTF-8");
        while (ind.hasNextLine()) {
            String line = ind.nextLine();
            String[] dele = line.split(":", 2);
            if (dele.length == 2 && dele[0].matches("\\d+")) {
                PrintStream klient = klienter.get(dele[0]);
                if (klient != null) klient.print(dele[1] + "\n");
            } else {
                for (PrintStream ud : klienter.values()) ud.print(line + "\n");
            }
        }
    }

    private static void laes(String klient, Socket socket) {
        try {
            Scanner ind = new Scanner(socket.getInputStream(), "UTF-8");
            while (ind.hasNextLine()) System.out.println(klient + ": " + ind.nextLine());
        } catch (IOException e) {
            // Afbrudt
        }
        klienter.remove(klient);
        System.out.println(klient + ": logget af");
    }

}
