/*
 * Runs a background thread that fetches any missing relations for thought reps handed over in
 * events. Event 201 replaces the pending list and records its time, and run waits for a non-empty
 * list plus a quiet gap before draining it under a lock. Each eligible rep then asks the
 * BrainLoader started by the constructor for its missing relation kinds, one request at a time.
 * Events 120 and 351 stop the loop.
 */
package com.evnorex.bfc.view;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.BrainLoader;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.layout.RepList;

import java.util.ArrayList;

public class ThoughtLoader extends Thread implements EventListener2 {
	final int pollInterval = 50;
	final int waitInterval = 50; 
	final int childWaitInterval = 10; 
	final int sleepInterval = 20;
	Brain brain;
	Plex plex;
	BrainLoader brainLoader;
	boolean stopped = false;
	long lastEventTime = 0;
	/**
	 * Shared with onEvent, which swaps in a new list on each 201 event; run reads and clears it.
	 */
	volatile ArrayList pendingReps = new ArrayList();
	
	public ThoughtLoader(Brain aBrain, Plex aPlex) {
		brain = aBrain;
		plex = aPlex;
		brainLoader = new BrainLoader(brain, brain.getLoaderSource(), brain.getLoaderSettings());
		brainLoader.start();
		lastEventTime = System.currentTimeMillis();
	}
    	
	public void run() {
		while(!stopped) {
			RepList loadList;
			
			try {
				try {
					Thread.sleep(pollInterval);
					while(pendingReps.size()==0) {
						Thread.sleep(pollInterval);
					}
				
					// Debounce: with an event at time t, loading starts no earlier than t+50 ms,
					// so a burst of events yields one batch.
					while(System.currentTimeMillis()<(lastEventTime + waitInterval)) {
						Thread.sleep(pollInterval);
					}
				} catch(InterruptedException e) {}

				int pi = 0;
				loadList = new RepList();
				synchronized(pendingReps) {
					for(int i=0; i<pendingReps.size(); i++) {
						ThoughtRep repToCheck = (ThoughtRep) pendingReps.get(i);
						int rt = repToCheck.getRepType();
						// Reps with no config or rep type 2 or 3 are not loaded, and they are lost
						// when the list is cleared below.
						if(repToCheck.config==null || 
							rt==3 ||
							rt==2) {
							pi++;
						} else {
							loadList.add(repToCheck);
						}
					}
					pendingReps.clear();
				}
				
				for(int i=0; i<loadList.getProperties(); i++) {					
					ThoughtRep repToLoad = loadList.getRepAtUnchecked(i);
	
					boolean checkChildren = brain.hasRelation(repToLoad.getRepresentation(),
																(byte)1);
					boolean checkParents = brain.hasRelation(repToLoad.getRepresentation(),
																 (byte)2);
					boolean checkJumps = brain.hasRelation(repToLoad.getRepresentation(),
															(byte)3);
					// Only the missing kinds are requested; a rep with children but no parents or
					// jumps asks for parents and jumps only.
					if(!checkChildren || !checkParents || !checkJumps) {

						brainLoader.requestLoad(repToLoad.getThought(),
												  !checkChildren, !checkParents, 
												  !checkJumps, false, false);

						// Wait for brainLoader to finish it's current job.
						while(!brainLoader.isIdle() && !stopped) {
							try {
								Thread.sleep(childWaitInterval);
							} catch(InterruptedException e) {}
						}
					}
					if(stopped) return;
					try {
						Thread.sleep(sleepInterval);
					} catch(InterruptedException e) {}
				}
			} catch(ArrayIndexOutOfBoundsException aioobe) {
			} catch(IndexOutOfBoundsException ioobe) {
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The interrupt cuts short a sleep, so the loop sees the flag sooner.
	 */
	public void stopLoading() {
		stopped = true;
		interrupt();
	}
	
	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	public void onEvent(BrainEvent b) {
		int eventID = b.getId();
	
		if(eventID==120 || eventID==351){
			stopLoading();
		}
		
		if(eventID==201) {
			lastEventTime = System.currentTimeMillis();
			synchronized(pendingReps) {
				pendingReps = b.getThoughtRepSet().getBaseTextWidth();
			}		
		}
	}
	
	public void onListenerEvent(EventListener2 originator) {
		return;
	}

	/**
	 * The BrainLoader is only destroyed here; stopLoading leaves it running.
	 */
	public void destroyLoader() {
		if (brainLoader != null) {
			brainLoader.destroy();
		}
	}
}
