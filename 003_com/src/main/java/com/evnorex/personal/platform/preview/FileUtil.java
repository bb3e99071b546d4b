package com.evnorex.personal.platform.preview;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows files in the Mac's Quick Look preview (qlmanage). Used only on the Mac; where there is no
 * qlmanage nothing is shown.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Opens a Quick Look preview of the files that exist; nothing when none does. */
    public static void quickLook(File[] files) {
        List command = new ArrayList();
        command.add("qlmanage");
        command.add("-p");
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i] != null && files[i].exists()) {
                command.add(files[i].getAbsolutePath());
            }
        }
        if (command.size() == 2) {
            return;
        }
        try {
            new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            // no Quick Look on this system
        }
    }
}
