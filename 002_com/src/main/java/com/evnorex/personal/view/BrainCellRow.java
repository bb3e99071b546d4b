/*
 * Shows one name as a panel wrapping a single label; keeps the trimmed name for lookups and passes
 * color changes through to the label.
 */
package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class BrainCellRow extends JPanel
{
	private String text;
	private JLabel label;

	public void setBackground(Color color)
	{
		super.setBackground(color);
		// The label is still null for calls made before the constructor assigns it, such as from
		// the superclass constructor.
		if (label != null)
			label.setBackground(color);
	}

	/**
	 * Returns the trimmed text, so a name compared against it must not carry surrounding
	 * whitespace.
	 */
	public String getText()
	{
		return text;
	}

	public BrainCellRow(String text)
	{
		// Trim name
		this.text = text != null ? text.trim() : unnamed.z.c("");

		// Create label
		label = new JLabel(this.text);

		// Add panel
		setLayout(new BorderLayout());
		add(label, unnamed.z.c(""));
	}

	@Override
	public void setForeground(Color color)
	{
		super.setForeground(color);
		if (label != null)
			label.setForeground(color);
	}
}
