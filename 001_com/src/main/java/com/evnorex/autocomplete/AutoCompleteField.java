/*
 * A text field with autocomplete. It places its input, a suggestion list in a results panel, a
 * count header and search buttons straight onto a GameBoard container, and it positions every
 * piece itself, using null layouts and the host's bounds. When a key is released, fetchSuggestions
 * runs. It either merges all pages from the ClientSession with allItems, or it asks an
 * InstantSearch engine whose callbacks hand results to the Swing thread. showResults then picks
 * the prefix-matching range and fills the ChoiceList. Choices and button clicks go to the
 * forwarded parentListener as ViewItem events with numeric codes, and handle2 reacts to incoming
 * codes. splitterX and listWidth are static, so every instance shares them.
 */
package com.evnorex.autocomplete;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.evnorex.cache.CacheEntry;
import com.evnorex.cache.EntryList;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;
import com.evnorex.tooltip.ItemFilter;
import com.evnorex.tooltip.KeyHandler;
import com.evnorex.tooltip.IconButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.net.URL;
import java.security.AccessControlException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

public class AutoCompleteField extends JPanel implements TextListener,
		EventSink, Renderable, MouseListener, ItemListener,
		KeyListener,DocumentListener{
	

	/**
	 * Text seen by the latest textValueChanged call. Together with previousText it forms a
	 * one-step undo buffer that the Ctrl+Z branch of keyPressed restores.
	 */
	private String currentText;
	
	  /**
	   * True while the two checkboxes are hidden. In that state submitSelection ignores
	   * ignoreCaseBox, itemStateChanged does nothing, and mousePressed never requests the taller
	   * popup.
	   */
	  private boolean checkboxesHidden;

	  /**
	   * Supplies the bounds (getBoundsFor(0)), anchor, flag and options that drive the layout. It
	   * is set in the constructor and replaced when event 100 arrives.
	   */
	  private DisplaySettings host;
	  
	  /**
	   * Height in pixels of the input row. It is also the extra list height added in starts-with
	   * mode.
	   */
	  private final int fieldHeight;
	  
	  /**
	   * Caret position saved before the latest text change in textValueChanged.
	   */
	  private int previousCaret;
	  
	  private JButton secondaryButton;
	
	  /**
	   * Height in pixels of the header panel that holds countLabel.
	   */
	  private final int minHeight;

	  /**
	   * Static and set by setExtraButton. When both this and extraIconPath are null, the
	   * constructor creates no extra button.
	   */
	  private static String extraButtonText = null;
	  
	private static final int MODE_NONE = 0;

	/**
	 * Set by incoming event 352 and cleared after paint runs a layout.
	 */
	private boolean layoutDirty;

	/**
	 * Receives outgoing ViewItem events from submitSelection and selectSuggestion. It is assigned
	 * through forward() and must be set before either method runs.
	 */
	protected EventSink parentListener;

	private boolean initialized;

	private static final int MODE_ONE = 1;

	private JButton defaultButton;

	private JCheckBox wholeWordBox;

	/**
	 * Width in pixels of the input field and the x of the splitter between field and buttons. It
	 * is static, so all instances share it. Dragging the handle changes it, with a floor of
	 * MIN_LIST_WIDTH when shrinking; a double click resets it to DEFAULT_WIDTH, and adjustWidths
	 * caps it.
	 */
	public static int splitterX = 142;

	/**
	 * Hides the no-result message after three seconds. showResults replaces it with a new Timer
	 * after cancelling it, because a cancelled java.util.Timer cannot schedule again.
	 */
	private Timer delayTimer;
	
	/**
	 * Gates headerPanel visibility. The header shows only when this is true and the list has
	 * items.
	 */
	private boolean panelVisible;

	/**
	 * Bordered panel behind the buttons. refreshButtons shows and hides it together with them.
	 */
	private JPanel buttonPanel;

	private static String secondaryIconPath = null;
	
	/**
	 * AWT field used when host option 37 is set; otherwise textInput is used. Exactly one of the
	 * two is non-null, and every accessor checks textField first.
	 */
	protected TextField textField;

	/**
	 * Static width of the results panel. The value -1 means twice splitterX, for example 284 for
	 * the default width of 142.
	 */
	public static int listWidth = -1;

	private JPanel resultsPanel;

	/**
	 * Set by a press in the input while the checkboxes are shown. When the list is hidden it makes
	 * the field 43 px tall, so the checkboxes placed at 43 - 23 - 17 = 3 fit above the input.
	 */
	private boolean popupRequested;

	private JPanel headerPanel;

	/**
	 * Input text at the time of the last search or reset.
	 */
	private String lastQuery;

	private static final int NO_SELECTION = -1;
    
	private int caretPosition;

  /**
   * Filled by addResults and returned by getItemCache.
   */
  private EntryList itemCache;

  private JButton extraButton;

  /**
   * Lower bound on splitterX when adjustWidths shrinks it.
   */
  private static final int MAX_SPLIT = 100;

  /**
   * Refreshed by hasQuery just before a submit or a name lookup reads it.
   */
  private String queryText;

  private final int padding;
  
  /**
   * Host bounds from the last paint. paint compares them with the current bounds to detect a
   * resize.
   */
  private Rectangle hostBounds;

  /**
   * Key code that also routes the key to the handlers in keyPressed, even when the input is not
   * blank.
   */
  private static final int SPECIAL_KEY = 525;

  private JRadioButton containsRadio;

  private JRadioButton startsWithRadio;

  private JButton primaryButton;

  /**
   * True between incoming events 255 and 362. While set, it blocks searching, list navigation and
   * submitting, and updateButtonsEnabled greys out both buttons.
   */
  private boolean busy;

  private JScrollPane listScroll;

  /**
   * Thoughts kept in label order by mergeResults. fetchSuggestions adds any of them missing from
   * the page list.
   */
  private Vector allItems;
  
  /**
   * Pointer x recorded when the drag handle is pressed. Drag deltas are measured from it.
   */
  private int dragStartX;

  private JCheckBox ignoreCaseBox;

  private static final int DEFAULT_WIDTH = 142;

  private static  String extraIconPath = null;
	  
  /**
   * Optional engine. When null, fetchSuggestions filters all pages locally.
   */
  private InstantSearch searchEngine = null;
    
  /**
   * Handlers offered key presses before this field acts on them. keyPressed walks this list in
   * both directions depending on the key.
   */
  private Vector keyHandlers;
    
  private final int gap;

  /**
   * paint runs layoutComponents only while this is false, or after a resize, and then sets it
   * true. For that reason every state change clears it before calling paintHost.
   */
  private boolean searchDirty;

  protected JTextField textInput;
  
  /**
   * Set after a suggestion is sent, so that the next event 200 resets the list and the input.
   */
  protected boolean selectionPending;
  
  private static  String buttonText ;

  private static ExtraButtonListener extraButtonListener = null;

  private ChoiceList suggestionList;
  
  /**
   * Repaints the list every 100 ms while the loading placeholder is shown. stopTimers cancels it.
   */
  private Timer repaintTimer;

  /**
   * Maximum number of rows counted in the list height, and the step size for Page Up and Page
   * Down.
   */
  private static final int VISIBLE_ROWS = 7;

  private ImageIcon rowIcon;

  private ButtonGroup radioGroup;

  private boolean listVisible;

  /**
   * When true, the two radios are shown under the list and add fieldHeight to its height;
   * otherwise 7 px is added instead.
   */
  private boolean startsWithMode;

  	/**
  	 * Static button text read by the constructor, so changes made through setButtonTexts affect
  	 * only instances created later.
  	 */
  	private static String primaryButtonText = StringDecryptor.decryptXorString("");

	private String previousText;

	/**
	 * Invisible 16 px grip at the splitter edge. Dragging it moves splitterX.
	 */
	private JPanel dragHandlePanel;

	/**
	 * ViewItem reused for every outgoing event. handle2 also copies each incoming event into it,
	 * so building an event and handling one overwrite the same object.
	 */
	protected ViewItem event;

	/**
	 * Minimum width in pixels for both the dragged results panel and the splitter.
	 */
	private static final int MIN_LIST_WIDTH = 125;

	protected GameBoard container;
	
  protected ClientSession dataSource;
  
  static {
    // Reads the initial secondary-button text when the class loads.
    buttonText = StringDecryptor.decryptXorString("");
  }
  private static String primaryIconPath = null;
	/**
	 * Set before a programmatic text restore, so that textValueChanged puts the caret at the end
	 * of the text and then clears the flag.
	 */
	private boolean caretMoved;
  /**
   * When set, its renderer replaces the default one after loading, and showLoadingItems is
   * skipped.
   */
  private SearchOptions searchOptions;

  private JLabel countLabel;


    @Override
    public void update(DisplaySettings host)
    {
    }
    /**
     * Compares two Thoughts by lower-cased label and clamps the result to -1, 0 or 1 for the
     * switch in insertSorted. Any exception, such as a null label, is reported and treated as
     * "less than".
     */
    private int compareSuggestions(Object a, Object b) {
      Thought t1 = (Thought) a;
      Thought t2 = (Thought) b;
      int result = 0;
      try {
        result = t1.getLabel().toLowerCase().compareTo(
          t2.getLabel().toLowerCase());
      }
      catch (Exception e) {
        e.printStackTrace();
        return -1;
      }
      // compareTo can return any magnitude. For example, "cat" against "apple" gives 2, which
      // becomes 1 here.
      if (result >= 1) {
        result = 1;
      }
      else if (result <= -1) {
        result = -1;
      }
      return result;
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
      refreshButtons();
    }

    /**
     * Passes a null Graphics, which paint never reads. This call only triggers the layout check.
     */
    private void paintHost(java.awt.Graphics g, DisplaySettings host) {
        paint(g, host);
    }

    /**
     * Runs a relayout when the host's bounds have changed since the last call, or when searchDirty
     * is false. In both cases it marks the layout done afterwards.
     */
    @Override
    public void paint(java.awt.Graphics g, DisplaySettings host)
    {
    	boolean dimensionsChanged  = false ;
    	Rectangle hostBounds1 = host.getBoundsFor(0);
    	
    	if (this.hostBounds == null || !this.hostBounds.equals(hostBounds1)) {
       dimensionsChanged = true;
  	  refreshButtons();
  	  this.hostBounds.setBounds(hostBounds1);
    	}    
    	
    	if ((!searchDirty && host != null) || dimensionsChanged)
    	 {
    		layoutComponents(host);
    		searchDirty = true;
    		layoutDirty = false;
    	 }
    }

    /**
     * Reads the input into queryText as a side effect. The text is not trimmed, so a field holding
     * only spaces counts as a query here.
     */
    private boolean hasQuery()
    {
      queryText = getInputText();
      if (queryText.length() == 0) {
        return false;
      }
      return true;
    }

    public void setRowIconPath(String path) {
      rowIcon = new ImageIcon(path);
    }

    /**
     * Sends the typed text as an event. Depth2 is 257, or 258 when the checkboxes are shown and
     * ignoreCaseBox is ticked. Checked reflects containsRadio. The selected index is 177 when the
     * 0x80 bit (CTRL_DOWN_MASK in extended modifiers) is set, otherwise 166. Nothing is sent while
     * busy.
     */
    private void submitSelection(int modifier)
    {

      hasQuery();
      if (!busy) {
        event.setDepth2((short) 257);
        if (checkboxesHidden == false) {
          if (ignoreCaseBox.isSelected()) {
           event.setDepth2((short) 258);
          }
        }

        event.setChecked(new Boolean(containsRadio.isSelected()));
        event.setSource(this);
        event.setText(queryText);
        if ((modifier & 0x80) != 0) {
          event.setSelectedIndex((short) 177);
        }
        else {
          event.setSelectedIndex((short) 166);
        }
        parentListener.handle2(event);
      }
    }

    /**
     * Fills the list from a label-sorted result. stopTimers first ends the loading animation and
     * empties the list.
     */
    private void showResults(Vector result)
    {
    	stopTimers();
        int from = 0;
        int to = result.size();
        // stop timers for wait message
      if (to == 0) {
        delayTimer.cancel();
        delayTimer = new Timer();
        suggestionList.addText(StringDecryptor.decryptXorString(""));
        listVisible = true;
        suggestionList.setEnabled(false);
        searchDirty = false;
        paintHost(null, host);
        TimerTask timerTask = new TimerTask() {
          @Override
          public void run() {
            hideList();
          }
        };
        delayTimer.schedule(timerTask, 3000);
      }
      else {
        delayTimer.cancel();
      }
        // The prefix range is narrowed only when there is no engine or the engine's cancel()
        // returns true. Otherwise the whole result is listed.
        if (searchEngine == null || searchEngine.cancel()) {
          from = findInsertIndex(this.getInputText().trim(), result, true);
          to = findInsertIndex(this.getInputText().trim(), result, false);
        }

        if (result != null) {
          if (result.size() > 0) {
            for (int index = from; index < to; index++) {
              Thought node = (Thought) result.elementAt(index);
              suggestionList.addItem(node);
            }
            if (suggestionList.getLabelCount() >= 0) {
              listVisible = true;
              suggestionList.setEnabled(true);
            }
          }
        }
        if (suggestionList.getLabelCount() < 0) {
          if (listVisible)
            hideList();
        }
        
        searchDirty = false;
        paintHost(null, host);
    }

    /**
     * Shows both buttons and their panel only when the host flag is off, the trimmed text is
     * non-empty and this field is visible. When the buttons first appear, it picks primaryButton
     * as the root pane default if host option 44 is set, otherwise secondaryButton.
     */
    private void refreshButtons() {
      if (primaryButton == null)
        return;
      boolean oldVisibility = primaryButton.isVisible();
      boolean visibility = !host.isFlag() && (this.getInputText().trim().length() > 0) && isVisible();
      primaryButton.setVisible(visibility);
      secondaryButton.setVisible(visibility);
      buttonPanel.setVisible(visibility);
      if (extraButton != null)
        extraButton.setVisible(!host.isFlag());

      if (getRootPane() != null)
      {
        if (!oldVisibility && visibility) {
          if (host.hasOption(44)) {
            defaultButton = primaryButton;
          }
          else
            defaultButton = secondaryButton;
        }
        getRootPane().setDefaultButton(defaultButton);

      }
    }

    /**
     * Sends the chosen Thought with code 52 and returns focus to the input. selectionPending makes
     * the next event 200 clear the list.
     */
    private void selectSuggestion(Thought item)
    {
      event.setNode(item);
      event.setSource(this);
      event.setSelectedIndex((short) 52);
      parentListener.handle2(event);
      this.requestFocus();
      selectionPending = true;
    }

  /**
   * Binary search that treats any label starting with the query as equal, and returns the first
   * index of that block or the index just past it. Example: with query "be" over [alpha, beta,
   * bets, cat], findFirst gives 1 and the other call gives 3, so the range is beta and bets.
   */
  private int findInsertIndex(String query, Vector items, boolean findFirst) {
    int from = 0;
    int to = items.size();
    int middle = -1;
    while (from != to) {
      middle = from + (to - from) / 2;
      Thought item = (Thought) items.elementAt(middle);
      int result = compareWithPrefix(item, query);
      switch (result) {
      case -1:
        middle++;
        from = middle;
        break;
      case 1:
        to = middle;
        break;
      case 0:
        if (findFirst) {
          to = middle;
          break;
        }
        middle++;
        from = middle;
        break;
      }
    }
    return middle;
  }

    /**
     * Computes and sets the bounds of the field, header, results panel, radios and drag handle, in
     * container coordinates. When the host flag is off, everything is stacked upward from the
     * bottom of the host. Example: with host height 600, a visible list of 112 px in starts-with
     * mode, and padding 4, controlTop is 570, buttonY is 410, controlY is 426 and resultsHeight is
     * 137.
     */
    private void layoutComponents(DisplaySettings host)
    {
      int buttonY = 0;
      
      int controlY = 0;
      
      int rolloverExtraHeight = 0;
      
      int listHeight = 0;
      
      int locationExtra = 7;
      
      int width = splitterX;
      
      int height;
      
      if (listVisible) {
        height = fieldHeight;
        if (startsWithMode) {
          rolloverExtraHeight = fieldHeight;
        }
        else {
          rolloverExtraHeight = 7;
        }
      }
      else {
        if (popupRequested) {
          height = 43;
        }
        else {
          height = fieldHeight;
        }
      }
      listHeight = visibleListHeight();
      int controlX;
      int controlTop;
      // When the host flag is on, the field is right-aligned, and its top comes from the host
      // anchor times 1.7, rounded.
      if (!host.isFlag()) {
        controlX = padding;
        controlTop = hostBounds.height - (height + 3) - padding;
      }
      else  {
        controlX = hostBounds.width - width;
        int y = host.getAnchorY();
        controlTop = hostBounds.y + (int) (y * 1.7 + 0.5) - padding;
      }
      buttonY = controlTop - (minHeight + listHeight
          + rolloverExtraHeight) - 2 - 3;
      controlY = buttonY + fieldHeight - 3 - padding;
      // height of the results panel: list rows plus the radio row
      int resultsHeight = listHeight + rolloverExtraHeight + 2;
      // With no rows, the panel moves down by the padding and shrinks, and the radios sit 3 px
      // below the list instead of 7 px.
      if (suggestionList.getLabelCount()==0) {
    	  controlY+=padding;
    	  resultsHeight-=padding;
    	  locationExtra = 3;
      }
       
      headerPanel.setBounds(controlX, buttonY , countLabel.getWidth()+10, minHeight);
      countLabel.setBounds(5, 0, 100, minHeight);
      // The input always fills the bottom 23 px of the field, leaving room above it for the
      // checkboxes when the field is 43 px tall.
      if (textField != null)
        textField.setBounds(0, height - 23, width, 23);
      else
        textInput.setBounds(0, height - 23, width, fieldHeight);
      if (startsWithMode) {
        startsWithRadio.setBounds(3, listHeight + locationExtra,
            width - 50, 18);
        containsRadio.setBounds(width - 50, listHeight
            + locationExtra, width * 2 - (width - 50) - 4, 18);
      }
      dragHandlePanel.setBounds(splitterX - 8, this.host.getBoundsFor(0).height - 25, 16, 23);
      int resultsX = controlX;
      int resultsY = controlY;
      // In flag mode the results panel hangs below the field and extends to the left, so its right
      // edge lines up with the field. With width 142 and listWidth -1, it moves 142 px left.
      if (host.isFlag()) {
        resultsX -= (listWidth == -1 ? width * 2 : listWidth) - width;
        resultsY = controlTop + fieldHeight;
      }
      if (checkboxesHidden) {
        resultsPanel.setBounds(resultsX, resultsY, listWidth == -1 ? width * 2 : listWidth,
            resultsHeight);
      
        listScroll.setBounds(2, 2, resultsPanel.getWidth() - 5, listHeight + 4);
        listScroll.revalidate();
      }
      else {
        resultsPanel.setBounds(resultsX, resultsY, listWidth == -1 ? width * 2 : listWidth,
            resultsHeight);
        listScroll.setBounds(2, 2, resultsPanel.getWidth() - 5, listHeight + 4);
        wholeWordBox.setBounds(3, height - 23 - 17, width / 2 - 5, 15);
        ignoreCaseBox.setBounds( width / 2 - 5, height - 23 - 17, width / 2, 15);
      }
      // An empty list hides the list, its scroll pane, the header and the count, even when
      // listVisible is true.
      boolean vis = suggestionList.getLabelCount() == 0 ? false : listVisible;
      suggestionList.setVisible(vis);
      listScroll.setVisible(vis);
      headerPanel.setVisible(vis & panelVisible);
      countLabel.setVisible(vis);
      if (startsWithMode) {
        startsWithRadio.setVisible(listVisible);
      } else {
    	  startsWithRadio.setVisible(false);
      }
      if (startsWithMode) {
          containsRadio.setVisible(listVisible);
      } else {
    	  containsRadio.setVisible(false);
      }
      if (listHeight == 0 && !startsWithMode) {
        resultsPanel.setVisible(false);
      }
      else {
        resultsPanel.setVisible(listVisible);
      }

      super.setBounds(controlX, controlTop, width, height);
      
      updateLayout();
      // Tells the container's event queue, with code 365, that the layout changed.
      if (container != null)
      {
        ViewItem event = new ViewItem(this);
        event.setSelectedIndex((short) 365);
       
        container.getEventQueue().handle2(event);
      }
    }

    public void setPanelVisible(boolean visible)
    {
      panelVisible = visible;
    }

    /**
     * Looks up a page whose name equals the typed text exactly, and sends it as a selection only
     * when one exists.
     */
    private void activateButton(int modifier)
    {
      hasQuery();
      Thought page;
      page = dataSource.getPageByName(queryText);
      if (page != null) {
        selectSuggestion(page);
      }
    }

    public void setSearchEngine(InstantSearch searchEngine) {
      this.searchEngine = searchEngine;
    }

    /**
     * Keeps both buttons' enabled state matching busy, changing them only on a transition.
     */
    private void updateButtonsEnabled() {
      if (primaryButton == null)
        return;
      if (!busy) {
        if (!primaryButton.isEnabled()) {
          primaryButton.setEnabled(true);
          secondaryButton.setEnabled(true);
        }
      }
      else if (primaryButton.isEnabled()) {
        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
      }
    }

  @Override
  public void mouseEntered(MouseEvent e) {
    }

    /**
     * Binary insert that keeps the vector in label order. When an equal label is found, the new
     * item goes just before it. Example: inserting "b" into [a, b, c] places it at index 1.
     */
    private void insertSorted(Object item, Vector vector) {
      int from = 0;
      int to = vector.size();
      int middle = 0;
      while (from != to) {
        middle = from + (to - from) / 2;
        Object thisItem = vector.elementAt(middle);
        int result = compareSuggestions(thisItem, item);
        switch (result) {
        case -1:
          middle++;
          from = middle;
          break;
        case 1:
          to = middle;
          break;
        case 0:
          to = from;
          break;
        }
      }
      vector.insertElementAt(item, middle);
    }

    /**
     * Reads the highlighted items before resetList empties the list, then sends the first one.
     */
    private void acceptHighlighted()
    {
      Thought nodes[] = (Thought[]) suggestionList.getSelectedItems();

      resetList();
      if (nodes.length > 0)
        selectSuggestion(nodes[0]);
    }

	public void removeKeyHandler(KeyHandler keyHandler) {
      keyHandlers.remove(keyHandler);
    }

    public String getPrimaryButtonText() {
      return primaryButtonText;
    }

    /**
     * Empties and hides the list if it is showing, clears the input, records the now-empty text as
     * lastQuery and clears busy.
     */
    private void resetList() {
      if (listVisible || popupRequested) {
        suggestionList.removeAll();
        listVisible = false;
        popupRequested = false;
        searchDirty = false;
        paintHost(null, host);

      }
      setInputText(StringDecryptor.decryptXorString(""));
      lastQuery = getInputText();
      busy = false;
    }

    /**
     * Copies each incoming event into the shared event object and acts on its type code. Codes not
     * listed here are ignored.
     */
    @Override
    public void handle2(ViewItem event)
    {
      if (event == null)
        return;
      event.copyTo(this.event);
      switch (this.event.getType()) {
    default:
        break;

      case 53:
      case 56:
        updateButtonsEnabled();
        break;

      // A click outside this field's bounds closes the list and clears the input.
      case 54:
      case 62:
        Rectangle r = getBounds();
        if (r.contains(this.event.getX(), this.event.getY()) == false) {

          resetList();
        }
        updateButtonsEnabled();
        break;

      // Setup event that supplies the data source, display host and container. It ensures the
      // host's bottom height is at least 36, and attaches the click handlers for the buttons.
      case 100:
        dataSource = event.getOwner();
        host = event.getDisplayHandler();
        host.matchesValue(this);
        if (host.getBottomHeight() <= 36) {
          host.setLeading(36);

        }
        container = event.getCallback();
        primaryButton.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            hideList();
            hasQuery();

            submitSelection(e.getModifiersEx());

          }
        });
        secondaryButton.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            hideList();
            hasQuery();
            activateButton(e.getModifiersEx());

          }
        });
        if (extraButton != null) {
          extraButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
              extraButtonListener.onButtonClick(extraButton, e
                  .getModifiersEx());

            }
          });
        }
        break;
      // Code 117 disables the input and all buttons; code 118 enables them again and makes the
      // input editable.
      case 117:
        if (textField != null)
          textField.setEnabled(false);
        else
          textInput.setEnabled(false);
        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
        if (extraButton != null)
          extraButton.setEnabled(false);
        break;
      case 118:
        if (textField != null) {
          textField.setEnabled(true);
          textField.setEditable(true);
        }
        else {
          textInput.setEnabled(true);
          textInput.setEditable(true);
        }
        primaryButton.setEnabled(true);
        secondaryButton.setEnabled(true);
        if (extraButton != null)
          extraButton.setEnabled(true);
        break;
      case 200:
        if (selectionPending) {
          selectionPending = false;
          resetList();
        }
        break;
      // Builds the list from four link groups, sorted by label through insertSorted. If nothing
      // results, it shows a disabled placeholder row. This is ignored while busy.
      case 208:
        if (!busy) {
          ThoughtLinkGroups groups = (ThoughtLinkGroups) this.event.getPayload();
          if (groups != null) {
            Vector items = new Vector();
            Enumeration children=groups.thoughts(0);
            addAllEnumerations(children ,items);
            children=groups.thoughts(1);
            addAllEnumerations(children ,items);
            children=groups.thoughts(2);
            addAllEnumerations(children ,items);
            children=groups.thoughts(3);
            addAllEnumerations(children ,items);

              // sort items into alphabetical order
              Vector sortedItems = new Vector(items.size());

              for (Enumeration e = items.elements(); e.hasMoreElements();) {
                insertSorted(e.nextElement(), sortedItems);
              }

              if (sortedItems != null && sortedItems.size() != 0) {
                suggestionList.removeAll();
                for (int index = 0; index < sortedItems.size(); index++) {
                  suggestionList.addItem((Thought) sortedItems
                      .elementAt(index));
                }
              }
          }
          listVisible = true;
          suggestionList.setEnabled(true);
          if (suggestionList.getLabelCount() <= 0) {
            suggestionList.addText(StringDecryptor.decryptXorString(""));
            suggestionList.setEnabled(false);
          }
          searchDirty = false;
          paintHost(null, host);

        }
        break;
      case 255:
        busy = true;
        updateButtonsEnabled();
        break;
      case 352:
        layoutDirty = true;
        break;
      case 362:
        busy = false;
        updateButtonsEnabled();
        break;
      case 363:
        if (listVisible) {
          hideList();
        }

        break;
      // Accepts the highlighted suggestion only for sub-code 1263. Unlike the other cases, this
      // one returns straight away.
      case 1261:
          if (this.event.getSubCode() == 1263) {
            acceptHighlighted();
          }
          return;

      }

    }

    /**
     * Navigation and confirm keys are first offered to the key handlers, from the most recently
     * added backward, skipping ItemFilter instances. When host.escapeArmed is set, Escape disarms
     * it and instead sends code 57 with a null node to the container.
     */
    @Override
    public void keyPressed(KeyEvent e)
    {

      int keyCode = e.getKeyCode();

      if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN
          || keyCode == KeyEvent.VK_SPACE || keyCode == KeyEvent.VK_ENTER
          || keyCode == KeyEvent.VK_ESCAPE) {
        if (keyCode == KeyEvent.VK_ESCAPE) {
          if (host.escapeArmed) {
            host.escapeArmed = false;
            e.consume();
            ViewItem event = new ViewItem(this);
            event.setNode((Thought) null);
            event.setSelectedIndex((short) 57);
            container.dispatchState(event);
            return;
          }
        }

        for (int i = keyHandlers.size() - 1; i >= 0; i--) {
          KeyHandler keyHandler = (KeyHandler) keyHandlers.get(i);
          if (keyHandler instanceof ItemFilter) {
            continue;
          }
          if (keyHandler.handleKey(e)) {
            e.consume();
            return;
          }
        }
      }

      // Clipboard and undo shortcuts done by hand for the AWT TextField under the legacy Mac
      // setting with host option 37.
      if (InputController.IS_MAC_LEGACY) {
       
        if (host.hasOption(37)) {
          if (e.getModifiers() == KeyEvent.CTRL_DOWN_MASK
              || e.getModifiers() == KeyEvent.CTRL_MASK) {
          if (keyCode == KeyEvent.VK_V) {

            // A paste replaces the selection, or inserts at the caret. Example: "abcd" with 1..3
            // selected, pasting "X", gives "aXd" with the caret at 2. Clipboard failures are
            // ignored, and the key is consumed either way.
            try {
              String data = (String) Toolkit.getDefaultToolkit()
                  .getSystemClipboard().getContents(null).getTransferData(
                  (DataFlavor.stringFlavor));
              String old = textField.getText();
              int from = 0, to = 0;
              if (textField.getSelectionEnd() > textField.getSelectionStart()) {
                from = textField.getSelectionStart();
                to = textField.getSelectionEnd();
              }
              else {
                from = to = textField.getCaretPosition();
              }
              textField.setText(old.substring(0, from)
                  + data + old.substring(to));
              textField.setCaretPosition(from + data.length());
            }
            catch (Exception ex) {
            }
            e.consume();
            return;
          }
          if (keyCode ==  KeyEvent.VK_A) {
            textField.selectAll();
            e.consume();
            return;
          }

          if (keyCode == KeyEvent.VK_C) {
            if (textField.getSelectionEnd() > textField.getSelectionStart()) {
              String data = textField.getText().substring(
                  textField.getSelectionStart(), textField.getSelectionEnd());
              Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                  new MyStringSelection(data), null);
            }
            e.consume();
            return;
          }
          // Restores the text from before the last change. caretMoved makes textValueChanged move
          // the caret to the end.
          if (keyCode ==  KeyEvent.VK_Z) {
        	  caretMoved=true;
        	  setInputText(previousText);
          }
        }
        }
      }
      // When the input is blank, or the key is SPECIAL_KEY, every handler, ItemFilter included,
      // gets the key in the order it was added.
      String text = getInputText();
      if (text.trim().length() == 0 || keyCode == SPECIAL_KEY) {
        for (int i = 0; i < keyHandlers.size(); i++) {
          KeyHandler keyHandler = (KeyHandler) keyHandlers.get(i);
          if (keyHandler.handleKey(e)) {
            e.consume();
            return;
          }
        }
      }
      // Page keys move up to seven rows without wrapping; the arrow keys wrap around the ends.
      switch (keyCode) {
        case (KeyEvent.VK_PAGE_DOWN):
          for (int i = 0; i < VISIBLE_ROWS; i++) {
            moveDown(false);
          }
          break;
        case (KeyEvent.VK_PAGE_UP):
          for (int i = 0; i < VISIBLE_ROWS; i++) {
            moveUp(false);
          }
          break;
        case (KeyEvent.VK_UP):
          moveUp(true);
          break;
        case (KeyEvent.VK_DOWN):
          moveDown(true);
          break;

      }
    }

    /**
     * Toggling either checkbox resubmits the current text, with no modifiers. Buttons are matched
     * by their text, ignoring case.
     */
    @Override
    public void itemStateChanged(ItemEvent e)
    {
      if (checkboxesHidden == false) {
        String buttonText = ( (AbstractButton) e.getItem()).getText();
        if (buttonText.equalsIgnoreCase(ignoreCaseBox.getText())) {
          submitSelection(0);

        }
        if (buttonText.equalsIgnoreCase(wholeWordBox.getText())) {
          submitSelection(0);

        }
      }
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings host)
    {
    }

    /**
     * Ends the loading state. It cancels the repaint timer, restores either the searchOptions
     * renderer or a default renderer, and empties the list.
     */
    private void stopTimers()
    {
      if (repaintTimer != null)
        repaintTimer.cancel();
      if (this.searchOptions!=null)
          this.setSearchOptions(searchOptions);
        else
      suggestionList.setCellRenderer(new DefaultListCellRenderer());
      clearListItems();
    }

    /**
     * Bounds of the field, joined with the extra button's bounds when there is one, widened by the
     * padding on each side.
     */
    public Rectangle getFullBounds() {
      Rectangle result;
      
      if (extraButton != null)
      {
        result = this.getBounds().union(extraButton.getBounds());
      }
      else
        result = this.getBounds();
      result.grow(padding, 0);
      return result;
    }

    @Override
    public void requestFocus() {
      if (textField != null)
        textField.requestFocus();
      else
        textInput.requestFocus();
    }

    public void addKeyHandler(KeyHandler keyHandler) {

      keyHandlers.add(keyHandler);
    }

    /**
     * Records the choice in checkboxesHidden and shows or hides both checkboxes to match.
     */
    public void setCheckboxesVisible(boolean visible) {
      if (visible)
      {
        checkboxesHidden = false;
        ignoreCaseBox.setVisible(true);
        wholeWordBox.setVisible(true);

      }
      else {
        checkboxesHidden = true;
        ignoreCaseBox.setVisible(false);
        wholeWordBox.setVisible(false);
      }
    }

    /**
     * Empties and hides the list, then relays out.
     */
    private void hideList() {
      suggestionList.removeAll();
      listVisible = false;
      searchDirty = false;
      paintHost(null, host);

    }

    /**
     * The panel draws nothing itself; its children and the separately added panels draw the
     * visible parts.
     */
    @Override
    protected void paintComponent(Graphics g) {
    }

  @Override
  public void mouseClicked(MouseEvent e) {
    }

    /**
     * Places the buttons to the right of the splitter once primaryButton can be drawn. Both button
     * widths come from primaryButton's preferred size. Example: with splitterX 142 and width 60,
     * the secondary button sits at x 146, the primary at x 206, and buttonPanel spans 266 px from
     * x 4.
     */
    private void updateLayout()
    {
      if (primaryButton.getGraphics() == null)
        return;
      
      Rectangle rect = host.getBoundsFor(0);
      
      int width = primaryButton.getPreferredSize().width;
      int width2 = primaryButton.getPreferredSize().width;
      secondaryButton.setBounds(4 + splitterX, rect.height - 25 - 4,
          width2, 23);
      primaryButton.setBounds(4 + splitterX + width2, rect.height - 25 - 4,
          width, 23);
      if (extraButton !=  null) {
        extraButton.setBounds(padding + splitterX, rect.height - 25 - padding, fieldHeight, fieldHeight);
      }
      
      buttonPanel.setBounds(4, rect.height - 25 - 8, splitterX + width
          + width2 + 4, 30);

      // While initialized is false, this posts code 352 to the container's queue, and handle2
      // records it as layoutDirty.
      if (!initialized) {
        ViewItem event = new ViewItem(this);
        event.setSelectedIndex((short) 352);
       
        container.getEventQueue().handle2(event);
        return;
      }
      initialized = true;

    }

    /**
     * Like compareSuggestions, but a label starting with the query counts as equal, so prefixed
     * labels form one contiguous block in sorted order. Example: "beta" against "be" would give 2,
     * but it becomes 0.
     */
    private int compareWithPrefix(Thought node, String query) {
      int result = 0;
      try {
        result = node.getLabel().toLowerCase().compareTo(query.toLowerCase());
        if (node.getLabel().toLowerCase().startsWith(query.toLowerCase())) {
          result = 0;
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        return -1;
      }
      if (result >= 1) {
        result = 1;
      }
      else if (result <= -1) {
        result = -1;
      }
      return result;

    }

  /**
   * The null check is needed because the constructor calls this before either input exists.
   * refreshButtons likewise returns early while primaryButton is null.
   */
  @Override
  public void setVisible(boolean visible) {
      super.setVisible(visible);
      if (this.getActiveComponent()!=null)
          this.getActiveComponent().setVisible(visible);
      refreshButtons();
    }

    /**
     * Swallows a space typed into an empty field, so that no input can start with a space.
     */
    @Override
    public void keyTyped(KeyEvent e) {

      if (e.getKeyChar() == ' ' && getInputText().length() == 0)
        e.consume();
    }

    /**
     * Shows a placeholder row, with a renderer that draws rowIcon, and repaints it every 100 ms
     * until stopTimers runs. It does nothing when searchOptions is set.
     */
    private void showLoadingItems() {
      if (this.searchOptions!=null)
          return;
      suggestionList.removeAll();
      suggestionList.addText(StringDecryptor.decryptXorString(""));
      listVisible = true;
      suggestionList.setCellRenderer(new ListCellRenderer() {

        @Override
        public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean arg3, boolean arg4) {
          // Draws the icon at the origin, and the text 10 px past the icon, with its baseline at
          // half the sum of the icon height and the font height.
          JLabel label1 = new JLabel() {
            @Override
            protected void paintComponent(Graphics comp) {
              if (rowIcon == null) {
                super.paintComponent(comp);
                return;
              }
              comp.drawImage(rowIcon.getImage(), 0, 0, null);
              int x = rowIcon.getIconWidth() + 10;
              int y = (rowIcon.getIconHeight() + comp.getFontMetrics()
                  .getHeight()) / 2;

              comp.drawString(this.getText(), x, y);
            }
          };
          label1.setText((String) value);
          if (rowIcon != null)
            label1.setIcon(rowIcon);
          return label1;
        }

      });
      searchDirty = false;
      paintHost(null, host);

      repaintTimer = new Timer();
      repaintTimer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          suggestionList.repaint();
        }

      }, 100, 100);
    }

    public Thought getSuggestion(int index) {
      return (Thought) suggestionList.getItem(index);

    }

    /**
     * Looks up every page key of the data source in itemCache before returning the cache.
     */
    public EntryList getItemCache() {
      Enumeration e=dataSource.getAllPages().elements();
      while(e.hasMoreElements()) {
    	  itemCache.find(((Thought)e.nextElement()).getKey());
      }
      return itemCache;
    }

    public void setInputText(String query) {
      if (textField != null)
        textField.setText(query);
      else
        textInput.setText(query);
    }

    /**
     * Static setting read by the constructor, so it affects only fields created later. A null text
     * keeps the current primary text, but the icon path is always replaced.
     */
    public static void setButtonTexts(String primary, String iconPath) {
      if (primary != null)
        primaryButtonText = primary;
      primaryIconPath = iconPath;
      
    }
    /**
     * Sets buttonText and secondaryIconPath, the values the constructor uses to build
     * secondaryButton.
     */
    public static void setPrimaryButtonTexts(String secondary, String iconPath) {
        if (secondary != null)
        buttonText = secondary;
        secondaryIconPath =iconPath;
        
      }
    /**
     * Removes every component that attachContainer added to the container.
     */
    public void detachContainer() {
       this.container.remove(this);
       this.container.remove(headerPanel);
       this.container.remove(resultsPanel);
       this.container.remove(dragHandlePanel);
       this.container.remove(primaryButton);
       this.container.remove(secondaryButton);
       this.container.remove(buttonPanel);
       if (extraButton!=null)
           this.container.remove(this.extraButton);
    }

    public Component getActiveComponent() {
        if (textField != null)
          return textField;
        else
          return textInput;

      }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
      refreshButtons();
      
    }

    /**
     * StringSelection used when copying to the clipboard. getTransferData only delegates to the
     * superclass.
     */
    final class MyStringSelection extends StringSelection {

       public MyStringSelection(String data) {
          super(data);
       }

       @Override
       public Object getTransferData(DataFlavor flavor)
          throws UnsupportedFlavorException, IOException {

          return super.getTransferData(flavor);
       }

    }
    public interface ExtraButtonListener {
      public void onButtonClick(JButton button, int modifier);
    }

    /**
     * Stores the options and hands them to the list as its renderer. stopTimers reapplies them
     * after each loading phase.
     */
    public void setSearchOptions(SearchOptions options) {
      this.searchOptions=options;
     suggestionList.setRenderer(searchOptions); 
    }

    /**
     * Appends every element of the enumeration to items, in order.
     */
    private void addAllEnumerations(Enumeration enum2,Vector items) {
      while (enum2.hasMoreElements()) {
        items.addElement(enum2.nextElement());
      }
    }

    public void setRowIcon(URL fullPath) {
      rowIcon =  new ImageIcon(fullPath);
        
    }

    public void setCaret(int position) {
      if (textField != null)
        textField.setCaretPosition(position);
      else
        textInput.setCaretPosition(position);
    }

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Adds this panel and each floating piece to the container separately, because they are all
	 * positioned in container coordinates. The z-order is set only when there is an extra button.
	 */
	public void attachContainer(GameBoard container) {
		
		this.container=container;
		this.container.add(this);
	     this.container.add(this.headerPanel);
		container.add(this.resultsPanel);
		container.add(this.dragHandlePanel);
		container.add(this.primaryButton);
		container.add(this.secondaryButton);
		container.add(this.buttonPanel);
		if(extraButton!=null)
			container.add(this.extraButton);
		if (this.extraButton!=null) {
		container.setComponentZOrder(this.dragHandlePanel, 1);
		container.setComponentZOrder(this.primaryButton, 2);
		container.setComponentZOrder(this.secondaryButton, 3);
		container.setComponentZOrder(this, 4);
		container.setComponentZOrder(this.buttonPanel, 5);
		container.setComponentZOrder(this.extraButton, 6);
		}

		updateLayout();
		updateButtonsEnabled();
		LookAndFeel lf = UIManager.getLookAndFeel();
		// Under a Windows look and feel whose class name does not end with the given text, and
		// when the given system property is unset, the buttons become non-opaque if the given
		// desktop property is Boolean.TRUE. An AccessControlException from those property reads is
		// ignored.
		if (lf instanceof WindowsLookAndFeel && !lf.getClass().getName().endsWith(StringDecryptor.decryptXorString("")))
		{
		  try 
		  {
			if (System.getProperty(StringDecryptor.decryptXorString(""))==null) {
				Toolkit tk = Toolkit.getDefaultToolkit();
				Object b = tk.getDesktopProperty(StringDecryptor.decryptXorString(""));
				if (Boolean.TRUE.equals(b))
				{				
					primaryButton.setOpaque(false);
					secondaryButton.setOpaque(false);
					if (extraButton!=null)
						extraButton.setOpaque(false);
					
				}
			}
		  }
		  catch (AccessControlException e) {}
		}
		else if (lf.getClass().getName().indexOf(StringDecryptor.decryptXorString(""))!=-1) {
			primaryButton.setOpaque(false);
			secondaryButton.setOpaque(false);
			if (extraButton!=null)
				extraButton.setOpaque(false);
		}
		
	}
	
 /**
  * Shrinks the shared widths to fit a new host width, and relays out only if something changed.
  * Example: for width 180, a listWidth above 180 becomes 155, and splitterX 142 becomes max(90,
  * 100), which is 100.
  */
 public void adjustWidths(int width)
  {
    boolean layoutNeeded =  false;
    if (listWidth > width)
    {
      listWidth = width - 25;
      layoutNeeded = true;
    }
    int maxWidth = width/2;
    if (splitterX > MAX_SPLIT && splitterX > maxWidth)
    {
      splitterX = Math.max((maxWidth), MAX_SPLIT );
      layoutNeeded = true;
    }
    if (layoutNeeded) {
      layoutComponents(host);
      updateLayout();
    }
  }
	/**
	 * Builds every child and wires this object as their listener. The host is assigned only at the
	 * end, just before the first layout, which needs it.
	 */
	public AutoCompleteField(DisplaySettings host_) {
	super();
	panelVisible = true;
	parentListener = null;
	event = new ViewItem(this);
	host = null;
	queryText = StringDecryptor.decryptXorString("");
	searchDirty = false;
	listVisible = false;
	popupRequested = false;
	startsWithMode = true;
	busy = false;
	checkboxesHidden = true;
	layoutDirty = false;
	initialized = false;
	padding = 4;
	hostBounds = new Rectangle();
	gap = 5;
	this.fieldHeight = 23 ;
	this.minHeight = 20;
	primaryButton = null;
	secondaryButton = null;
	extraButton = null;
	defaultButton = null;
	  buttonPanel = null;
	  wholeWordBox = null;
	ignoreCaseBox = null;
	suggestionList = null;
	  textField = null;
	textInput = null;
	countLabel = null;
	radioGroup = null;
	startsWithRadio = null;
	containsRadio = null;
	listScroll = null;
	headerPanel = null;
	resultsPanel = null;
	dragHandlePanel = null;
	 keyHandlers = new Vector();
	container=null;
	  dataSource = null;
	 lastQuery = StringDecryptor.decryptXorString("");
	previousText = StringDecryptor.decryptXorString("");
	  currentText = StringDecryptor.decryptXorString("");
	  previousCaret = 0;
	  caretPosition = 0;
	itemCache = new EntryList();
	   allItems = new Vector();
	selectionPending=false;

	searchOptions = null;
	caretMoved=false;
	rowIcon = null;
	 repaintTimer = new Timer();
	 delayTimer = new Timer();

	setLayout(null);
	setVisible(true);

	setOpaque(false);

	// Host option 37 selects an AWT TextField, which reports changes through TextListener;
	// otherwise a JTextField is used, which reports through its Document.
	if (host_.hasOption(37)) {
	  textField = new java.awt.TextField();
	  textField.setVisible(true);
	  textField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
	}
	else {
	  textInput = new JTextField();
	  textInput.setVisible(true);
	  textInput.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

	}
	if (primaryIconPath != null) {
	  ImageIcon icon = new ImageIcon(primaryIconPath);
	  primaryButton = new IconButton(icon);
	  primaryButton.setText(primaryButtonText);
	}
	else
	  primaryButton = new JButton(primaryButtonText);

	if (secondaryIconPath != null) {
	  ImageIcon icon = new ImageIcon(secondaryIconPath);
	  secondaryButton = new IconButton(icon);
	  secondaryButton.setText(buttonText);
	}
	else
	  secondaryButton = new JButton(buttonText);

	if (extraIconPath != null) {
	  ImageIcon icon = new ImageIcon(extraIconPath);
	  extraButton = new IconButton(icon);
	  extraButton.setOpaque(false);
	  extraButton.setBorder(BorderFactory.createEmptyBorder());
	  extraButton.setText(extraButtonText);
	}
	else if (extraButtonText != null)
	  extraButton = new JButton(extraButtonText);

	// The initial default button follows host option 44, the same rule that refreshButtons
	// applies.
	if (host_.hasOption(44)) {
	  defaultButton = primaryButton;
	}
	else
	  defaultButton = secondaryButton;


	buttonPanel = new JPanel(null);
	buttonPanel.setBorder(BorderFactory.createLineBorder(Color.black));
	suggestionList = new ChoiceList(this);
	suggestionList.setMultiSelect(false);
	suggestionList.setVisible(false);
	wholeWordBox = new JCheckBox(StringDecryptor.decryptXorString(""), true);
	wholeWordBox.setVisible(false);
	ignoreCaseBox = new JCheckBox(StringDecryptor.decryptXorString(""), false);
	ignoreCaseBox.setVisible(false);
	countLabel = new JLabel(StringDecryptor.decryptXorString(""),
			  SwingConstants.LEFT);
	startsWithRadio = new JRadioButton(StringDecryptor.decryptXorString(""), true);
	containsRadio = new JRadioButton(StringDecryptor.decryptXorString(""), false);
	radioGroup = new ButtonGroup();
	radioGroup.add(startsWithRadio);
	radioGroup.add(containsRadio);
	countLabel.setBackground(this.getBackground());
	startsWithRadio.setBackground(this.getBackground());
	containsRadio.setBackground(this.getBackground());
	ignoreCaseBox.setBackground(this.getBackground());
	wholeWordBox.setBackground(this.getBackground());

	ignoreCaseBox.addItemListener(this);
	wholeWordBox.addItemListener(this);

	if (textField != null)
	{
	  textField.addKeyListener(this);
	  textField.addMouseListener(this);
	  textField.addTextListener(this);
	}
	else
	{
	  textInput.addKeyListener(this);
	  textInput.addMouseListener(this);
	  textInput.getDocument().addDocumentListener(this);
	}
	startsWithRadio.addItemListener(this);
	containsRadio.addItemListener(this);

	// getLayout() is null at this point, so both panels are positioned by hand, like this panel.
	headerPanel = new JPanel();
	headerPanel.setLayout(getLayout());
	headerPanel.setVisible(isVisible());
	headerPanel.setBorder(getBorder());
	headerPanel.setBackground(getBackground());

	resultsPanel = new JPanel();
	resultsPanel.addMouseListener(new MouseAdapter() {

	  @Override
	  public void mouseExited(MouseEvent e)
	  {
		resultsPanel.setCursor(Cursor
			.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  }

	  // A double click on the results panel resets its width to twice splitterX.
	  @Override
	  public void mouseClicked(MouseEvent e)
	  {
		super.mouseClicked(e);
		if (e.getClickCount() == 2) {
		  listWidth = -1;
		  layoutComponents(host);
		}
	  }
	});

	resultsPanel.addMouseMotionListener(new MouseMotionAdapter() {

	  @Override
	  public void mouseMoved(MouseEvent e)
	  {
		// Shows a resize cursor when the pointer is inside the panel vertically and past an x
		// threshold computed from the panel's position.
		Point location = e.getPoint();
		if (location.y > 2
			&& location.y < resultsPanel.getHeight() - 6
			&& location.x > resultsPanel.getX()
				+ resultsPanel.getBounds().x - 2)
		  resultsPanel.setCursor(Cursor
			  .getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
		else
		  resultsPanel.setCursor(Cursor
			  .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  }

	  // Dragging sets the panel width to the pointer x, with a minimum of 125, and sizes the
	  // scroll pane to match without a full relayout.
	  @Override
	  public void mouseDragged(MouseEvent e)
	  {
		Rectangle bounds = resultsPanel.getBounds();
		listWidth = bounds.width = e.getPoint().x;
		if (listWidth < MIN_LIST_WIDTH)
		{
      listWidth = MIN_LIST_WIDTH;
		  bounds.width = listWidth;
		  }
		resultsPanel.setBounds(bounds);
		listScroll.setBounds(2, 2, resultsPanel.getWidth() - 5,
			visibleListHeight() + 4);
		listScroll.revalidate();
		}
	});

	resultsPanel.setLayout(getLayout());
	resultsPanel.setVisible(isVisible());
	resultsPanel.setBorder(getBorder());
	resultsPanel.setBackground(getBackground());

	// Paints nothing, so the handle works as an invisible grip that only changes the cursor and
	// takes drags.
	dragHandlePanel = new JPanel() {
	  @Override
	  public void paint(Graphics g)
	  {

	  }
	};
	dragHandlePanel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
	dragHandlePanel.addMouseMotionListener(new MouseMotionAdapter() {

	  @Override
	  public void mouseDragged(MouseEvent e)
	  {
		// The floor is applied only while shrinking, so a drag that keeps widening is never held
		// back by it.
		int deltaX = e.getPoint().x - dragStartX;
		splitterX += deltaX;
		if (deltaX < 0 && splitterX < MIN_LIST_WIDTH)
		{
		  splitterX = MIN_LIST_WIDTH;
		  }
		layoutComponents(host);
		updateLayout();
	  }
	});
	dragHandlePanel.addMouseListener(new MouseAdapter() {

	  @Override
	  public void mouseExited(MouseEvent e)
	  {
	  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  }

	  @Override
	  public void mousePressed(MouseEvent e)
	  {
		dragStartX = e.getPoint().x;
	  }

	  @Override
	  public void mouseClicked(MouseEvent e)
	  {
		super.mouseClicked(e);
		// A double click restores the default splitter width of 142.
		if (e.getClickCount() == 2) {
		  splitterX = DEFAULT_WIDTH;
		  layoutComponents(host);
		  updateLayout();
		}
	  }

	  @Override
	  public void mouseEntered(MouseEvent e)
	  {
		setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
	  }
	});

	headerPanel.add(countLabel);

	listScroll = new JScrollPane(suggestionList,
		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	listScroll.setBorder(BorderFactory.createLoweredBevelBorder());
	resultsPanel.add(listScroll, StringDecryptor.decryptXorString(""));
	resultsPanel.add(startsWithRadio);
	resultsPanel.add(containsRadio);
	this.add(ignoreCaseBox);
	this.add(wholeWordBox);
	if (textField != null)
	  this.add(textField);
	else
	  this.add(textInput);

	this.host = host_;
	this.host.matchesValue(this);
	layoutComponents(host_);

}

    /**
     * Starts a search for non-empty input. Without an engine, it takes all pages and inserts any
     * missing allItems entries in sorted order. Entries already in the page list are dropped from
     * allItems. It then shows the result at once.
     */
    private void fetchSuggestions() {
    	if (getInputText().length() > 0) {
        Vector allSuggestions = null;
        if (searchEngine == null) {
          allSuggestions = dataSource.getAllPages();
            for (Enumeration e = allItems.elements(); e.hasMoreElements();) {
              Thought item=(Thought) e.nextElement();
              if (allSuggestions.indexOf(item) < 0) {
                insertSorted(item,allSuggestions);
              } else {
                int anIndex = allItems.indexOf(item);
                if (anIndex >= 0)
                  allItems.removeElementAt(anIndex);
              }
            }
          
          lastQuery = getInputText();
          clearListItems();
          showResults(allSuggestions);
          return;
        }
        String queryText = getInputText();

        // The engine's callbacks post their work with invokeLater, so the list is changed only on
        // the Swing thread.
        boolean searching = searchEngine.search(queryText, null,
            new InstantSearch.InstantSearchCallback() {
          @Override
          public void onClear(){
            SwingUtilities.invokeLater(new Runnable() {
              @Override
              public void run() {
                  clearListItems();
              }
            });
          }

          @Override
          public void onResults(Vector result, final boolean animate) {
        	  // Results that arrive after the input was emptied are dropped. The clone gives the
        	  // queued task its own copy of the vector.
        	  if (getInputText().length()==0) return;
            final Vector finalResult = (Vector) result.clone();
            SwingUtilities.invokeLater(new Runnable() {
              @Override
              public void run() {
                if (animate) {
                  suggestionList.removeAll();
                }
                showResults(finalResult);
              }
            });

          }
        });
        // A true return from search means results will come later, so the loading placeholder is
        // shown meanwhile.
        if (searching) {
          showLoadingItems();
        }
        lastQuery = getInputText();

      }
    }
  /**
   * Bounds of whichever of the results panel and header are visible, joined if both are, or an
   * empty rectangle if neither is.
   */
  public Rectangle getPopupBounds()
  {
    if (resultsPanel.isVisible() && !headerPanel.isVisible())
      return resultsPanel.getBounds();
    else if (!resultsPanel.isVisible() && headerPanel.isVisible())
      return headerPanel.getBounds();
    else if (resultsPanel.isVisible() && headerPanel.isVisible()) {
        return resultsPanel.getBounds().union(headerPanel.getBounds());
    }
    return new Rectangle(0,0,0,0);
  }

  public int getCaretPosition()
  {
  if (textField != null) 
        return textField.getCaretPosition();
    else
        return textInput.getCaretPosition();
  }

    /**
     * Enter accepts the highlighted Thought when the list holds Thoughts, is showing and has a
     * selection; otherwise it runs the default button's action. Tab swaps the default button.
     * Modifier, navigation and function keys are ignored. Any other key searches, or hides the
     * list when the input is empty.
     */
    @Override
    public void keyReleased(KeyEvent e) {

      switch (e.getKeyCode()) {
        case KeyEvent.VK_ESCAPE:
          setInputText(StringDecryptor.decryptXorString(""));
          if (listVisible)
            hideList();
          break;
        case KeyEvent.VK_ENTER:
        	  if (!isStringList() && (listVisible || suggestionList.isVisible()) && suggestionList.getSelectedIndex()!=-1) {
        		acceptHighlighted();
        	  }
        	  else {
                hasQuery();
                if (defaultButton == secondaryButton) {
                  activateButton(e.getModifiersEx());

                }
                else {
                  submitSelection(e.getModifiersEx());

                }
        	  }
          break;
        case KeyEvent.VK_TAB:
          { if (defaultButton == secondaryButton) {
            defaultButton = primaryButton;

          }
          else
            defaultButton = secondaryButton;
          }
          refreshButtons();
          break;
        case KeyEvent.VK_SHIFT:
        case KeyEvent.VK_CONTROL:
        case KeyEvent.VK_ALT:
        case KeyEvent.VK_DOWN:
        case KeyEvent.VK_UP:
        case KeyEvent.VK_PAGE_DOWN:
        case KeyEvent.VK_PAGE_UP:
        case KeyEvent.VK_HOME:
        case KeyEvent.VK_END:
        case KeyEvent.VK_F1:
        case KeyEvent.VK_F2:
        case KeyEvent.VK_F3:
        case KeyEvent.VK_F4:
        case KeyEvent.VK_F5:
        case KeyEvent.VK_F6:
        case KeyEvent.VK_F7:
        case KeyEvent.VK_F8:
        case KeyEvent.VK_F9:
        case KeyEvent.VK_F10:
        case KeyEvent.VK_F11:
        case KeyEvent.VK_F12:
        case KeyEvent.VK_LEFT:
        case KeyEvent.VK_RIGHT:
          break;
        default:
          if (hasQuery()) {
            if (!busy)
              fetchSuggestions();
          }
          else {
            if (listVisible)
              hideList();
          }

      }
      updateButtonsEnabled();

    }

    @Override
    public void forward(EventSink eventSink)
    {
      parentListener = eventSink;

    }

    /**
     * Moves the highlight up one row. With wrap on, moving up from the first row goes to the last;
     * with no selection it goes to row 0. Example: with 5 rows at index 0, index becomes 5, so row
     * 4 is selected.
     */
    private  void moveUp(boolean forceWrap2)
    {
      if (hasQuery()) {
        if (!busy) {
          if (suggestionList.getLabelCount() > 0) {
            int index = suggestionList.getSelectedIndex();
            if (!forceWrap2 && index == 0) {

              return;
            }
            if (index == 0) {
              index = suggestionList.getLabelCount();
            }
            else if (index == NO_SELECTION) {
              index = 1;
            }
            suggestionList.selectIndex(index - 1);
            suggestionList.scrollRectToVisible(suggestionList.getCellBounds(
                index - 1, index - 1));

          }
        }
      }
    }

    @Override
    public boolean hasFocus() {
      if (textField != null)
        return textField.hasFocus();
      else
        return textInput.hasFocus();

    }

    /**
     * Stores each entry in itemCache, then merges them into the sorted allItems.
     */
    public void addResults(EntryList currentNodes) {
      for (int i = 0; i < currentNodes.size(); i++) {
     
        CacheEntry item = currentNodes.get (i);
        
        itemCache.put(item);
      }

      mergeResults(currentNodes);

    }

    public String getInputText() {
      if (textField != null)
        return textField.getText();
      else
        return textInput.getText();
    }

    /**
     * Row height is the list's preferred height divided by its row count, and at most seven rows
     * are counted. Example: 10 rows with a preferred height of 160 give 16 px rows, so 112 px.
     */
    private int visibleListHeight() {
      int rowHeight = 0;
      if (suggestionList.getLabelCount() > 0) {
          try {
            
            rowHeight = suggestionList.getPreferredSize().height
                / suggestionList.getLabelCount();
          }
          catch (Exception e) {
            rowHeight = 0;
          }
        
      }
      return (suggestionList.getLabelCount() < VISIBLE_ROWS ? suggestionList
          .getLabelCount()
          * rowHeight
          : VISIBLE_ROWS * rowHeight);
    }

    public String getButtonText() {
      return buttonText;
    }

	/**
	 * Registered only on the AWT TextField. It shifts the undo buffer and tracks the caret.
	 */
	@Override
	public void textValueChanged(TextEvent e) {
		previousText = currentText;
		previousCaret = caretPosition;
		currentText = getInputText();
		if (caretMoved) {
		caretPosition = currentText.length();
		this.setCaret(caretPosition);
		}
		else
			caretPosition=textField != null ? textField.getCaretPosition():textInput.getCaretPosition();
		
		refreshButtons();
	
		caretMoved=false;
	}

	@Override
	public void mouseExited(MouseEvent e) {
    	}
	@Override
	public void insertUpdate(DocumentEvent e) {
		  refreshButtons();
		  }

	/**
	 * A press in the input, with the checkboxes shown, requests the taller 43 px field on the next
	 * layout.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		if ((e.getSource().equals(textField) || e.getSource().equals(textInput)) && !popupRequested && !checkboxesHidden) {
		      searchDirty = false;
		      popupRequested = true;
		  }
	}
	/**
	 * True when the first list item is a String, such as a placeholder or message row, rather than
	 * a Thought.
	 */
	public boolean isStringList() {
		return this.suggestionList.getItem(0) instanceof String;
	}
	public void setStartsWithMode(boolean mode) {
		this.startsWithMode=mode;
	}
	/**
	 * Empties the list and relays out, without changing listVisible.
	 */
	private void clearListItems() {
	      suggestionList.removeAll();
	      if(suggestionList.getLabelCount()<0) {
	      if (listVisible)
	        hideList();
	      }
	      searchDirty=false;
	      paintHost(null,host);
	      
	    }
	   
	    /**
	     * Static setting read by the constructor. The listener receives clicks on extra buttons of
	     * fields created after this call.
	     */
	    public static void setExtraButton(String text,String icon,ExtraButtonListener listener) {
	        extraButtonText = text;
	        extraIconPath=icon;
	        extraButtonListener= listener;
	    }

  /**
   * Moves the highlight down one row. With wrap on, moving down from the last row goes to row 0;
   * with no selection it also goes to row 0.
   */
  private void moveDown(boolean forceWrap1){
    if (hasQuery()) {
      if (!busy) {
        if (suggestionList.getLabelCount() > 0) {
         
          int index = suggestionList.getSelectedIndex();
          if (!forceWrap1 && index == suggestionList.getLabelCount() - 1) {
            return;
          }
          if (index == NO_SELECTION
              || index == suggestionList.getLabelCount() - 1)
            index = -1;
          suggestionList.selectIndex(index + 1);
          suggestionList.scrollRectToVisible(suggestionList.getCellBounds(
              index + 1, index + 1));

        }
      }
    }
  }

  /**
   * Wraps each entry in a Thought, removes an existing equal Thought from allItems, then inserts
   * the new one in label order, so repeated entries replace earlier ones.
   */
  private void mergeResults(EntryList currentNodes) {
      for (int i = 0; i < currentNodes.size(); i++) {
     
         CacheEntry cacheEntry = currentNodes.get(i);
       
         Thought entry = new Thought(
           dataSource, cacheEntry.getNode(), cacheEntry.getName());
       int index= allItems.indexOf(entry);
       if (index>=0)
       allItems.removeElementAt(index);
       insertSorted(entry, allItems);
      }

  }

	}
