package com.evnorex.personal.view.transfer;

import unnamed.StringDecryptor;

// the flavor of a dragged folder node (NodeFlavor.folderNodeFlavor)
final class Folder extends NodeFlavor
{
   protected final static Class
      flavorClass = Folder.class;

   protected final static String
      mimeType = StringDecryptor.decryptXorString("");

   public
   Folder ()
   {
      super(Folder.flavorClass, StringDecryptor.decryptXorString(""));
   }
}
