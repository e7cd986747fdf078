package net.runelite.launcher.beans;

// The client's JVM arguments: ClientLauncher takes d() or a() by the running Java version.
public class a_2 {
    private String[] a = {};
    private String[] d = {};

    public String[] a() {
        return this.a;
    }

    public String[] d() {
        return this.d;
    }
}
