/*
 * Builds the launcher's one undecorated, fixed-size window, created lazily by getInstance, with a
 * title, window buttons, a row of link buttons, a status line, a progress bar and a Launch button.
 * Every button is made by addButton, which gives each its own MenuActionListener. Other classes
 * change the status label, progress bar and Launch button through the getters to show progress and
 * allow launching.
 */
package com.tellebex.launcher.ui;

import com.tellebex.launcher.listeners.MenuActionListener;
import com.tellebex.launcher.listeners.WindowDragListener;
import com.tellebex.launcher.ui.component.MenuButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.border.LineBorder;

public class LauncherUi
extends JFrame {
    private static final long serialVersionUID = 1L;
    private static LauncherUi instance;
    private JLabel statusLabel;
    private JProgressBar progressBar;
    private MenuButton launchButton;

    private LauncherUi() {
        this.initComponents();
    }

    public static synchronized LauncherUi getInstance() {
        if (instance == null) {
            instance = new LauncherUi();
        }
        return instance;
    }

    private void initComponents() {
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setUndecorated(true);
        this.setPreferredSize(new Dimension(600, 350));
        // With no layout manager, each component sits where its own setBounds puts it, and pack
        // sizes the frame from the preferred 600 by 350.
        this.setLayout(null);
        this.setResizable(false);
        this.getContentPane().setBackground(new Color(30, 30, 30));
        this.getRootPane().setBorder(new LineBorder(Color.BLACK, 1));
        JLabel titleLabel = new JLabel("Tellebex");
        titleLabel.setForeground(Color.WHITE);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 20.0f));
        titleLabel.setBounds(20, 20, 200, 30);
        this.add(titleLabel);
        this.addButton("Minimize", 420, 20, 80, 25);
        this.addButton("Close", 510, 20, 70, 25);
        String[] links = {"Website", "Forums", "Vote", "Store", "Support"};
        for (int i = 0; i < links.length; i++) {
            // Link buttons are 104 wide on a 114 step, which leaves 10 pixel gaps; the fifth
            // starts at 20 + 4 * 114 = 476 and ends at 580, level with the right edge of the
            // status line.
            this.addButton(links[i], 20 + i * 114, 90, 104, 25);
        }
        this.statusLabel = new JLabel();
        this.statusLabel.setForeground(Color.WHITE);
        this.statusLabel.setBounds(20, 240, 560, 25);
        this.add(this.statusLabel);
        this.progressBar = new JProgressBar();
        // Stays indeterminate until LauncherMain.finishStartup turns this off and fills the bar.
        this.progressBar.setIndeterminate(true);
        this.progressBar.setStringPainted(true);
        this.progressBar.setBounds(20, 290, 420, 35);
        this.add(this.progressBar);
        this.launchButton = this.addButton("Launch", 450, 290, 130, 35);
        // Launch stays disabled until startup enables it.
        this.launchButton.setEnabled(false);
        // A single listener takes both press and drag events, so it can move the undecorated
        // frame.
        WindowDragListener dragListener = new WindowDragListener(this);
        this.addMouseListener(dragListener);
        this.addMouseMotionListener(dragListener);
        this.pack();
        this.setLocationRelativeTo(null);
    }

    private MenuButton addButton(String text, int x, int y, int width, int height) {
        MenuButton button = new MenuButton(1, x, y, width, height);
        button.setText(text);
        button.setFocusable(false);
        button.setForeground(Color.WHITE);
        button.addActionListener(new MenuActionListener());
        this.add(button);
        return button;
    }

    public JLabel getStatusLabel() {
        return this.statusLabel;
    }

    public JProgressBar getProgressBar() {
        return this.progressBar;
    }

    public MenuButton getLaunchButton() {
        return this.launchButton;
    }
}
