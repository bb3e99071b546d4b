package com.evnorex.personal.os;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Hands files, folders, links and commands to the desktop.
 */
public class ExecHelper {

    private static Desktop desktop() throws IOException {
        if (!Desktop.isDesktopSupported()) {
            throw new IOException("no desktop support");
        }
        return Desktop.getDesktop();
    }

    private static URI toUri(String url) throws IOException {
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage());
        }
    }

    /** Opens a web page in the browser. */
    public void openUrl(String url) throws IOException {
        desktop().browse(toUri(url));
    }

    public void browse(String url) throws IOException {
        openUrl(url);
    }

    /** Opens a file or folder with the program the desktop has for it. */
    public void openFile(String path) throws IOException {
        desktop().open(new File(path));
    }

    /** Opens a link (mailto:, http:...) or, when it is a path, the file. */
    public void open(String target) throws IOException {
        if (target.startsWith("mailto:")) {
            desktop().mail(toUri(target.replaceAll(" ", "%20")));
        } else if (target.indexOf(':') > 1) {
            openUrl(target);
        } else {
            openFile(target);
        }
    }

    /** Runs the command on the target path; without a command, opens the target. */
    public void execute(String targetPath, String command) throws IOException {
        if (command == null || command.trim().length() == 0) {
            openFile(targetPath);
            return;
        }
        Runtime.getRuntime().exec(new String[] {command, targetPath});
    }
}
