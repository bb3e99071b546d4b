package com.evnorex.personal.search.broken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The files registered while they are converted to text. The list is kept in a file in the
 * user's home folder, so a file whose conversion brought the program down stays registered, and
 * is skipped, on the next run.
 */
public final class BrokenFileRegistry {

    private static BrokenFileRegistry instance = null;

    private final File store;
    private final Vector files = new Vector();

    private BrokenFileRegistry(File store) {
        this.store = store;
        load();
    }

    public static synchronized BrokenFileRegistry getInstance() {
        if (instance == null) {
            instance = new BrokenFileRegistry(new File(System.getProperty("user.home"), ".BrokenFiles.txt"));
        }
        return instance;
    }

    public synchronized boolean contains(BrokenFile file) {
        return files.contains(file);
    }

    /** The registered entry equal to the file, or null. */
    public synchronized BrokenFile find(BrokenFile file) {
        int i = files.indexOf(file);
        return i < 0 ? null : (BrokenFile) files.get(i);
    }

    public synchronized void register(BrokenFile file) {
        if (file != null && !files.contains(file)) {
            files.add(file);
            save();
        }
    }

    /** Removes the entry; null is ignored. */
    public synchronized void remove(BrokenFile file) {
        if (file != null && files.remove(file)) {
            save();
        }
    }

    private void load() {
        if (!store.isFile()) {
            return;
        }
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(store), "UTF-8"));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.length() > 0) {
                        files.add(new BrokenFile(new File(line)));
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save() {
        try {
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(store), "UTF-8"));
            try {
                for (int i = 0; i < files.size(); i++) {
                    out.println(((BrokenFile) files.get(i)).getFile().getPath());
                }
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
