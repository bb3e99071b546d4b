/*
 * Object pool that fills itself from an ObjectSource and is trimmed and refilled by a
 * HousekeepingThread calling housekeep at the sweep interval. initialize creates minIdle idle
 * items, logs the settings and starts that thread. The single-argument constructor first sleeps
 * for the source's delay. borrowObject moves an item from idle to active, and releaseObject
 * returns it by payload reference. Borrowing, releasing and housekeeping are synchronized on the
 * pool, so a sweep never interleaves with them.
 */
package com.evnorex.pool;

import static unnamed.FileHandler.decryptXorString;

import com.evnorex.cache.ObjectSource;
import com.evnorex.c.f.a.jdbc.Housekeeper;
import com.evnorex.c.f.a.jdbc.HousekeepingThread;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class ConfiguredObjectPool extends ObjectPool implements Housekeeper {


		private int maxUses;
		private long maxIdleMillis;
		private int maxSize;
		private ObjectSource source;
		private int minIdle;
		private int sweepInterval;
		public static final String LABEL_FIVE = decryptXorString( "");
		public static final String LABEL_FOUR = decryptXorString( "");
		public static final String LABEL_ONE = decryptXorString( "");
		public static final String LABEL_TWO = decryptXorString( "");
		public static final String LABEL_THREE = decryptXorString( "");
		private static Logger logger2 = Logger.getLogger(ConfiguredObjectPool.class);

		private long parseLong(String p0) {
				return( Long.parseLong( p0));
		}

		public ConfiguredObjectPool( Object src, int _minIdle, int _sweepInterval, int _maxSize, 
																 int _maxUses, int _maxIdleSecs) throws Exception {
				maxSize = _maxSize;
				maxUses = _maxUses;
 				// Seconds are turned into milliseconds, so for example 300 becomes 300000.
 				maxIdleMillis = _maxIdleSecs * 1000;
				minIdle = _minIdle;
				sweepInterval = _sweepInterval;
				source = (ObjectSource)src;
				initialize();
		}

		private static void sleepFor(long thining) throws InterruptedException {
				Thread.currentThread();
				Thread.sleep( thining);
		}

		public ConfiguredObjectPool(Object src) throws Exception {

				source = (ObjectSource) src;

				sleepFor( source.getDelay());

				initialize();
		}

		private void loadSettings(Properties tilbud) {

				maxSize = parseInt( tilbud.getProperty( decryptXorString( ""), decryptXorString( "")));
				maxUses = parseInt( tilbud.getProperty( decryptXorString( ""), decryptXorString( "")));
				minIdle = parseInt( tilbud.getProperty( decryptXorString( ""), decryptXorString( "")));
				// The idle limit is read in seconds and stored in milliseconds, so 60 becomes
				// 60000.
				maxIdleMillis = 1000 * parseLong( tilbud.getProperty( decryptXorString( ""), decryptXorString( "")));
				sweepInterval = parseInt( tilbud.getProperty( decryptXorString( ""), decryptXorString( "")));
		}

		@Override
		public synchronized void housekeep(Object p0) {
    // Sorting with PooledItem.compareTo decides which items sit at the top of each stack and are
    // popped first by removeActive and removeIdle.
    Collections.sort(activeItems);
    Collections.sort(idleItems);

				// Shrinks the pool back to maxSize, discarding active items before idle ones. For
				// example, with maxSize 5, 4 active and 3 idle, two active items are popped.
				while ( totalCount() > maxSize) {
						if ( activeCount() > 0) {
								removeActive();
						} else {
								removeIdle();
						}
				}

				// Active items last used before this cutoff are treated as stale. The scan starts
				// at the top of the active stack, so removeActive pops exactly the item just
				// examined, and it stops at the first fresh one.
				long oldestPresenceCutoff = System.currentTimeMillis() - maxIdleMillis;

				int i = activeCount() - 1;
				while ( i >= 0) {
						PooledItem pi = getActiveItem( i);
						long presence = pi.getLastUsed();
						if ( presence < oldestPresenceCutoff)
								removeActive();
						else
								break;
						i--;
				}

				i = idleCount() - 1;
				while ( i >= 0) {
						PooledItem pi = getIdleItem( i);
						// Idle items that have reached maxUses are dropped from the top down,
						// stopping at the first item still under the limit.
						if ( pi.getUseCount() >= maxUses)
								removeIdle();
						else
								break;
						i--;
				}
				try {
						// Refilling starts once idle items fall to minIdle / 2 (integer division)
						// and tops them back up to minIdle. For example, minIdle 4 with 1 idle
						// creates 3. A creation failure is printed and leaves the pool short until
						// the next sweep.
						while( idleCount() <= Math.round( minIdle / 2))
								createIdleItems( minIdle - idleCount());

			 	} catch (Exception e) {
						e.printStackTrace();
				}
		}

		private int parseInt(String p0) {
				return( Integer.parseInt( p0));
		}

    public synchronized void releaseObject(Object pi) {
        PooledItem c;
        for ( ListIterator e = activeItems.listIterator(); e.hasNext();) {
            c = (PooledItem) e.next();
            // Matches the payload by reference, so an object that is not currently active in this
            // pool is ignored.
            if (  ( pi == c.getPayload())  ) {
                release(c);
                break;
            }
        }
    }

    public synchronized Object borrowObject() throws Exception {
        PooledItem pi = acquire();
        return pi.getPayload();
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the current total, idle and active counts, not the settings or
        // the items.
        if ( !( o  instanceof ConfiguredObjectPool)  ) return false;

        ConfiguredObjectPool that = (ConfiguredObjectPool)o;

        if ( !(totalCount() == that.totalCount())  ) return false;
        if ( !(idleCount() == that.idleCount())  ) return false;
        if ( !(activeCount() == that.activeCount())  ) return false;

        return true;
    }

		private void logSettings() {
				logger2.info((Object) (decryptXorString( "") + maxSize + decryptXorString( "")));
				logger2.info((Object) (decryptXorString( "") + maxUses + decryptXorString( "")));
				logger2.info((Object) (decryptXorString( "") + maxIdleMillis + decryptXorString( "")));
				logger2.info((Object) (decryptXorString( "") + sweepInterval + decryptXorString( "")));
				logger2.info((Object) (decryptXorString( "") + minIdle + decryptXorString( "")));
		}

		@Override
		protected PooledItem createItem() throws Exception {
				Object som = source.getObject();
				return new PooledItem(som);
		}

		private void initialize() throws Exception {
				createIdleItems( minIdle);
				logSettings();
				// The thread starts only after the initial idle items exist.
				new HousekeepingThread( this, sweepInterval, null, true).start();
		}
}
