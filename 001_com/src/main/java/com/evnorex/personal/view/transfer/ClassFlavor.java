/*
 * A node flavor whose representation class is ClassFlavor itself, with a MIME type string obtained
 * from StringDecryptor.
 */
package com.evnorex.personal.view.transfer;

import unnamed.StringDecryptor;

final class ClassFlavor extends NodeFlavor
{
   protected final static Class
      flavorClass = ClassFlavor.class;

   protected final static String
      mimeType = StringDecryptor.decryptXorString("");

   public
   ClassFlavor ()
   {
      super(ClassFlavor.flavorClass, StringDecryptor.decryptXorString(""));
   }
}
