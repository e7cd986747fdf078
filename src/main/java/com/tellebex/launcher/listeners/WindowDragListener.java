/*
 * Lets the user drag the LauncherUi window. mousePressed stores the press point in window
 * coordinates, and mouseDragged moves the window by the cursor's offset from it, so a press must
 * come before any drag. When MenuActionListener.flowFlag is zero, only presses in the top 70
 * pixels move the window. A drag also bumps that flag whenever FlowControl.flag is non-zero.
 */
package com.tellebex.launcher.listeners;

import com.shared.core.flow.FlowControl;
import com.tellebex.launcher.ui.LauncherUi;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class WindowDragListener implements MouseListener, MouseMotionListener {

    /**
     * This field is static, so it holds the last press seen by any instance.
     */
    private static Point point;
    private LauncherUi window;
    public WindowDragListener(LauncherUi window) {
        this.window = window;
    }

    @Override
    public void mouseClicked(MouseEvent e) { }
    
    @Override
    public void mouseEntered(MouseEvent e) { }

    @Override
    public void mouseExited(MouseEvent e) { }

    @Override
    public void mousePressed(MouseEvent e) {
        point = e.getPoint();
        window.getComponentAt(point);
    }

    @Override
    public void mouseReleased(MouseEvent e) { }

    @Override
    public void mouseDragged(MouseEvent e) {
        int flag = MenuActionListener.flowFlag;
        int x = point.x;
        int y = point.y;
        // Only a press inside the window's width and its top 70 pixels moves the window
        boolean inside = flag != 0
                || (x >= 0 && x <= window.getWidth() && y >= 0 && y <= 70);
        if(inside) {
            // With a non-zero flag, the press x replaces the window's x.
            int left = flag == 0 ? window.getLocation().x : x;
            int top = window.getLocation().y;
            // With flag zero this reduces to e.getX() minus point.x: a press at (100,20) and a
            // drag to (130,25) give x 30 and y 5, moving the window 30 right and 5 down.
            x = left + e.getX() - (left + point.x);
            y = top + e.getY() - (top + point.y);
            window.setLocation(left + x, top + y);
        }
        // Incrementing the shared flag changes how both listeners handle later events.
        if(FlowControl.flag != 0)
            MenuActionListener.flowFlag = flag + 1;
    }
    @Override
    public void mouseMoved(MouseEvent e) { }
}
