package com.evnorex.personal.io;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Copies and moves files and folders for the clipboard and drop handlers.
 */
public final class FileCopier2 {

    private static final Logger LOG = Logger.getLogger(FileCopier2.class);

    private FileCopier2() {
    }

    /**
     * Moves (renames) the file or folder to the full target path; fails when the target exists
     * or the two are on different roots.
     */
    public static boolean move(String sourcePath, String targetPath) {
        File source = new File(sourcePath);
        File target = new File(targetPath);
        if (!source.exists() || target.exists())
            return false;
        return source.renameTo(target);
    }

    /**
     * Copies the file or folder into the destination folder under its own name. When an entry
     * of that name is there already, the user is asked (over the owner) whether to replace it.
     *
     * @return true if the copy was made.
     */
    public static boolean copy(String sourcePath, String destFolder, Component owner) {
        File source = new File(sourcePath);
        if (!source.exists())
            return false;
        File target = new File(destFolder, source.getName());
        if (target.getAbsoluteFile().equals(source.getAbsoluteFile()))
            return false;
        if (target.exists()) {
            int answer = JOptionPane.showConfirmDialog(owner, target.getAbsolutePath(), target.getName(),
                    JOptionPane.YES_NO_OPTION);
            if (answer != JOptionPane.YES_OPTION)
                return false;
        }
        try {
            if (source.isDirectory())
                FileUtils.copyDirectory(source, target);
            else
                FileUtils.copyFile(source, target);
            return true;
        } catch (IOException ex) {
            LOG.error("Could not copy " + source + " to " + target, ex);
            return false;
        }
    }
}
