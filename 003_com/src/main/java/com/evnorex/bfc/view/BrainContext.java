package com.evnorex.bfc.view;

import com.evnorex.bfc.id.PathIdConverter;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.overlay.BasePanel;
import com.evnorex.bfc.overlay.SelectionPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

// BRAINCONTEXT CLASS HEADER
// BrainContext is a settings holder for BrainPanel and related objects.
public class BrainContext implements Cloneable {
	// BRAINCONTEXT DATA MEMBERS
	// The following fields are used when drawing Brains.
	public double fadeFactor = 0.7;	// Factor used to fade backColor [0-1]
	public double shrinkFactor = 0.3;	// Factor used to decide when to draw distant cells
	public double maxScale = 3;		// Max scale factor used to size ThoughtReps
	public double lineSpacing = 1.2;	// Line spacing multiplier
	public double defaultScale = 1;	// Default scale factor
	public int cellMargin = 5;		// Inset used by ThoughtRep and LinkRep when drawing
	public int gridSpacing = 10;		// Mesh grid size used when resizing ThoughtReps
	
	/**
	 * Last object passed to setCurrentRep or setCurrentLinkRep; accepts() compares against it.
	 */
	private Object source = null; // ACTION SOURCE

	// Bounds accepted by setFontHeight.
	private static final int MIN_FONT_SIZE = 6;
	private static final int MAX_FONT_SIZE = 35;

	public final static int AREA_FULL = 0 ; // COORDINATE AREAS INDEXES
	public final static int AREA_LIST = 1 ; 
	public final static int AREA_TOP = 2 ; 
	public final static int AREA_BOTTOM = 3 ;
	public final static int AREA_FIRST_PANEL = 4 ; 
	public final static int AREA_SECOND_PANEL = 5;
	public final static int AREA_EXTRA = 6 ;
	
	public static final Dimension DEFAULT_SIZE = new Dimension( 400, 300 ) ; // DEFAULT Dimension
	public static final Dimension MIN_SIZE = new Dimension( 200, 200 ) ; // MIN Dimension
	public static final Dimension preferredSize = DEFAULT_SIZE ;
	public static final Dimension minimumSize = MIN_SIZE ;

	private int topInset = 0 ; // INSETS FOR CAM
	private int bottomInset = 0 ;
	private int contentInset = 0 ;
	private int footerOffset = 0 ;
	private int footerHeight = 0 ;
	private Rectangle fullBounds = new Rectangle() ;
	private Rectangle listBounds = new Rectangle() ;
	private Rectangle topBounds = new Rectangle() ;
	private Rectangle bottomBounds = new Rectangle() ;
	private Dimension size = new Dimension( 0, 0 ) ; // SIZE OF BRAIN
	
	// INFORMATION ABOUT MOUSE
	public boolean dragging = false ; // DRAGGING A CAM
	private int dragDepth = 0 ; // NESTED DRAG EVENTS POSSIBLE
	private int mouseX = 0 ;
	private int mouseY = 0 ;
	private boolean enabled = false ;
	private boolean smooth = true ;
	
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;
    public static final int MODE_FIFTH = 5;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
	    
	// FUNCTIONS
	public void resetDragDepth() {
		dragDepth = 0 ;
	}
	
	public void setDragging( boolean state ) {
		// true adds one to the depth and false subtracts one, while dragging keeps the last value
		// passed. The depth returns to 0 only if calls pair up; resetDragDepth forces it.
		dragging = state ;
		if ( state )
			dragDepth++ ;
		else
			dragDepth-- ;
	}
	
	public void setMousePosition( int x, int y ) {
		mouseX = x ;
		mouseY = y ;
	}
	
	public boolean isDragging() {
		return dragging ;
	}
	
	public int getMouseX() {
		return mouseX ;
	}
	
	public int getMouseY() {
		return mouseY ;
	}
	
 	private int rowY = 0; // The y of the list of children and parents for the active ThoughtRep
 	public final static int CAM_ROW_HEIGHT = 12;
    /**
     * Upper limit for FONT_HEIGHT read from prefs, while setFontHeight allows up to MAX_FONT_SIZE.
     */
    public final static int MAX_FONT_HEIGHT = 15;
    public final static String DEFAULT_FONT_NAME = "SansSerif";
    public final static String SEARCH_MODE_MATCH = "match";
    private String zoneName = null;

	// The following fields do not get saved in prefs.
	public int activeIndex;	 
	public ThoughtRep currentRep;
	public ThoughtRep secondaryRep;
	public LinkRep currentLinkRep;
	public boolean repChanged;
	public boolean selectionChanged;   // Flag used to update selection outline
	public int hoverRow;			 // Hover cell row
	public int hoverCol;			 // Hover cell column
	public int hoverDepth;
	public int hoverCount;
	public String hoverText;
	public int hoverX;
	public int hoverY;
	public String pendingText;
	public int modeIndex;
	public Layer  layer ;

	// Pointer, drag and drop state shared by the panel, the tools and the overlays.
	public int mode;				// Link mode of the pointer, 0 for none
	public int pressedMode;			// Mode when the button went down
	public int cursorMode;
	public int dragX;
	public int dragY;
	public boolean dragArmed;
	public ThoughtRep dragTarget;
	public int dragPart;			// Part of the rep where the drag started
	public int hitPart;				// Part of the rep that the last hit test found
	public int hoverPart;
	public int hoverArea = -1;		// Area under the pointer, -1 for none
	public boolean hoverEnabled = true;
	public boolean refreshOnMouseMove;
	public ThoughtRep hoverThought;
	public ThoughtRep mouseOverRep;
	public ThoughtRep repUnderMouse;
	public boolean pointerLocked;
	public boolean focusLocked;
	public int focusedGate;
	public int gateType;
	public int linkType;
	public int dropLinkType;
	public boolean dropEnabled = true;
	public boolean dropped;
	public int dropX;
	public int dropY;
	public int insertX;				// Where a new thought goes
	public int insertY;
	public int dialogX;				// Where the editor dialog was last centred
	public int dialogY;
	public int popupX;
	public int popupY;
	public int pinMode;
	public boolean pinsDirty;
	public Object activeScrollBar;	// Scroll bar under the pointer
	public int activeScrollPart;	// Part of that bar, 0 for none
	public boolean dynamicLayout = false;
	public boolean paintCurrentLink;	// Set while a link is dragged from a gate of currentRep (dragPart)
	public String currentFrame;		// Name of the display frame under the pointer

	// Spacing chosen in the preferences.
	public double distantThoughtSize = 1;
	public double activeThoughtSpacing = 1;
	public double otherThoughtSpacing = 1;
	public double parentChildRatio = 1;
	public int outlineActiveSpacing;
	public int outlineOtherSpacing;
	
    private Thought homeThought = null;               // The user's home thought
    public static final String XML_PREFS_KEY = "XML_PREFS"; // Key for the xml file preferences

	// The following static fields are processed as preferences by BrainContext but
	// no default exists.
	private static final String KNOWLEDGE_KEY =		// File to open at startup
		"KNOWLEDGE";
    private static final String BRAIN_KEY =        // Database name for connect
        "BRAIN";
	private static final String FORMAT_KEY =		// "SERVLET" or "MEMORY"
		"FORMAT";
	private static final String START_THOUGHT_KEY =  // Start Thought in current db for connect
		"START_THOUGHT";
	private static final String TARGET_KEY =
	    "TARGET";
	private static final String BASE_URL_KEY =        // Base URL for connects to other databases
        "BASE_URL";       
    private static final String THOUGHT_REP_PROP_KEY =		// Class for ThoughtRep properties
		"THOUGHT_REP_PROP";
    private static final String LINK_REP_PROP_KEY =		// Class for LinkRep properties
		"LINK_REP_PROP";
    private static final String CONSTRAINTS_URL_KEY =             // Constraints URL
        "CONSTRAINTS_URL";
    private static final String PAST_THOUGHT_LIST_KEY =  // List of past thought configuration
		"PAST_THOUGHT_LIST";
    private static final String SEARCH_MODE_KEY = 		// Search mode to search for a single thought
    	"SEARCH_MODE";
    	
	private static final String THOUGHT_REP_PROPERTIES_CLASS = "com.evnorex.bfc.view.ThoughtViewStyle";
	private static final String LINK_REP_PROPERTIES_CLASS = "com.evnorex.bfc.view.LinkProperties";
	
	private static final int KNOWLEDGE_INDEX = 0;
	private static final int BRAIN_INDEX = 1;
	private static final int FORMAT_INDEX = 2;
	private static final int START_THOUGHT_INDEX = 3;
	private static final int TARGET_INDEX = 4;
	private static final int BASE_URL_INDEX = 5;
	private static final int THOUGHT_REP_PROP_INDEX = 6;
	private static final int LINK_REP_PROP_INDEX = 7;
	private static final int CONSTRAINTS_URL_INDEX = 8;
	private static final int PAST_THOUGHT_LIST_INDEX = 9;
	
	/**
	 * Indexed by the private *_INDEX constants 0..9 in SETTING_KEYS order. Slots 6 and 7 get class
	 * names in the constructor.
	 */
	private String[] stringPrefs = new String[10];		// Preference settings (stored)
	private static final String[] SETTING_KEYS = {
		KNOWLEDGE_KEY,
		BRAIN_KEY,
		FORMAT_KEY,
		START_THOUGHT_KEY, 
		TARGET_KEY, 
		BASE_URL_KEY,
		THOUGHT_REP_PROP_KEY, 
		LINK_REP_PROP_KEY,
		CONSTRAINTS_URL_KEY,
		PAST_THOUGHT_LIST_KEY
	};

	// Values for FORMAT_INDEX
	public static final String MEMORY_FORMAT_KEY = "MEMORY";
	public static final String SERVLET_FORMAT_KEY = "SERVLET";
		
