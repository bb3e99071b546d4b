/*
 * Links an Item to its access flags and an index position, as a mutable bean that implements
 * Link2. toString frames the item, flags and index with fixed text pieces and leaves out the flags
 * when no key is set.
 */
package com.evnorex.c.h.tree;

import com.evnorex.core.item.Item;
import com.evnorex.core.item.Link2;
import com.evnorex.policy.AccessFlags;

import unnamed.StringDecryptor;

public final class LinkImpl implements Link2
{ 
  private int index;
    private AccessFlags key;

    private Item item;

    public Item getItem() { return item; } 

   public void setKey( AccessFlags key )
   {
      this.key = key;
   } 

   public String toString()
   {
        StringBuilder out = new StringBuilder();

        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( item );
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( StringDecryptor.decryptXorString( "" ));

        if( key != null )
            out.append( key.getFlags() );

        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( StringDecryptor.decryptXorString( "" ));
        out.append( index );
        out.append( StringDecryptor.decryptXorString( "" ));

        return out.toString();
   } 

   public AccessFlags getKey()
   {
      return key;
   } 

   public int getIndex()
   {
      return index;
   } 

    /**
     * Leaves key and item null and index 0 until the setters are called.
     */
    public LinkImpl() { } 

    public LinkImpl( AccessFlags key, Item item, int index )
    { 
        setKey( key );
        setItem( item );
        setIndex( index ); 

    } // end ctor

    /**
     * Same as the three-argument constructor with an index of 0.
     */
    public LinkImpl( AccessFlags key, Item item )
    { 

        this( key, item, 0 );

    } // end ctor

   public void setItem( Item item )
   {
      this.item = item;
   } 

   public void setIndex( int index )
   {
      this.index = index;
   } 
}
