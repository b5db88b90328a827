package arcommon;

/** Stand-in for the maker's arcommon library: keeps the application's name, version and build. */
public class ApplicationUtil {

    private static String navnOgVersion = "";

    public static void initOtherApplication(String name, String version, int build, Class<?> opsaetning) {
        navnOgVersion = name + " " + version;
        System.out.println(navnOgVersion + " (build " + build + ")");
    }

    public static String getNameAndVersion() {
        return navnOgVersion;
    }

}
