package com.evnorex.bfc.view;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Controls how an individual thought is displayed on the view.
 */
public class ThoughtViewStyle {

	// ThoughtRep drawing style. Override to customize
	protected final static int NONE = -1;
	protected final static int STANDARD = 0;
	protected final static int ALTERNATE = 1;

	// style controls
	protected BrainContext brainContext = null; // for color lookups
	protected Thought thought = null;
	private String name = null;
	private String thoughtImageLocation = null;
	private String iconImageLocation = null;
	private String hint = null;
	private boolean visible = true;

	// determines how thoughts are sorted
	private static boolean sortByType = false;

	private Color customTextColor = null;
	private Color defaultTextColor = null;
	private Color shadowTextColor = null;
	private Color cellTextColor = null;

	private Color activeTextColor = null;
	private Color highlightTextColor = null;
	private Color dimTextColor = null;

	private Color activeBackgroundColor = null;

	private Color activeOutlineColor = null;
	private Color thoughtHighlightOutlineColor = null;
	private Color gateHighlightOutlineColor = null;

	private Color dragLinkColor = null;
	private Color textActivatedColor = null;

	private Color highlightBackgroundColor = null;

	private Color selectedTextColor = null;
	private Color selectedBackgroundColor = null;
	private Color selectedOutlineColor = null;

	private Image thoughtImage = null;
	private Image iconImage = null;
	private int style = STANDARD;

	/** Main brain for properties */
	protected Brain brain;

	public ThoughtViewStyle() {}

	/**
	 * Construct a ThoughtViewStyle with the tiven thought and brainContext for
	 * user defined styling
	 * 
	 * @param thought - selected thought
	 * @param brainContext - selected context
	 */
	public ThoughtViewStyle(Thought thought, BrainContext brainContext) {
		this.thought = thought;
		this.brainContext = brainContext;

		loadStyle();
	}

	/**
	 * Set any style properties of selected Thought here. Called at time of original load.
	 * Defaults back to the general brainContext unless overridden.
	 */
	public void loadStyle() {

		if (thought != null) {
			setName(thought.getName());
		}

		loadFromContext();
	}

	/** 
	 * reset all colors so changes show on all thoughts. 
	 * If individual colors are set, the are overridden here.
	 */
	public void loadFromContext() {

		sortByType = brainContext.getBoolean(6);
		setVisible(brainContext.getBoolean(16));
		setDefaultTextColor(brainContext.getColor(2));
		setShadowTextColor(brainContext.getColor(34));
		setCellTextColor(brainContext.getColor(35));
		setActiveTextColor(brainContext.getColor(5));
		setTextActivatedColor(brainContext.getColor(4));
		setHighlightTextColor(brainContext.getColor(10));
		setDimTextColor(brainContext.getColor(3));

		// outlines
		setActiveOutlineColor(brainContext.getColor(7));
		setThoughtHighlightOutlineColor(brainContext.getColor(9));
		setGateHighlightOutlineColor(brainContext.getColor(15));
		setDragLinkColor(brainContext.getColor(9));

		// fill
		setActiveBackgroundColor(brainContext.getColor(6));
		setHighlightBackgroundColor(brainContext.getColor(8));

		setSelectedOutlineColor(brainContext.getColor(33));
	}

	public Thought getThought() {
		return thought;
	}

	public String getName() {
		return name;
	}

	public String getThoughtImageLocation() {
		return thoughtImageLocation;
	}

	public String getIconImageLocation() {
		return iconImageLocation;
	}

	public void paint(ThoughtRep cell, Graphics2D g2, Rectangle cellBounds,
			Rectangle iconBounds, Rectangle nameBounds) {}

