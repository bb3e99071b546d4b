/*
 * Runs commands as child processes and returns their output as text. run splits the command, puts
 * a fixed argument before each escaped piece, and places a fixed leading element first. It then
 * starts the process and, when asked to wait, returns standard output on exit code zero or throws
 * CommandException with standard error otherwise. isAvailable, and isReady through it, run a fixed
 * command and compare its trimmed output with an expected string.
 */
package com.evnorex.personal.exec;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.StringDecryptor;

public final class CommandRunner {
    public static boolean isAvailable()
    {
        String command = StringDecryptor.decryptXorString("");
        String result = StringDecryptor.decryptXorString("");

        try {
            // If run throws, result keeps its initial value, so the comparison below decides on
            // that value instead.
            result = run(command, true).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return StringDecryptor.decryptXorString("").equals(result);
    }
    
    public static String escape(String command)
    {
        return command.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    }

    public static String run(String command, boolean wait) throws CommandException, IOException, FileNotFoundException, InterruptedException 
    {
        String[] commandParts = command.split(StringDecryptor.decryptXorString(""));
        
        // The array holds one leading slot plus two per part. For 3 parts it has 7 slots: indices
        // 1, 3 and 5 get the fixed argument, and 2, 4 and 6 get the escaped parts.
        String[] commandArray = new String[1 + commandParts.length * 2];
        commandArray[0] = StringDecryptor.decryptXorString("");

        for (int i = 0; i < commandParts.length; i++) 
        {
            commandArray[i * 2 + 1] = StringDecryptor.decryptXorString("");
            commandArray[i * 2 + 2] = escape(commandParts[i]);
        }

        Process p = Runtime.getRuntime().exec(commandArray);

        // Without wait, null is returned at once and the process output is never read.
        if (!wait) { return null; }

        p.waitFor();

        StringBuilder r = new StringBuilder();
        String line;

        if (p.exitValue() == 0) 
        {
            BufferedReader br = new BufferedReader(new InputStreamReader(p
                   .getInputStream(), StringDecryptor.decryptXorString("")));

            while ((line = br.readLine()) != null) {
                r.append(line + StringDecryptor.decryptXorString(""));
            }

            return r.toString();
        } 
        else 
        {
            BufferedReader br = new BufferedReader(new InputStreamReader(p
                    .getErrorStream(), StringDecryptor.decryptXorString("")));

            while ((line = br.readLine()) != null) {
                r.append(line + StringDecryptor.decryptXorString(""));
            }

            throw new CommandException(r.toString().trim());
        }
    }
    
    public static boolean isReady()
    {
        return isAvailable();
    }
}
