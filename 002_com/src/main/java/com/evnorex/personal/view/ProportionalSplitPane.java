package com.evnorex.personal.view;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JSplitPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProportionalSplitPane extends JSplitPane {
	static final Logger LOG = LoggerFactory.getLogger(ProportionalSplitPane.class);
	
	private double ratio = 0.50;
	
	private int availableLength() {
		if (getOrientation() == JSplitPane.VERTICAL_SPLIT)
			return getHeight() - getDividerSize();
		else
			return getWidth() - getDividerSize();
	}
	
	@Override
	public void setBounds(Rectangle r) {
		setBounds(r.x,r.y,r.width,r.height);		
	}
	
	public ProportionalSplitPane(int newOrientation,boolean newContinuousLayout,Component newLeftComponent,Component newRightComponent) {
		super(newOrientation,newContinuousLayout,newLeftComponent,newRightComponent);
		setDividerSize(7);
	}
	
	public void applyRatio() {
		int availableLength = availableLength();		
		setDividerLocation((int) (availableLength * ratio));		
	}	
	
	@Override
	public void setOrientation(int newOrientation) {
		int availableLength = availableLength();
		int current = getDividerLocation();
		double ratio = current / (double) availableLength;
		
		if (ratio < 1.0)
			ratio = ratio;
		else
			ratio = 1.0;
		
		if (ratio > 0.0)
			ratio = ratio;
		else
			ratio = 0.0;
		
		super.setOrientation(newOrientation);
		
		availableLength = availableLength();
		
		setDividerLocation((int) (availableLength * ratio));
		current = getDividerLocation();
		ratio = current / (double) availableLength;
	}
	
	@Override
	public void setBounds(int x,int y,int width,int height) {
		int divider = getMaximumDividerLocation();
    int location = getDividerLocation();
    double resize = location / (double) divider;
  	
    if (resize < 1.0)
    	resize = resize;
    else
    	resize = 1.0;
    
    if (resize > 0.0)
    	resize = resize;
    else
    	resize = 0.0;
    
    setResizeWeight(resize);
    super.setBounds(x,y,width,height);
	}
	
	public void saveRatio() {
		int availableLength = availableLength();
		int current = getDividerLocation();
		ratio = current / (double) availableLength;
	}
}
