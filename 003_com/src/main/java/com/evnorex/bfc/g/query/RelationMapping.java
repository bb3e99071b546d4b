package com.evnorex.bfc.g.query;

import com.evnorex.bfc.store.query.jdbc.RelationAttributes;

import java.util.Hashtable;

/**
 * What a relation query reads along: for its thoughts ("THOUGHT") and for its links ("LINK") the
 * tables and their marked characteristics.
 */
public class RelationMapping
{
   private Hashtable attributes = new Hashtable();

   /** The attributes for "THOUGHT" or "LINK"; none where the mapping gives none. */
   public RelationAttributes getAttributes(String typeObjectName)
   {
      RelationAttributes result = (RelationAttributes) attributes.get(typeObjectName);
      return result == null ? new RelationAttributes() : result;
   }
}
