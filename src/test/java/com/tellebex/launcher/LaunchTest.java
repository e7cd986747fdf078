/*
 * Checks the launch path. execute disables Launch and shows a status window that Launcher.close
 * later disposes, a ProcessWatcher enables Launch again once its process ends, and FileVerifier
 * reports no match for a missing local client. Each test first sets the state it relies on in the
 * shared UI singleton and the static config.
 */
package com.tellebex.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tellebex.launcher.monitor.ProcessWatcher;
import com.tellebex.launcher.splash.StatusWindow;
import com.tellebex.launcher.ui.LauncherUi;
import com.tellebex.launcher.util.FileVerifier;

import java.io.File;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void executeDisablesLaunchAndShowsTheStatusWindowUntilClosed() throws Exception {
        JButton launchButton = LauncherUi.getInstance().getLaunchButton();
        launchButton.setEnabled(true);
        try {
            LauncherMain.execute();
        } catch (RuntimeException e) {
            // the client's start may stop before a process is made; the window and button are set before it
        }
        StatusWindow statusWindow = Launcher.getStatusWindow();
        assertFalse(launchButton.isEnabled());
        assertTrue(statusWindow.isVisible());

        Launcher.getInstance().close();
        // Waits until events already queued on the Swing event thread have run, so the window's
        // closing work is done before the asserts.
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(Launcher.getStatusWindow());
        assertFalse(statusWindow.isDisplayable());
    }

    @Test
    public void processWatcherEnablesLaunchWhenTheClientExits() throws Exception {
        JButton launchButton = LauncherUi.getInstance().getLaunchButton();
        launchButton.setEnabled(false);
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // java -version exits by itself; calling run directly keeps the watch on this thread, so
        // it has finished before the assert.
        new ProcessWatcher(new ProcessBuilder(java, "-version").start()).run();
        assertTrue(launchButton.isEnabled());
    }

    @Test
    public void missingClientDoesNotMatchTheRemoteOne() {
        String path = LauncherConfig.localFilePath;
        LauncherConfig.localFilePath = "missing" + File.separator + "client.jar";
        try {
            assertFalse(FileVerifier.matchesRemote());
        } finally {
            // Restored in finally so that later tests keep the default path even when the assert
            // fails.
            LauncherConfig.localFilePath = path;
        }
    }
}
