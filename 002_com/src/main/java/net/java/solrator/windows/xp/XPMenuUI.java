/*
 * Top-level menus are painted and sized by WindowsMenuUI. Submenus go through an
 * XPMenuItemRenderer, which reads colors, font, text and hover state back through the getters
 * here. The helper is created in installDefaults, so it must run before a submenu is painted or
 * sized. The mouse handler tracks hover and selection for disabled submenus. A focus listener
 * added in installListeners clears any open menu path when the watched focus property changes.
 */
package net.java.solrator.windows.xp;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsMenuUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;

import unnamed.StringDecryptor;

/**
 * UI Delegate for the menu. XP themed JMenuUI that sizes and paints
 * menus that are not top level itself.
 */
public class XPMenuUI extends WindowsMenuUI implements XPMenuItemInfo {

  /**
   * As an inner class, the handler writes the enclosing delegate's menuItem and hovered fields.
   */
  protected final class XPMouseInputHandler extends WindowsMenuUI.WindowsMouseInputHandler {

    protected XPMouseInputHandler() {
      super();
    }

    /**
     * Selects a disabled submenu when the mouse enters it.
     */
    @Override
    public void mouseEntered(final MouseEvent e) {
      super.mouseEntered(e);

      final JMenu beingEntered = (JMenu) e.getSource();
      // Top-level menus and enabled submenus keep only the superclass behavior.
      if (!beingEntered.isTopLevelMenu()) {
        if (!menuItem.isEnabled()) {
          // Selecting the path makes a disabled submenu the current menu selection. hovered lets
          // the renderer show it as under the pointer.
          MenuSelectionManager.defaultManager().setSelectedPath(getPath());
          hovered = true;
          menuItem.repaint();
        }
      }
    }

    @Override
    public void mouseExited(final MouseEvent e) {
      super.mouseExited(e);

      final JMenu beingExited = (JMenu) e.getSource();
      if (!beingExited.isTopLevelMenu()) {
        if (!menuItem.isEnabled()) {
          // Only disabled submenus have hovered set, so only they need it cleared here.
          hovered = false;
          menuItem.repaint();
        }
      }
    }
  }

  private final class FocusHandler implements PropertyChangeListener {
    public void propertyChange(final PropertyChangeEvent e) {
      final MenuSelectionManager msm = MenuSelectionManager.defaultManager();
      // If any menu path is open, the focus change closes it; otherwise this item is only
      // repainted and revalidated.
      if (msm != null && msm.getSelectedPath().length > 0) {
        msm.clearSelectedPath();
      } else if (menuItem != null) {
        menuItem.repaint();
        menuItem.validate();
      }
    }
  }

  /**
   * Each component gets its own delegate, because hovered, helper and focusHandler hold state for
   * one menu.
   */
  public static ComponentUI createUI(final JComponent b) {
    return new XPMenuUI();
  }

  private boolean hovered = false;
  private String menuText;
  private XPMenuItemRenderer helper;
  /**
   * The same instance is kept so uninstallListeners can pass it to the focus manager.
   */
  private FocusHandler focusHandler;

  /**
   * Returns the accelerator selection foreground color.
   */
  public Color getAcceleratorSelectionForeground() {
    return acceleratorSelectionForeground;
  }

  /**
   * Returns the accelerator foreground color.
   */
  public Color getAcceleratorForeground() {
    return acceleratorForeground;
  }

  /**
   * Returns the accelerator font.
   */
  public Font getAcceleratorFont() {
    return acceleratorFont;
  }

  public Color getSelectionForeground() {
    return selectionForeground;
  }

  public Color getDisabledForeground() {
    return disabledForeground;
  }

  public JMenuItem getMenuItem() {
    return menuItem;
  }

  public String getMenuText() {
    return menuText;
  }

  public boolean isHovered() {
    return hovered;
  }

  @Override
  public void paint(final Graphics g, final JComponent c) {
    // In classic Windows mode, painting is left entirely to the superclass.
    if (WindowsLookAndFeel.isClassicWindows()) {
      super.paint(g, c);
    } else {
      final Component f = SwingUtilities.windowForComponent(c);
      final Color oldColor = g.getColor();

      // The && short-circuits, so the window is checked only for top-level menus. In an inactive
      // window, the Graphics is set to the disabled color before super.paint and restored after
      // it.
      if (((JMenu) c).isTopLevelMenu() && !((Window) f).isActive()) {
        g.setColor(disabledForeground);
      }

      super.paint(g, c);
      g.setColor(oldColor);
    }
  }

  @Override
  protected void installDefaults() {
    super.installDefaults();
    menuText = UIManager.getString(StringDecryptor.decrypt(""));
    // The fallback applies when the UIManager has no string under the key.
    if (menuText == null) {
      menuText = StringDecryptor.decrypt("");
    }
    // Created after super.installDefaults, so the accelerator and selection fields the helper
    // reads through the getters are already set.
    helper = new XPMenuItemRenderer(this);
  }

  @Override
  protected void paintMenuItem(final Graphics g, final JComponent c,
      final Icon checkIcon, final Icon arrowIcon,
      final Color background, final Color foreground,
      final int defaultTextIconGap) {
    // Top-level menus keep the Windows look. Every other menu is drawn by the helper.
    if (((JMenu) c).isTopLevelMenu()) {
      super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground,
          defaultTextIconGap);
    } else {
      helper.paint(g, c, checkIcon, arrowIcon, background,
          foreground, defaultTextIconGap);
    }
  }

  @Override
  protected Dimension getPreferredMenuItemSize(final JComponent c,
      final Icon checkIcon,
      final Icon arrowIcon,
      final int defaultTextIconGap) {
    if (((JMenu) c).isTopLevelMenu()) {
      return super.getPreferredMenuItemSize(c, checkIcon, arrowIcon,
          defaultTextIconGap);
    } else {
      // Sizing uses the same helper as painting, so layout matches what is drawn.
      final Dimension result = helper.getPreferredSize(c, checkIcon,
          arrowIcon,
          defaultTextIconGap);

      return result;
    }
  }

  @Override
  protected MouseInputListener createMouseInputListener(final JComponent c) {
    // Replaces the Windows handler with the subclass that handles disabled submenus.
    return new XPMouseInputHandler();
  }

  @Override
  protected void installListeners() {
    super.installListeners();

    focusHandler = new FocusHandler();
    // The handler listens for one named property and is added to the focus manager that is current
    // at install time.
    KeyboardFocusManager
        .getCurrentKeyboardFocusManager()
        .addPropertyChangeListener(StringDecryptor.decrypt(""), focusHandler);
  }

  @Override
  protected void uninstallListeners() {
    super.uninstallListeners();

    KeyboardFocusManager
        .getCurrentKeyboardFocusManager()
        .removePropertyChangeListener(focusHandler);
  }
}
