/*
 * Periodically re-reads, through a ForeignKeyReader backed by a ConnectionPool, the list of
 * CacheKey entries for each query id in a shared Hashtable, and swaps in the fresh list when it
 * differs. startTimer creates a PeriodicWorker with this job and its interval, and does so at most
 * once; stopTimer asks that worker to stop. The pool and the table must be set, through the
 * constructor or the setters, before the first pass.
 */
package com.evnorex.cache.servlet2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class QueryCacheRefresher implements PoolJob {
  private ConnectionPool pool = null;
  int interval = 600;
  Hashtable queryCache = null;
  private PeriodicWorker timer = null;


  private static org.apache.log4j.Logger LOG =
     org.apache.log4j.Logger.getLogger(
        QueryCacheRefresher.class);

  /**
   * The worker is created with the interval at this moment, so setInterval has an effect only
   * before this call.
   */
  public void startTimer() {
      if(this.timer == null) {
        this.timer = new PeriodicWorker(this, this.interval);
        this.timer.start();
      }
  }

  public QueryCacheRefresher() {
  }

  /**
   * Assuming there is a Map of queryIds to lists of CacheKeys,
   * keep it up to date.
   * @param queryCache Hashtable
   */
  public void setQueryCache(Hashtable queryCache) {
    this.queryCache = queryCache;
  }

  public void setPool(ConnectionPool pool) {
    this.pool = pool;
  }

  public QueryCacheRefresher(ConnectionPool pool, int interval, Hashtable queryCache) {
    this.pool = pool;
    this.queryCache= queryCache;
    this.interval = interval;
  }

  @Override
  public void maintain(Object ig) {
    // One reader serves every id in the pass; only its key id changes.
    ForeignKeyReader fetcher = new ForeignKeyReader();
    Enumeration keys;
    fetcher.setConfig(this.pool);
    try {
      String id;
      for (
          keys = this.queryCache.keys();
          keys.hasMoreElements(); ) {
      id = (String) keys.nextElement();
      fetcher.setKeyId(id);
      Vector freshKeys = fetcher.getForeignKeys();
      Vector oldKeys = (Vector) this.queryCache.get(id);
      // if they are the same, then just leave it.
      if (freshKeys.size() == oldKeys.size()) {
        boolean break_ = false;
        for (int i = 0, i_ = i; i < oldKeys.size(); i_ = ++i) {
          // check to see if they are the same.
          CacheKey oldKey = (CacheKey) oldKeys.elementAt(i_);
          CacheKey keyKey = (CacheKey) freshKeys.elementAt(i_);
          if (oldKey.compareTo(keyKey) != 0) {
            LOG.info(
                StringDecryptor.decrypt(""));
            LOG.info(oldKeys.elementAt(i_).toString());
            LOG.info(freshKeys.elementAt(i_).toString());
            break_ = true;
            break;
          }

        }
        if (break_) {
          this.queryCache.put(id, freshKeys);
        }
      }
      else {
        this.queryCache.put(id, freshKeys);
      }

      }
    }
    catch (Exception ex) {

      // Any exception ends the pass, and later ids stay unrefreshed until the next run.
      LOG.error(
         StringDecryptor.decrypt(
          "")
          + ex.getMessage());
      ex.printStackTrace();
    }

  }//maintain ENDS

  public void stopTimer() {
      if(this.timer != null) {
        this.timer.requestStop();
      }
  }//stopTimer ENDS

  public void setInterval(int interval) {
    this.interval = interval;
  }

}
