package com.evnorex.personal.ui.text;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label whose text is wrapped into rows that fit the given width. Parts of the text between
 * the open and close delimiters are shown in bold. The full text is the panel's tooltip.
 */
public class WrappedLabelPanel extends JPanel {

	protected static Font labelFont = null;
	protected static Color labelColor = SystemColor.windowText;

	protected String wrappedLabelText;
	protected String fullText;
	protected String openDelimiter;
	protected String closeDelimiter;
	protected int width;

	public WrappedLabelPanel(String wrappedLabelText, int width) {
		this(wrappedLabelText, wrappedLabelText, null, null, width);
	}

	public WrappedLabelPanel(String wrappedLabelText, String fullText, int width) {
		this(wrappedLabelText, fullText, null, null, width);
	}

	public WrappedLabelPanel(String wrappedLabelText, String fullText, String openDelimiter,
			String closeDelimiter, int width) {
		this.wrappedLabelText = wrappedLabelText == null ? "" : wrappedLabelText;
		this.fullText = fullText;
		this.openDelimiter = openDelimiter == null ? "" : openDelimiter;
		this.closeDelimiter = closeDelimiter == null ? "" : closeDelimiter;
		this.width = width;
		if (labelFont == null)
			labelFont = getFont();
		setOpaque(false);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		if (fullText != null && fullText.length() > 0)
			setToolTipText(fullText);
		buildLayout();
	}

	/** Lays the words out in rows no wider than the width; a width of 0 or less gives one row. */
	protected void buildLayout() {
		removeAll();
		Font bold = labelFont.deriveFont(Font.BOLD);
		FontMetrics metrics = getFontMetrics(bold);
		String[] words = wrappedLabelText.trim().split("\\s+");
		JPanel row = newRow();
		int used = 0;
		boolean marked = false;
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			if (word.length() == 0)
				continue;
			boolean opens = openDelimiter.length() > 0 && word.startsWith(openDelimiter);
			if (opens) {
				marked = true;
				word = word.substring(openDelimiter.length());
			}
			boolean closes = closeDelimiter.length() > 0 && word.endsWith(closeDelimiter);
			if (closes)
				word = word.substring(0, word.length() - closeDelimiter.length());
			int wordWidth = metrics.stringWidth(word + " ");
			if (width > 0 && used > 0 && used + wordWidth > width) {
				add(row);
				row = newRow();
				used = 0;
			}
			JLabel label = new JLabel(word + " ");
			label.setFont(marked ? bold : labelFont);
			label.setForeground(labelColor);
			row.add(label);
			used += wordWidth;
			if (closes)
				marked = false;
		}
		add(row);
	}

	private JPanel newRow() {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		row.setOpaque(false);
		return row;
	}
}
