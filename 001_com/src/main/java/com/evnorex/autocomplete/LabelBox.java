/*
 * Holds one label made of text lines or an image, works out where it goes inside the display's
 * bounds, and paints it. setContent resets most fields through reset, then fills the text,
 * subtitle, image, URL, position mode and a state bitmask. paint measures the lines with the
 * display's font, picks a position from the mode, stores it in bounds and draws background, border
 * and text, or the image. In scrolling modes 0 and 1 the position follows offset, which
 * advanceOffset moves and overflows compares with the sizes. A static table, searched by
 * codeForLabel, maps strings to alignment bytes.
 */
package com.evnorex.autocomplete;

import com.evnorex.c.ui.DisplaySettings;

import java.net.URL;

import unnamed.StringDecoder;

public final class LabelBox {
	public static final int FLAG_ZERO_UNUSED_GUARD = 0;
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_FOUR = 4;
	public static final int TYPE_SIX = 6;
	
	public static final String DEFAULT_TEXT = StringDecoder.decode("");
	public static final String PREFIX_TEXT = StringDecoder.decode("");
	public static final String ALT_PREFIX_TEXT = StringDecoder.decode("");
	public static final String OTHER_PREFIX_TEXT = StringDecoder.decode("");
	public static final String NAME_TEXT = StringDecoder.decode("");
	public static final String ALT_NAME_TEXT = StringDecoder.decode("");
	public static final String SHORT_NAME_TEXT = StringDecoder.decode("");
	public static final String LABEL_TEXT = StringDecoder.decode("");
	public static final String KEY_TEXT = StringDecoder.decode("");
	public static final String SEPARATOR_TEXT = StringDecoder.decode("");
	
	public static final int NO_MODE = (-1);
	private static final int SIX = 6;
	private static final int SEVEN = 7;
	private static final int EIGHT = 8;
	private static final int NINE = 9;
	private static final int FIVE_B = 5;
	public static final int LEVEL_FIVE = 5;
	public static final int MAX_STATE = 7;
	private static final int TOP_INSET = 4;
	public static final int FLAG_TWO_B = 2;
	private static final int FLAG_TWO_C = 2;
	private static final int LINE_SPACING_MAX = 10;
	private static final int FLAG_TWO_D = 2;
	private static final int PADDING_LIMIT = 4;
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO_B = 2;
	public static final int THREE = 3;
	public static final int FOUR = 4;
	public static final int FIVE = 5;
	public static final int SEVEN_C = 7;
	public static final byte SENTINEL = (-1);
	public static final byte NONE = 0;
	public static final byte NO_ALIGNMENT = 0;
	public static final byte FLAG_ONE_B = 1;
	public static final byte LEFT_FLAG = 1;
	public static final byte TWO = 2;
	public static final byte ALIGN_RIGHT_FLAG = 4;
	
	/**
	 * Shared by all instances and refilled by every constructor call; until the first LabelBox is
	 * built the labels are null, so codeForLabel returns 0 for any input.
	 */
	public static final String[] labels = new String[10];
	public static final byte[] codes = new byte[10];
	private static final int THREE_B = 3;
	private static final int ONE_B = 1;
	public static final int FLAG_FOUR_B = 4;
	public static final int DEFAULT_STEP = 1;
	public static final int DEFAULT_PERCENT = 50;
	private static final int ZERO_E = 0;
	public static final int ZERO_B = 0;
	public static final int ZERO_C = 0;
	public static final int ZERO_D = 0;
	public static final byte ALIGN_LEFT = 1;
	/**
	 * Alignment bytes join one vertical bit (16 top, 32 middle, 64 bottom, kept by VERTICAL_MASK
	 * 112) with one horizontal bit (1 left, 2 centre, 4 right, kept by HORIZONTAL_MASK 7); for
	 * example ALIGN_MIDDLE_LEFT is 32 | 1 = 33.
	 */
	public static final byte VERTICAL_MASK = 112;
	public static final byte ALIGN_TOP_RIGHT = 20;
	public static final byte ALIGN_TOP = 16;
	public static final byte ALIGN_TOP_LEFT = 17;
	public static final byte ALIGN_TOP_CENTER = 18;
	public static final byte ALIGN_BOTTOM = 64;
	public static final byte ALIGN_BOTTOM_LEFT = 65;
	public static final byte ALIGN_BOTTOM_CENTER = 66;
	public static final byte HORIZONTAL_MASK = 7;
	public static final byte ALIGN_MIDDLE_LEFT = 33;
	public static final byte ALIGN_CENTER = 34;
	public static final byte ALIGN_MIDDLE = 32;
	public static final byte ALIGN_MIDDLE_RIGHT = 36;
	public static final byte ALIGN_BOTTOM_RIGHT = 68;

