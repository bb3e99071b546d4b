/*
 * Manages a folder of stored items and a DocumentImporter that imports, finds and removes them by
 * key. open builds the store: it creates the folder under the DocumentFacade's current value and
 * points the importer's setting at the folder's path. count and clear work directly on the
 * folder's files whose names end in a fixed suffix. getFile, remove and openReader go through the
 * importer and return null or false when open could not attach it.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.text.DbProvider;
import com.evnorex.files.DocumentImporter;
import com.evnorex.files.FileClassifier;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import unnamed.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ItemStore {

  public static final String extension;
  protected File directory = null;
  protected DocumentImporter cache = null;

  public static final String defaultValue = StringDecryptor.decryptXorString("");

  static final Logger logger;

  static {
    extension = StringDecryptor.decryptXorString("");
    logger = LoggerFactory.getLogger(ItemStore.class);
  }

  public boolean remove(String key) throws Exception {

    // Returns false when there is no importer, no file for the key, or the file no longer exists;
    // a file that exists but cannot be deleted raises an Exception naming its path.
    if (cache != null) {

      File source = cache.findFile(key);

      if (source != null) {

        if (source.exists()) {
          if (source.delete()) {
            return true;
          }

          throw new Exception(
              new StringBuilder().append(StringDecryptor.decryptXorString("")).append(source.getAbsolutePath()).toString());
        }
      }
    }

    return false;
  }

  public int count() {

    int i = 0;

    if (directory != null && directory.exists() && directory.isDirectory()) {
      File[] files = directory.listFiles();
      if (files != null) {
        for (int j = 0; j < files.length; j++) {
          File f = files[j];
          // Subdirectories are skipped even when their names match, and listFiles does not
          // descend, so nested files are never counted.
          if (!f.isDirectory()) {
            if (f.getName().endsWith(StringDecryptor.decryptXorString(""))) {
              i++;
            }
          }
        }
      }

    }

    return i;

  }

  public int clear() {

    int i = 0;

    if (directory != null && directory.exists() && directory.isDirectory()) {
      File[] files = directory.listFiles();
      if (files != null) {
        for (int j = 0; j < files.length; j++) {
          File f = files[j];
          if (!f.isDirectory()) {
            if (f.getName().endsWith(StringDecryptor.decryptXorString(""))) {
              // Only successful deletions are counted, so the result can be lower than count()
              // when some deletions fail.
              if (f.delete()) {
                i++;
              }
            }
          }
        }
      }

    }

    return i;

  }

  protected ItemStore() {

  }

  public File getFile(String name) {
    if (cache != null) {
      File source = cache.findFile(name);
      // The importer's file is returned only if it exists on disk; otherwise the result is null.
      if (source != null && source.exists()) {
        return source;
      }
    }

    return null;
  }

  /**
   * Imports source under key and opens a reader on the imported copy. Each failure path logs its
   * reason and returns null rather than throwing, but exceptions from importing or opening the
   * stream do propagate.
   */
  public Reader openReader(File source, String key) throws Exception {

    Reader reader = null;

    if (cache != null) {

      if (source != null) {

        if (source.exists()) {

          if (!source.isDirectory()) {

            // the configured limit is given in megabytes
            if (source.length() <= Launcher.getMainFrame().appSettings.maxFileSizeMb * 1024
                * 1024) {

              // Only files the registry does not accept are imported; an accepted file returns
              // null without any log entry.
              boolean accepted = FileTypeRegistry.getDefaultInstance(true).accepts(source);

              if (!accepted) {

                cache.importFileAs(source, key);

                File target = cache.findFile(key);
                if (target != null) {

                  // The encoding is detected on the original source, not on the imported copy, and
                  // a fixed fallback is used when detection returns null.
                  String enc = FileClassifier.detectEncoding(source);

                  if (enc == null) {
                    enc = StringDecryptor.decryptXorString("");
                  }

                  reader = new InputStreamReader(new FileInputStream(target), enc);

                } else {
                  logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
                      source.getAbsolutePath()).toString());
                }
              }

            } else {
              logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(source.getAbsolutePath()).append(
                  StringDecryptor.decryptXorString("")).append(source.length()).append(StringDecryptor.decryptXorString(""))
                  .toString());
            }
          }
        } else {
          logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(source.getAbsolutePath()).toString());
        }
      } else {
        logger.error(StringDecryptor.decryptXorString(""));
      }
    } else {
      logger.error(StringDecryptor.decryptXorString(""));
    }

    return reader;
  }

  public static ItemStore open(DbProvider dbProvider) {

    ItemStore result = new ItemStore();

    DocumentFacade facade = DocumentFacade.getInstance(dbProvider);

    // The folder is a fixed-name child of the facade's current value.
    File directory = new File(
        new StringBuilder().append(facade.getCurrentValue()).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

    if (!directory.exists()) {
      // mkdir creates only the last level, so a missing parent leaves directory unset, and count
      // and clear then return 0.
      directory.mkdir();
    }

    if (directory.exists() && directory.isDirectory()) {
      result.directory = directory;
    }

    DocumentImporter check = FileTypeRegistry.getDefaultInstance(true).getWatcher();

    if (check != null) {
      try {
        // If the folder could not be made, result.directory is null and getPath throws; the catch
        // then leaves cache null, so every key-based method fails softly.
        check.setSetting(StringDecryptor.decryptXorString(""), result.directory.getPath());

        result.cache = check;
      } catch (Exception e) {
        logger.error(StringDecryptor.decryptXorString(""), e);
      }
    }

    return result;
  }

}
