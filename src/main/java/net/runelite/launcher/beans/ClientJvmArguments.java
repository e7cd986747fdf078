package net.runelite.launcher.beans;

// The client's JVM arguments: ClientLauncher takes the version arguments when the running
// Java version matches, the default arguments otherwise.
public class ClientJvmArguments {
    private String[] defaultArguments = {};
    private String[] versionArguments = {};

    public String[] getDefaultArguments() {
        return this.defaultArguments;
    }

    public String[] getVersionArguments() {
        return this.versionArguments;
    }
}
