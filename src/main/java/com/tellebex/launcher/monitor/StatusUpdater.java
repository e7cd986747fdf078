/*
 * Retries a startup ping and hands control to LauncherMain.finishStartup once the ping succeeds or
 * enough attempts have passed. Each pass shows an attempt message in the shared progress bar,
 * waits five seconds, counts the attempt and then calls LauncherMain.ping, where -1 marks a
 * failure. The pingMillis and attempt fields keep their values across passes of the labelled loop.
 */
package com.tellebex.launcher.monitor;

import com.tellebex.launcher.LauncherMain;
import com.tellebex.launcher.ui.LauncherUi;
import com.guard.runtime.flags.GuardFlags;

public class StatusUpdater
implements Runnable {
    private long pingMillis;
    private int attempt;
    private static final String[] STRINGS;

    @Override
    public void run() {
        int flag = MonitorFlags.flag;
        // With flag zero, the first pass shows attempt number 1 and raises attempt to 1; a failed
        // ping shows STRINGS[1] and, since 1 < 2, restarts the loop. A second failure brings
        // attempt to 2, so finishStartup runs anyway and the method returns.
        retry : while (true) {
            try {
                LauncherUi.getInstance().getProgressBar().setString(STRINGS[2] + (this.attempt + 1) + STRINGS[0]);
                Thread.sleep(5000L);
                ++this.attempt;
            }
            catch (InterruptedException e) {
                // An interrupted sleep skips the increment, so that pass does not count toward the
                // two attempts.
                e.printStackTrace();
            }
            this.pingMillis = LauncherMain.ping();
            // With flag zero this body runs once, and continue retry jumps back to the outer loop
            // rather than repeating the body.
            do {
                boolean failed = this.pingMillis == -1L;
                if (flag == 0 && failed) {
                    LauncherUi.getInstance().getProgressBar().setString(STRINGS[1]);
                }
                // a failed ping is retried until two attempts have been made
                if (flag != 0 || failed) {
                    if (flag != 0 || this.attempt < 2) continue retry;
                }
                // Reached on a successful ping or after the second attempt.
                LauncherMain.finishStartup();
            } while (flag != 0);
            if (flag != 0) {
                ++GuardFlags.counter;
            }
            return;
        }
    }

    // each character is XOR-masked with a five-value rolling key
    private static String decode(String encoded) {
        // Called only from the static initializer below, so each string is decoded once when the
        // class loads.
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    static {
        String[] strings = new String[3];
        strings[0] = StatusUpdater.decode("");
        strings[1] = StatusUpdater.decode("");
        strings[2] = StatusUpdater.decode("");
        STRINGS = strings;
    }
}
