/*
 * A single shared static integer that any code can read or write.
 */
package com.tellebex.launcher;

import com.tellebex.launcher.splash.StatusWindow;

public class Launcher {
    public static int flowFlag;
    public static StatusWindow statusWindow;
    private static final Launcher instance = new Launcher();

    public static Launcher getInstance() {
        return instance;
    }

    public static StatusWindow getStatusWindow() {
        return statusWindow;
    }

    public void close() {
        if (statusWindow != null) {
            statusWindow.close();
        }
    }
}
