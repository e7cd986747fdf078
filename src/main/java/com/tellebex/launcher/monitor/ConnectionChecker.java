/*
 * Polls a host and port in an endless background loop and writes an online or offline status into
 * the launcher's shared status label. Every 15 seconds run calls isReachable, which opens a plain
 * TCP socket and closes it at once. It then picks one status text and one color text from STRINGS
 * and joins them with fixed pieces into the label text. The static initializer fills STRINGS once,
 * passing each entry through decode, before any instance can use it.
 */
package com.tellebex.launcher.monitor;

import com.tellebex.launcher.ui.LauncherUi;

import java.io.IOException;
import java.net.Socket;

public class ConnectionChecker
implements Runnable {
    private String host;
    private int port;
    private static final String[] STRINGS;

    public ConnectionChecker(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        while (true) {
            try {
                boolean serverOnline = this.isReachable();
                String serverStatus = serverOnline ? STRINGS[4] : STRINGS[0];
                String colorText = serverOnline ? STRINGS[2] : STRINGS[5];
                // The label text is built as STRINGS[3], then the color, then STRINGS[6], then the
                // status, then STRINGS[1], so only the color and status parts differ between the
                // two states.
                LauncherUi.getInstance().getStatusLabel().setText(STRINGS[3] + colorText + STRINGS[6] + serverStatus + STRINGS[1]);
            }
            catch (Exception e) {
                // Any failure while probing or updating the label is printed, and the loop carries
                // on to the next poll.
                e.printStackTrace();
            }
            try {
                // An interrupt during the wait is swallowed, so interrupting the thread does not
                // stop this loop.
                Thread.sleep(15000L);
            }
            catch (Exception exception) {
            }
        }
    }

    public boolean isReachable() {
        try {
            // The connect blocks with no timeout set, and any IOException, such as an unknown host
            // or a refused connection, counts as unreachable.
            Socket socket = new Socket(this.host, this.port);
            socket.close();
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    // each character is XOR-masked with a five-value rolling key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            // The key cycles with the position, so index 7 takes the case for 7 % 5 = 2; XOR is
            // its own inverse, so applying the same keys twice restores the input.
            switch (index % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    static {
        String[] strings = new String[7];
        strings[0] = ConnectionChecker.decode("");
        strings[1] = ConnectionChecker.decode("");
        strings[2] = ConnectionChecker.decode("");
        strings[3] = ConnectionChecker.decode("");
        strings[4] = ConnectionChecker.decode("");
        strings[5] = ConnectionChecker.decode("");
        strings[6] = ConnectionChecker.decode("");
        STRINGS = strings;
    }
}
