package com.evnorex.personal.items;

import com.evnorex.model.nodes.Node;

public abstract class ReferenceItem extends Item {
   public static final int KIND_LOCAL = 0;
   public static final int KIND_REMOTE = 1;
   public static final int KIND_SHARED = 2;

   public Node getTarget() {
      return (Node)value;
   }

   public ReferenceItem(Node item, int kind, String name) {
      super(item, kind, name);
   }
}
