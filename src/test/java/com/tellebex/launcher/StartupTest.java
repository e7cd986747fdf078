/*
 * Checks startup timing against a local listener on the configured port. While the listener is
 * open, main must enable Launch within 9 seconds. Once the listener is closed, reachability checks
 * fail and a fresh StatusUpdater takes at least 9.5 seconds to enable Launch.
 */
package com.tellebex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellebex.launcher.monitor.ConnectionChecker;
import com.tellebex.launcher.monitor.StatusUpdater;
import com.tellebex.launcher.ui.LauncherUi;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class StartupTest {

    /**
     * Polls every 50 ms until the singleton's Launch button is enabled and returns the wall-clock
     * milliseconds since start; it has no timeout.
     */
    private static long millisUntilLaunchEnabled(long start) throws InterruptedException {
        while (!LauncherUi.getInstance().getLaunchButton().isEnabled()) {
            Thread.sleep(50L);
        }
        return System.currentTimeMillis() - start;
    }

    @Test
    public void startupCheckEndsAfterOneAttemptWithTheServerAndAfterTwoWithout() throws Exception {
        ConnectionChecker checker = new ConnectionChecker(LauncherConfig.host, LauncherConfig.port);
        LauncherUi ui = LauncherUi.getInstance();
        try (ServerSocket server = new ServerSocket(LauncherConfig.port, 50, InetAddress.getLoopbackAddress())) {
            long start = System.currentTimeMillis();
            LauncherMain.main(new String[0]);
            assertTrue(ui.isVisible());
            assertFalse(ui.getLaunchButton().isEnabled());
            assertTrue(ui.getProgressBar().isIndeterminate());
            assertTrue(millisUntilLaunchEnabled(start) < 9000L);
            assertFalse(ui.getProgressBar().isIndeterminate());
            assertTrue(checker.isReachable());
            assertTrue(LauncherMain.ping() >= 0L);
        }
        // The listener closed when the try block ended, so the same checker now fails and ping
        // gives -1.
        assertFalse(checker.isReachable());
        assertEquals(-1L, LauncherMain.ping());

        // Launch is disabled again so the poll measures only the new updater's own attempts.
        ui.getLaunchButton().setEnabled(false);
        long start = System.currentTimeMillis();
        new Thread(new StatusUpdater()).start();
        assertTrue(millisUntilLaunchEnabled(start) >= 9500L);
    }
}
