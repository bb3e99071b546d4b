package com.evnorex.bfc.g.query;

import java.util.Enumeration;

/**
 * The settings of a store: the elements (hints and mappings) its queries are built from.
 */
public interface QueryResult
{
   /** The store's elements, in their given order. */
   Enumeration getElements();
}
