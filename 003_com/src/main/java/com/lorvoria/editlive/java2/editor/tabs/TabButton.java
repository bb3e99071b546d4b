/*
 * A flat, tab-styled button that swaps its background and border between default, hover and
 * selected looks. Mouse enter and exit record hover state, and setSelected consults that state so
 * selection always wins. Deselecting falls back to the hover look if the pointer is still over the
 * button. Size is fixed to the text plus 3 px side insets.
 */
package com.lorvoria.editlive.java2.editor.tabs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class TabButton extends JButton implements MouseListener{

   /**
    * Selected and hover share one dark line border and differ only in fill color.
    */
   static final Color selectedBackground = new Color(0xFF, 0xB4, 0x5B);
   static final Color hoverBackground    = new Color(0xFF, 0xEA, 0xB6);
   static final Border hoverBorder       = BorderFactory.createLineBorder(new Color(0, 0, 0x6D));
   static final Border selectedBorder    = hoverBorder;
   /**
    * Captured once at construction from the look and feel's initial background. The default border
    * uses this same color, so an idle button looks borderless.
    */
   final Color defaultBackground = getBackground();
   final Border defaultBorder    = BorderFactory.createLineBorder(defaultBackground);

   /**
    * Lets setSelected(false) restore the hover look rather than the default when the pointer is
    * still inside.
    */
   private boolean hovered = false;

   public TabButton() {
      setBorder(defaultBorder);
      addMouseListener(this);
   }

   public TabButton(String title) {
      this();
      setText(title);
   }

   public void mouseClicked(MouseEvent e)  {}
   public void mousePressed(MouseEvent e)  {}
   public void mouseReleased(MouseEvent e) {}

   public void mouseEntered(MouseEvent e) {
      hovered = true;
      // A selected tab keeps its selected look while hovered. Only the flag and repaint apply.
      if (!isSelected()) {
         setBackground(hoverBackground);
         setBorder(hoverBorder);
      }
      repaint();
   }

   public void mouseExited(MouseEvent e) {
      hovered = false;
      if (!isSelected()) {
         setBackground(defaultBackground);
         setBorder(defaultBorder);
      }
      repaint();
   }

   public void setSelected(boolean selected) {
      super.setSelected(selected);
      if (selected) {
         setBackground(selectedBackground);
         setBorder(selectedBorder);
      } else if (hovered) {
         setBackground(hoverBackground);
         setBorder(hoverBorder);
      } else {
         setBackground(defaultBackground);
         setBorder(defaultBorder);
      }
   }

   /**
    * Fixed insets that ignore the border's own insets. getPreferredSize relies on them.
    */
   public Insets getInsets() {
      return new Insets(0, 3, 0, 3);
   }

   // Width is that of the text plus insets only
   public Dimension getPreferredSize() {
      Dimension d = new Dimension();
      FontMetrics fm = getFontMetrics(getFont());
      d.width = SwingUtilities.computeStringWidth(fm, getText());
      d.width += getInsets().left + getInsets().right;
      // Height is the font's maximum ascent plus descent with no vertical padding. For example,
      // text 40 px wide yields a preferred width of 46.
      d.height = fm.getMaxAscent() + fm.getMaxDescent();
      return d;
   }
   /**
    * Minimum and maximum equal preferred, so layouts can neither stretch nor shrink the button.
    */
   public Dimension getMinimumSize() { return getPreferredSize(); }
   public Dimension getMaximumSize() { return getPreferredSize(); }

}
