package com.evnorex.personal.view.transfer;

import unnamed.StringDecryptor;

// the flavor of a dragged link node (NodeFlavor.linkNodeFlavor)
final class Item extends NodeFlavor
{
   protected final static Class
      flavorClass = Item.class;

   protected final static String
      mimeType = StringDecryptor.decryptXorString("");

   public
   Item ()
   {
      super(Item.flavorClass, StringDecryptor.decryptXorString(""));
   }
}
