/*
 * Builds a gutter panel that shows one number in a colored label behind an empty left border. The
 * first instance measures its font and caches the pixel width of a formatted sample number in
 * statics. Each panel then reserves that width with a rigid strut, so a stack of these panels
 * forms an even column, and indentWidth reports the total horizontal room used.
 */
package com.evnorex.personal.breadcrumb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class LineNumberPanel extends JPanel
{
	protected int lineNumber;
	protected static final int borderLeft=10;
	protected static final int borderTop=0;
	protected static final int borderRight=0;
	protected static final int borderBottom=0;
	
	protected static final Color numberColor=PageItemPanel.numberColor;
	protected static final Color panelBackground=PageItemPanel.backgroundColor;
	
	/**
	 * Shared by all instances and filled by the first constructor, so that panel's font decides
	 * the measurement for every later one.
	 */
	protected static FontMetrics numberMetrics=null;
	protected static int indexWidth=0;
	
	protected static final int sampleNumber=1000;
	protected String numberText;
	
	public LineNumberPanel(int indexValue)
	{
		super();
		if(numberMetrics==null) { numberMetrics=getFontMetrics(getFont()); }
		// Measured once; a number whose formatted text is wider than the sample's can overflow the
		// reserved column.
		if(indexWidth==0) { indexWidth=numberMetrics.stringWidth(formatNumber(sampleNumber)); }
		lineNumber=indexValue;
		numberText=formatNumber(lineNumber);
		
		JLabel numberLabel=new JLabel(numberText);
		numberLabel.setForeground(numberColor);
		
		JPanel numberHolder=new JPanel();
		numberHolder.setLayout(new BorderLayout());
		numberHolder.setBackground(panelBackground);
		numberHolder.add(numberLabel,StringDecryptor.decryptXorString(""));
		
		JPanel boxPanel=new JPanel();
		boxPanel.setLayout(new BoxLayout(boxPanel,BoxLayout.Y_AXIS));
		boxPanel.setBackground(panelBackground);
		// The one-pixel-high strut holds the column at the sample width, so a short number takes
		// as much room as the sample.
		boxPanel.add(Box.createRigidArea(new Dimension(indexWidth,1)));
				
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(borderTop,borderLeft,borderBottom,borderRight));
		setBackground(panelBackground);
		add(numberHolder,StringDecryptor.decryptXorString(""));
		add(boxPanel,StringDecryptor.decryptXorString(""));
	}

	/**
	 * The same helper formats the sample and the real number, so both carry the same suffix and
	 * their widths compare fairly.
	 */
	protected String formatNumber(int value)
		{ return (Integer.toString(value)+StringDecryptor.decryptXorString("")); }

	/**
	 * For example, with a measured sample width of 24 pixels this returns 10 + 24 + 0 = 34.
	 */
	public int indentWidth()
		{ return(borderLeft+indexWidth+borderRight); }
}
