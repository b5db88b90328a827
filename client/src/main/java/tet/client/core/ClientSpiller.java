/*
 * Keeps a player's name plus a card count that only this package can set, from the server's player
 * list; toString shows the quoted name, then the count.
 */
package tet.client.core;

import tet.faelles.Spiller;

public class ClientSpiller extends Spiller {

    private int antalKort;

    public ClientSpiller(String navn) {
        super(navn);
    }

    void setAntalKort(int antalKort) {
        this.antalKort = antalKort;
    }

    public int getAntalKort() {
        return antalKort;
    }

    @Override
    public String toString() {
        return "\"" + super.toString() + "\" " + antalKort;
    }

}
