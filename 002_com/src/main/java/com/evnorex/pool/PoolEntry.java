/*
 * Wraps a pooled value with its creation time, a use count raised by touch, and a last-use time
 * that touch sets to now and markReleased resets to 0.
 */
package com.evnorex.pool;

import unnamed.StringDecryptor;

final class PoolEntry implements Comparable{

	private Object value;
	private int useCount;
	private long lastUsed;
	public final long createdAt;
	
	@Override
	public int compareTo(Object o) {
		PoolEntry entry=(PoolEntry) o;
		// An entry last used earlier than the other compares positive. When the last-use times are
		// equal, a higher use count or an older creation also compares positive. Every other case
		// gives 0.
		if (this.lastUsed < entry.lastUsed){
			return 1;
		}
		if (this.lastUsed == entry.lastUsed){
			if (this.useCount > entry.useCount){
				return 2;
			}
			if (this.createdAt < entry.createdAt){
				return 3;
			}
		}
		return 0;
	}

	public PoolEntry(Object value){
		this.createdAt=System.currentTimeMillis();
		this.value=value;
	}

	public void touch() {
		this.useCount++;
		this.lastUsed=System.currentTimeMillis();
	}

	public Object getValue() {
		return value;
	}

	public void markReleased() {
		this.lastUsed=0;
	}

	@Override
	public String toString(){
		StringBuilder sb=new StringBuilder();
		sb.append(StringDecryptor.decrypt("")).append(createdAt).append(StringDecryptor.decrypt(""));
		sb.append(StringDecryptor.decrypt("")).append(lastUsed).append(StringDecryptor.decrypt(""));
		sb.append(StringDecryptor.decrypt("")).append(useCount).append(StringDecryptor.decrypt(""));
		sb.append(StringDecryptor.decrypt("")).append(value);
		return sb.toString();
	}

	public long getLastUsed() {
		return lastUsed;
	}

	public int getUseCount() {
		return useCount;
	}
}