	/**
	 * Bitmask: 1 when an image URL string was given, 2 when a subtitle or image was given, 4 for
	 * scrolling modes 0 and 1. The starting value -1 has every bit set, so a label that never got
	 * content still passes paint's content check.
	 */
	private int state = (-1);

	private java.awt.Rectangle bounds;
	private java.awt.Point location;

	private byte layoutFlags = 0;
	private int percent = 50;

	private int fontIndex = 15;

	private int maxWidth = 0;
	private boolean selectable = false;
	private boolean clickable = true;
	private boolean antialiased = true;
	private boolean shown = true;

	private String linkKey = null;
	private java.net.URL url;

	private int increment = 1;
	private int offset = 0;
	/**
	 * -1 places the label by layoutFlags and location; 0 scrolls it vertically and 1 horizontally,
	 * both driven by offset.
	 */
	private int positionMode = (-1);

	private boolean ready = false;

	// compact settings
	private int paddingX = 4;
	private int paddingY = 2;

	private String text;
	private java.util.Vector lines;

	private String subtitle = null;
	private String imageUrl = null;
	private java.awt.Image image = null;

	private boolean bordered = true;
	private boolean expanded = true;
	private boolean rounded = false;

	private java.awt.Color backgroundColor = null;
	private java.awt.Color borderColor = null;
	private java.awt.Color textColor = null;

	public int getPercent() {
		return percent;
	}

	public String getSubtitle() {
		return subtitle;
	}

	// moves the scrolling label one step further
	public int advanceOffset() {
		// Only setContent, through reset, puts offset back to 0; with the default increment of 1,
		// three calls move it to 3.
		offset += increment;
		return offset;
	}

	public java.awt.Image getImage() {
		return image;
	}

	public int getState() {
		return state;
	}

	public void setShown(boolean flag) {
		shown = flag;
	}

	public void setExpanded(boolean flag) {
		expanded = flag;
	}

	public void setClickable(boolean flag) {
		clickable = flag;
	}

	public void setSelectable(boolean flag) {
		selectable = flag;
	}

	public void setBordered(boolean flag) {
		bordered = flag;
	}

	public void setBorderColor(java.awt.Color col) {
		borderColor = col;
	}

	public void setRounded(boolean flag) {
		rounded = flag;
	}

	public void setMaxWidth(int val) {
		maxWidth = val;
	}

	public void setAntialiased(boolean flag) {
		antialiased = flag;
	}

	public boolean isAntialiased() {
		return antialiased;
	}

	public void setBackground(java.awt.Color col) {
		backgroundColor = col;
	}

	public void setTextColor(java.awt.Color col) {
		textColor = col;
	}

	public void setColors(java.awt.Color background, java.awt.Color border, java.awt.Color textCol) {
		backgroundColor = background;
		borderColor = border;
		textColor = textCol;
	}

	public int getPaddingX() {
		return paddingX;
	}

	public int getPaddingY() {
		return paddingY;
	}

	public void setPercent(int val) {
		// Clamps into 0..100: -5 stores 0, 150 stores 100, 40 stays 40.
		int i = ZERO;
		i = val;
		if (val < ZERO) {
			i = ZERO;
		}
		if (i > 100) {
			i = 100;
		}
		percent = i;
	}

	public void clearText() {
		text = StringDecoder.decode("");
	}

	public String getLinkKey() {
		return linkKey;
	}

