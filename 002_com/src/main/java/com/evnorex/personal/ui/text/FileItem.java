package com.evnorex.personal.ui.text;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/** Panel rendering wrapped text with optional emphasis portions and an optional leading label. */
class FileItem extends JPanel {
	/** Color used to render the text. **/
	protected static Color textColor = null;

	/** Color used to render emphasis text within the panel.*/
	protected static Color emphasisColor = null;
	/** Background color used to render emphasis text within the panel.*/
	protected Color emphasisBackground = DetailPanel.selectionColor;

	/** Color used to render labels within the panel. */
	protected static Color labelColor = null;
	/** Background color used to render labels within the panel.*/
	protected static Color labelBackground = DetailPanel.backgroundColor;

    /** Background color used to render the panel. */
    protected static Color background = DetailPanel.backgroundColor;

    /** Font used to render the text. */
    protected static Font bodyFont = null;
    /** Font metric used to render the text. */
    protected static FontMetrics bodyMetrics = null;

    /** Font used to render emphasis text within the panel. */
    protected static Font emphasisFont = null;
    /** Font metric used to render the emphasis text within the panel. */
    protected static FontMetrics emphasisMetrics = null;

    /** Font used to render labels within the panel.*/
    protected static Font labelFont = null;
    /** Font metric used to render the label within the panel. */
    protected static FontMetrics labelMetrics = null;

    /** Segments carrying text to be rendered within the panel. */
    protected Vector lines;

	/** Marker identifying start of emphasis text portion.*/
	protected String openMarker;
	/** Marker identifying end of emphasis text portion.*/
	protected String closeMarker;

    /** Optional label to be rendered within the panel. */
    protected String title;

    /** Maximum width available before text must be wrapped. */
    protected int maxWidth;

    protected static final String placeholderText = StringDecryptor.decrypt("");
    protected static final String placeholder = StringDecryptor.decrypt("");


