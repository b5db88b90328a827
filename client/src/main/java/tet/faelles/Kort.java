package tet.faelles;

/** A card: suit sign and value sign, as on the line. The joker is "jo". */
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

    /** The joker is above every other card. */
    public int getRang() {
        return erJoker() ? 99 : Constant.VAERDI_TEGN.indexOf(vaerdiTegn);
    }

    public String toProtocolString() {
        return "" + farveTegn + vaerdiTegn;
    }

    @Override
    public String toString() {
        if (erJoker()) return "joker";
        return Constant.FARVE_NAVN[String.valueOf(Constant.FARVE_TEGN).indexOf(farveTegn)] + " "
                + (vaerdiTegn == '0' ? "10" : "" + vaerdiTegn);
    }

}
