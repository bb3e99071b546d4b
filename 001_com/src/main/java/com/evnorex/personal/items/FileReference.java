/*
 * Reference item of kind KIND_SHARED targeting a Request; its caption is the given name.
 */
package com.evnorex.personal.items;

import com.evnorex.query.result.Request;

public final class FileReference extends ReferenceItem {
   public FileReference(Request item, String name) {
      super(item, ReferenceItem.KIND_SHARED, name);
   }

   public String getCaption() {
      return name;
   }
}
