/*
 * Runs a search box docked at the lower left of a host display. Enter sends command 166 to the
 * sink given through forward: the query, prefixed by markers for the ticked options. Results come
 * back through handle2 as command 208. paint lays the panel out lazily and does nothing until
 * laidOut is cleared or forceLayout is set; state changes clear laidOut and repaint with the last
 * Graphics. Commands 255 and 362 turn suppressed on and off, which blocks new searches and
 * incoming results. Command 1261 with sub-code 1265 forwards the first selected result as command
 * 52 and hides the list.
 */
package com.evnorex.applet;

import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.autocomplete.ChoiceList;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/** 
 * Floating search panel with a query field, option checkboxes and a result list. 
 */

public final class SearchPanel extends AutoCompleteField {
    // Fixed position and width of the panel.
    private final int originY = 70;
    /**
     * paint uses originY as the panel's x position and panelWidth as its width.
     */
    private final int panelWidth = 165;
    private final int margin = 5;
    
    // Panel heights.
    private final int collapsedHeight = 23;
    private final int expandedHeight = 60;
    private final int expandedContentHeight = 160;

    // State flags.
    private boolean laidOut;
    private boolean hidden; /* Option checkboxes hidden? */
    /**
     * True while results are listed. It selects the 160 height and makes the list visible in
     * paint.
     */
    private boolean resultsShown;
    /**
     * Set by the first press in the field while the options are shown. It selects the 83 height
     * until hideList clears it.
     */
    private boolean searchActive;
    private boolean suppressed; /* Ignores searches and result lists while set. */
    /**
     * Makes paint run regardless of laidOut and its null checks. In that pass only the panel's own
     * bounds are set, not its children's.
     */
    private boolean forceLayout;

    @Override
    public void keyTyped(KeyEvent ke) {
    }
    
    private EventSink commandListener = null; /* Event sink */
    /**
     * Reused for every outgoing message and overwritten by each incoming event in handle2.
     */
    private ViewItem message = new ViewItem(this); /* Reusable event object */
    private DisplaySettings targetContainer = null; /* Content pane */
    
    /**
     * Refreshed by hasQuery each time a search starts.
     */
    private String query = StringDecryptor.decryptXorString(""); /* Current text being searched for. */
    
    /**
     * Lets state changes repaint through paint without a Graphics of their own. It stays null
     * until the first paint call with one.
     */
    private Graphics graphics = null; /* Last graphics passed to paintHost */
   
    private ChoiceList resultList = null; /* Results list */
    private JButton focusButton = null;
    private JCheckBox exactCheck = null;
    private JCheckBox wholeWordCheck = null;
    private JCheckBox caseCheck = null;
    private JTextField searchField = null; /* Search field. */

    /* Handles events sent by the thread scheduler. */
    @Override
    public synchronized void handle2(ViewItem event) {
    	if (event == null) {
            return;
        }
        event.copyTo(message);
    	switch(message.getCommand()) { 
            // Registers with the new host. A bottom height of 28 or less is raised to 28 through
            // setLeading.
            case 100: { /* Obtain parent content pane */
                targetContainer = event.getDisplayHandler();
                targetContainer.matchesValue(this);
                if (targetContainer.getBottomHeight() <= 28) {
                    targetContainer.setLeading(28);
                }
                break;
            }  
            case 54: { /* Hide the list on clicks outside the panel. */
                if (!contains(message.getX(),message.getY())) {
                    hideList();
                }
                break;
            } 
            // A null payload keeps the old entries but still shows the list. With no labels, two
            // text rows are added and the list is disabled. Clearing laidOut makes paint resize
            // the panel to 160.
            case 208: { /* Show received results */
            	if (suppressed) {
                    break;
                }
                ThoughtLinkGroups thoughts = (ThoughtLinkGroups) message.getPayload();
                if (thoughts != null) {
                    resultList.removeAll();
                    resultList.addItems(thoughts.thoughts(0));
                    resultList.addItems(thoughts.thoughts(1));
                    resultList.addItems(thoughts.thoughts(2));
                    resultList.addItems(thoughts.thoughts(3));                 
                }
                resultsShown = true;
                resultList.setEnabled(true);
                if (resultList.getLabelCount() <= 0) {
                    resultList.addText(StringDecryptor.decryptXorString(""));
                    resultList.addText(StringDecryptor.decryptXorString(""));
                    resultList.setEnabled(false);
                }
                laidOut = false;
                paint(graphics, targetContainer);
                break;
            } 
            case 255: { /* Ignore searches until resumed. */
                suppressed = true;
                break;
            }
            case 362: { /* Resume. */
                suppressed = false;
                break;
            }
            case 363: { /* Collapse the result list. */
                if (resultsShown) {
                    showLoadingItems();
                }
                break;
            } 
            case 352: { /* Flag for re-layout */
                forceLayout = true;
                break;
            } 
            // Acts only for sub-code 1265 with at least one selection. The first selection is sent
            // as command 52, so forward must have set commandListener first.
            case 1261: { 
                while (true) { 
                    if (message.getSubCode()== 1265) {
                        Thought[] thoughts = null;
                        if ((thoughts = (Thought[]) resultList.getSelectedItems()).length > 0) { /* Forward the selected result. */
                            message.setNode(thoughts[0]);
                            message.setSender(this);
                            message.setCommand((short) 52);
                            commandListener.handle2(message);
                            hideList();
                        }
                    }
                    if (0 == 0)
                        return;
                }
            }
        }
    }

