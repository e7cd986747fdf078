/*
 * Moves the undecorated status window while the mouse is dragged, using the press point that
 * DragPressListener stores in the window's dragPoint field. It relies on a press having set
 * dragPoint before any drag event arrives.
 */
package com.tellebex.launcher.splash;

import com.guard.runtime.flags.GuardFlags;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMotionListener
extends MouseMotionAdapter {
    final StatusWindow window;

    DragMotionListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
        boolean flagSet = StatusWindow.flag != 0;
        int pressX = this.window.dragPoint.x;
        int pressY = this.window.dragPoint.y;
        // the window only moves while the press landed inside the top 30px strip
        if (flagSet || pressX >= 0 && pressX <= this.window.getWidth() && pressY >= 0 && pressY <= 30) {
            int frameX = flagSet ? pressX : this.window.getLocation().x;
            int frameY = this.window.getLocation().y;
            // With flag zero, compX reduces to evt.getX() - dragPoint.x, the pointer's offset from
            // where it was pressed; pressed at x 40 and now at x 55, the window shifts 15 px
            // right.
            int compX = frameX + evt.getX() - (frameX + this.window.dragPoint.x);
            int compY = frameY + evt.getY() - (frameY + this.window.dragPoint.y);
            this.window.setLocation(frameX + compX, frameY + compY);
        }
        if (GuardFlags.counter != 0) {
            ++StatusWindow.flag;
        }
    }
}
