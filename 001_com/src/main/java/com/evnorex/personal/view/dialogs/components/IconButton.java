/*
 * Borderless, unfocusable button with a fully transparent background that paints only its icon,
 * sized to that icon.
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class IconButton extends JButton
{
	public IconButton(ImageIcon icon)
	{
		super(icon);
		setBorder(null);
		setBackground(new Color(0, 0, 0, 0));
		setOpaque(false);
		this.setFocusable(false);
	}

	@Override
	public void paintComponent(Graphics g)
	{
	  ButtonModel m = getModel();
	  int xoffset = 0, yoffset = 0;
	  if (m.isPressed())
	  {
	     xoffset = xoffset + 1;
	     yoffset = yoffset + 1;
	  }
	  // While pressed, the icon shifts one pixel right and down. A null icon throws here and in
	  // getPreferredSize.
	  this.getIcon().paintIcon(this,g, xoffset, yoffset);
	  if (m.isRollover())
	  {
	  }
	}

	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(this.getIcon().getIconWidth(), this.getIcon().getIconHeight());
	}

}
