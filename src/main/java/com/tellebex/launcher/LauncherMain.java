/*
 * Starts the launcher and the client. main shows the window, then starts two background threads: a
 * connection check against the configured host and port, and a status updater. finishStartup stops
 * the indeterminate progress, fills the bar and enables Launch. execute, run later, disables
 * Launch, shows a status window and starts the client jar with the arguments saved by main.
 */
package com.tellebex.launcher;

import com.tellebex.launcher.monitor.ConnectionChecker;
import com.tellebex.launcher.monitor.StatusUpdater;
import com.tellebex.launcher.splash.StatusWindow;
import com.tellebex.launcher.ui.LauncherUi;
import com.tellebex.launcher.util.LauncherUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JProgressBar;

import net.runelite.launcher.beans.ClientJvmArguments;

public class LauncherMain {
    // the arguments that the launcher was started with, handed on to the client
    private static String[] args = new String[0];

    public static void main(String[] args) {
        LauncherMain.args = args;
        LauncherUi.getInstance().setVisible(true);
        new Thread(new ConnectionChecker(LauncherConfig.host, LauncherConfig.port)).start();
        new Thread(new StatusUpdater()).start();
    }

    /**
     * Times a single reachability check as the difference between two
     * LauncherUtils.monotonicMillis readings; an unreachable server gives -1 instead.
     */
    public static long ping() {
        long start = LauncherUtils.monotonicMillis();
        if (!new ConnectionChecker(LauncherConfig.host, LauncherConfig.port).isReachable()) {
            return -1;
        }
        return LauncherUtils.monotonicMillis() - start;
    }

    public static void finishStartup() {
        JProgressBar progressBar = LauncherUi.getInstance().getProgressBar();
        progressBar.setIndeterminate(false);
        progressBar.setValue(progressBar.getMaximum());
        LauncherUi.getInstance().getLaunchButton().setEnabled(true);
    }

    /**
     * Launch is disabled and the status window shown before the process start, so both hold even
     * when the start fails; an IOException is only printed and leaves Launch disabled.
     */
    public static void execute() {
        LauncherUi.getInstance().getLaunchButton().setEnabled(false);
        Launcher.statusWindow = new StatusWindow();
        Launcher.statusWindow.setMessage("Starting the client...");
        Launcher.statusWindow.display();
        try {
            ClientLauncher.startProcess(new ClientJvmArguments(), Collections.singletonList(new File(LauncherConfig.localFilePath)),
                    Arrays.asList(args), Collections.emptyList());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
