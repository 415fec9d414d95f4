// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.b;

import android.os.Process;

/** Runs its command at the given thread priority. */
class aq implements Runnable {
    private final Runnable command;
    private final int priority;

    aq(Runnable command, int priority) {
        this.command = command;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        command.run();
    }
}
