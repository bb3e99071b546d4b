/*
 * Base for the application's node data flavors. It holds four shared instances, built from Task,
 * Folder, ClassFlavor and Item, which ClipboardPayload compares against with equals.
 */
package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;

public abstract class NodeFlavor extends DataFlavor
{
   public final static NodeFlavor
      treeNodeFlavor = new Task();

   public final static NodeFlavor
      folderNodeFlavor = new Folder();

   public final static NodeFlavor
      classNodeFlavor = new ClassFlavor();

   public final static NodeFlavor
      linkNodeFlavor = new Item();

   protected
   NodeFlavor (Class flavorClass, String mimeType)
   {
      super(flavorClass, mimeType);
   }
}
