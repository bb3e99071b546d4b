package com.evnorex.personal.view.dialogs;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.pages.PageItem;
import com.evnorex.personal.view.pages.PageListModel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The rendering component for a list of page items.
 */
public final class ActivityListRenderer extends JLabel implements ListCellRenderer, ImageHolder {
	
	public static final int RECENT_DAYS = 90;
	
	/**
	 * Inset of content to top and bottom of row.
	 */
	static final int VERTICAL_INSET = 8;
	
	
	/**
	 * Indent of text from left margin, in pixels.
	 */
	static final int TEXT_INDENT = 2;
	
	/**
	 * Prepare the list item renderer.
	 * @return the renderer configured for the specified parameters.
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		if (value == null) { return this; } 
		String s = value.toString();
		
		this.list = list;
		
		setText(s);

		if (index % 2 == 1) {
			oddRow = true;
		} else {
			oddRow = false;
		}
		
		if (list.getModel() instanceof PageListModel) {
		
			PageListModel l = (PageListModel) list.getModel();
			
			item = (PageItem) l.getElementAt(index);
		
			if (item != null) {
			
				Thought n = item.getNode();
						
				if (n == null) {
					activityCount = 0;
					date = null;
					summary = null;
					thumbnail = null;
					flagged = false;
					selected = isSelected;
					
					if (darkBackground) {
						setBackground(Color.black);
						setForeground(Color.white);
					} else {
						setBackground(Color.white);
						setForeground(Color.black);
					}
				} else {
					
					GregorianCalendar cal = new GregorianCalendar();
					cal.add(Calendar.DAY_OF_YEAR, -RECENT_DAYS);
					DocumentFacade df = DocumentFacade.fromSource(n);
					activityCount = df.indexOfDate(n.getKey(), cal.getTime());
					
					date = df.getModifiedDate(n.getKey());
					summary = df.getSummary(n.getKey());
					
					thumbnail = NodeIconRenderer.loadImage(n, false, this);
					
					flagged = Launcher.getMainFrame().containsNode(n.getKey());
					
					if (isSelected) {
						setForeground(theme.getColor(10));
						selected = true;
					} else {
						setBackground(theme.getColor(35));
						setForeground(theme.getColor(2));
						selected = false;
					}

					Color c = NodeIconRenderer.readColor(n);
					if (c != null) {
						if (theme.getFlag(43)) {
							accentColor = c;
						} else {
							setForeground(c);
							accentColor = null;
						}
					} else {
						accentColor = null;
					}
					
				}
			}
		}

		setOpaque(true);
		setEnabled(list.isEnabled());
		if (cellHasFocus) {
			Border border = UIManager.getBorder(unnamed.x.H(""));
			setBorder(border);
		} else {
			setBorder(BorderFactory.createEmptyBorder());
		}
		return this;
	}
		
	/**
	 * Store the image for display later (avoids recursive loop in the UI).
	 * @param img the image to be rendered.
	 */
	@Override
	public void setImage(Image img) {
		thumbnail = img;
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				list.repaint();
			}
		});
	}
	
	/**
	 * Whether the list row is odd or not.
	 */
	boolean oddRow;
	
	/**
	 * The list item. If no node is selected, this item will have a null node value.
	 */
	PageItem item;
		
	/**
	 * List items are rendered separately, so we need a handle on the list.
	 */
	private JList list;
	
	/**
	 * The node's recent activity level, drawn as a bar.
	 */
	int activityCount;
	
	/**
	 * Divisor of the row width for scaling the activity bar.
	 */
	static final float FULL_SCALE = 100f;
	
	/**
	 * The node's summary text.
	 */
	String summary;
	
	/**
	 * The date the node was last modified.
	 */
	Date date;
	
	/**
	 * Whether to show a reference bar in the list.
	 */
	boolean showBar = true;
	
	/**
	 * Paints the renderer for the component.
	 * @param g the graphics context for the component.
	 */
	@Override
	public void paintComponent(Graphics g) {
		
		Graphics2D g2 = (Graphics2D) g;
		
		// Enable anti-aliasing etc..
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				  RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());
		
		// If no node value, just render the label.
		if (item.getNode() == null) {
			g2.setColor(getForeground());
			
			Font smallFont = getFont().deriveFont(getFont().getSize() * 0.8f);
			
			g2.setFont(smallFont);
			
			g2.drawString(getText(), TEXT_INDENT, getHeight() - ( getFontMetrics(getFont()).getDescent() ));	

			return;
		}
			
		Composite c = g2.getComposite();
		
		// Draw the colour accent.
		if (accentColor != null) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));

			g2.setColor(accentColor);
			
			g2.fillRect(0, 0, getWidth(), getHeight());
		}
		
		// Draw the alternating row background colour.
		if (oddRow) {
			g2.setColor(theme.getColor(2));
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
			g2.fillRect(0, 0, getWidth(), getHeight());
		}
		
		// Set up transparency for the activity bar.
		g2.setComposite (AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));

		// Draw the activity bar.
		if (!Launcher.getMainFrame().isDividerLocked() && showBar) {
			int centre = getWidth() / 2;
			float scale = (float) getWidth() / FULL_SCALE;
			g2.fillRect(centre, 4, (int) (scale * activityCount), getHeight() - VERTICAL_INSET);
		}
		
		// Restore full opaqueness for text.
		g2.setComposite(c);

		// Clip text to the left half when the bar is shown.
		Shape oldClip = g2.getClip();
		if (showBar) {
			Rectangle r = oldClip.getBounds().intersection(
					new Rectangle(0, 0, (getWidth() / 2) - 4, getHeight()));
			g2.setClip(r);
		}
		
		// Draw a shadow copy of the text, offset by one pixel, when the theme enables it.
		if (theme.getFlag(27)) {
			g2.setColor(theme.getColor(34));
			
			g2.drawString(getText(), getHeight() * 2 + 4 + 1, getHeight() - ( getFontMetrics(getFont()).getDescent() ) + 1);
		}
		// Render the list item's text.
		g2.setColor(getForeground());
		g2.drawString(getText(), (getHeight() * 2) + 4, getHeight() - ( getFontMetrics(getFont()).getDescent() ));
				
		// Restore full-width clip
		if (showBar) {
			g2.setClip(oldClip);
		}
		
		// If divider is locked, display the text for the date etc.
		if (Launcher.getMainFrame().isDividerLocked() && showBar) {

			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
			
			// Build the date text, followed by the summary if there is one.
			String text = DateUtils.formatDateTime(date, true);
			if (summary != null && summary.trim().length() > 0) {
				text += unnamed.x.H("") + Messages.getInstance().getStringWithoutMnemonic(unnamed.x.H("")) + unnamed.x.H("") + summary;
			}
			
			// Draw the text at mid-point of the canvas, so that it does not overlap the activity levels.
			g2.drawString(text, getWidth() / 2, getHeight() - ( getFontMetrics(getFont()).getDescent() ));
			
			// Restore pre-transparency mode.
			g2.setComposite(c);
		}

		// Show the thumbnail.
		if (thumbnail != null) {
			double canvas = getHeight();

			int width = thumbnail.getWidth(null);
			int height = thumbnail.getHeight(null);
			if (width > canvas || height > canvas) {
				
				if (width > height) {
					height = (int) (canvas * height / width);
					width = (int) canvas;
				} else {
					width = (int) (canvas * width / height);
					height = (int) canvas;
				}
				
				if (width == 0) {
					width = 1;
				}
				
				if (height == 0) {
					height = 1;
				}
			}
						
			g2.drawImage(thumbnail, TEXT_INDENT + 
					getHeight() + ((int) canvas - width) / 2, 
					((int) (canvas - height)) / 2, width, height, null);
			
		}
		
		// Outline the selected row.
		if (selected) {
			g2.setColor(theme.getColor(9));
			g2.drawRect(0,0,getWidth() - 1, getHeight()  - 1);
		}
		
		if (flagged) {
			g2.setColor(theme.getColor(33));
			g2.drawRect(1,1,getWidth() - 2, getHeight()  - 2);
		}
	}

	/**
	 * Creates the renderer.
	 * @param showBar whether to draw the activity bar.
	 */
	public ActivityListRenderer(boolean showBar) {
		oddRow = false;
		selected = false;
		thumbnail = null;
		flagged = false;
		date = null;
		accentColor = null;
		summary = null;
		item = null;
		darkBackground = null;
		list = null;
		this.showBar = showBar;
		
		if (theme == null) {		
			theme = Launcher.getMainFrame().getEditorPane().getDisplaySettings();
		}
		
		if (darkBackground == null) {
			// Dark unless the theme colour is above half brightness.
			Color c = theme.getColor(2);
			if (c.getRed() + c.getGreen() + (c.getBlue()) > 382) {
				darkBackground = false;
			} else {
				darkBackground = true;
			}
		}
	}
	
	/**
	 * The colour to be used for the node's primary accent/display colour.
	 */
	Color accentColor;
	
	/**
	 * The node's icon thumbnail.
	 */
	Image thumbnail;
	
	/**
	 * Whether this row is currently selected.
	 */
	boolean selected;
	
	
	/**
	 * The current theme being used to render with.
	 */
	static DisplaySettings theme;
	
	/**
	 * Whether the main frame marks the node.
	 */
	boolean flagged;
	
	/**
	 * Whether the list background is dark.
	 */
	Boolean darkBackground;
	
}
