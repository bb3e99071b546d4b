package com.evnorex.searchengine.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * A text log that each write appends to at once. Lines begin with the current indent.
 */
public class LogFile {

    private static final String NEWLINE = System.getProperty("line.separator");

    private final File file;
    private int indent = 0;
    private boolean lineStart = true;

    public LogFile(String path) {
        this.file = new File(path);
    }

    public File getFile() {
        return file;
    }

    public synchronized int getIndent() {
        return indent;
    }

    public synchronized void setIndent(int indent) {
        this.indent = Math.max(0, indent);
    }

    /** Deletes the log file; the next write starts a new one. */
    public synchronized boolean delete() {
        lineStart = true;
        return !file.exists() || file.delete();
    }

    /** Appends the text, the current indent before each line it begins. */
    public synchronized void write(String text) {
        if (text == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        int from = 0;
        while (from < text.length()) {
            if (lineStart) {
                for (int i = 0; i < indent; i++) {
                    sb.append(' ');
                }
                lineStart = false;
            }
            int nl = text.indexOf('\n', from);
            if (nl < 0) {
                sb.append(text.substring(from));
                break;
            }
            sb.append(text.substring(from, nl + 1));
            lineStart = true;
            from = nl + 1;
        }
        store(sb.toString());
    }

    public void print(String text) {
        write(text);
    }

    /** Appends the text and ends the line. */
    public synchronized void writeLine(String text) {
        write(text);
        store(NEWLINE);
        lineStart = true;
    }

    public void println(String text) {
        writeLine(text);
    }

    /** Each write is on disk when it returns; nothing is held back. */
    public void flush() {
    }

    /** Writes the text, as it is, to the file. */
    protected void store(String s) {
        if (s.length() == 0) {
            return;
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Writer w = null;
        try {
            w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            w.write(s);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (w != null) {
                try {
                    w.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }
    }
}
