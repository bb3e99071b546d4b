package net.java.solrator.windows.xp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Sizes and paints a menu item: check icon, icon and text, accelerator and
 * arrow icon, with the colors that its UI delegate gives.
 */
public final class XPMenuItemRenderer {

  private final XPMenuItemInfo info;
  private final XPMenuPainter painter = new XPMenuPainter();
  /** The text as laid out (clipped) by the last layout. */
  private String layoutText;

  public XPMenuItemRenderer(final XPMenuItemInfo info) {
    this.info = info;
  }

  private String getAcceleratorText(final JMenuItem menuItem) {
    final KeyStroke accelerator = menuItem.getAccelerator();
    if (accelerator == null) {
      return "";
    }
    String text = "";
    final int modifiers = accelerator.getModifiers();
    if (modifiers > 0) {
      text = KeyEvent.getKeyModifiersText(modifiers) + info.getMenuText();
    }
    final int keyCode = accelerator.getKeyCode();
    if (keyCode != 0) {
      text += KeyEvent.getKeyText(keyCode);
    } else {
      text += accelerator.getKeyChar();
    }
    return text;
  }

  private Rectangle[] layout(final JMenuItem menuItem, final FontMetrics fm, final FontMetrics accFm,
      final Icon checkIcon, final Icon arrowIcon, final int gap, final Rectangle viewRect) {
    final Rectangle iconRect = new Rectangle();
    final Rectangle textRect = new Rectangle();
    final Rectangle accRect = new Rectangle();
    final Rectangle checkRect = new Rectangle();
    final Rectangle arrowRect = new Rectangle();

    layoutText = SwingUtilities.layoutCompoundLabel(menuItem, fm, menuItem.getText(),
        menuItem.getIcon(), menuItem.getVerticalAlignment(), menuItem.getHorizontalAlignment(),
        menuItem.getVerticalTextPosition(), menuItem.getHorizontalTextPosition(), viewRect,
        iconRect, textRect, menuItem.getText() == null ? 0 : gap);

    final String accText = getAcceleratorText(menuItem);
    if (accText.length() > 0) {
      accRect.width = SwingUtilities.computeStringWidth(accFm, accText);
      accRect.height = accFm.getHeight();
    }
    if (checkIcon != null) {
      checkRect.width = checkIcon.getIconWidth();
      checkRect.height = checkIcon.getIconHeight();
    }
    if (arrowIcon != null && menuItem instanceof JMenu) {
      arrowRect.width = arrowIcon.getIconWidth();
      arrowRect.height = arrowIcon.getIconHeight();
    }

    // the check icon leads, the text and icon follow, accelerator and arrow close the row
    final Rectangle labelRect = iconRect.union(textRect);
    final int shift = checkRect.width + gap;
    iconRect.x += shift;
    textRect.x += shift;
    checkRect.x = viewRect.x;
    arrowRect.x = viewRect.x + viewRect.width - arrowRect.width;
    accRect.x = arrowRect.x - gap - accRect.width;

    final int centerY = labelRect.y + labelRect.height / 2;
    accRect.y = centerY - accRect.height / 2;
    checkRect.y = centerY - checkRect.height / 2;
    arrowRect.y = centerY - arrowRect.height / 2;

    if (!menuItem.getComponentOrientation().isLeftToRight()) {
      final int right = viewRect.x + viewRect.x + viewRect.width;
      final Rectangle[] all = {iconRect, textRect, accRect, checkRect, arrowRect};
      for (int i = 0; i < all.length; i++) {
        all[i].x = right - all[i].x - all[i].width;
      }
    }
    return new Rectangle[]{iconRect, textRect, accRect, checkRect, arrowRect, labelRect};
  }

