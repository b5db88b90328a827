package arcommon;

/** Stand-in for the maker's arcommon library. */
public class Util {

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Prints the message after the caller's file and line. */
    public static void printMessageWithSourceLine(String message) {
        StackTraceElement kalder = new Throwable().getStackTrace()[1];
        System.out.println(kalder.getFileName() + ":" + kalder.getLineNumber() + ": " + message);
    }

}
