/*
 * Lays out text, optionally led by a prefix label, as a vertical stack of rows that wrap at a
 * pixel width. The constructor trims the text and collapses its whitespace, then splitSegments
 * breaks it into plain segments and marker-wrapped segments. rebuild places each segment as labels
 * in horizontal rows and opens a new row when the width left runs out. Plain text is dimmed, and
 * marked text uses the window text color on the highlight background. Fonts and metrics are static
 * and set by the first instance, while colors are recomputed from system colors on every
 * construction.
 */
package com.evnorex.personal.breadcrumb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

class WrappedTextPanel extends JPanel
{
	protected String prefixText;
	protected String openMarker;
	protected String closeMarker;
	protected static FontMetrics markedMetrics;
	protected static Color backgroundColor=PageItemPanel.backgroundColor;
	protected static Color prefixColor=null;
	protected static Color labelBackground=backgroundColor;
	protected Vector segments;
	protected static Font plainFont=null;
	protected static FontMetrics plainMetrics=null;
	protected int wrapWidth;
	protected static Font labelFont=plainFont;
	protected static FontMetrics prefixMetrics=null;
	protected static Font markedFont=plainFont;
	protected static final String defaultText=StringDecryptor.decryptXorString("");
	protected Color highlightBackground=PageItemPanel.highlightColor;
	protected static final String defaultSuffix=StringDecryptor.decryptXorString("");
	protected static Color markedColor=null;
	protected static Color dimmedColor=null;

	/**
	 * Each channel is a weighted mix, c1·value + c2·(1−value), truncated; for example, with value
	 * 0.3, white over black gives 76 per channel.
	 */
	private Color blendColors(Color c1,Color c2,double value)
	{
		int r = (int) (c1.getRed() * value + c2.getRed() * (1 - value));
		int g = (int) (c1.getGreen() * value + c2.getGreen() * (1 - value));
		int b = (int) (c1.getBlue() * value + c2.getBlue() * (1 - value));
		return(new Color(r,g,b));
	}
	
	public WrappedTextPanel(String text,int width)
		{ this(null,text,StringDecryptor.decryptXorString(""),StringDecryptor.decryptXorString(""),width); }
	
	public WrappedTextPanel(String text,String openMarker,String closeMarker,int width)
		{ this(null,text,openMarker,closeMarker,width); }

	public WrappedTextPanel(String prefixText,String text,int width)
		{ this(prefixText,text,StringDecryptor.decryptXorString(""),StringDecryptor.decryptXorString(""),width); }

	public WrappedTextPanel(String prefixText,String text,String openMarker,String closeMarker,int width) {
		super();
		
		// dimmedColor is 30% window color and 70% text color, recomputed on every construction so
		// all panels follow the current system colors.
		dimmedColor = blendColors(SystemColor.window,SystemColor.windowText,0.3);
		markedColor = SystemColor.windowText;
		prefixColor = SystemColor.windowText;
		// The red channel flips against the text color's red: above 128 it becomes 0, otherwise
		// 255; black text (0,0,0) gives (255,0,0).
		int r=255;
		if(prefixColor.getRed()>128) { r=0;}
		prefixColor = new Color(r,prefixColor.getGreen(),prefixColor.getBlue());

		if(plainFont==null)
		{
			plainFont=getFont();
			markedFont=plainFont;
			labelFont=plainFont;
		}
		if(plainMetrics==null)
		{
			plainMetrics=getFontMetrics(plainFont);
			markedMetrics=getFontMetrics(markedFont);
			prefixMetrics=getFontMetrics(labelFont);
		}
		this.openMarker=(openMarker!=null ? openMarker : StringDecryptor.decryptXorString(""));
		this.closeMarker=(closeMarker!=null ? closeMarker : StringDecryptor.decryptXorString(""));
		this.prefixText=prefixText;
		
		// Whitespace is normalized before splitting, so wrapping can rely on single spaces between
		// words.
		segments=splitSegments(collapseSpaces(text!=null ? text : StringDecryptor.decryptXorString("")));
		wrapWidth=width;
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		setBackground(backgroundColor);
		rebuild();
	}
	
	// Trims the text and collapses every run of whitespace into a single space
	protected StringBuilder collapseSpaces(String text) {
		// Characters at or below the space code, including tabs and newlines, count as whitespace.
		// A space is emitted only after a visible character, so "  a \t\n b  " becomes "a b".
		StringBuilder str=new StringBuilder(text.trim());
		StringBuilder rc=new StringBuilder();
		int i;
		i=0;
		boolean mustSpace=false;
		while(i<str.length()) {
			char c=str.charAt(i++);
			if(c<=' ') {
				if(mustSpace) {
					rc.append(' ');
					mustSpace=false;
				}
			} else {
				rc.append(c);
				mustSpace=true;
			}
		}
		return(rc);
	}
	
