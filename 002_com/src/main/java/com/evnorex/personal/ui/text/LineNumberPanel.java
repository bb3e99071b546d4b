/*
 * Draws one line number in a gutter cell that reserves the width of a formatted four-digit number,
 * so cells for different lines share one column width. The first instance measures the formatted
 * number 1000 with its own font and stores the result in shared static fields. Every later
 * instance, and getGutterWidth, reuse that width.
 */
package com.evnorex.personal.ui.text;

/**
 * Provides a panel.
 */
final class LineNumberPanel extends javax.swing.JPanel {

	/**
	 * Formatted the same way as a line number and measured once to fix the reserved width; a
	 * number with more digits renders wider than that width.
	 */
	protected static final int SAMPLE_NUMBER = 1000;
	protected static final int TOP_INSET = 0;
	protected static final int LEFT_INSET = 10;
	protected static final int BOTTOM_INSET = 0;
	protected static final int RIGHT_INSET = 0;

	protected String text;
	protected int number;

	protected static final java.awt.Color numberColor = DetailPanel.foregroundColor;
	protected static final java.awt.Color backgroundColor = DetailPanel.backgroundColor;
	/**
	 * Shared by all instances and taken from whichever instance is created first, so later font
	 * changes do not alter the width.
	 */
	protected static java.awt.FontMetrics fontMetrics = null;
	protected static int digitWidth = 0;

	/**
	 * Constructs a new panel.
     *
     * @param number the number.
     */
    public LineNumberPanel(int number) {

		if (fontMetrics == null)
			fontMetrics = this.getFontMetrics(this.getFont());

		// A width of zero is treated as not yet measured, so a measurement of zero is repeated on
		// the next construction.
		if (digitWidth == 0)
			digitWidth = fontMetrics.stringWidth(this.formatNumber(SAMPLE_NUMBER));

		this.number = number;
		this.text = this.formatNumber(this.number);
		javax.swing.JLabel label = new javax.swing.JLabel(this.text);
		label.setForeground(numberColor);
		javax.swing.JPanel textPanel = new javax.swing.JPanel();
		textPanel.setLayout(new java.awt.BorderLayout());
		textPanel.setBackground(backgroundColor);
		textPanel.add(label,unnamed.StringDecryptor.decrypt(""));
		javax.swing.JPanel widthPanel = new javax.swing.JPanel();
		widthPanel.setLayout(new javax.swing.BoxLayout(widthPanel,javax.swing.BoxLayout.Y_AXIS));
		widthPanel.setBackground(backgroundColor);
		// The one-pixel-high rigid area keeps this column at least digitWidth wide, whatever the
		// label's own width.
		widthPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(digitWidth,1)));

		this.setLayout(new java.awt.BorderLayout());
		// Only the left inset is nonzero, which adds 10 pixels before the number column.
		this.setBorder(javax.swing.BorderFactory.createEmptyBorder(TOP_INSET,LEFT_INSET,BOTTOM_INSET,RIGHT_INSET));
		this.setBackground(backgroundColor);
		this.add(textPanel,unnamed.StringDecryptor.decrypt(""));
		this.add(widthPanel,unnamed.StringDecryptor.decrypt(""));

	} // LineNumberPanel(int)

	/**
	 * Returns the gutter width.
     *
     * @return the gutter width.
     */
    public int getGutterWidth() {

        // With the insets fixed at 10 and 0, the result is 10 + digitWidth; for example 10 + 32 =
        // 42 pixels when 1000 measures 32 pixels.
        return LEFT_INSET+digitWidth+RIGHT_INSET;

    } // getGutterWidth()

	/**
	 * Formats a number.
     *
     * @param number the number.
     *
     * @return the number text.
     */
    protected String formatNumber(int number) {

		// The constructor's sample and each shown number go through this same formatting, so the
		// reserved width matches the form of the shown text.
		StringBuilder text = new StringBuilder(Integer.toString(number));
		text.append(unnamed.StringDecryptor.decrypt(""));

		return text.toString();

	} // formatNumber(int)

} // LineNumberPanel
