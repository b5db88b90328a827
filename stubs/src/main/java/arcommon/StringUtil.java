package arcommon;

/** Stand-in for the maker's arcommon library. */
public class StringUtil {

    public static String firstCharUpperCase(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static boolean isStringAnInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int stringToInt(String s) {
        return Integer.parseInt(s);
    }

}
