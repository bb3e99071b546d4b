/*
 * Scheduled task that drains pending pages from the FetchTask attached to a CacheManager and saves
 * each one back through that manager. Each execute run loops until the task is empty, the run is
 * cancelled or nextPage returns null. When an inherited listener is set, the run writes progress
 * to it, and it passes each page's start and end times to throttle. Failures from nextPage or save
 * are logged and the loop goes on to the next page.
 */
package com.evnorex.loader.fetch;

import com.evnorex.cache.CacheManager;
import com.evnorex.cache.PageEntry;
import com.evnorex.scheduling.model.ScheduledTask;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class FetchWorker extends ScheduledTask {
  
  private static final Logger log = Logger.getLogger(FetchWorker.class);

  private CacheManager pageSource;
  private FetchConfig config;

  @Override
  public void execute() {
    if (pageSource != null) {
      // The local listener is the FetchTask, while this.listener is the inherited output sink.
      FetchTask current = pageSource.getListener();
      if(current != null) {
        FetchTask listener = current;
        while(!listener.isEmpty()) {
          if(isCancelled()) {
            break;
          } else {
            long startTime = System.currentTimeMillis();
            try {
              PageEntry pe = listener.nextPage();
              if(pe == null) {
                break;
              }
              try {
                if(this.listener != null)
                  this.listener.write(new StringBuilder(StringDecryptor.decrypt("")).append(pe.getPrefix()).append(StringDecryptor.decrypt("")).append(pe.getName()).toString());
                pageSource.save(pe);
                if(this.listener != null)
                  this.listener.writeLine(StringDecryptor.decrypt(""));
              } catch(Exception ex) {
                if(this.listener != null)
                  this.listener.writeLine(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).append(StringDecryptor.decrypt("")).toString());
                log.error(ex.getMessage());
                ex.printStackTrace();
              }
            } catch(Exception e) {
              log.error(e.getMessage());
              e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            throttle(startTime, endTime);
          }
        }
      }
    }
  }

  public FetchWorker(CacheManager pages, FetchConfig cfg) {
    // With no config, the task is built unthreaded and no schedule, store or rate is applied.
    super((cfg != null)?cfg.getThreaded():false);
    this.pageSource = pages;
    this.config = cfg;
    if(this.config != null) {
      super.setSchedule(config.getCache());
      this.setListener(this.config.getStore());
      this.setRate(this.config.getLoadFactor());
    }
    if(this.listener != null)
      this.listener.clear();
  }
}
