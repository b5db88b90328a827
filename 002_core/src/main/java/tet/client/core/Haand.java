package tet.client.core;

import java.util.ArrayList;

import tet.faelles.Kort;

/**
 * The cards in the client's hand, in the order they were received.
 */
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
