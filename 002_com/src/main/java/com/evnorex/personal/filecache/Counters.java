/*
 * Plain mutable holder of one long total and three int tallies.
 */
package com.evnorex.personal.filecache;

public final class Counters {
    public long totalCount;

	public Counters(){
		totalCount=0;
	}

    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;

}
