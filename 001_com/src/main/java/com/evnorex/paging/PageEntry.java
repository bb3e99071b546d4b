/*
 * Page backed by a Thought: its label is the Thought's name and its items are the given list,
 * which it holds by reference.
 */
package com.evnorex.paging;

import java.util.List;

import com.evnorex.bfc.brain.Thought;

public final class PageEntry implements Page{
  private   Thought resource;
  private   List        items; 

  public List getItems() {
    return items;
  }
  public PageEntry(Thought resource, List items) {
    this.resource = resource; this.items = items;
  }

  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append(unnamed.x.d("")).append(resource);
    sb.append(unnamed.x.d("")).append(items);
    return sb.toString();
  }
  public String getLabel() {
    // Throws NullPointerException when the entry was constructed with a null resource.
    return resource.getName();
  }
}
