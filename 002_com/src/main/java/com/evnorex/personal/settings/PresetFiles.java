package com.evnorex.personal.settings;

import com.evnorex.personal.clipboard.Launcher;

import java.io.File;
import java.util.Arrays;

/**
 * The preset files of the program's presets folder: one file per preset, named after it.
 */
public final class PresetFiles {
    private static final String FOLDER = "presets";

    private PresetFiles() {
    }

    private static File folder() {
        return new File(Launcher.getRootDir(), FOLDER);
    }

    /** The names of the presets, sorted, each its file's name without the extension. */
    public static String[] listPresets() {
        File[] files = folder().listFiles();
        if (files == null) {
            return new String[0];
        }
        String[] names = new String[files.length];
        int n = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                String name = files[i].getName();
                int dot = name.lastIndexOf('.');
                names[n++] = dot > 0 ? name.substring(0, dot) : name;
            }
        }
        names = Arrays.copyOf(names, n);
        Arrays.sort(names);
        return names;
    }

    /** The name of the preset at that place of the list; empty when there is none. */
    public static String presetName(int index) {
        String[] names = listPresets();
        return index >= 0 && index < names.length ? names[index] : "";
    }

    /** The path of the preset's file; the presets folder when there is no such preset. */
    public static String presetPath(int index) {
        String name = presetName(index);
        if (name.length() == 0) {
            return folder().getPath();
        }
        File[] files = folder().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile() && files[i].getName().startsWith(name + ".")) {
                return files[i].getPath();
            }
        }
        return new File(folder(), name).getPath();
    }
}
