package com.tellebex.launcher;

import static org.junit.Assert.assertEquals;

import com.tellebex.launcher.splash.StatusWindow;
import com.tellebex.launcher.ui.LauncherUi;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class DragTest {

    // presses at (x, y), drags 40 pixels right and 20 down, and gives where the window ends up
    private static Point drag(Window window, int x, int y) {
        // without a peer, no late move from the window system can undo the test's own
        window.dispose();
        window.setLocation(100, 100);
        window.dispatchEvent(new MouseEvent(window, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
        window.dispatchEvent(new MouseEvent(window, MouseEvent.MOUSE_DRAGGED, 0L, InputEvent.BUTTON1_DOWN_MASK, x + 40, y + 20, 0, false, MouseEvent.BUTTON1));
        return window.getLocation();
    }

    @Test
    public void windowsMoveOnlyWhenDraggedByTheirTopStrip() {
        LauncherUi ui = LauncherUi.getInstance();
        assertEquals(new Point(140, 120), drag(ui, 300, 70));
        assertEquals(new Point(100, 100), drag(ui, 300, 71));

        StatusWindow statusWindow = new StatusWindow();
        assertEquals(new Point(140, 120), drag(statusWindow, 150, 30));
        assertEquals(new Point(100, 100), drag(statusWindow, 150, 31));
    }
}
