package com.lorvoria.editlive.osx.registry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToCreateRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToWriteRegistryException;
import com.lorvoria.editlive.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Registry abstracts the underlying resource in which registry
 * information is stored.
 */
public class Registry extends AbstractRegistry {

  public static final Log log = LogFactory.getLog(Registry.class);

  /**
   * Null means the ini file could not be resolved or loaded. In that case loadRegistry throws, and
   * storeRegistry fails.
   */
  private Properties properties = null;

  /**
   * Constructor for Registry
   */
  public Registry() {
    // Construction never throws. A missing, unreadable or unloadable ini file leaves properties
    // null.
    Properties newProperties = null;

    try {
      File iniFile = resolveIniFile();
      if (!iniFile.canRead()) {
        // The registry file is not readable
        log.error("An error occurred while trying to read from the registry. Unable to read registry file: " + iniFile);
        throw new UnableToCreateRegistryException();
      }

      newProperties = new Properties();
      try {
        // Properties.load(InputStream) reads the file as ISO 8859-1 text.
        FileInputStream registryIn = new FileInputStream(iniFile);
        try {
          newProperties.load(new BufferedInputStream(registryIn));
        }
        finally {
          registryIn.close();
        }
      }
      catch (Exception exp) {
        throw new UnableToReadRegistryException();
      }

      // The field is assigned only after a complete load, so a partly loaded set is never kept.
      properties = newProperties;
    }
    catch (UnableToCreateRegistryException exp) {
      // Just continue with a null properties.
      properties = null;
    }
    catch (UnableToReadRegistryException exp) {
      // Just continue with a null properties.
      properties = null;
    }
  }

  private File resolveIniFile() throws UnableToCreateRegistryException, UnableToReadRegistryException {
    // A preconfigured location is returned as it is, with a different file name, EditLiveJava.ini.
    // It gets no existence check, no creation and no chmod.
    File preconfiguredDir = FileUtils.getPreconfiguredLocation();
    if (preconfiguredDir != null) {
      File destDir = preconfiguredDir;

      // Use EditLiveJava.ini in the preconfigured location.
      File iniFile = new File(destDir, "EditLiveJava.ini");
      return iniFile;
    }


    // The shared file sits in a "Shared" folder next to the home folder. For example, a home of
    // /Users/name gives /Users/Shared/EditLiveForJava.ini.
    String strPlistDir = new String(System.getProperty("user.home"));
    String strDirectory = new String(strPlistDir);
    int index = strPlistDir.lastIndexOf('/');
    strDirectory = new String(strPlistDir.substring(0, index));
    File registryDirectory = new File(strDirectory + "/Shared");
    File iniFile = new File(strDirectory + "/Shared" + "/EditLiveForJava.ini");

    // Check to see if the containing directory is writable
    if (!registryDirectory.canWrite()) {
      // If the Shared folder cannot be written to then attempt to write the registry file to the user Home folder
      registryDirectory = new File(strPlistDir);
      if (!registryDirectory.canWrite()) {
        // Cannot write to the alternative directory either
        log.error("An error occurred while trying to create a new registry. Directory: " + registryDirectory + " is not writable.");
        throw new UnableToCreateRegistryException();
      }
      else {
        // Overwrite the iniFile reference with the new location
        iniFile = new File(strPlistDir + "/EditLiveForJava.ini");
      }
    }

    if (!iniFile.exists()) {
      // If the file does not exist
      try {
        // createNewFile returns false when the file already exists. That result is ignored,
        // because the file is then present either way.
        iniFile.createNewFile();
      }
      catch (Exception exp) {
        log.error("An error occurred while trying to create a new registry.", exp);
        throw new UnableToCreateRegistryException();        
      }
    }

    Process shell = null;
    InputStream shErr = null;
    InputStream shIn = null;
    try {
      // Give everyone read and write permission on the ini file
      shell = Runtime.getRuntime().exec(new String[] {"chmod","ugo+rw", iniFile.getCanonicalPath()});
      shErr = shell.getErrorStream();
      shIn = shell.getInputStream();
      if (shIn != null) {
        try {
          int count = shIn.read();
          while (count != -1) {
            count = shIn.read();
          }
        }
        catch (IOException exp) {
          // ignore error not important
        }
        finally {
          try {
            shIn.close();
          }
          catch (IOException exp) {
            log.trace("Unable to close shell stream", exp);
          }
        }
      }
      if (shErr != null) {
        try {
          int count = shErr.read();
          // Error output is collected one byte at a time as chars. Any non-blank text is logged
          // but not thrown.
          String strError = "";
          while (count != -1) {
            strError = strError + (char)count;
            count = shErr.read();
          }
          if (!strError.trim().equals("")) {
            log.error("Changing of ini file permissions to global read may have failed for the following reason: " + strError);
          }
        }
        catch (IOException exp) {
          log.error("Failed to read error stream for changing registry permission.");
        }
        finally {
          try {
            shErr.close();
          }
          catch (IOException exp) {
            log.trace("Unable to close shell stream", exp);
          }
        }
      }
    }
    catch (Exception ex) {
      // If chmod cannot be run, resolving fails with UnableToReadRegistryException, and the
      // constructor then leaves properties null.
      log.error("Failed to change permissions on registry file on creation.", ex);
      throw new UnableToReadRegistryException();
    }
    return iniFile;
  }

