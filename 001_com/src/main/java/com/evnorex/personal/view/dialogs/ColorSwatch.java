package com.evnorex.personal.view.dialogs;

import com.bric.swing.ColorPicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A custom swatch used to render an on-screen colour swatch.
 * The clicked action launches the colour selection dialog.
 * 
 */
final class ColorSwatch extends JPanel {

	/**
	 * The colour the swatch should render.
	 */
	Color color = null;

	/**
	 * The Settings dialog this swatch is embedded in.
	 */
	SettingsDialog owner;
	
	/**
	 * Pixel width of the swatch.
	 */
	private static final int SWATCH_WIDTH = 25;
	
	/**
	 * Pixel height of the swatch.
	 */
	private static final int SWATCH_HEIGHT = 25;

	/**
	 * Creates the swatch.
	 * 
	 * @param own
	 *            the parent dialog.
	 * @param c
	 *            the colour to be shown on the swatch.
	 * @param title
	 *            the title to display on the colour picker dialog.
	 */
	public ColorSwatch(SettingsDialog own, Color c, final String title) {
		color = c;
		owner = own;
		
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent mv) {
				super.mousePressed(mv);

				// Accept clicks only inside the swatch.
				if (mv.getX() < SWATCH_WIDTH && mv.getY() < SWATCH_HEIGHT) {
					ColorPicker.showDialog(owner, title, color, false,
							new ColorPicker() {

								/**
								 * To roll back colour if cancel is pushed.
								 */
								private Color original = ColorSwatch.this.color;

								@Override
								public void colorChangeCallBack(Color c) {
									ColorSwatch.this.color = c;
									ColorSwatch.this.repaint();
									own.refreshPreview();
								}

								@Override
								public void cancelCallBack() {
									ColorSwatch.this.color = original;
									ColorSwatch.this.repaint();
									own.refreshPreview();																	
								}
							});
				}
			}
		});
	}

	/**
	 * Keeps the swatch at its preferred size.
	 */
	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	/**
	 * The standard preferred size for a swatch.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(SWATCH_WIDTH, SWATCH_HEIGHT);
	}

	/**
	 * This method renders the panel as a colour swatch.
	 * 
	 * @param g
	 *            the graphics context for this component.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(color);
		g.fillRect(0, 0, SWATCH_WIDTH, SWATCH_HEIGHT);
		
		g.setColor(new Color(0xCA,0xCA,0xCA));
		g.drawRect(0, 0, SWATCH_WIDTH, SWATCH_HEIGHT - 1);
	}
}
