/*
 * Holds the settings a FetchWorker reads once in its constructor, so setter calls made after that
 * worker is built do not reach it. The defaults are not threaded, a load factor of 0.5 and no
 * store.
 */
package com.evnorex.loader.fetch;

import com.evnorex.scheduling.model.DailyTimes;
import com.evnorex.scheduling.model.Schedule;
import com.evnorex.util.FileLog;

/**
 * Configuration for a fetch worker: a threading flag, a schedule, a store
 * and a load factor.
 */

public final class FetchConfig {
  private boolean threaded = false;
  private Schedule cache = null;
  private FileLog store = null;
  private double loadFactor = 0.5;

  public void setThreaded(boolean threaded) {
    this.threaded = threaded;
  }
  
  public void setCache(Schedule cache) {
    this.cache = cache;
  }

  public Schedule getCache() {
    return this.cache;
  }
  
  public FileLog getStore() {
    return this.store;
  }
  
  public double getLoadFactor() {
    return this.loadFactor;
  }
  
  public void setStore(FileLog store) {
    this.store = store;
  }

  public void setLoadFactor(double loadFactor) {
    this.loadFactor = loadFactor;
  }
  
  public FetchConfig() {
    super();
    this.store = null;
    this.loadFactor = 0.5;
    try {
      // If building the default schedule throws, the exception is swallowed and getCache returns
      // null.
      this.cache = new DailyTimes(1);
    } catch(Exception ex) { }
  }

  public boolean getThreaded() {
    return this.threaded;
  }
}
