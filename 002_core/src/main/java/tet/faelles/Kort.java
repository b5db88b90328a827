package tet.faelles;

/**
 * A card as two protocol characters: suit sign, then value. The joker is "jo".
 */
public class Kort {

    private char farveTegn;
    private char vaerdiTegn;

    public Kort(char farveTegn, char vaerdiTegn) {
        this.farveTegn = farveTegn;
        this.vaerdiTegn = vaerdiTegn;
    }

    public boolean erJoker() {
        return farveTegn == 'j';
    }

    public char getFarveTegn() {
        return farveTegn;
    }

    public char getVaerdiTegn() {
        return vaerdiTegn;
    }

    /** Low to high; the joker is above every other card. */
    public int getRang() {
        return erJoker() ? Constant.VAERDI_TEGN.length() : Constant.VAERDI_TEGN.indexOf(vaerdiTegn);
    }

    public String toProtocolString() {
        return "" + farveTegn + vaerdiTegn;
    }

    @Override
    public String toString() {
        if (erJoker()) return "joker";
        int farveIndex = String.valueOf(Constant.FARVE_TEGN).indexOf(farveTegn);
        return Constant.FARVE_NAVN[farveIndex] + " " + (vaerdiTegn == '0' ? "10" : "" + vaerdiTegn);
    }

}