	// The following static fields are read from prefs and given defaults.
	private static final String CAM_IDLE_KEY = 		// Spin/Bounce or Static
		"CAM_IDLE";
	private static final String DRAW_CAM_KEY =
		"DRAW_CAM";
	private static final String CAM_SPIN_KEY = 	// Spin or Bounce
		"CAM_SPIN";
	private static final String READ_ONLY_KEY = 	// Disable menu and editing
		"READ_ONLY";
	private static final String SCALABLE_KEY = 		// If true Thoughts can be resized
		"SCALABLE";
	private static final String MOVEABLE_KEY = 		// If true Thoughts can be moved
		"MOVEABLE";
	private static final String SORTED_KEY = 		// If true Thoughts sorted in 2 column display
		"SORTED";
	private static final String SHOW_SIBLINGS_KEY =
		"SHOW_SIBLINGS";
	private static final String SHOW_SHADOWS_KEY =        // If true cell shadows are drawn
	    "SHOW_SHADOWS";
    private static final String SHOW_CELLS_KEY =          // If true cells are drawn
        "SHOW_CELLS";
    private static final String USE_ROUND_RECTS_KEY =     // If true cells are drawn with round corners
         "USE_ROUND_RECTS";
    private static final String ALLOW_HEAVYWEIGHT_COMPONENTS_KEY =        // If true allow AWT Components on Brain window
        "ALLOW_HEAVYWEIGHT_COMPONENTS";
    private static final String DISTANT_FADE_KEY =  // If true farther cells blend with background
        "DISTANT_FADE";
    private static final String DISTANT_SHRINK_KEY =  // If true farther cells are collapsed to thumb-nails
        "DISTANT_SHRINK";
    private static final String USE_TRANSPARENCY_KEY =    // If true use Java transparency API
        "USE_TRANSPARENCY";
    private static final String DRAW_LINKS_KEY =              // If true draw connecting lines
        "DRAW_LINKS";
	private static final String SHOW_HINT_KEY = 	// If true "or type a name" is drawn in edit field
		"SHOW_HINT";
	private static final String SHOW_SEARCH_KEY = 	// If true CAM list defaults to search field
		"SHOW_SEARCH";
	private static final String DISPLAY_ZONE_NAME_KEY =     // If true the zone name is shown
		"DISPLAY_ZONE_NAME";
	private static final String ZONE_ACTIVATED_ZONE_HIGHLIGHT_KEY =
		"ZONE_ACTIVATED_ZONE_HIGHLIGHT";
	private static final String TILED_WALLPAPER_KEY =                 // If true the wallpaper is tiled
		"TILED_WALLPAPER";
	private static final String MAXIMIZE_ZONES_KEY =
		"MAXIMIZE_ZONES";
	private static final String BUFFER_ZONES_KEY =
		"BUFFER_ZONES";
	private static final String DRAW_THOUGHT_GATES_KEY =  // If true draw Thought gates
		"DRAW_THOUGHT_GATES";
    private static final String THOUGHT_GRAPHICS_KEY =
        "THOUGHT_GRAPHICS";
    private static final String THOUGHT_ICON_GRAPHICS_KEY =
        "THOUGHT_ICON_GRAPHICS";
    private static final String FILL_ARROWS_KEY = // If true fill Scroll arrows with color
        "FILL_ARROWS";
    private static final String FILL_THUMB_KEY =          // If true fill thumb with color and not image
        "FILL_THUMB";
    private static final String COLLAPSE_ON_ACTIVATE_KEY =
        "COLLAPSE_ON_ACTIVATE";
    private static final String EXPANDED_VIEW_RECENTER_KEY =
        "EXPANDED_VIEW_RECENTER";
    private static final String THICKEN_HIGHLIGHTED_LINKS_KEY = // If true line width is bolded on Line Highlight
        "THICKEN_HIGHLIGHTED_LINKS";
	private static final String SHOW_LINK_HINT_ON_MOUSE_OVER_THOUGHT_KEY = // If true link type is shown on mouse over a Thought
		"SHOW_LINK_HINT_ON_MOUSE_OVER_THOUGHT";
    private static final String SIMPLE_GATES_KEY =        // If true draw gates as solid lines
        "SIMPLE_GATES";
	private static final String SHOW_BRAIN_LOGO_KEY = // If true the logo is drawn in the background
		"SHOW_BRAIN_LOGO";
	private static final String USE_EXTERNAL_IMAGE_KEY =
		"USE_EXTERNAL_IMAGE";
	private static final String FILTER_REDUNDANT_NAME_KEY = // If true redundancy is filtered from the list name
		"FILTER_REDUNDANT_NAME";
    private static final String BOLD_THOUGHT_FEATURE_KEY =
        "BOLD_THOUGHT_FEATURE";
	
	// The following static fields are used as indices for boolean preferences.
	public final static int  CAM_IDLE_INDEX = 0;
	public final static int  DRAW_CAM_INDEX = 1;
	public final static int  CAM_SPIN_INDEX = 2;
	public final static int  READ_ONLY_INDEX = 3;
	public final static int  SCALABLE_INDEX = 4;
	public final static int  MOVEABLE_INDEX = 5;
	public final static int  SORTED_INDEX = 6;
	public final static int  SHOW_SIBLINGS_INDEX = 7;
	public final static int  SHOW_HINT_INDEX = 8;
	public final static int  SHOW_SEARCH_INDEX = 9;
	public final static int  DISPLAY_ZONE_NAME_INDEX = 10;
	public final static int  ZONE_ACTIVATED_INDEX = 11;
	public final static int  TILED_WALLPAPER_INDEX = 12;
	public final static int  MAXIMIZE_ZONES_INDEX = 13;
	public final static int  BUFFER_ZONES_INDEX = 15;
	public final static int  DRAW_THOUGHT_GATES_INDEX = 16;
    public final static int  THOUGHT_GRAPHICS_INDEX = 17;
    public final static int  THOUGHT_ICON_GRAPHICS_INDEX = 18;
    public final static int  FILL_ARROWS_INDEX = 19;
    public final static int  FILL_THUMB_INDEX = 20;
	public final static int  SHOW_LINK_HINT_INDEX = 21;
    public final static int  SIMPLE_GATES_INDEX = 22;
	public final static int  SHOW_BRAIN_LOGO_INDEX = 23;
	public final static int  USE_EXTERNAL_IMAGE_INDEX = 24;
	public final static int  FILTER_REDUNDANT_NAME_INDEX = 25;
    public final static int  BOLD_THOUGHT_FEATURE_INDEX = 26;
    public final static int  SHOW_SHADOWS_INDEX = 27;
    public final static int  SHOW_CELLS_INDEX = 28;
    public final static int  DISTANT_FADE_INDEX = 29;
    public final static int  DISTANT_SHRINK_INDEX = 30;
    public final static int  USE_TRANSPARENCY_INDEX = 31;
    public final static int  DRAW_LINKS_INDEX = 32;
    public final static int  COLLAPSE_ON_ACTIVATE_INDEX = 33;
    public final static int  EXPANDED_VIEW_RECENTER_INDEX = 34;
    public final static int  THICKEN_HIGHLIGHTED_LINKS_INDEX = 35;
    public final static int  USE_ROUND_RECTS_INDEX = 36;
    public final static int  ALLOW_HEAVYWEIGHT_COMPONENTS_INDEX = 37;
	
	/**
	 * Length must equal BOOLEAN_KEYS.length (38). setBoolean checks against the keys, while
	 * getBoolean does not check and throws outside the array.
	 */
	private boolean[] booleanPrefs = new boolean[38];		// Preference settings
	/**
	 * Parallel to booleanPrefs and the *_INDEX constants above. Slot 14 has no index constant and
	 * an empty key, which puts BUFFER_ZONES_KEY at 15. A new key needs a matching index and a
	 * larger booleanPrefs.
	 */
	private static final String[] BOOLEAN_KEYS = {
		CAM_IDLE_KEY, 
		DRAW_CAM_KEY, 
		CAM_SPIN_KEY,
		READ_ONLY_KEY, 
		SCALABLE_KEY, 
		MOVEABLE_KEY, 
		SORTED_KEY, 
		SHOW_SIBLINGS_KEY,
		SHOW_HINT_KEY,
		SHOW_SEARCH_KEY,
		DISPLAY_ZONE_NAME_KEY,
		ZONE_ACTIVATED_ZONE_HIGHLIGHT_KEY,
		TILED_WALLPAPER_KEY,
		MAXIMIZE_ZONES_KEY,
		"",
		BUFFER_ZONES_KEY,
		DRAW_THOUGHT_GATES_KEY,
        THOUGHT_GRAPHICS_KEY,
        THOUGHT_ICON_GRAPHICS_KEY,
	    FILL_ARROWS_KEY,
	    FILL_THUMB_KEY,
		SHOW_LINK_HINT_ON_MOUSE_OVER_THOUGHT_KEY,
        SIMPLE_GATES_KEY,
		SHOW_BRAIN_LOGO_KEY,
		USE_EXTERNAL_IMAGE_KEY,
		FILTER_REDUNDANT_NAME_KEY,
        BOLD_THOUGHT_FEATURE_KEY,
        SHOW_SHADOWS_KEY,
        SHOW_CELLS_KEY,
        DISTANT_FADE_KEY,
        DISTANT_SHRINK_KEY,
        USE_TRANSPARENCY_KEY,
        DRAW_LINKS_KEY,
        COLLAPSE_ON_ACTIVATE_KEY,
        EXPANDED_VIEW_RECENTER_KEY,
        THICKEN_HIGHLIGHTED_LINKS_KEY,
        USE_ROUND_RECTS_KEY,
        ALLOW_HEAVYWEIGHT_COMPONENTS_KEY
	};
	
	// The following static fields are read from prefs and given defaults.	
	private static final String HIGHLIGHT_DELAY_KEY =	// Fade in highlight opacity
		"HIGHLIGHT_DELAY";
	private static final String ANIM_FRAMES_KEY =	// Frames to animate thought growth
		"ANIM_FRAMES";
	private static final String MAX_CHILD_COLUMNS_KEY =          // Max number of child columns
		"MAX_CHILD_COLUMNS";
    private static final String FONT_HEIGHT_KEY =         // Default Font size
        "FONT_HEIGHT";
    private static final String PROBE_TIME_KEY =
        "PROBE_TIME";
    private static final String NORMAL_SLEEP_TIME_KEY =       // Normal default value for (sleep time)
        "NORMAL_SLEEP_TIME";
    private static final String ANIMATION_SLEEP_TIME_KEY =       // Short default value for (sleep time)
        "ANIMATION_SLEEP_TIME";
	
	// The following static fields are used as indices for int preferences.
	public final static int HIGHLIGHT_DELAY_INDEX = 0;
	public final static int ANIM_FRAMES_INDEX = 1;
	public final static int MAX_CHILD_COLUMNS_INDEX = 2;
    public final static int FONT_HEIGHT_INDEX = 3;
    public final static int PROBE_TIME_INDEX = 4;
    public final static int NORMAL_SLEEP_TIME_INDEX = 5;
    public final static int ANIMATION_SLEEP_TIME_INDEX = 6;
		
	/**
	 * Defaults by int index. The font height default is MIN_FONT_SIZE*5/2 = 15.
	 */
	private int[] intPrefs = {1, 10, 6, MIN_FONT_SIZE*5/2, 3, 1000, 20};		// Preference settings
	private static final String[] INT_KEYS = {
		HIGHLIGHT_DELAY_KEY,
		ANIM_FRAMES_KEY,
		MAX_CHILD_COLUMNS_KEY,
        FONT_HEIGHT_KEY, 
        PROBE_TIME_KEY, 
        NORMAL_SLEEP_TIME_KEY, 
        ANIMATION_SLEEP_TIME_KEY
	};
	