	/**
	 * Checks the bits in order 1, 2, 4 and returns the first one set, so flags 6 give 2; vertical
	 * bits are ignored.
	 */
	public byte getHorizontalAlign() {
		byte align = 0;
		if ((layoutFlags & 1) == 1) {
			align = 1;
		} else if ((layoutFlags & 2) == 2) {
			align = 2;
		} else if ((layoutFlags & 4) == 4) {
			align = 4;
		}
		return align;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isSelectable() {
		return selectable;
	}

	/**
	 * True for null, empty or whitespace-only text.
	 */
	private boolean isBlank(final String str) {
		if (str == null || str.length() <= 0) {
			return true;
		}
		boolean status = true;
		for (int i = 0; i < str.length(); i++) {
			if (Character.isWhitespace(str.charAt(i))) {
				continue;
			}
			status = false;
			break;
		}
		return status;
	}

	public boolean isShown() {
		return shown;
	}

	public boolean isBordered() {
		return bordered;
	}

	/**
	 * Changes the Point that paint reads in mode -1; when layoutFlags is non-zero paint recomputes
	 * it and this value is overwritten.
	 */
	public void setLocation(final int x, final int y) {
		location.setLocation(x, y);
	}

	/**
	 * A null image is ignored. The bounds take the image size at the origin, and state bit 2 is
	 * set so paint's content check passes without text.
	 */
	public void setImage(final java.awt.Image img) {
		if (img == null) {
			return;
		}
		image = img;
		bounds.setBounds(ZERO_B, ZERO_C, image.getWidth(null), image.getHeight(null));
		state |= TWO_B;
	}

	/**
	 * Restores the constructor's defaults except paddingX, paddingY and rounded, so setCompact and
	 * setRounded survive setContent.
	 */
	private void reset() {
		state = (-1);
		bounds = new java.awt.Rectangle();
		location = new java.awt.Point();
		layoutFlags = 0;
		percent = 50;
		linkKey = null;
		text = StringDecoder.decode("");
		fontIndex = 15;
		lines = new java.util.Vector();

		subtitle = null;
		imageUrl = null;
		image = null;
		url = null;

		increment = ONE;
		offset = ZERO_D;
		positionMode = NO_MODE;

		maxWidth = ZERO_E;
		selectable = false;
		backgroundColor = null;
		borderColor = null;
		textColor = null;
		clickable = true;
		antialiased = true;
		shown = true;
		bordered = true;
		expanded = true;
		ready = false;
	}

	public byte getLayoutFlags() {
		return layoutFlags;
	}

	/**
	 * Builds url only when the string starts with one of three accepted prefixes; a malformed
	 * string prints its stack trace and leaves url null as reset left it.
	 */
	private void loadUrl(final String urlStr) {
		if (urlStr == null) {
			return;
		}
		if (urlStr.startsWith(StringDecoder.decode("")) || urlStr.startsWith(StringDecoder.decode("")) || urlStr.startsWith(StringDecoder.decode(""))) {
			try {
				url = new java.net.URL(urlStr);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Splits data at each separator, stepping one character past it; null or empty input leaves
	 * lines as they were, and a trailing separator adds an empty last line.
	 */
	private void parseLines(String data) {
		if (data == null || data.length() <= 0) {
			return;
		}
		lines.removeAllElements();
		String item = new String();
		for (boolean isEnd = false; !isEnd;) {
			final int index = data.indexOf(StringDecoder.decode(""));
			if (index >= ZERO) {
				item = data.substring(0, index);
				data = data.substring(index + ONE, data.length());
			} else {
				item = data;
				isEnd = true;
			}
			lines.addElement(new String(item));
		}
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Uses the bounds stored by the last paint. In mode 0 it is true while parent height plus
	 * label height exceeds offset, e.g. 100 + 20 > 50; mode 1 compares widths the same way, and
	 * mode -1 always gives false.
	 */
	public boolean overflows(final java.awt.Rectangle parentBounds, final DisplaySettings display) {
		boolean overflow = false;
		switch (positionMode) {
		case ZERO:
			overflow = (parentBounds.height + bounds.height > offset);
			break;
		case ONE:
			overflow = (parentBounds.width + bounds.width > offset);
			break;
		case NO_MODE:
			break;
		}
		return overflow;
	}

	public void setCompact(final boolean flag) {
		if (flag) {
			paddingX = TOP_INSET;
			paddingY = TWO;
		} else {
			paddingX = ZERO_C;
			paddingY = ZERO_C;
		}
	}

	// places the location inside the parent bounds according to the alignment bits of the layout flags
	private void placeContent(int width, int height, int imageWidth, int imageHeight, final byte alignFlags, final java.awt.Rectangle parentBounds) {
		// Reads layoutFlags; width and height act as the left and top positions, and paint passes
		// 0 for both. Centring a 50-wide label in 200-wide parent bounds with paddingX 4: (200 -
		// 58) / 2 = 71, plus 4 gives x = 75.
		int i = 0;
		imageWidth += 2 * paddingX;
		imageHeight += TWO * paddingY;
		switch (layoutFlags & 7) {
		case ONE_B:
			i = width;
			location.x = i;
			break;
		case TWO_B:
			i = (parentBounds.width - imageWidth) / 2;
			location.x = i;
			break;
		case FLAG_FOUR_B:
			i = parentBounds.width - imageWidth;
			location.x = i;
			break;
		default:
			i = width;
			location.x = i;
			break;
		}

		// Bottom alignment with parent height 100, label height 30 and paddingY 2: 100 - 34 = 66,
		// plus 2 gives y = 68.
		switch ((layoutFlags & 112)) {
		case 16:
			i = height;
			location.y = i;
			break;
		case 32:
			i = (parentBounds.height - imageHeight) / 2;
			location.y = i;
			break;
		case 64:
			i = parentBounds.height - imageHeight;
			location.y = i;
			break;
		default:
			i = height;
			location.y = i;
			break;
		}
		location.x += paddingX;
		location.y += paddingY;
	}

	/**
	 * Uses the display's bounds for index 0, its font at fontIndex, and its colours 18
	 * (background), 20 (border) and 19 (text) unless the label has its own.
	 */
	public void paint(final java.awt.Graphics g, final DisplaySettings display) {
		java.awt.FontMetrics fontMetrics;
		java.awt.Graphics2D g2d;
		java.awt.Color oldColor;
		java.awt.Composite oldComposite;
		int maxLabelWidth = 0;
		int lineWidth = 0;
		int lineHeight = 0;
		int labelHeight = 0;
		int labelWidth = 0;
		int posX = 0;
		int posY = 0;
		String tempLine;
		java.awt.Rectangle parentBounds;
		// Skips only when state bit 2 is clear and there is no text; an image alone sets bit 2.
		if ((state & 2) == 0 && !hasContent()) {
			return;
		}
		parentBounds = display.getBoundsFor(0);
		final int width = parentBounds.width;
		final int height = parentBounds.height;
		g.setFont(display.getFont(fontIndex));
		fontMetrics = g.getFontMetrics();
		if (fontMetrics == null) {
			return;
		}
		// A scrolling label, or one never given content (state -1), stays hidden until
		// advanceOffset has moved offset off 0.
		if (offset == 0 && (state & 4) == 4) {
			return;
		}
		for (int j = 0; j < lines.size(); j++) {
			tempLine = (String) lines.elementAt(j);
			lineWidth = fontMetrics.stringWidth(tempLine);
			if (lineWidth > maxLabelWidth) {
				maxLabelWidth = lineWidth;
			}
		}
		lineHeight = fontMetrics.getHeight();
		// A text label is the widest line plus paddingX wide and (lineHeight + paddingY) per line
		// high, e.g. 2 lines at 15 + 2 give 34; an image uses its own size.
		if (image == null) {
			labelWidth = maxLabelWidth + paddingX;
			labelHeight = (lineHeight + paddingY) * lines.size();
		} else {
			labelWidth = image.getWidth(null);
			labelHeight = image.getHeight(null);
		}
		// Mode 0 puts x at percent of the free width and lifts y from the bottom by offset: width
		// 300, label 100, percent 50 give x = 100; height 200, offset 30 give y = 170. Mode 1
		// slides in from the left as x = offset - labelWidth.
		switch (positionMode) {
		case ZERO:
			posX = (int) ((width - labelWidth) * (percent / 100.0));
			posY = height - offset;
			break;
		case ONE:
			posX = offset - labelWidth;
			posY = (int) ((height - labelHeight) * (percent / 100.0));
			break;
		case NO_MODE:
			if (layoutFlags != 0) {
				placeContent(posX, posY, labelWidth, labelHeight, layoutFlags, parentBounds);
			}
			posX = location.x;
			posY = location.y;
			break;
		}
		// These bounds are what overflows, getBounds and the drawing below use.
		bounds.setBounds(posX, posY, labelWidth, labelHeight);
		// Outlines the label in yellow when its key starts with a given prefix and matches the
		// display's current key ignoring case.
		if (linkKey != null && linkKey.startsWith(StringDecoder.decode("")) && display.currentKey != null && linkKey.equalsIgnoreCase(display.currentKey)) {
			g.setColor(java.awt.Color.yellow);
			if (clickable && expanded) {
				g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
			}
		}
		if (image == null) {
			if (backgroundColor == null) {
				oldColor = display.getColor(18);
			} else {
				oldColor = backgroundColor;
			}
			g.setColor(oldColor);
			if (clickable && shown) {
				g2d = (java.awt.Graphics2D) g;
				g2d.setPaint(g2d.getColor());
				oldComposite = g2d.getComposite();
				// Rule 3 is AlphaComposite.SRC_OVER, so the background is drawn at 60 percent
				// opacity before the old composite is put back.
				g2d.setComposite(java.awt.AlphaComposite.getInstance(3, 0.6f));
				if (rounded) {
					g.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, bounds.height / 3, bounds.height / 3);
				} else {
					g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
				}
				g2d.setComposite(oldComposite);
			}
			if (borderColor == null) {
				oldColor = display.getColor(20);
			} else {
				oldColor = borderColor;
			}
			g.setColor(oldColor);
			if (clickable && bordered) {
				if (rounded) {
					g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, bounds.height / 3, bounds.height / 3);
				} else {
					g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
				}
			}
			// The first baseline sits lineHeight - paddingY below the top; each later line moves
			// down by lineHeight + paddingY, matching the height computed above.
			posY = bounds.y + lineHeight - paddingY;
			if (textColor == null) {
				oldColor = display.getColor(19);
			} else {
				oldColor = textColor;
			}
			g.setColor(oldColor);
			for (int j = 0; j < lines.size(); j++) {
				tempLine = (String) lines.elementAt(j);
				posX = bounds.x + (bounds.width - fontMetrics.stringWidth(tempLine)) / 2;
				// Text is drawn only when clickable and antialiased; the hint set after drawing,
				// when display flag 31 is on, stays on the Graphics for later drawing.
				if (clickable && antialiased) {
					g2d = (java.awt.Graphics2D) g;
					((java.awt.Graphics2D) g).setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_DEFAULT);
					g.drawString(tempLine, posX, posY);
					if (display.checkFlag(31)) {
						g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
					}
				}
				posY += lineHeight + paddingY;
			}
		} else {
			if (clickable) {
				g.drawImage(image, bounds.x, bounds.y, labelWidth, labelHeight, null);
			}
		}
	}

	/**
	 * Any mode other than -1, 0 or 1 leaves positionMode at -1 from reset, without bit 4. Text
	 * plus an image in mode 0 gives state 2 | 4 = 6. ready stays false while the fields are
	 * rebuilt.
	 */
	public void setContent(final String key, final String labelText, final String subtitleText, final java.awt.Image img, final String imageUrlStr, final int mode) {
		int tempState;
		ready = false;
		reset();
		tempState = 0;
		linkKey = key;
		if (mode == NO_MODE) {
			positionMode = mode;
		} else if (mode == ZERO || mode == ONE) {
			positionMode = mode;
			tempState |= 4;
		}
		// Blank text is skipped, leaving lines empty so hasContent stays false.
		if (labelText != null && labelText.length() > 0 && !isBlank(labelText)) {
			text = labelText;
			parseLines(labelText);
		}
		if (subtitleText != null && subtitleText.length() > 0) {
			subtitle = subtitleText;
			tempState |= TWO_B;
		}
		if (img != null) {
			image = img;
			bounds.setBounds(ZERO_B, ZERO_C, image.getWidth(null), image.getHeight(null));
			tempState |= TWO_B;
		}
		if (imageUrlStr != null && imageUrlStr.length() > 0) {
			imageUrl = imageUrlStr;
			loadUrl(imageUrl);
			tempState |= 1;
		}
		if (tempState >= ZERO && tempState <= 7) {
			state = tempState;
		}
		ready = true;
	}

	public void setLayoutFlags(final byte flags) {
		layoutFlags = flags;
	}

	/**
	 * Tests only bit 16; isBottom tests 64, so middle-aligned labels (32) are neither.
	 */
	public boolean isTop() {
		boolean flag = false;
		if ((layoutFlags & 16) == 16) {
			flag = true;
		}
		return flag;
	}

	public boolean isBottom() {
		boolean flag = false;
		if ((layoutFlags & 64) == 64) {
			flag = true;
		}
		return flag;
	}

	public boolean hasContent() {
		if (bounds == null || lines.size() == 0 || text == null || text.length() <= 0) {
			return false;
		}
		return true;
	}

	public void setFontIndex(final int index) {
		fontIndex = index;
	}

	public int getFontIndex() {
		return fontIndex;
	}

	public final String getText() {
		return text;
	}

	public final java.awt.Rectangle getBounds() {
		return bounds;
	}

	public final java.awt.Point getLocation() {
		return location;
	}

	public final URL getUrl() {
		return url;
	}

	public final boolean isClickable() {
		return clickable;
	}

	/**
	 * Case-insensitive search of the shared table; the first match wins, and null or unknown
	 * labels give 0.
	 */
	public static byte codeForLabel(final String label) {
		byte code = 0;
		if (label != null) {
			for (int i = 0; i < labels.length; i++) {
				if (label.equalsIgnoreCase(labels[i])) {
					code = codes[i];
					break;
				}
			}
		}
		return code;
	}

	/**
	 * Sets the same defaults as reset plus padding 4 by 2 and square corners, leaves state at -1,
	 * and overwrites the shared labels and codes tables.
	 */
	public LabelBox() {
		bounds = new java.awt.Rectangle();
		location = new java.awt.Point();
		layoutFlags = 0;
		percent = 50;
		linkKey = null;
		text = StringDecoder.decode("");
		fontIndex = 15;
		lines = new java.util.Vector();
		subtitle = null;
		imageUrl = null;
		image = null;
		url = null;
		increment = 1;
		offset = 0;
		positionMode = (-1);
		maxWidth = 0;
		selectable = false;
		backgroundColor = null;
		borderColor = null;
		textColor = null;
		clickable = true;
		antialiased = true;
		shown = true;
		bordered = true;
		expanded = true;
		ready = false;
		// compact settings
		paddingX = 4;
		paddingY = 2;
		rounded = false;
		codes[0] = 0;
		codes[1] = 17;
		codes[2] = 18;
		codes[3] = 20;
		codes[4] = 33;
		codes[5] = 34;
		codes[6] = 36;
		codes[7] = 65;
		codes[8] = 66;
		codes[9] = 68;
		labels[0] = StringDecoder.decode("");
		labels[1] = StringDecoder.decode("");
		labels[2] = StringDecoder.decode("");
		labels[3] = StringDecoder.decode("");
		labels[4] = StringDecoder.decode("");
		labels[5] = StringDecoder.decode("");
		labels[6] = StringDecoder.decode("");
		labels[7] = StringDecoder.decode("");
		labels[8] = StringDecoder.decode("");
		labels[9] = StringDecoder.decode("");
	}
}
