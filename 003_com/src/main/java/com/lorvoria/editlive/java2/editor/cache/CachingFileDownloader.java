/*
 * Fetches a remote file, expected to be a zip, into the shared ContentCache on a worker thread, or
 * uses the file directly for local URLs, and reports the outcome to listeners. getDownloaderForURL
 * gives one downloader per URL string; startDownloading sets the downloading flag and hands this
 * object to a worker, whose run clears the flag, notifies listeners and wakes threads in
 * waitUntilDownloadComplete. The downloading flag and listener list are guarded by the object's
 * monitor, while localFile is written by the worker and read through synchronized getters. A file
 * counts as available only when no download is running and it opens as a zip.
 */
package com.lorvoria.editlive.java2.editor.cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.cache.CachedItem;
import com.lorvoria.cache.ContentCache;
import com.lorvoria.editlive.common.WeakRefValueMap;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.common.pool.WorkerThread;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class CachingFileDownloader implements Runnable {
    private static final Log log = LogFactory.getLog(CachingFileDownloader.class);

    /**
     * True from the moment startDownloading hands off a task until run's finally block resets it.
     */
    private boolean downloading;
    private URL url;
    File localFile;
    private List downloadListeners = new LinkedList();
    /**
     * Keyed by the URL's string form; access is synchronized on the map itself.
     */
    private static Map downloaders = new WeakRefValueMap();
    /**
     * Stays 0 when the response gives no content-length or one that does not parse.
     */
    private int contentLength;
    private BackgroundProgressMonitor progressMonitor;
    private String fileName;
    boolean localProtocol;

    public static CachingFileDownloader getDownloaderForURL(URL url) {
        synchronized(downloaders) {
            // Holding the map lock makes check-then-insert atomic, so two threads asking for the
            // same URL share one downloader.
            CachingFileDownloader downloader = (CachingFileDownloader)downloaders.get(url.toString());
            if (null != downloader) {
                return downloader;
            }
            CachingFileDownloader newDownloader = new CachingFileDownloader(url);
            downloaders.put(url.toString(), newDownloader);
            return newDownloader;
        }
    }

    CachingFileDownloader(URL url) {
        this.url = url;
        localProtocol = URLUtils.isLocalFileProtocol(url.getProtocol());
        // For local URLs localFile is fixed here and run never downloads.
        if (localProtocol) localFile = FileUtils.convertURLToFile(url.toString());
        progressMonitor = new BackgroundProgressMonitor();
        // The text after the last slash, used only in log messages; for a URL ending in lib/x.jar
        // this is x.jar, and with no slash the whole string is kept.
        fileName = getFileName(url) ;
    }

    public synchronized boolean isAvailable() {
        if (isDownloadingFlag())
            return false;
        return verifyZipFile(localFile);
    }

    public boolean isDownloading() {
        return isDownloadingFlag();
    }

    public synchronized void startDownloading(ThreadPool threadPool, boolean useNotModified) {
        // With useNotModified false and a valid file on disk, listeners hear of it at once on the
        // caller's thread and nothing is scheduled; with it true the check is skipped and a run is
        // scheduled unless one is already going.
        if(!useNotModified && isAvailable()) {
            log.debug("Using cached file for " + fileName);
            notifyListeners();
        }
        else if(!isDownloading()) {
            WorkerThread workerThread = obtainWorkerThread(threadPool);
            workerThread.setTask(this);
            // Setting the flag after the hand-off is still ordered correctly: this method holds
            // the monitor, so run's finally block cannot clear the flag until this call returns.
            downloading = true;
        }
    }

    private WorkerThread obtainWorkerThread(ThreadPool threadPool) {
        if (threadPool == null) {
            // Without a pool a fresh worker is started for this task only.
            WorkerThread workerThread = new WorkerThread(null);
            workerThread.start();
            return workerThread;
        }
        else {
            return threadPool.borrowObject();
        }
    }

    public boolean showProgressDialog(JComponent owner) {
        // Off the event thread no dialog is shown; the caller blocks until the download ends and
        // always gets true.
        if (!SwingUtilities.isEventDispatchThread()) {
            waitUntilDownloadComplete();
            return true;
        }
        if (isDownloadingFlag()) {
            progressMonitor.showDialog(owner, Languages.getString(1441), Languages.getString(1444));
            // The dialog result decides the return; when no download is running the result is true
            // whatever the state of the file.
            return progressMonitor.isDownloadComplete();
        }
        return true;
    }

    private synchronized boolean isDownloadingFlag() {
        return downloading;
    }

    private void disposeProgressMonitor() {
        if (progressMonitor != null) {
            progressMonitor.dispose();
        }
    }

    public synchronized File getLocalFile() {
        return localFile;
    }

    public synchronized void addDownloadListener(DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public void run() {
        try {
            if(!localProtocol)
                loadFromCacheOrDownload(ContentCache.getInstance(), new HttpManagerImpl(), url);
        }
        finally {
            synchronized(this) {
                // Cleared before notifying so listeners calling isAvailable see the finished
                // state; listeners run while this lock is held.
                downloading = false;
                notifyListeners();
            }
            // The progress monitor is disposed on the event thread because it is a Swing
            // component.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    disposeProgressMonitor();
                }
            });
            synchronized (this) {
                // Wakes any thread parked in waitUntilDownloadComplete so it rechecks the flag.
                this.notifyAll();
            }
        }
    }

    void loadFromCacheOrDownload(ContentCache contentCache, HttpManagerImpl connection, URL url) {
        CachedItem fromCache = contentCache.getFromCache(url);
        boolean isCached = fromCache != null;
        boolean isExpired = false;
        Date lastModifiedDate = null;

        if (isCached) {
            localFile = fromCache.getCacheFile();

            long lastModified = fromCache.getLastModified();
            // Expiry counts only when the entry has a positive last-modified time; an expired
            // entry with time 0 is used as cached without a refresh.
            isExpired = fromCache.isExpired() && lastModified > 0;

            if (isExpired) {
                lastModifiedDate = new Date(lastModified);
                if (log.isDebugEnabled()) {
                    log.debug("Cached object has expired, sending conditional get for " + url + " with date " + lastModifiedDate);
                }
            }
        }

        // A cache hit whose file is gone from disk is downloaded again.
        boolean cacheFileMissing = localFile == null || !localFile.exists();

        if (!isCached || isExpired || cacheFileMissing) {
            downloadFile(contentCache, connection, url, lastModifiedDate);
        }
        else {
            if (log.isDebugEnabled()) {
                log.debug("Using cached response for: " + url);
            }
        }
    }

    /**
     * Downloads the file
     * @param url - the fully qualified online url for the file
     */
    protected void downloadFile(ContentCache contentCache, HttpManager connection, URL url, Date date) {
        // A non-null date asks the server for a conditional response; a null stream means either
        // not modified or no usable response, told apart below.
        InputStream httpIn = connection.getInputStream(url, date);
        if(httpIn != null)        {
			String contentLengthString = connection.getResponseHeader("content-length");
            contentLength = 0;
            if (contentLengthString != null) {
                try {
                    contentLength = Integer.parseInt(contentLengthString);
                } catch (NumberFormatException e) {
                    log.debug("Progress bar will be inaccurate because an invalid content length specified.", e);
                }
            }
            // The length is handed to the progress monitor on the event thread, and the download
            // stream is wrapped by the monitor to report progress.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressMonitor.setContentLength(contentLength);
                }
            });
            InputStream inputStream = progressMonitor.startMonitoringStream(httpIn);

            try {
                log.debug("Beginning download for " + fileName);
                // On IOException the error is only logged and localFile keeps its earlier value.
                localFile = contentCache.addToCache(this.url, inputStream, connection.getCacheExpiryDate());
                log.debug("Download of " + fileName + " successful");
            }
            catch (IOException e){
                log.error("Failed to download " + fileName + ".", e);
            }
        }
        else if(connection.isNotModified()) {
            Date expiryDate = connection.getCacheExpiryDate();
            log.debug("Updated expiry date for " + fileName + ", in the cache, as the file was not modified. new expiry date is: " + expiryDate);
            CachedItem fromCache = contentCache.getFromCache(url);
            // A not-modified reply keeps the cached file and only moves its expiry date forward.
            contentCache.updateExpiryDate(fromCache, expiryDate);
        }
        else {
            log.debug("Did not download " + fileName +", cache up to date or unable to connect");
        }
    }

    private String getFileName(URL url) {
        String sJarLoc = url.toString();
        return new String(sJarLoc.substring(sJarLoc.lastIndexOf("/") + 1, sJarLoc.length()));
    }

    public static boolean verifyZipFile(File checkMe) {
        log.debug("Checking file: "+checkMe);
        // A null or missing file is reported as invalid without opening it.
        if(checkMe!=null && checkMe.exists()) {
            try {
                // Opening and closing the file as a zip is the whole check; any exception from it
                // makes the file count as invalid.
                ZipFile zFile = new ZipFile(checkMe);
                zFile.close();
                log.debug("Zip file is valid");
                return true;
            }
            catch(Exception e) {
                log.debug("Invalid zip file detected", e);
                return false;
            }
        }
        log.debug("File does not exist");
        return false;
    }

    /**
     * Both callers hold this object's monitor; each listener is passed the current isAvailable
     * result, and listeners stay registered, so a later notification reaches all of them again.
     */
    private void notifyListeners() {
        Iterator i = downloadListeners.iterator();

        while(i.hasNext())
        {
            ((DownloadListener)i.next()).downloadComplete(this, isAvailable());
        }
    }

    public synchronized void waitUntilDownloadComplete() {
        while(isDownloading()) {
            try {
                // wait releases the monitor so the worker can enter its synchronized blocks; an
                // interrupt is logged and the loop keeps waiting until the flag is clear.
                wait();
            }
            catch (InterruptedException e) {
                log.debug("Class loader notified by downloader.");
            }
        }
    }

    /**
     * Implemented by callers of addDownloadListener and called once per notification with the
     * downloader and whether its file is usable.
     */
    public interface DownloadListener {
        public void downloadComplete(CachingFileDownloader downloader, boolean isAvailable);
    }

}
