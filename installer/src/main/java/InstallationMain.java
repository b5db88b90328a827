/*
 * Fills in the settings for installing a client packaged as a zip resource, then passes them and
 * the command-line arguments to the installer on the Swing event thread.
 */
import abt.packaging.desktop.PackageDesktopConstants;

import abtinstaller.AbtInstaller;
import abtinstaller.InstallationData;

import javax.swing.SwingUtilities;

public class InstallationMain
{
    public static void main(String[] args)
    {
        // Declared final so the anonymous Runnable below can capture it.
        final InstallationData installationData = new InstallationData();

        installationData.type = InstallationData.Type.RESOURCE;
        installationData.moduleName = "TET Client"; 
        installationData.version = "2.0.4"; 
        installationData.applicationType = PackageDesktopConstants.ApplicationType.BOTH;
        installationData.resourceName = "/TET Client-2.0.4.zip";
        installationData.mainJarFileNameWithPathPrefix = "Jars/tet-client-"; 
        installationData.launchAfterInstall = true;
        installationData.compiledBy = "Compiled by ABT version 1.0.20 (Build: 843), AR Common version: 1.1.8 (Build: 1532)";

        // Swing components belong on the event dispatch thread, so construction is queued there
        // and main returns at once.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                // The reference is dropped, so any installer work must start from this
                // constructor.
                new AbtInstaller(args, installationData);
            }
        });
    }
}
