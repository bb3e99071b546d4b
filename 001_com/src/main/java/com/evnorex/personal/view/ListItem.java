/*
 * One list row: a JPanel that shows its trimmed text in a JLabel, with colour changes passed on to
 * that label.
 */
package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class ListItem extends JPanel {

	private JLabel label;
	private String text;

	public String getText() {
		return text;
	}

	public void setForeground (Color color) {
        super.setForeground (color);
        // The label can still be null here, because JPanel's constructor installs look-and-feel
        // colours before label is assigned.
        if (label != null) {
        	label .setForeground (color);
        }
    }

    public void setBackground (Color color) {
        super.setBackground (color);
        if (label != null) {
        	label.setBackground (color);
        }
    }

	public ListItem(String makeText) {
		super();

		// Null becomes the constant string, and other input is trimmed.
		if(makeText != null)
			text = makeText.trim();
		else
			text = unnamed.x.d("");

		label = new JLabel(text);

		this.setLayout(new BorderLayout());
		this.add(label, unnamed.x.d(""));
	}
}
