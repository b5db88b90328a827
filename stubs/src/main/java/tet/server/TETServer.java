package tet.server;

import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the game server, with no rules: prints what client N sends, sends what is typed. */
public class TETServer {

    public static void main(String[] args) throws IOException {
        ServerSocket serverSocket = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 4242);
        Map<String, PrintStream> klienter = new ConcurrentHashMap<String, PrintStream>();
        new Thread(() -> {
            try {
                for (int nummer = 1; ; nummer++) {
                    Socket socket = serverSocket.accept();
                    String klient = "" + nummer;
                    klienter.put(klient, new PrintStream(socket.getOutputStream(), true, "UTF-8"));
                    Scanner ind = new Scanner(socket.getInputStream(), "UTF-8");
                    new Thread(() -> {
                        while (ind.hasNextLine()) System.out.println(klient + ": " + ind.nextLine());
                        klienter.remove(klient);
                    }).start();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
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
                for (PrintStream klient : klienter.values()) klient.print(line + "\n");
            }
        }
    }

}
