package arcommon;

/** Stand-in for the maker's arcommon library. */
public class ApplicationUtil {

    private static String nameAndVersion;

    public static void initOtherApplication(String name, String version, int build, Class<?> opsaetning) {
        nameAndVersion = name + " " + version;
        System.out.println(nameAndVersion + " (build " + build + ")");
    }

    public static String getNameAndVersion() {
        return nameAndVersion;
    }

}
