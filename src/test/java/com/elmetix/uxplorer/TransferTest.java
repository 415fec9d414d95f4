/*
 * Drives the file manager's copy, move, delete, share and pick flows against real files written
 * under SD, with Robolectric running the activity and its dialogs. The helpers put a selection in
 * one tab and a destination in a second one. They then catch the task's background work by
 * swapping the executor of ShadowPausedAsyncTask, so a test can run that work inline, on a thread
 * of its own, or after pressing cancel. Named pipes made with mkfifo keep a copy blocked mid-read,
 * so a cancel lands while a target file is open. After each step, idle() lets the main looper
 * deliver what the task posted before anything is asserted.
 */
package com.elmetix.uxplorer;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransferTest extends AppTest {

    /**
     * Decodes with the platform's default charset, which is enough for the ASCII contents these
     * tests write.
     */
    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Selects the entries in the first tab and opens the destination in a second one. */
    static MainActivity selectThenOpen(File destination, String first, String... others) {
        MainActivity activity = start();
        select(activity, first, others);
        activity.openDirectory(destination, System.currentTimeMillis(), false);
        idle();
        return activity;
    }

    /** Makes the choice with the task's background work held back, and returns that work. */
    static Runnable hold(MainActivity activity, int choice) {
        List<Runnable> background = new ArrayList<>();
        // Each runnable the task hands to the executor is only added to the list, so none of the
        // task's background work runs while options() is called.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        options(activity, choice);
        // Direct execution is restored, so tasks started later in the same test run inline. get(0)
        // throws IndexOutOfBoundsException if the choice started no task, and any further runnable
        // in the list is never run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return background.get(0);
    }

    /** Runs the work on a thread of its own, as a device does, and waits for it. */
    static void onThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // Joining before idle() makes sure all the work posted to the main looper is already
        // queued when the looper is drained.
        thread.join();
        idle();
    }

    /** Makes the choice with its work on a thread that reads the pipe, and cancels it while the pipe's copy is open. */
    static void cancelWhileReading(MainActivity activity, int choice, File pipe, File copy) throws Exception {
        // The held work runs on a second thread because it blocks reading the pipe, which this
        // thread has to feed.
        Thread thread = new Thread(hold(activity, choice));
        thread.start();
        // Opening a FIFO for writing blocks until a reader opens it, so this line waits until the
        // copy has reached the pipe.
        try (FileOutputStream feed = new FileOutputStream(pipe)) {
            feed.write('x');
            // Polls every 10 ms, with no time limit, until the target of the pipe has been
            // created, so the cancel is pressed only while that copy is open.
            while (!copy.exists()) {
                Thread.sleep(10);
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.d_pd_bt_cancel).performClick();
            press(BUTTON_POSITIVE);
            // The second byte, and the close when the try block ends (which gives the reader end
            // of file), wake the blocked reader so the task can go on. Without them the reader
            // would stay blocked on the pipe and the join below would not return.
            feed.write('y');
        }
        thread.join();
        idle();
    }

    static File pipe(File file) throws Exception {
        // mkfifo does not create missing folders, so the parent is made first. waitFor() returns
        // once the process ends, so the pipe exists before it is used; this needs a host with
        // mkfifo on its path.
        file.getParentFile().mkdirs();
        new ProcessBuilder("mkfifo", file.getPath()).start().waitFor();
        return file;
    }

    /** Selects the entries, then runs the task made from the options, cancelled before it starts. */
    static void cancelledBeforeStart(java.util.function.Function<FileOptionsSheet, android.os.AsyncTask<Void, ?, Void>> task, String first, String... others) {
        MainActivity activity = start();
        select(activity, first, others);
        activity.multiSelectDoneButton.performClick();
        idle();
        android.os.AsyncTask<Void, ?, Void> started = task.apply(activity.optionsSheet);
        // AsyncTask allows a cancel before execute(): isCancelled() is already true when the work
        // runs, and the task ends in onCancelled instead of onPostExecute.
        started.cancel(true);
        started.execute();
        idle();
    }

    /** Asks to cancel while the task runs, and confirms once it has ended: nothing is left on screen. */
    static void confirmCancelAfterTheEnd(MainActivity activity, int choice) {
        Runnable work = hold(activity, choice);
        // The cancel is pressed while the work is still held, so the confirmation appears before
        // the task has done anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.d_pd_bt_cancel).performClick();
        android.app.AlertDialog confirm = dialog();
        work.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirmation is clicked only after the work has run and its result has been
        // delivered, to check that a late confirmation leaves no dialog showing.
        confirm.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copyWritesTheTreeIntoTheCurrentTab() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        write(new File(SD, "docs/sub/d.txt"), "delta");
        File dest = new File(SD, "dest");
        dest.mkdirs();
        // A file and a folder holding a nested file are both selected, so the copy has to recreate
        // docs/sub/d.txt under dest.
        MainActivity activity = selectThenOpen(dest, "a.txt", "docs");
        // Choice 0 is copy, 1 move, 2 delete and 3 share or return the pick, as the messages
        // asserted in these tests show.
        confirmCancelAfterTheEnd(activity, 0);
        assertEquals("alpha", read(new File(dest, "a.txt")));
        assertEquals("delta", read(new File(dest, "docs/sub/d.txt")));
        assertTrue(new File(SD, "docs/sub/d.txt").exists());
        assertTrue(screen(activity).contains("Copy operation completed."));
        assertTrue(activity.selectedItems.isEmpty());
        // A folder's row shows its item count: docs holds only sub, so it reads Items : 1.
        assertTrue(rows(activity).containsAll(Arrays.asList("docs | Items : 1", "a.txt | File")));
    }

    @Test
    public void copyEntriesAndCopyIntoTheSameFolder() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        write(new File(SD, "docs/sub/d.txt"), "delta");
        // buildEntries gives the target of each entry under the given folder, here /x, starting
        // with the top folder. Here the two folders are marked and the file is not, and the file's
        // entry keeps its source in root.
        List<RelativeFile> entries = new FileTreeScanner().buildEntries(new File(SD, "docs"), new File("/x"));
        assertEquals("[/x/docs, /x/docs/sub, /x/docs/sub/d.txt]", entries.toString());
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(entries.get(0).marked, entries.get(1).marked, entries.get(2).marked));
        assertEquals(new File(SD, "docs/sub/d.txt"), entries.get(2).root);

        MainActivity activity = start();
        select(activity, "a.txt", "docs");
        // No second tab is opened, so the copy goes into the folder that already holds the
        // sources. The asserts expect no duplicates and unchanged contents.
        onThread(hold(activity, 0));
        assertEquals(Arrays.asList("a.txt", "docs"), Arrays.asList(SD.list()).stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals("alpha", read(new File(SD, "a.txt")));
        assertEquals(Arrays.asList("sub"), Arrays.asList(new File(SD, "docs").list()));
    }

    @Test
    public void cancelledCopyOffersToRemoveTheCopies() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        File pipe = pipe(new File(SD, "docs/pipe"));
        File dest = new File(SD, "dest");
        // The destination already holds a file named a.txt before the copy starts.
        write(new File(dest, "a.txt"), "alp");
        MainActivity activity = selectThenOpen(dest, "a.txt", "docs");
        // docs/pipe keeps the copy of docs blocked in its read, so the cancel comes while
        // dest/docs/pipe is open.
        cancelWhileReading(activity, 0, pipe, new File(dest, "docs/pipe"));
        assertEquals("Remove copied files and folders ?", shadowOf(dialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        // what the copy made goes; a file that stood there before stays
        assertEquals(Arrays.asList("a.txt"), Arrays.asList(dest.list()));
        // Removing the copies has to leave the source pipe in place.
        assertTrue(pipe.exists());
        assertEquals("alpha", read(new File(SD, "a.txt")));
        assertTrue(screen(activity).contains("Copy operation cancelled."));
        assertEquals("Selected : 0", activity.multiSelectText.getText().toString());

        // into the folder that holds the selection: the targets are the sources
        cancelledBeforeStart(sheet -> new CopyTask(sheet, SD), "a.txt", "docs");
        // Confirming the removal here, where each target is its own source, must not delete the
        // sources.
        press(BUTTON_POSITIVE);
        assertEquals("alpha", read(new File(SD, "a.txt")));
        assertTrue(pipe.exists());
    }

    @Test
    public void moveTakesTheSourcesAway() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        write(new File(SD, "docs/d.txt"), "delta");
        File dest = new File(SD, "dest");
        dest.mkdirs();
        MainActivity activity = selectThenOpen(dest, "a.txt", "docs");
        // The move choice is used here. The asserts below expect the whole docs folder gone from
        // SD, not just its file.
        confirmCancelAfterTheEnd(activity, 1);
        assertEquals("alpha", read(new File(dest, "a.txt")));
        assertEquals("delta", read(new File(dest, "docs/d.txt")));
        assertFalse(new File(SD, "a.txt").exists());
        assertFalse(new File(SD, "docs").exists());
    }

    @Test
    public void moveKeepsWhatItDidNotCopy() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        write(new File(SD, "b.txt"), "beta");
        File dest = new File(SD, "dest");
        // mkdirs makes dest/b.txt a folder, so the file b.txt cannot be moved onto it.
        new File(dest, "b.txt").mkdirs();
        MainActivity activity = start();
        select(activity, "a.txt");
        // Moving into the folder that already holds a.txt leaves that file in place with its
        // contents.
        onThread(hold(activity, 1));
        assertEquals("alpha", read(new File(SD, "a.txt")));

        activity = selectThenOpen(dest, "b.txt");
        // hold() above left the executor running tasks inline, so this move finishes inside
        // options().
        options(activity, 1);
        assertEquals("beta", read(new File(SD, "b.txt")));
        assertEquals("Error!", shadowOf(dialog("Error!")).getTitle().toString());
        // The error dialog's neutral button starts a chooser whose text names the entry that
        // failed.
        dialog("Error!").getButton(BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("b.txt"));
    }

    @Test
    public void cancelledMoveRemovesTheCopiesAndKeepsTheSources() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        File pipe = pipe(new File(SD, "docs/pipe"));
        File dest = new File(SD, "dest");
        write(new File(dest, "a.txt"), "half");
        MainActivity activity = selectThenOpen(dest, "a.txt", "docs");
        // Unlike the cancelled copy, no question is answered here: the asserts expect the copies
        // to be gone as soon as the cancel is confirmed.
        cancelWhileReading(activity, 1, pipe, new File(dest, "docs/pipe"));
        // what the move made goes; a file that stood there before stays
        assertEquals(Arrays.asList("a.txt"), Arrays.asList(dest.list()));
        assertEquals("alpha", read(new File(SD, "a.txt")));
        assertTrue(pipe.exists());
        assertTrue(screen(activity).contains("Move operation cancelled."));
        assertEquals("Selected : 0", activity.multiSelectText.getText().toString());

        // into the folder that holds the selection: the targets are the sources
        cancelledBeforeStart(sheet -> new MoveTask(sheet, SD), "a.txt", "docs");
        assertEquals("alpha", read(new File(SD, "a.txt")));
        assertTrue(pipe.exists());
    }

    @Test
    public void deleteRemovesFoldersWithTheirContents() throws Exception {
        write(new File(SD, "a.txt"), "alpha");
        write(new File(SD, "docs/sub/d.txt"), "delta");
        write(new File(SD, "keep.txt"), "k");
        MainActivity activity = start();
        select(activity, "a.txt", "docs");
        options(activity, 2);
        // The file and the non-empty folder are both gone, and only the unselected file remains.
        assertEquals(Arrays.asList("keep.txt"), Arrays.asList(SD.list()));
        assertTrue(screen(activity).contains("Delete operation completed."));
        // After the delete, the listing holds only the parent row and what remains.
        assertEquals(Arrays.asList(SD.getParent() + " | Parent Directory", "keep.txt | File"), rows(activity));

        // an entry that cannot be deleted stays, and the rest ends
        activity.openDirectory(new File("/proc/self"), System.currentTimeMillis(), false);
        idle();
        select(activity, "comm");
        options(activity, 2);
        assertTrue(new File("/proc/self/comm").exists());
        // The task still reports completion when an entry could not be removed.
        assertTrue(screen(activity).contains("Delete operation completed."));
    }

    @Test
    public void shareSendsTheSelectionWithACommonType() throws Exception {
        File a = write(new File(SD, "a.png"), "p");
        write(new File(SD, "b.jpg"), "j");
        write(new File(SD, "c.txt"), "t");
        MainActivity activity = start();
        select(activity, "a.png");
        options(activity, 3);
        Intent one = chosen(activity);
        assertEquals(Intent.ACTION_SEND, one.getAction());
        // A single file is sent with ACTION_SEND and its own type.
        assertEquals("image/png", one.getType());
        assertEquals(Uri.fromFile(a), one.getParcelableExtra(Intent.EXTRA_STREAM));

        select(activity, "a.png", "b.jpg");
        options(activity, 3);
        Intent two = chosen(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, two.getAction());
        assertEquals("image/*", two.getType());
        assertEquals(2, two.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        select(activity, "a.png", "c.txt");
        options(activity, 3);
        // When the top-level types differ, the type falls back to multipart/mixed. toMimeWildcard
        // gives only the part before the slash.
        assertEquals("multipart/mixed", chosen(activity).getType());
        assertEquals("image", FileOptionsSheet.toMimeWildcard("image/png"));
    }

    @Test
    public void pickReturnsTheTappedFile() throws Exception {
        File a = write(new File(SD, "a.txt"), "alpha");
        // ACTION_GET_CONTENT starts the activity in pick mode, where tapping a file ends it.
        MainActivity activity = start(new Intent(Intent.ACTION_GET_CONTENT));
        row(activity, "a.txt").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(a), shadowOf(activity).getResultIntent().getData());
        // The file's Uri is returned both as the data and as EXTRA_STREAM.
        assertEquals(Uri.fromFile(a), shadowOf(activity).getResultIntent().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pickSendsTheFileFromItsMenu() throws Exception {
        File a = write(new File(SD, "a.txt"), "alpha");
        MainActivity activity = start(new Intent(Intent.ACTION_GET_CONTENT));
        // The Send item of the row's menu also returns the file and finishes the activity.
        rowMenu(activity, "a.txt", "Send");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(a), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void multiplePickReturnsTheCheckedFiles() throws Exception {
        File a = write(new File(SD, "a.txt"), "alpha");
        File b = write(new File(SD, "b.txt"), "beta");
        // With EXTRA_ALLOW_MULTIPLE, taps check rows instead of finishing. Choice 3 then returns
        // every checked file as an EXTRA_STREAM list.
        MainActivity activity = start(new Intent(Intent.ACTION_GET_CONTENT).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        row(activity, "a.txt").performClick();
        idle();
        row(activity, "b.txt").performClick();
        idle();
        options(activity, 3);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Uri> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, picked.size());
        assertTrue(picked.containsAll(Arrays.asList(Uri.fromFile(a), Uri.fromFile(b))));
    }
}
