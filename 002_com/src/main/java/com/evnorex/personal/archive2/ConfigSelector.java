/*
 * Reads a fixed-name description file from a folder, groups its lines into ConfigSection objects,
 * and settles on one of them. The constructor runs load first to fill sections. It then takes the
 * only section directly, or shows a Swing choice dialog when there are several. Sections keep a
 * reference back to this object so they can build paths from the folder stored in path.
 */
package com.evnorex.personal.archive2;

import unnamed.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the {@link ConfigSection} objects of a description file in a folder
 * and, when there are several, asks the user to pick one.
 */
final class ConfigSelector {
    public ArrayList sections = new ArrayList();
    public ConfigSection selected = null;
    /**
     * Set at the start of load, before any section is built, because ConfigSection.getPath reads
     * it.
     */
    public String path;
    final static Logger logger = LoggerFactory.getLogger(ConfigSelector.class);
    public static final String
        defaultName = StringDecryptor.decrypt(""),
        headerMarker = StringDecryptor.decrypt("");

    public void load(String filePath) {
        path = filePath;
        BufferedReader r = null;
        try {
            // The file is decoded with the platform default charset.
            r = new BufferedReader(new InputStreamReader(new FileInputStream(filePath
                + File.separator + StringDecryptor.decrypt(""))));
            String s;
            // Stays null until the first header line, so any lines before it are dropped.
            ConfigSection section = null;
            while ((s = r.readLine()) != null) {
                // Blank or whitespace-only lines never reach a section.
                if (s.trim().length() == 0)
                    continue;
                if (s.startsWith(StringDecryptor.decrypt(""))) {
                    section = new ConfigSection(this);
                    sections.add(section);
                } else if (section != null) {
                    section.parseLine(s);
                }
            }
        } catch (Exception ex) {
            // Any read failure ends reading here; the sections added so far stay in the list.
            logger.error(StringDecryptor.decrypt(""), ex);
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (Exception ex) {
                    logger.error(StringDecryptor.decrypt(""), ex);
                }
            }
        }
        logger.debug(StringDecryptor.decrypt("") + sections.size());
    }

    /**
     * Loads the sections from the given folder and selects one of them
     */
    public ConfigSelector(String filePath) {
        load(filePath);
        // With no sections neither branch runs, and selected stays null.
        if (sections.size() > 1) {
            // The first section is preselected. The dialog returns null if the user cancels, so
            // selected can be null even when sections exist.
            selected = (ConfigSection) JOptionPane.showInputDialog(null,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), JOptionPane.PLAIN_MESSAGE,
                null, sections.toArray(), sections.toArray()[0]);
            logger.debug(String.valueOf(selected));
        } else if (sections.size() == 1)
            selected = (ConfigSection) sections.get(0);
    }
}
