/*
 * Splits a list of Page objects into fixed-size windows and tracks which window is current.
 * seekPage, nextPage and previousPage check the index against getPageCount, move currentPage and
 * return a PageSearch that reads the window's pages straight from the backing list. itemCount and
 * pageStarts are computed once at construction, so later changes to the list or its pages are not
 * reflected in them.
 */
package com.evnorex.paging;

import java.util.List;

public final class PageList implements OffsetPaginator {
  private   List  items;
  private   int      currentPage;
  /**
   * Static, so setPageSize changes the window size for every PageList, including ones already
   * built.
   */
  private   static int      pageSize  = 5;
  private  int itemCount;
  int[]  pageStarts;

  public  boolean  isEmpty(){
    if (itemCount == 0){
      return true;
    }else{
     return false; 
    }
  }

  public  int getItemCount(){
    return itemCount;
  }

  public  int getCurrentPage(){
    return currentPage;
  }

  public  boolean  hasPrevious(){
    if (currentPage > 0){
      return true;
    }else{
    return false;
    }
  }

  public static void setPageSize(final int size){
    pageSize = size;
  }

  public PageList(final List items) {
    this.items = items; countItems(); computePageStarts();
  }

  public int getPageCount() {
    // Ceiling division: 12 items at size 5 give 2 full pages plus 1 partial page, so 3, and zero
    // items give 0.
    int count = itemCount / pageSize; if (itemCount % pageSize != 0) {count = count + 1;}
    return count;
  }

  private void countItems(){
    itemCount = items.size(); 
  }

  public PageWindow previousPage() throws PageException{
    return seekPage(currentPage - 1);
  }

  public PageWindow seekPage(final int page) throws PageException{
    // With zero items the page count is 0, so every index is rejected.
    if (page >= getPageCount() || page < 0){
      throw new PageException(unnamed.x.d("") + page + unnamed.x.d(""));
    }
    currentPage = page;
    return new PageSearch();
  }

  public boolean  hasNext(){
    if ((currentPage + 1) < getPageCount()){
      return true;
    }else{
      return false;
    }
  }

  private void computePageStarts(){
    int[] starts = new int[itemCount];
    int  count = 0;
    for (int i = 0; i< itemCount; i++){
      int size = ((Page)items.get(i)).getItems().size();
      // Running total of each entry's item count plus one, stored inclusively: entries with 2, 0
      // and 3 items give starts 3, 4 and 8.
      count += size + 1;
      starts[i] = count;
    }
    pageStarts = starts;
  }

  public PageWindow nextPage() throws PageException{
    return seekPage(currentPage + 1);
  }


  public int offsetOfPage(int page) throws PageException{
    // Bounds are checked against the item count because pageStarts has one slot per entry.
    if (page >= getItemCount() || page < 0){
        throw new PageException(unnamed.x.d("") + page + unnamed.x.d(""));
    }
    return pageStarts[page];
  }

  final class PageSearch implements PageWindow{
    private   int  start;

    public Page[] getPages(){
      return loadPages();
    }

    public int getSize(){
      // The last window may be short: with 12 items and size 5, page 2 starts at 10 and holds 2.
      int diff =  itemCount - start;
      if (diff >= pageSize){
        return pageSize;
      }else{
          return diff;
         }
    }

    PageSearch(){
      // The start is fixed when the window is created, so later seeks do not move a window that
      // already exists.
      start  = (currentPage * pageSize); 
    }

    public int getOffset(){
      return start;
    }

    private Page[] loadPages() {
      // The array's runtime type is PageEntry[], so every item in the window must be a PageEntry.
      int size   = getSize(); Page[] result = new PageEntry[size];
      for (int i = 0; i < size; i++) {result[i] = (Page)items.get(start + i);}
      return result;
    }
  }
}
