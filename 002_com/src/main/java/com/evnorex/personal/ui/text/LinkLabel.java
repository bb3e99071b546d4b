package com.evnorex.personal.ui.text;

/**
 * Provides a label.
 */
final class LinkLabel extends javax.swing.JLabel implements java.awt.event.MouseListener {

	protected static java.awt.Font font = null;
	protected static java.awt.Color normalColor = null;
	protected static java.awt.Color hoverColor = null;
	protected static java.awt.FontMetrics fontMetrics = null;

	protected DetailPanel owner;
	protected String key;
	protected String text;
	protected int width;

	/**
	 * Constructs a new label.
	 *
	 * @param owner the host panel.
	 * @param key the key.
	 * @param text the text.
	 */
	public LinkLabel(DetailPanel owner, String key, String text) {

		super();

		hoverColor = java.awt.SystemColor.textHighlight;

		normalColor =
			new java.awt.Color((int)(hoverColor.getRed()*0.5),
							   (int)(hoverColor.getGreen()*0.5),
							   (int)(hoverColor.getBlue()*0.5));

		if (font == null)
			font =
				this.getFont().deriveFont(java.awt.Font.BOLD,
										  java.awt.geom.AffineTransform.getScaleInstance(1.1,1.1));

		if (fontMetrics == null)
			fontMetrics = this.getFontMetrics(font);

		this.owner = owner;
		this.key = key;
		this.text = (text != null ? text : unnamed.StringDecryptor.decrypt(""));
		this.width = fontMetrics.stringWidth(this.text);

		this.setText(this.text);
		this.setFont(font);
		this.setForeground(normalColor);
		this.setCursor(DetailPanel.handCursor);
		this.addMouseListener(this);

	} // LinkLabel(DetailPanel,String,String)

	/**
	 * Returns the text width.
	 *
	 * @return the text width.
	 */
	public int getTextWidth() {

		return this.width;

	} // getTextWidth()

	/**
	 * Called when the user clicks the left mouse button while over this label.
	 *
	 * @param e the mouse event.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {

		if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
			if (this.owner != null)
				this.owner.fireSelect(this.key);
		} // if

	} // mouseClicked(MouseEvent)

	/**
	 * Called when the user presses the left mouse button while over this label.
	 *
	 * @param e the mouse event.
	 */
	public void mousePressed(java.awt.event.MouseEvent e) {} // mousePressed(MouseEvent)

	/**
	 * Called when the mouse releases the mouse button while over this label.
	 *
	 * @param e the mouse event.
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {} // mouseReleased(MouseEvent)

	/**
	 * Called when the mouse enters this label.
	 *
	 * @param e the mouse event.
	 */
	public void mouseEntered(java.awt.event.MouseEvent e) {

		this.setForeground(hoverColor);

	} // mouseEntered(MouseEvent)

	/**
	 * Called when the mouse exits this label.
	 *
	 * @param e the mouse event.
	 */
	public void mouseExited(java.awt.event.MouseEvent e) {

		this.setForeground(normalColor);

	} // mouseExited(MouseEvent)

	/**
	 * Determines whether an object equals this label.
	 *
	 * @param o the object.
	 *
	 * @return <b>true</b> if yes; <b>false</b> if no.
	 */
	public boolean equals(Object o) {

		if (o instanceof LinkLabel) {
			LinkLabel x = (LinkLabel)o;
			if (x.key != null && this.key != null)
				return x.key.equals(this.key);
		} // if

		return false;

	} // equals(Object)

} // LinkLabel
