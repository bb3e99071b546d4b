/*
 * Keeps a 5 by 7 grid of recently used colors, with all 35 cells starting as the look-and-feel
 * default recent color.
 */
package com.evnorex.personal.view.filter.swatch;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.UIManager;

class RecentColorPanel extends SwatchPanel {
    protected void initSizes() {
	swatchSize = UIManager.getDimension("ColorChooser.swatchesRecentSwatchSize");
	gridSize = new Dimension(5,7);
	gap = new Dimension(1,1);
    }

    protected void initColors() {
	Color defaultRecentColor = UIManager.getColor("ColorChooser.swatchesDefaultRecentColor");
	int numColors = gridSize.width * gridSize.height;
	colors = new Color[numColors];
	for(int i = 0; i < numColors; i++)
	    colors[i] = defaultRecentColor;
    }

    public void addRecentColor(Color c) {
	// Shifts entries one slot later and drops the oldest, so the newest color sits at index 0.
	System.arraycopy(colors, 0, colors, 1, colors.length-1);
	colors[0] = c;
	repaint();
    }
}
