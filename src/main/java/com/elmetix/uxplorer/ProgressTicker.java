/*
 * Advances the load task's progress bar by one step each time it runs, starting from the bar's
 * current value.
 */
package com.elmetix.uxplorer;

class ProgressTicker implements Runnable {

    final FileListLoadTask target;

    ProgressTicker(FileListLoadTask task) {
        target = task;
    }

    public void run() {
        target.progressBar.setProgress((target.progressBar.getProgress() + 1));
    }

}
