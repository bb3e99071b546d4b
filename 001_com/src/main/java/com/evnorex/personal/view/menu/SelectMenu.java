/*
 * A JMenu whose drop-down is a BasicComboPopup over a JComboBox of CommandAction entries, so
 * choices show as a list drawn by MenuItemRenderer. The constructor sizes the popup from the
 * items, fonts and screens, and picks colors from the main frame's display settings. The popup is
 * built lazily by ensurePopup, which every adding method and getPopupMenu goes through, while
 * read-only methods treat a missing popup as empty. Clicks in the combo and arrow, Enter or Space
 * keys update selectedIndex and call selectItem, which runs the entry's action, updates per-entry
 * marker values, and closes or repaints the popup. Two helpers report whether the selected
 * thoughts agree on a value.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.common.model.ItemStore;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.LineEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.MenuItemUI;
import javax.swing.plaf.PopupMenuUI;
import javax.swing.plaf.basic.BasicComboPopup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SelectMenu extends JMenu implements PopupMenuListener
{
   private int mode;
   public static final int MODE_TOGGLE = 2;
   public static final int MODE_CHECK = 1;
   private ItemStore settings;
   /**
    * Null until ensurePopup runs; created once and never replaced.
    */
   private BasicComboPopup popup;
   public Color backgroundColor;
   private int popupHeight;
   static final Logger LOG = LoggerFactory.getLogger(SelectMenu.class);
   /**
    * Used by ensurePopup only when the instance has no items of its own.
    */
   public static CommandAction[] defaultItems;

   public boolean scrollable = false;
   public static final int VISIBLE_ROWS = 20;
   /**
    * Kept apart from the inherited flag because setPopupMenuVisible masks every request with it.
    */
   private boolean enabledState = true;
   /**
    * Index into items and the combo of the entry selectItem acts on; set by findSelectedIndex, the
    * combo listener and the arrow keys.
    */
   int selectedIndex;

   private static int maxPopupHeight = 500;
   public static final int MODE_LIST = 3;
   public static final int MODE_NONE = 0;
   int contentHeight = 10;

   private CommandAction[] items;
   public boolean allowReselect;
   private MenuItemRenderer renderer = null;
   public static final int MODE_RADIO = 1;
   private JComboBox combo;
   public Color baseColor;

   /**
    * Starts at 16 and is overwritten by each computeRowHeight call.
    */
   float rowHeight = 16;
   public boolean toggleable;

   public static final int MODE_GROUP = 2;
   public int popupWidth;

   /**
    * Linear scan comparing each element's text exactly; every element must be a LineEntry, and an
    * empty array gives false.
    */
   private static boolean containsItemKey(Object[] data, String value)
   {
      for (int i = 0; i < data.length; i++)
      {
         if (((LineEntry) data[i]).getText().equals(value)) return true;
      }
      return false;
   }

   @Override
   public void insert(String s, int pos)
   {
      // Negative positions are rejected before the popup is built; larger ones are left to
      // popup.insert.
      if (pos < 0) throw new IllegalArgumentException(unnamed.x.d(""));
      ensurePopup();
      popup.insert(new JMenuItem(s), pos);
   }

   @Override
   public void setEnabled(boolean b)
   {
      enabledState = b;
      super.setEnabled(b);
   }

   @Override
   public JMenuItem insert(Action a, int pos)
   {
      if (pos < 0) throw new IllegalArgumentException(unnamed.x.d(""));
      ensurePopup();
      JMenuItem mi = new JMenuItem(a);
      mi.setHorizontalTextPosition(SwingConstants.TRAILING);
      mi.setVerticalTextPosition(SwingConstants.CENTER);
      popup.insert(mi, pos);
      return mi;
   }

   @Override
   public void removeAll()
   {
      // Does not build the popup; with none there is nothing to remove.
      if (popup != null)
      {
         popup.removeAll();
      }
   }

   public int currentIndex()
   {
      return selectedIndex;
   }

   /**
    * Adds 40 to the renderer's measured width of the items, 20 more when the rows would not fit
    * the screen, caps at maxPopupHeight, then adds 10 and stores it in contentHeight. Example:
    * measured 300 gives 340, then 350; measured 480 with scrolling gives 540, capped to 500, then
    * 510. The constructor uses the result as popupWidth.
    */
   private int computePopupHeight()
   {
      int padding = 40;
      int width = 0;
      if (renderer != null)
      {
         width = renderer.measureWidth(items) + padding;
      }
      // Each row is counted two pixels taller than computeRowHeight to allow for spacing.
      if (items.length * (computeRowHeight() + 2) > maxScreenHeight())
      {
         scrollable = true;
         width += 20; // room for a scroll bar
      }
      if (width > maxPopupHeight)
      {
         width = maxPopupHeight;
      }

      return contentHeight = width + 10;
   }

   public JComboBox getCombo()
   {
      return combo;
   }

   @Override
   public void remove(Component comp)
   {
      if (popup != null)
         popup.remove(comp);
   }

   /**
    * Picks the first item whose marker value equals the marker constant; if none matches it
    * returns 0 and leaves selectedIndex unchanged.
    */
   private int findSelectedIndex()
   {
      for (int i = 0; i < items.length; i++)
      {
         if (unnamed.x.d("").equals(items[i].getValue(unnamed.x.d(""))))
         {
            selectedIndex = i;
            return i;
         }
      }
      return 0;
   }

   /**
    * Native mode moves rowHeight halfway toward the font height, so each call drifts further: 16
    * with font height 20 gives 18, plus 2 unless the alternate mode is on, giving 20.
    */
   private float computeRowHeight()
   {
      int baseHeight = getFontMetrics(this.getFont()).getHeight();

      if (FileDialogs.isNativeMode())
      {
         rowHeight = (float) (rowHeight + (baseHeight - rowHeight) / 2.);
         if (!FileDialogs.isNativeAlternate()) rowHeight += 2;
      }
      else if (FileDialogs.isStandalone())
      {
         rowHeight = 19;
      }
      else
      {
         rowHeight = 18;
      }
      return rowHeight;
   }

   /**
    * The argument is true when Shift or Ctrl was held; it only matters for a toggleable menu.
    */
   private void selectItem(boolean opening)
   {
      CommandAction entry = (CommandAction) combo.getItemAt(selectedIndex);
      // entries marked with 217 only run their action once the menu is closed
      if (entry.getValue(unnamed.x.d("")).equals(217)
            || entry.getValue(unnamed.x.d("")).equals(217))
      {
         // The menu is closed first and the action is queued with invokeLater, so it runs after
         // the current event has been handled.
         closePopup();
         final ActionEvent event = new ActionEvent(
               entry.getValue(unnamed.x.d("")),
               0, unnamed.x.d(""));
         final CommandAction local = entry;
         SwingUtilities.invokeLater(new Runnable()
         {
            @Override
            public void run()
            {
               local.actionPerformed(event);
            }
         });
         return;
      }
      // Single choice: unless allowReselect is set, choosing the already marked entry does
      // nothing; otherwise the action runs, this entry is marked and the mark is cleared on all
      // other items.
      if (!toggleable)
      {
         if (unnamed.x.d("").equals(entry.getValue(unnamed.x.d(""))) && !allowReselect) return; // ignore
         // reselection
         entry.actionPerformed(null);
         entry.putValue(unnamed.x.d(""), unnamed.x.d(""));
         for (int i = 0; i < items.length; i++)
         {
            if (i != selectedIndex)
            {
               items[i].putValue(unnamed.x.d(""), null);
            }
         }
      }
      else
      {
         // Toggle: only this entry's mark is flipped before its action runs; other entries keep
         // theirs.
         if (unnamed.x.d("").equals(entry.getValue(unnamed.x.d(""))))
         {
            entry.putValue(unnamed.x.d(""), null);
         }
         else
         {
            entry.putValue(unnamed.x.d(""), unnamed.x.d(""));
         }
         entry.actionPerformed(null);
      }
      // Shift or Ctrl on a toggleable menu keeps the popup open and repaints it so several entries
      // can be flipped in a row.
      if (toggleable && opening)
      {
         getPopupMenu().repaint();
      }
      else
         closePopup();
   }

   /**
    * Builds the combo, renderer hookup, listeners and popup once; requires items (or defaultItems)
    * to be non-empty, because the last item is read for a color.
    */
   private void ensurePopup()
   {
      if (popup == null)
      {
         if (items == null) items = defaultItems;
         combo = new JComboBox(items);

         // The last item may carry a color; without one the menu's baseColor is used.
         Color base = (Color) items[items.length - 1].getValue(unnamed.x.d(""));
         if (base == null)
         {
            base = baseColor;
         }
         // Shift background
         Color bg = backgroundColor;
         // When the background and that color are too close, a shifted baseColor replaces the
         // background.
         if (MenuItemRenderer.isLowContrast(bg, base))
         {
            bg = MenuItemRenderer.shiftColor(baseColor);
         }
         combo.setBackground(bg);

         // The marked entry is found before the combo's own selection is cleared, so
         // selectedIndex, not the combo, holds the current choice.
         selectedIndex = findSelectedIndex();
         combo.setSelectedIndex(-1);

         combo.setRenderer(renderer);
         combo.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
               LOG.debug(evt.paramString());
               selectedIndex = combo.getSelectedIndex();
               // Shift or Ctrl makes selectItem keep a toggleable popup open.
               selectItem((evt.getModifiers() & (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0);
               // The combo selection is cleared again after each pick so no row stays selected in
               // the combo.
               combo.setSelectedIndex(-1);
            }
         });
         popup = new BasicComboPopup(combo);
         // The menu is set as invoker so the popup is placed relative to it.
         popup.setInvoker(this);
         popup.pack();
         // Lets popupMenuWillBecomeVisible apply the size computed in the constructor.
         popup.addPopupMenuListener(this);

         // Keyboard handling is added only when the named system property does not start with the
         // given prefix.
         if (!System.getProperty(unnamed.x.d("")).startsWith(unnamed.x.d("")))
         {
            popup.addMenuKeyListener(new MenuKeyListener()
            {

               @Override
               public void menuKeyReleased(MenuKeyEvent e)
               {
               }

               @Override
               public void menuKeyTyped(MenuKeyEvent e)
               {

               }

               @Override
               public void menuKeyPressed(MenuKeyEvent e)
               {
                  if (e.getKeyCode() == KeyEvent.VK_UP)
                  {
                     // Adding the length before subtracting keeps the index non-negative and
                     // wraps: 0 of 5 items gives (0+5-1)%5 = 4.
                     selectedIndex = (selectedIndex + items.length - 1) % items.length;
                     popup.getList().ensureIndexIsVisible(selectedIndex);
                     popup.repaint();
                  }
                  else if (e.getKeyCode() == KeyEvent.VK_DOWN)
                  {
                     // Wraps forward, 4 of 5 gives 0; the event is consumed so the list does not
                     // move a second time.
                     selectedIndex = (selectedIndex + 1) % items.length;
                     popup.getList().ensureIndexIsVisible(selectedIndex);
                     popup.repaint();
                     e.consume();
                  }
                  else if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)
                  {
                     selectItem((e.getModifiers() & (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0);
                  }
                  else if (FileDialogs.isEmbeddedMode() && e.getKeyCode() == KeyEvent.VK_ESCAPE)
                  {
                     // Escape hides the popup here only in embedded mode.
                     popup.setVisible(false);
                  }
               }
            });
         }
      }
   }

   public void refreshUI()
   {
      // Reloads the UI delegates of the menu and, if built, the popup; the constructor calls this
      // before the renderer exists.
      setUI((MenuItemUI) UIManager.getUI(this));
      if (popup != null)
      {
         popup.setUI((PopupMenuUI) UIManager.getUI(popup));
      }
   }

   public boolean isListMode()
   {
      if (mode == MODE_LIST)
         return true;
      return false;
   }

   @Override
   public Component add(Component c)
   {
      ensurePopup();
      return popup.add(c);
   }

   @Override
   public void setPopupMenuVisible(boolean b)
   {
      // A disabled menu never shows its popup, even when asked to.
      b &= enabledState;
      super.setPopupMenuVisible(b);
      popup.setVisible(b);
   }

   /**
    * MODE_CHECK and MODE_RADIO are both 1, so this is true for either.
    */
   public boolean isCheckMode()
   {
      if (mode == MODE_CHECK)
         return true;
      return false;
   }

   @Override
   public void remove(int index)
   {
      if (index < 0)
      {
         throw new IllegalArgumentException(unnamed.x.d(""));
      }
      // getItemCount counts through the overridden getMenuComponentCount, so with no popup only
      // index 0 passes this check.
      if (index > getItemCount())
      {
         throw new IllegalArgumentException(unnamed.x.d(""));
      }
      if (popup != null)
         popup.remove(index);
   }

   @Override
   public int getMenuComponentCount()
   {

      int i = 0;
      if (popup != null)
         i = popup.getComponentCount();
      return i;
   }

   @Override
   public boolean isPopupMenuVisible()
   {
      // Asking for visibility builds the popup if needed.
      ensurePopup();
      return popup.isVisible();
   }

   /**
    * MODE_GROUP and MODE_TOGGLE are both 2, so this is true for either.
    */
   public boolean isGroupMode()
   {
      if (mode == MODE_GROUP)
         return true;
      return false;
   }

   @Override
   public Component add(Component c, int index)
   {
      ensurePopup();
      popup.add(c, index);
      return c;
   }

   @Override
   public void popupMenuWillBecomeVisible(PopupMenuEvent e)
   {
      // Runs on every show and replaces the size the popup got from pack.
      getPopupMenu().setPopupSize(popupWidth, popupHeight);
   }

   /**
    * @return 2 if every selected node matches <code>pref</code>, 0 if none
    *         does, 1 if they differ
    */
   public int resolveState(String pref)
   {
      // When pref equals the looked-up label, a node with no entry counts as matching pref.
      boolean outcome = pref.equals(Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d("")));
      Thought[] nodes;
      // An empty selection throws instead of returning a state.
      if ((nodes = Launcher.getMainFrame().getSelectedThoughts()).length == 0)
         throw new RuntimeException(unnamed.x.d(""));
      // The first node fixes the starting state; later nodes only confirm it or end the scan with
      // 1.
      Thought node = settings.firstEntryOf(nodes[0]);
      int state;
      if (outcome && node == null)
      {
         state = 2;
      }
      else if (node != null && node.getName().equals(pref))
      {
         state = 2;
      }
      else
         state = 0;
      // Example: pref A and nodes with entries A, A, B give state 2, the second agrees, the third
      // differs, so 1 is returned.
      for (int i = 1; i < nodes.length; i++)
      {
         node = settings.firstEntryOf(nodes[i]);
         if (node == null)
         {
            if (outcome && state == 2)
            {}
            else if (!outcome && state == 0)
            {}
            else
               return 1;
         }
         else if (state == 0 && node.getName().equals(pref) || state == 2 && !node.getName().equals(pref))
            return 1;
      }
      return state;
   }

   @Override
   public void popupMenuCanceled(PopupMenuEvent e)
   {

   }

   /**
    * With a parent, two synthetic Escape presses are dispatched to it; without one the popup is
    * just hidden.
    */
   private void closePopup()
   {
      if (getParent() != null)
      {
         getParent().dispatchEvent(
               new KeyEvent(getParent(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
         getParent().dispatchEvent(
               new KeyEvent(getParent(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
      }
      else
      {
         getPopupMenu().setVisible(false);
      }
   }

   @Override
   public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
   {
   }

   @Override
   public void remove(JMenuItem menuitem)
   {
      if (popup != null)
         popup.remove(menuitem);
   }

   /**
    * Order matters: renderer must exist before computePopupHeight measures, and items must be
    * non-null because its length is read here.
    */
   public SelectMenu(String text, CommandAction[] items, boolean toggleable, boolean allowReselect, int type)
   {
      super(text);
      settings = Launcher.getMainFrame().getModel().getItemStore();
      mode = type;
      this.toggleable = toggleable;
      this.items = items;
      this.allowReselect = allowReselect;
      refreshUI();
      renderer = new MenuItemRenderer(this);
      int width = computePopupHeight();
      // Row height times item count plus 2, for example 18 × 10 + 2 = 182, capped at the screen
      // height.
      int height = (int) (computeRowHeight() * items.length) + 2;
      int maxHeight = maxScreenHeight();
      if (height > maxHeight)
      {
         height = maxHeight;
      }

      baseColor = Launcher.getMainFrame().getDisplaySettings().getColor(2);
      if (toggleable)
      {
         backgroundColor = Launcher.getMainFrame().getDisplaySettings().getColor(0);
      }
      else
      {
         backgroundColor = Launcher.getMainFrame().getDisplaySettings().getColor(35);
      }
      // A color whose RGB sum is under 384 (average below 128) counts as dark, so a white etched
      // border is added along with 4 pixels for it; getPopupMenu here builds the popup, after
      // baseColor and backgroundColor are set.
      if (backgroundColor.getRed() + backgroundColor.getGreen() + backgroundColor.getBlue() < 384)
      {
         getPopupMenu()
               .setBorder(BorderFactory.createEtchedBorder(Color.WHITE, Color.WHITE));
         getPopupMenu().setBorderPainted(true);
         height += 4;
      }
      popupWidth = width;
      popupHeight = height;
   }

   /**
    * @return the smallest screen height above 480, but at least 480
    */
   private int maxScreenHeight()
   {
      GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      // The first screen's height, raised to at least 480, is lowered only by other screens taller
      // than 480: screens of 1080 and 768 give 768, 1080 and 400 give 1080.
      int screenHeight = devices[0].getConfigurations()[0].getBounds().height;
      if (screenHeight < 480)
         screenHeight = 480;
      for (int i = 1; i < devices.length; i++)
      {
         if (devices[i].getConfigurations()[0].getBounds().height < screenHeight
               && devices[i].getConfigurations()[0].getBounds().height > 480)
            screenHeight = devices[i].getConfigurations()[0].getBounds().height;
      }
      return screenHeight;
   }

   /**
    * @return an array of the components in this popup menu.
    */
   @Override
   public Component[] getMenuComponents()
   {
      // Does not build the popup; before it exists the menu reports no components.
      if (popup != null)
         return popup.getComponents();
      return new Component[0];
   }

   /**
    * Adds a separator to the menu.
    */
   @Override
   public void addSeparator()
   {
      ensurePopup();
      popup.addSeparator();
   }

   /**
    * Inserts a separator at the specified position.
    */
   @Override
   public void insertSeparator(int index)
   {
      if (index < 0) throw new IllegalArgumentException(unnamed.x.d(""));
      ensurePopup();
      popup.insert(new JPopupMenu.Separator(), index);
   }

   /**
    * @see javax.swing.JMenu#getPopupMenu()
    */
   @Override
   public JPopupMenu getPopupMenu()
   {
      // Any caller of getPopupMenu, including inherited JMenu code, triggers popup creation.
      ensurePopup();
      return popup;
   }

   /**
    * @see javax.swing.JMenu#add(javax.swing.JMenuItem)
    */
   @Override
   public JMenuItem add(JMenuItem menuItem)
   {
      ensurePopup();
      return popup.add(menuItem);
   }

   @Override
   public Component getMenuComponent(int i)
   {
      if (popup != null)
         return popup.getComponent(i);
      return null;
   }

   /**
    * @return Return only the popup menu in a menu
    */
   @Override
   public MenuElement[] getSubElements()
   {
      // The popup is the only sub-element; before creation there are none.
      if (popup == null)
         return new MenuElement[0];
      MenuElement[] result = new MenuElement[1];
      result[0] = popup;
      return result;
   }

   /**
    * @return 2 if every selected node has an entry named <code>pref</code>, 0
    *         if none has, 1 if they differ
    */
   public static int resolveStateOf(String pref)
   {
      // Static variant that looks for an entry whose text equals pref among each node's sub-items,
      // reloading the item store each call.
      Thought[] nodes;
      if ((nodes = Launcher.getMainFrame().getSelectedThoughts()).length == 0)
         throw new RuntimeException(unnamed.x.d(""));
      int state;
      ItemStore settings = Launcher.getMainFrame().getModel().getItemStore();
      Object[] data = settings.loadSubItems(nodes[0].getItem()).toArray();
      if (containsItemKey(data, pref))
      {
         state = 2;
      }
      else
      {
         state = 0;
      }
      for (int i = 1; i < nodes.length; i++)
      {
         data = settings.loadSubItems(nodes[i].getItem()).toArray();
         // Example: first node has pref, second lacks it, so 1 is returned at once; if all agree,
         // 2 or 0 from the first node stands.
         if (state == 2 && !containsItemKey(data, pref) || state == 0 && containsItemKey(data, pref))
            return 1;
      }
      return state;
   }

}