  public Dimension getPreferredSize(final JComponent c, final Icon checkIcon, final Icon arrowIcon,
      final int defaultTextIconGap) {
    final JMenuItem menuItem = (JMenuItem) c;
    final Font accFont = info.getAcceleratorFont() != null ? info.getAcceleratorFont() : menuItem.getFont();
    final FontMetrics fm = menuItem.getFontMetrics(menuItem.getFont());
    final FontMetrics accFm = menuItem.getFontMetrics(accFont);
    final Rectangle viewRect = new Rectangle(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
    final Rectangle[] r = layout(menuItem, fm, accFm, checkIcon, arrowIcon, defaultTextIconGap, viewRect);

    final int gap = defaultTextIconGap;
    int width = r[3].width + gap + r[5].width;
    if (r[2].width > 0) {
      width += gap + gap + r[2].width;
    }
    if (r[4].width > 0) {
      width += gap + r[4].width;
    }
    int height = Math.max(r[5].height, Math.max(r[2].height, Math.max(r[3].height, r[4].height)));
    final Insets insets = menuItem.getInsets();
    if (insets != null) {
      width += insets.left + insets.right;
      height += insets.top + insets.bottom;
    }
    return new Dimension(width, height);
  }

  public void paint(final Graphics g, final JComponent c, final Icon checkIcon, final Icon arrowIcon,
      final Color background, final Color foreground, final int defaultTextIconGap) {
    final JMenuItem menuItem = (JMenuItem) c;
    final ButtonModel model = menuItem.getModel();
    final Font oldFont = g.getFont();
    final Color oldColor = g.getColor();
    final Font accFont = info.getAcceleratorFont() != null ? info.getAcceleratorFont() : menuItem.getFont();

    final Rectangle viewRect = new Rectangle(0, 0, menuItem.getWidth(), menuItem.getHeight());
    final Insets insets = menuItem.getInsets();
    if (insets != null) {
      viewRect.x += insets.left;
      viewRect.y += insets.top;
      viewRect.width -= insets.left + insets.right;
      viewRect.height -= insets.top + insets.bottom;
    }

    g.setFont(menuItem.getFont());
    final FontMetrics fm = g.getFontMetrics();
    final FontMetrics accFm = g.getFontMetrics(accFont);
    final Rectangle[] r = layout(menuItem, fm, accFm, checkIcon, arrowIcon, defaultTextIconGap, viewRect);
    final String text = layoutText;

    painter.paintBackground(g, menuItem, background, info.isHovered());

    final boolean armed = model.isArmed() || (menuItem instanceof JMenu && model.isSelected());
    if (checkIcon != null) {
      g.setColor(armed ? foreground : menuItem.getForeground());
      checkIcon.paintIcon(c, g, r[3].x, r[3].y);
      g.setColor(oldColor);
    }

    final Icon icon = !model.isEnabled() ? menuItem.getDisabledIcon()
        : model.isPressed() && model.isArmed() && menuItem.getPressedIcon() != null
          ? menuItem.getPressedIcon() : menuItem.getIcon();
    if (icon != null) {
      icon.paintIcon(c, g, r[0].x, r[0].y);
    }

    if (text != null && text.length() > 0) {
      g.setColor(menuItem.getForeground());
      final String uiClassID = menuItem.getUIClassID();
      final String prefix = uiClassID.endsWith("UI")
          ? uiClassID.substring(0, uiClassID.length() - 2) : uiClassID;
      painter.paintText(g, menuItem, r[1], text, foreground, prefix);
    }

    final String accText = getAcceleratorText(menuItem);
    if (accText.length() > 0) {
      g.setFont(accFont);
      if (!model.isEnabled()) {
        g.setColor(info.getDisabledForeground());
      } else if (armed) {
        g.setColor(info.getAcceleratorSelectionForeground());
      } else {
        g.setColor(info.getAcceleratorForeground());
      }
      g.drawString(accText, r[2].x, r[2].y + accFm.getAscent());
    }

    if (arrowIcon != null && menuItem instanceof JMenu) {
      g.setColor(armed ? foreground : menuItem.getForeground());
      arrowIcon.paintIcon(c, g, r[4].x, r[4].y);
    }

    g.setColor(oldColor);
    g.setFont(oldFont);
  }
}
