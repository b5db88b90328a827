package abtinstaller;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Stand-in for the maker's installer library. */
public class AbtInstaller {

    public AbtInstaller(String[] args, InstallationData data) {
        Path mappe = new File(args.length > 0 ? args[0] : System.getProperty("user.home") + "/" + data.moduleName).toPath();
        try (ZipInputStream zip = new ZipInputStream(AbtInstaller.class.getResourceAsStream(data.resourceName))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                Path fil = mappe.resolve(entry.getName());
                Files.createDirectories(fil.getParent());
                if (!entry.isDirectory()) Files.copy(zip, fil, StandardCopyOption.REPLACE_EXISTING);
            }
            System.out.println(data.moduleName + " " + data.version + " installeret i " + mappe + "\n" + data.compiledBy);
            if (data.launchAfterInstall) {
                String jar = mappe.resolve(data.mainJarFileNameWithPathPrefix + data.version + ".jar").toString();
                new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", jar).inheritIO().start();
            }
        } catch (IOException e) {
            System.err.println("Installationen fejlede: " + e);
        }
    }

}