	// The following static fields are read from prefs and given defaults.	
	private static final String WALLPAPER_KEY =		// File name for background image
		"WALLPAPER";
	private static final String HIGHLIGHT_WALLPAPER_KEY =	// File name for highlight image
		"HIGHLIGHT_WALLPAPER";
	private static final String TOP_THOUGHT_IMAGE_KEY =	// File name for top Thought background image
		"TOP_THOUGHT_IMAGE";
	private static final String FONT_KEY = 		// Name of system font
		"FONT";
	private static final String TOP_THOUGHT_KEY =		// Top Thought of Brain
		"TOP_THOUGHT";
	
	// The following static fields are used as indices for String preferences.
	public static final int WALLPAPER_INDEX = 0;
	public static final int HIGHLIGHT_WALLPAPER_INDEX = 1;
	public static final int TOP_THOUGHT_IMAGE_INDEX = 2;
	public static final int FONT_INDEX = 3;
	public static final int TOP_THOUGHT_INDEX = 4;
    public static final int SEARCH_MODE_INDEX = 5;
	
    /**
     * Defaults by String index: FONT is SansSerif, SEARCH_MODE is "match", and the rest are unset.
     */
    private String[] stringValues = {null, null, null, DEFAULT_FONT_NAME, null, SEARCH_MODE_MATCH }; // Preference string values
	private static final String[] STRING_KEYS = {
		WALLPAPER_KEY, 
		HIGHLIGHT_WALLPAPER_KEY, 
		TOP_THOUGHT_IMAGE_KEY,
		FONT_KEY,
		TOP_THOUGHT_KEY,
		SEARCH_MODE_KEY
	};

	// The following static fields are read from prefs and given defaults.
	private static final String COLOR_BG_CENTER_KEY = "COLOR_BG_CENTER"; 
	private static final String COLOR_BG_OUTSIDE_KEY = "COLOR_BG_OUTSIDE"; 
	private static final String COLOR_TEXT_DEF_KEY = "COLOR_TEXT_DEF"; 
	private static final String COLOR_TEXT_SHADOW_KEY = "COLOR_TEXT_SHADOW"; 
	private static final String COLOR_TEXT_CELL_KEY = "COLOR_TEXT_CELL"; 
	private static final String COLOR_TEXT_DIM_KEY = "COLOR_TEXT_DIM"; 
	private static final String COLOR_TEXT_PRIVATE_KEY = "COLOR_TEXT_PRIVATE"; 
	private static final String COLOR_TEXT_ACTIVATED_KEY = "COLOR_TEXT_ACTIVATED"; 
	private static final String COLOR_ACTIVE_TEXT_KEY = "COLOR_ACTIVE_TEXT"; 
	private static final String COLOR_ACTIVE_BG_KEY = "COLOR_ACTIVE_BG";
	private static final String COLOR_ACTIVE_LINE_KEY = "COLOR_ACTIVE_LINE"; 
	private static final String COLOR_HIGHLIGHT_BG_KEY = "COLOR_HIGHLIGHT_BG"; 
	private static final String COLOR_HIGHLIGHT_LINE_KEY = "COLOR_HIGHLIGHT_LINE"; 
	private static final String COLOR_HIGHLIGHT_TEXT_KEY = "COLOR_HIGHLIGHT_TEXT"; 
	private static final String COLOR_GATE_DEF_KEY = "COLOR_GATE_DEF"; 
	private static final String COLOR_GATE_MORE_KEY = "COLOR_GATE_MORE"; 
	private static final String COLOR_LINK_DEF_KEY = "COLOR_LINK_DEF"; 
	private static final String COLOR_LINK_EXTRA_KEY = "COLOR_LINK_EXTRA"; 
	private static final String COLOR_LINK_HIGH_KEY = "COLOR_LINK_HIGH"; 
	private static final String COLOR_CAM_LINE_KEY = "COLOR_CAM_LINE"; 
	private static final String COLOR_CAM_CIRCLE_KEY = "COLOR_CAM_CIRCLE"; 
	private static final String COLOR_MESSAGE_BG_KEY = "COLOR_MESSAGE_BG"; 
	private static final String COLOR_MESSAGE_TEXT_KEY = "COLOR_MESSAGE_TEXT"; 
	private static final String COLOR_MESSAGE_LINE_KEY = "COLOR_MESSAGE_LINE"; 
	private static final String COLOR_SCROLL_LINE_KEY = "COLOR_SCROLL_LINE"; 
	private static final String COLOR_SCROLL_FILL_KEY = "COLOR_SCROLL_FILL"; 
	private static final String COLOR_SCROLL_HIGH_KEY = "COLOR_SCROLL_HIGH"; 
	private static final String COLOR_SELECTED_LINE_KEY = "COLOR_SELECTED_LINE"; 

	// The following static fields are used as indices for color preferences.
	// GROUP: Background
	public static final int COLOR_BG_CENTER_INDEX = 0;
	public static final int COLOR_BG_OUTSIDE_INDEX = 1;
	// GROUP: Thought
	public static final int COLOR_TEXT_DEF_INDEX = 2;
	public static final int COLOR_TEXT_DIM_INDEX = 3;
	public static final int COLOR_TEXT_ACTIVATED_INDEX = 4;
	public static final int COLOR_ACTIVE_TEXT_INDEX = 5;
	public static final int COLOR_ACTIVE_BG_INDEX = 6;
	public static final int COLOR_ACTIVE_LINE_INDEX = 7;
	public static final int COLOR_HIGHLIGHT_BG_INDEX = 8;
	public static final int COLOR_HIGHLIGHT_LINE_INDEX = 9;
	public static final int COLOR_HIGHLIGHT_TEXT_INDEX = 10;
	// GROUP: Gates
	public static final int COLOR_GATE_DEF_INDEX = 11;
	public static final int COLOR_GATE_MORE_INDEX = 12;
	// GROUP: Links
	public static final int COLOR_LINK_DEF_INDEX = 13;
	public static final int COLOR_LINK_EXTRA_INDEX = 14;
	public static final int COLOR_LINK_HIGH_INDEX = 15;
	// GROUP: The CAM
	public static final int COLOR_CAM_LINE_INDEX = 16;
	public static final int COLOR_CAM_CIRCLE_INDEX = 17;
	// GROUP: Messages
	public static final int COLOR_MESSAGE_BG_INDEX = 18;
	public static final int COLOR_MESSAGE_TEXT_INDEX = 19;
	public static final int COLOR_MESSAGE_LINE_INDEX = 20;
	// GROUP: Scrollbar
	public static final int COLOR_SCROLL_FILL_INDEX = 23;
	public static final int COLOR_SCROLL_LINE_INDEX = 25;
	public static final int COLOR_SCROLL_HIGH_INDEX = 26;
	public static final int COLOR_SELECTED_LINE_INDEX = 33;
	public static final int COLOR_TEXT_SHADOW_INDEX = 34;
	public static final int COLOR_TEXT_CELL_INDEX = 35;
	public static final int COLOR_TEXT_PRIVATE_INDEX = 36;
	
	/**
	 * Indexed by the COLOR_*_INDEX constants and parallel to COLOR_KEYS and COLOR_DESCRIPTIONS.
	 * All three must keep the same length (37) and order. The null slots have no index constant;
	 * putColorPrefs skips them and getColor returns null there.
	 */
	private Color[] colors = {
		Color.black, // COLOR_BG_CENTER_INDEX 
        new Color(30, 98, 190), // COLOR_BG_OUTSIDE_INDEX 
        Color.white, // COLOR_TEXT_DEF_INDEX 
	    new Color(0, 124, 157), // COLOR_TEXT_DIM_INDEX 
        new Color(239,243,157), // COLOR_TEXT_ACTIVATED_INDEX 
	    Color.white, // COLOR_ACTIVE_TEXT_INDEX 
        new Color(0, 0, 0), // COLOR_ACTIVE_BG_INDEX 
        new Color(255,87,53), // COLOR_ACTIVE_LINE_INDEX 
		new Color(0, 0, 0), // COLOR_HIGHLIGHT_BG_INDEX 
        new Color(3, 203, 44), // COLOR_HIGHLIGHT_LINE_INDEX 
	    Color.white, // COLOR_HIGHLIGHT_TEXT_INDEX 
        new Color(0, 173, 233), // COLOR_GATE_DEF_INDEX 
        new Color(3, 203, 44), // COLOR_GATE_MORE_INDEX 
        new Color(0, 130, 168), // COLOR_LINK_DEF_INDEX 
        new Color(0, 92, 125), // COLOR_LINK_EXTRA_INDEX 
        new Color(255,255,128), // COLOR_LINK_HIGH_INDEX 
        new Color(0, 62, 85), // COLOR_CAM_LINE_INDEX 
		new Color(0, 62, 85), // COLOR_CAM_CIRCLE_INDEX 
		new Color(0, 0, 0), // COLOR_MESSAGE_BG_INDEX 
	    Color.white, // COLOR_MESSAGE_TEXT_INDEX 
	    Color.yellow, // COLOR_MESSAGE_LINE_INDEX 
	    null, 
	    null, 
	    new Color(0x82a8), // COLOR_SCROLL_FILL_INDEX 
	    null, 
	    new Color(0x82a8), // COLOR_SCROLL_LINE_INDEX 
	    new Color(0x3cb2c), // COLOR_SCROLL_HIGH_INDEX 
	    null, 
	    null, 
	    null, 
	    null, 
	    null, 
	    null, 
        new Color(0xffffff), // COLOR_SELECTED_LINE_INDEX
        new Color(0), // COLOR_TEXT_SHADOW_INDEX
        new Color(0), // COLOR_TEXT_CELL_INDEX
        new Color(0xff4444), // COLOR_TEXT_PRIVATE_INDEX
	};
	public int getColorCount() {
		return colors.length;
	}

	/**
	 * The "" slots line up with the null colors.
	 */
	private static final String[] COLOR_KEYS = {
		COLOR_BG_CENTER_KEY,
		COLOR_BG_OUTSIDE_KEY,
		COLOR_TEXT_DEF_KEY,
		COLOR_TEXT_DIM_KEY,
		COLOR_TEXT_ACTIVATED_KEY,
		COLOR_ACTIVE_TEXT_KEY,
		COLOR_ACTIVE_BG_KEY,
		COLOR_ACTIVE_LINE_KEY,
		COLOR_HIGHLIGHT_BG_KEY,
		COLOR_HIGHLIGHT_LINE_KEY,
		COLOR_HIGHLIGHT_TEXT_KEY,
		COLOR_GATE_DEF_KEY,
		COLOR_GATE_MORE_KEY,
		COLOR_LINK_DEF_KEY,
		COLOR_LINK_EXTRA_KEY,
		COLOR_LINK_HIGH_KEY,
		COLOR_CAM_LINE_KEY,
		COLOR_CAM_CIRCLE_KEY,
		COLOR_MESSAGE_BG_KEY,
		COLOR_MESSAGE_TEXT_KEY,
		COLOR_MESSAGE_LINE_KEY,
		"",
		"",
		COLOR_SCROLL_FILL_KEY,
		"",
		COLOR_SCROLL_LINE_KEY,
		COLOR_SCROLL_HIGH_KEY,
		"",
		"",
        "",
        "",
        "",
        "",
        COLOR_SELECTED_LINE_KEY,
        COLOR_TEXT_SHADOW_KEY,
        COLOR_TEXT_CELL_KEY,
        COLOR_TEXT_PRIVATE_KEY,
	};
	
