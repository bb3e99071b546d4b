/*
 * Reference item of kind KIND_LOCAL targeting a Request; its caption is the given name.
 */
package com.evnorex.personal.items;

import com.evnorex.query.result.Request;

public final class SymbolReference extends ReferenceItem {
   public SymbolReference(Request item, String name) {
      super(item, ReferenceItem.KIND_LOCAL, name);
   }

   public String getCaption() {
      return name;
   }
}
