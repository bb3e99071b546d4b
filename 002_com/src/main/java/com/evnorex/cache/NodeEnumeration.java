/*
 * Queue-backed Enumeration over PageEntry objects: addNode appends non-null entries and
 * nextElement removes and returns the head, so each entry is handed out once, in insertion order.
 */
package com.evnorex.cache;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Page Entry Enumeration class
 * @see Enumeration
 * @see PageEntry
 */
final class NodeEnumeration implements Enumeration {

    private Vector nodes;


    public void addNode(PageEntry pNode){
        if (pNode != null){
            nodes.add(pNode);
        }
    }


    @Override
    public boolean hasMoreElements(){
        if (nodes.size() > 0){
            return true;
        }
        return false;
    }


    @Override
    public Object nextElement(){
        // Stays null when the queue is empty, so callers should check hasMoreElements first.
        Object next = null;
        if (nodes.size() > 0){
            next = (PageEntry) nodes.get(0);
            nodes.remove(0);
        }
        return next;
    }


    public NodeEnumeration(){
        nodes = new Vector();
    }

}
