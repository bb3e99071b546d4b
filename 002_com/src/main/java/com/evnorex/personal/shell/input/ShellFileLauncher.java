package com.evnorex.personal.shell.input;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.FileOperations;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Opens files and links through the Windows shell: the program registered
 * for a file's type, else the desktop's default.
 */
public final class ShellFileLauncher implements FileOperations {
    static final Logger log = LoggerFactory.getLogger(ShellFileLauncher.class);

    @Override
    public void readFile(String path) throws IOException {
        String handler = null;
        if (!new File(path).isDirectory()) {
            handler = SystemIntegration.resolveFileHandler(PathUtils.getExtension(path));
        }
        if (handler != null) {
            Process p = Runtime.getRuntime().exec(new String[]{handler, path});
            log.info(path + " " + p);
            return;
        }
        if (!Desktop.isDesktopSupported()) {
            throw new IOException(path);
        }
        Desktop.getDesktop().open(new File(path));
    }

    @Override
    public void createFile(String path) throws IOException {
        if (FileDialogs.openLinkIfPossible(path)) {
            return;
        }
        if (path.indexOf("://") == -1 || !Desktop.isDesktopSupported()) {
            readFile(path);
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(path));
        } catch (URISyntaxException e) {
            throw new IOException(e.toString());
        }
    }

    /** Lets the user choose the program that opens the file. */
    @Override
    public void deleteFile(String path) throws IOException {
        Runtime.getRuntime().exec(new String[]{"rundll32.exe", "shell32.dll,OpenAs_RunDLL", path});
    }

    @Override
    public void renameFile(String oldPath, String newPath) throws Exception {
        throw new Exception(StringDecryptor.decrypt(""));
    }
}
