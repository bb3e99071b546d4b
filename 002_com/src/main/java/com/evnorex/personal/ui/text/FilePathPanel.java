/*
 * Builds a vertical stack of rows that show a path, cutting it at separator characters so each row
 * fits within maxWidth pixels as measured by the shared pathMetrics. Each cut piece is then split
 * by the open and close markers into plain labels and labels on emphasisBackground. Fonts, metrics
 * and colors are static, so every instance shares them, and each constructor recomputes the
 * colors. Hovering over a label recolors the whole tree. A click either imports the path as a file
 * or asks the owning DetailPanel to edit the key.
 */
package com.evnorex.personal.ui.text;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.FileDropHandler;
import com.evnorex.personal.view.Table;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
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

/**
 * Shows a file path broken into lines at path separators, with emphasized
 * portions delimited by substring markers.
 */
class FilePathPanel extends JPanel implements MouseListener {
	/**
	 * Receives fireEdit on a click; when null, clicks that do not import do nothing.
	 */
	protected DetailPanel panel;
	/**
	 * Compared in equals, and used as the file path when a click is handled.
	 */
	protected String key;
	protected String path;
	protected static Color labelColor = null;
	/**
	 * Takes labelColor's value at class initialization, before any constructor runs; later
	 * assignments to labelColor do not change it.
	 */
	protected static Color textColor = labelColor;
	/**
	 * recolor recognizes emphasized subpanels only by an exact match against this background
	 * color.
	 */
	protected Color emphasisBackground = DetailPanel.selectionColor;
	protected static Color backgroundColor = DetailPanel.backgroundColor;
	protected static Font labelFont = null;
	/**
	 * Pixel budget for one row in buildLayout.
	 */
	protected int maxWidth;
	protected MainFrame mainWindow;
	/**
	 * Taken from the first instance's font and then reused for every width measurement in all
	 * instances.
	 */
	protected static FontMetrics pathMetrics = null;

	/** Constructs a file path panel. */
	public FilePathPanel(DetailPanel panel, String key, String path,
			String openMarker, String closeMarker, int maxWidth, MainFrame mainWindow) {
		// Set only once, so every later instance uses the font of the first panel ever built.
		if (labelFont == null) {
			labelFont = getFont();
		}
		if (pathMetrics == null) {
			pathMetrics = getFontMetrics(labelFont);
		}
		// Static, so each new panel also changes the colors used by panels built earlier. The
		// label color keeps the blend's green and scales its red by 0.05 and its blue by 0.1; the
		// hover color scales red by 0.1 and blue by 0.2 and doubles green.
		Color urlColor = ResultsPanel.blendColors(SystemColor.window,
				SystemColor.windowText, 0.5);
		labelColor = new Color((int) (urlColor.getRed() * 0.05), urlColor
				.getGreen(),
				(int) (urlColor.getBlue() * 0.1));
		hoverColor = new Color((int) (urlColor.getRed() * 0.1),
				urlColor.getGreen() * 2, (int) (urlColor.getBlue() * 0.2));

		this.panel = panel;
		this.key = key;
		// buildLayout calls length on path, so a null path is replaced here.
		this.path = path != null ? path : StringDecryptor.decrypt("");
		this.openMarker = openMarker != null ? openMarker : StringDecryptor.decrypt("");
		this.closeMarker = closeMarker != null ? closeMarker : StringDecryptor.decrypt("");
		this.maxWidth = maxWidth;
		this.mainWindow	= mainWindow;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(backgroundColor);
		buildLayout();
	}