	/**
	 * Parallel to COLOR_KEYS by index, 37 entries.
	 */
	public final static String[] COLOR_DESCRIPTIONS = {
		"Background, center", "Background, top and bottom",
		"Thoughts, text", "Thoughts, text (forgotten)",
		"", "", "", "Active thought, outline",
		"Highlighted thoughts, background", "Highlighted thoughts, outline",
		"", "Gates, normal",
		"Gates, highlighted", "Links, normal",
		"", "Links, highlighted",
		"Active thought, rotating indicator", "Active thought, resizing circle",
		"Messages, background", "Messages, text",
		"Messages, outline", "",
		"", "Scrollbar, fill",
		"", "Scrollbar, outline",
		"Scrollbar, highlighted", "",
		"", "",
		"", "",
        "",
		"Thoughts, selection outline",
		"Thoughts, text shadow",
		"Thoughts, background",
		"Thoughts, text (private)"
	};

	/** Names of the colors by index; an empty name marks a slot with no color. */
	public final static String[] colorNames = COLOR_DESCRIPTIONS;
	
	// The following fields get and display frame and anchor data.
	public static final String DISPLAY_FRAME_PREFIX = "DISPLAY_FRAME_";
	
	public static final int FRAME_NAME_INDEX = 0;
	public static final int FRAME_TEXT_INDEX = 1;
	public static final int FRAME_IMAGE_INDEX = 2;
	public static final int FRAME_WEBSITE_INDEX = 3;
	public static final int FRAME_ANCHOR_INDEX = 4;
	public static final int FRAME_FIELD_COUNT = 5;
	private Vector displayFrames = new Vector();
	
	// FIELDS -- The following fields get and display pinned Thought ids.
	public static final String PIN_PREFIX = "PIN_";
	private Vector pins = new Vector();
	
	// FIELDS -- The following fields manage the list of past Thought configurations.
	public static final String PAST_THOUGHT_PREFIX = "PAST_THOUGHT_";
	private Vector pastThoughts = new Vector();
	private Vector historyPaths = new Vector();
	private boolean navigating;

	// FONT SUPPORT
	private Font[] plainFonts;
	private FontMetrics[] plainMetrics;
	private Font[] styleFonts1; // Bold
	private FontMetrics[] metrics1;
	private Font[] styleFonts2; // Italic
	private FontMetrics[] metrics2;
	private Font[] styleFonts3; // Bold and Italic
	private FontMetrics[] metrics3;
	private int minFontSize;
	private int maxFontSize;
	private int lineHeight;

	// HELPER DATA FIELDS 
	private boolean showFonts;
	private boolean idle;

	private Hashtable prefs = new Hashtable();
	private BasePanel thoughtSearch;
	private SelectionPanel groupActionDialog;
	private Vector selectedThoughts ; // CURRENT SELECTION
	private int sidebarWidth = 0;
	private boolean invertColors = false ; // INVERT THE BLACK AND WHITE ( WHITE BACKGROUND )
	private boolean paused = false;
	private boolean hoverState = false ;
	private boolean hoverStateApplied = false ;
	int hoverTicks = 0 ;
	
	
	// BRAINCONTEXT CONSTRUCTOR
	// The BrainContext constructor sets the size, lineheight and resets the settings.
	public BrainContext() {
		super();
		 
		// The following fields are used as string preferences (stored), for searching 
	    // objects by class Name.
		String thoughtRepClass = THOUGHT_REP_PROPERTIES_CLASS;
		String linkRepClass = LINK_REP_PROPERTIES_CLASS;
		// Slots 6 and 7 are THOUGHT_REP_PROP_INDEX and LINK_REP_PROP_INDEX.
		stringPrefs[ THOUGHT_REP_PROP_INDEX ] = thoughtRepClass;
		stringPrefs[ LINK_REP_PROP_INDEX ] = linkRepClass;

		booleanPrefs[ DRAW_CAM_INDEX ] = true;
		booleanPrefs[ CAM_SPIN_INDEX ] = true;
		booleanPrefs[ DRAW_LINKS_INDEX ] = true;
		booleanPrefs[ MOVEABLE_INDEX ] = true;
		booleanPrefs[ SCALABLE_INDEX ] = true;
		booleanPrefs[ SHOW_SIBLINGS_INDEX ] = true;
		booleanPrefs[ DRAW_THOUGHT_GATES_INDEX ] = true;
		booleanPrefs[ THOUGHT_ICON_GRAPHICS_INDEX ] = true;
		booleanPrefs[ THOUGHT_GRAPHICS_INDEX ] = true;
        booleanPrefs[ USE_ROUND_RECTS_INDEX ] = true;
		booleanPrefs[ SHOW_SEARCH_INDEX ] = true;
		booleanPrefs[ SHOW_HINT_INDEX ] = true;
		booleanPrefs[ MAXIMIZE_ZONES_INDEX ] = true;
		// Slot 14 has no index constant.
		booleanPrefs[ 14 ] = true;
		booleanPrefs[ BUFFER_ZONES_INDEX ] = true;
		booleanPrefs[ FILL_ARROWS_INDEX ] = true;
		booleanPrefs[ FILL_THUMB_INDEX ] = true;
		booleanPrefs[ SHOW_BRAIN_LOGO_INDEX ] = true;
		booleanPrefs[ FILTER_REDUNDANT_NAME_INDEX ] = true;
        booleanPrefs[ DISTANT_FADE_INDEX ] = true;
        booleanPrefs[ DISTANT_SHRINK_INDEX ] = true;
        booleanPrefs[ USE_TRANSPARENCY_INDEX ] = true;
        booleanPrefs[ COLLAPSE_ON_ACTIVATE_INDEX ] = true;
        booleanPrefs[ EXPANDED_VIEW_RECENTER_INDEX ] = true;
        booleanPrefs[ THICKEN_HIGHLIGHTED_LINKS_INDEX ] = true;

		size = new Dimension( BrainPanel.minWidth, BrainPanel.minHeight ) ; // Set the default size
		// Line height is 1.5 times the font height, rounded down: 15 gives 22.
		int hSize = getFontHeight() ;
		lineHeight = hSize + hSize / 2;
		
		reset() ;
	}
	
	// Brain methods used to update and query the Brain's size and scaled elements.
	// The getAreaBounds and getAreaCenter methods return for the supplied area.
	// getAreaCenter is offset for a moving rowY	
	boolean updateSize( int width, int height ) {
		// Returns false and leaves rowY alone when the size is unchanged. Otherwise rowY goes to
		// 2/5 of the height, but not above rowFactor*lineHeight - lineHeight/2. rowFactor doubles
		// to 4 when the zone name is shown. With the default font height 15, lineHeight is 22, so
		// for height 300 rowY is 120 and the lower limit is 44 - 11 = 33.
		if ( width == size.width &&  height == size.height )
			return false ;
		
		size.width = width ;
		size.height = height ;
		int hSize = getFontHeight() ;
		lineHeight = hSize + hSize / 2;
		
		rowY = size.height * 2/5 ;
		int rowFactor = 2;
		if ( getBoolean( DISPLAY_ZONE_NAME_INDEX) )
			rowFactor *= 2 ;
		
		if ( rowY < rowFactor * lineHeight - lineHeight/2 )
			rowY = rowFactor * lineHeight - lineHeight/2;
				
		return true ;
	}

	/**
	 * The full, list, top and bottom areas return shared Rectangle objects that are reset on each
	 * call, so a result held across calls changes under the caller. The panel areas return a new
	 * empty Rectangle when no thought search is set. AREA_EXTRA and unknown types return null.
	 */
	public Rectangle getAreaBounds( int areaType ) {
	
		switch( areaType ) {
			case AREA_FULL:
				fullBounds.setBounds( 0, 0, size.width, size.height ) ;
				return fullBounds ;
			// The list area starts right of the group dialog's right edge when the dialog is
			// visible. Its height leaves out the top and bottom insets and the footer height.
			case AREA_LIST:
				int listWidth = 0;
				if (isGroupDialogVisible()) {
					Rectangle rect = groupActionDialog.getBounds();
					listWidth = rect.x + rect.width;
				}
				listBounds.setBounds(listWidth, topInset, size.width - listWidth, size.height - (topInset + bottomInset + footerHeight));
				return listBounds ;
			case AREA_TOP:
				// The top strip leaves out the sidebar width on the right.
				topBounds.setBounds(0, 0, size.width - sidebarWidth, topInset);
				return topBounds ;
			case AREA_BOTTOM:
				bottomBounds.setBounds(0, size.height - bottomInset, size.width, bottomInset);
				return bottomBounds ;
			case AREA_FIRST_PANEL:
				if ( thoughtSearch == null )
					return new Rectangle( 0, 0, 0, 0 ) ;	
				else
					return thoughtSearch.getFirstBounds();
			case AREA_SECOND_PANEL:
				if ( thoughtSearch == null )
					return new Rectangle( 0, 0, 0, 0 ) ;	
				else
					return thoughtSearch.getSecondBounds();
			default:
				return null ;
		}
	}
	
	public Point getAreaCenter( int areaType ) {
		// The center is taken from the area's own size. It is shifted right by the group dialog's
		// right edge when the dialog is visible. For AREA_LIST, y is the stored rowY rather than
		// half the height.
		Rectangle r = getAreaBounds( areaType ) ;
		Point p = null;
		if (isGroupDialogVisible()) {
			int listWidth = 0;
			if (isGroupDialogVisible()) {
				Rectangle rect = groupActionDialog.getBounds();
				listWidth = rect.x + rect.width;
			}
			p = new Point( r.width/2+listWidth, r.height/2 ) ;
		} else {
		
			p = new Point( r.width/2, r.height/2 ) ;
		}
		
		switch( areaType ) {
			case AREA_LIST:
				// Falls through to default, which does nothing.
				p.y = rowY ;
			default:
		}
		
		return p ;
	}

	public void setAreaPoint( int areaType, Point p ) {
	
		switch( areaType ) {
			case AREA_LIST:
				Rectangle rect = getAreaBounds( AREA_LIST ) ;
				
				int rowFactor = 2;
				if ( getBoolean( DISPLAY_ZONE_NAME_INDEX) )
					rowFactor *= 2 ;

				// Clamps the caller's point in place before storing it as rowY. y stays in
				// [rowFactor*lineHeight, listHeight - rowFactor*lineHeight - lineHeight/2]: with
				// lineHeight 22, rowFactor 2 and a list 300 high, that is [44, 245]. Other area
				// types change nothing.
				if ( p.y < rowFactor * lineHeight )
					p.y = rowFactor * lineHeight ;
				if ( p.y > rect.height - rowFactor * lineHeight - lineHeight/2)
					p.y = rect.height - rowFactor * lineHeight - lineHeight/2 ;

				rowY = p.y ;

			default:
		}
	}
	
