/*
 * Holds one mutable static int, shared by all callers, starting at zero.
 */
package com.shared.core.flow;

public class FlowControl {
    public static int flag;
}
