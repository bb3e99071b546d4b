/*
 * Serializable cursor over pages that reports counts and the current index, checks for
 * neighbouring pages and moves to a given page.
 */
package com.evnorex.paging;

import java.io.Serializable;

public interface Paginator extends Serializable{
  public int getCurrentPage();
  public PageWindow seekPage(int page) throws PageException;
  public boolean  hasNext();
  public boolean  hasPrevious();
  public int getPageCount();
  public int getItemCount();
  public boolean isEmpty();
}
