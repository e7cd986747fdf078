/*
 * Holds one mutable static int, shared by all callers, starting at zero.
 */
package com.guard.runtime.flags;

public class GuardFlags {
    public static int counter;
}
