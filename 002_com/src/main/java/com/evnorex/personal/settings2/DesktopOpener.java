/*
 * Opens and runs files by starting external processes chosen by file extension. readFile strips a
 * leading character from the extension and asks findProgram for a program; for directories it
 * instead uses a program stored in the main window settings, prompting once if none is set. An
 * empty result falls through to deleteFile, which asks the user for a program and remembers the
 * answer in the static lastCommand, shared by all instances. findProgram reads candidates from a
 * SettingsStore and memoizes each result in a static table. renameFile always throws.
 */
package com.evnorex.personal.settings2;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.FileOperations;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DesktopOpener implements FileOperations {
    static final Logger log = LoggerFactory.getLogger(DesktopOpener.class);
    /**
     * Shared by every instance: maps a trimmed, lowercased extension to the chosen program,
     * fallback values included, so each extension's candidates are probed at most once per run.
     */
    static Hashtable cache = new Hashtable();
    final String placeholder = StringDecryptor.decrypt("");
    static String lastCommand = StringDecryptor.decrypt("");
    /**
     * Each DesktopOpener builds its own store, and each SettingsStore constructor replaces
     * SettingsStore.instance and registers another shutdown hook.
     */
    private SettingsStore settings = new SettingsStore();

    @Override
    public void readFile(String path) throws IOException {
        String ext = PathUtils.getExtension(path);
        // Only the first character is dropped, whatever the length of the matched prefix.
        if (ext.startsWith(StringDecryptor.decrypt(""))) {
            ext = ext.substring(1);
        }

        String cmd;
        // An extension with no characters skips findProgram and uses a fixed command.
        if (ext.length() == 0) {
            cmd = StringDecryptor.decrypt("");
        } else {
            cmd = findProgram(ext);
        }

        // For a directory the program resolved by extension is discarded.
        if (new File(path).isDirectory()) {
            String val = Launcher.getMainWindow().settings.fastRefresh;
            // The user is prompted only when the stored value is null or empty. A cancelled prompt
            // returns null and aborts without launching. An accepted answer is stored so later
            // directories reuse it.
            if (val == null || val.length() == 0) {
                val = Launcher.showInput(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                if (val == null) {
                    return;
                }
                Launcher.getMainWindow().settings.fastRefresh = val;
            }
            cmd = val;
        }

        // An empty command hands the path to deleteFile, which asks for a program.
        if (cmd.length() == 0) {
            deleteFile(path);
            return;
        }

        // This special command value means the path itself is executed. exec(String) splits it on
        // whitespace.
        if (cmd.equals(StringDecryptor.decrypt(""))) {
            Process p = Runtime.getRuntime().exec(path);
            log.info(StringDecryptor.decrypt("") + p);
            return;
        }

        // The array form keeps the path as one argument even when it contains spaces.
        Process p = Runtime.getRuntime().exec(new String[]{cmd, path});

        log.info(StringDecryptor.decrypt("") + p);
    }

    @Override
    public void renameFile(String oldPath, String newPath) throws Exception {
        throw new Exception(StringDecryptor.decrypt(""));
    }

    @Override
    public void createFile(String path) throws IOException {
        // A path that FileDialogs opens as a link is not handed to a program.
        if (FileDialogs.openLinkIfPossible(path)) {
            return;
        }
        // The lookup uses a fixed key rather than an extension but shares the same cache. An empty
        // result shows a message instead of launching.
        String program = findProgram(StringDecryptor.decrypt(""));
        if (program.length() == 0) {
            Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        } else {
            Runtime.getRuntime().exec(new String[]{program, path});
        }

    }

    @Override
    public void deleteFile(String path) throws IOException {
        EncodedStrings str = EncodedStrings.getInstance();
        String msg = str.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg = str.replace(msg, StringDecryptor.decrypt(""), path);
        String[] cmd = new String[2];
        // The prompt is prefilled with the previous answer, and the new answer is stored back for
        // the next call.
        cmd[0] = lastCommand = Launcher.askStringInput(msg, lastCommand);
        cmd[1] = path;

        Process p;
        // A blank answer runs the path itself. Otherwise the answer is the program and the path is
        // its single argument.
        if (cmd[0].trim().length() == 0) {
            p = Runtime.getRuntime().exec(path);
        } else {
            p = Runtime.getRuntime().exec(cmd);
        }

        log.info(StringDecryptor.decrypt("") + p);
    }

    /**
     * Looks up a program for the given file extension, trying the configured
     * candidates in order and caching the result.
     *
     * @param file file extension; it is trimmed and converted to lower case first
     * @return the chosen program, or a fallback value if none is available
     */
    private String findProgram(String file) {
        file = file.trim().toLowerCase();
        String res = (String) cache.get(file);
        if (res != null) {
            return res;
        }

        // Candidates are tried in the order the setting lists them, and the first acceptable one
        // wins.
        String[] candidates = settings.getValues(file);

        for (int i = 0; i < candidates.length; i++) {
            // A candidate equal to this fixed value is accepted without being probed.
            if (candidates[i].equals(StringDecryptor.decrypt(""))) {
                res = candidates[i];
                break;
            }
            try {
                // Each other candidate is tested by running a fixed probe command with the
                // candidate as its argument and waiting for it. Exit code 0 selects it. An
                // exception moves on to the next candidate.
                int ret = (Runtime.getRuntime().exec(new String[]{StringDecryptor.decrypt(""), candidates[i]})).waitFor();
                if (ret == 0) {
                    res = candidates[i];
                    break;
                }
            } catch (IOException | InterruptedException ex) {
            }
        }

        // When nothing matches, a fixed fallback is cached too, so a failed lookup is not retried.
        if (res == null) {
            res = StringDecryptor.decrypt("");
        }

        cache.put(file, res);
        return res;
    }
}