	// Brain includes query access to the home Thought and the past Thought id history.
	public Thought getHomeThought() {
		return homeThought;
	}

	// Sets the home Thought.
	public void setHomeThought(Thought homeThought) {
		this.homeThought = homeThought;
	}
	
	public Vector getHistoryPaths() {
		return historyPaths;
	}
	
	public void addHistoryPath( String param ) {
		historyPaths.addElement( param ) ;
	}
	
	// FRAME HANDLING
	public void addDisplayFrame(
			String nameID,
			String text,
			String imageLocation,
			String webSite,
			String anchorTypeName) {
		
		String[] displayFrameData = new String[FRAME_FIELD_COUNT];
		
		// Null fields are stored as "", so saving never meets a null field.
		if (nameID == null)
			nameID = "";
		displayFrameData[FRAME_NAME_INDEX] = nameID;
		
		if (text == null)
			text = "";
		displayFrameData[FRAME_TEXT_INDEX] = text;
		
		if (imageLocation == null)
			imageLocation = "";
		displayFrameData[FRAME_IMAGE_INDEX] = imageLocation;
		
		if (webSite == null)
			webSite = "";
		displayFrameData[FRAME_WEBSITE_INDEX] = webSite;
		
		if (anchorTypeName == null)
			anchorTypeName = "";
		displayFrameData[FRAME_ANCHOR_INDEX] = anchorTypeName;
		
		displayFrames.addElement(displayFrameData);
	}
	
	public String[] findDisplayFrame(String name) {
		String[] displayFrameData;
		
		// Names match ignoring case and the first match wins. A null name matches nothing.
		Enumeration elements = displayFrames.elements();
		while (elements.hasMoreElements()) {
			displayFrameData = (String[]) elements.nextElement();
			if (displayFrameData[FRAME_NAME_INDEX].equalsIgnoreCase(name)) {
				return displayFrameData;
			}
		}
		
		return null;
	}
	
	public Vector getDisplayFrames() {
		// Returns null, not an empty Vector, when there are no frames.
		if (displayFrames.size() > 0)
			return displayFrames;
		else
			return null;
	}
	
	// ZONE HANDLING
	// Set ZoneName if defined.
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getZoneName() {
		return zoneName;
	}

	public int getLineHeight() {
		return lineHeight ;
	}
	
