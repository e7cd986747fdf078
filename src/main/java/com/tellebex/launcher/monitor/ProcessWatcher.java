/*
 * Waits for a launched process to end by polling it every 600 ms, then enables the launcher's
 * launch button again; exitValue throws while the process is still running, so the catch branch
 * sleeps and retries.
 */
package com.tellebex.launcher.monitor;

import com.tellebex.launcher.ui.LauncherUi;

public class ProcessWatcher
implements Runnable {
    private Process process;

    public ProcessWatcher(Process process) {
        this.process = process;
    }

    @Override
    public void run() {
        while (true) {
            try {
                this.process.exitValue();
                LauncherUi.getInstance().getLaunchButton().setEnabled(true);
            }
            catch (Exception e) {
                try {
                    Thread.sleep(600L);
                    continue;
                }
                catch (Exception exception) {}
            }
            // Reached once the process has exited, or when the sleep is interrupted, in which case
            // the button is not enabled.
            break;
        }
    }
}
