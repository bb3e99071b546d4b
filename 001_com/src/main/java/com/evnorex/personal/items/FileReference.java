package com.evnorex.personal.items;

import com.evnorex.model.nodes.Node;

public final class FileReference extends ReferenceItem {
   public FileReference(Node item, String name) {
      super(item, ReferenceItem.KIND_SHARED, name);
   }

   public String getCaption() {
      return name;
   }
}
