/*
 * Runs a worker thread that takes the latest cell list delivered to handle2 with code 201 and
 * waits until that list has been left alone for 50 ms. It then drops cells that have no mapTool or
 * are of type 2 or 3. For each remaining cell, it asks the PageLoader for whichever of the
 * session's three flags the cell's item key lacks, waits for that request to finish, and pauses 20
 * ms before the next cell. Codes 120 and 351 stop the loop. The pending list is the state shared
 * with callers and is guarded by its own lock.
 */
package com.evnorex.c.ui;

import com.evnorex.client.ui.Cell;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.PageLoader;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.layout.ViewList;

import java.util.ArrayList;

public final class EventPumpThread extends Thread implements EventSink
{

    /**
     * Session queried for per-item flags; it also supplies the loader's model and current page.
     */
    ClientSession checker;
    MapController model;
    final int sleepStep = 50;
    final int pollInterval = 10;
    final int tickInterval = 50;
    final int flushDelay = 20;
    boolean stopped;
    long lastUpdate;
    /**
     * Created and started in the constructor, so the loader runs before this thread is started.
     */
    PageLoader controller;
    /**
     * Raw list of Cell objects written by handle2 and drained by run; every access locks on the
     * list itself.
     */
    ArrayList pending;

    public EventPumpThread(ClientSession session, MapController mapController)
    {
        stopped = false;
        lastUpdate = 0L;
        pending = new ArrayList();
        checker = session;
        model = mapController;
        controller = new PageLoader(session, session.getModel(), session.getCurrentPage());
        controller.start();
        // Starting the debounce clock here makes the first pass wait at least 50 ms after
        // construction.
        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public void run()
    {

        while (!stopped) 
            try
            {
                try
                {
                    // An interrupt from stopWorker breaks out of whichever sleep is running; the
                    // pass goes on to the batch step and the outer loop then sees stopped.
                    sleep(50L);
                    while (pendingSize() == 0) 
                        sleep(50L);
                    // With lastUpdate at 1000 and now at 1030, one 50 ms sleep runs and the check
                    // at 1080 ends the wait.
                    for (long now = System.currentTimeMillis(); now < lastUpdate + 50L; now = System.currentTimeMillis())
                        sleep(50L);
                }
                catch (InterruptedException ignored) { }

                ViewList batch = new ViewList();
                int position = 0;
                int index = 0;
                // Copying and clearing under the lock means a list delivered during processing
                // waits for the next pass instead of changing this one.
                synchronized(pending)
                {
                    int skipped = 0;
                    for (index = 0; index < pending.size();)
                    {
                        Cell node;
                        int type = (node = (Cell) pending.get(index)).getType();
                        if (node.mapTool == null || type == 3 || type == 2)
                            skipped++;
                        else
                            batch.add(node);
                        index++;
                    }

                    pending.clear();
                    index = position = 0;
                }
                while (position < batch.size())
                {
                    Cell queued = batch.get(index);
                    // Flags 1, 2 and 3 are checked per item key, and request receives their
                    // negations, so only the missing ones are asked for.
                    boolean hasFirst = checker.hasFlag(queued.getItemKey(), (byte)1);
                    boolean hasSecond = checker.hasFlag(queued.getItemKey(), (byte)2);
                    boolean hasThird = checker.hasFlag(queued.getItemKey(), (byte)3);
                    if (!hasFirst || !hasSecond || !hasThird)
                    {
                        controller.request(queued.getItem(), !hasFirst, !hasSecond, !hasThird, false, false);
                        // Polls every 10 ms until the loader reports done or a stop is requested,
                        // so one cell's request is finished before the next cell's is made.
                        for (; !controller.isDone() && !stopped;)
                            try
                            {
                                sleep(10L);
                            }
                            catch (InterruptedException ignored) { }

                    }
                    if (stopped)
                        break;
                    try
                    {
                        sleep(20L);
                    }
                    catch (InterruptedException ignored) { }
                    // Keeps position and index equal; position bounds the loop while index selects
                    // the element.
                    position = ++index;
                }
            }
            catch (ArrayIndexOutOfBoundsException ignored) { }
            catch (IndexOutOfBoundsException ignored) { }
            catch (Exception exception)
            {
                // Index errors, caught just above, end the pass quietly; anything else is printed,
                // and in both cases the outer loop starts a new pass.
                exception.printStackTrace();
            }
    }

    private int pendingSize()
    {
        synchronized (pending)
        {
            return pending.size();
        }
    }

    @Override
    public void forward(EventSink sink)
    {
    }

    public void stopWorker()
    {

        stopped = true;
        interrupt();
    }

    /**
     * Only shuts the loader down; the thread itself ends through stopWorker.
     */
    public void dispose()
    {
        if (controller != null)
            controller.destroy();
    }

    @Override
    public void handle2(ViewItem event)
    {

        int type;
        if ((type = event.getCode()) == 120 || type == 351)
            stopWorker();
        if (type == 201)
        {
            // Set before the list update, so once run sees entries the debounce already counts from
            // this snapshot.
            lastUpdate = System.currentTimeMillis();
            synchronized (pending)
            {
                pending.clear();
                pending.addAll(event.getLayout());
            }
        }
    }
}
