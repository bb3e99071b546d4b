/*
 * Keeps a per-target cache directory and a store from CacheFactory bound to it, copying files into
 * the store under a string key and reading them back. create must build each instance: it makes
 * the directory under the facade's summary path, then points a store property at that directory.
 * dir and store are the state every other method reads. openReader copies a file in and opens the
 * stored copy, getFile and remove look copies up by key, and count and clear scan the directory
 * itself.
 */
package com.evnorex.personal.cache2;

import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileTypeDetector;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.common.text.SyncTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class FileCache {
	static final Logger log = LoggerFactory.getLogger(FileCache.class);
    public static final String DECODED_NAME = StringDecryptor.decrypt("");
    public static final String DECODED_VALUE = StringDecryptor.decrypt("");
    /**
     * Set only by create, and left null when the directory could not be made or is not a
     * directory.
     */
    protected File dir = null;
    /**
     * Set only after the property pointing it at dir was set without an exception, so a non-null
     * store implies a non-null dir.
     */
    protected com.evnorex.exec.FileCache store = null;
    
    /**
     * Counts only successful deletes, so a matching file that cannot be removed stays on disk and
     * is left out of the result.
     */
    public int clear() {
        int n = 0;
        if (this.dir != null && this.dir.exists() && this.dir.isDirectory()) {
            final File[] listFiles = this.dir.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; ++i) {
                    final File file = listFiles[i];
                    if (!file.isDirectory() && file.getName().endsWith(StringDecryptor.decrypt("")) && file.delete()) {
                        ++n;
                    }
                }
            }
        }
        return n;
    }
    
    /**
     * A key whose stored file no longer exists on disk gives null, just like an unknown key or a
     * missing store.
     */
    public File getFile(final String s) {
        File findFile = null;
        if (this.store != null) {
            findFile = this.store.findFile(s);
            if (findFile != null && !findFile.exists()) {
                findFile = null;
            }
        }
        return findFile;
    }
    
    protected FileCache() {
    }
    
    /**
     * Uses the same name-suffix test as clear, so after a clear with no failed deletes this
     * returns 0.
     */
    public int count() {
        int n = 0;
        if (this.dir != null && this.dir.exists() && this.dir.isDirectory()) {
            final File[] listFiles = this.dir.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; ++i) {
                    final File file = listFiles[i];
                    if (!file.isDirectory() && file.getName().endsWith(StringDecryptor.decrypt(""))) {
                        ++n;
                    }
                }
            }
        }
        return n;
    }
    
    public static FileCache create(final SyncTarget syncTarget) {
        final FileCache fileCache = new FileCache();
        final PersonalFacade of = PersonalFacade.of(syncTarget);
        final File file = new File(of.getSummary() + File.separator + StringDecryptor.decrypt(""));
        if (!file.exists()) {
            file.mkdir();
        }
        if (file.exists() && file.isDirectory()) {
            fileCache.dir = file;
        }
        final com.evnorex.exec.FileCache cache = CacheFactory.get(true).getFileCache();
        if (cache != null) {
            try {
        		// If the directory was not set, dir is null, getPath throws, the error is logged
        		// below and store stays null.
        		cache.setProperty(StringDecryptor.decrypt(""), fileCache.dir.getPath());
        		fileCache.store = cache;;
            }
            catch (Exception err) {
        		log.error(StringDecryptor.decrypt(""), err);
            }
        }
        return fileCache;
    }
    
    /**
     * Gives null after logging for no store, a null or missing file, an oversize file or a failed
     * lookup; a directory or excluded file gives null without a log. The caller must close the
     * returned reader.
     */
    public Reader openReader(final File file, final String s) throws Exception {
        InputStreamReader inputStreamReader = null;
        if (this.store != null) {
            if (file != null) {
                if (file.exists()) {
                    if (!file.isDirectory()) {
                        final long length = file.length();
                        Launcher.getMainWindow();
                        // the size limit setting is given in megabytes
                        if (length <= MainFrame.settings.maxFileSizeMb * 1024 * 1024) {
                            if (!CacheFactory.get(true).isExcluded(file)) {
                                this.store.store(file, s);
                                // The reader is opened on the copy found by key, not on the source
                                // file.
                                final File file2 = this.store.findFile(s);
                                if (file2 != null) {
                                    // Detected from the source file but applied to the stored
                                    // copy, with a fixed fallback when detection gives null.
                                    String detectEncoding = FileTypeDetector.detectEncoding(file);
                                    if (detectEncoding == null) {
                                        detectEncoding = StringDecryptor.decrypt("");
                                    }
                                    inputStreamReader = new InputStreamReader(new FileInputStream(file2), detectEncoding);
                                }
                                else {
                                    FileCache.log.error(new StringBuilder(StringDecryptor.decrypt("")).append(file.getAbsolutePath()).toString());
                                }
                            }
                        }
                        else {
                            FileCache.log.error(new StringBuilder(StringDecryptor.decrypt("")).append(file.getAbsolutePath()).append(StringDecryptor.decrypt("")).append(file.length()).append(StringDecryptor.decrypt("")).toString());
                        }
                    }
                }
                else {
                    FileCache.log.error(new StringBuilder(StringDecryptor.decrypt("")).append(file.getAbsolutePath()).toString());
                }
            }
            else {
                FileCache.log.error(StringDecryptor.decrypt(""));
            }
        }
        else {
            FileCache.log.error(StringDecryptor.decrypt(""));
        }
        return inputStreamReader;
    }
    
    /**
     * Gives false with no store or no existing file for the key, but throws when the file exists
     * and cannot be deleted.
     */
    public boolean remove(final String s) throws Exception {
        if (this.store != null) {
            final File file = this.store.findFile(s);
            if (file != null && file.exists()) {
                if (file.delete()) {
                    return true;
                }
                throw new Exception(new StringBuilder(StringDecryptor.decrypt("")).append(file.getAbsolutePath()).toString());
            }
        }
        return false;
    }
}
