/*
 * Renders a clickable link label whose text may contain pairs of open and close markers. rebuild
 * cuts the text into runs and puts each run's label in its own small panel inside a horizontal
 * box: unmarked runs get the bold link font and linkColor, and marked runs get the highlight
 * background. The pixel widths of the runs are summed into totalWidth. Hovering recolors every
 * label through the recursive recolor, and a single left click passes the panel's key to the
 * owning PageItemPanel through linkSelected. Fonts and metrics are static and set by the first
 * constructor, while the link and hover colors are reassigned from system colors on every
 * construction.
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

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evnorex.personal.paging.SearchResultsPanel;

import unnamed.StringDecryptor;

final class LinkPanel extends JPanel implements MouseListener
{
	protected PageItemPanel host;
	protected String linkKey;
	
	protected static final String emptyLabel=StringDecryptor.decryptXorString("");
	protected static final String emptySuffix=StringDecryptor.decryptXorString("");
	protected static Color linkColor=null;
	protected static Color subLinkColor=linkColor;
	protected static Color hoverColor=null;
	protected static Font linkFont=null;
	protected static Font boldLinkFont=null;
	protected static Color backgroundColor=PageItemPanel.backgroundColor;
	protected static Color selectedColor=hoverColor;
	
	protected static FontMetrics linkMetrics=null;
	protected static FontMetrics boldLinkMetrics=null;
	protected String text;
	protected int totalWidth;
	protected String openMarker;
	protected String closeMarker;
	protected Color highlightBackground=PageItemPanel.highlightColor;

	public LinkPanel(PageItemPanel parent,String key,String label)
		{ this(parent,key,label,StringDecryptor.decryptXorString(""),StringDecryptor.decryptXorString("")); }

	public LinkPanel(PageItemPanel parent,String key,String label,String openMarkerStr,String closeMarkerStr) {
		super();
		
		// These statics are reassigned on every construction, so the newest panel decides the
		// colors that every panel uses on hover and exit.
		linkColor = SearchResultsPanel.blendColors(SystemColor.window,SystemColor.windowText,0.3);
		hoverColor = SystemColor.windowText;

		// Derived once from the first panel's default font; linkFont points at the same bold font,
		// so marked and unmarked runs share one face.
		if(boldLinkFont==null)
		{
			boldLinkFont=getFont().deriveFont(Font.BOLD);
			linkFont=boldLinkFont;
		}

		// Computed once alongside the fonts; rebuild measures run widths with these and needs them
		// set.
		if(boldLinkMetrics==null)
		{
			boldLinkMetrics=getFontMetrics(boldLinkFont);
			linkMetrics=getFontMetrics(linkFont);
		}
		host=parent;
		linkKey=key;
		// Null arguments are swapped for constant defaults because rebuild calls indexOf with the
		// markers and scans the text.
		text=(label!=null ? label : StringDecryptor.decryptXorString(""));
		openMarker=(openMarkerStr!=null ? openMarkerStr : StringDecryptor.decryptXorString(""));
		closeMarker=(closeMarkerStr!=null ? closeMarkerStr : StringDecryptor.decryptXorString(""));
		// rebuild only ever adds to totalWidth, so it starts from zero here to cover exactly one
		// build.
		totalWidth=0;
		setLayout(new BorderLayout());
		setBackground(backgroundColor);
		addMouseListener(this);
		rebuild();
	}

	public int getTotalWidth()
		{ return(totalWidth); }
	
	/**
	 * Equality depends only on the keys: both must be non-null and equal, and the displayed text
	 * is ignored.
	 */
	@Override
	public boolean equals(Object ob) {
		if((ob instanceof LinkPanel)) {
			LinkPanel p=(LinkPanel)ob;
			if((p.linkKey!=null)&&(linkKey!=null)) {
				return(p.linkKey.equals(linkKey));
			}
		}
		return(false);
	}
	
	@Override
	public void mouseClicked(MouseEvent eve) {
		// Only primary-button events with a click count of exactly 1 select the link; later clicks
		// of a multi-click are ignored.
		if(eve.getButton()==MouseEvent.BUTTON1) {
			if(eve.getClickCount()==1) {
				if(host!=null) { host.linkSelected(linkKey); }
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent eve)
		{ recolor(this,hoverColor); }

	@Override
	public void mouseExited(MouseEvent eve)
		{ recolor(this,linkColor); }

	@Override
	public void mousePressed(MouseEvent eve) {}

	@Override
	public void mouseReleased(MouseEvent eve) {}
	
	// Recolors all labels; labels on a highlighted background take the matching marked color
	protected void recolor(JPanel panel,Color color) {
		int j,k;
		j=k=0;
		// k walks the children in order, and each JPanel child is descended into, which reaches
		// the label inside each run's holder panel.
		while(j<panel.getComponentCount()) {
			Component comp=panel.getComponent(k++);
			if(comp instanceof JLabel) {
				JLabel label=(JLabel)comp;
				label.setForeground(color);
			} else if(comp instanceof JPanel) {
				JPanel subPanel=(JPanel)comp;
				// For example, on exit this is called with linkColor: a highlighted run's label
				// receives subLinkColor while plain runs receive linkColor.
				if(subPanel.getBackground().equals(highlightBackground)) {
					if(color.equals(linkColor)) { recolor(subPanel,subLinkColor); }
					else if(color.equals(hoverColor)){ recolor(subPanel,selectedColor); }
					else { recolor(subPanel,color); }
				} else { recolor(subPanel,color); }
			}
			j=k;
		}
	}

	/**
	 * Rebuilds the children from text. Each pass keeps only the earlier of the two markers found.
	 * With markers "[" and "]", "ab[cd]ef" yields the plain run "ab", then the highlighted run
	 * "cd", then the plain run "ef". Empty text leaves an empty box and a totalWidth of zero.
	 */
	protected void rebuild() {
		removeAll();
		JPanel panel=new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);
		JLabel label;
		JPanel sp;
		
		StringBuilder curr=new StringBuilder(text);
		int gap=0;
		while(curr.length()>0) {
			int open=curr.indexOf(openMarker);
			int close=curr.indexOf(closeMarker);
			if((open!=-1)&&(close!=-1)) {
				// On a tie, the open marker wins and the close marker is ignored for this pass.
				if(open<=close) { close=-1; }
				else { open=-1; }
			}
			if(open!=-1) {
				StringBuilder init=new StringBuilder(curr.substring(0,open));
				// gap above zero means the scan is already inside a marked run, so a nested open
				// marker is only cut out and the depth raised, which flattens nesting.
				if(gap==0) {
					if(init.length()>0) {
						String ltext=init.toString();
						label=new JLabel(ltext);
						label.setFont(boldLinkFont);
						label.setForeground(linkColor);
						label.setCursor(PageItemPanel.linkCursor);
						sp=new JPanel();
						sp.setLayout(new BorderLayout());
						sp.setBackground(backgroundColor);
						sp.add(label,StringDecryptor.decryptXorString(""));
						panel.add(sp);
						totalWidth+=boldLinkMetrics.stringWidth(ltext);
					}
					curr=new StringBuilder(curr.substring(open+openMarker.length()));
				} else {
					init.append(curr.substring(open+openMarker.length()));
					curr=new StringBuilder(init.toString());
				}
				gap++;
			} else if(close!=-1) {
				// An unmatched close marker at depth zero leaves gap at zero, so the text before
				// it is still emitted as a highlighted run.
				if(gap>0) { gap--; }
				StringBuilder init=new StringBuilder(curr.substring(0,close));
				if(gap==0) {
					if(init.length()>0) {
						String ltext=init.toString();
						label=new JLabel(ltext);
						label.setFont(linkFont);
						label.setForeground(subLinkColor);
						label.setCursor(PageItemPanel.linkCursor);
						sp=new JPanel();
						sp.setLayout(new BorderLayout());
						sp.setBackground(highlightBackground);
						sp.add(label,StringDecryptor.decryptXorString(""));
						panel.add(sp);
						totalWidth+=linkMetrics.stringWidth(ltext);
					}
					curr=new StringBuilder(curr.substring(close+closeMarker.length()));
				} else {
					init.append(curr.substring(close+closeMarker.length()));
					curr=new StringBuilder(init.toString());
				}
			} else {
				String ltext=curr.toString();
				if(gap==0) {
					label=new JLabel(ltext);
					label.setFont(boldLinkFont);
					label.setForeground(linkColor);
					label.setCursor(PageItemPanel.linkCursor);
					sp=new JPanel();
					sp.setLayout(new BorderLayout());
					sp.setBackground(backgroundColor);
					sp.add(label,StringDecryptor.decryptXorString(""));
					panel.add(sp);
					totalWidth+=boldLinkMetrics.stringWidth(ltext);
				} else {
					label=new JLabel(ltext);
					label.setFont(linkFont);
					label.setForeground(subLinkColor);
					label.setCursor(PageItemPanel.linkCursor);
					sp=new JPanel();
					sp.setLayout(new BorderLayout());
					sp.setBackground(highlightBackground);
					sp.add(label,StringDecryptor.decryptXorString(""));
					panel.add(sp);
					totalWidth+=linkMetrics.stringWidth(ltext);
				}
				curr=new StringBuilder();
			}
		}

		add(panel,StringDecryptor.decryptXorString(""));
		// Lays out the freshly added children, since removeAll and add alone do not re-run the
		// layout.
		validate();
	}
}
