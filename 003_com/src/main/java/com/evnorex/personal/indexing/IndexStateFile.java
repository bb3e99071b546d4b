package com.evnorex.personal.indexing;

import com.evnorex.database.schema.BrainSession;
import com.evnorex.searchengine.util.LogFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A small file in the brain folder that keeps one line of an indexer's state (the time of the
 * last refresh, the attachment reached): each write replaces what the file held.
 */
class IndexStateFile {

    final LogFile file;

    IndexStateFile(String path) {
        file = new LogFile(path);
    }

    IndexStateFile(BrainSession session, String path) {
        this(path);
    }

    /** The state kept, or "" when there is none. */
    synchronized String read() {
        File f = file.getFile();
        if (!f.isFile()) {
            return "";
        }
        byte[] data = new byte[(int) f.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, "UTF-8").trim();
        } catch (IOException ex) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /** The id of the last thought indexed by a run that has not finished, or "". */
    String getLastThoughtId() {
        return read();
    }

    void setLastThoughtId(String thoughtId) {
        write(thoughtId);
    }

    synchronized void write(String state) {
        file.delete();
        file.write(state);
        file.flush();
    }
}
