/*
 * A single shared static integer that any code can read or write.
 */
package com.tellebex.launcher.monitor;

public class MonitorFlags {
    public static int flag;
}
