package abt.packaging.desktop;

/** Stand-in for the maker's installer library. */
public class PackageDesktopConstants {

    public enum ApplicationType { BOTH }

}
