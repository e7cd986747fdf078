/*
 * Maps menu action commands to launcher actions: the command is lowercased, matched first by hash
 * code and then by equality against entries of a static string table, and turned into an action
 * index. Index 0 calls LauncherMain.execute, 1 exits the JVM, 2 iconifies the LauncherUi window,
 * and 3 to 7 open a browser at other table entries. Unmatched commands are printed. The shared
 * static flowFlag, which WindowDragListener also reads and increments, selects which dispatch path
 * runs.
 */
package com.tellebex.launcher.listeners;

import com.tellebex.launcher.LauncherMain;
import com.tellebex.launcher.ui.LauncherUi;
import com.tellebex.launcher.util.LauncherUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class MenuActionListener implements ActionListener {

    /**
     * Zero selects the hash-and-equals lookup with one action per event; WindowDragListener reads
     * this value and may increment it.
     */
    public static int flowFlag = 0;
    /**
     * Indices 0 and 5 to 11 are compared against commands, while 1 to 4 and 12 are passed to
     * openBrowser; it is assigned once in the static block.
     */
    private static final String[] lookupTable;

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Each entry is decoded into the same index, so table positions match the encoded
            // array.
            decoded[i] = decode(encoded[i]);
        }
        lookupTable = decoded;
    }

    /**
     * Keeps the length and XORs each character with keyAt of its position; interning makes equal
     * results share one instance.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        while (i < chars.length) {
            chars[i] = (char) (chars[i] ^ keyAt(i));
            i++;
        }
        return new String(chars).intern();
    }

    /**
     * The key repeats every five characters, so index 7 uses 7 % 5 = 2 and gets 53.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 81;
            case 1:
                return 38;
            case 2:
                return 53;
            case 3:
                return 2;
            default:
                return 25;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The flag is read once, so the whole event uses one value even if a drag changes flowFlag
        // meanwhile.
        int flag = flowFlag;
        // Lowercasing happens before hashing, so both the hash cases and the equals checks see the
        // lowercased command.
        String command = e.getActionCommand().toLowerCase();
        // An action of -1 reaches only the default branch, which prints the command.
        int action = -1;
        if (flag != 0) {
            // Here the raw hash becomes the action, so a hash such as 94756344 matches no case and
            // only the print runs.
            action = command.hashCode();
        } else {
            // The hash narrows the candidates, and equals then rejects other strings that share
            // the same hash.
            switch (command.hashCode()) {
                case -1109843021:
                    if (command.equals(lookupTable[7]))
                        action = 0;
                    break;
                case 94756344:
                    if (command.equals(lookupTable[8]))
                        action = 1;
                    break;
                case -1359067490:
                    if (command.equals(lookupTable[6]))
                        action = 2;
                    break;
                case 1224335515:
                    if (command.equals(lookupTable[0]))
                        action = 3;
                    break;
                case -1268770958:
                    if (command.equals(lookupTable[9]))
                        action = 4;
                    break;
                case 109770977:
                    if (command.equals(lookupTable[10]))
                        action = 5;
                    break;
                case 3625706:
                    if (command.equals(lookupTable[5]))
                        action = 6;
                    break;
                case -1854767153:
                    if (command.equals(lookupTable[11]))
                        action = 7;
                    break;
            }
        }
        // with a non-zero flag each case falls through to the next one
        switch (action) {
            case 0:
                // With flag zero, each case runs its one action and then returns.
                LauncherMain.execute();
                if (flag == 0)
                    return;
            case 1:
                System.exit(0);
                if (flag == 0)
                    return;
            case 2:
                // Minimizes the window through the LauncherUi singleton.
                LauncherUi.getInstance().setState(JFrame.ICONIFIED);
                if (flag == 0)
                    return;
            case 3:
                LauncherUtils.openBrowser(lookupTable[3]);
                if (flag == 0)
                    return;
            case 4:
                LauncherUtils.openBrowser(lookupTable[2]);
                if (flag == 0)
                    return;
            case 5:
                LauncherUtils.openBrowser(lookupTable[4]);
                if (flag == 0)
                    return;
            case 6:
                LauncherUtils.openBrowser(lookupTable[1]);
                if (flag == 0)
                    return;
            case 7:
                LauncherUtils.openBrowser(lookupTable[12]);
                if (flag == 0)
                    return;
            default:
                // Prints the lowercased command to standard output.
                System.out.println(command);
        }
    }

}
