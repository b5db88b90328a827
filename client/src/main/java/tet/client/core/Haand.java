/*
 * The hand is a plain ArrayList of cards; tilfoejKort, getKort and ryd only call add, get and
 * clear.
 */
package tet.client.core;

import java.util.ArrayList;

import tet.faelles.Kort;

public class Haand extends ArrayList<Kort> {

    public void tilfoejKort(Kort kort) {
        add(kort);
    }

    public Kort getKort(int index) {
        return get(index);
    }

    public void ryd() {
        clear();
    }

}
