/*
 * Queues CachedImage loads and runs them through an ImageLoader on the Swing event thread, with
 * activeCount kept under maxConcurrent. enqueue adds a request, putting flushable images at the
 * front, then calls scheduleProcessing. That method runs processQueue directly on the event thread
 * or hands it there through invokeLater. A one-second Swing Timer also calls it, so queued work
 * and stall checks go on without new requests. Each started load takes a slot in activeCount that
 * onTaskFinished gives back, and if the slots stay full longer than stallTimeoutMs, processQueue
 * frees one itself.
 */
package com.evnorex.personal.imagecache;

import static unnamed.StringCipher.decryptXorString;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Task
{
    private final int defaultWaitMillis = 2500;
    int activeCount=0;
    CachedImage current = null;
    static final Logger log = LoggerFactory.getLogger(Task.class); 
    LinkedList<CachedImage> pending = new LinkedList<CachedImage>();
    Component owner;
    int maxConcurrent=1;
    int prefetchCount;
    ImageLoader loader;
    long stallTimeoutMs = 10000;
    long lastLoadTime=0;//time the most recent load was started
    Image loadingImage = null;

    /**
     * number of milliseconds to wait for an image that is being loaded to become available.
     */
    public int getWaitTime()
    {
        return 2500;
    }
    
    /**
     * Starts at most one load per call even when several slots are free. Further loads wait for
     * the next enqueue, finish callback or timer tick.
     */
    private void processQueue()
    {
        if(!SwingUtilities.isEventDispatchThread())
        {
            log.error(decryptXorString(""), new Exception(decryptXorString("")));
            return;
        }
        if(pending.isEmpty())
        {
            return;
        }
        if(activeCount<maxConcurrent)
        {
            current = pending.removeFirst();
            current.registered = false;
            current.pending=true;
            loader.loadImage(current.path, current, current.initialized, current.preload);
            current.setReleased(loader.canLoad(current.path));
            if(current.image!=null)
            {
                // Asking for the width here makes the image start preparing on this thread before
                // any component paints it.
                current.image.getWidth(current);//force rendering in this thread - otherwise the component forces this action in order to draw the image and freezes the gui
            }
            lastLoadTime = System.currentTimeMillis();
            activeCount++;
        }
        else
        {
            long now = System.currentTimeMillis();
            // With the default 10000 ms, a load started at time t that never reports back counts
            // as stalled on the first tick after t+10000 while all slots are busy.
            if(activeCount>0&&now-lastLoadTime>stallTimeoutMs)
            {
                log.error(decryptXorString(""));
                log.error(new StringBuilder(decryptXorString("")).append(stallTimeoutMs).append(decryptXorString("")).append(current.path).toString());
                log.error(decryptXorString(""));
                lastLoadTime = now;
                // Releases the slot through the normal finish path, which also triggers another
                // pass so the next queued image can start.
                onTaskFinished(null);//release the stalled slot
            }
        }
    }

    /**
     * Gives back one slot, sets lastLoadTime to 0 and reprocesses so a queued image can take the
     * freed slot. The image argument is not read.
     */
    void onTaskFinished(CachedImage image)
    {
        lastLoadTime = 0;
        activeCount--;
        scheduleProcessing();
    }
    
    Task(Component owner, String loadingImagePath, boolean loadSynchronous, int maxConcurrent, int prefetchCount)
    {
        if(maxConcurrent>1)
        {
            log.warn(decryptXorString(""));            
        }
        this.owner = owner;
        loader = new ImageLoader();
        // The shared loading image is fetched once at construction, with no CachedImage to notify
        // and no preload.
        loadingImage = loader.loadImage(loadingImagePath, null, loadSynchronous, false);
        this.maxConcurrent = maxConcurrent;
        this.prefetchCount = prefetchCount;
        ActionListener listener = new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    scheduleProcessing();
                }
                catch(Exception e1)
                {
                    log.error(decryptXorString(""), e1);
                }

            }
        };
        // Runs on the event thread every second. No reference to the timer is kept, so nothing in
        // this class stops it.
        new Timer(1000, listener).start();
    }
    public void setLoader(ImageLoader loader)
    {
        this.loader = loader;
    }
    
    private void scheduleProcessing()
    {
        if(SwingUtilities.isEventDispatchThread())
        {
            processQueue();
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    processQueue();
                }
            });
        }
    }
    public void enqueue(CachedImage image)
    {
        // A null or empty path never reaches the queue: the image is cleared and nothing is
        // scheduled.
        if(image.path==null||image.path.length()==0)
        {
            image.image = null;
            return;
        }
        // Flushable images go to the head of the queue, so the next processQueue call takes them
        // before earlier normal requests.
        if(image.flushable)
        {
            ((LinkedList) pending).addFirst(image);
        }
        else
        {
            ((LinkedList) pending).add(image);
        }
        scheduleProcessing();
    }
}
