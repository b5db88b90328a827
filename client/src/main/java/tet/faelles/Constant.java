/*
 * Card signs and seat numbering shared across the client. Suit signs and suit names match by
 * position.
 */
package tet.faelles;

public class Constant {
    public static final char[] FARVE_TEGN = {'\u2663', '\u2666', '\u2665', '\u2660'};
    public static final String[] FARVE_NAVN = {"klør", "ruder", "hjerter", "spar"};
    /** Low to high; '0' is the ten. */
    public static final String VAERDI_TEGN = "234567890BDKE";

    /**
     * Arrays count seats from 0, people from 1; index 2 is seat 3.
     */
    public static int convPladsArrayNummerTilPladsClientNummer(int pladsArrayNummer) {
        return pladsArrayNummer + 1;
    }
}
