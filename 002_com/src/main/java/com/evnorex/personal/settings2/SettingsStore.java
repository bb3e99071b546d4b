/*
 * A Properties table of settings that starts from built-in defaults, overlays a file in the
 * application data directory, and writes itself back to that file at shutdown. The constructor
 * publishes itself as the static instance, registers a shutdown hook, fills in the defaults, then
 * loads the file if it exists and forces two entries to fixed values. The hook saves whichever
 * instance is current at exit. getValues turns one entry into an ordered list of candidates.
 */
package com.evnorex.personal.settings2;

import com.evnorex.personal.clipboard.Launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class SettingsStore extends Properties {
    static final String key = StringDecryptor.decrypt("");
    /**
     * Each constructor call overwrites this, and every registered hook saves it. With several
     * stores built, only the last is written, once per hook.
     */
    public static SettingsStore instance;
    private static final File settingsFile;
    private static final String defaultValue = StringDecryptor.decrypt("");
    static final Logger log;

    /**
     * Runs before load, so file entries override these defaults, except the two keys forced after
     * loading.
     */
    private void setDefaults() {
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Opens the file in append mode, so each save adds a new block after the earlier contents.
     * Properties.load keeps the last value for a repeated key, so the newest block wins on the
     * next start. Errors are logged and super.finalize still runs. Being a finalize override, the
     * garbage collector may also call it on an unreachable store.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            log.info(StringDecryptor.decrypt(""));
            OutputStream fos = new FileOutputStream(settingsFile, true);
            log.info(StringDecryptor.decrypt(""));
            this.store(fos, StringDecryptor.decrypt(""));
            log.info(StringDecryptor.decrypt(""));
            fos.close();
            log.info(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        } finally {
            super.finalize();
        }
    }

    /**
     * A missing key yields a fixed default. split treats its argument as a regular expression.
     * DesktopOpener.findProgram tries the resulting parts in order.
     */
    public String[] getValues(String key) {
        return super.getProperty(key, StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""));
    }

    public SettingsStore() {

        // Published before the hook is registered, because the hook resolves
        // SettingsStore.instance only when the program exits.
        SettingsStore.instance = this;
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                try {
                    SettingsStore.instance.finalize();
                } catch (Throwable e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
            }
        });

        // Defaults are filled before the existence check, so a missing file still yields a
        // complete table.
        this.setDefaults();

        // With no file, only defaults are used. The shutdown hook creates the file later.
        if (!settingsFile.exists()) {
            return;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(settingsFile);
            load(fis);

            // Set after load, so these two keys always hold fixed values whatever the file
            // contains.
            this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            this.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } catch (java.io.IOException e) {
            log.error(StringDecryptor.decrypt(""), e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
            }
        }
    }

    static {
        // Runs when the class loads, before any constructor, so the path comes from
        // Launcher.getAppDataDir at that moment.
        log = LoggerFactory.getLogger(SettingsStore.class);
        settingsFile = new File(Launcher.getAppDataDir() + File.separator + StringDecryptor.decrypt(""));
    }
}