	public FilePathPanel(DetailPanel panel, String key, String path, int maxWidth,
			MainFrame mainWindow) {
		this(panel, key, path, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), maxWidth, mainWindow);
	}

	protected static Color hoverColor = null;
	protected static Color hoverTextColor = hoverColor;

	public void mouseEntered(MouseEvent e) {
		recolor(this, hoverColor);
	}

	public void mouseExited(MouseEvent e) {
		recolor(this, labelColor);
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * The import branch ignores which button was pressed and how many clicks there were. Only the
	 * edit branch requires a single left click.
	 */
	public void mouseClicked(MouseEvent e) {
        PersonalFacade facade = PersonalFacade.of(mainWindow);
		// a supported file that is not linked yet is imported instead
		if (FileDialogs.isSwingPlatform()
				&& Entry.isSupportedFile(key)
				&& ! facade.isLinked(new File(key), false)) {
			((Table) ((FileDropHandler) Launcher.getMainWindow().getCanvas()).getHandler())
					.importFile(new File(key), 1 << 30, null);
		} else {
			if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1
					&& panel != null) {
				panel.fireEdit(key);
			}
		}
	}

	/**
	 * Two panels match when both keys are non-null and equal; a panel with a null key matches
	 * nothing, not even itself.
	 */
	public boolean equals(Object that) {
		if (that instanceof FilePathPanel) {
			final FilePathPanel thatPanel = (FilePathPanel) that;
			if (thatPanel.key != null && key != null) {
				return thatPanel.key.equals(key);
			}
		}
		return false;
	}

	/**
	 * Walks the component tree depth first and sets the color on every label. Subpanels with the
	 * emphasis background get a swapped color: labelColor becomes textColor and hoverColor becomes
	 * hoverTextColor. Any other color passes through unchanged.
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
					if (color.equals(labelColor)) {
						recolor(subPanel, textColor);
					} else if (color.equals(hoverColor)) {
						recolor(subPanel, hoverTextColor);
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
	 * Each row is an X_AXIS panel inside a BorderLayout wrapper that is added to this Y_AXIS
	 * panel. width holds the pixels left on the current row.
	 */
	protected void buildLayout() {
		removeAll();
		JPanel wrapPanel = new JPanel();
		wrapPanel.setLayout(new BorderLayout());
		wrapPanel.setBackground(backgroundColor);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);
		String buffer = path;
		int width = maxWidth;
		// A placeholder path is shown as a localized string without its mnemonic.
		if (mainWindow.getSession().getStore().isPlaceholder(buffer)) {
			buffer = EncodedStrings.getInstance().getStringWithoutMnemonic(
					StringDecryptor.decrypt(""));
		}

		while (buffer.length() > 0) {
			String segment = buffer;
			// cut trailing path components until the segment fits the rest of the line
			while (pathMetrics.stringWidth(segment) > width) {
				// A trailing separator would give back the same segment, so the search starts
				// before it. For example, "a/b/c/" gives index 3 and becomes "a/b/".
				int index = segment.lastIndexOf(File.separatorChar);
				if (index + 1 == segment.length()) {
					index = segment.substring(0, index).lastIndexOf(
							File.separatorChar);
				}
				String longerSegment = StringDecryptor.decrypt("");
				if (index != -1) {
					longerSegment = segment;
					segment = segment.substring(0, index + 1);
				}
				// No separator is left to cut at. On an empty row (width equal to maxWidth) the
				// text cannot wrap, so it overflows: either this pass's uncut segment or the whole
				// buffer is kept. On a partly filled row, the row is closed and the full buffer is
				// retried at full width.
				if (index == -1 || segment.length() < 2) {
					if (width == maxWidth) {
						if (segment.length() < 2) {
							if (longerSegment.length() > 0) {
								segment = longerSegment;
								break;
							}
							segment = buffer;
						}
						break;
					}
					wrapPanel.add(panel, StringDecryptor.decrypt(""));
					add(wrapPanel);
					wrapPanel = new JPanel();
					wrapPanel.setLayout(new BorderLayout());
					wrapPanel.setBackground(backgroundColor);
					panel = new JPanel();
					panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
					panel.setBackground(backgroundColor);
					segment = buffer;
					width = maxWidth;
				}
			}
			// Each fitted segment becomes its own group of marker-parsed labels.
			JPanel wrapper = new JPanel();
			wrapper.setLayout(new BorderLayout());
			wrapper.setBackground(backgroundColor);
			wrapper.add(addWrappedSegment(new StringBuilder(segment)), StringDecryptor.decrypt(""));
			panel.add(wrapper);
			// Once the row is full or overdrawn, it is closed and a fresh row starts at maxWidth.
			width -= pathMetrics.stringWidth(segment);
			if (width <= 0) {
				wrapPanel.add(panel, StringDecryptor.decrypt(""));
				add(wrapPanel);
				wrapPanel = new JPanel();
				wrapPanel.setLayout(new BorderLayout());
				wrapPanel.setBackground(backgroundColor);
				panel = new JPanel();
				panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
				panel.setBackground(backgroundColor);
				width = maxWidth;
			}
			// Removes exactly the characters just laid out. The loop ends when the buffer is
			// empty.
			buffer = buffer.substring(segment.length());
		}
		// The last row is always added, even when it is empty.
		wrapPanel.add(panel, StringDecryptor.decrypt(""));
		add(wrapPanel);

		validate();
	}

	/**
	 * Takes whichever marker comes first. openDepth counts nesting, and inner markers are cut out
	 * of the text so that nested runs merge. For example, "a[b[c]d]e" with [ and ] gives plain
	 * "a", emphasized "bcd" and plain "e". Text before a close marker at depth 0 is also
	 * emphasized.
	 */
	protected JPanel addWrappedSegment(StringBuilder text) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);
		int openIndex;
		int closeIndex;
		int openDepth = 0;
		StringBuilder buffer = text;
		StringBuilder segmentBuffer;
		JLabel label;
		JPanel wrapper;

		while (buffer.length() > 0) {
			openIndex = buffer.indexOf(openMarker);
			closeIndex = buffer.indexOf(closeMarker);
			if (openIndex != -1 && closeIndex != -1) {
				if (openIndex > closeIndex) {
					openIndex = -1;
				} else {
					closeIndex = -1;
				}
			}
			if (openIndex != -1) {
				segmentBuffer = new StringBuilder(buffer.substring(0,
						openIndex));
				if (openDepth == 0) {
					if (segmentBuffer.length() > 0) {
						label = new JLabel(segmentBuffer.toString());
						label.setFont(labelFont);
						label.setForeground(labelColor);
						label.setCursor(DetailPanel.handCursor);
						wrapper = new JPanel();
						wrapper.setLayout(new BorderLayout());
						wrapper.setBackground(backgroundColor);
						wrapper.add(label, StringDecryptor.decrypt(""));
						panel.add(wrapper);
						label.addMouseListener(this);
					}
					buffer = new StringBuilder(buffer.substring(openIndex + openMarker.length()));
				} else {
					buffer = new StringBuilder(segmentBuffer.append(
							buffer.substring(
							openIndex + openMarker.length(), buffer.length()))
							.toString());
				}
				openDepth++;
			} else if (closeIndex != -1) {
				if (openDepth > 0) {
					openDepth--;
				}
				segmentBuffer = new StringBuilder(buffer.substring(0,
						closeIndex));
				if (openDepth == 0) {
					if (segmentBuffer.length() > 0) {
						label = new JLabel(segmentBuffer.toString());
						label.setFont(labelFont);
						label.setForeground(textColor);
						label.setCursor(DetailPanel.handCursor);
						wrapper = new JPanel();
						wrapper.setLayout(new BorderLayout());
						wrapper.setBackground(emphasisBackground);
						wrapper.add(label, StringDecryptor.decrypt(""));
						panel.add(wrapper);
						label.addMouseListener(this);
					}
					buffer = new StringBuilder(buffer.substring(closeIndex
						+ closeMarker.length()));
				} else {
					buffer = new StringBuilder(segmentBuffer.append(
							buffer.substring(closeIndex
									+ closeMarker.length(), buffer.length()))
							.toString());
				}
			} else {
				// With no marker left, the rest is plain at depth 0. Inside an open marker that
				// was never closed, it is emphasized.
				if (openDepth == 0) {
					label = new JLabel(buffer.toString());
					styleLabel(label);
					label.addMouseListener(this);
					wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(backgroundColor);
					wrapper.add(label, StringDecryptor.decrypt(""));
					panel.add(wrapper);
				} else {
					label = new JLabel(buffer.toString());
					label.setFont(labelFont);
					label.setForeground(textColor);
					label.setCursor(DetailPanel.handCursor);
					wrapper = new JPanel();
					wrapper.setLayout(new BorderLayout());
					wrapper.setBackground(emphasisBackground);
					wrapper.add(label, StringDecryptor.decrypt(""));
					panel.add(wrapper);
					label.addMouseListener(this);
				}
				buffer = new StringBuilder();
			}
		}
		return panel;
	}

	protected void styleLabel(JLabel label) {
		label.setFont(labelFont);
		label.setForeground(labelColor);
		label.setCursor(DetailPanel.handCursor);
		label.setIconTextGap(5);
	}

	protected static final String BLANK = StringDecryptor.decrypt("");
	protected static final String NO_CONSTRAINT = StringDecryptor.decrypt("");
	/**
	 * Both must be non-null before buildLayout runs, because indexOf is called with them.
	 */
	protected String openMarker;
	protected String closeMarker;
}
