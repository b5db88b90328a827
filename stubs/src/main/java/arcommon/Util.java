package arcommon;

/** Stand-in for the maker's arcommon library. */
public class Util {

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Afbrudt
        }
    }

    public static void printMessageWithSourceLine(String message) {
        System.out.println(new Throwable().getStackTrace()[1] + ": " + message);
    }

}
