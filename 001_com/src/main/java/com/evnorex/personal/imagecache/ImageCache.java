package com.evnorex.personal.imagecache;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Cache of images keyed by path and size limits.
 *
 *  A timer periodically releases images that have been idle for too long.
 */
public final class ImageCache
{
    /** Cache for page image files */
    protected HashMap entries;

    /** Pixel count above which an image may be released once the grace time has passed */
    protected int cacheSize;

    /** Max number of milliseconds allowed to hang around in cache before removal */
    protected int idleTimeout;

    /** Time before an image larger than cacheSize can be released */
    protected int graceTime;

    private final boolean enabled = true;

    protected Task queue;

    final static Logger logger = LoggerFactory.getLogger(ImageCache.class);

    protected PageListener listener = null;

    private final long gcInterval = 60000;
    private long lastGc = 0;

    protected ActionListener timerListener;

    String cacheKey(String path,int width,int height,int scale,boolean keepMemory)
    {
        return new StringBuilder(String.valueOf(keepMemory)).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).append(StringDecryptor.decryptXorString("")).append(scale).toString();
    }

    private void purgeExpired() {
        long now = System.currentTimeMillis();
        Iterator engine = this.entries.values().iterator();

        int expiredImages = 0;
        int loadedImages = 0;
        int totalImages = 0;
        int removedImages = 0;
        int loadedPixels = 0;
        CachedImage e;

        LinkedList purged = new LinkedList();

        while(engine.hasNext()) {

            totalImages++;

            e = (CachedImage)engine.next();

            // Images that are still loading count as used
            if(!e.finished && e.registered) e.lastAccess = now;

            if((now-e.lastAccess) > idleTimeout || (e.pixelCount > cacheSize && (now-e.lastAccess) > graceTime)) {
                expiredImages++;
                // This image timed out & it will be removed from the cache
                if(!e.evicted) {
                    e.release();
                    purged.add(keyOf(e));
                    removedImages++;
                }
            } else if(e.image != null) {
                loadedImages++;
                loadedPixels += e.pixelCount;
            }
        }
        engine = purged.iterator();
        while(engine.hasNext()) {
            entries.remove(engine.next());
        }

        // Perform GC periodically
        if((now-lastGc) > gcInterval) {
            System.gc();
            lastGc = now;
        }
    }

    public void removeByPath(String path,boolean completely)
    {
        Iterator e = this.entries.values().iterator();
        while(e.hasNext()) {
            CachedImage entry = (CachedImage)e.next();
            if(entry.path != null && entry.path.equals(path)) e.remove();
        }
    }

    private void logMemory()
    {
        Runtime rt = Runtime.getRuntime();
        long m;

        m = rt.totalMemory()-rt.freeMemory();
        m = 10*m;
        m = m/1048576;

        long n;
        n = 10*rt.freeMemory();
        n = n/1048576;

        logger.info(new StringBuilder(String.valueOf(m/10.0f)).append(StringDecryptor.decryptXorString("")).append(n/10.0f).append(StringDecryptor.decryptXorString("")).toString());
    }

    /**
     * Looks up an image in cache by path & scale; if the path is in the cache but
     * no image is present, removes the cached entry.
     */
    public void removeIfUnloaded(String path,int width,int height,int scale)
    {
        String key = cacheKey(path,width,height,scale,false);
        CachedImage e = (CachedImage)entries.get(key);
        if(e != null && (e.image == null)) entries.remove(key);
    }

    /**
     * Looks up an image by path and size limits, creating it if it is not cached yet
     *
     * @param path the path of the image to be loaded/created; null path means there is no image
     * @param flushable defines whether the image itself may be flushed from memory
     */
    public CachedImage getOrCreate(Object source,String path,int width,int height,int proportion,
                                   boolean flushable,boolean keepInMemory,boolean preload)
    {
        String key = cacheKey(path,width,height,proportion,keepInMemory);
        CachedImage e = (CachedImage)entries.get(key);
        if(e != null) return e;

        if(keepInMemory) releaseRetained();

        e = new CachedImage(queue,source,path,listener,width,height,proportion,flushable,keepInMemory,preload);
        entries.put(key,e);
        return e;
    }

    /**
     * Looks up an image by file and size limits, creating it if it is not cached yet
     *
     * @param imageFile the file of the image to be loaded/created; null file means there is no image
     * @param flush defines whether the image itself may be flushed from memory
     */
    public CachedImage getOrCreateFromFile(Object source,File imageFile,int width,int height,
            int proportion,boolean flush,boolean keepInMemory,boolean preload)
    {
        String path = null;
        if(imageFile != null) path = imageFile.getAbsolutePath();

        String key = cacheKey(path,width,height,proportion,keepInMemory);
        CachedImage e = (CachedImage)entries.get(key);
        if(e != null) return e;

        if(keepInMemory) releaseRetained();

        e = new CachedImage(queue,source,imageFile,listener,width,height,proportion,flush,keepInMemory,preload);

        entries.put(key,e);
        return e;
    }

    String keyOf(CachedImage e)
    {
        return cacheKey(e.path,e.maxWidth,e.maxHeight,e.maxPixels,e.keepInMemory);
    }

    public void registerLoader(ImageLoader loader)
    {
        this.queue.setLoader(loader);
    }

    // Releases memory occupied by all cached images that are flagged as to-be-kept-in-RAM
    private void releaseRetained()
    {
        logger.info(StringDecryptor.decryptXorString(""));
        Iterator engine = entries.values().iterator();
        while(engine.hasNext()) {
            CachedImage e = (CachedImage)engine.next();
            if(e.keepInMemory && !e.evicted) e.release();
        }
    }

    public ImageCache(Component top,String rootDir,boolean pageAgnostic,int prefetchCount,
                      PageListener listener,int maxPixels, int timeout,int slack)
    {
        queue = new Task(top,rootDir,pageAgnostic,prefetchCount,maxPixels);        
        this.listener = listener;

        entries = new HashMap();

        this.cacheSize = maxPixels;
        this.graceTime = slack;
        this.idleTimeout = timeout;

        // Once a 1/4th of idle timeout run out, purge all inactive
        // images that exceed the timeout
        int purgeInterval = timeout/4;

        timerListener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    purgeExpired();
                } catch(Exception ex) {
                    logger.error(StringDecryptor.decryptXorString(""),ex);
                }
            }
        };

        Timer timer = new Timer(purgeInterval,timerListener);
        timer.start();
    }

    public void releasePath(String imagePath)
    {
        Iterator engine = entries.values().iterator();
        while(engine.hasNext()) {
            CachedImage e = (CachedImage)engine.next();
            if(!e.evicted && e.path != null && e.path.equals(imagePath)) {
                e.release();
            }
        }
    }

    public void clear()
    {
        Iterator engine = entries.values().iterator();
        while(engine.hasNext()) {
            CachedImage e = (CachedImage)engine.next();
            if(!e.evicted) e.release();
        }
        entries.clear();
    }
}
