/*
 * Holds one item's name, priority, count and access flags as a plain bean that implements Item.
 * Ordering through compareTo uses only the name, and toString lays out the priority, name, flags
 * and count between fixed text pieces.
 */
package com.evnorex.c.h.tree;

import com.evnorex.core.item.Item;
import com.evnorex.policy.AccessFlags;

import unnamed.StringDecryptor;

public final class ItemImpl implements Item, Comparable
{ 
    private AccessFlags key;
    private String name;

    private int priority;
    private int count;

    public void setPriority( int priority )
    { this.priority = priority; } 

    public int getPriority()
    { return priority; }

    public void setCount( int count )
    { this.count = count; }

    public String getName()
    { return name; } 

    public void setName( String name )
    { this.name = name; } 

    public String toString()
    {
        StringBuilder out = new StringBuilder();

        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( priority );
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( name );
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( StringDecryptor.decryptXorString( "" ));

        // The flags are left out of the text when no key is set, so toString still works on an
        // item without access flags.
        if( key != null )
            out.append( key.getFlags() );

        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( count );
        out.append( StringDecryptor.decryptXorString( "" ));

        return out.toString();
    } // end-method

    /**
     * Compares names with String.compareTo, so both items need a non-null name, and an argument
     * that is not an ItemImpl makes the cast throw ClassCastException.
     */
    public int compareTo( Object o )
    { 
        ItemImpl cont = (ItemImpl)o;

        int diff = this.name.compareTo( cont.name );

        return diff;    
    } // end-method

   public AccessFlags getKey()
   {
      return key;
   } 

   public int getCount()
   {
      return count;
   } 

   public void setKey( AccessFlags key )
   {
      this.key = key;
   } 

   public boolean equals( Object obj )
   {
      ItemImpl rhs = (ItemImpl)obj;

       if( this.priority == rhs.priority )
         return true;
       else
         return false;
   } 
}
