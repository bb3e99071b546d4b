/*
 * Renders one line of text as a row of bold labels, putting parts between the open and close
 * markers on emphasisBackground, and sums the pixel widths of all labels into width for
 * getTextWidth. Fonts, metrics and colors are static and shared, and each constructor resets the
 * text and hover colors. The listener is attached to the panel itself, so hovering recolors every
 * label and a single left click asks the DetailPanel to edit the key.
 */
package com.evnorex.personal.ui.text;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evnorex.personal.paging.ResultsPanel;

import unnamed.StringDecryptor;

/**
 * A clickable text panel with emphasized portions delimited by substring
 * markers.
 */
final class MarkedTextPanel extends JPanel implements MouseListener {
	protected DetailPanel panel;
	protected String key;
	protected String text;
	protected static Color textColor = null;
	/**
	 * Gets textColor's value at class initialization, before any constructor assigns textColor.
	 */
	protected static Color emphasisColor = textColor;
	protected Color emphasisBackground = DetailPanel.selectionColor;
	protected static Color backgroundColor = DetailPanel.backgroundColor;
	protected static Font labelFont = null;
	protected static Font emphasisFont = null;
	/**
	 * Accumulated by buildLayout and read through getTextWidth.
	 */
	protected int width;
	protected static FontMetrics labelMetrics = null;
	protected static FontMetrics emphasisMetrics = null;

	/** Constructs a marked text panel. */
	public MarkedTextPanel(DetailPanel panel, String key, String text,
			String openMarker, String closeMarker) {
		// Recomputed on each construction; because the field is static, this affects every
		// existing panel.
		textColor = ResultsPanel.blendColors(SystemColor.window,
				SystemColor.windowText, 0.3);
		hoverTextColor = SystemColor.windowText;
		if (labelFont == null) {
			// Derived once from the first instance's font. Both fonts are the same bold font, so
			// the two metrics measure the same way.
			labelFont = getFont().deriveFont(Font.BOLD);
			emphasisFont = labelFont;
		}
		if (labelMetrics == null) {
			labelMetrics = getFontMetrics(labelFont);
			emphasisMetrics = getFontMetrics(emphasisFont);
		}
		this.panel = panel;
		this.key = key;
		this.text = text != null ? text : StringDecryptor.decrypt("");
		this.openMarker = openMarker != null ? openMarker : StringDecryptor.decrypt("");
		this.closeMarker = closeMarker != null ? closeMarker : StringDecryptor.decrypt("");
		// buildLayout adds to width without clearing it, so it is zeroed before the layout is
		// built.
		width = 0;
		setLayout(new BorderLayout());
		setBackground(backgroundColor);
		addMouseListener(this);
		buildLayout();
	}

	public MarkedTextPanel(DetailPanel panel, String key, String text) {
		this(panel, key, text, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	}

	/**
	 * Sum of the label widths: "ab" plain plus "c" emphasized gives stringWidth("ab") +
	 * stringWidth("c").
	 */
	public int getTextWidth() {
		return width;
	}

	protected static Color hoverTextColor = null;
	/**
	 * Gets hoverTextColor's value at class initialization, before any constructor sets it.
	 */
	protected static Color hoverColor = hoverTextColor;

	public void mouseEntered(MouseEvent e) {
		recolor(this, hoverTextColor);
	}

	public void mouseExited(MouseEvent e) {
		recolor(this, textColor);
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1
				&& panel != null) {
			panel.fireEdit(key);
		}
	}

	public boolean equals(Object that) {
		if (that instanceof MarkedTextPanel) {
			final MarkedTextPanel thatPanel = (MarkedTextPanel) that;
			if (thatPanel.key != null && key != null) {
				return thatPanel.key.equals(key);
			}
		}
		return false;
	}

	/**
	 * Emphasized subpanels, matched by their background color, map textColor to emphasisColor and
	 * hoverTextColor to hoverColor. Any other color is applied unchanged.
	 */
	protected void recolor(JPanel panel, Color color) {
		Object component;
		for (int i = 0; i < panel.getComponentCount(); i++) {
			component = panel.getComponent(i);
			if (component instanceof JLabel) {
				((JLabel) component).setForeground(color);
			} else if (component instanceof JPanel) {
				JPanel subPanel = (JPanel) component;
				if (subPanel.getBackground().equals(emphasisBackground)) {
					if (color.equals(textColor)) {
						recolor(subPanel, emphasisColor);
					} else if (color.equals(hoverTextColor)) {
						recolor(subPanel, hoverColor);
					} else {
						recolor(subPanel, color);
					}
				} else {
					recolor(subPanel, color);
				}
			}
		}
	}

