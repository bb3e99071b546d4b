/*
 * Builds a selectable item label that parses marker pairs in text into runs, gives each run its
 * own small panel in a horizontal box, and puts marked runs on the highlight background. Run
 * widths are summed into totalWidth. Fonts are bold and scaled by 1.1 from the first panel's font,
 * and text colors come from the system highlight color. Entering the panel colors every label in
 * the highlight color, leaving it colors them at half brightness, and a single left click reports
 * the key to the host through itemSelected. Equality compares keys only.
 */
package com.evnorex.personal.breadcrumb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class SelectablePanel extends JPanel implements MouseListener
{
	protected static final String emptyTitle=StringDecryptor.decryptXorString("");
	protected static Font scaledFont=null;
	protected static Font scaledBoldFont=null;

	protected static final String emptySubtitle=StringDecryptor.decryptXorString("");
	protected static Color normalTextColor=null;
	protected static Color hoverTextColor=null;
	protected static FontMetrics plainMetrics=null;
	protected static FontMetrics boldMetrics=null;
	
	protected static Color hoverColor=SystemColor.textHighlight;
	/**
	 * Each RGB channel of the highlight color is halved and truncated; for example, (0,120,215)
	 * becomes (0,60,107).
	 */
	protected static Color textColor=new Color((int)(hoverColor.getRed()*0.5),(int)(hoverColor.getGreen()*0.5),(int)(hoverColor.getBlue()*0.5));

	static {
		// The colors used for marked runs equal the plain-run colors, so marked runs differ from
		// plain ones only by background.
		normalTextColor=textColor;
		hoverTextColor=hoverColor;
	}
	
	protected PageItemPanel host;
	protected String key;
	protected int totalWidth;
	protected String openMarker;
	protected String closeMarker;
	protected Color backgroundColor=PageItemPanel.backgroundColor;
	protected Color highlightBackground=PageItemPanel.highlightColor;
	protected String text;

	public SelectablePanel(PageItemPanel parent,String linkKey,String label)
		{ this(parent,linkKey,label,StringDecryptor.decryptXorString(""),StringDecryptor.decryptXorString("")); }
	
	public SelectablePanel(PageItemPanel parent,String linkKey,String label,String openMarkerStr,String closeMarkerStr) {
		super();

		if(scaledBoldFont==null)
		{
			// The bold font is scaled by 1.1 on both axes and computed once; scaledFont shares the
			// same object.
			scaledBoldFont = getFont().deriveFont(Font.BOLD, AffineTransform.getScaleInstance(1.1, 1.1));
			scaledFont=scaledBoldFont;
		}
		
		// Both metrics come from the same font object, so marked and unmarked runs are measured
		// alike.
		if(plainMetrics==null)
		{
			plainMetrics=getFontMetrics(scaledBoldFont);
			boldMetrics=getFontMetrics(scaledFont);
		}
		
		host=parent;
		key=linkKey;
		// Null arguments become constant defaults so rebuild can pass the markers to indexOf
		// without failing.
		text=(label!=null ? label : StringDecryptor.decryptXorString(""));
		openMarker=(openMarkerStr!=null ? openMarkerStr : StringDecryptor.decryptXorString(""));
		closeMarker=(closeMarkerStr!=null ? closeMarkerStr : StringDecryptor.decryptXorString(""));
		// rebuild only adds to totalWidth, so the sum starts at zero for this one build.
		totalWidth=0;
		
		setLayout(new BorderLayout());
		setBackground(backgroundColor);
		addMouseListener(this);
		rebuild();
	}

	
	public int getTotalWidth()
		{ return(totalWidth); }
	
	/**
	 * Two panels match only when both keys are non-null and equal; the text shown plays no part.
	 */
	@Override
	public boolean equals(Object ob) {
		if((ob instanceof SelectablePanel)) {
			SelectablePanel p=(SelectablePanel)ob;
			if((p.key!=null)&&(key!=null)) {
				return(p.key.equals(key));
			}
		}
		return(false);
	}
	
	@Override
	public void mouseClicked(MouseEvent eve) {
		// Only primary-button events with a click count of 1 reach the host; the host is skipped
		// if it is null.
		if(eve.getButton()==MouseEvent.BUTTON1) {
			if(eve.getClickCount()==1) {
				if(host!=null) { host.itemSelected(key); }
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent eve)
		{ recolor(this,hoverColor); }

	@Override
	public void mouseExited(MouseEvent eve)
		{ recolor(this,textColor); }

	@Override
	public void mousePressed(MouseEvent eve) {}

	@Override
	public void mouseReleased(MouseEvent eve) {}
	
	// Recolors all labels; labels on a highlighted background take the matching marked color
	protected void recolor(JPanel panel,Color color) {
		int j,k;
		j=k=0;
		// Walks every child in order and descends into each JPanel, reaching the label held in
		// each run's panel.
		while(j<panel.getComponentCount()) {
			Component comp=panel.getComponent(k++);
			if(comp instanceof JLabel) {
				JLabel label=(JLabel)comp;
				label.setForeground(color);
			} else if(comp instanceof JPanel) {
				JPanel subPanel=(JPanel)comp;
				if(subPanel.getBackground().equals(highlightBackground)) {
					// Colors passed in are mapped through the normal and hover text colors for
					// panels with the highlight background; any other color passes through
					// unchanged.
					if(color.equals(textColor)) { recolor(subPanel,normalTextColor); }
					else if(color.equals(hoverColor)){ recolor(subPanel,hoverTextColor); }
					else { recolor(subPanel,color); }
				} else { recolor(subPanel,color); }
			}
			j=k;
		}
	}

	/**
	 * Splits text at the earlier of the two markers on each pass. With markers "<" and ">",
	 * "x<y>z" gives the plain run "x", then the highlighted run "y", then the plain run "z". Empty
	 * text adds one empty box.
	 */
	protected void rebuild() {
		removeAll();
		JPanel panel=new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);
		JLabel label;
		JPanel sp;
		
		StringBuilder curr=new StringBuilder(text);
		int depth=0;
		while(curr.length()>0) {
			int open=curr.indexOf(openMarker);
			int close=curr.indexOf(closeMarker);
			if((open!=-1)&&(close!=-1)) {
				if(open<=close) { close=-1; }
				else { open=-1; }
			}
			if(open!=-1) {
				StringBuilder init=new StringBuilder(curr.substring(0,open));
				// A depth of zero means this open marker starts a marked run; a deeper one is only
				// removed, so nested markers collapse into one run.
				if(depth==0) {
					if(init.length()>0) {
						String ltext=init.toString();
						label=new JLabel(ltext);
						label.setFont(scaledBoldFont);
						label.setForeground(textColor);
						label.setCursor(PageItemPanel.linkCursor);
						sp=new JPanel();
						sp.setLayout(new BorderLayout());
						sp.setBackground(backgroundColor);
						sp.add(label,StringDecryptor.decryptXorString(""));
						panel.add(sp);
						totalWidth+=plainMetrics.stringWidth(ltext);
					}
					curr=new StringBuilder(curr.substring(open+openMarker.length()));
				} else {
					init.append(curr.substring(open+openMarker.length()));
					curr=new StringBuilder(init.toString());
				}
				depth++;
			} else if(close!=-1) {
				// depth never drops below zero, so a stray close marker still turns the text
				// before it into a highlighted run.
				if(depth>0) { depth--; }
				StringBuilder init=new StringBuilder(curr.substring(0,close));
				if(depth==0) {
					if(init.length()>0) {
						String ltext=init.toString();
						label=new JLabel(ltext);
						label.setFont(scaledFont);
						label.setForeground(normalTextColor);
						label.setCursor(PageItemPanel.linkCursor);
						sp=new JPanel();
						sp.setLayout(new BorderLayout());
						sp.setBackground(highlightBackground);
						sp.add(label,StringDecryptor.decryptXorString(""));
						panel.add(sp);
						totalWidth+=boldMetrics.stringWidth(ltext);
					}
					curr=new StringBuilder(curr.substring(close+closeMarker.length()));
				} else {
					init.append(curr.substring(close+closeMarker.length()));
					curr=new StringBuilder(init.toString());
				}
			} else {
				String ltext=curr.toString();
				if(depth==0) {
					label=new JLabel(ltext);
					label.setFont(scaledBoldFont);
					label.setForeground(textColor);
					label.setCursor(PageItemPanel.linkCursor);
					sp=new JPanel();
					sp.setLayout(new BorderLayout());
					sp.setBackground(backgroundColor);
					sp.add(label,StringDecryptor.decryptXorString(""));
					panel.add(sp);
					totalWidth+=plainMetrics.stringWidth(ltext);
				} else {
					label=new JLabel(ltext);
					label.setFont(scaledFont);
					label.setForeground(normalTextColor);
					label.setCursor(PageItemPanel.linkCursor);
					sp=new JPanel();
					sp.setLayout(new BorderLayout());
					sp.setBackground(highlightBackground);
					sp.add(label,StringDecryptor.decryptXorString(""));
					panel.add(sp);
					totalWidth+=boldMetrics.stringWidth(ltext);
				}
				// Emptying curr ends the loop after the final run.
				curr=new StringBuilder();
			}
		}

		add(panel,StringDecryptor.decryptXorString(""));
		// Lays out the new children added after removeAll.
		validate();
	}
}
