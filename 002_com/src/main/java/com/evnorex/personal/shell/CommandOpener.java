/*
 * Opens and runs files by handing script text to Entry.execScript instead of starting processes
 * directly. Each script joins a program, fixed separators and the path passed through
 * CommandRunner.escape. deleteFile asks the user for the program and keeps the answer in a static
 * shared by all instances. readFile uses a fixed program. createFile tries a link first and
 * otherwise reads. renameFile always throws.
 */
package com.evnorex.personal.shell;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.FileOperations;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.view.EncodedStrings;

import java.io.IOException;

import unnamed.StringDecryptor;

public final class CommandOpener implements FileOperations {
    static String lastProgram = StringDecryptor.decrypt("");

    @Override
    public void deleteFile(String path) throws IOException {
        EncodedStrings str = EncodedStrings.getInstance();
        String msg = str.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg = str.replace(msg, StringDecryptor.decrypt(""), path);
        String[] cmd = new String[2];
        // The prompt is prefilled with the last answer, and the new answer is kept for the next
        // call.
        cmd[0] = lastProgram = Launcher.askStringInput(msg, lastProgram);
        cmd[1] = path;
        // The user's answer goes into the script as typed; only the path is escaped.
        Entry.execScript(cmd[0] + StringDecryptor.decrypt("") + CommandRunner.escape(cmd[1]) + StringDecryptor.decrypt(""));
    }

    @Override
    public void readFile(String path) throws IOException {
        String[] cmd = new String[2];
        cmd[0] = StringDecryptor.decrypt("");
        cmd[1] = path;
        Entry.execScript(cmd[0] + StringDecryptor.decrypt("") + CommandRunner.escape(cmd[1]) + StringDecryptor.decrypt(""));
    }

    @Override
    public void renameFile(String oldPath, String newPath) throws Exception {
        throw new Exception(StringDecryptor.decrypt(""));
    }

    @Override
    public void createFile(String path) throws IOException {
        if (FileDialogs.openLinkIfPossible(path)) {
            return;
        }

        // A path that is not a link is handled exactly as readFile would.
        readFile(path);
    }
}
