/*
 * Windows menu UI that keeps the stock painting for top-level menus and for classic Windows, but
 * gives submenu painting and sizing to a MenuPainter created in installDefaults. It tracks a hover
 * flag for disabled submenu entries through its own mouse handler. It also listens to the keyboard
 * focus manager, so a focus change either closes an open menu path or refreshes the item. The
 * static menuItemFor accessors all return the same menuItem field for use by the inner classes.
 */
package net.java.solrator.windows.defaults;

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

public class XPMenuUI extends WindowsMenuUI implements MenuItemStyle {
  /**
   * Created in installDefaults. paintMenuItem and getPreferredMenuItemSize use it for every
   * non-top-level menu, so installDefaults must run first.
   */
  private MenuPainter renderer;

  /**
   * Read from UIManager in installDefaults, with a fixed string used when the key is absent;
   * exposed through getFallbackText.
   */
  private String fallbackText;
  /**
   * Added to the current KeyboardFocusManager in installListeners and removed in
   * uninstallListeners. The two calls must stay paired, because the manager keeps a registered
   * listener, and with it this UI, reachable.
   */
  private FocusHandler focusHandler;
  /**
   * Set true when the mouse enters a disabled non-top-level menu and false when it leaves; read
   * through isHovering.
   */
  private boolean hovering = false;

  protected MouseInputListener createMouseInputListener(JComponent c) {
    return new XPMouseInputHandler();
  }

  public Color getSelectionForeground() {
    return selectionForeground;
  }

  public Color getDisabledForeground() {
    return disabledForeground;
  }

  public void paint(Graphics graphics, JComponent component) {
    if (WindowsLookAndFeel.isClassicWindows()) {
      super.paint(graphics, component);
    }
    else {
      Component window = SwingUtilities.windowForComponent(component);
      Color oldColor = graphics.getColor();

      // Top-level menus of an inactive window are drawn in the disabled color
      if (((JMenu) component).isTopLevelMenu() && !((Window) window).isActive()) {
        graphics.setColor(disabledForeground);
      }
      // The disabled color is set before delegating so the inherited painting starts with it. The
      // caller's color is restored afterwards.
      super.paint(graphics, component);
      graphics.setColor(oldColor);
    }
  }

  protected void paintMenuItem(Graphics graphics, JComponent component, Icon icon, Icon icon1, Color color, Color color1, int value) {
    // Top-level menus keep the inherited painting. All others go to the renderer with the same
    // arguments.
    if (((JMenu) component).isTopLevelMenu()) {
      super.paintMenuItem(graphics, component, icon, icon1, color, color1, value);
    }
    else {
      renderer.paintMenuItem(graphics, component, icon, icon1, color, color1, value);
    }
  }


  public Color getAcceleratorSelectionForeground() {
    return acceleratorSelectionForeground;
  }

  static JMenuItem menuItemForFocus(XPMenuUI ui) {
    return ui.menuItem;
  }

  public boolean isHovering() {
    return hovering;
  }

  static JMenuItem menuItemForExit(XPMenuUI ui) {
    return ui.menuItem;
  }

  protected void installDefaults() {
    super.installDefaults();
    this.fallbackText = UIManager.getString(StringDecryptor.decryptXorString("") );

    if (this.fallbackText == null) {
      this.fallbackText = StringDecryptor.decryptXorString("");
    }

    this.renderer = new MenuPainter(this);
  }

  public Color getAcceleratorForeground() {
    return acceleratorForeground;
  }

  static JMenuItem menuItemForRepaint(XPMenuUI ui) {
    return ui.menuItem;
  }

  static JMenuItem menuItemForValidate(XPMenuUI ui) {
    return ui.menuItem;
  }

  protected void uninstallListeners() {
    super.uninstallListeners();
    KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(this.focusHandler);
  }

  protected Dimension getPreferredMenuItemSize(JComponent component, Icon icon, Icon icon1, int value) {
    if (((JMenu) component).isTopLevelMenu()) {
      return super.getPreferredMenuItemSize(component, icon, icon1, value);
    }
    else {
      return this.renderer.getPreferredMenuItemSize(component, icon, icon1, value);
    }
  }

  static JMenuItem menuItemForHover(XPMenuUI ui) {
    return ui.menuItem;
  }

  public Font getAcceleratorFont() {
    return acceleratorFont;
  }

  static JMenuItem menuItemForEnter(XPMenuUI ui) {
    return ui.menuItem;
  }

  public String getFallbackText() {
    return this.fallbackText;
  }

  public JMenuItem getMenuItem() {
    return this.menuItem;
  }

  static JMenuItem menuItemForCheck(XPMenuUI ui) {
    return ui.menuItem;
  }

  public static ComponentUI createUI(JComponent component) {
    return new XPMenuUI();
  }

  static boolean setHovering(XPMenuUI ui, boolean hover) {
    // Returns the value it has just stored.
    ui.hovering = hover;


    return hover;
  }

  protected void installListeners() {
    super.installListeners();
    this.focusHandler = new FocusHandler();
    // The listener is registered for one named property only, so other focus-manager changes do
    // not reach it.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(StringDecryptor.decryptXorString(""), this.focusHandler);
  }

  private final class FocusHandler implements PropertyChangeListener {
    private final XPMenuUI owner;

    public void propertyChange(PropertyChangeEvent event) {
      MenuSelectionManager selectionManager;

      // If any menu path is open, it is cleared and nothing else happens. Otherwise, when the item
      // is set, it is repainted and validated.
      if ((selectionManager = MenuSelectionManager.defaultManager()) != null && selectionManager.getSelectedPath().length > 0) {
        selectionManager.clearSelectedPath();
        return;
      }
      else {
        if (menuItemForFocus(XPMenuUI.this) != null) {
          menuItemForRepaint(XPMenuUI.this).repaint();
          menuItemForValidate(XPMenuUI.this).validate();
        }
      }
    }

    private FocusHandler() {
      this.owner = XPMenuUI.this;
    }
  }

  protected final class XPMouseInputHandler extends WindowsMenuUI.WindowsMouseInputHandler {
    private final XPMenuUI owner;

    public void mouseEntered(MouseEvent event) {
      super.mouseEntered(event);
      JMenu menu = (JMenu) event.getSource();

      // Applies only to disabled submenu items: the selection path is set to this menu, and the
      // hover flag is raised before the repaint is requested.
      if (!menu.isTopLevelMenu() && !menuItemForEnter(XPMenuUI.this).isEnabled()) {
        MenuSelectionManager.defaultManager().setSelectedPath(XPMenuUI.this.getPath());
        XPMenuUI.setHovering(XPMenuUI.this, true);
        menuItemForHover(XPMenuUI.this).repaint();
      }
    }

    protected XPMouseInputHandler() {
      super();

      this.owner = XPMenuUI.this;
    }

    public void mouseExited(MouseEvent event) {
      super.mouseExited(event);
      JMenu menu = (JMenu) event.getSource();

      // Mirrors mouseEntered: for disabled non-top-level menus it clears the hover flag and
      // repaints, leaving the selection path unchanged.
      if (!menu.isTopLevelMenu() && !menuItemForCheck(XPMenuUI.this).isEnabled()) {
        XPMenuUI.setHovering(XPMenuUI.this, false);
        menuItemForExit(XPMenuUI.this).repaint();
      }
    }
  }
}
