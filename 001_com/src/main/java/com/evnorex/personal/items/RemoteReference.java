/*
 * Reference item of kind KIND_REMOTE targeting a Request; its caption is the given name.
 */
package com.evnorex.personal.items;

import com.evnorex.query.result.Request;

public final class RemoteReference extends ReferenceItem {
   public RemoteReference(Request item, String name) {
      super(item, ReferenceItem.KIND_REMOTE, name);
   }

   public String getCaption() {
      return name;
   }
}
