/*
 * Keeps launcher settings as Properties, loaded from a file under Launcher.getRootDir() and
 * written back at shutdown. The constructor records itself in the static instance and registers a
 * shutdown hook that calls finalize on that instance. It then fills in defaults, and if the file
 * exists it loads the file over them and overrides two keys. getValues splits a stored value into
 * the candidate list that ProgramOpener uses.
 */
package com.evnorex.personal.launch;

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
    private static final String defaultValue = StringDecryptor.decryptXorString("");
    
    private static final File settingsFile = new File(Launcher.getRootDir() +
                       File.separator + StringDecryptor.decryptXorString(""));
    
    /**
     * Each constructor call sets this, so it points at the newest store. Every registered shutdown
     * hook writes through this field.
     */
    public static SettingsStore instance;
    
    static final Logger log = LoggerFactory.getLogger(SettingsStore.class);
    
    static final String defaultKey = StringDecryptor.decryptXorString("");
    
    public String[] getValues(String key)
    {
        // A missing key yields the split of a fixed default rather than null; String.split also
        // drops trailing empty pieces.
        String list = getProperty(key, StringDecryptor.decryptXorString(""));
        
        return list.split(StringDecryptor.decryptXorString(""));
    }

    @Override
    public void finalize() throws Throwable 
    {
        try {
            log.info(StringDecryptor.decryptXorString(""));

            // The file is opened in append mode, so each save adds a new block after the old
            // content. On the next load, later entries for a key replace earlier ones.
            OutputStream fo = new FileOutputStream(settingsFile, true);

            log.info(StringDecryptor.decryptXorString(""));

            store(fo, StringDecryptor.decryptXorString(""));
            
            log.info(StringDecryptor.decryptXorString(""));

            fo.close();
            
            log.info(StringDecryptor.decryptXorString(""));
        } 
        catch (Exception e) {
            // Any write failure is only logged; super.finalize still runs in the finally block.
            log.error(StringDecryptor.decryptXorString(""), e);
        } finally {   
            super.finalize();
        }
    }

    /**
     * Called before loading, so values read from the file replace these defaults.
     */
    private void applyDefaults()
    {        
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    }

    public SettingsStore() 
    {
        super();
        instance = this;

        // The hook calls finalize directly, and anything it throws is logged rather than
        // propagated.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run()
            {
                try {
                    instance.finalize();
                } catch (Throwable exception) { 
                    log.error(StringDecryptor.decryptXorString(""), exception); 
                }
            }
        });

        applyDefaults();

        // Without a file the store keeps only the defaults until shutdown writes one.
        if (!settingsFile.exists()) {
            return;
        }

        FileInputStream fis = null;

        try {
            fis = new FileInputStream(settingsFile);
            
            load(fis);

            // Set after load, so these two keys take fixed values whatever the file contains.
            setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        } 
        catch (IOException e) {
            // A read error is only logged, leaving the defaults plus whatever load had already
            // read.
            log.error(StringDecryptor.decryptXorString(""), e);
        } finally {
            // Closing runs in finally, so the stream is released after a failed load too.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    log.error(StringDecryptor.decryptXorString(""), e);
                }
            }
        }
    }
}
