/*
 * Checked exception for page indexes outside the valid range.
 */
package com.evnorex.paging;

public  final class PageException extends Exception{

  public  PageException() {
    super();
  }
  
  public  PageException(final String message) {
    super(message);
  }
}
