/*
 * An object pool whose limits come either from properties supplied by a ConfigSource or from
 * constructor arguments, and whose new payloads come from that ConfigSource's create. Both
 * constructors end in startMaintainer. It fills the pool with minIdle items, logs the settings and
 * starts a PeriodicWorker given this pool and checkInterval. maintain is the job callback that
 * trims and refills the pool. maintain, borrow and removeByValue are synchronized on the pool, so
 * they never run at the same time.
 */
package com.evnorex.pool;

import java.util.Collections;
import java.util.ListIterator;
import java.util.Properties;

import com.evnorex.core.cache.ConfigSource;
import com.evnorex.cache.servlet2.PeriodicWorker;
import com.evnorex.cache.servlet2.PoolJob;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class ConfigurablePool extends ObjectPool implements PoolJob {
	public static final String TAG_FIVE; 
	public static final String TAG_FOUR; 
	public static final String TAG_THREE; 
	public static final String TAG_TWO; 
	public static final String TAG_ONE = StringDecryptor.decrypt(""); 
	
	static{
		TAG_FIVE = StringDecryptor.decrypt("");
		TAG_THREE = StringDecryptor.decrypt("");
		TAG_TWO = StringDecryptor.decrypt("");
		TAG_FOUR = StringDecryptor.decrypt("");
	}
	
	private ConfigSource config;
	
	private int maxTotal;
	private int maxUses;
	private long timeoutMillis;
	private int minIdle;
	private int checkInterval;
	
	private static Logger HOST_LOG = Logger.getLogger(ConfigurablePool.class);
	
	/**
	 * Returns the payload, not its pooled wrapper; removeByValue later finds the wrapper again by
	 * matching this payload by identity.
	 */
	public synchronized Object borrow() throws Exception {
		return acquire().getPayload();
	}

	private int parseIntProp(String property){
		return Integer.parseInt(property);
	}
	
	private long parseLongProp(String property){
		return Long.parseLong(property);
	}
	
	@Override
	protected PooledItem createItem() throws Exception {
		Object value=config.create();
		return new PooledItem(value);
	}

	/**
	 * The config is typed Object but cast to ConfigSource, so any other type fails with
	 * ClassCastException. Settings must be loaded before startMaintainer, which reads minIdle and
	 * checkInterval.
	 */
	public ConfigurablePool(Object config) throws Exception {
		this.config=(ConfigSource) config;
		loadSettings(this.config.loadProperties());
		startMaintainer();
	}
	
	private void loadSettings(Properties settings) {
		String key=StringDecryptor.decrypt("");
		String value=StringDecryptor.decrypt("");
		// Each setting falls back to a default when its key is absent. A value that is not a whole
		// number throws NumberFormatException and aborts construction.
		maxTotal=parseIntProp(settings.getProperty(key,value));
		key=StringDecryptor.decrypt("");
		value=StringDecryptor.decrypt("");
		maxUses=parseIntProp(settings.getProperty(key,value));
		key=StringDecryptor.decrypt("");
		value=StringDecryptor.decrypt("");
		minIdle=parseIntProp(settings.getProperty(key,value));
		key=StringDecryptor.decrypt("");
		value=StringDecryptor.decrypt("");
		// The property is in seconds: a value of 30 gives timeoutMillis 30000.
		timeoutMillis=1000*parseLongProp(settings.getProperty(key,value));
		key=StringDecryptor.decrypt("");
		value=StringDecryptor.decrypt("");
		checkInterval=parseIntProp(settings.getProperty(key, value));
	}

	private void startMaintainer() throws Exception {
		createIdleItems(minIdle);
		logSettings();
		PeriodicWorker worker = new PeriodicWorker(this, checkInterval, null, true);
		worker.start();
	}

	@Override
	public boolean equals(Object obj) {
		// Only the total, idle and active counts are compared, so two distinct pools of equal
		// sizes are equal.
		if (!(obj instanceof ConfigurablePool)){
			return false;
		}
		ConfigurablePool pool=(ConfigurablePool) obj;
		if (this.totalCount() != pool.totalCount()){
			return false;
		}
		if (this.idleCount() != pool.idleCount()){
			return false;
		}
		if (this.activeCount() != pool.activeCount()){
			return false;
		}
		return true;
	}
	
	@Override
	public synchronized void maintain(Object o){
		// Sorting both lists first sets the order that the end-first removal loops below rely on.
		Collections.sort(activeItems);
		Collections.sort(idleItems);
		// shrink to the configured maximum
		while(totalCount() > maxTotal){
			// Active items are removed before idle ones, and the loop runs until the total no
			// longer exceeds maxTotal.
			if (activeCount()>0){
				removeActive();
			}else{
				removeIdle();
			}
		}
		// drop borrowed entries that have timed out
		long borrowCutoff=System.currentTimeMillis()-timeoutMillis;
		// The cutoff is now minus the timeout, so with timeoutMillis 30000 an item last used more
		// than 30 seconds ago counts as timed out. The scan starts at the end of the sorted list
		// and stops at the first item still within the limit.
		int i=activeCount()-1;
		while (i>=0){
			PooledItem entry=getActiveItem(i);
			if (entry.getLastUsed()<borrowCutoff){
				removeActive();
			}else{
				break;
			}
			i--;
		}
		// drop idle entries that were used too often
		i=idleCount()-1;
		while (i>=0){
			PooledItem entry=getIdleItem(i);
			// Idle items whose use count has reached maxUses are dropped from the end; with
			// maxUses 10, an item used 10 times goes, and the scan stops at the first item below
			// the limit.
			if (entry.getUseCount()>=maxUses){
				removeIdle();
			}else{
				break;
			}
			i--;
		}
		// top up the idle entries
		try {
			// minIdle/2 is integer division, so Math.round changes nothing. With minIdle 5 the
			// threshold is 2, and an idle count of 2 creates 3 more, bringing it back to 5.
			while(idleCount()<=Math.round(minIdle/2)){
				createIdleItems(minIdle-idleCount());
			}

		} catch (Exception e) {
			// A creation failure is printed and ends the top-up for this pass.
			e.printStackTrace();
		}
	}

	private static void sleepMillis(long duration) throws InterruptedException {
		Thread.currentThread();
		Thread.sleep(duration);
	}

	public synchronized void removeByValue(Object value) {
		ListIterator i=activeItems.listIterator();
		while(i.hasNext()){
			PooledItem entry=(PooledItem) i.next();
			// Matches by reference, not equals, and releases only the first match; a value not in
			// the pool changes nothing.
			if (value == entry.getPayload()){
				release(entry);
				break;
			}
		}
	}

	/**
	 * Takes the limits directly instead of reading properties. borrowTimeout is in seconds and is
	 * multiplied by 1000, as the property is.
	 */
	public ConfigurablePool(Object config, int minIdle, int period, int maxTotal, int maxUses, int borrowTimeout) throws Exception {
		this.maxTotal=maxTotal;
		this.maxUses=maxUses;
		this.timeoutMillis=1000*borrowTimeout;
		this.minIdle=minIdle;
		this.checkInterval=period;
		this.config=(ConfigSource) config;
		startMaintainer();
	}
	
	/**
	 * Logs each setting at info level, once, after the initial fill.
	 */
	private void logSettings(){
		HOST_LOG.info((Object) (StringDecryptor.decrypt("") + maxTotal + StringDecryptor.decrypt("")));
		HOST_LOG.info((Object) (StringDecryptor.decrypt("") + maxUses + StringDecryptor.decrypt("")));
		HOST_LOG.info((Object) (StringDecryptor.decrypt("") + timeoutMillis + StringDecryptor.decrypt("")));
		HOST_LOG.info((Object) (StringDecryptor.decrypt("") + checkInterval + StringDecryptor.decrypt("")));
		HOST_LOG.info((Object) (StringDecryptor.decrypt("") + minIdle + StringDecryptor.decrypt("")));
	}
}
