package com.lorvoria.editlive.linux.registry;

import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToCreateRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToWriteRegistryException;
import com.lorvoria.editlive.util.RegistryUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The editor's settings on Linux and Solaris: a properties file, EditLiveForJava.ini, in the
 * settings folder the host program chose, else in the user's home folder. A file that cannot be
 * read leaves the registry unloaded: reads then find nothing and stores fail.
 */
public class Registry extends AbstractRegistry {

    private static final Log log = LogFactory.getLog(Registry.class);

    private static final String FILE_NAME = "EditLiveForJava.ini";

    private final File iniFile;
    private Properties properties = null;

    public Registry() {
        iniFile = RegistryUtils.getRegistryFile(FILE_NAME);
        if (iniFile == null) {
            log.error("No usable location for the registry file " + FILE_NAME);
            return;
        }
        Properties loaded = new Properties();
        if (iniFile.exists()) {
            try {
                InputStream in = new BufferedInputStream(new FileInputStream(iniFile));
                try {
                    loaded.load(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                log.error("Unable to read the registry file " + iniFile, e);
                return;
            }
        }
        properties = loaded;
    }

    public Properties loadRegistry() throws UnableToCreateRegistryException, UnableToReadRegistryException {
        if (properties == null) {
            throw new UnableToCreateRegistryException();
        }
        return properties;
    }

    public void storeRegistry() throws UnableToCreateRegistryException, UnableToWriteRegistryException {
        Properties toStore;
        try {
            toStore = loadRegistry();
        } catch (UnableToReadRegistryException e) {
            throw new UnableToWriteRegistryException();
        }
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(iniFile));
            try {
                toStore.store(out, "EditLive!");
            } finally {
                out.close();
            }
        } catch (Exception e) {
            log.error("Unable to write the registry file " + iniFile, e);
            throw new UnableToWriteRegistryException();
        }
    }
}
