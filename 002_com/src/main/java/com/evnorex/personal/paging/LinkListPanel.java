/*
 * Builds a vertically stacked panel of label-and-value rows from an optional bold title and a
 * vector of Suggestion items, and lets some rows act as clickable links that report their text to
 * a ResultsHost. All layout happens once in the three-argument constructor; the other two
 * constructors only pass a null title or null items. The constructor first recomputes the shared
 * static colours from the current system colours, then registers the panel itself as the mouse
 * listener of each link label. A click hands selectedText to the host through fireTextEvent, and
 * entering or leaving a link swaps its colour between the hover colour and the link colour.
 */
package com.evnorex.personal.paging;

import com.evnorex.query.result.Suggestion;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class LinkListPanel extends JPanel implements MouseListener {
	/**
	 * These static colours are shared by every instance and are overwritten by each constructor
	 * call, so they always hold the values computed for the panel built most recently.
	 */
	protected static Color linkColor = null;
	protected static Color hoverColor = null;
	protected static Color valueColor = null;
	protected static Color textColor = null;
	protected static Color headingColor = null;

	protected static final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

	/**
	 * Read once when the class is initialised, from ResultsPanel.panelColor; later changes to that
	 * field are not picked up here.
	 */
	protected static Color background = ResultsPanel.panelColor;

	protected static final int gapX = 5, gapY = 5;
	protected static final int margin = 5;

	protected ResultsHost listener;
	/**
	 * Holds the text of the last link row built, or null when no kind-0 item passed the length
	 * check; clicks and hover are both tested against this single value.
	 */
	protected String selectedText;

	public LinkListPanel(ResultsHost host, Vector items) {
		this(host, null, items);
	}

	public LinkListPanel(ResultsHost host, String title) {
		this(host, title, null);
	}

	public LinkListPanel(ResultsHost host, String title, Vector items) {
		listener = host;
		selectedText = null;

		// The heading colour keeps the green and blue of the window text but flips red to the
		// opposite extreme: black text (0,0,0) gives (255,0,0), while white text (255,255,255)
		// gives (0,255,255).
		headingColor = SystemColor.windowText;
		int red = (headingColor.getRed() > 128) ? 0 : 255;
		headingColor = new Color(red, headingColor.getGreen(), headingColor.getBlue());

		valueColor = SystemColor.windowText;
		textColor = SystemColor.windowText;
		final Color color = SystemColor.activeCaptionText;
		// Each channel of the active caption text colour is halved and truncated by the int cast,
		// so (255,255,255) becomes (127,127,127).
		linkColor = new Color((int) (color.getRed() * 0.5), (int) (color.getGreen() * 0.5), (int) (color.getBlue() * 0.5));
		hoverColor = SystemColor.inactiveCaptionText;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(margin, margin, 0, margin));
		setBackground(LinkListPanel.background);
		final JPanel content = new JPanel();
		content.setLayout(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
		content.setBackground(LinkListPanel.background);
		final JPanel rows = new JPanel();
		rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
		rows.setBackground(LinkListPanel.background);
		final Dimension horizontalGap = new Dimension(gapX, 0);
		final Dimension verticalGap = new Dimension(0, gapY);
		// Records whether any row is already in the list, so a vertical gap is inserted only
		// between rows and never above the first one.
		boolean hasRows = false;
		final EncodedStrings strings = EncodedStrings.getInstance();
		if (title != null) {
			final JPanel line = new JPanel();
			line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
			line.setBackground(LinkListPanel.background);
			final JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			label.setForeground(headingColor);
			final JLabel value = new JLabel(title);
			value.setFont(value.getFont().deriveFont(Font.BOLD));
			value.setForeground(LinkListPanel.valueColor);
			line.add(label);
			line.add(Box.createRigidArea(horizontalGap));
			line.add(value);
			final JPanel wrapper = new JPanel();
			wrapper.setLayout(new BorderLayout());
			wrapper.setBackground(LinkListPanel.background);
			wrapper.add(line, StringDecryptor.decrypt(""));
			rows.add(wrapper);
			hasRows = true;
		}
		if (items != null) {
			for (int i = 0; i < items.size(); ++i) {
				// The raw Vector's elements must be Suggestion objects, otherwise this cast throws
				// ClassCastException.
				final Suggestion configSource = (Suggestion) items.get(i);
				if (configSource.getKind() == 0) {
					// Shown as a clickable link only if no part of the text is shorter than 4 characters
					final String[] parts = configSource.getText().split(StringDecryptor.decrypt(""));
					boolean hasShortPart = false;
					// String.split returns a single empty part for an empty text, so an empty text
					// always counts as short and never becomes a link. A text that splits into
					// parts of lengths 6 and 3 is dropped too, and no row of any kind is added for
					// it.
					for (int j = 0; j < parts.length; ++j) {
						if (parts[j].length() < 4) {
							hasShortPart = true;
						}
					}
					if (!hasShortPart) {
						final JPanel line = new JPanel();
						line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
						line.setBackground(LinkListPanel.background);
						final JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
						label.setForeground(LinkListPanel.headingColor);
						final JLabel value = new JLabel(configSource.getText());
						value.setForeground(LinkListPanel.linkColor);
						value.setCursor(LinkListPanel.handCursor);
						value.addMouseListener(this);
						// Each link row overwrites this field, so with several link rows only the
						// last one's text is kept, and a click on any of those links fires that
						// text.
						selectedText = configSource.getText();
						line.add(label);
						line.add(Box.createRigidArea(horizontalGap));
						line.add(value);
						final JPanel wrapper = new JPanel();
						wrapper.setLayout(new BorderLayout());
						wrapper.setBackground(LinkListPanel.background);
						wrapper.add(line, StringDecryptor.decrypt(""));
						if (hasRows) {
							rows.add(Box.createRigidArea(verticalGap));
						}
						rows.add(wrapper);
						hasRows = true;
					}
				} else if (configSource.getKind() == 1) {
					final JPanel line = new JPanel();
					line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
					line.setBackground(LinkListPanel.background);
					final JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
					label.setForeground(LinkListPanel.headingColor);
					final JLabel value = new JLabel(configSource.getText());
					value.setForeground(LinkListPanel.textColor);
					line.add(label);
					line.add(Box.createRigidArea(horizontalGap));
					line.add(value);
					final JPanel wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(LinkListPanel.background);
					wrapper.add(line, StringDecryptor.decrypt(""));
					if (hasRows) {
						rows.add(Box.createRigidArea(verticalGap));
					}
					rows.add(wrapper);
					hasRows = true;
				} else if (configSource.getKind() == 2) {
					final JPanel line = new JPanel();
					line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
					line.setBackground(LinkListPanel.background);
					final JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
					label.setForeground(LinkListPanel.headingColor);
					final JLabel value = new JLabel(configSource.getText());
					value.setForeground(LinkListPanel.textColor);
					line.add(label);
					line.add(Box.createRigidArea(horizontalGap));
					line.add(value);
					final JPanel wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(LinkListPanel.background);
					wrapper.add(line, StringDecryptor.decrypt(""));
					if (hasRows) {
						rows.add(Box.createRigidArea(verticalGap));
					}
					rows.add(wrapper);
					hasRows = true;
				} else if (configSource.getKind() == 4) {
					final JPanel line = new JPanel();
					line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
					line.setBackground(LinkListPanel.background);
					final JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
					label.setForeground(LinkListPanel.headingColor);
					final JLabel value = new JLabel(configSource.getText());
					value.setForeground(LinkListPanel.textColor);
					line.add(label);
					line.add(Box.createRigidArea(horizontalGap));
					line.add(value);
					final JPanel wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(LinkListPanel.background);
					wrapper.add(line, StringDecryptor.decrypt(""));
					if (hasRows) {
						rows.add(Box.createRigidArea(verticalGap));
					}
					rows.add(wrapper);
					hasRows = true;
				}
			}
		}
		content.add(rows, StringDecryptor.decrypt(""));
		this.add(content);
	}

	@Override
	public void mouseClicked(final MouseEvent mouseEvent) {
		// Acts only on a single left-button click, and only when a host was given and at least one
		// link row exists; double clicks and other buttons are ignored.
		if (mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getClickCount() == 1 && listener != null && selectedText != null) {
			listener.fireTextEvent(selectedText);
		}
	}

	@Override
	public void mouseEntered(final MouseEvent mouseEvent) {
		final Object source = mouseEvent.getSource();
		// Only link labels have this listener, so only they reach here. Of those, only a label
		// whose text equals selectedText turns to the hover colour, so earlier links with
		// different text keep the link colour.
		if (source instanceof JLabel && ((JLabel) source).getText().equals(selectedText)) {
			((JLabel) source).setForeground(LinkListPanel.hoverColor);
		}
	}

	@Override
	public void mouseExited(final MouseEvent mouseEvent) {
		final Object source = mouseEvent.getSource();
		// Restores linkColor, which is the static value computed by the latest construction.
		if (source instanceof JLabel && ((JLabel) source).getText().equals(selectedText)) {
			((JLabel) source).setForeground(LinkListPanel.linkColor);
		}
	}

	/**
	 * Press and release are required by MouseListener but trigger nothing here.
	 */
	@Override
	public void mousePressed(final MouseEvent mouseEvent) {
	}

	@Override
	public void mouseReleased(final MouseEvent mouseEvent) {
	}
}
