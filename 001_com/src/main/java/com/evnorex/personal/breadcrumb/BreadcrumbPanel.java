package com.evnorex.personal.breadcrumb;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.FileDropHandler;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

class BreadcrumbPanel extends JPanel implements MouseListener {

	protected Task navigator;

	protected String path;

	protected String text;

	protected String openMarker;

	protected String closeMarker;

	protected int maxWidth;

	protected static Font labelFont = null;

	protected static Color textColor = null;

	protected static Color hoverColor = null;

	protected static Color backgroundColor = Task.panelBackground;

	protected MainFrame settings;

	protected Color bgColor = Task.nestedBackground;

	protected static Color nestedTextColor = textColor;

	protected static Color nestedHoverColor = hoverColor;

	protected static final String placeholderText = StringDecryptor
			.decryptXorString("");

	protected static final String placeholderTextAlt = StringDecryptor
			.decryptXorString("");

	protected static FontMetrics fontMetrics = null;

	public BreadcrumbPanel(Task navigator, String path, String text,
			int maxWidth, MainFrame settings) {
		this(navigator, path, text,
				StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""),
				maxWidth, settings);
	} // <init> method

	protected void styleLabel(JLabel label) {
		label.setFont(labelFont);
		label.setForeground(textColor);
		label.setCursor(Task.linkCursor);
		label.setIconTextGap(5);
	} // styleLabel method

	protected void layoutPath() {
		removeAll();

		JPanel layoutHolderPanel = new JPanel();
		layoutHolderPanel.setLayout(new BorderLayout());
		layoutHolderPanel.setBackground(backgroundColor);

		JPanel layoutPanel = new JPanel();
		layoutPanel.setLayout(new BoxLayout(layoutPanel, BoxLayout.X_AXIS));
		layoutPanel.setBackground(backgroundColor);

		String remaining = text;
		int widthAvailableForLine = maxWidth;
		if (settings.getSession().getStore().isPlaceholder(
				remaining)) {
			remaining = Messages.getInstance().getStringWithoutMnemonic(
					StringDecryptor.decryptXorString(""));
		} // if the text is to be shown as a message instead

		String originalVal;
		String potentialOriginalVal;
		JPanel layoutLabelPanel;
		int splitPos;
		while (remaining.length() > 0) {
			originalVal = remaining;
			while (fontMetrics.stringWidth(originalVal) > widthAvailableForLine) {
				// Determine where the nearest path separator
				// character is.
				splitPos = originalVal.lastIndexOf(File.separatorChar);

				// If the path ends in a directory separator, find
				// the previous one.
				if (splitPos + 1 == originalVal.length())
					splitPos = originalVal.substring(0, splitPos)
							.lastIndexOf(File.separatorChar);

				// Figure out the part to show on this line.
				potentialOriginalVal = StringDecryptor.decryptXorString("");
				if (splitPos != -1) {
					potentialOriginalVal = originalVal;
					originalVal = originalVal.substring(0, splitPos + 1);
				} // if there is a split position

				if (splitPos == -1 || originalVal.length() < 2) {
					// Determine what to show on the line.
					if (widthAvailableForLine == maxWidth) {
						if (originalVal.length() < 2) {
							if (potentialOriginalVal.length() > 0)
								originalVal = potentialOriginalVal;
							else
								originalVal = remaining;
						} // if the part became too short
						break;
					} // if the line is still empty

					layoutHolderPanel.add(layoutPanel,
							StringDecryptor.decryptXorString(""));
					add(layoutHolderPanel);
					layoutHolderPanel = new JPanel();
					layoutHolderPanel.setLayout(new BorderLayout());
					layoutHolderPanel.setBackground(backgroundColor);
					layoutPanel = new JPanel();
					layoutPanel.setLayout(new BoxLayout(layoutPanel,
							BoxLayout.X_AXIS));
					layoutPanel.setBackground(backgroundColor);
					originalVal = remaining;
					widthAvailableForLine = maxWidth;
				} // if the path is not divisible any further
			} // while the part is too wide to fit on the line

			// Place this section of the path into the layout
			// panel.
			layoutLabelPanel = new JPanel();
			layoutLabelPanel.setLayout(new BorderLayout());
			layoutLabelPanel.setBackground(backgroundColor);
			layoutLabelPanel.add(buildLabels(new StringBuilder(originalVal)),
					StringDecryptor.decryptXorString(""));
			layoutPanel.add(layoutLabelPanel);

			// Trim the path.
			widthAvailableForLine -= fontMetrics.stringWidth(originalVal);
			if (widthAvailableForLine <= 0) {
				layoutHolderPanel.add(layoutPanel,
						StringDecryptor.decryptXorString(""));
				add(layoutHolderPanel);
				layoutHolderPanel = new JPanel();
				layoutHolderPanel.setLayout(new BorderLayout());
				layoutHolderPanel.setBackground(backgroundColor);
				layoutPanel = new JPanel();
				layoutPanel.setLayout(new BoxLayout(layoutPanel,
						BoxLayout.X_AXIS));
				layoutPanel.setBackground(backgroundColor);
				widthAvailableForLine = maxWidth;
			} // if the line is full

			remaining = remaining.substring(originalVal.length());
		} // while there is path left to be displayed

		layoutHolderPanel.add(layoutPanel,
				StringDecryptor.decryptXorString(""));
		add(layoutHolderPanel);
		validate();
	} // layoutPath method

	protected void recolor(JPanel comp, Color color) {
		Component component;
		for (int i = 0; i < comp.getComponentCount(); i++) {
			component = comp.getComponent(i);
			if (component instanceof JLabel) {
				JLabel label = (JLabel) component;
				label.setForeground(color);
			} else if (component instanceof JPanel) {
				JPanel panel = (JPanel) component;
				if (panel.getBackground().equals(bgColor))
					if (color.equals(textColor))
						recolor(panel, nestedTextColor);
					else if (color.equals(hoverColor))
						recolor(panel, nestedHoverColor);
					else
						recolor(panel, color);
				else
					recolor(panel, color);
			} // if the part is something else
		} // for each component
	} // recolor method

	public void mouseClicked(MouseEvent e) {
		DocumentFacade docInfo = DocumentFacade
				.forWindow(settings);

		if (FileDialogs.isEmbeddedMode()) {
			if (ShellCommands.isKnownType(path)
					&& !docInfo.isKnown(path))
				((Table) ((FileDropHandler) Launcher
						.getMainFrame().getCanvas()).getHandler())
						.importFile(new File(path), 1073741824, null);
			else if (e.getButton() == MouseEvent.BUTTON1
					&& e.getClickCount() == 1)
				if (navigator != null)
					navigator.navigateTo(path);
		} else {
			if (e.getButton() == MouseEvent.BUTTON1
					&& e.getClickCount() == 1) {
				if (navigator != null)
					navigator.navigateTo(path);
			} // if this was a left click
		} // if the program is in embedded mode
	} // mouseClicked method

	public void mouseEntered(MouseEvent e) {
		recolor(this, hoverColor);
	} // mouseEntered method

	public void mouseExited(MouseEvent e) {
		recolor(this, textColor);
	} // mouseExited method

	public void mousePressed(MouseEvent e) {
	} // mousePressed method

	public void mouseReleased(MouseEvent e) {
	} // mouseReleased method

	protected JPanel buildLabels(StringBuilder text) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);

		int openPos;
		int closePos;
		int level = 0;
		JLabel label;
		JPanel labelHolderPanel;
		while (text.length() > 0) {
			openPos = text.indexOf(openMarker);
			closePos = text.indexOf(closeMarker);
			if (openPos != -1 && closePos != -1) {
				if (openPos > closePos)
					openPos = -1;
				else
					closePos = -1;
			} // if both markers are present, keep the earlier one

			if (openPos != -1) {
				// Get the substring before the open marker.
				StringBuilder substring = new StringBuilder(text.substring(0,
						openPos));

				// If this is the top level,...
				if (level == 0) {
					// Place the sub-path into a label.
					if (substring.length() > 0) {
						label = new JLabel(substring.toString());

						// Format the label.
						label.setFont(labelFont);
						label.setForeground(textColor);
						label.setCursor(Task.linkCursor);
						label.addMouseListener(this);

						// Add the label to the
						// panel.
						labelHolderPanel = new JPanel();
						labelHolderPanel.setLayout(new BorderLayout());
						labelHolderPanel.setBackground(backgroundColor);
						labelHolderPanel.add(
								label,
								StringDecryptor.decryptXorString(""));
						panel.add(labelHolderPanel);
					} // if there was text before the marker

					// Remove that part and the
					// open marker.
					text = new StringBuilder(text.substring(openPos
							+ openMarker.length()));
				} else {
					// Remove the open marker.
					text = new StringBuilder(substring.append(
							text.substring(openPos + openMarker.length()))
							.toString());
				} // if this is not the top level

				// Note that the level has been
				// deepened.
				level++;
			} else if (closePos != -1) {
				// Note that the level has been
				// reduced.
				if (level > 0)
					level--;

				// Get the substring before the close marker.
				StringBuilder substring = new StringBuilder(text.substring(0,
						closePos));

				// If this is the top level,...
				if (level == 0) {
					// Place the sub-path into a label.
					if (substring.length() > 0) {
						label = new JLabel(substring.toString());

						// Format the label.
						label.setFont(labelFont);
						label.setForeground(nestedTextColor);
						label.setCursor(Task.linkCursor);
						label.addMouseListener(this);

						// Add the label to the
						// panel.
						labelHolderPanel = new JPanel();
						labelHolderPanel.setLayout(new BorderLayout());
						labelHolderPanel.setBackground(bgColor);
						labelHolderPanel.add(
								label,
								StringDecryptor.decryptXorString(""));
						panel.add(labelHolderPanel);
					} // if there was text before the marker

					// Remove that part and the
					// closing marker.
					text = new StringBuilder(text.substring(closePos
							+ closeMarker.length()));
				} else {
					// Remove the closing marker.
					text = new StringBuilder(substring.append(
							text.substring(closePos + closeMarker.length()))
							.toString());
				} // if this is not the top level
			} else {
				// Place the sub-path into a label.
				if (level == 0) {
					label = new JLabel(text.toString());
					styleLabel(label);
					label.addMouseListener(this);

					// Add the label to the panel.
					labelHolderPanel = new JPanel();
					labelHolderPanel.setLayout(new BorderLayout());
					labelHolderPanel.setBackground(backgroundColor);
					labelHolderPanel.add(label,
							StringDecryptor.decryptXorString(""));
					panel.add(labelHolderPanel);
				} else {
					label = new JLabel(text.toString());

					// Format the label.
					label.setFont(labelFont);
					label.setForeground(nestedTextColor);
					label.setCursor(Task.linkCursor);
					label.addMouseListener(this);

					// Add the label to the panel.
					labelHolderPanel = new JPanel();
					labelHolderPanel.setLayout(new BorderLayout());
					labelHolderPanel.setBackground(bgColor);
					labelHolderPanel.add(label,
							StringDecryptor.decryptXorString(""));
					panel.add(labelHolderPanel);
				} // if this is the top level

				// Prepare for the next loop iteration.
				text = new StringBuilder();
			} // if no markers remain
		} // while the path is still being processed

		return panel;
	} // buildLabels method

	public boolean equals(Object obj) {
		boolean result = false;

		BreadcrumbPanel panel;
		if (obj instanceof BreadcrumbPanel) {
			panel = (BreadcrumbPanel) obj;
			if (panel.path != null && path != null)
				result = panel.path.equals(path);
		} // if the objects are of the same class

		return result;
	} // equals method

	public BreadcrumbPanel(Task navigator, String path, String text,
			String openMarker, String closeMarker, int maxWidth,
			MainFrame settings) {
		super();

		if (labelFont == null)
			labelFont = getFont();
		if (fontMetrics == null)
			fontMetrics = getFontMetrics(labelFont);
		Color highlightColor = SearchResultsPanel.blendColors(
				SystemColor.window, SystemColor.windowText, 0.5);
		textColor = new Color((int) (0.05 * highlightColor.getRed()),
				highlightColor.getGreen(),
				(int) (0.1 * highlightColor.getBlue()));
		hoverColor = new Color((int) (0.1 * highlightColor.getRed()),
				(2 * highlightColor.getGreen()),
				(int) (0.2 * highlightColor.getBlue()));

		this.navigator = navigator;
		this.path = path;
		this.text = text != null ? text : StringDecryptor.decryptXorString("");
		this.openMarker = openMarker != null ? openMarker
				: StringDecryptor.decryptXorString("");
		this.closeMarker = closeMarker != null ? closeMarker
				: StringDecryptor.decryptXorString("");
		this.maxWidth = maxWidth;
		this.settings = settings;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(backgroundColor);

		layoutPath();
	} // <init> method

} // BreadcrumbPanel class
