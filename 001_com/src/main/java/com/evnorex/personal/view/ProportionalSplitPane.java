/*
 * A JSplitPane that keeps its divider proportional while it is resized. Before each setBounds, it
 * sets the resize weight to the divider's current fraction of its maximum, so extra space is
 * shared in that same ratio. setOrientation carries the fraction over to the new axis.
 * saveDividerRatio stores a fraction of the split length and restoreDividerRatio applies it again;
 * if nothing was saved, restore uses 0.5.
 */
package com.evnorex.personal.view;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JSplitPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProportionalSplitPane extends JSplitPane {

	private double dividerRatio = .5;
	
	static final Logger log = LoggerFactory.getLogger(ProportionalSplitPane.class);
	
	public ProportionalSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent, Component newRightComponent) {

		super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
		// Divider is 7 pixels thick.
		this.setDividerSize(7);
	}

	
	@Override
	public void setBounds(Rectangle theRect) {
		// Forwards to the int version, so both setBounds paths update the weight.
		setBounds(theRect.x, theRect.y, theRect.width, theRect.height);
	}
	
	/**
	 * Length along the split axis minus the divider. For example, a height of 407 in a vertical
	 * split gives 400.
	 */
	private int getSplitLength() {
		
		if(this.getOrientation() == JSplitPane.VERTICAL_SPLIT)
			return getHeight() - getDividerSize();
		else
			return getWidth() - getDividerSize();
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {

		int max = this.getMaximumDividerLocation();
		// For example, location 150 with max 300 gives weight 0.5. With max 0, a location of zero
		// or more clamps to 1 and a negative one clamps to 0.
		double currentRatio = (double)this.getDividerLocation()/(double)max;
		
		// upper bounds
		currentRatio = currentRatio < 1 ? currentRatio : 1;

		// lower bounds
		currentRatio = currentRatio > 0 ? currentRatio : 0;
		
		this.setResizeWeight(currentRatio);
		
		super.setBounds(x, y, width, height);
	}
	
	public void saveDividerRatio() {
		
		int splitLength = getSplitLength();
		int theDivider = this.getDividerLocation();
		
		// No clamping here. For example, a divider at 200 over a length of 400 stores 0.5.
		dividerRatio = (double) theDivider / (double)splitLength;
		
	}

	@Override
	public void setOrientation(int newOrientation) {
		
		// save ratio
		int splitLength = getSplitLength();
		int theDivider = this.getDividerLocation();
		// The fraction is measured on the old axis and clamped to 0..1. For example, 150 of 600
		// wide is 0.25; after switching to a vertical split that is 400 high, the divider goes to
		// 100.
		double currentRatio  = (double) theDivider / (double)splitLength;
		
		currentRatio = currentRatio < 1 ? currentRatio : 1;
		currentRatio = currentRatio > 0 ? currentRatio : 0;
		
		super.setOrientation(newOrientation);

		splitLength = getSplitLength();
		setDividerLocation((int) (splitLength * currentRatio));
		
		theDivider = this.getDividerLocation();
		currentRatio  = (double) theDivider / (double)splitLength;
	}

	public void restoreDividerRatio() {
		
		int splitLength = getSplitLength();
		// Applies the saved fraction to the current length.
		setDividerLocation((int) (splitLength * dividerRatio));
	}
}