    /**
     * Shows or hides the search option checkboxes.
     */
    @Override
    public void setCheckboxesVisible(boolean visible) {
        // hidden also decides, in paint, updateLayout and itemStateChanged, whether the options
        // take part.
        if (visible) {
            hidden = false;
            wholeWordCheck.setVisible(true);
            exactCheck.setVisible(true);
            caseCheck.setVisible(true);
        } else {
            hidden = true;
            wholeWordCheck.setVisible(false);
            exactCheck.setVisible(false);
            caseCheck.setVisible(false);
        }
    }

    /* Detects whether or not there is a valid string to search for. */
    private boolean hasQuery() {
        // Also stores the trimmed text in query, which updateLayout appends to the outgoing
        // command.
        query = searchField.getText().trim();
        if (query.length() == 0) {
            return false;
        }
        return true;
    }

    /* Expands the panel when the search field is first clicked. */
    @Override
    public void mousePressed(MouseEvent me) {
        // Only the first press while inactive acts, and only when the options are shown. It clears
        // laidOut without repainting, so the 83 height appears at the next paint.
        if (me.getSource().equals(searchField)) {
            if (!searchActive && !hidden) {
                laidOut = false; 
                searchActive = true;
            }
        }
    }

    /* Enter starts the search, Escape collapses the result list. */
    @Override
    public void keyReleased(KeyEvent ke) {
        switch (ke.getKeyCode()) {
            // Enter sends the search. Escape empties the list only when one is shown.
            case KeyEvent.VK_ENTER: {
                updateLayout();
                break;
            }
            case 27 /* Escape key */: {
                while (true) {
                    if (resultsShown) {
                        showLoadingItems();
                    }
                    if (0 == 0) {
                        return;
                    }
                }
            }
        }
    }

    /* Empties and collapses the result list and refocuses the search field. */
    private void showLoadingItems() {
         // Leaves searchActive as it is, so paint drops back to 83 high, or 23 if the field was
         // never activated.
         resultList.removeAll();
         resultsShown = false;
         laidOut = false;
         paint(graphics, targetContainer);
         searchField.requestFocus();
    }

    /* Hides the popup list. */
    private void hideList() {
        // Repaints only if something was open. The text is cleared, suppression lifted and focus
        // passed to the parent in every case.
        if (resultsShown || searchActive) {
            resultList.removeAll();
            resultsShown = false;
            searchActive = false;
            laidOut = false;
            paint(graphics, targetContainer);
        }
        searchField.setText(StringDecryptor.decryptXorString("")); /* Clear text box. */
        suppressed = false;
        if (getParent() != null) {
            getParent().requestFocus();
        }
    }

    @Override
    public void keyPressed(KeyEvent ke) {
    }

    @Override
    public void update(DisplaySettings dip) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    /* Lays out the panel against the bottom of the host. */
    @Override
	public synchronized void paint(Graphics g, DisplaySettings dip) {
        // Returns early when already laid out or lacking a Graphics or host, unless forceLayout
        // overrides all three checks.
        if ((laidOut || g == null || dip == null) && !forceLayout) {
            return;
        }
        graphics = g;
        // The height of the host's bounds for index 0 places the panel's bottom 3 pixels above the
        // host's bottom edge. For example, a host height of 500 gives y 474 when collapsed and 337
        // with results.
        Rectangle dimensions = dip.getBoundsFor(0);
        int x1 = panelWidth, x2 = originY, y1, y2;
        if (resultsShown) {
            y1 = expandedContentHeight;
        } else if (searchActive) {
            y1 = 83;
        } else {
            y1 = collapsedHeight;
        }
        y2 = dimensions.height - (y1 + 3);
        if (!forceLayout) {
            // The field takes the bottom 22 pixels; at height 160 it starts at y 138.
            searchField.setBounds(1, y1 - 22, x1 - 2, 22);
            if (hidden) {
                // Without options the list fills the space above the field. With options 58 more
                // pixels go to the three checkboxes: at 160 the list is 77 high and the checkboxes
                // sit at y 80, 100 and 120.
                resultList.setBounds(1, 1, x1 - 2, y1 - collapsedHeight - 2);
            } else {
                resultList.setBounds(1, 1, x1 - 2, y1 - collapsedHeight - 60);
                focusButton.setBounds(0, 0, 166, 2);
                focusButton.setVisible(searchActive);
                exactCheck.setBounds(collapsedHeight - 20, y1 - collapsedHeight - 57, x1 - 2, 15);
                wholeWordCheck.setBounds(collapsedHeight - 20, y1 - collapsedHeight - 37, x1 - 2, 15);
                caseCheck.setBounds(collapsedHeight - 20, y1 - collapsedHeight - 17, x1 - 2, 15);
            }
            resultList.setVisible(resultsShown);
        }
        // Runs in a forced pass as well. Both flags are then reset, so later calls are skipped
        // until something changes.
        super.setBounds(x2, y2, x1, y1);
        laidOut = true;
        forceLayout = false;
    }

