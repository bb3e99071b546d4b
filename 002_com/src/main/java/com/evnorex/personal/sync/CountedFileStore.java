/*
 * Tracks an indentation counter that moves in steps of two and forwards text to an optional
 * FileLog in the brain summary folder. The log is created only when the facade for the target is
 * ready; when it is not, every write, flush and close call does nothing. setIndent is called only
 * in the constructor, when the count is still zero.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.util.FileLog;

import java.io.File;

/**
 * Keeps an indentation count and forwards text to a log file in the brain folder.
 */
public final class CountedFileStore {

    protected static final String TITLE = unnamed.StringDecoder.decode("");

    protected int count = 0;

    protected static final int STEP_SIZE = 2;

    protected FileLog store;

    /**
     * With the step of two, three increments give a count of 6.
     */
    public void increment() {
        count += STEP_SIZE;
    }

    public void appendLine(String text) {
        if (store != null) {
            store.writeLine(text);
        }
    }

    public int getCount() {
        return count;
    }

    public CountedFileStore(SyncTarget context) {
        store = null;
        PersonalFacade dataSource = PersonalFacade.forTarget(context);
        if (dataSource.isReady()) {
            String folder = dataSource.getSummary();
            // The log path is the facade's summary folder joined with a decoded file name.
            store = new FileLog(folder + File.separator + unnamed.StringDecoder.decode(""));
            store.setIndent(count);
        }
    }

    public void reset() {
        count = 0;
    }

    public File getFile(SyncTarget context) {
        File file = null;
        if (store != null) {
            file = store.getFile();
        }
        return file;
    }

    public void appendText(String text) {
        if (store != null) {
            store.write(text);
        }
    }

    public void flush() {
        if (store != null) {
            // Delegates to the log's clear method; with no log it does nothing.
            store.clear();
        }
    }

    public void decrement() {
        // Never goes below zero: from 2 it drops to 0, and at 0 it stays at 0.
        if (count >= STEP_SIZE) {
            count -= STEP_SIZE;
        }
    }

    public void close(SyncTarget context) {
        if (store != null) {
            // Only ends the current line in the log; nothing here releases the log.
            store.newLine();
        }
    }
}
