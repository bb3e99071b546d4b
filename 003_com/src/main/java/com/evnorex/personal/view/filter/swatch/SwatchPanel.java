/*
 * Paints a fixed grid of color cells from a flat row-major array and maps mouse points back to
 * cells to show RGB tooltips. The constructor calls initSizes and then initColors, so a subclass
 * must set swatchSize, gridSize, gap and colors in those hooks, since painting, sizing and hit
 * testing all read them. For RecentColorPanel in right-to-left orientation, both painting and hit
 * testing mirror the column.
 */
package com.evnorex.personal.view.filter.swatch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class SwatchPanel extends JPanel {

    protected Color[] colors;
    protected Dimension swatchSize;
    protected Dimension gridSize;
    protected Dimension gap;

    public SwatchPanel() {
	initSizes();
	initColors();
	// An empty tooltip registers the panel with Swing's tooltip manager, so
	// getToolTipText(MouseEvent) is asked for each point.
	setToolTipText("");
	setOpaque(true);
	setBackground(Color.white);
	setRequestFocusEnabled(false);
    }

    public boolean isFocusTraversable() {
	return false;
    }

    protected void initSizes() { }

    public void paintComponent(Graphics g) {
	g.setColor(getBackground());
	g.fillRect(0, 0, getWidth(), getHeight());

	for(int row = 0; row < gridSize.height; row++)
	    for(int column = 0; column < gridSize.width; column++){
		g.setColor(cellColor(column,row));
		int x;
		// With 5 columns mirrored, column 0 is drawn in the rightmost slot, at 4 times the cell
		// pitch.
		if(getComponentOrientation().isLeftToRight() ||
		   !(this instanceof RecentColorPanel))
		    x = column * (swatchSize.width + gap.width);
		else //this is the recent swatch panel
		    x = (gridSize.width - column - 1) * (swatchSize.width+gap.width);
		int y = row * (swatchSize.height + gap.height);
		g.fillRect(x, y, swatchSize.width, swatchSize.height);
		g.setColor(Color.black);
		g.drawLine(x + swatchSize.width - 1, y, x + swatchSize.width - 1, y + swatchSize.height - 1);
		g.drawLine(x, y + swatchSize.height - 1, x + swatchSize.width - 1, y + swatchSize.height - 1);
	    }
    }

    public Dimension getPreferredSize() {
	// With 10-pixel swatches, 1-pixel gaps and 5 columns, the width is 5 * 11 - 1 = 54, dropping
	// the trailing gap.
	int x = gridSize.width * (swatchSize.width + gap.width) - 1;
	int y = gridSize.height * (swatchSize.height + gap.height) - 1;
	return new Dimension(x,y);
    }

    protected void initColors() { }

    public String getToolTipText(MouseEvent e) {
	Color color = colorAtPoint(e.getX(), e.getY());
	return new StringBuffer(String.valueOf(color.getRed())).append(", ")
									       .append(color.getGreen())
									       .append(", ")
									       .append(color.getBlue()).toString();
    }

    public Color colorAtPoint(int x, int y) {
	int column;
	if(getComponentOrientation().isLeftToRight() ||
	   !(this instanceof RecentColorPanel))
	    column = x / (swatchSize.width + gap.width);
	else //this is the recent swatch panel
	    column = gridSize.width - x / (swatchSize.width + gap.width) - 1;
	int row = y / (swatchSize.height + gap.height);
	// Points past the last cell, such as in the trailing gap, clamp to the nearest edge cell
	// instead of indexing outside the array.
	column = Math.max(0, Math.min(column, gridSize.width - 1));
	row = Math.max(0, Math.min(row, gridSize.height - 1));
	return cellColor(column, row);
    }

    private Color cellColor(int column, int row) {
	return colors[row * gridSize.width + column];
    }
}