  /**
   * Stores the properties object in the registry properties file.
   * @throws UnableToCreateRegistryException If unable to create the registry file or load properties.
   * @throws UnableToWriteRegistryException If unable to write registry file.
   */
  public void storeRegistry()
  throws UnableToCreateRegistryException, UnableToWriteRegistryException {
    // This repeats resolveIniFile's fallback path rules without the preconfigured location check.
    // With a preconfigured location, the write still goes to the shared or home file.
    String strPlistDir = new String(System.getProperty("user.home"));
    String strDirectory = new String(strPlistDir);
    int index = strPlistDir.lastIndexOf('/');
    strDirectory = new String(strPlistDir.substring(0, index));
    File registryDirectory = new File(strDirectory + "/Shared");
    File iniFile = new File(strDirectory + "/Shared" + "/EditLiveForJava.ini");

    // Check to see if the containing directory is writable
    if (!registryDirectory.canWrite()) {
      // If the Shared folder cannot be written to then attempt to write the registry file to the user Home folder
      registryDirectory = new File(strPlistDir);
      if (!registryDirectory.canWrite()) {
        // Cannot write to the alternative directory either
        log.error("An error occurred while trying to create a new registry. Unable to write to directory: " + registryDirectory);
        throw new UnableToCreateRegistryException();
      }
      else {
        // Overwrite the iniFile reference with the new location
        iniFile = new File(strPlistDir + "/EditLiveForJava.ini");
      }
    }

    if (!iniFile.exists()) {
      // If the file does not exist
      try {
        iniFile.createNewFile();
      }
      catch (Exception exp) {
        log.error("An error occurred while trying to create a new registry.", exp);
        throw new UnableToCreateRegistryException();        
      }
    }

    try {
      // Writes the properties loaded at construction and replaces the file's content. If they were
      // null, loadRegistry throws, and that surfaces as UnableToWriteRegistryException.
      Properties toStore = loadRegistry();
      BufferedOutputStream registryOut = new BufferedOutputStream(new FileOutputStream(iniFile));
      try {
        toStore.store(registryOut, "EditLive!");
      }
      finally {
        registryOut.close();
      }
    }
    catch (Exception exp) {
      throw new UnableToWriteRegistryException();
    }
  }

  /**
   * Load Registry gets registry entries as a Properties.
   * @return A Properties object for use in getting named registry entry values.
   * @throws UnableToCreateRegistryException If the registry file could not be created or loaded.
   * @throws UnableToReadRegistryException If unable to read and load the registry file.
   */
  public Properties loadRegistry()
  throws UnableToCreateRegistryException, UnableToReadRegistryException {

    // The same Properties instance is returned on every call, so changes callers make to it are
    // what storeRegistry writes.
    if (properties == null) {
      throw new UnableToCreateRegistryException();
    }

    return properties;

  }
}