	/**
	 * Uses the same marker parsing as the path panel. "x[y]z" with [ and ] gives plain "x",
	 * emphasized "y" and plain "z", and each label's measured width is added to width.
	 */
	protected void buildLayout() {
		removeAll();
		final JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);
		StringBuilder textBuffer = new StringBuilder(text);
		int openIndex;
		int closeIndex;
		int openDepth = 0;
		StringBuilder segmentBuffer;
		JLabel label;
		JPanel wrapper;

		while (textBuffer.length() > 0) {
			openIndex = textBuffer.indexOf(openMarker);
			closeIndex = textBuffer.indexOf(closeMarker);
			if (openIndex != -1 && closeIndex != -1) {
				if (openIndex > closeIndex) {
					openIndex = -1;
				} else {
					closeIndex = -1;
				}
			}
			if (openIndex != -1) {
				segmentBuffer = new StringBuilder(textBuffer.substring(0,
						openIndex));
				if (openDepth == 0) {
					if (segmentBuffer.length() > 0) {
						final String segment = segmentBuffer.toString();
						label = new JLabel(segment);
						label.setFont(labelFont);
						label.setForeground(textColor);
						label.setCursor(DetailPanel.handCursor);
						wrapper = new JPanel();
						wrapper.setLayout(new BorderLayout());
						wrapper.setBackground(backgroundColor);
						wrapper.add(label, StringDecryptor.decrypt(""));
						panel.add(wrapper);
						width += labelMetrics.stringWidth(segment);
					}
					textBuffer = new StringBuilder(textBuffer.substring(
							openIndex + openMarker.length(),
							textBuffer.length()));
				} else {
					textBuffer = new StringBuilder(segmentBuffer.append(
							textBuffer.substring(openIndex + openMarker.length(),
									textBuffer.length())).toString());
				}
				openDepth++;
			} else if (closeIndex != -1) {
				if (openDepth > 0) {
					openDepth--;
				}
				segmentBuffer = new StringBuilder(textBuffer.substring(0,
						closeIndex));
				if (openDepth == 0) {
					if (segmentBuffer.length() > 0) {
						final String segment = segmentBuffer.toString();
						label = new JLabel(segment);
						label.setFont(emphasisFont);
						label.setForeground(emphasisColor);
						label.setCursor(DetailPanel.handCursor);
						wrapper = new JPanel();
						wrapper.setLayout(new BorderLayout());
						wrapper.setBackground(emphasisBackground);
						wrapper.add(label, StringDecryptor.decrypt(""));
						panel.add(wrapper);
						width += emphasisMetrics.stringWidth(segment);
					}
					textBuffer = new StringBuilder(textBuffer.substring(
							closeIndex + closeMarker.length(),
							textBuffer.length()));
				} else {
					textBuffer = new StringBuilder(segmentBuffer.append(
							textBuffer.substring(closeIndex
									+ closeMarker.length(), textBuffer.length()))
							.toString());
				}
			} else {
				// The remaining text is emphasized only when an open marker was never closed.
				final String segment = textBuffer.toString();
				if (openDepth == 0) {
					label = new JLabel(segment);
					label.setFont(labelFont);
					label.setForeground(textColor);
					label.setCursor(DetailPanel.handCursor);
					wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(backgroundColor);
					wrapper.add(label, StringDecryptor.decrypt(""));
					panel.add(wrapper);
					width += labelMetrics.stringWidth(segment);
				} else {
					label = new JLabel(segment);
					label.setFont(emphasisFont);
					label.setForeground(emphasisColor);
					label.setCursor(DetailPanel.handCursor);
					wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(emphasisBackground);
					wrapper.add(label, StringDecryptor.decrypt(""));
					panel.add(wrapper);
					width += emphasisMetrics.stringWidth(segment);
				}
				textBuffer = new StringBuilder();
			}
		}

		// Everything goes into a single row, so long text is never wrapped here.
		add(panel, StringDecryptor.decrypt(""));
		validate();
	}

	protected static final String BLANK = StringDecryptor.decrypt("");
	protected static final String NO_CONSTRAINT = StringDecryptor.decrypt("");
	protected String openMarker;
	protected String closeMarker;
}
