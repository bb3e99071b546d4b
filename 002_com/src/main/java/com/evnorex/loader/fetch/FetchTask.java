package com.evnorex.loader.fetch;

import com.evnorex.cache.PageEntry;

/**
 * Source of pending pages for a fetch worker.
 */

public abstract class FetchTask {
  /**
   * Called on change of status. Does nothing by default.
   * 
   * @param status   A String representing the status
   * @param info     A description of the status
   */
  public void onStatus(String status, String info) { }
  
  /**
   * Returns true if no pages are pending
   */
  public final boolean isEmpty() {
    return(pendingCount() > 0)?false:true;
  }
  
  /**
   * Indicates the number of pending pages left
   */
  
  public abstract int pendingCount();
  
  /**
   * Return the next page
   */
  public abstract PageEntry nextPage() throws Exception;

  /**
   * Processes a page entry
   * 
   * @param pe the page entry
   */
  public abstract void process(PageEntry pe) throws Exception;
}
