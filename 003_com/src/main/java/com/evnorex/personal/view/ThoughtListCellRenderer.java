/*
 * Renders each row of a thought list as a single reused label that paints its own background, name
 * text and a square icon area sized to the row height. getListCellRendererComponent runs first for
 * every row: it resets the per-row state, picks the Thought from whichever one of three list
 * sources the constructor set, and adds parent or jump names to names that occur more than once.
 * paintComponent then reads that state to apply the thought's color, tooltip, image and the
 * selected and excluded outlines. The lowercase duplicate-name set is rebuilt only when the row
 * counter equals the model size, and each paint resets that counter.
 */
package com.evnorex.personal.view;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.tooltip.CellRenderer;
import com.evnorex.autocomplete.ListRenderer;
import com.evnorex.autocomplete.TrackRenderer;
import com.evnorex.bfc.overlay.SelectionPanel;
import com.evnorex.bfc.overlay.ThoughtList;
import com.evnorex.bfc.overlay.ThoughtList2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.UIManager;

/**
 * A JList cell renderer for thoughts.
 */
public class ThoughtListCellRenderer extends JLabel implements ListRenderer,
		TrackRenderer, CellRenderer, ImageHolder {

	private static final boolean showBorder = true;
	private static final boolean showShadow = true;
	private static final boolean useCache   = true;
	
	private static final int IMAGE_PADDING  = 2;
	
	/**
	 * Shared service used to look up the parents and jumps of a thought when its name needs
	 * disambiguation.
	 */
	private PhoenixAPI phoenixAPI;
	private MainFrame mainFrame;
	/**
	 * Supplies every fixed color by numeric index: selection, normal rows, the selected outline
	 * and the excluded outline.
	 */
	private BrainContext colorScheme;
	/**
	 * Only one of the three list sources is non-null, set by the constructor used;
	 * getListCellRendererComponent checks them in this order.
	 */
	private SelectionPanel groupActionDialog;
	private ThoughtList thoughtSearch;
	private ThoughtList2 searchList;
	private boolean hasThought;
	/**
	 * Per-row state, overwritten by getListCellRendererComponent for each row before
	 * paintComponent reads it.
	 */
	private Thought thought;
	private Image image;
	private boolean selected;
	private boolean alternateRow;
	private boolean flagged;
	/**
	 * Number of rows prepared since the last paint; once it equals the model size the duplicate
	 * set is rebuilt.
	 */
	private int renderCount;
	/**
	 * Lowercased names that appear on two or more rows; rows whose text is in this set get a " <
	 * parents" suffix.
	 */
	private Vector duplicateNames;

    /**
     * Constructs a cell renderer for a list that is the content
     * of group action dialog.
     * 
     * @param mainFrame the main application window
     * @param groupActionDialog the group action dialog list
     */
    public ThoughtListCellRenderer(MainFrame mainFrame, SelectionPanel groupActionDialog) {

    	this.phoenixAPI = PhoenixAPI.getInstance(mainFrame);
    	this.mainFrame = mainFrame;
    	this.colorScheme = mainFrame.getPlexViewInterface().getContext();
    	this.groupActionDialog = groupActionDialog;
    	this.thoughtSearch = null;
    	this.searchList    = null;
    	this.thought = null;
    	this.hasThought = false;
    	this.image = null;
    	this.selected = false;
    	this.alternateRow = false;
    	this.flagged = false;
    	this.renderCount = 0;
    	this.duplicateNames = new Vector();
    }

    /**
     * Constructs a cell renderer for a thought search list.
     * 
     * @param mainFrame the main application window
     * @param thoughtSearch the thought search list UI component
     */
    public ThoughtListCellRenderer(MainFrame mainFrame, ThoughtList thoughtSearch) {

    	this.phoenixAPI = PhoenixAPI.getInstance(mainFrame);
    	this.mainFrame = mainFrame;
    	this.colorScheme = mainFrame.getPlexViewInterface().getContext();
    	this.groupActionDialog = null;
    	this.thoughtSearch = thoughtSearch;
    	this.searchList    = null;
    	this.thought = null;
    	this.hasThought = false;
    	this.image = null;
    	this.selected = false;
    	this.alternateRow = false;
    	this.flagged = false;
    	this.renderCount = 0;
    	this.duplicateNames = new Vector();
    }

    /**
     * Constructs a cell renderer for a thought results list.
     * 
     * @param mainFrame the main application window
     * @param searchList the search list UI component
     */
    public ThoughtListCellRenderer(MainFrame mainFrame, ThoughtList2 searchList) {

    	this.phoenixAPI = PhoenixAPI.getInstance(mainFrame);
    	this.mainFrame = mainFrame;
    	this.colorScheme = mainFrame.getPlexViewInterface().getContext();
    	this.groupActionDialog = null;
    	this.thoughtSearch = null;
    	this.searchList    = searchList;
    	this.image = null;
    	this.selected = false;
    	this.alternateRow = false;
    	this.flagged = false;
    	this.renderCount = 0;
    	this.duplicateNames = new Vector();
    }
    
    /**
     * Renders a list item. This method is called for each item in a list.
     * 
     * @param graphics the graphics object for rendering
     */
    public void paintComponent(Graphics graphics) {
    	
    	Graphics2D graphics2D = (Graphics2D) graphics;

    	
    	// Thought-specific styling is applied at paint time, overriding the colors set in
    	// getListCellRendererComponent.
    	if (thought != null) {
    		image = PhoenixThoughtRepProperties.getThoughtImage(thought, false, this);
    		
    		Color thoughtColor = PhoenixThoughtRepProperties.getThoughtColor(thought);
    		if (thoughtColor != null) {
    			// The thought's own color goes to the background when the brain setting enables
    			// it, otherwise to the text.
    			if (MainFrame.brainPropertiesModel.thoughtBackgroundColorsEnabled) {
    				setBackground(thoughtColor);
    			}
    			else {
    				setForeground(thoughtColor);
    			}
     		}
    		
    		String tip = PhoenixThoughtRepProperties.getToolTip(thought);
    		if (tip != null) {
    			tip = tip.trim();
    			// A tooltip that is only whitespace becomes null, so the row shows no tooltip at
    			// all.
    			if (tip.length() == 0) {
    				tip = null;
    			}
    		}
    		
    		setToolTipText(tip);
    		
    		flagged = MainFrame.isThoughtExcluded(thought.getId());
    	}

    	graphics2D.setColor(getBackground());
    	graphics2D.fillRect(0, 0, getWidth(), getHeight());
    	
    	// The composite is saved so the translucent stripe below does not affect the text and
    	// image drawn after it.
    	Composite comp = graphics2D.getComposite();
    	
		graphics2D.setColor(getForeground());

		if (alternateRow) {
			// Odd rows get a 5% wash of the foreground color over the background, giving a faint
			// striped list.
			graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
			graphics2D.fillRect(0, 0, getWidth(), getHeight());
		}

		graphics2D.setComposite(comp);
    	
    	// Text starts at row height plus 4 pixels, leaving a square on the left for the image, and
    	// sits on the baseline above the font's descent.
    	graphics2D.drawString(getText(), getHeight() + 4, 
    			getHeight() - getFontMetrics(getFont()).getDescent());
    	
    	if(image != null) {
    		double MAX_SIZE = getHeight();

    		int w = image.getWidth(null);
    		int h = image.getHeight(null);

    		// Images larger than the row height are scaled so their longer side equals it. Example
    		// with height 20 and a 40x20 image: h = 20*20/40 = 10, w = 20.
    		if (w > MAX_SIZE || h > MAX_SIZE) {
        		//compute the best size so image isn't misshaped
        		// save largest dimension as MAX_SIZE and rescale the other in proportion
        		if (w > h) {
        			h = (int) (MAX_SIZE * h / w);
        			w = (int) (MAX_SIZE);
        		}
        		else {
        			w = (int) (MAX_SIZE * w / h);
        			h = (int) (MAX_SIZE);
        		}
        		// A very thin image can round to zero, e.g. 400x1 at height 20 gives h = 0; it is
        		// kept at least one pixel.
        		if (w == 0) {
        			w = 1; 
        		}
        		if (h == 0) {
        			h = 1;
        		}
        	}

    		graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
    				RenderingHints.VALUE_INTERPOLATION_BICUBIC);          
    		// The image is centered in the square; with the 20x10 result it lands at x = 2 + 0 =
    		// 2, y = (20 - 10) / 2 = 5.
    		graphics2D.drawImage(image, IMAGE_PADDING + ((int) MAX_SIZE - w) / 2 , ((int) MAX_SIZE - h) / 2, 
    				w, h, null);  
    		// Interpolation goes back to nearest neighbor after the image so the scaling hint does
    		// not carry into later drawing.
    		graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
    				RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    	}

        if(selected) {
	    	if(showBorder) {
	    		graphics2D.setColor(colorScheme.getColor(9));
	    		graphics2D.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	    	}
        }
        
        if (flagged) {
        	graphics2D.setColor(colorScheme.getColor(33));
        	// The excluded outline is inset one pixel from the selected outline, so both stay
        	// visible on a row that is selected and excluded.
        	graphics2D.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
        
        // Resetting here means the duplicate rebuild only runs when every row is prepared with no
        // paint in between.
        renderCount = 0;

    }

    /**
     * Returns this renderer for the specified list element.
     * 
     * @param list the source list for the element
     * @param value the element value
     * @param index the element index
     * @param isSelected the selected state
     * @param cellHasFocus the focus state
     * @return the renderer component
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, 
    		boolean isSelected, boolean cellHasFocus) {
    	
    	// One component serves all rows, so every per-row field is cleared before this row's
    	// values are set.
    	renderCount++;
    	thought = null;
    	hasThought = false;
    	image = null;
    	selected = false;
    	alternateRow = false;
    	flagged = false;
    	
    	// The value must be non-null; its string form is the row text and the key for duplicate
    	// lookup.
    	String text = value.toString();
    	
    	if (isSelected) {
    		selected = true;
        	setBackground(colorScheme.getColor(8));
        	setForeground(colorScheme.getColor(10));
    	}
    	else {
    		setBackground(colorScheme.getColor(35));
    		setForeground(colorScheme.getColor(2));
    	}

    	if (index % 2 == 1) {
    		alternateRow = true;
    	}
    	
    	// Rows from the group action dialog take their thought by index and get no duplicate-name
    	// suffix.
    	if (groupActionDialog != null) {
        	ThoughtList groupActionList =  groupActionDialog.getList();
        	
        	if (groupActionList != null) {
        		thought = groupActionList.getThought(index);
    		}
    	}
    	else if (thoughtSearch != null) {
    		if (!thoughtSearch.isEmpty()) {
    			thought = thoughtSearch.getThought(index);
        		
        		if (thought != null) {
        			// Example: two rows both named "Notes", under parents "Work" and "Home", show
        			// "Notes < Work" and "Notes < Home"; a thought with no parents falls back to
        			// its jump names.
        			if (duplicateNames.size() > 0 && duplicateNames.contains(text.toLowerCase())) {
        				String names = getParentNames(phoenixAPI, thought);
        				if (names.length() > 0) {
        					text += " < " + names;
        				}
        				else {
            				names = getJumpNames(phoenixAPI, thought);
            				if (names.length() > 0) {
            					text += " < " + names;
            				}
        				}
        			}
        		}
        		
            	// The set is rebuilt after the row whose count equals the model size, so suffixes
            	// reflect it from the next full pass.
            	if (renderCount == list.getModel().getSize()) {
        			rebuildDuplicates(list);
        			renderCount = 0;
            	}
    		}
    	}
    	else if (searchList != null) {
    		// The results list may hold items that are not thoughts; those rows keep plain text
    		// and no thought styling.
    		Object item = searchList.getModel().getElementAt(index);
    		if (item instanceof Thought) {
    			thought = (Thought) item;
    			
        		if (duplicateNames.size() > 0 && duplicateNames.contains(text.toLowerCase())) {
        			String names = getParentNames(phoenixAPI, thought);
        			if (names.length() > 0) {
        				text += " < " + names;
        			}
        			else {
            			names = getJumpNames(phoenixAPI, thought);
            			if (names.length() > 0) {
            				text += " < " + names;
            			}
        			}
        		}
    		}
        	if (renderCount == list.getModel().getSize()) {
    			rebuildDuplicates(list);
    			renderCount = 0;
        	}
    	}
    	
        setText(text);
		
        if (cellHasFocus) {
            setBorder( UIManager.getBorder( "List.focusCellHighlightBorder" ) );
        } 
        else {
            setBorder( BorderFactory.createEmptyBorder() );
        }
        
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        setOpaque(true);
        return this;
    }
    
    /**
     * Builds a list of duplicate names for disambiguation.
     * 
     * @param list the list for which duplicate names are needed
     */
    private void rebuildDuplicates(JList list) {
    	// Each name is compared with every other row; the inner loop stops at the first match, and
    	// the contains check keeps each name once. An empty model just leaves the set empty.
    	duplicateNames.clear();
    	ListModel model = list.getModel();
    	for (int i = 0; i < model.getSize(); i++) {
    		String name = model.getElementAt(i).toString().toLowerCase();
    		for (int j = 0; j < model.getSize(); j++) {
    			if (i != j) {
    				String name2 = model.getElementAt(j).toString().toLowerCase();
    				if (name.equals(name2)) {
    					if (!duplicateNames.contains(name)) {
    						duplicateNames.add(name);
    					}
    					break;
    				}
    			}
    		}
    	}
    }
    
    /**
     * Joins the names of all parents with "; ". If the lookup fails, the error is printed and
     * whatever names were gathered so far are returned, possibly an empty string.
     */
    public static String getParentNames(PhoenixAPI phoenixAPI, Thought thought) {
    	String names = "";
    	try {
    		Enumeration parents = phoenixAPI.getParents(thought.getId());
    		if (parents != null) {
    			while (parents.hasMoreElements()) {
    				Thought parent = (Thought) parents.nextElement();
    				if (names.length() > 0) {
    					names += "; ";
    				}
    				names += parent.getName();
    			}
    		}
    	}
    	catch (Exception e) {
    		System.out.println(e.getMessage());
    		e.printStackTrace();
    	}
    	return names;
    }

    /**
     * Same joining as getParentNames, but over the thought's jumps; the renderer uses it when no
     * parent names are found.
     */
    public static String getJumpNames(PhoenixAPI phoenixAPI, Thought thought) {
    	String names = "";
    	try {
    		Enumeration jumps = phoenixAPI.getJumps(thought.getId());
    		if (jumps != null) {
    			while (jumps.hasMoreElements()) {
    				Thought jump = (Thought) jumps.nextElement();
    				if (names.length() > 0) {
    					names += "; ";
    				}
    				names += jump.getName();
    			}
    		}
    	}
    	catch (Exception e) {
    		System.out.println(e.getMessage());
    		e.printStackTrace();
    	}
    	return names;
    }
    
    /**
     * Stores an image supplied from outside and repaints so the row shows it.
     */
    public void setImage(Image image) {
    	this.image = image;
    	repaint();
    }

}
