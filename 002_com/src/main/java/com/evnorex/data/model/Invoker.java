/*
 * Declares one call that turns a parameter and a context into an EdgeTable.
 */
package com.evnorex.data.model;

import com.evnorex.model.EdgeTable;

public interface Invoker
{
    public EdgeTable invoke(Object param, Object context) throws Exception;
}
