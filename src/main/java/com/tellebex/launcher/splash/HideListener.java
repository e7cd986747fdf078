/*
 * Hides the status window when its button is pressed; unlike StatusWindow.close, setVisible(false)
 * keeps the frame rather than disposing it.
 */
package com.tellebex.launcher.splash;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideListener
implements ActionListener {
    final StatusWindow window;

    HideListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.window.setVisible(false);
    }
}
