/*
 * Implements PathListener by building shell command strings and handing them to
 * ShellCommands.runScript. revealInFolder asks the user through Launcher.askInput which
 * application to use, and keeps the answer in lastApp as the next default. openPath uses a fixed
 * program instead. In both, the path is escaped with CommandRunner.escape and wrapped between two
 * fixed strings. openFile first tries FileDialogs.openLinkIfPossible and falls back to openPath,
 * while runProcess always throws.
 */
package com.evnorex.personal.exec;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.PathListener;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.IOException;

import unnamed.StringDecryptor;

public final class ShellOpener implements PathListener
{
    /**
     * Static, so every instance shares it and the last answer is offered as the default on the
     * next prompt.
     */
    static String lastApp = StringDecryptor.decryptXorString("");
    
    @Override
    public void revealInFolder(String filePath) throws IOException
    {
        LocalizedStrings localization = LocalizedStrings.getInstance();
        String s;

        s = localization.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        s = localization.replaceText(s, StringDecryptor.decryptXorString(""), filePath);

        String[] args = new String [] {lastApp = Launcher.askInput(s,
                lastApp), filePath};

        String command = args[0];

        command += StringDecryptor.decryptXorString("") + CommandRunner.escape(args[1]) + StringDecryptor.decryptXorString("");

        ShellCommands.runScript(command);
    }
    
    @Override
    public void openPath(String path) throws IOException
    {
        String[] args = new String [] {StringDecryptor.decryptXorString(""), path};
                
        String command = args[0];

        command += StringDecryptor.decryptXorString("") + CommandRunner.escape(args[1]) + StringDecryptor.decryptXorString("");

        ShellCommands.runScript(command);
    }

    @Override
    public void openFile(String path) throws IOException
    {
        if (FileDialogs.openLinkIfPossible(path)) { return; }
        
        openPath(path);
    }
    
    @Override
    public void runProcess(String exePath, String arg) throws Exception
    {
        throw new Exception(StringDecryptor.decryptXorString(""));
    }
}
