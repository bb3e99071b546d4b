/*
 * Wraps one pooled payload with its creation time, last-use time and use count. markUsed
 * increments the count and timestamps each borrow, and resetLastUsed zeroes the time when the item
 * goes idle.
 */
package com.evnorex.pool;

import static unnamed.FileHandler.decryptXorString;

final class PooledItem implements Comparable {

    private int useCount;
    public final long createdAt = System.currentTimeMillis();
    private long lastUsed;
    private Object payload;

    public PooledItem( Object _payload) {
				payload = _payload;
		}

    public long getLastUsed() {
				return(lastUsed);
		}
    public void resetLastUsed() {
				lastUsed = 0;
		}

    public int getUseCount() {
				return(useCount);
		}

    public void markUsed() {
				useCount++;
				lastUsed = System.currentTimeMillis();
		}

    public Object getPayload() {
				return( payload);
		}

		@Override
		public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append( decryptXorString( "")).append( createdAt).append( decryptXorString( ""));
				sb.append( decryptXorString( "")).append( lastUsed).append( decryptXorString( ""));
				sb.append( decryptXorString( "")).append( useCount).append( decryptXorString( ""));
				sb.append( decryptXorString( "")).append( payload);
				return sb.toString();
		}

		@Override
		public int compareTo(Object p0) {

				PooledItem that = (PooledItem) p0;

				// A positive result places this item after the other. That happens when its
				// lastUsed is older (for example, 100 against 200 returns 1) or, when lastUsed is
				// equal, when it has a higher use count (2) or an earlier creation time (3).
				if ( ( ( lastUsed) < that.lastUsed) )
						return 1;

				if ( ( lastUsed) == that.lastUsed) {
						if (  ( useCount) > that.useCount  )
								return 2;
						if (  ( createdAt) < that.createdAt  )
								return 3;
				}
				return 0;
		}
}
