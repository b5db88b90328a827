package tet.client.core;

/**
 * Logon and chat actions the UI can ask the client to do.
 */
public interface ClientLogonChatInterface {
    public void logon(String username, String serverhostname, int serverport);
    public void chatMessage(String chatMessage);
    public void stopLogon();
}
