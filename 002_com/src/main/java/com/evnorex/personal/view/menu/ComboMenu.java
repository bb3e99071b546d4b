/*
 * Presents a list of CommandActions as a JMenu whose popup is a BasicComboPopup wrapped around a
 * JComboBox, so a choice list can sit in a menu bar. The constructor works out popup sizes and
 * colors from display settings. The combo box and its popup are built lazily by
 * ensurePopupCreated, which every add, insert and getPopupMenu call goes through; the remove calls
 * do nothing until then. A mouse pick reaches activateItem through the combo's action listener,
 * and a key pick through a menu key listener; activateItem runs the action, updates per-item
 * marker values, then closes or repaints the popup. Static helpers report whether the current
 * selection's tabs or linked items match a name.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.model.Item;
import com.evnorex.common.model.ModelStore;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.MenuItemRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * A JMenu whose popup is the list of a JComboBox: click once to open the
 * popup, click (or press the space bar or Enter) on the desired item to
 * activate it. Extends JMenu so that it can be used in a JMenuBar. The items
 * are CommandActions.
 */

public final class ComboMenu 
extends JMenu
  implements PopupMenuListener {

  static final Logger LOG = LoggerFactory.getLogger(ComboMenu.class);

  /**
   * Selection modes stored in mode; only the isMultiMode, isSingleMode and isExtendedMode queries
   * read it.
   */
  public final static int MODE_NONE = 0;
  public final static int MODE_SINGLE = 1;
  public final static int MODE_MULTI = 2;
  public final static int MODE_EXTENDED = 3;
  public final static int SCROLLBAR_WIDTH = 20;
  public final static int BORDER_WIDTH = 1;
  public final static int ITEM_PADDING = 2;
  private int mode;

  /**
   * Taken as the item list by ensurePopupCreated when items is null at the time the popup is first
   * built.
   */
  public static CommandAction[] defaultItems;
  private CommandAction[] items;

  private BasicComboPopup popup;
  private JComboBox comboBox;
  /**
   * Index of the item being acted on: set from the combo on a mouse pick and moved by the Up and
   * Down keys. It can differ from the combo's own selection, which is kept at -1 between picks.
   */
  int selectedIndex;
  private MenuItemRenderer renderer = null;

  public int popupHeight;
  private int popupWidth;

  /**
   * Mutable: computeItemHeight rewrites it on each call, so its value depends on how often that
   * method has run.
   */
  float itemHeight = 16;

  public boolean needsScroll = false;
  /**
   * Cap on popupHeight, applied before the final 10 pixels are added.
   */
  private static int MAX_HEIGHT = 500;
  public boolean radioStyle; // false: run item on selection
  // true: toggle the item on/off
  public boolean alwaysRun; // run the item even if it is already selected
  public Color backgroundColor = null;
  public Color defaultColor = null;
  
  /**
   * Resolved during construction from the main window's session, so Launcher must already have a
   * main window when this menu is built.
   */
  private ModelStore itemSource = Launcher.getMainWindow().getSession().getStore();

  /* ************************************************************
   * Constructor
   * **********************************************************
   */

  /**
   * Item List must have at least one CommandAction.
   */
  public ComboMenu(String label, CommandAction[] items, boolean useRadioStyle, boolean alwaysRun, int mode) {
    super(label);

    this.mode = mode;
    radioStyle = useRadioStyle;
    this.items = items;

    this.alwaysRun = alwaysRun;

    refreshUI();

    renderer = new MenuItemRenderer(false);

    // renderer is assigned just above, so computePopupHeight measures the items instead of falling
    // back to 0.
    popupHeight = computePopupHeight();

    popupWidth = (int) (computeItemHeight() * this.items.length) + 2;

    // Clamp to screen height if necessary
    int screenHeight = screenHeight();
    // Clamps to screenHeight(); for example 40 items at 20 px give 802, which becomes 768 on a
    // 768-pixel screen.
    popupWidth = popupWidth > screenHeight ? screenHeight : popupWidth;

    // Compute item background color
    defaultColor = Launcher.getMainWindow().getDisplaySettings().getColor(2);
    Color menuBackground = null;
    if (useRadioStyle)
      menuBackground = Launcher.getMainWindow().getDisplaySettings().getColor(0);
    else
      menuBackground = Launcher.getMainWindow().getDisplaySettings().getColor(35);
    backgroundColor = menuBackground;

    // A sum of the RGB parts below 0x180 (384, an average under 128) counts as dark; for example
    // (40, 40, 60) sums to 140, so the popup gets a white etched border and 4 extra pixels.
    if (((backgroundColor.getRed() + backgroundColor.getGreen() + backgroundColor
        .getBlue()) < 0x180)) {
      getPopupMenu()
          .setBorder(BorderFactory.createEtchedBorder(Color.WHITE, Color.WHITE));
      getPopupMenu().setBorderPainted(true);
      popupWidth += 4;
    }

  } // end constructor

  /**
   * Starts from the renderer's measurement plus 40, adds 20 and sets needsScroll when all items at
   * item height plus 2 exceed the screen height, caps the result at MAX_HEIGHT, then adds 10 and
   * records it in computedHeight. Example: a measure of 200 with 10 items of 18 px gives 240, and
   * since 200 is below 480 there is no scroll, so 250 is returned.
   */
  private int computePopupHeight() {
    int popupHeight = 0;

    popupHeight = (renderer != null) ? (renderer
        .measureWithShortcuts(items)
        + 40)
        : 0;
    // computeItemHeight is called again here and may move itemHeight once more.
    if (((computeItemHeight() + 2) * items.length) > screenHeight()) {
      popupHeight += 20;
      needsScroll = true;
    }

    popupHeight = popupHeight > MAX_HEIGHT ? MAX_HEIGHT : popupHeight;

    return computedHeight = popupHeight + 10;

  }

  /**
   * Last value computed by computePopupHeight()
   */
  int computedHeight = 10;

  public JComboBox getComboBox() {
    return comboBox;
  }

  /** Whether any entry in the array is a TabEntry with the given name. */
  private static boolean containsName(Object[] entries, String name) {
    // Each entry is cast to TabEntry, so an entry of any other type throws ClassCastException.
    for (int i = 0; i < entries.length; i++) {
      if (((TabEntry) entries[i]).getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks the selected items for a tab with the given name: 2 if every item
   * has one, 0 if none has, 1 if mixed.
   */
  public static int getTabState(String name) {
    Item[] selected = Launcher.getMainWindow().getView().getSelection().getItems();
    // An empty selection throws instead of returning 0.
    if (selected.length == 0)
      throw new RuntimeException(StringDecryptor.decrypt(""));
    ModelStore store = Launcher.getMainWindow().getSession().getStore();
    Object[] entries = store.getTabEntries(selected[0].getId()).toArray();
    int state;
    if (containsName(entries, name))
      state = 2;
    else
      state = 0;
    // The first item sets the state; the first later item that disagrees returns 1 at once.
    // Example: if the first item has the tab (state 2) and the second lacks it, 1 is returned
    // without looking further.
    for (int i = 1; i < selected.length; i++) {
      entries = store.getTabEntries(selected[i].getId()).toArray();
      if ((state == 2 && !containsName(entries, name)) || (state == 0 && containsName(entries, name)))
        return 1;
    }
    return state;
  }

  /**
   * Checks the items linked to the selected items against the given name: 2
   * if all match, 0 if none does, 1 if mixed. A missing linked item matches
   * only the default name.
   */
  public int getLinkedState(String name) {
    // isDefault holds when name equals a string looked up in EncodedStrings; only then does a
    // missing linked item count as a match.
    boolean isDefault = name.equals(EncodedStrings.getInstance().getString(StringDecryptor.decrypt("")));
    Item[] selected = Launcher.getMainWindow().getView().getSelection().getItems();
    if (selected.length == 0)
      throw new RuntimeException(StringDecryptor.decrypt(""));
    Item linked = itemSource.getLinkedItem(selected[0]);
    int state;
    if (isDefault && linked == null)
      state = 2;
    else if (linked != null && linked.getName().equals(name))
      state = 2;
    else
      state = 0;
    for (int i = 1; i < selected.length; i++) {
      linked = itemSource.getLinkedItem(selected[i]);
      if (linked == null) {
        // For a null linked item: with the default name it counts as a match, so the result is
        // mixed only when state is 0; with any other name it counts as a non-match, so the result
        // is mixed only when state is 2.
        if ((!isDefault || state != 2) && (isDefault || state != 0))
          return 1;
      } else if ((state == 0 && linked.getName().equals(name)) || (state == 2 && !linked.getName().equals(name)))
        return 1;
    }
    return state;
  }

  /**
   * Creates the popup if needed, so visibility can be queried before the menu is first opened.
   */
  public boolean isPopupMenuVisible() {
    ensurePopupCreated();
    return popup.isVisible();
  }

  @Override
  public JMenuItem add(JMenuItem mi) {
    ensurePopupCreated();
    return popup.add(mi);
  }

  @Override
  public JMenuItem insert(JMenuItem mi, int index) {
    // Negative indexes are rejected here; the upper bound is left to the popup's own insert.
    if (index < 0)
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    ensurePopupCreated();
    popup.insert(mi, index);

    return mi;
  }

  @Override
  public void remove(JMenuItem mi) {
    // Before the popup exists there is nothing to remove, so the call is ignored.
    if (popup != null) {
      popup.remove(mi);
    }
  }

  @Override
  public void remove(int pos) {
    if (pos < 0)
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    if (pos > getItemCount())
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    if (popup != null) {
      popup.remove(pos);
    }
  }

  @Override
  public void remove(Component c) {
    if (popup != null) {
      popup.remove(c);
    }
  }

  @Override
  public void addSeparator() {
    ensurePopupCreated();
    popup.addSeparator();
  }

  @Override
  public void insertSeparator(int index) {
    if (index < 0)
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    ensurePopupCreated();
    popup.insert(new JPopupMenu.Separator(), index);
  }

  @Override
  public JMenuItem insert(Action a, int index) {
    if (index < 0)
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    ensurePopupCreated();
    JMenuItem mi = new JMenuItem(a);
    mi.setHorizontalTextPosition(SwingConstants.TRAILING);
    mi.setVerticalTextPosition(SwingConstants.CENTER);
    popup.insert(mi, index);

    return mi;
  }

  @Override
  public void insert(String s, int index) {
    if (index < 0)
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    ensurePopupCreated();
    popup.insert(new JMenuItem(s), index);
  }

  @Override
  public void removeAll() {
    if (popup != null) {
      popup.removeAll();
    }
  }

  @Override
  public Component add(Component c) {
    ensurePopupCreated();
    popup.add(c);

    return c;
  }

  @Override
  public Component add(Component c, int index) {
    ensurePopupCreated();
    popup.add(c, index);

    return c;
  }

  /**
   * Counts the combo popup's children, or 0 before the popup is created.
   */
  @Override
  public int getMenuComponentCount() {
    int count = 0;
    if (popup != null) {
      count = popup.getComponentCount();
    }
    return count;
  }

  public Component getMenuComponent(int i) {
    if (popup != null) {
      return popup.getComponent(i);
    }

    return null;
  }

  public Component[] getMenuComponents() {
    if (popup != null) {
      return popup.getComponents();
    }

    return new Component[0];
  }

  public boolean isMultiMode() {
    return mode == MODE_MULTI;
  }

  public boolean isSingleMode() {
    return mode == MODE_SINGLE;
  }

  public boolean isExtendedMode() {
    return mode == MODE_EXTENDED;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Reinstalls look-and-feel delegates for the menu, and for the popup once it exists; the
   * constructor calls this before the popup is built, so only the menu is updated then.
   */
  public void refreshUI() {
    setUI((javax.swing.plaf.MenuItemUI) javax.swing.UIManager.getUI(this));

    if (popup != null) {
      popup.setUI((javax.swing.plaf.PopupMenuUI) javax.swing.UIManager
          .getUI(popup));
    }
  }

  /**
   * Mirrors setEnabled so setPopupMenuVisible can refuse to show the popup while disabled.
   */
  private boolean enabledState = true;

  public void setEnabled(boolean enabled) {
    enabledState = enabled;
    super.setEnabled(enabled);
  }

  public void setPopupMenuVisible(boolean v) {
    // A disabled menu never shows its popup, while hiding always goes through.
    v &= enabledState;

    super.setPopupMenuVisible(v);

    // The combo popup is shown directly; the combo box's own showPopup is not used.
    popup.setVisible(v);

  }

  @Override
  public void popupMenuCanceled(PopupMenuEvent e) {
  }

  @Override
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  @Override
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    // Applies the sizes worked out in the constructor each time the popup opens.
    this.getPopupMenu().setPopupSize(
        popupHeight, popupWidth);

  }

  /**
   * Returns the combo popup, creating it on first use.
   * 
   * @see #ensurePopupCreated
   */
  public JPopupMenu getPopupMenu() {
    ensurePopupCreated();
    return popup;
  }

  /**
   * Exposing the popup as the only sub-element lets Swing's menu selection path reach it; there
   * are none before it is created.
   */
  public MenuElement[] getSubElements() {
    if (popup == null) {
      return new MenuElement[0];
    } else {
      return new MenuElement[] { popup };
    }
  }

  /**
   * Lazily creates the combo box and its popup.
   */
  private void ensurePopupCreated() {
    if (popup == null) {
      if (items == null) {
        items = defaultItems;
      }
      comboBox = new JComboBox<CommandAction>(items);
      /* Ensure combo text color is readable against its background */
      Color textColor = null;
      Color bgColor = null;
      // The text color comes from the last item's value under a key, falling back to defaultColor.
      // If that color has too little contrast with the menu background, the background is replaced
      // by a color contrasting with defaultColor.
      if ((textColor = (Color) items[items.length - 1].getValue(StringDecryptor.decrypt(""))) == null)
        textColor = defaultColor;
      bgColor = backgroundColor;
      if (MenuItemRenderer.isLowContrast(bgColor, textColor))
        bgColor = MenuItemRenderer.contrastingColor(defaultColor);
      comboBox.setBackground(bgColor);

      // findSelectedIndex also stores into selectedIndex. The combo itself is then cleared to -1,
      // so the chosen position lives only in selectedIndex.
      selectedIndex = findSelectedIndex();
      comboBox.setSelectedIndex(-1);

      comboBox.setRenderer(renderer);
      comboBox.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {

          LOG.debug(e.paramString());
          
          // A mouse pick copies the index before activateItem reads it, then the combo is cleared
          // again.
          selectedIndex = comboBox.getSelectedIndex();

          // Shift or Ctrl both set the flag that activateItem calls shiftPressed.
          activateItem((e.getModifiers() &
              (ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK)) != 0);
         
          comboBox.setSelectedIndex(-1);

        } // end actionPerformed()

      }); // end addActionListener
      /* Note that we are not calling showPopup() on the ComboBox */
      popup = new BasicComboPopup(comboBox);
      popup.setInvoker(this);
      popup.pack();
      popup.addPopupMenuListener(this);

      // Key handling is installed only when a system property fails a prefix test; otherwise the
      // combo popup's default key handling is all there is.
      if (!System.getProperty(StringDecryptor.decrypt("")).startsWith(StringDecryptor.decrypt(""))) {

        popup.addMenuKeyListener(new MenuKeyListener() {

          @Override
          public void menuKeyReleased(MenuKeyEvent mke) {
          }

          @Override
          public void menuKeyPressed(MenuKeyEvent mke) {
            if (mke.getKeyCode() == KeyEvent.VK_UP) {
              // Wraps at both ends: with 5 items, Up from 0 gives (0 + 5 - 1) % 5 = 4 and Down
              // from 4 gives 0. Only Down consumes its event, so Up also passes on to other
              // handlers.
              selectedIndex = (selectedIndex + items.length - 1) % items.length;
              popup.getList().ensureIndexIsVisible(selectedIndex);
              popup.repaint();
            } else if (mke.getKeyCode() == KeyEvent.VK_DOWN) {
              selectedIndex = (selectedIndex + 1) % items.length;
              popup.getList().ensureIndexIsVisible(selectedIndex);
              popup.repaint();
              mke.consume();
            } else if ((mke.getKeyCode() == KeyEvent.VK_ENTER) ||
                (mke.getKeyCode() == KeyEvent.VK_SPACE)) {
              activateItem(
                  (mke.getModifiers() &
                      (ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK)) != 0);
            } else if (FileDialogs.isSwingPlatform()) {
              // Escape closes the popup here only when FileDialogs reports the Swing platform.
              if (mke.getKeyCode() == KeyEvent.VK_ESCAPE)
                popup.setVisible(false);
            }

          } /* end menuKeyPressed() */

          @Override
          public void menuKeyTyped(MenuKeyEvent mke) {
          }

        });

      }

    }

  } // end ensurePopupCreated()

  /**
   * Executes when an item is chosen (mouse or keyboard)
   * 
   * @param shiftPressed
   */
  private void activateItem(boolean shiftPressed) {

    CommandAction commandAction = (CommandAction) comboBox
        .getItemAt(selectedIndex);

    /*
     * Items marked with 217 are run later, after the popup is dismissed
     */
    if ((commandAction.getValue(StringDecryptor.decrypt("")).equals(217))
        || commandAction.getValue(StringDecryptor.decrypt("")).equals(217)) {
      // Items carrying the 217 marker close the popup first and run on a later event-dispatch
      // turn, with an event whose source is another of the item's values; the rest of this method
      // is skipped for them.
      dismissPopup();
      ActionEvent activateEvent = new ActionEvent(commandAction
          .getValue(StringDecryptor.decrypt("")), 0,
          StringDecryptor.decrypt(""));
      final CommandAction tmit = commandAction;
      Runnable helper = new Runnable() {
        public void run() {
          tmit.actionPerformed(activateEvent);
        }
      };
      SwingUtilities.invokeLater(helper);
      return;

    }

    /* ************************************************************* */
    /* Implementation of Always-Run, non-radio menus */
    /* ************************************************************* */
    if (!radioStyle) {
      // In a non-radio menu, picking an item that is already marked while alwaysRun is false does
      // nothing, and the popup stays open because the return comes before dismissPopup.
      if ((StringDecryptor.decrypt("")
          .equals(commandAction.getValue(StringDecryptor.decrypt(""))))
          && !alwaysRun) {
        return;
      }
      // Runs with a null event, marks the picked item and clears the mark on every other item, so
      // afterwards only the picked item carries it.
      commandAction.actionPerformed(null);
      commandAction.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

      for (int i = 0; i < items.length; i++) {
        if (i != selectedIndex) {
          commandAction = items[i];
          commandAction.putValue(StringDecryptor.decrypt(""), null);
        }
      }

    }

    /* ************************************************************* */
    /* Implementation of RadioStyle menu */
    /* ************************************************************* */
    else
    {
      CommandAction itm = commandAction;
      // In a radio menu the picked item's mark is flipped before it runs; other items keep their
      // marks, so several can be on at once.
      if (StringDecryptor.decrypt("").equals(itm.getValue(StringDecryptor.decrypt("")))) {
        itm.putValue(StringDecryptor.decrypt(""), null);
      } else {
        itm.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      }
      itm.actionPerformed(null);

    } // end branch RadioStyle

    /* ************************************************************* */

    if ((radioStyle) && (shiftPressed)) {

      // In a radio menu with Shift or Ctrl held the popup stays open and is repainted, so several
      // toggles can be made in one opening; every other case closes it.
      getPopupMenu().repaint();
    } else {

      dismissPopup();
    }
  } // end activateItem()

  /**
   * Dismisses the popup by sending Escape to the parent, or hides it when there
   * is no parent.
   */
  private void dismissPopup() {
    // With a parent, two Escape KEY_PRESSED events with a zero timestamp are sent to it; without
    // one, the popup is hidden directly.
    if (this.getParent() != null) {
      this
          .getParent()
          .dispatchEvent(
              new KeyEvent(this.getParent(), KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ESCAPE,
                  KeyEvent.CHAR_UNDEFINED)); // dismiss
      this
          .getParent()
          .dispatchEvent(
              new KeyEvent(this.getParent(), KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ESCAPE,
                  KeyEvent.CHAR_UNDEFINED)); // dismiss
    } else
    {
      getPopupMenu().setVisible(false);
    }
  }// end dismissPopup()

  /* ============================ Utilities ================================== */
  private float computeItemHeight() {
    // On the alternate platform itemHeight moves halfway toward the font height, then gains 2
    // unless portable, starting from the current field value: 16 with a 20-pixel font gives 18,
    // then 20, and a second call gives 20, then 22. Other platforms use a fixed 19 or 18.
    int fontHeight = getFontMetrics(this.getFont()).getHeight();
    if (FileDialogs.isAlternatePlatform()) {
      itemHeight += (fontHeight - itemHeight) / 2.0;
      itemHeight += FileDialogs.isPortable() ? 0 : 2;
    } else {
      if (FileDialogs.isStandalone())
        itemHeight = 19;
      else
        itemHeight = 18;
    }
    return itemHeight;
  } // end computeItemHeight()

  /** Smallest screen height above 480, at least 480 */
  private int screenHeight() {
    GraphicsDevice[] devices = GraphicsEnvironment
        .getLocalGraphicsEnvironment().getScreenDevices();
    int height = 0;

    // The first device's first configuration sets the start, raised to at least 480; later devices
    // replace it only when smaller yet above 480, so heights of 1080, 900 and 400 give 900.
    height = devices[0].getConfigurations()[0].getBounds().height;
    height = height < 480 ? 480 : height;
    // compute minimum height
    for (int i = 1; i < devices.length; i++)
      if ((devices[i].getConfigurations()[0].getBounds().height < height)
          && (devices[i].getConfigurations()[0].getBounds().height > 480))
        height = devices[i].getConfigurations()[0].getBounds().height;

    return height;
  }

  /**
   * Index of the first item marked as selected, or 0 if there is none.
   */
  private int findSelectedIndex() {
    // Also stores the match into selectedIndex as a side effect.
    for (int i = 0; i < items.length; i++)
      if (StringDecryptor.decrypt("").equals(items[i].getValue(StringDecryptor.decrypt("")))
      ) {
        selectedIndex = i;
        return i;
      }
    return 0;
  }

}
