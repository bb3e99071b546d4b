package com.evnorex.personal.view.transfer;

import unnamed.StringDecryptor;

// the flavor of a dragged tree node (NodeFlavor.treeNodeFlavor)
final class Task extends NodeFlavor
{
   protected final static Class
      flavorClass = Task.class;

   protected final static String
      mimeType = StringDecryptor.decryptXorString("");

   public
   Task ()
   {
      super(Task.flavorClass, StringDecryptor.decryptXorString(""));
   }
}
