/*
 * Records where the mouse was pressed on the status window in its package-visible dragPoint field,
 * which DragMotionListener reads to decide whether and how far to move the window.
 */
package com.tellebex.launcher.splash;

import com.guard.runtime.flags.GuardFlags;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragPressListener
extends MouseAdapter {
    final StatusWindow window;

    DragPressListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        boolean flagSet = StatusWindow.flag != 0;
        this.window.dragPoint = evt.getPoint();
        this.window.getComponentAt(this.window.dragPoint);
        if (flagSet) {
            ++GuardFlags.counter;
        }
    }
}