	// Splits the text into plain runs and marker-wrapped runs; nested markers are flattened
	protected Vector splitSegments(StringBuilder text) {
		Vector rc=new Vector();
		
		// Marked segments are stored with their markers put back, so rebuild can recognize them
		// with startsWith.
		StringBuilder curr=text;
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
				if(depth==0) {
					if(init.length()>0) {
						rc.add(init.toString());
					}
					curr=new StringBuilder(curr.substring(open+openMarker.length()));
				} else {
					init.append(curr.substring(open+openMarker.length()));
					curr=new StringBuilder(init.toString());
				}
				depth++;
			} else if(close!=-1) {
				// A stray close marker at depth zero still wraps the text before it as a marked
				// segment.
				if(depth>0) { depth--; }
				StringBuilder init=new StringBuilder(curr.substring(0,close));
				if(depth==0) {
					if(init.length()>0) {
						init.insert(0,openMarker);
						init.append(closeMarker);
						rc.add(init.toString());
					}
					curr=new StringBuilder(curr.substring(close+closeMarker.length()));
				} else {
					init.append(curr.substring(close+closeMarker.length()));
					curr=new StringBuilder(init.toString());
				}
			} else {
				if(depth==0) {
					rc.add(curr.toString());
				} else {
					// Text left after an unclosed open marker is still wrapped with markers and
					// treated as marked.
					curr.insert(0,openMarker);
					curr.append(closeMarker);
					rc.add(curr.toString());
				}
				curr=new StringBuilder();
			}
		}
		return(rc);
	}

	// Lays the segments out in rows, breaking at spaces once a row exceeds wrapWidth
	protected void rebuild() {
		removeAll();
		JPanel panel=new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(backgroundColor);
		JPanel hpanel=new JPanel();
		hpanel.setLayout(new BoxLayout(hpanel,BoxLayout.X_AXIS));
		hpanel.setBackground(backgroundColor);
		if(segments.size()>0)
		{
			// width tracks the pixels left in the current row; the prefix, when present, shortens
			// only the first row.
			int width=wrapWidth;
			boolean isFirst=true;
			if(prefixText!=null) {
				JLabel label=new JLabel(prefixText);
				label.setFont(labelFont);
				label.setForeground(prefixColor);
				JPanel sp=new JPanel();
				sp.setLayout(new BorderLayout());
				sp.setBackground(labelBackground);
				sp.add(label,StringDecryptor.decryptXorString(""));
				hpanel.add(sp);
				width-=prefixMetrics.stringWidth(prefixText);
			}
			
			int k;
			for(int j=k=0;j<segments.size();j=k) {
				String str=(String)segments.get(j);
				boolean marked=false;
				String seg=str;
				Font font=plainFont;
				FontMetrics fm=plainMetrics;
				Color fore=dimmedColor;
				Color back=backgroundColor;
				if(str.startsWith(openMarker)) {
					marked=true;
					// Removes the markers that splitSegments added, leaving only the text to
					// display.
					seg=str.substring(openMarker.length(),str.length()-closeMarker.length());
					font=markedFont;
					fm=markedMetrics;
					fore=markedColor;
					back=highlightBackground;
				}
				while(true) {
					// marked acts as a flag for work still pending: a plain segment sets it on the
					// first pass, and each placed piece clears it until the rest of seg is
					// handled.
					if(marked) {
						if(seg.length()>0) {
							str=seg;
							// Cuts back one word at a time until the piece fits. Suppose wrapWidth
							// is 80, each word is 30 pixels and a space is 5: "alpha beta gamma"
							// (100) is cut to "alpha beta" (65), leaving 15, and then " gamma"
							// moves to a new row.
							while(fm.stringWidth(str)>width) {
								int n=str.lastIndexOf(' ');
								String rem=StringDecryptor.decryptXorString("");
								if(n!=-1) {
									rem=str;
									str=str.substring(0,n);
								}
								if((n==-1)||(str.length()==0)) {
									// On a fresh row no break can help, so a piece that cannot be
									// split is placed whole even if it is too wide. When cutting
									// left nothing, the last uncut piece is used.
									if(width==wrapWidth) {
										if(str.length()==0) {
											if(rem.length()>0) { str=rem; }
											else { str=seg; }
										}
										break;
									}
									// On a partly filled row, the row is closed and the whole
									// remaining segment is retried against the full width.
									panel.add(hpanel,StringDecryptor.decryptXorString(""));
									add(panel);
									panel=new JPanel();
									panel.setLayout(new BorderLayout());
									panel.setBackground(backgroundColor);
									hpanel=new JPanel();
									hpanel.setLayout(new BoxLayout(hpanel,BoxLayout.X_AXIS));
									hpanel.setBackground(backgroundColor);
									str=seg;
									width=wrapWidth;
									isFirst=true;
								}
							}
	
							String disp=str;
							// Leading spaces are dropped only at the start of a row, so a word
							// moved to the next row does not begin indented.
							if(isFirst) {
								int i=0;
								while((disp.length()>i)&&(disp.charAt(i)<=' ')) { i++; }
								disp=disp.substring(i);
							}
							if(disp.length()>0) {
								JLabel label=new JLabel(disp);
								label.setFont(font);
								label.setForeground(fore);
								JPanel sp=new JPanel();
								sp.setLayout(new BorderLayout());
								sp.setBackground(back);
								sp.add(label,StringDecryptor.decryptXorString(""));
								hpanel.add(sp);
								width-=fm.stringWidth(disp);
								isFirst=false;
								// The row closes once it is full or overfull, so the next piece
								// starts on a fresh row at full width.
								if(width<=0) {
									panel.add(hpanel,StringDecryptor.decryptXorString(""));
									add(panel);
									panel=new JPanel();
									panel.setLayout(new BorderLayout());
									panel.setBackground(backgroundColor);
									hpanel=new JPanel();
									hpanel.setLayout(new BoxLayout(hpanel,BoxLayout.X_AXIS));
									hpanel.setBackground(backgroundColor);
									width=wrapWidth;
									isFirst=true;
								}
							}
							
							// seg is advanced by the measured piece, which still includes any
							// stripped leading spaces, so no characters are lost or repeated.
							seg=seg.substring(str.length());
							marked=false;
						} else { k++; break; }
					} else { marked=true; }
				}
			}
		}
		// The last row is always added, even when there are no segments, which leaves a single
		// empty row.
		panel.add(hpanel,StringDecryptor.decryptXorString(""));
		add(panel);
		validate();
	}
}
