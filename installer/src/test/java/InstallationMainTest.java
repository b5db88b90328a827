/*
 * Installs into a temporary folder and lets the event queue drain. It then kills any process the
 * install started and checks that the client jar was unpacked.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class InstallationMainTest {

    @Test
    public void installererKlientensJar() throws Exception {
        File mappe = Files.createTempDirectory("tet").toFile();
        InstallationMain.main(new String[] {mappe.getPath()});
        SwingUtilities.invokeAndWait(() -> { });
        ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
        assertTrue(new File(mappe, "Jars/tet-client-2.0.4.jar").length() > 10000);
    }

}
