/*
 * Runs a background worker for a WhereInfoUpdater that drains the updater's queue one entry per
 * pass. Each removed WhereInfo goes into the table's pendingTimes map with the time it was taken.
 * The thread shares the updater's queue, count, pendingCount and running fields with its owner,
 * and it clears running when it stops.
 */
package com.evnorex.common.text;

final class DatabaseCache$WhereInfoUpdater$1 extends Thread
{
    final DatabaseCache.WhereInfoUpdater updater;
    
    DatabaseCache$WhereInfoUpdater$1(final DatabaseCache.WhereInfoUpdater updater) {
        this.updater = updater;
    }
    
    @Override
    public void run() {
        ++updater.pendingCount;
        updater.count = 0;
        // Gives up after ten passes in a row that find the queue empty
        while (updater.count++ < 10) {
            if (updater.queue.size() > 0)
                updater.count = 0;
            // Before each removal it waits in 10 ms sleeps while the table reports busy; an
            // interrupt is ignored and the wait goes on.
            while (updater.table.isBusy()) {
                try {
                    Thread.sleep(10L);
                }
                catch (InterruptedException ex) {}
            }
            if (updater.queue.size() > 0) {
                long time = System.currentTimeMillis();
                DatabaseCache.Table.WhereInfo info = updater.queue.remove(0);
                if (info != null) {
                    updater.table.pendingTimes.put(info, new Long(time));
                }
            }
        }
        updater.running = false;
    }
}
