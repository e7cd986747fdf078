package com.tellebex.launcher.ui.component;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.border.LineBorder;

public class MenuButton
extends JButton {
    private static final long serialVersionUID = 1L;

    // a flat button with a border of the given thickness, placed at the given bounds
    public MenuButton(int border, int x, int y, int width, int height) {
        this.setBounds(x, y, width, height);
        this.setBackground(new Color(45, 45, 45));
        this.setBorder(new LineBorder(new Color(80, 80, 80), border));
        this.setFocusPainted(false);
    }
}
