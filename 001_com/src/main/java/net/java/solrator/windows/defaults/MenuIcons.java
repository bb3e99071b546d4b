/*
 * Supplies shared Icon instances for Windows-style menus: a submenu arrow, check and radio marks
 * that draw only when the button is selected, and two icons that only reserve space. Each factory
 * method creates its icon on its first call and returns the same instance afterwards. Every icon
 * implements UIResource, so Swing treats it as supplied by the look and feel and replaces it when
 * the look and feel changes.
 */
package net.java.solrator.windows.defaults;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

public final class MenuIcons {
  private static Icon menuArrowIconCache;
  private static Icon radioButtonIconCache;
  private static Icon checkBoxIconCache;
  private static Icon menuItemCheckIconCache;
  private static Icon menuItemArrowIconCache;

  public static Icon checkBoxMenuItemIcon() {
    if ( checkBoxIconCache == null ) {
      checkBoxIconCache = new WindowsCheckBoxMenuItemIcon();
    }
    return checkBoxIconCache;
  }

  public static Icon radioButtonMenuItemIcon() {
    if ( radioButtonIconCache == null ) {
      radioButtonIconCache = new WindowsRadioButtonMenuItemIcon();
    }
    return radioButtonIconCache;
  }

  public static Icon menuArrowIcon() {
    if ( menuArrowIconCache == null ) {
      menuArrowIconCache = new WindowsMenuArrowIcon();
    }
    return menuArrowIconCache;
  }

  public static Icon menuItemCheckIcon() {
    if ( menuItemCheckIconCache == null ) {
      menuItemCheckIconCache = new WindowsMenuItemCheckIcon();
    }
    return menuItemCheckIconCache;
  }

  public static Icon menuItemArrowIcon() {
    if ( menuItemArrowIconCache == null ) {
      menuItemArrowIconCache = new WindowsMenuItemArrowIcon();
    }
    return menuItemArrowIconCache;
  }

  /**
   * Draws a solid triangle from four vertical lines shrinking from 7 pixels tall to 1.
   * Left-to-right components get the point on the right at x=3; right-to-left ones get a mirrored
   * triangle using columns 4 down to 1. The origin is moved to (x, y) and moved back afterwards.
   */
  private static final class WindowsMenuArrowIcon implements Icon, UIResource {
    public void paintIcon( Component component, Graphics g, int x, int y ) {
      g.translate( x, y );
      if (component.getComponentOrientation().isLeftToRight()) {
        g.drawLine( 0, 0, 0, 6 );
        g.drawLine( 1, 1, 1, 5 );
        g.drawLine( 2, 2, 2, 4 );
        g.drawLine( 3, 3, 3, 3 );
      }
      else {
        g.drawLine( 4, 0, 4, 6 );
        g.drawLine( 3, 1, 3, 5 );
        g.drawLine( 2, 2, 2, 4 );
        g.drawLine( 1, 3, 1, 3 );
      }
      g.translate( -x, -y );
    }

    public int getIconWidth() {
      return 8;
    }

    public int getIconHeight() {
      return 7;
    }
  }

  /**
   * When selected, it draws a check mark inside the 7x7 box from seven 3-pixel vertical strokes.
   * The strokes step down from column 0 to column 2, then up to column 6. The component must be an
   * AbstractButton, or the cast fails.
   */
  private static final class WindowsCheckBoxMenuItemIcon implements Icon, UIResource {
    public int getIconHeight() {
      return 7;
    }

    public int getIconWidth() {
      return 7;
    }

    public void paintIcon( Component component, Graphics g, int x, int y ) {
      if ( ( (AbstractButton)component ).isSelected() ) {
        g.translate( x, y );
        g.drawLine( 0, 2, 0, 4 );
        g.drawLine( 1, 3, 1, 5 );
        g.drawLine( 2, 4, 2, 6 );
        g.drawLine( 3, 3, 3, 5 );
        g.drawLine( 4, 2, 4, 4 );
        g.drawLine( 5, 1, 5, 3 );
        g.drawLine( 6, 0, 6, 2 );
        g.translate( -x, -y );
      }
    }
  }

  private static final class WindowsRadioButtonMenuItemIcon implements Icon, UIResource {
    public int getIconHeight() {
      return 7;
    }

    public int getIconWidth() {
      return 7;
    }

    /**
     * The two overlapping rectangles, 4x6 at x+2 and 6x4 at y+1, form a rounded dot. Nothing is
     * drawn when the button is unselected.
     */
    public void paintIcon( Component component, Graphics g, int x, int y ) {
      if ( ( (AbstractButton)component ).isSelected() ) {
        g.fillRect( x + 2, y, 4, 6 );
        g.fillRect( x + 1, y + 1, 6, 4 );
      }
    }
  }

  /**
   * Paints nothing; its 12x7 size only reserves room in the menu item layout.
   */
  private static final class WindowsMenuItemArrowIcon implements Icon, UIResource {
    public int getIconHeight() {
      return 7;
    }

    public int getIconWidth() {
      return 12;
    }

    public void paintIcon( Component component, Graphics g, int x, int y ) {
    }
  }

  /**
   * Paints nothing and reports a 7x7 size.
   */
  private static final class WindowsMenuItemCheckIcon implements Icon, UIResource {
    public void paintIcon( Component component, Graphics g, int x, int y ) {
    }

    public int getIconWidth() {
      return 7;
    }

    public int getIconHeight() {
      return 7;
    }
  }
}
