/*
 * A list source with a stored size, whole-list and page loads, and an existence check.
 */
package com.evnorex.core.item;

import java.util.List;

public interface Counter
{ 
   List getAll() throws Exception;

    int size();
    
    List getPage(int index) throws Exception;

    void setSize(int size);

    boolean exists(int type) throws Exception;
}
