/*
 * Item whose kind is a level, LEVEL_INFO or LEVEL_WARNING, with dismissible and sticky flags.
 * Building one writes a level-dependent text to the given StartupLog, so html must not be null.
 */
package com.evnorex.personal.items;

import com.evnorex.personal.cache.StartupLog;

public final class Notice extends Item {
   public static final int LEVEL_INFO = 0;
   public static final int LEVEL_WARNING = 1;
   protected static final boolean SHOW_DETAILS = true;
   protected static final boolean SHOW_HINT = true;
   protected boolean dismissible;
   protected boolean sticky;

   public boolean isSticky() {
      return sticky;
   }

   /**
    * The level text is chosen as in the constructor: one string for info, one for warning and a
    * third for any other kind. The two flags follow it.
    */
   @Override
   public String toString() {
      return unnamed.x.d("")
            + (kind == LEVEL_INFO
            ? unnamed.x.d("")
            : kind == LEVEL_WARNING
            ? unnamed.x.d("")
            : unnamed.x.d(""))
            + unnamed.x.d("")
            + dismissible + unnamed.x.d("") + sticky;
   }

   public boolean isDismissible() {
      return dismissible;
   }

   /**
    * Both flags start as SHOW_HINT, which is true.
    */
   public Notice(StartupLog html, Object value, int level) {
      super(value, level, null);
      html.writeText(
         unnamed.x.d("")
               + (kind == LEVEL_INFO
               ? unnamed.x.d("")
               : kind == LEVEL_WARNING
               ? unnamed.x.d("")
               : unnamed.x.d(""))
               + unnamed.x.d("")
      );
      dismissible = SHOW_HINT;
      sticky = SHOW_HINT;
   }

   /**
    * The flags are overwritten only after the three-argument constructor has already written to
    * the log.
    */
   public Notice(StartupLog html, Object value, int levelType, boolean dismissible, boolean sticky) {
      this(html, value, levelType);
      this.dismissible = dismissible;
      this.sticky = sticky;
   }
}
