/*
 * Drives a floating search dialog that the scheduler controls through ViewItem commands sent to
 * handle2. It answers by filling the inherited message object, which it reuses, and passing it to
 * listener.handle2. Command 100 must arrive first, since it supplies the host window and the
 * ClientSession that runs searches. Command 255 resets the dialog and records the anchor node and
 * search mode; for sub-codes 154 and 156 it also shows the dialog at the message position. When
 * collapsed, OK runs a typed search and navigates to each result. When expanded, a 166 request
 * fills the choice list through command 208, and OK sends one 157 message per selected result.
 */
package com.evnorex.applet;

import com.evnorex.autocomplete.ChoiceList;
import com.evnorex.autocomplete.FloatingPanel;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.ViewItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/** 
 * Floating dialog used to search the database.
 */

public final class SearchDialog extends FloatingPanel implements
        ActionListener, ItemListener, KeyListener {

	/**
	 * Set by command 100. When non-null, setLocation writes the dialog's centre back to it, and
	 * command 352 hides the dialog if its selection scope is null.
	 */
	private DisplaySettings parentWindow = null; /* Host of the dialog. */
	/**
	 * Restored by command 255 together with dialogWidth when the dialog is reset to its collapsed
	 * size.
	 */
	private final int defaultHeight = 80; /* Default height of the search dialog */
    private final int defaultWidth = 160;
    
    private ChoiceList popupPanel = null; /* Results list display panel */
    private JButton okButton = null; /* OK button */
    private JButton cancelButton = null; /* Cancel button */
    private JCheckBox toggleCheck = null; /* Expand/collapse checkbox */
    private JComboBox modeCombo = null; /* Search mode selection list */
   
    private JTextField inputField = null; /* Text box for searches */

    /**
     * Must be set by command 100 before any search, because addResults calls it for every query
     * and every result.
     */
    private ClientSession resolver = null; /* Used to perform actual searches */

    /**
     * True while the dialog is expanded into the result list. submitSearch uses it to choose
     * between sending the selected items and running the typed query.
     */
    private boolean multiSelect = false; /* Result list mode? */
    private boolean selectedFixed = false;
    /**
     * The node a search runs against. Command 255 takes it from the message's cache node; it
     * becomes the node of each 157 message and the anchor in addResults.
     */
    private Thought selectedItem = null; /* Anchor from which the search dialog was brought up. */
    /**
     * Search mode taken from a 255/156 message. Modes 1, 2 and 3 pick one of the resolver's three
     * searches; any other mode makes command 255 return without showing the dialog.
     */
    private int mode2 = 0;
	private int maxLength = 150; /* Maximum number of characters that can be entered. */
	/**
	 * Trimmed text from the last keystroke that stayed within maxLength. It is restored when a
	 * keystroke goes past the limit.
	 */
	private String lastText = StringDecryptor.decryptXorString(""); /* Last entered string. */
    /**
     * Parallel to the five combo entries added in the constructor. The selected index maps to 11,
     * 12, 14, 13 or 10 in that order.
     */
    private int[] modeValues = new int[5]; /* Values for the mode list entries */

    /**
     * Half of this width, 131, is subtracted in showAt and added back in setLocation, so the host
     * receives the horizontal centre.
     */
    private final int dialogWidth = 263;
    
    /* Sends the selected results, or runs the typed search, then hides the dialog. */
    private void submitSearch() {
        if (!isOpen()) { /* Ignore request if not open. */
            return;
        }
        int thoughtId;
        int relationId;
        // Each selected result becomes its own 157 message through the same reused message object.
        // Only the last one in the loop is flagged with setLastItem(true).
        if (multiSelect) { /* Select items from the list */
            Thought[] items = (Thought[]) popupPanel.getSelectedItems();
            int j;
            for (j = 0; j < items.length; j++) {
                message.setCommand((short)157);
                message.setNode(selectedItem);
                message.setAlternate(items[j]);
                message.setMode((short) mode2);
                message.setPriority((short)353);
                message.setLocked(true);
                message.setVisible(true);
                message.setSender(this);
                if (j == (items.length - 1)) {
                    message.setLastItem(true);
                }
                listener.handle2(message);
            }
            multiSelect = false; /* Reset for next time. */
        } else {
        	// Get the search query.
        	String query;
        	// Search only when the query is not empty.
            if ((query = inputField.getText().trim()).length() != 0) {
                // thoughtId carries mode2 and relationId the combo's mapped value; choosing the
                // fourth entry (index 3), for example, passes 13. addResults reads the mode from
                // mode2 again and writes only the mapped value onto the results.
                thoughtId = mode2;
                relationId = modeValues[modeCombo.getSelectedIndex()];
                // Add the results.
                addResults(selectedItem, query, thoughtId, relationId);
            }
        }
        // Reached in both modes, so the dialog hides even when the query was blank and nothing was
        // searched. Hiding also clears the list and sends command 362.
        setVisible(false);
    }

    /* Populates the results of the search. */
    private void addResults(Thought anchor, String query, int relationId, int relationTarget) {
        Vector items = null;
        // Mode 1 calls searchPages, 2 searchByType and 3 findPagesOfType. Any other mode leaves
        // items null, and the method returns without adding anything.
        switch (mode2) {
           case 1:
              items = resolver.searchPages(
                     anchor.getKey(), query);
              break;
           case 2:
              items = resolver.searchByType(
                     anchor.getKey(), query);
              break;
           case 3:
              while (true) {
                 items = resolver.findPagesOfType(
                        anchor.getKey(), query);
                 if (0 == 0) {
                    break;
                 }
              }
        }
        if (items == null) {
            return;
        }
        // Null entries are skipped. Every other result gets two new tag-map attributes and is then
        // passed to resolver.navigateTo, one call per result.
        Thought item = null;
        for (Enumeration e = items.elements(); e.hasMoreElements();) {
            item = (Thought) e.nextElement();
            if (item == null) {
                continue;
            }

            // Read again for every result. If the anchor lacks this attribute, every result is
            // skipped and nothing is navigated to.
            Attribute rel = anchor
                    .getAttribute(StringDecryptor.decryptXorString(""));
            if (rel == null) {
                continue;
            }
            // This entry from the anchor's map goes into the new map below, together with two
            // values built here.
            Attribute2 hitMark = rel.get(StringDecryptor.decryptXorString(""));
            item.setName(StringDecryptor.decryptXorString(""));
            // Both new values use type tag 4 with decimal text: a fixed 13, and the combo's mapped
            // value, such as 12 for index 1.
            Attribute2 relationAttr = 
                    new TaggedValue(4, Integer.toString(13));
            Attribute2 queryAttr = 
                   new TaggedValue(4, Integer.toString(relationTarget));
            /* Copy the anchor's entry into a new tag map on the result. */
            rel = new TagMap(); 
            rel.put(StringDecryptor.decryptXorString(""), relationAttr);
            rel.put(StringDecryptor.decryptXorString(""), hitMark);
            rel.put(StringDecryptor.decryptXorString(""), queryAttr);
            item.setAttribute(StringDecryptor.decryptXorString(""), rel);
            // A second map with a single entry holding 11 is built by initComponents and attached
            // under another key.
            rel = initComponents(Integer.toString(11));
            item.setAttribute(StringDecryptor.decryptXorString(""), rel);
            resolver.navigateTo(item);
        }
    }

    /* Restores the last text when the maximum length is exceeded. */
    @Override
    public void keyTyped(KeyEvent ke) {
        // The raw text length is compared with the limit, but the trimmed text is stored. So
        // lastText can be shorter than what the field held.
        if (inputField.getText().length() <= maxLength) {
           lastText = inputField.getText().trim();
           return;
        }
        // The caret moves one place left of where it was, clamped to 0..lastText.length(). For
        // example, caret 152 with a 150-character lastText lands at 150.
        int y = inputField.getCaretPosition() - 1;
        inputField.setText(lastText);
        inputField.setCaretPosition(Math.max(0, Math.min(y, lastText.length())));
    }

    /* Effect resizing buttons when the checkbox state changes. */
    private void notifyOpened() {
        // With blank input the checkbox is forced back to unchecked and the size is left alone, so
        // the list never opens without text.
        if (inputField.getText().trim().length() <= 0) {
            toggleCheck.setSelected(false);
            return;
        }
        // Collapsed means 263 by 80 with typing enabled. Expanded means 263 by 160 with input
        // locked, plus a 166 message carrying the text; its results come back later as command
        // 208.
        if (!toggleCheck.isSelected()) { /* Collapse */
            multiSelect = false;
            setSize(263, 80);
            inputField.setEnabled(true);
            inputField.requestFocus();
        } else { /* Expand */
            multiSelect = true;
            setSize(263, 160);
            inputField.setEnabled(false);
            popupPanel.requestFocus();
            message.setSender(this);
            message.setText(inputField.getText());
            message.setCommand((short)166); /* Command for input */
            listener.handle2(message);
        }
        popupPanel.setVisible(multiSelect);
    }

    /* Reacts to appearance toggling. */
    @Override
    public void itemStateChanged(ItemEvent ie) {
        // Compared by identity with the checkbox, which is the only component the constructor
        // registers this item listener on.
        Object checkValue = ie.getItem();
        
        if (checkValue == toggleCheck) { /* Toggle popup button clicked */
            /* Expand or collapse dialog based on check state */
            notifyOpened();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing reuses the current x and y. Hiding acts only when open: it empties the choice
        // list and sends 362 through sendCommand, which does nothing if no listener is set.
        if (visible) {
            showAt(x, y); /* Show dialog */
        } else if (isOpen()) { /* Hide dialog, clear choice list if visible. */
            super.setVisible(false);
            popupPanel.removeAll();
            sendCommand((short)362);
        }
    }

    /* Shows the dialog at the specified location. */
    private void showAt(int x, int y) {
        // For example, x = 400 puts the left edge at 269, centring the dialog on the requested x.
        setLocation(x - (dialogWidth >> 1), y); /* Shift left to center */
        super.setVisible(true);
        inputField.requestFocus(); /* Focus input field */
    }

    /* Key actions cause events to fire. */
    @Override
    public void keyReleased(KeyEvent ke) {
        switch (ke.getKeyCode()) {
            // Key codes 10 and 27 are the KeyEvent values for Enter and Escape. Enter on Cancel
            // hides; Enter on OK or in the field submits; Escape hides only when pressed in the
            // field.
            case 10: {
                if (ke.getSource().equals(cancelButton)) {
                    setVisible(false);
                } else if (ke.getSource().equals(okButton)
                        || ke.getSource().equals(inputField)) {
                    submitSearch();
                }
                break;
            }
            case 27: {
                while (true) {
                    if (ke.getSource().equals(inputField)) {
                        setVisible(false);
                    }
                    if (0 == 0) {
                        return;
                    }
                }
            }
        }
    }

    /* Reacts to events in the search dialog. */
    @Override
    public void actionPerformed(ActionEvent ae) {
        // The two buttons are told apart by the action commands set on them in the constructor:
        // the first test hides the dialog, the second submits.
        String command = ae.getActionCommand();
        if (command.equals(StringDecryptor.decryptXorString("")))
            setVisible(false);
        if (command.equals(StringDecryptor.decryptXorString("")))
            submitSearch();
    }

    /* Sets the maximum number of characters that can be entered; negative values are ignored. */
    public void setMaxLength(int maxLength) {
        // Zero is accepted, after which any non-empty text exceeds the limit and is rolled back.
        if (maxLength >= 0)
            this.maxLength = maxLength;
    }

    /* Puts the labels of the selected results into the text box. */
    private void notifyClosed() {
        if (!multiSelect) {
           return;
        }
        // Appends each selected result's label followed by the same separator, in the order
        // getSelectedItems returns them. It replaces the field's text and does nothing unless
        // expanded.
        Thought[] nodes = (Thought[]) popupPanel.getSelectedItems();
        String result = StringDecryptor.decryptXorString("");
        int j;
        for (j = 0; j < nodes.length; j++) {
            result += nodes[j].getLabel() + StringDecryptor.decryptXorString("");
        }
        inputField.setText(result);
    }

    /* Creates the search dialog. */
    public SearchDialog(String title) {
        // Starts at the collapsed size of 263 by 80 with the choice list hidden. All children are
        // placed with absolute bounds below.
        super(title); /* Set title of dialog */
        super.setSize(263, 80);

        /* Initialize components */
        inputField = new JTextField();
        inputField.setVisible(true);
        okButton = new JButton(StringDecryptor.decryptXorString(""));
        okButton.setVisible(true);
        cancelButton = new JButton(StringDecryptor.decryptXorString(""));
        cancelButton.setVisible(true);
        toggleCheck = new JCheckBox(StringDecryptor.decryptXorString(""));
        toggleCheck.setVisible(true);
        popupPanel = new ChoiceList(this);
        popupPanel.setVisible(false);
        popupPanel.applySelectionMode(true);
        popupPanel.setMultiSelect(false);

        /* Initialize mode combo box. */
        modeCombo = new JComboBox();
        modeCombo.addItem(StringDecryptor.decryptXorString(""));
        modeCombo.addItem(StringDecryptor.decryptXorString(""));
        modeCombo.addItem(StringDecryptor.decryptXorString(""));
        modeCombo.addItem(StringDecryptor.decryptXorString(""));
        modeCombo.addItem(StringDecryptor.decryptXorString(""));
        modeCombo.setVisible(true);
        // Indexed by combo position, so this order must match the order of the addItem calls
        // above.
        modeValues[0] = 11;
        modeValues[1] = 12;
        modeValues[2] = 14;
        modeValues[3] = 13;
        modeValues[4] = 10;
        
        setContent(inputField);
        setContent(toggleCheck);
        setContent(popupPanel);
        setContent(okButton);
        setContent(cancelButton);
        setContent(modeCombo);

        /* Add listeners */
        inputField.addKeyListener(this);
        toggleCheck.addKeyListener(this);
        okButton.addKeyListener(this);
        cancelButton.addKeyListener(this);
        okButton.addActionListener(this);
        okButton.setActionCommand(StringDecryptor.decryptXorString(""));
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand(StringDecryptor.decryptXorString(""));
        toggleCheck.addItemListener(this);
        setStyle(10);
        
        /* Set component geometry. */
        inputField.setBounds(0, 2, 168, 22);
        okButton.setBounds(173, 3, 25, 20);
        cancelButton.setBounds(203, 3, 48, 20);
        toggleCheck.setBounds(0, 26, 120, 18);
        modeCombo.setBounds(150, 26, 102, 18);
    }

    /**
     * The centre is computed after super.setLocation, so this.x already holds the new left edge.
     * For example, a left edge of 269 stores anchorX 400.
     */
    @Override
    /* Intercepted to capture window position data. */
    public void setLocation(int x, int y) {
         super.setLocation(x, y);
         if (parentWindow != null) { /* Update coordinates on parent. */
            parentWindow.anchorX = (this.x + (dialogWidth >> 1));
            parentWindow.anchorY = this.y;
         }
    }

    @Override
    public void keyPressed(KeyEvent ke) {
    }

    /* Forwards a view item message to the scheduler queue. */
    private void sendCommand(short command) {
        if (listener == null) {
            return;
        }
        message.setSender(this);
        message.setCommand(command);
        listener.handle2(message);
    }

    /* Reacts to user interface events sent by scheduler */
    @Override
    public synchronized void handle2(ViewItem event) {
        // Copies the incoming event into the shared message first. Every case reads from message,
        // and later sends reuse it.
        event.copyTo(message);
        message.setSender(this);
        switch (message.getCommand()) {
            case 352: { /* Follow the host or hide when it has no selection scope. */
                if (isOpen()) { /* Ignore command if popup not visible. */
                    if (parentWindow != null && parentWindow.selectionScope == null) {
                        setVisible(false);
                    } else {
                        setLocation(x, y);
                    }
                }
                return;
            }
            // Must come before any search or any hide, since it sets both resolver and the host
            // checked by command 352.
            case 100: { /* Connects parent and resolver object. */
                parentWindow = event.getDisplayHandler();
                resolver = event.getOwner();
                return;
            }
            case 363: {
                  setVisible(false); 
                  return;
            }
            // Resets to the collapsed state before looking at the sub-code. Sub-code 154 fills in
            // the node's label and disables expanding; 156 clears the field and takes the mode.
            // Other sub-codes, or modes outside 1 to 3, return without showing.
            case 255: {
                	multiSelect = false;
                	popupPanel.setVisible(false); // Hide the popup panel
                	setSize(dialogWidth, defaultHeight); // Restore the size.
                	toggleCheck.setSelected(false); // Unselect the popup checkbox.
                	toggleCheck.setEnabled(true); // Enable the popup checkbox.
                	inputField.setEnabled(true); //Enable the input field.
                	switch (message.getSubCode()
                                ) {
                      case 154: {
                            inputField.setText((message.getCacheNode()).getLabel());
                            selectedFixed = true;
                            selectedItem = message.getCacheNode();
                            setName(StringDecryptor.decryptXorString(""));
                            toggleCheck.setEnabled(false);
                            break;
                      }
                      case 156: {
                            inputField.setText(StringDecryptor.decryptXorString(""));
                            selectedFixed = false;
                            selectedItem = message.getCacheNode();
                            mode2 = message.getMode();
                            switch (mode2) {
                                case 1: {
                                   setName(StringDecryptor.decryptXorString(""));
                                   break;
                                }
                                case 2: {
                                   setName(StringDecryptor.decryptXorString(""));
                                   break;
                                }
                                case 3: {
                                   while (true) {
                                      setName(StringDecryptor.decryptXorString(""));
                                      if (0 == 0) {
                                            break;
                                      }
                                   }
                                   break;
                                }
                                default:
                                   return;
                            }
                            break;
                        }
                      default:
                            return;
                    }
                    // Shown at the message position, centred horizontally by showAt.
                    showAt(message.getX(), message.getY());
                    return;
            }
            // Sub-code 1263 copies the selected labels into the field, and 1265 submits. Other
            // sub-codes do nothing.
            case 1261: {
                  while (true) {
                     if (message.getSubCode() == 1263) {
                        notifyClosed();
                     }
                     if (message.getSubCode() == 1265) {
                        submitSearch();
                     }
                     if (0 == 0) {
                        return;
                     }
                  }
            }
            // Lists groups 0 to 3 in that order. When none have labels, two text rows are added
            // and the list is disabled so they cannot be chosen.
            case 208: {
                   ThoughtLinkGroups items = (ThoughtLinkGroups) message.getPayload();
                   popupPanel.removeAll();
                   if (items != null) { 
                   popupPanel.addItems(items.thoughts(0));
                   popupPanel.addItems(items.thoughts(1));
                   popupPanel.addItems(items.thoughts(2));
                   popupPanel.addItems(items.thoughts(3));
                   }
                   popupPanel.setEnabled(true); /* Re-enable results */
                   if (popupPanel.getLabelCount() <= 0) {
                         popupPanel.addText(StringDecryptor.decryptXorString(""));
                         popupPanel.addText(StringDecryptor.decryptXorString(""));
                         popupPanel.setEnabled(false);
                   }
            }
        }
    }

    /* Returns the label for a mode value. */
    private String labelFor(int sourceId) {
        switch (sourceId) {
            case 11: {
            	return StringDecryptor.decryptXorString("");
            }
            case 14: {
                while (true) {
                    if (0 == 0) {
                        return StringDecryptor.decryptXorString("");
                    }
                }
            }
            case 10: {
            	return StringDecryptor.decryptXorString("");
            }
            case 12: {
            	return StringDecryptor.decryptXorString("");
            }
            case 13: {
            	return StringDecryptor.decryptXorString("");
            }
            default: {
            	return StringDecryptor.decryptXorString("");
            }
        }
    }

    /* Wraps the given value in a single-entry tag map. */
    private Attribute initComponents(String buttonText) {
        // Used by addResults. Each call builds a new map holding one value with type tag 4 under a
        // single key.
        Attribute moveObj;
        Attribute2 data = new TaggedValue(4, buttonText);
        (moveObj = new TagMap()).put(StringDecryptor.decryptXorString(""), data);
        return moveObj;
    }
}
