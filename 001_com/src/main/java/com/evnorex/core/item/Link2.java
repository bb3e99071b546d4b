/*
 * A serializable link that ties an Item to AccessFlags and an integer index, all of them settable.
 */
package com.evnorex.core.item;

import java.io.Serializable;

import com.evnorex.policy.AccessFlags;

public interface Link2 extends Serializable
{ 
   AccessFlags getKey();

   void setKey( AccessFlags key );

   int getIndex();

   void setIndex(int index);

   Item getItem();

   void setItem( Item item);
}
