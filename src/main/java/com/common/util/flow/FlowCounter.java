/*
 * Holds one mutable static int, shared by all callers, starting at zero.
 */
package com.common.util.flow;

public class FlowCounter {
    public static int count;
}
