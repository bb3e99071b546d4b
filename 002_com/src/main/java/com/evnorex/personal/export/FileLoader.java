/*
 * Reads a text file line by line and hands the whole text to a new Entry for the given window,
 * which imports it as a script; a read failure is printed and nothing is imported.
 */
package com.evnorex.personal.export;

import com.evnorex.personal.archive2.Entry;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileLoader {

    public static void loadText(MainFrame window, File file) {

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String text = StringDecryptor.decrypt("");
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets a trailing newline.
                text = text + line + '\n';
            }

            reader.close();

            Entry importer = new Entry(window);
            importer.importScript(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