	public boolean hasThoughtSearch() {
		if (thoughtSearch != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setThoughtSearch(BasePanel c) {
		thoughtSearch = c;
	}

	public boolean isGroupDialogVisible() {
		if (groupActionDialog == null)
			return false;
		else
			return groupActionDialog.isVisible();
	}
	
	public void reset() {
		activeIndex = 0 ;
		currentRep = null ;
		if ( secondaryRep != null ) {
			int index = 0 ;
		}
		secondaryRep = null ;
		currentLinkRep = null ;
		repChanged = false ;
		selectionChanged = false ;
		hoverCol = 0 ;
		hoverDepth = 0 ;
		hoverText = null ;
		hoverX = 0 ;
		hoverY = 0 ;
		pendingText = null ;
	}

	public void setHoverText( String text, int x, int y ) {
		hoverText = text ;
		hoverX = x ;
		hoverY = y ;
	}
	
	public boolean setCurrentRep( ThoughtRep rep, Object src ) {
		// Records src as the action source even when this returns false. Returns true only for a
		// non-null rep that is not equal to the current one.
		source = src ;
		if ( rep == null )
			return false ;

		if ( currentRep != null && rep.equals( currentRep ) )
			return false ;

		currentRep = rep ;
		return true ;
	}
	
	boolean setCurrentLinkRep( LinkRep hitLink, Object src ) {
		// Same rule as setCurrentRep, with connectsSamePair deciding whether hitLink matches the
		// current link.
		source = src ;
		if ( hitLink == null )
			return false ;

		if ( currentLinkRep != null && hitLink.connectsSamePair( currentLinkRep ) )
			return false ;

		currentLinkRep = hitLink ;
		return true ;
	}
	
	public ThoughtRep getCurrentRep() {
		return currentRep ;
	}
	
	public ThoughtRep getSecondaryRep() {
		return secondaryRep ;
	}
	
	public void setSecondaryRep( ThoughtRep dRep ) {
		secondaryRep = dRep ;
	}
	
	public void setIdle(boolean idle) {
		this.idle = idle;
	}
	
	public boolean isIdle() {
		return idle;
	}

	public void setSelectedThoughts(Vector selectedThoughts) {
		// Stores the caller's Vector itself. getSelectedThoughts returns a shallow copy, but
		// changes made through the caller's reference still show here.
		this.selectedThoughts = selectedThoughts;
	}
	
	public Vector getSelectedThoughts() {
		if (selectedThoughts != null)
			return (Vector) selectedThoughts.clone();
		else
			return null;
	}
	
	public void setSidebarWidth(int w) {
		sidebarWidth = w;
	}
	
	public int getSidebarWidth() {
		return sidebarWidth;
	}
	
	public boolean isSelected(Thought t) {
		boolean contains = false;
		
		if (selectedThoughts != null)
			if (selectedThoughts.indexOf(t) >= 0)
				contains = true;
		
		return contains;
	}
	
	public boolean isOnlySelected(Thought t) {
		// True only when the selection holds exactly one element and it is t.
		boolean onlyContains = false;
		
		if (selectedThoughts != null)
			if (isSelected(t))
				if (selectedThoughts.size() == 1)
					onlyContains = true;
		
		return onlyContains;
		
	}
	
	public boolean isRelatedToSelection(Thought t) {
		// True when t has a nonzero relation type to any selected thought. A null t or no
		// selection gives false.
		boolean related = false;
		
		if (selectedThoughts != null)
			if (t != null) {
				Enumeration elements = selectedThoughts.elements();
				while((elements.hasMoreElements()) && (!related)) {
					Thought selectionThought = (Thought) elements.nextElement();
					byte relation = t.getRelationType(selectionThought.getId());  
					if (relation != 0)
						related = true;
				}
			}
		
		return related;
	}
	
	public boolean isBackgroundUniform() {
	    
	     int outside, center;
	     
	     if (getString(WALLPAPER_INDEX) != null && getString(WALLPAPER_INDEX).length() > 0)
		     return false;
	     
	     // Counts as uniform when both background colors have the same getRGB, alpha included.
	     outside = getColor(COLOR_BG_OUTSIDE_INDEX).getRGB();
	     center = getColor(COLOR_BG_CENTER_INDEX).getRGB();
	     if (outside == center)
		     return true;
	     else
		     return false;
	}
	
	public boolean isSelectionEmpty() {
		boolean empty = true;
		if ((this.selectedThoughts != null) && (this.selectedThoughts.size() > 0))
			empty = false;
		return empty;
	}
	
	public void applyStringPrefs() throws IllegalArgumentException {
		if (prefs == null)
			return;
		
		int index;
		// SETTING_KEYS runs parallel to stringPrefs and the private *_INDEX constants 0..9. Only
		// keys present in prefs overwrite a slot.
		for (int i=0; i<SETTING_KEYS.length; i++) {
			index = i;
			String param = (String) prefs.get(SETTING_KEYS[i]);
			if (param != null) {
				 stringPrefs[index] = param;
			}
		}
		// After merging, FORMAT must be SERVLET or MEMORY in any case. Anything else, including no
		// value, throws, but the values already copied stay in stringPrefs.
		if (getFormat() == 0)
			throw new IllegalArgumentException("Invalid FORMAT parameter, \n  Set a valid FORMAT parameter.");
	}
	
	public String[] getSettingKeys() {
		return SETTING_KEYS;
	}
	
    // Load the preferences and set their current values. Loads boolean
    // preferences (true or false), then int values, String values, color
    // values, display frames, pins and past thoughts. Values that are not found
    // keep their current values.
	public void loadPreferences() {
		if (prefs == null)
			return;
		
		// Order matters here: booleans load before ints because the MAX_CHILD_COLUMNS limits
		// depend on READ_ONLY.
		loadBooleanPrefs(prefs);
		loadIntPrefs(prefs);
		loadStringPrefs(prefs);
		loadColorPrefs(prefs);
		loadDisplayFrames(prefs);
		loadPins(prefs);
		loadPastThoughts(prefs);
	}

	private void loadBooleanPrefs(Hashtable prefs) {
		for (int i=0; i<BOOLEAN_KEYS.length; i++) {
			String param = (String) prefs.get(BOOLEAN_KEYS[i]);
			if (param != null) {
				// Any value other than "true", ignoring case, stores false. A missing key keeps
				// the current value.
				if (param.equalsIgnoreCase("true"))
					setBoolean(i, true);
				else
					setBoolean(i, false);
			}
		}
	}

	/**
	 * Returns the current value of the specified boolean preference value.
	 */
	public boolean getBoolean(int prop) {
		return booleanPrefs[prop];
	}

	/**
	 * Sets the value of the specified boolean preference.
	 */
	public void setBoolean(int prop, boolean v) {
		// Out-of-range indices are ignored here, while getBoolean throws on them. The int, String
		// and color setters follow the same rule.
		if (prop >= 0 && prop < BOOLEAN_KEYS.length) {
			booleanPrefs[prop] = v;
		}
	}

	/** The mouse wheel resizes thoughts (user preference; the preferences dialog's smooth flag). */
	public boolean isMouseWheelResizing() {
		return smooth;
	}

	public void setMouseWheelResizing(boolean v) {
		smooth = v;
	}

	public void setActiveIndicatorHidden(boolean v) {
		setEnabled(v);
	}

	/**
	 * Returns the list of property values loaded as boolean preferences.
	 */
	public String[] getBooleanKeys() {
		return BOOLEAN_KEYS;
	}

	private void loadIntPrefs(Hashtable prefs) {
		for (int i=0; i < INT_KEYS.length; i++) {
			String param = (String) prefs.get(INT_KEYS[i]);
			if (param != null) {
				int val = parseIntPref(param);
				// For MAX_CHILD_COLUMNS the limit is at least 1 when read-only. Otherwise it is
				// rounded up to an even count of at least 2, e.g. 3 gives 4, and 0 and -1 give 2.
				switch (i) {
					case MAX_CHILD_COLUMNS_INDEX :
						if (getBoolean(READ_ONLY_INDEX)) {
							if (val < 1)
								val = 1;
						} else {
							if (val % 2 != 0)
								val++;
							if (val < 2)
								val = 2;
						}
						break;
					// Font height from prefs is clamped to [MIN_FONT_SIZE, MAX_FONT_HEIGHT] = [6,
					// 15], a narrower range than the 6..35 that setFontHeight accepts.
					case FONT_HEIGHT_INDEX:
						if (val < MIN_FONT_SIZE)
							val = MIN_FONT_SIZE ;
						if (val > MAX_FONT_HEIGHT)
							val = MAX_FONT_HEIGHT ;
						break;
				}
				setInt(i, val);
			}
		}
	}

	private int parseIntPref(String paramValue) {
		int intValue;
		// Integer.parseInt throws NumberFormatException on a non-numeric value. It propagates out
		// of loadPreferences and leaves the remaining int keys and all later preference groups
		// unloaded.
		intValue = (paramValue == null ? 0 : Integer.parseInt(paramValue));
		return intValue;
	}

	/**
	 * Returns the value of the specified int property.
	 */
	public int getInt(int prop) {
		return intPrefs[prop];
	}

	/**
	 * Sets the value of the specified int property.
	 */
	public void setInt(int prop, int v) {
		if (prop >= 0 && prop < INT_KEYS.length) {
			intPrefs[prop] = v;
		}
	}

	/**
	 * Returns the list of property values loaded as int preferences.
	 */
	public String[] getIntKeys() {
		return INT_KEYS;
	}

	private void loadStringPrefs(Hashtable prefs) {
		for (int i=0; i<STRING_KEYS.length; i++) {
			String param = (String) prefs.get(STRING_KEYS[i]);
			if (param != null) {
				setString(i, param);
			}
		}
	}

	/**
	 * Returns the value of the specified String property.
	 */
	public String getString(int prop) {
		return stringValues[prop];
	}

	/**
	 * Sets the value of the specified String property.
	 */
	public void setString(int prop, String v) {
		if (prop >= 0 && prop < STRING_KEYS.length) {
			stringValues[prop] = v;
		}
	}
	
	/**
	 * Returns the list of property values loaded as String preferences.
	 */
	public String[] getStringKeys() {
		return STRING_KEYS;
	}

	private void loadColorPrefs(Hashtable prefs) {
		for (int i=0; i<COLOR_KEYS.length; i++) {
			String param = (String) prefs.get(COLOR_KEYS[i]);
			if (param != null) {
				parseColorPref( COLOR_KEYS[i], param) ;
			}
		}
	}
	
	/**
	 * Unknown names are ignored. The value is parsed as hex RGB, e.g. "0082A8", and alpha is never
	 * set from it. A bad value is printed and the color stays as it was.
	 */
	public void parseColorPref( String plexComponent, String sColor ) { 
		Color color = null;
		int iColor = 0;
		try {
			if (sColor != null) {
				int colorIndex = findColorIndex(plexComponent);
				if (colorIndex >= 0) {
					iColor = Integer.valueOf(sColor, 16);
					color = new Color(iColor);
					setColor(colorIndex, color);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the named String preference.
	 * @param v The String to save under the named property.
	 * @param preference The string preference key to set.
	 */
	public void setStringByName(String preference, String v) {
		// Names match ignoring case, and an unknown name changes nothing.
		for (int i=0; i<STRING_KEYS.length; i++) {
			if (STRING_KEYS[i].equalsIgnoreCase(preference)) {
				setString(i, v);
			}
		}
	}
	
	/**
	 * Sets the named integer preference.
	 * @param v The int to save under the named property.
	 * @param preference The int preference key to set.
	 */
	public void setIntByName(String preference, int v) {
		for (int i=0; i<INT_KEYS.length; i++) {
			if (INT_KEYS[i].equalsIgnoreCase(preference)) {
				setInt(i, v);
			}
		}
	}
	
	/**
	 * Sets the named boolean preference.
	 * @param v The boolean to save under the named property.
	 * @param preference The boolean preference key to set.
	 */
	public void setBooleanByName(String preference, boolean v) {
		for (int i=0; i<BOOLEAN_KEYS.length; i++) {
			if (BOOLEAN_KEYS[i].equalsIgnoreCase(preference)) {
				setBoolean(i, v);
			}
		}
	}
	
	// COLOR SETTINGS
	/** Returns the list of property values loaded as color preferences. */
	public String[] getColorKeys() {
		return COLOR_KEYS;
	}

	// DISPLAY FRAME SETTINGS
	private void loadDisplayFrames(Hashtable prefs) {

		String displayFrameData;

		// Keys are read as DISPLAY_FRAME_0, DISPLAY_FRAME_1 and so on, and reading stops at the
		// first missing number. Entries after a gap are never loaded.
		int i = 0;
		displayFrameData = (String) prefs.get(
			new StringBuffer(DISPLAY_FRAME_PREFIX).append(
				new Integer(i).toString()).toString());
				
		while (displayFrameData != null) {
			parseDisplayFrame(displayFrameData);
			i++;
			displayFrameData = (String) prefs.get(
				new StringBuffer(DISPLAY_FRAME_PREFIX).append(
					new Integer(i).toString()).toString());
		}

	}

	private void parseDisplayFrame(String paramValue) {

		String[] st = paramValue.split("\\+", -1);
		
		// Accepts only entries whose '+'-separated token count is a multiple of FRAME_FIELD_COUNT.
		// Only the first five tokens are used, in the name, text, image, website, anchor order
		// that putDisplayFrames writes.
		if (st.length % FRAME_FIELD_COUNT == 0) {
			String nameID = st[0];
			String text = st[1];
			String imageLocation = st[2];
			String webSite = st[3];
			String anchorTypeName = st[4];
			addDisplayFrame(nameID, text, imageLocation, webSite, anchorTypeName);
		}

	}

	// PINNED SETTINGS
	private void loadPins(Hashtable prefs) {
		String pinStrID;
		int i = 0;

		// Same numbering rule: PIN_0, PIN_1, ... up to the first missing key.
		pinStrID = (String) prefs.get(
			new StringBuffer(PIN_PREFIX).append(new Integer(i).toString()).toString());

		while (pinStrID != null) {
			addPin(pinStrID);
			i++;
			pinStrID = (String) prefs.get(
				new StringBuffer(PIN_PREFIX).append(new Integer(i).toString()).toString());
		}
	}

	/**
	 * Clears the past thought list as well as the pins.
	 */
	public void clearPins() {
		pins.removeAllElements();
		pastThoughts.removeAllElements();
	}

	public Vector getPins() {
		return pins;
	}

	private void loadPastThoughts(Hashtable prefs) {
		String thoughtID;
		int i = 0;

		// Same numbering rule for PAST_THOUGHT_n. Each id is inserted at the front by
		// addPastThought, so the last key read ends up first in the list.
		thoughtID = (String) prefs.get(
			new StringBuffer(PAST_THOUGHT_PREFIX).append(new Integer(i).toString()).toString());

		while (thoughtID != null) {
			addPastThought(thoughtID);
			i++;
			thoughtID = (String) prefs.get(
				new StringBuffer(PAST_THOUGHT_PREFIX).append(new Integer(i).toString()).toString());
		}
	}

	public Vector getPastThoughts() {
		return pastThoughts;
	}

	/**
	 * Appends the id unless an equal string is already present; null is ignored.
	 */
	public void addPin(String pinStrID) {
		Enumeration elements;
		String id;
		boolean contains = false;

		if (pinStrID == null)
			return;
		
		// An id starting with "Phoenix," is stored with that prefix replaced by "2,", e.g.
		// "Phoenix,abc" becomes "2,abc". The duplicate check runs on the rewritten id.
		if (pinStrID.startsWith("Phoenix,"))
			pinStrID = new StringBuffer("2,").append(pinStrID.substring(8)).toString();

		// See if its already in the List
		// pins only contain unique items.
		elements = pins.elements();
		while (elements.hasMoreElements()) {
			id = (String) elements.nextElement();
			if (pinStrID.equals(id))
				contains = true;
		}

        if (!contains)
            pins.addElement(pinStrID);
	}
	
	/**
	 * Same uniqueness rule as addPin, without the prefix rewrite. An index at or past the end
	 * appends, and a negative index inserts at the front.
	 */
	public void insertPin(int index, String pinStrID) {
		Enumeration elements;
		String id;
		boolean contains = false;

		if (pinStrID == null)
			return;
		
		// See if its already in the List
		// pins only contain unique items.
		elements = pins.elements();
		while (elements.hasMoreElements()) {
			id = (String) elements.nextElement();
			if (pinStrID.equals(id)) {
				contains = true;
				break;
			}
		}
        
		if (!contains) {
			if (index >= pins.size()) {
				pins.add(pinStrID);
			} else {
				if (index < 0) index = 0;
				pins.add(index, pinStrID);
			}
		}
	}
	
	/**
	 * Rewrites past thought ids whose folder path equals oldPath or continues it after
	 * File.pathSeparatorChar. With ':' as separator, oldPath "a" matches "a" and "a:b" but not
	 * "ab", and "a:b" becomes newPath + ":b". An exception for one entry leaves that entry as it
	 * was, and the loop goes on.
	 */
	public void renamePathPrefix(String oldPath, String newPath) {
		
		ThoughtId newThoughtId = null;
		for (int i=0; i<pastThoughts.size(); i++ ) {
			
			try {
				ThoughtId id = (ThoughtId) pastThoughts.elementAt( i );
				String path = PathIdConverter.toPath(id);
				if (path.startsWith(oldPath)) {
					if (path.length() == oldPath.length() || path.charAt(oldPath.length()) == File.pathSeparatorChar) {
						String newCurPath = new StringBuffer(String.valueOf(newPath)).append(path.substring(oldPath.length())).toString();
						newThoughtId = PathIdConverter.toId(newCurPath);
						pastThoughts.setElementAt(newThoughtId, i);
					}
				}
			} catch (Exception ex) {
				
			}
		}
	}
	
	
    /**
     * Keeps the list most-recent-first with no duplicates. An equal entry is removed before the id
     * is inserted at index 0. Null ids are ignored.
     */
    public void addPastThought( String thoughtID ) {
    	if ( pastThoughts == null )
    		pastThoughts = new Vector() ;
    		
        if ( thoughtID == null )
            return ;

        int index = pastThoughts.indexOf( thoughtID ) ;
        if ( index != -1 && index >= 0)
        	pastThoughts.removeElementAt( index ) ;
        
        pastThoughts.insertElementAt( thoughtID, 0 );
    }
    
    public void removePin( String pinStrID) {
		Enumeration elements;
		String id;
		int index;
		
		if (pinStrID == null)
			return;

		// Remove matching entries from the list.
		elements = pins.elements();
		index = 0;
		while (elements.hasMoreElements()) {
			id = (String) elements.nextElement();
			if (id != null) {
				if (id.equals(pinStrID))
					pins.removeElementAt(index);
			}
			index++;
		}
	}

	/**
	 * Replaces every entry equal to oldID, not only the first.
	 */
	public void replacePin(String oldID, String newID) {
		for (int i = 0; i < pins.size(); i++) {
			String id;
			id = (String) pins.elementAt(i);
			if (id.equals(oldID))
				pins.setElementAt(newID, i);
		}
	}
	
	/**
	 * Replaces all pins with the toString() of each ThoughtId, with no uniqueness check or prefix
	 * rewrite. Every element must be a ThoughtId or the cast throws.
	 */
	public void setPinIDs(Vector pinIDs) {
		pins.clear();
		for (int i = 0; i < pinIDs.size(); i++) {
			ThoughtId id = (ThoughtId) pinIDs.elementAt(i);
			pins.add(id.toString());
		}
	}
	
	/**
	 * Returns a Hashtable of the set preferences.
	 */
	public Hashtable toHashtable() {
		Hashtable prefs = new Hashtable();
		putSettingPrefs(prefs);
		putBooleanPrefs(prefs);
		putIntPrefs(prefs);
		putStringPrefs(prefs);
		putColorPrefs(prefs);
		putDisplayFrames(prefs);
		putPins(prefs);
		return prefs;
	}
	
	private void putSettingPrefs(Hashtable prefs) {
		String paramName;
		String stringValue;

		// Null entries are left out rather than written.
		for (int i = 0; i < SETTING_KEYS.length; i++) {
			paramName = SETTING_KEYS[i];
			stringValue = stringPrefs[i];
			if (stringValue != null)
				prefs.put(paramName, stringValue);
		}
	}

	private void putBooleanPrefs(Hashtable prefs) {
		String paramName;
		boolean booleanValue;
		String paramValue;
		// Every slot is written as "true" or "false".
		for (int i=0; i<BOOLEAN_KEYS.length; i++) {
			paramName = BOOLEAN_KEYS[i];
			booleanValue = booleanPrefs[i];
			paramValue = "false";
			if (booleanValue)
				paramValue = "true";
			prefs.put(paramName, paramValue);
		}
	}
	
	private void putIntPrefs(Hashtable prefs) {
		String paramName;
		Integer integerValue;
		String paramValue;

		for (int i = 0; i < INT_KEYS.length; i++) {
			paramName = INT_KEYS[i];
			integerValue = new Integer(intPrefs[i]);
			paramValue = integerValue.toString();
			prefs.put(paramName, paramValue);
		}
	}
	
	private void putStringPrefs(Hashtable prefs) {
		String paramName;
		String stringValue;
		for (int i=0; i<STRING_KEYS.length; i++) {
			paramName = STRING_KEYS[i];
			stringValue = stringValues[i];
			if (stringValue != null)
				prefs.put(paramName, stringValue);
		}
	}
	
	private void putColorPrefs(Hashtable prefs) {
		String paramName;
		Color colorValue;
		String paramValue;

		for (int i = 0; i < COLOR_KEYS.length; i++) {
			paramName = COLOR_KEYS[i];
			colorValue = colors[i];
			if (colorValue != null) {
				paramValue = colorToHex(colorValue);
				if (paramValue != null) {
					prefs.put(paramName, paramValue);
				}
			}
		}
	}
	
	/**
	 * Writes RRGGBB in upper-case hex, two digits per channel, dropping alpha. new Color(0x82a8)
	 * gives "0082A8".
	 */
	private String colorToHex(Color color) {
		String hex = null;
		int red, green, blue;

		if (color == null)
			return null;

		red = color.getRed();
		green = color.getGreen();
		blue = color.getBlue();

		hex = 
			new StringBuffer(
				String.valueOf(byteToHex(red))).append(byteToHex(green)).append(
				byteToHex(blue)).
				toString();

		return hex;
	}
	
	/**
	 * Returns a byte in hexadecimal form.
	 */

	private String byteToHex(int x) {
		String hex = null;
		Integer intObj;

		intObj = new Integer(x);
		hex = Integer.toHexString(intObj);
		// Pads a single digit so each channel takes two characters: 10 becomes "0A".
		if (hex.length() == 1)
			hex = new StringBuffer("0").append(hex).toString();
		hex = hex.toUpperCase();
		return hex;
	}
	
	/**
	 * Looks over the set of display frames and enters their information into
	 * the prefs Hashtable using the current format.
	 */
	private void putDisplayFrames(Hashtable prefs) {
		
		Enumeration elements;
		String[] displayFrameData;
		String frame;
		int frameIndex = 0;
		elements = displayFrames.elements();
		while (elements.hasMoreElements()) {
			displayFrameData = (String[]) elements.nextElement();
			frame = null;
			// Joins the five fields with '+' in index order, e.g. "n+t+i+w+a". addDisplayFrame
			// stores nulls as "", so every field is a String.
			frame = new StringBuffer(String.valueOf(displayFrameData[FRAME_NAME_INDEX])).append("+").toString();
			for (int i = 1; i < FRAME_FIELD_COUNT; i++) {
				frame = frame.concat(displayFrameData[i]);
				if (i != FRAME_FIELD_COUNT - 1)
					frame = frame.concat("+");
			}
			if (frame != null && frame.length() != 0)
				prefs.put(
					new StringBuffer(DISPLAY_FRAME_PREFIX).append(
						new Integer(frameIndex).toString()).toString(
					),
					frame);
					
			frameIndex++;
		}
	}
	
	/**
	 * Looks over the set of Thought pins and enters their information into
	 * the prefs Hashtable using the current format.
	 */
	private void putPins(Hashtable prefs) {
		Enumeration elements;
		String pinStrID;
		int i;

		elements = pins.elements();
		i = 0;
		while (elements.hasMoreElements()) {
			pinStrID = (String) elements.nextElement();
			if (pinStrID != null && pinStrID.length() != 0)
				prefs.put(
					new StringBuffer(PIN_PREFIX).append(
						new Integer(i).toString()).toString(),
					pinStrID);
			i++;
		}
	}
	
	// BRAINCONTEXT METHODS
	// The following methods are used to set and access the section offsets.
	public void setTopInset(int inset) {
		topInset = inset;
	}

	public int getTopInset() {
		return topInset;
	}

	public void setBottomInset(int inset) {
		bottomInset = inset;
	}
	
	public int getBottomInset() {
		return bottomInset;
	}
	
	//BRAINPANEL METHODS
	// The following methods are used to manage the colors used by BrainPanel and other graphics
	// related objects.
	public void setColor(int prop, Color c) {
		if (prop >= 0 && prop < colors.length)
			colors[prop] = c;
	}

	public Color getColor(int prop) {
		return colors[prop];
	}

	/**
	 * Takes the point halfway between outside and center per channel, with the half difference
	 * truncated toward zero. A black center and (30,98,190) outside give (15,49,95).
	 */
	public Color getMidColor() {
		Color centerColor = getColor(COLOR_BG_CENTER_INDEX);
		Color outsideColor = getColor(COLOR_BG_OUTSIDE_INDEX);
		int redDiff = (centerColor.getRed() - outsideColor.getRed()) / 2;
		int greenDiff = (centerColor.getGreen() - outsideColor.getGreen()) / 2;
		int blueDiff = (centerColor.getBlue() - outsideColor.getBlue()) / 2;
		int red = outsideColor.getRed() + redDiff;
		int green = outsideColor.getGreen() + greenDiff;
		int blue = outsideColor.getBlue() + blueDiff;
		return new Color(red, green, blue);
	}

	private Color getColorByName(String pName) {
		for (int i = 0; i < COLOR_KEYS.length; i++) {
			if (pName.equalsIgnoreCase(COLOR_KEYS[i])) {
				return colors[i];
			}
		}
		return null;
	}

	private static int findColorIndex(String pName) {
        for (int i = 0; i < COLOR_KEYS.length; i++) {
            if (pName.equalsIgnoreCase(COLOR_KEYS[i])) {
                return i;
            }
        }
        return -1;
    }

	private String getColorKey(int index) {
		if (index >= 0 && index < COLOR_KEYS.length)
			return COLOR_KEYS[index];
		else
			return null;
	}
	

	public int getFontHeight() {
		return getInt( FONT_HEIGHT_INDEX ) ;
	}
	
	public int getMaxFontHeight() {
		return MAX_FONT_HEIGHT ;
	}

	public void setFontHeight( Graphics g, int h ) {
		// Accepts 6..35 and ignores anything else. Builds plain and styled fonts for sizes 1 to
		// 4h, e.g. 60 sizes per style for h 15.
		if ( h >= MIN_FONT_SIZE && h <= MAX_FONT_SIZE ) {
			setInt( FONT_HEIGHT_INDEX, h ) ;
			buildFonts( g, getString( FONT_INDEX ), 1, h*4 ) ;
		}
	}

	public void setShowFonts(boolean yesNo) {
		showFonts = yesNo;
	}
	
	public boolean isShowFonts() {
		return showFonts;
	}
	
	public void rebuildFonts() {
		// The 1x1 image is there only to supply a Graphics for font metrics. Without one, the
		// plain fonts are dropped, which lets rebuildFontsFromImage build them later.
		BufferedImage buffer = new BufferedImage(1, 1, BufferedImage.TYPE_INT_BGR);
		Graphics2D g2 = (Graphics2D) buffer.getGraphics();
		
		if (g2 != null) {
			buildFonts(g2, getString(FONT_INDEX), 1, getInt(FONT_HEIGHT_INDEX) * 4);
			g2.dispose();
		} else {
			plainFonts = null;
		}
		
		buffer.flush();
	}
	
    public void rebuildFontsFromImage( Image img ) {
        // Builds only while no plain fonts exist, either never built or dropped by rebuildFonts.
        if ( plainFonts == null && img != null ) {
            Graphics g = img.getGraphics() ;
            buildFonts( g, getString( FONT_INDEX ), 1, getInt( FONT_HEIGHT_INDEX) * 4 ) ;
            g.dispose() ;
        }
    }
    	
	
	private synchronized void buildFonts( Graphics g, String name, int minSize, int maxSize ) {
	    // A null Graphics leaves the old fonts in place. Each style array holds maxSize - minSize
	    // + 1 fonts, with index i at point size minSize + i. The method shares its lock with
	    // pickFont and pickFontMetrics.
	    if ( g == null )
	        return ;
	    
		this.minFontSize = minSize ;
		this.maxFontSize = maxSize ;
		int plainCount = maxFontSize - minFontSize + 1 ;
		
		plainFonts = new Font[plainCount] ;
		plainMetrics = new FontMetrics[plainCount] ;
		buildFontSet( g, name, minSize, maxSize, Font.PLAIN, plainFonts, plainMetrics ) ;

		styleFonts1 = new Font[plainCount] ;
		metrics1 = new FontMetrics[plainCount] ;
		buildFontSet( g, name, minSize, maxSize, Font.BOLD, styleFonts1, metrics1 ) ;

		styleFonts2 = new Font[plainCount] ;
		metrics2 = new FontMetrics[plainCount] ;
		buildFontSet( g, name, minSize, maxSize, Font.ITALIC, styleFonts2, metrics2 ) ;

		styleFonts3 = new Font[plainCount] ;
		metrics3 = new FontMetrics[plainCount] ;
		buildFontSet( g, name, minSize, maxSize, Font.BOLD + Font.ITALIC, styleFonts3, metrics3 ) ;
	}
	
	private void buildFontSet( Graphics g, String name, int minFontSize, int maxFontSize, 
	        int fontStyle, Font[] fonts, FontMetrics[] metrics ) {
		int fontCount = maxFontSize - minFontSize + 1 ;
		
		for( int i=0; i<fontCount; i++ ) {
			fonts[i] = new Font( name, fontStyle, minFontSize + i ) ;
			metrics[i] = g.getFontMetrics( fonts[i] ) ;
		}
	}	

	public Font getFont( int size ) {
		return getFontStyled( size, Font.PLAIN ) ;
	}
	
	public Font getFontStyled( int size, int style ) {
		Font font = null ;
		
		// Clamps size into the built range. Before any build both limits are 0, so size becomes 0,
		// the style array is null and the result is null.
		size = size < minFontSize ? minFontSize : size ;
    	size = size > maxFontSize ? maxFontSize : size ;
    	
		switch( style ) {
			case Font.BOLD:
				font = pickFont( size - minFontSize, styleFonts1 ) ;
				break ;
			case Font.ITALIC:
				font = pickFont( size - minFontSize, styleFonts2 ) ;
				break ;
			case Font.BOLD + Font.ITALIC:
				font = pickFont( size - minFontSize, styleFonts3 ) ;
				break ;
			default:
				font = pickFont( size - minFontSize, plainFonts ) ;
		}
		return font ;
	}	
	
	private synchronized Font pickFont( int fontIndex, Font fonts[] ) {
		Font font = null ;
		// Returns null while this style has not been built.
		if ( fonts != null )
			font = fonts[fontIndex] ;
		return font ;
	}

	public FontMetrics getFontMetrics( int size ) {
		return getFontMetricsStyled( size, Font.PLAIN ) ;
	}
	
	public FontMetrics getFontMetricsStyled( int size, int style ) {
		FontMetrics fm = null ;

		// Same clamping and null result as getFontStyled.
		size = size < minFontSize ? minFontSize : size ;
    	size = size > maxFontSize ? maxFontSize : size ;

		switch( style ) {
			case Font.BOLD:
				fm = pickFontMetrics( size - minFontSize, metrics1 ) ;
				break ;
			case Font.ITALIC:
				fm = pickFontMetrics( size - minFontSize, metrics2 ) ;
				break ;
			case Font.BOLD + Font.ITALIC:
				fm = pickFontMetrics( size - minFontSize, metrics3 ) ;
				break ;
			default:
				fm = pickFontMetrics( size - minFontSize, plainMetrics ) ;
		}
		return fm ;
	}	
	
	private synchronized FontMetrics pickFontMetrics( int fontIndex, FontMetrics metrics[] ) {
		FontMetrics fm = null ;
		if ( metrics != null )
			fm = metrics[fontIndex] ;
		return fm ;
	}
	
	public int getScrollBuffer() {
		int scrollBuffer = getFontHeight() ;
		// Compound division by 1.5 truncates to int: font height 15 gives 10, and 6 gives 4.
		scrollBuffer /= 1.5 ;
		return scrollBuffer ;
	}

	public int getScrollUnit() {
		// Truncates too: 10 / 2.5 gives 4, and 4 / 2.5 gives 1.
		return (int) ( getScrollBuffer() / 2.5 ) ;
	}
			
	public void setPrefs( Hashtable newPrefs ) {
		prefs = newPrefs;
	}
	
	public Hashtable getPrefs() {
		return prefs;
	}
	
	public void setNavigating(boolean b) {
		navigating = b;
	}
	
	public boolean isNavigating() {
		return navigating;
	}

	// Accessors for string prefs
	public void setTarget( String target ) {
		// These setters write only to the prefs Hashtable, while the matching getters read
		// stringPrefs. A new value therefore shows up in the getter only after applyStringPrefs.
		// Hashtable throws NullPointerException on a null value.
		prefs.put( TARGET_KEY, target ) ;
	}
	public String getTarget() {
		return stringPrefs[ TARGET_INDEX ] ;
	}

	public void setKnowledge(String knowledge) {
		prefs.put( KNOWLEDGE_KEY, knowledge ) ;
	}
	public String getKnowledge() {
		return stringPrefs[ KNOWLEDGE_INDEX ] ;
	}

	/**
	 * @param brain The brain to set.
	 */
	public void setBrain(String brain) {
		prefs.put( BRAIN_KEY, brain ) ;
	}

	/**
	 * @return Returns the brain.
	 */
	public String getBrain() {
		return stringPrefs[ BRAIN_INDEX ] ;
	}
	
	/**
	 * @param base_url The base URL to set.
	 */
	public void setBaseUrl(String base_url) {
		prefs.put( BASE_URL_KEY, base_url ) ;
	}

	/**
	 * @return Returns the base URL.
	 */
	public String getBaseUrl() {
		return stringPrefs[ BASE_URL_INDEX ] ;
	}
	
	public void setFormat( String format ) {
		prefs.put( FORMAT_KEY, format ) ;
	}
	
	/**
	 * Maps the FORMAT setting to a code: SERVLET gives 10, MEMORY gives 1, and null or anything
	 * else gives 0.
	 */
	public int getFormat() {
		String format = stringPrefs[FORMAT_INDEX];
		if (format != null) {
			if (format.equalsIgnoreCase(SERVLET_FORMAT_KEY))
				return 10;
			else if (format.equalsIgnoreCase(MEMORY_FORMAT_KEY))
				return 1;
		}
		return 0;
	}

	public void setStartThought( String startThought ) {
		prefs.put( START_THOUGHT_KEY, startThought ) ;
	}
	public String getStartThought() {
		return stringPrefs[ START_THOUGHT_INDEX ] ;
	}

	public void setThoughtRepProperties( String thoughtRepProperties ) {
		stringPrefs[THOUGHT_REP_PROP_INDEX] = thoughtRepProperties ;
	}
	public String getThoughtRepProperties() {
		return stringPrefs[ THOUGHT_REP_PROP_INDEX ] ;
	}

	public void setLinkRepProperties( String linkRepPropertiesName ) {
		stringPrefs[LINK_REP_PROP_INDEX] = linkRepPropertiesName ;
	}
	public String getLinkRepProperties() {
		return stringPrefs[ LINK_REP_PROP_INDEX ] ;
	}
	
	public boolean accepts( Object test ) {
		
		// With no source recorded, any object is accepted; otherwise only one equal to the last
		// source.
		if ( source != null && !source.equals( test ) )
			return false;
		return true ;
	}
	
	public Color getDisplayColor( Color col ) {
		
		// Returns col unchanged unless inverted colors are on. Otherwise brightness is flipped in
		// HSB, then kept at least half the saturation. White turns black, and pure red (saturation
		// 1, brightness 1) gets brightness 0.5 instead of 0. Alpha is dropped.
		if ( !invertColors )
		    return col ;

		float[] hsb = Color.RGBtoHSB( col.getRed(), col.getGreen(), col.getBlue(), null ) ;
		hsb[2] = 1-hsb[2] ;
		if ( hsb[1] * .5f > hsb[2] )
			hsb[2] = hsb[1] * .5f ;
		int rgb = Color.HSBtoRGB( hsb[0], hsb[1], hsb[2] ) ;
		Color color = new Color( rgb ) ;
		return color ;
	}
	
	public void toggleInvertColors() {
	    invertColors = !invertColors ;
	}

	public void switchColors() {
	    toggleInvertColors() ;
	}

	public void applyFontHeight( Graphics g, int h ) {
		setFontHeight( g, h ) ;
	}

	/**
	 * Returns true when the size changed.
	 */
	public boolean setViewSize( int width, int height ) {
		return updateSize( width, height ) ;
	}

	/**
	 * Called when a frame has been painted: the change flags have been seen.
	 */
	public void endFrame() {
		repChanged = false ;
		selectionChanged = false ;
	}

	/**
	 * A scroll bar is as thick as a row of the list.
	 */
	public int getScrollBarSize() {
		return CAM_ROW_HEIGHT ;
	}

	/** The length of a scroll bar's arrow: one scroll buffer. */
	public int getArrowSize() {
		return getScrollBuffer() ;
	}

	/** The border between a scroll bar's arrows and its shaft. */
	public int getBorderWidth() {
		return 2 ;
	}

	public boolean hasOption( int prop ) {
		return getBoolean( prop ) ;
	}

	/**
	 * The last active thought is where the brain starts next time.
	 */
	public void setLastActive( String thoughtId ) {
		setStartThought( thoughtId ) ;
	}
	
	public void setFontName( String fontName ) {
	    setString( FONT_INDEX, fontName ) ;
		rebuildFonts() ;
	}
	
	public void setGroupActionDialog(SelectionPanel groupActionDialog) {
		this.groupActionDialog = groupActionDialog;
	}
	
	public int getHalfFontHeight() {
		return getFontHeight()/2 ;
	}

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    /**
     * clone() is shallow, and only the colors array is duplicated here, so setColor on the copy
     * does not reach the original. The boolean, int and string preference arrays, the Vectors and
     * prefs stay shared between both objects.
     */
    public BrainContext copy() {
        try {
            BrainContext acopy = (BrainContext) clone();
            acopy.colors = new Color[colors.length];
            System.arraycopy(colors, 0, acopy.colors, 0, colors.length);
            return acopy;
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * Copies every field declared by the runtime class from sSettings by reflection. Fields whose
     * declaration contains " final " are skipped, so constants stay put. References are copied as
     * they are, so arrays, Vectors and the prefs Hashtable end up shared with sSettings. A field
     * that cannot be set is printed and skipped, and the rest still copy.
     */
    public void copyFrom(BrainContext sSettings) {
		Field[] fields = getClass().getDeclaredFields();
        for(int i=0; i<fields.length; i++) {
        	try {
        		if (fields[i].toString().indexOf(" final ") < 0)
        			fields[i].set(this, fields[i].get(sSettings));
	        } catch (IllegalArgumentException ex) {
	            System.out.println("BrainContext**************" + ex.getClass().getName() + "---" + fields[i].getName() + "---" + fields[i].toString());
	        } catch (IllegalAccessException ex) {
	            System.out.println("BrainContext>>>>>>>>>>>>>>" + ex.getClass().getName() + "---" + fields[i].getName() + "---" + fields[i].toString());
	        }
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Passes a change of the paused flag to the thought search panel only after it has held
     * steady. A change resets the counter. The panel is hidden while paused, and shown otherwise,
     * once hoverTicks passes 1. That is the third call after setPaused changes the flag. It
     * happens only once per change, because hoverStateApplied then matches.
     */
    public void tickHoverDelay() {
        if (paused != hoverState) {
            hoverTicks = 0 ;
            hoverState = paused ;
        } else {
            hoverTicks++ ;
            if ( hoverTicks > 1 && hoverState != hoverStateApplied ) {
                if ( thoughtSearch != null )
                    thoughtSearch.setVisible( !hoverState ) ;
                hoverStateApplied = hoverState ;
            }
        }
    }
}
