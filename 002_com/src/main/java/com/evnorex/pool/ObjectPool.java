/*
 * Keeps pooled entries on two stacks, idle and in use, with subclasses supplying new entries
 * through create. acquire reuses the top idle entry or creates a new one, stamps a use, and pushes
 * it onto the in-use stack. recycle takes an entry off the in-use stack and, through release,
 * resets its last-use time and pushes it onto the idle stack.
 */
package com.evnorex.pool;

import java.util.Stack;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public abstract class ObjectPool {

	private static Logger LOG=Logger.getLogger(ObjectPool.class);
	
	protected Stack idle=new Stack();
	protected Stack inUse=new Stack();
	
	protected abstract PoolEntry create() throws Exception;

	protected int inUseCount() {
		return inUse.size();
	}
	
	protected final PoolEntry acquire() throws Exception{
		PoolEntry entry=null;
		// Reuse is last-in first-out, so the most recently released entry is handed out first.
		if (idle.size()>0){
			entry=(PoolEntry) idle.pop();
		}else{
			entry=create(); 
		}
		entry.touch();
		inUse.push(entry);
		return entry;
	}
	
	protected PoolEntry idleAt(int i){
		return (PoolEntry) idle.get(i);
	}
	
	public void logIdle(){
		logEntries(idle);
	}

	private static void logEntries(Stack entries){
		int i=0;
		while(i < entries.size()){
			LOG.info(entries.get(i));
			i++;
		}
	}

	protected PoolEntry inUseAt(int i){
		return (PoolEntry) inUse.get(i);
	}

	/**
	 * Each new entry goes straight onto the idle stack without touch, so its use count stays 0.
	 */
	protected void prefill(int minIdle) throws Exception{
		for (int i=0;i<minIdle;i++){
			PoolEntry entry=create();
			release(entry);
		}
	}

	private void release(PoolEntry entry){
		entry.markReleased();
		idle.push(entry);
	}

	/**
	 * Discards the top entry without returning it and throws EmptyStackException when the stack is
	 * empty; dropIdle does the same for idle.
	 */
	protected void popInUse(){
		inUse.pop();
	}

	protected int totalCount(){
		return idleCount()+inUseCount();
	}
	
	protected int idleCount(){
		return idle.size();
	}

	protected final void recycle(PoolEntry entry) {
		// Stack.remove matches with equals, which PoolEntry does not override, so the exact entry
		// object must be passed.
		inUse.remove(entry);
		release(entry);
	}

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		PoolEntry first=new PoolEntry(null);
		LOG.info((Object) (first.createdAt+""));
		Thread.currentThread();
		Thread.sleep(4444);
		PoolEntry second=new PoolEntry(null);
		LOG.info((Object) (second.createdAt+""));
	}

	protected void dropIdle() {
		idle.pop();
	}

	public void logInUse() {
		logEntries(inUse);
	}

}
