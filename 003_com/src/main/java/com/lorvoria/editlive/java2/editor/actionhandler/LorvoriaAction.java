package com.lorvoria.editlive.java2.editor.actionhandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.color.ColorPopupMenu;
import com.lorvoria.editlive.java2.editor.table.TablePopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;

/**
 * Dispatches to registered listeners and is gated by enabled filters. Equality, ordering and
 * hashing all go by the NAME value, so every instance needs a non-null NAME.
 */
public class LorvoriaAction extends AbstractAction implements Comparable {
  private static final Log log = LogFactory.getLog(LorvoriaAction.class);

   public LorvoriaAction() {
   }

   public LorvoriaAction(String name) {
      super(name);
   }

   public LorvoriaAction(String name, Icon icon) {
      super(name, icon);
   }

   private boolean selected = false;

   private List subItems = null;

   private List enabledFilters = new ArrayList();

   private List actionListeners = new ArrayList();

   /**
    * Re-fires a filter's change as this action's own "enabled" event. The new value is
    * isEnabled(), which combines every filter with the base flag.
    */
   private PropertyChangeListener enabledListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
         if (evt.getPropertyName().equals("enabled")) {
            firePropertyChange(evt.getPropertyName(), evt.getOldValue(), isEnabled());
         }
      }
   };

   public static final String SHOW_WHEN_DISABLED = "showwhendisabled";

   public static final String SELECTED = "selected";

   public static final String COLOR = "color";

   public static final String TABLE_WIZARD = "tablewizard";

   public static final String FONT = "fontface";

   public static final String FOREGROUND_COLOR = "foregroundcolor";

   public static final String BACKGROUND_COLOR = "backgroundcolor";

   // A property indicating if the border popup panel is currently available
   public static final String BORDER = "border";

   public static final String SUB_ITEMS = "subitems";

   public static final String SHOW_CHECKMARK = "showcheckmark";

   /**
    *  A low risk way (in that we don't change the action) of
    *  indicating that we allow text as well as image based toolbar buttons
    */
   public static final String ALLOW_TEXT = "allowtext";

   public void addActionListener(ActionListener listener) {
      actionListeners.add(listener);
   }

   public void removeActionListener(ActionListener listener) {
      actionListeners.remove(listener);
   }

   /**
    * Gets the actionListeners attribute of the LorvoriaAction object
    *
    * @return   The actionListeners value
    */
   public List getActionListeners() {
      return Collections.unmodifiableList(actionListeners);
   }

   /**
    * Adds an enabled filter and listens for its enabled state changes.
    *
    * @param filter  The filter to be added
    */
   public void addEnabledFilter(EnabledFilter filter) {
      // Duplicates are not checked, so adding the same filter twice keeps two entries.
      filter.addPropertyChangeListener(enabledListener);
      enabledFilters.add(filter);
   }

   public List getEnabledFilters() {
      return Collections.unmodifiableList(enabledFilters);
   }

   /**
    * Gets the enabled attribute of the LorvoriaAction object
    *
    * @return   The enabled value
    */
   public boolean isEnabled() {
      // One disabled filter is enough to disable the action. The base flag is consulted only after
      // every filter passes.
      for (Iterator i = enabledFilters.iterator(); i.hasNext();) {
         EnabledFilter filter = (EnabledFilter) i.next();
         if (!filter.isEnabled()) {
            return false;
         }
      }
      return super.isEnabled();
   }

   public void actionPerformed(ActionEvent e) {
      // Listeners run in registration order. A listener must not add or remove listeners during
      // dispatch, or the ArrayList iterator throws ConcurrentModificationException.
      for (Iterator i = actionListeners.iterator(); i.hasNext();) {
         ActionListener listener = (ActionListener) i.next();
         listener.actionPerformed(e);
      }
   }

   /**
    * Gets the selected attribute of the LorvoriaAction object
    *
    * @return   The selected value
    */
   public boolean isSelected() {
      return selected;
   }

   /**
    * Sets the selected attribute of the LorvoriaAction object
    *
    * @param selected  The new selected value
    */
   public void setSelected(boolean selected) {
      boolean oldSelected = isSelected();
      this.selected = selected;
      // Setting the current value again fires nothing, because equal old and new values are not
      // reported.
      firePropertyChange(SELECTED, oldSelected, isSelected());
   }

   /**
    * Gets the subItems attribute of the LorvoriaAction object
    *
    * @return   The subItems value
    */
   public List getSubItems() {
      // Only a non-null result is cached. While createStaticSubItems returns null, it is called
      // again on every request.
      if (subItems == null) {
         subItems = createStaticSubItems();
      }
      return subItems;
   }

   /**
    * Subclasses override this to supply a fixed list. The default of null means the action has no
    * sub items.
    */
   protected List createStaticSubItems() {
      return null;
   }

   /**
    * Sets the subItems attribute of the LorvoriaAction object
    *
    * @param subItems  The new subItems value
    */
   void setSubItems(List subItems) {
      // Copies the list, so later changes to the caller's list do not reach this action. A null
      // argument throws NullPointerException.
      this.subItems = new ArrayList(subItems);
   }

   public String toString() {
      return (String)getValue(Action.NAME);
   }

   public int compareTo(Object o) {
      if (o instanceof LorvoriaAction) {
         // Two distinct actions with the same name compare as 0. They count as equal and collide
         // in sets and maps.
         return toString().compareTo(o.toString());
      }
      throw new ClassCastException("Unable to compare");
   }

   public boolean equals(Object obj) {
      if (obj instanceof LorvoriaAction) {
         return compareTo(obj)==0;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return getValue(Action.NAME).hashCode();
   }

   /**
    * Predicate to determine whether this action has sub items. The idea here
    * is that an action can either have the sub items assigned to it directly
    * making it a static set, or it can have the sub items added dynamically.
    *
    * @return   Returns true if the action has sub items, false otherwise.
    */
   public boolean hasSubItems() {
      // This may trigger createStaticSubItems as a side effect.
      return getSubItems() != null;
   }

  /**
   *  Allows non button based actions to indicate if they have a popup menu
   *  associated with them.
   */
   public JPopupMenu getPopupMenu() {
      // Only Boolean.TRUE counts. COLOR is checked first, so it wins if both are set. Each call
      // builds a new popup.
      if (Boolean.TRUE.equals(getValue(COLOR))) {
      	return new ColorPopupMenu(this);
      } else if (Boolean.TRUE.equals(getValue(TABLE_WIZARD))) {
      	return new TablePopupMenu(this);
      }
      return null;
   }


  /**
   * Indicates to the UA that it is acceptable to use a button that has a text
   * label (not just an icon) in a toolbar.
   */
   public boolean allowsText() {
    return Boolean.TRUE.equals(getValue(ALLOW_TEXT));
   }

  /**
   * Sets the MnemonicKey on this action to be the first
   * character in the name that maps to a valid java.awt.event.KeyEvent "VK_*"
   * constant, if not already set
   *
   */
  public void setMnemonicFromName() {
    String description = (String)getValue(Action.NAME);
    setMnemonicFromString(description);
  }

  /**
   * Sets the MnemonicKey on this action to be the first
   * character in the string that maps to a valid java.awt.event.KeyEvent "VK_*"
   * constant, if not already set
   *
   */
  public void setMnemonicFromString(String description) {
    Object existingMnemonic = getValue(AbstractAction.MNEMONIC_KEY);
    // An existing mnemonic is never overwritten. A null or empty string does nothing.
    if (description != null && !"".equals(description) && existingMnemonic == null) {
      Object newMnemonicKey = findMnemonicKey(description);
      if (newMnemonicKey != null) {
        putValue(AbstractAction.MNEMONIC_KEY, newMnemonicKey);
      }
    }
  }

  /**
   * Returns the code for the first character that has a VK_ constant. For example, "&Open" skips
   * '&' and yields VK_O.
   */
  static Object findMnemonicKey(String description) {
    for (int i = 0; i < description.length(); i++) {
      char candidate = description.charAt(i);
      Object newMnemonicKey = getVirtualKeyCode(candidate);
      if (newMnemonicKey != null) {
        return newMnemonicKey;
      }
    }
    return null;

  }

  static Object getVirtualKeyCode(char mnemonic) {
    //find constant representing character, return null if not found
    try {
      // VK_ constants use upper case, so 'o' becomes "VK_O". Digits map directly, as in "VK_1".
      String field = "VK_" + Character.toUpperCase(mnemonic);
      Field f = KeyEvent.class.getField(field);
      if (f == null) {
        return null;
      }
      // VK_ constants are static, so no instance is needed.
      return f.get(null);
    } catch (Exception e) {
      log.error("Failed to parse mnemonic: " + mnemonic);
      return null;
    }
  }


}
