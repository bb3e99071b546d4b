package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;

/**
 * The text flavors a clipboard payload offers besides its node flavors; each hands the payload
 * over as a String (see ClipboardPayload.getTransferData).
 */
final class ItemStore
{
   static final DataFlavor
      textFlavor = new DataFlavor("text/plain; class=java.lang.String", "Text");

   static final DataFlavor
      plainFlavor = new DataFlavor("text/plain; charset=unicode; class=java.lang.String", "Unicode text");

   static final DataFlavor
      htmlFlavor = new DataFlavor("text/html; class=java.lang.String", "HTML");

   static final DataFlavor
      fileFlavor = new DataFlavor("text/uri-list; class=java.lang.String", "File references");

   static final DataFlavor
      stringFlavor = DataFlavor.stringFlavor;

   private ItemStore()
   {
   }
}
