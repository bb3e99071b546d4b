package com.evnorex.personal.items;

import com.evnorex.model.nodes.Node;

public final class RemoteReference extends ReferenceItem {
   public RemoteReference(Node item, String name) {
      super(item, ReferenceItem.KIND_REMOTE, name);
   }

   public String getCaption() {
      return name;
   }
}
