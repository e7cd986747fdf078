package com.tellebex.launcher;

public class LauncherConfig {
    // the client jar that the launch starts and FileVerifier checks
    public static String localFilePath = "client.jar";
    public static String host = "play.tellebex.com";
    public static int port = 43610;
}
