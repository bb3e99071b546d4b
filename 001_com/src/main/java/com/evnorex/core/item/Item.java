/*
 * A serializable item contract with priority, count, name and access-flag properties, each with a
 * getter and setter; DEFAULT_PRIORITY is 10.
 */
package com.evnorex.core.item;

import java.io.Serializable;

import com.evnorex.policy.AccessFlags;

public interface Item extends Serializable
{ 
   int getPriority();

   void setPriority( int priority );

   int getCount();

   void setCount( int count );

   String getName();

   void setName( String name );

   AccessFlags getKey();

   void setKey( AccessFlags key );

   final int DEFAULT_PRIORITY = 10;
}
