/*
 * A UI must supply setClientStop and vis. koer and every event have defaults, so HardCodedClientUI
 * and the test UI override only the few events they act on, and the rest appear as fixed Danish
 * texts.
 */
package tet.client.ui;

import java.util.ArrayList;

import tet.client.core.ClientController;
import tet.client.core.ClientSpiller;
import tet.client.core.ClientStopInterface;
import tet.faelles.Kort;

/** Called from the client's threads. An event not overridden is shown as a text by vis. */
public interface ClientUIInterface {
    /**
     * Gives the UI the object that its log-off and stop actions call.
     */
    public void setClientStop(ClientStopInterface clientStop);
    public void vis(String tekst);

    /** Starts the UI; here it only logs on. */
    default void koer(ClientController clientController, String username, String serverhostname, int serverport) {
        clientController.logon(username, serverhostname, serverport);
    }

    /** The turn started, or a card was drawn. */
    default void dinTurKlar(ClientController clientController) { }

    default void visMsg(String msg) { vis(msg); }
    default void markerSpilStart() { vis("Spillet starter"); }
    default void markerLoginAfsluttet() { vis("Logon afsluttet"); }
    default void markerDinTur() { vis("Din tur"); }
    /**
     * An empty seat is drawn through laegKortPaaBord with a null card, so overriding that method
     * alone covers both cases.
     */
    default void tomPladPaaBord(int plads, boolean bagside) { laegKortPaaBord(plads, bagside, null); }
    default void laegKortPaaBord(int plads, boolean bagside, Kort kort) { vis("Plads " + plads + ": " + pladsTekst(bagside, kort)); }
    /**
     * Face-down wins over any card: (false, null) gives "tom", and (true, ♥5) gives "bagside".
     */
    static String pladsTekst(boolean bagside, Kort kort) { return bagside ? "bagside" : kort == null ? "tom" : "" + kort; }
    default void kortModtaget(Kort kort, boolean minTur) { vis("Kort modtaget: " + kort); }
    /**
     * A joker slot holding the bare joker; jokerOpdateret is used when the slot holds a card.
     */
    default void jokerSidste(int jokerNummer) { vis("Joker " + jokerNummer + ": joker"); }
    default void jokerOpdateret(int jokerNummer, Kort seneste) { vis("Joker " + jokerNummer + ": " + seneste); }
    default void bunkenErTom() { vis("Bunken er tom"); }
    default void bunkenErIkkeTom() { vis("Bunken er ikke tom"); }
    default void spillerListeOpdateret(ArrayList<ClientSpiller> spillere, int seneste) { vis("Spillere: " + spillere + ", seneste " + seneste); }
    default void fejlSvar(String svar) { vis("Fejl: " + svar); }
    default void timeoutSkiftet(int sekunder) { vis("Tid: " + sekunder); }
    default void timeoutUdfoert() { vis("Tiden er udløbet"); }
    default void hjaelpTilladt(boolean hjaelpTilladt) { vis("Hjælp tilladt: " + hjaelpTilladt); }
    default void markerSpilSlut() { vis("Spillet er slut"); }
    default void visPlacering(String placering) { vis("Placering: " + placering); }
    default void visSpilResultat(String resultat) { vis("Resultat:\n" + resultat); }
    /**
     * GUIClientUI and ChatTestClientUI run this default through super before their own steps.
     */
    default void loggetAf() { vis("Logget af"); }
}
