package com.evnorex.personal.platform.mac;

import com.evnorex.personal.clipboard.Launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The program as one of the user's login items on macOS, read and changed through System Events
 * (osascript). Elsewhere there is no osascript: isEnabled answers false and setEnabled throws.
 */
public final class MacLoginItem {

    private MacLoginItem() {
    }

    /** Whether a login item has the program's name. */
    public static boolean isEnabled() {
        try {
            String names = run("tell application \"System Events\" to get the name of every login item");
            String[] items = names.split(",");
            for (int i = 0; i < items.length; i++) {
                if (items[i].trim().equals(Launcher.getAppTitle())) {
                    return true;
                }
            }
        } catch (IOException e) {
            // no System Events: no login item
        }
        return false;
    }

    /** Adds the program (its install folder) to the login items, or removes it. */
    public static void setEnabled(boolean enabled) throws IOException {
        if (enabled) {
            run("tell application \"System Events\" to make login item at end with properties {path:\""
                    + quote(Launcher.getInstallDir()) + "\", hidden:false}");
        } else if (isEnabled()) {
            run("tell application \"System Events\" to delete login item \"" + quote(Launcher.getAppTitle()) + "\"");
        }
    }

    private static String quote(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String run(String script) throws IOException {
        Process process = new ProcessBuilder("osascript", "-e", script).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
        } finally {
            reader.close();
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException(out.toString());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e.toString());
        }
        return out.toString();
    }
}
