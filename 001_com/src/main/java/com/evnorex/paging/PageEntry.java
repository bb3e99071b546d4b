package com.evnorex.paging;

import java.util.List;

import com.evnorex.common.node.Node2;

public final class PageEntry implements Page{
  private   Node2 resource;
  private   List        items; 

  public List getItems() {
    return items;
  }
  public PageEntry(Node2 resource, List items) {
    this.resource = resource; this.items = items;
  }

  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append(unnamed.x.d("")).append(resource);
    sb.append(unnamed.x.d("")).append(items);
    return sb.toString();
  }
  public String getLabel() {
    return resource.getName();
  }
}
