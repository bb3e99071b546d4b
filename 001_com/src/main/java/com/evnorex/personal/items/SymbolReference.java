package com.evnorex.personal.items;

import com.evnorex.model.nodes.Node;

public final class SymbolReference extends ReferenceItem {
   public SymbolReference(Node item, String name) {
      super(item, ReferenceItem.KIND_LOCAL, name);
   }

   public String getCaption() {
      return name;
   }
}
