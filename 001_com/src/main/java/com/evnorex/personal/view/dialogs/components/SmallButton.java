/*
 * Button whose text font is 90% of the default size and whose preferred height is 4 pixels below
 * its minimum height, recomputed on each text change.
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

public final class SmallButton extends JButton {

	public SmallButton(final String string) {
		super(string);
		this.setOpaque(false);
		Font f = this.getFont();
		final float fontSize = f.getSize2D();
		f = f.deriveFont(fontSize * 0.9f);
		this.setFont(f);
		// The super call already ran the override with the larger font, so calling it again sizes
		// the button with the smaller one.
		this.setText(string);
	}

	@Override
	public void setText(final String t) {
		super.setText(t);
		final Dimension dim = this.getMinimumSize();
		// Example: a minimum size of 60x26 gives a preferred size of 60x22.
		dim.height -= 4;
		this.setPreferredSize(dim);
	}

}
