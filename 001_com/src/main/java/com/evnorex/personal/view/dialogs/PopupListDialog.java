/*
 * Shows a borderless popup of CommandAction items beside an InstantSearchDialog. A click, Space or
 * Enter calls confirm, which applies the selection and disposes the popup, and losing focus also
 * disposes it. The size comes from the renderer width and the row height, capped by MAX_WIDTH and
 * by the smallest screen's height. A marker value in each item's properties records the current
 * choice. applySelection moves that marker to the chosen item and, in preselect mode, runs the
 * item's action.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * List renderer and performer
 */
public final class PopupListDialog extends BaseDialog implements WindowFocusListener,
    ListSelectionListener {
  JList detachedList = null;
  public static final String keyName = StringDecryptor.decryptWithCallerKey("");
  public static final String emptyValue = StringDecryptor.decryptWithCallerKey("");
  private JList list;
  /**
   * Set by findSelectedIndex, by valueChanged and by confirm. applySelection relies on it to know
   * which item not to clear.
   */
  int selectedIndex;
  private MenuItemRenderer renderer = null;
  CommandAction[] items;
  Dialog owner = null;
  float rowHeight = 16;
  int popupHeight = 10;
  public static final int SCROLLBAR_WIDTH = 20;
  private static int MAX_WIDTH = 500;
  /** true: the current item is preselected and a chosen action runs at once */
  boolean preselectCurrent = false;

  public PopupListDialog(Dialog parent, CommandAction[] items, int x, int y) {
    super(parent, false);
    owner = parent;
    // The parent must be an InstantSearchDialog, otherwise this cast throws ClassCastException.
    this.preselectCurrent = ((InstantSearchDialog) parent).isTreeMode();
    setLayout(new BorderLayout());
    this.items = items;
    list = new JList(this.items);
    // Reading the last item means an empty items array fails here.
    Color c = (Color) this.items[this.items.length - 1].getValue(StringDecryptor.decryptWithCallerKey(""));
    Color borderColor = Launcher.getMainFrame().getDisplaySettings().getColor(2);
    Color backColor = Launcher.getMainFrame().getDisplaySettings().getColor(35);
    if (null == c) {
      c = borderColor;
    }
    Color uninjected = preselectCurrent ? backColor : backColor;
    list.setBackground(uninjected);
    selectedIndex = findSelectedIndex();
    // Without preselect mode the list opens with no selection (-1), so confirm only closes the
    // popup until the user picks a row.
    list.setSelectedIndex(preselectCurrent ? selectedIndex : -1);

    renderer = new MenuItemRenderer(preselectCurrent);
    list.setCellRenderer(renderer);
    list.addListSelectionListener(this);
    // A single press confirms and closes the popup. There is no double-click step.
    list.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        confirm();
      }
    });
    list.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
          confirm();
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          confirm();
        }
      }

      public void keyTyped(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
      }
    });

    JScrollPane scrollPane = new JScrollPane(list);
    // The renderer is created before this line, so computeWidth can include its preferred width.
    // computeWidth also sets scrollable as it runs.
    Dimension d = new Dimension(computeWidth(), computeHeight());
    setPreferredSize(d);
    add(scrollPane, StringDecryptor.decryptWithCallerKey(""));
    addWindowFocusListener(this);
    setUndecorated(true);

    // x and y are offsets from the parent's top-left corner, not screen coordinates.
    setLocation(parent.getX() + x, parent.getY() + y);
    ((JPanel) getContentPane()).setBorder(BorderFactory.createLineBorder(borderColor, 1));
    pack();
    // Called after pack so the dialog's final size is in place.
    ScreenBounds.ensureVisible(this);
    setVisible(true);
  }

  /**
   * The float row height is cut to an int before the multiply. For example, 5 items at 18 give 90,
   * plus 4 for insets makes 94, and the result never exceeds the smallest screen's height.
   */
  private int computeHeight() {
    int totalHeight = (int) computeRowHeight();
    totalHeight *= items.length;
    totalHeight += 4; //insets
    if (totalHeight > getScreenHeight()) {
      totalHeight = getScreenHeight();
    }

    return totalHeight;
  }

  /**
   * Returns early when the chosen item already carries the marker. Otherwise it marks that item
   * and clears the property on every other index. In preselect mode it then runs the action with a
   * null event and marks again, so the final marking holds whatever the action changed.
   */
  private void applySelection() {
    CommandAction selected = ((CommandAction) list.getSelectedValue());
    boolean alreadySelected = StringDecryptor.decryptWithCallerKey("")
        .equals(selected.getValue(StringDecryptor.decryptWithCallerKey("")));
    if (alreadySelected) {
      return;
    }
    selected.putValue(StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
    for (int idx = 0; idx < items.length; idx++) {
      if (idx != selectedIndex) {
        items[idx].putValue(StringDecryptor.decryptWithCallerKey(""), null);
      }
    }
    if (preselectCurrent) {
      selected.actionPerformed(null);
      selected.putValue(StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
      for (int idx = 0; idx < items.length; idx++) {
        if (idx != selectedIndex) {
          items[idx].putValue(StringDecryptor.decryptWithCallerKey(""), null);
        }
      }
    }
  }

  /**
   * Returns 0 when no item carries the marker, and in that case selectedIndex is left as it was.
   */
  private int findSelectedIndex() {
    int result = 0;
    for (int idx = 0; idx < items.length; idx++) {
      if (StringDecryptor.decryptWithCallerKey("")
          .equals(items[idx].getValue(StringDecryptor.decryptWithCallerKey("")))) {
        result = idx;
        selectedIndex = result;
        break;
      }
    }
    return result;
  }

  /**
   * Native mode takes the font's line height. Every other mode uses a fixed 18, which also
   * overwrites rowHeight.
   */
  private float computeRowHeight() {
    int h = getFontMetrics(getFont()).getHeight();
    if (FileDialogs.isNativeMode()) {
      rowHeight = h;
    } else {
      rowHeight = 18f;
    }
    return rowHeight;
  }

  /**
   * For example, a renderer width of 300 plus the 40 gap gives 340. If the rows overflow the
   * screen, 20 is added to make 360. The cap of 500 is applied before the extra 10, so the result
   * is at most 510, and it is also stored in popupHeight.
   */
  private int computeWidth() {
    int gap = 40;
    int width = 0;
    if (null != renderer) {
      width = renderer.preferredWidth(items);
      width += gap;
    }
    if ((items.length * computeRowHeight()) > getScreenHeight()) {
      scrollable = true;
      width += SCROLLBAR_WIDTH;
    }
    if (width > MAX_WIDTH) {
      width = MAX_WIDTH;
    }
    popupHeight = width + 10;
    return popupHeight;
  }

  public boolean scrollable = false;

  /** Height of the smallest screen device. */
  private int getScreenHeight() {
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] gs = env.getScreenDevices();
    // Each device is measured by its first configuration only.
    int minHeight = gs[0].getConfigurations()[0].getBounds().height;
    for (int idx = 1; idx < gs.length; idx++) {
      if (gs[idx].getConfigurations()[0].getBounds().height < minHeight) {
        minHeight = gs[idx].getConfigurations()[0].getBounds().height;
      }
    }

    return minHeight;
  }

  /**
   * getSelectedIndex returns -1 when no row is selected, and the popup then closes without
   * applying anything.
   */
  public void confirm() {
    selectedIndex = list.getSelectedIndex();
    if (selectedIndex >= 0) {
      applySelection();
    }
    dispose();
  }

  public void windowGainedFocus(WindowEvent e) {
  }

  public void valueChanged(ListSelectionEvent e) {
    selectedIndex = list.getSelectedIndex();
  }

  /**
   * Clicking anywhere outside the popup closes it without applying a choice.
   */
  public void windowLostFocus(WindowEvent e) {
    dispose();
  }
}