    /* Reacts to selection of a search checkbox. */
    @Override
    public void itemStateChanged(ItemEvent ie) {
        if (hidden) {
            return;
        }
        String val = ((AbstractButton) ie.getItem()).getText();
        if (val.equalsIgnoreCase(wholeWordCheck.getText())) {
        }
        if (val.equalsIgnoreCase(exactCheck.getText())) {
        }
        if (val.equalsIgnoreCase(caseCheck.getText())) {
        }
    }

    /**
     * Starts collapsed with the options hidden and the list empty. It registers with the host
     * through matchesValue, which command 100 repeats for the host it names.
     */
    public SearchPanel(DisplaySettings resolver) {
        super(resolver);
        targetContainer = null;
        query = StringDecryptor.decryptXorString(""); /* Current text being searched for. */       
        laidOut = false;
        resultsShown = false;
        searchActive = false;
        suppressed = false;
        hidden = true;
        forceLayout = false;
        resultList = null;
        focusButton = null;
        exactCheck = null;
        wholeWordCheck = null;
        caseCheck = null;
        searchField = null;
        graphics = null;
        setLayout(null);
        setVisible(true);
        setBackground(Color.lightGray);
        searchField = new JTextField();
        searchField.setVisible(true);
        resultList = new ChoiceList(this);
        resultList.setVisible(false);
        // The first option starts ticked and the other two unticked. All three stay hidden until
        // setCheckboxesVisible(true).
        exactCheck = new JCheckBox(StringDecryptor.decryptXorString(""), true);
        exactCheck.setVisible(false);
        wholeWordCheck = new JCheckBox(StringDecryptor.decryptXorString(""), false);
        wholeWordCheck.setVisible(false);
        caseCheck = new JCheckBox(StringDecryptor.decryptXorString(""), false);
        caseCheck.setVisible(false);
        exactCheck.addItemListener(this);
        wholeWordCheck.addItemListener(this);
        caseCheck.addItemListener(this);
        searchField.addKeyListener(this);
        searchField.addMouseListener(this);
        focusButton = new JButton();
        focusButton.setVisible(false);
        add(exactCheck);
        add(wholeWordCheck);
        add(caseCheck);
        add(searchField);
        add(resultList);
        add(focusButton);
        targetContainer = resolver; 
        targetContainer.matchesValue(this);
    }

    /**
     * Must be called before a search or a 1261 selection, since both call commandListener
     * directly.
     */
    @Override
    public void forward(EventSink commandListener) {
        this.commandListener = commandListener;
    }

    /* Sends the query, prefixed by the selected options, as a search request. */
    private void updateLayout() {
        // Nothing is sent while the text is blank or searches are suppressed. Markers are added
        // only for options that are shown and ticked, in the order exact, whole word, case; a
        // separator and the query follow.
        String command = StringDecryptor.decryptXorString("");
        if (!hasQuery() || suppressed) {
            return;
        }
        message.setDepth2((short) 257);
        if (!hidden && exactCheck.isSelected()) {
            command += StringDecryptor.decryptXorString("");
        }
        if (!hidden && wholeWordCheck.isSelected()) {
            command += StringDecryptor.decryptXorString("");
        }
        if (!hidden && caseCheck.isSelected()) {
            command += StringDecryptor.decryptXorString("");
        }
        message.setSender(this);
        // Configure the message as a search request.
        command += StringDecryptor.decryptXorString("") + query;
        message.setText(command);
        message.setCommand((short) 166); /* Command for search. */
        commandListener.handle2(message);
    }
    
    //Ignored events.
    @Override
    public void mouseClicked(MouseEvent arg0) {}    
    @Override
    public void mouseEntered(MouseEvent arg0) {}    
    @Override
    public void mouseExited(MouseEvent arg0) {}
}
