/*
 * A delegate for radio button menu items that passes all painting and sizing to an
 * XPMenuItemRenderer created in installDefaults. The renderer reads the item, its colors, font,
 * text and hover state through the XPMenuItemInfo getters. The mouse handler sets hovered on enter
 * and clears it on exit, repainting each time. It passes releases to the superclass only for
 * enabled items.
 */
package net.java.solrator.windows.xp;

import com.sun.java.swing.plaf.windows.WindowsRadioButtonMenuItemUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

import unnamed.StringDecryptor;

public final class XPRadioButtonMenuItemUI extends WindowsRadioButtonMenuItemUI implements XPMenuItemInfo {

  /**
   * Extends the basic menu item handler rather than a Windows one. Hover is tracked here for
   * enabled and disabled items alike.
   */
  protected final class XPMouseInputHandler extends BasicMenuItemUI.MouseInputHandler {
    protected XPMouseInputHandler() {}

    @Override
    public void mouseExited(final MouseEvent e) {
      super.mouseExited(e);
      hovered = false;
      XPRadioButtonMenuItemUI.this.menuItem.repaint();
    }

    @Override
    public void mouseEntered(final MouseEvent e) {
      super.mouseEntered(e);
      hovered = true;
      XPRadioButtonMenuItemUI.this.menuItem.repaint();
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
      // A release on a disabled item skips the superclass release handling entirely.
      if (XPRadioButtonMenuItemUI.this.menuItem.isEnabled()) {
        super.mouseReleased(e);
      }
    }
  }

  /**
   * A new delegate per component, since hovered, helper and menuText belong to one item.
   */
  public static ComponentUI createUI(final JComponent b) {
    return new XPRadioButtonMenuItemUI();
  }

  /**
   * Unlike XPMenuUI, this flag follows the pointer whether or not the item is enabled.
   */
  private boolean hovered = false;
  private XPMenuItemRenderer helper;
  private String menuText;

  @Override
  public Color getAcceleratorForeground() {
    return acceleratorForeground;
  }

  @Override
  public Color getAcceleratorSelectionForeground() {
    return acceleratorSelectionForeground;
  }

  @Override
  public Font getAcceleratorFont() {
    return acceleratorFont;
  }

  @Override
  public Color getSelectionForeground() {
    return selectionForeground;
  }

  @Override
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
  protected void installDefaults() {
    super.installDefaults();
    menuText = UIManager.getString(StringDecryptor.decrypt(""));
    // The fallback applies when the UIManager has no string under the key.
    if (menuText == null) {
      menuText = StringDecryptor.decrypt("");
    }
    // Created after super.installDefaults, so the accelerator and color fields it reads through
    // the getters are already filled.
    helper = new XPMenuItemRenderer(this);
  }

  @Override
  protected void paintMenuItem(final Graphics g, final JComponent c,
      final Icon checkIcon, final Icon arrowIcon,
      final Color background, final Color foreground,
      final int defaultTextIconGap) {
    // There is no top-level case here; every radio item is drawn by the helper.
    helper.paint(g, c, checkIcon, arrowIcon, background,
        foreground, defaultTextIconGap);
  }

  @Override
  protected Dimension getPreferredMenuItemSize(final JComponent c,
      final Icon checkIcon,
      final Icon arrowIcon,
      final int defaultTextIconGap) {
    // Sizing goes through the same helper as painting, so layout matches the drawn item.
    final Dimension result = helper.getPreferredSize(c, checkIcon, arrowIcon,
        defaultTextIconGap);
    return result;
  }

  @Override
  protected MouseInputListener createMouseInputListener(final JComponent c) {
    // Installed by the superclass listener setup in place of the default handler.
    return new XPMouseInputHandler();
  }
}