	public String getHint() {
		return hint;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isSortByType() {
		return sortByType;
	}

	public Color getCustomTextColor() {
		return customTextColor;
	}

	public Color getDefaultTextColor() {
		return defaultTextColor;
	}

	public Color getShadowTextColor() {
		return shadowTextColor;
	}

	public Color getCellTextColor() {
		return cellTextColor;
	}

	public Color getActiveTextColor() {
		return activeTextColor;
	}

	public Color getTextActivatedColor() {
		return textActivatedColor;
	}	
	
	public Color getHighlightTextColor() {
		return highlightTextColor;
	}

	public Color getDimTextColor() {
		return dimTextColor;
	}

	public Color getActiveOutlineColor() {
		return activeOutlineColor;
	}

	public Color getThoughtHighlightOutlineColor() {
		return thoughtHighlightOutlineColor;
	}

	public Color getGateHighlightOutlineColor() {
		return gateHighlightOutlineColor;
	}

	public Color getDragLinkColor() {
		return dragLinkColor;
	}

	public Color getActiveBackgroundColor() {
		return activeBackgroundColor;
	}

	public Color getHighlightBackgroundColor() {
		return highlightBackgroundColor;
	}

	public Color getSelectedTextColor() {
		return selectedTextColor;
	}

	public Color getSelectedBackgroundColor() {
		return selectedBackgroundColor;
	}

	public Color getSelectedOutlineColor() {
		return selectedOutlineColor;
	}

	public Image getThoughtImage() {
		return thoughtImage;
	}

	public Image getIconImage() {
		return iconImage;
	}

	public int getStyle() {
		return style;
	}

	public void setBrainContext(BrainContext context) {
		this.brainContext = context;
	}

	public void setThought(Thought thought) {
		this.thought = thought;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setThoughtImageLocation(String string) {
		thoughtImageLocation = string;
	}

	public void setIconImageLocation(String string) {
		iconImageLocation = string;
	}

	public void setHint(String string) {
		hint = string;
	}

	public void setVisible(boolean b) {
		visible = b;
	}

	public void setSortByType(boolean b) {
		sortByType = b;
	}

	public void setCustomTextColor(Color color) {
		customTextColor = color;
	}

	public void setDefaultTextColor(Color color) {
		defaultTextColor = color;
	}

	public void setShadowTextColor(Color color) {
		shadowTextColor = color;
	}

	public void setCellTextColor(Color color) {
		cellTextColor = color;
	}

	public void setActiveTextColor(Color color) {
		activeTextColor = color;
	}

	public void setTextActivatedColor(Color color) {
		textActivatedColor = color;
	}	
	
	public void setHighlightTextColor(Color color) {
		highlightTextColor = color;
	}

	public void setDimTextColor(Color color) {
		dimTextColor = color;
	}

	public void setActiveOutlineColor(Color color) {
		activeOutlineColor = color;
	}

	public void setThoughtHighlightOutlineColor(Color color) {
		thoughtHighlightOutlineColor = color;
	}

	public void setGateHighlightOutlineColor(Color color) {
		gateHighlightOutlineColor = color;
	}

	public void setDragLinkColor(Color color) {
		dragLinkColor = color;
	}

	public void setActiveBackgroundColor(Color color) {
		activeBackgroundColor = color;
	}

	public void setHighlightBackgroundColor(Color color) {
		highlightBackgroundColor = color;
	}

	public void setSelectedTextColor(Color color) {
		selectedTextColor = color;
	}

	public void setSelectedBackgroundColor(Color color) {
		selectedBackgroundColor = color;
	}

	public void setSelectedOutlineColor(Color color) {
		selectedOutlineColor = color;
	}

	public void setThoughtImage(Image image) {
		thoughtImage = image;
	}

	public void setIconImage(Image image) {
		iconImage = image;
	}

	public void setStyle(int i) {
		style = i;
	}

	/**
	 * Inject the Brain for all thought look-ups/meta data
	 * 
	 * @param brain - the current brain loaded
	 */
	public void setBrain(Brain brain) {
		this.brain = brain;
	}


	/**
	 * Compares the two given thoughtIds based on the sorting criteria (type or alpha). Determines
	 * which one is bigger.
	 * 
	 * @param idA - One of the thought ids for comparison.
	 * @param idB - The other thought id for comparison.
	 * @return Returns an int representing the relationship between the two ids. Zero
	 * means they are equal, +1 means idA is greater than idB and -1 means idA is less than idB.
	 */
	public int compareIds(ThoughtId idA, ThoughtId idB) {
	    Thought t1 = brain.getThought(idA); 
        Thought t2 = brain.getThought(idB);
        // An id with no thought compares equal to anything.
        if (t1 == null || t2 == null)
        {
            // One or both thoughts do not exist.
            return 0;
        } // if (t1 == null ...
        
        int comparisonResult = 0;
        
        try
		{
        	if (! sortByType)
        	{
        		comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase()); 
        	}
        	else
        	{	
        		String t1Type = t1.getTypeId();
        		String t2Type = t2.getTypeId();
        		// An empty type id counts as no type, so typed thoughts sort before untyped ones.
        		if (t1Type.length() == 0)
        		{
        		    // null test
        			t1Type = null;
        		} // if (t1Type.length() == 0)
        		if (t2Type.length() == 0)
        		{
        		    // null test
        			t2Type = null;
        		} // if (t2Type.length() == 0)
        		if ((t1Type == null) && (t2Type == null))
        		{
        		    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
        		} // if ((t1Type == null) && (t2Type == null))
        		else if ((t1Type == null) && (t2Type != null))
        		{
        			comparisonResult = 1;
        		} // if ((t1Type == null) && (t2Type != null))
        		else if ((t1Type != null) && (t2Type == null))
        		{
        			comparisonResult = -1;
        		} // else if ((t1Type != null) && (t2Type == null))
        		else
        		{
        			// A non-numeric type id makes parseInt throw, and the catch then returns 0.
        			if (Integer.parseInt(t1Type) == Integer.parseInt(t2Type))
        			{
        			    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
        			} // if (Integer.parseInt(t1Type) == Integer.parseInt(t2Type))
        			else
        			{
        				comparisonResult = (Integer.parseInt(t1Type) < Integer.parseInt(t2Type)) ? -1 : 1;
        			}
        		} // else
        	} // else of ! sortByType
		} // try
		catch (Exception e)
		{
		    e.printStackTrace();
			return 0;
		}
		
		// Clamps compareTo's character or length difference to a sign.
		if (comparisonResult >= 1)
		{
		    comparisonResult = 1;
		} // if (result >= 1)
		else if (comparisonResult <= -1)
		{
		    comparisonResult = -1;
		} // else if (result <= -1)

        return comparisonResult;
	} // compareIds

	
	/**
	 * Compares the thought of this style with the thought of the given ThoughtRep based on the
	 * sorting criteria (type or alpha). Determines which one is bigger.
	 * 
	 * @param rep - The ThoughtRep whose thought is compared with this style's thought.
	 * @return Returns an int representing the relationship between the two thoughts. Zero
	 * means they are equal, +1 means this style's thought is greater than the one of rep and -1
	 * means it is less.
	 */
	public int compareReps(ThoughtRep rep) {
	    Thought t1 = getThought(); 
        Thought t2 = rep.getThought();
        
        int comparisonResult = 0;
        
        try
		{
        	if (! sortByType)
        	{
        		comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase()); 
        	}
        	else	
        	{	
        		ThoughtProperty t1Type = t1.getProperty("TYPE_ID");
        		ThoughtProperty t2Type = t2.getProperty("TYPE_ID");
        		if ((t1Type == null) && (t2Type == null))
        		{
        		    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
        		} // if ((t1Type == null) && (t2Type == null))
        		else if ((t1Type == null) && (t2Type != null))
        		{
        			comparisonResult = 1;
        		} // if ((t1Type == null) && (t2Type != null))
        		else if ((t1Type != null) && (t2Type == null))
        		{
        			comparisonResult = -1;
        		} // else if ((t1Type != null) && (t2Type == null))
        		else
        		{
        			// Both property values must parse as integers. Otherwise the catch returns 0.
        			if (Integer.parseInt(t1Type.toString()) == Integer.parseInt(t2Type.toString()))
        			{
        			    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
        			} // if (Integer.parseInt(t1Type) == Integer.parseInt(t2Type))
        			else
        			{
        				comparisonResult = (Integer.parseInt(t1Type.toString()) < Integer.parseInt(t2Type.toString())) ? -1 : 1;
        			}
        		} // else
        	} // else
		} // try
		catch (Exception e)
		{
		    e.printStackTrace();
			return 0;
		}
		
		if (comparisonResult >= 1)
		{
		    comparisonResult = 1;
		} // if (result >= 1)
		else if (comparisonResult <= -1)
		{
		    comparisonResult = -1;
		} // else if (result <= -1)

        return comparisonResult;
	} // compareReps
} // public class ThoughtViewStyle
