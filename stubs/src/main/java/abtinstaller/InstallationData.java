package abtinstaller;

import abt.packaging.desktop.PackageDesktopConstants;

/** Stand-in for the maker's installer library. */
public class InstallationData {

    public enum Type { RESOURCE }

    public Type type;
    public String moduleName;
    public String version;
    public PackageDesktopConstants.ApplicationType applicationType;
    public String resourceName;
    public String mainJarFileNameWithPathPrefix;
    public boolean launchAfterInstall;
    public String compiledBy;

}