	/** Constructor.
	 * @param text - text to be rendered within the panel.
	 * @param width - maximum width available before text must be wrapped.
	 */
	public FileItem(String text, int width) {
		this(null, text, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), width);
	}


    /** Constructor.
     * @param title - arbitrary label rendered separately within the panel.
     * @param text - text to be rendered within the panel.
     * @param width - maximum width available before text must be wrapped.
     */
    public FileItem(String title, String text, int width) {
    	this(title, text, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), width);
    }


	/** Constructor.
	 * @param text - text to be rendered within the panel.
	 * @param openMarker - marker identifying start of emphasis text portion.
	 * @param closeMarker - marker identifying end of emphasis text portion.
	 * @param width - maximum width available before text must be wrapped.
	 */
	public FileItem(String text, String openMarker, String closeMarker, int width) {
		this(null, text, openMarker, closeMarker, width);
	}


	/** Constructor.
	 * @param title - arbitrary label rendered separately within the panel.
	 * @param text - text to be rendered within the panel.
	 * @param openMarker - marker identifying start of emphasis text portion.
	 * @param closeMarker - marker identifying end of emphasis text portion.
	 * @param width - maximum width available before text must be wrapped.
	 */
	public FileItem(String title, String text, String openMarker, String closeMarker, int width) {
		// Text color: blend of 30% background and 70% foreground color.
		textColor = blend(SystemColor.window, SystemColor.windowText, 0.3);

		// Emphasis color: foreground.
		emphasisColor = SystemColor.windowText;

		// Label color: foreground with the red channel flipped.
		labelColor = SystemColor.windowText;
	    labelColor = new Color(labelColor.getRed() > 128 ? 0 : 255,
	    		labelColor.getGreen(),
	    		labelColor.getBlue());

	    // Set the default fonts (if not already set).
		if ((bodyFont == null))  {
			bodyFont = getFont();
			emphasisFont = bodyFont;
			labelFont = bodyFont;
		}

	    // Determine font metrics.
		if (bodyMetrics == null) {
			bodyMetrics = getFontMetrics(bodyFont);
			emphasisMetrics = getFontMetrics(emphasisFont);
			labelMetrics = getFontMetrics(labelFont);
		}

		this.openMarker = (openMarker != null) ? openMarker : StringDecryptor.decrypt("");
		this.closeMarker = (closeMarker != null) ? closeMarker : StringDecryptor.decrypt("");

		this.title = title;

		// Trim the text and collapse runs of white space.
		text = collapseSpaces(((text != null) ? text : StringDecryptor.decrypt(""))).toString();

		// Split the text into plain and emphasis segments.
		lines = splitSegments(new StringBuilder(text));

		this.maxWidth = width;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(background);

        buildLayout();
	}


	/** Builds the rows of the panel, wrapping the text at the maximum width.*/
	protected void buildLayout() {
		removeAll();

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(background);

		JPanel line = new JPanel();
		line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
		line.setBackground(background);

		if (lines.size() > 0) {
			// Determine the amount of horizontal room available to fit text.
			int width = maxWidth;
			boolean startLine = true;

			if (title != null) {
				// Render arbitrary label.
				JLabel label = new JLabel(title);
				label.setFont(labelFont);
				label.setForeground(labelColor);

				JPanel box = new JPanel();
				box.setLayout(new BorderLayout());
				box.setBackground(labelBackground);

				box.add(label, StringDecryptor.decrypt(""));
				line.add(box);

				width -= labelMetrics.stringWidth(title);
			}

			for (int i = 0, j = 0; i < lines.size(); i = ++j) {
				String text = (String) lines.get(j);
				Font font = bodyFont;
				FontMetrics metrics = bodyMetrics;
				Color foreground = textColor;
				Color background = FileItem.background;

				// Render emphasis text if necessary.
				if (text.startsWith(openMarker)) {
					text = text.substring(openMarker.length(), text.length() - closeMarker.length());

					font = emphasisFont;
					metrics = emphasisMetrics;
					foreground = emphasisColor;
					background = emphasisBackground;
				}

				// Repeat until the whole segment has been rendered.
				while (text.length() > 0) {
					// Make sure the portion will fit in the available space;
					// cut the portion at a space to fit, if necessary.
					String portion = text;

					int space;
					while (metrics.stringWidth(portion) > width) {
						space = portion.lastIndexOf(' ');

						String s = StringDecryptor.decrypt("");
						if (space != -1) {
							s = portion;
							portion = portion.substring(0, space);
						}

						if ((space == -1) || (portion.length() == 0)) {
							// No space left to cut at: move the text to a new line,
							// or render it anyway if the line is already empty.

							if (width != maxWidth) {
								// Current line is not empty.
								// Move portion to next line.
								panel.add(line, StringDecryptor.decrypt(""));
								add(panel);

								panel = new JPanel();
								panel.setLayout(new BorderLayout());
								panel.setBackground(FileItem.background);

								line = new JPanel();
								line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
								line.setBackground(FileItem.background);

								portion = text;

								// Available space is now full line.
								width = maxWidth;
								startLine = true;
							}
							else {
								if (portion.length() == 0) {
									if (s.length() > 0) {
										portion = s;
									}
									else {
										portion = text;
									}
								}

								// Render it although it overflows the line.
								break;
							}
						}
					}

					String visible = portion;

					if (startLine) {
						// Remove white space at start of line.
						int k = 0;
						while ((visible.length() > k) && (visible.charAt(k) <= ' ')) ++k;

						visible = visible.substring(k);
					}

					if (visible.length() > 0) {
						JLabel label = new JLabel(visible);
						label.setFont(font);
						label.setForeground(foreground);

						JPanel box = new JPanel();
						box.setLayout(new BorderLayout());
						box.setBackground(background);

						box.add(label, StringDecryptor.decrypt(""));
						line.add(box);

						width -= metrics.stringWidth(visible);
						startLine = false;

						if (width <= 0) {
							// Line end has been reached, render what has been added to line,
							// and start a new line.
							panel.add(line, StringDecryptor.decrypt(""));
							add(panel);

							panel = new JPanel();
							panel.setLayout(new BorderLayout());
							panel.setBackground(FileItem.background);

							line = new JPanel();
							line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
							line.setBackground(FileItem.background);

							// Available space is now full line.
							width = maxWidth;
							startLine = true;
						}
					}

					// Continue with the text not rendered yet.
					text = text.substring(portion.length());
				}
			}
		}

		panel.add(line, StringDecryptor.decrypt(""));
		add(panel);

		validate();
	}


    /** Splits a text into several segments, of which text between marker
     * tags is marked as an emphasis portion.
     */
    protected Vector splitSegments(StringBuilder text) {
        StringBuilder s = text;
        int position;

        int level = 0;

        Vector list = new Vector();

        while (s.length() > 0) {
           int open = s.indexOf(openMarker);
           int close = s.indexOf(closeMarker);

           if ((open != -1) && (close != -1)) {
               // Whichever goes first, opening or closing marker.
               if ((position = (open > close) ? close : open) == open) {
                   close = -1;
               }
               else {
                   open = -1;
               }
           }
           else {
               position = (open != -1) ? open : close;
           }

           if (open != -1) {
               // Take what is located before opening tag.
               StringBuilder prefix = new StringBuilder(s.substring(0, position));

               if (level++ == 0) {
                   // Add the plain text to the list.
                   if (prefix.length() > 0) {
                       list.add(prefix.toString());
                   }

                   // Removing the text located before and including the token.
                   s = new StringBuilder(s.substring(position + openMarker.length()));
               }
               else {
                   // Removing only the opening token,
                   // but appending the remaining text to the prefix part.
                   s = new StringBuilder(prefix.append(s.substring(position +
                           openMarker.length())).toString());
               }
           }
           else if (close != -1) {
               if (level > 0) {
                   --level;
               }

               // Take what is located before closing token.
               StringBuilder prefix = new StringBuilder(s.substring(0, position));

               if (level == 0) {
                   // Add the emphasis text, wrapped in its markers, to the list.
                   if (prefix.length() > 0) {
                       prefix.insert(0, openMarker);
                       prefix.append(closeMarker);

                       list.add(prefix.toString());
                   }

                   // Removing the text located before and including the token.
                   s = new StringBuilder(s.substring(position + closeMarker.length()));
               }
               else {
                   // Removing only the closing token,
                   // but appending the remaining text to the prefix part.
                   s = new StringBuilder(prefix.append(s.substring(position +
                           closeMarker.length())).toString());
               }
           }
           else {
               if (level == 0) {
                   // The whole string is a valid part for sure.
                   list.add(s.toString());
               }
               else {
                   s.insert(0, openMarker);
                   s.append(closeMarker);

                   list.add(s.toString());
               }

               s = new StringBuilder();
           }
         }

         return list;
    }


    /** Trims the text and collapses each run of white space into a single space. */
    private StringBuilder collapseSpaces(String text) {
    	StringBuilder s = new StringBuilder(text.trim());
    	StringBuilder sb = new StringBuilder();

    	boolean space = false;

    	// Collapsing white spaces.
    	for (int i = 0, j = 0; i < s.length(); i = ++j) {
    		char c = s.charAt(j);

    		if (c > ' ') {
    			sb.append(c);
    			space = true;
    		}
    		else if (space) {
    			sb.append(' ');
    			space = false;
    		}
    	}

		return sb;
    }


	/** Returns a color blended at the specified ratio between two source colors. */
	private Color blend(Color color1, Color color2, double ratio) {
		int red = (int) (((double) color1.getRed()) * ratio +
				((double) color2.getRed()) * (1.0 - ratio));

		int green = (int) (((double) color1.getGreen()) * ratio +
				((double) color2.getGreen()) * (1.0 - ratio));

		int blue = (int) (((double) color1.getBlue()) * ratio +
				((double) color2.getBlue()) * (1.0 - ratio));

		return new Color(red, green, blue);
	}

}
