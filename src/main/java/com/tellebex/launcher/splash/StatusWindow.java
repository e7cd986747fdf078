/*
 * Builds a small undecorated 300 by 150 frame that shows one line of text and one button, placed
 * with absolute bounds. initComponents creates the label and the button, attaches HideListener to
 * the button and the two drag listeners to the frame, then packs it. display shows the frame
 * centered over the launcher UI. The drag listeners share the package-visible dragPoint field to
 * move the window, and close disposes whichever window Launcher holds and clears that reference on
 * the event thread.
 */
package com.tellebex.launcher.splash;

import com.tellebex.launcher.Launcher;
import com.tellebex.launcher.ui.LauncherUi;
import com.tellebex.launcher.ui.component.MenuButton;
import com.tellebex.launcher.util.LauncherUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class StatusWindow
extends JFrame {
    private static final String[] STRINGS;
    private static final long serialVersionUID = 8654472888657426168L;
    private JLabel messageLabel;
    private String message;
    /**
     * Set by DragPressListener on each mouse press and read by DragMotionListener; it is null
     * until the first press.
     */
    Point dragPoint;
    public static int flag;

    public StatusWindow() {
        this.initComponents();
    }

    /**
     * The text goes straight to the label, and the message field is left unchanged.
     */
    public void setMessage(String message) {
        this.messageLabel.setText(message);
    }

    private void initComponents() {
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setUndecorated(true);
        this.setPreferredSize(new Dimension(300, 150));
        // With no layout manager, every child needs explicit bounds, as the label and button get
        // below, and pack takes its size from the preferred 300 by 150.
        this.setLayout(null);
        this.setResizable(false);
        this.getContentPane().setBackground(new Color(30, 30, 30));
        this.getRootPane().setBorder(new LineBorder(Color.BLACK, 1));
        this.messageLabel = new JLabel(this.message);
        this.messageLabel.setForeground(Color.WHITE);
        this.messageLabel.setHorizontalAlignment(JLabel.CENTER);
        // Full-width bounds with centered alignment place the text in the middle horizontally, 45
        // px from the top.
        this.messageLabel.setBounds(0, 45, 300, 25);
        this.messageLabel.setFont(LauncherUtils.loadFont(STRINGS[1], Font.PLAIN, 12.0f));
        this.add(this.messageLabel);
        MenuButton menuButton = new MenuButton(3, 110, 100, 75, 25);
        menuButton.setText(STRINGS[0]);
        menuButton.setFocusable(false);
        menuButton.setForeground(Color.WHITE);
        menuButton.addActionListener(new HideListener(this));
        this.add(menuButton);
        this.addDragListeners();
        this.pack();
    }

    public void display() {
        this.setVisible(true);
        // The location is set after the frame is shown, relative to the launcher window returned
        // by LauncherUi.getInstance().
        this.setLocationRelativeTo(LauncherUi.getInstance());
    }

    private void addDragListeners() {
        this.addMouseListener(new DragPressListener(this));
        this.addMouseMotionListener(new DragMotionListener(this));
    }

    public void close() {
        // The work is posted to the event dispatch thread, so close can be called from any thread,
        // and it acts on the window Launcher holds, not necessarily this instance. With flag zero,
        // a null window makes it do nothing; otherwise it disposes the window and clears
        // Launcher.statusWindow so later lookups find none.
        SwingUtilities.invokeLater(() -> {
            StatusWindow window = Launcher.getStatusWindow();
            if (flag == 0) {
                if (window == null) {
                    return;
                }
                window = Launcher.statusWindow;
            }
            window.dispose();
            Launcher.statusWindow = null;
        });
    }

    // each character is XOR-masked with a five-value rolling key
    private static String decode(String encoded) {
        // Called only from the static initializer, so both strings are ready once the class has
        // loaded.
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    static {
        String[] strings = new String[2];
        strings[0] = StatusWindow.decode("");
        strings[1] = StatusWindow.decode("");
        STRINGS = strings;
    }
}
