/*
 * A player known only by name, which is also its text.
 */
package tet.faelles;

public class Spiller {

    private String navn;

    public Spiller(String navn) {
        this.navn = navn;
    }

    @Override
    public String toString() {
        return navn;
    }

}
