/*
 * Runs a modal search dialog over a game board. A one-line input feeds its text to an
 * InstantSearch provider, whose results fill a multi-select ChoiceList shown under the input.
 * Incoming messages reach handle2, where command 255 opens the dialog to edit an existing item
 * (action 154) or to enter a new one (action 156), 363 closes it, and 1261 copies or submits the
 * list selection. Submitting sends the selected results, or the trimmed text, to the forwarded
 * listener through one reused outMessage. closeDialog then disposes the dialog, notifies the
 * return handler and sends command 362. Static state (popup, anchor, windowBounds, lastMode) is
 * shared by all instances and lets the mode keys reopen the popup at another spot.
 */
package com.evnorex.autocomplete;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.store.NodeRecord;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.client.ui.Cell;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.common.util.swing.SearchTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import unnamed.StringDecryptor;

/**
 * Acts as an EventSink that receives messages and passes results on to the forwarded sink, and
 * also listens to its own input, list and buttons for keys, mouse presses and actions, and to its
 * dialog for moves and resizes.
 */
public final class AutoCompletePopup implements EventSink, ActionListener, KeyListener, MouseListener, ComponentListener
{
    /**
     * These are static, so every popup shares them; updateTitle joins them according to the list
     * selection, the shift state and the mode.
     */
    public static String titlePrefix = StringDecryptor.decryptXorString("");
    public static String modeTwoSuffix = StringDecryptor.decryptXorString("");
    public static String modeOneSuffix = StringDecryptor.decryptXorString("");
    public static String modeThreeSuffix = StringDecryptor.decryptXorString("");
    public static String listTitle = StringDecryptor.decryptXorString("");
    public static String pendingTitleSuffix = StringDecryptor.decryptXorString("");
    public static String editTitle = StringDecryptor.decryptXorString("");
    /**
     * keyPressed compares each stroke against these; a null key never equals a real KeyStroke, so
     * that mode switch stays off until a key is assigned.
     */
    public static KeyStroke modeTwoKey = null;
    public static KeyStroke modeThreeKey = null;
    public static KeyStroke modeOneKey = null;
    /**
     * When an icon is set, buildDialog uses it in place of the button text and drops the gap
     * between the input and the buttons.
     */
    public static ImageIcon searchIcon = null;
    public static ImageIcon closeIcon = null;
    /**
     * Serves both as the PageUp/PageDown step count and as the cap on how many rows
     * computeListHeight sizes the list for.
     */
    private static final int maxVisibleRows = 7;
    /**
     * The state that showPopupForMode repositions and hands to the host; while it is null, the
     * mode keys only close this dialog.
     */
    private static TaskState popup = null;
    private GameBoard host = null;
    /**
     * Must be set before any mode switch, because showPopupForMode reads its width and height even
     * when an anchor exists.
     */
    private static Rectangle windowBounds = null;
    private static Cell anchor = null;
    /**
     * Stops keyPressed from reopening the popup in the mode that is already shown.
     */
    private static int lastMode = 0;
    protected JDialog dialog;
    private Frame parentFrame = null;
    private ChoiceList resultList = null;
    private JScrollPane resultsScroll = null;
    private JTextField textField = null;
    private TextComponent textComponent = null;
    private JLabel resultLabel = null;
    private JButton searchButton = null;
    private JButton closeButton = null;
    /**
     * Static and overwritten by each constructor, so the newest popup's strings are used for every
     * later build.
     */
    private static String infoText;
    private static String searchButtonText;
    private static String closeButtonText;
    private DisplaySettings config = null;
    private TaskListener returnHandler = null;
    /**
     * True while an existing item is being edited (action 154): updateTitle leaves editTitle
     * alone, no searches run, and submit sends command 154 instead of 156.
     */
    private boolean itemSelected = false;
    private Thought currentItem = null;
    /**
     * Taken from the opening message; values 1 to 3 choose the title suffix, and only mode 2
     * tracks the shift key and its child-sending submit.
     */
    private int mode = 0;
    private InstantSearch searchProvider = null;
    /**
     * The last text handed to the search provider; the same text is not searched twice in a row
     * until this is cleared or reset.
     */
    private String lastQuery = null;
    /**
     * One message object, mutated and sent again for every outgoing event, so a listener has to
     * read its fields during the call.
     */
    protected ViewItem outMessage = null;
    /**
     * Raised around programmatic setText calls so the text listeners do not start a search. A
     * helper thread lowers it after 20 ms.
     */
    private boolean ignoreTextEvents = false;
    private EventSink listener = null;
    /**
     * Changed only while mode is 2; closeDialog resets it.
     */
    private boolean shiftHeld = false;

    /**
     *  Get the anchor Cell.
     */
    public static Cell getAnchor()
     {
        return anchor;
     }

    /**
     *  Get the TaskState.
     */
    public static TaskState getPopupState()
    {
          return popup;
    }

    /**
     *  Set the provider used for instant search.
     *  @param provider Search provider
     */
    public void setSearchProvider(InstantSearch provider)
    {
        // While no provider is set, typed text updates the button and title but never fills the
        // list.
        searchProvider = provider;
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    @Override
    public void keyReleased(KeyEvent e)
    {
        // Only the shift release matters here; setShiftHeld ignores it outside mode 2.
        if(e.getKeyCode() == KeyEvent.VK_SHIFT)
            setShiftHeld(false);
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public void keyTyped(KeyEvent e)
    {
        // For typed events getKeyCode is VK_UNDEFINED, so the Escape and Enter cases in
        // handleSearchKey do not match; the call only refreshes the button and title and may start
        // a search.
        handleSearchKey(e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public void keyPressed(KeyEvent e)
    {
        // Navigation keys move the list selection only while the list lacks focus. Each move
        // requests focus for the list, so later presses are left to the list's own handling.
        switch(e.getKeyCode())
        {
            case KeyEvent.VK_PAGE_UP:
                if(!resultList.isFocusOwner())
                {
                    // Seven non-wrapping steps: from row 3, three steps reach row 0 and the
                    // remaining four return early at the top.
                    for(int i = 0;i < maxVisibleRows;i++)
                        moveSelectionUp(false);
                }   
                break;
                
            case KeyEvent.VK_PAGE_DOWN:
                if(!resultList.isFocusOwner())
                {
                    for(int i = 0;i < maxVisibleRows;i++)
                        moveSelectionDown(false);
                }
                break;
                
            // Single arrow steps pass true, so they wrap from the first row to the last and back.
            case KeyEvent.VK_UP:
                if(!resultList.isFocusOwner())
                    moveSelectionUp(true);
                break;
                
            case KeyEvent.VK_DOWN:
                if(!resultList.isFocusOwner())
                    moveSelectionDown(true);
                break;
                
            // Returns before the mode-key check and the title refresh; setShiftHeld refreshes the
            // title itself when the state changes.
            case KeyEvent.VK_SHIFT:
                setShiftHeld(true);
                return;
                
            default:
                // Every other key, Enter and Escape included, goes to handleSearchKey, which may
                // close the dialog before the mode check below runs.
                handleSearchKey(e);
                break;
        }
        
        // After handling, the stroke is matched against the three mode keys. A match for a
        // different mode closes this dialog and asks the host to show the popup at the new spot;
        // any other key only refreshes the title.
        KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
        if (keyStroke.equals(modeOneKey))
        {
            if(lastMode != 1)
            {
                // Closing first disposes this dialog and sends 362 to the listener before the new
                // popup state is dispatched.
                closeDialog();
                showPopupForMode(1);
            }
        }
        else if (keyStroke.equals(modeTwoKey))
        {
            if(lastMode != 2)
            {
                closeDialog();
                showPopupForMode(2);
            }
        }
        else if (keyStroke.equals(modeThreeKey))
        {
            if(lastMode != 3)
            {
                closeDialog();
                showPopupForMode(3);
            }
        }
        else
            updateTitle();
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseClicked(MouseEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent e)
    {
        // A press on the list can change whether a selection exists, which decides between the
        // list title and the base title.
        updateTitle();
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseEntered(MouseEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseExited(MouseEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentHidden(ComponentEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentMoved(ComponentEvent e)
    {
        // Returns early while the board or its settings are missing. Otherwise the dialog's screen
        // centre is stored in the board's coordinates, e.g. centre (500,350) with the board at
        // screen (100,50) saves (400,300), and the board is repainted.
        if ((host == null) || (config == null))
            return;
        Rectangle bounds = dialog.getBounds();
        Point p = new Point((int)bounds.getCenterX(), (int)bounds.getCenterY());
        SwingUtilities.convertPointFromScreen(p, host);
        config.savedX = p.x;
        config.savedY = p.y;
        host.scheduleRepaint();
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentResized(ComponentEvent e)
    {
        // A resize moves the centre too, so it is handled like a move.
        componentMoved(e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentShown(ComponentEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Each command string is compared on its own, so both checks run for every event; the
        // buttons get their commands in buildDialog.
        String command = e.getActionCommand();
        if (command.equals(StringDecryptor.decryptXorString("")))
            closeDialog();
        if (command.equals(StringDecryptor.decryptXorString("")))
            submitSelection();
    }

    /**
     * host and config must be set before rebuildInputField, which reads a settings flag, and the
     * dialog is built afterwards on the event thread.
     */
    public AutoCompletePopup(GameBoard frame, JTextComponent field, String resultString, String searchSubmitString, String closeString)
    {
        host = frame;
        config = frame.getSettings();
        
        // Created once here and reused for every message this popup sends.
        outMessage = new ViewItem(this);
        
        // Null captions fall back to fixed strings, so the buttons and label always receive
        // non-null text.
        if (resultString == null)
            resultString = StringDecryptor.decryptXorString("");
        if (searchSubmitString == null)
            searchSubmitString = StringDecryptor.decryptXorString("");
        if (closeString == null)
            closeString = StringDecryptor.decryptXorString("");
        infoText = resultString;
        searchButtonText = searchSubmitString;
        closeButtonText = closeString;
        
        // Passes false because the dialog is built just below, once the input component exists to
        // be added to it.
        rebuildInputField(false);
        
        if (field != null)
            System.err.println(StringDecryptor.decryptXorString(""));
        // SwingUtilities.invokeAndWait throws an Error when called on the event thread, so the
        // build runs directly there. Other callers block until it finishes; if the wait is
        // interrupted or the build throws, only a stack trace is printed.
        if (SwingUtilities.isEventDispatchThread())
            buildDialog();
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run()
                    {
                        buildDialog();
                    }
                    
                });
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace();
            }
            catch (InvocationTargetException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     *  Rebuild the input side of the dialog.
     *  @param buildNow Whether or not to build the dialog immediately. 
     */
    public void rebuildInputField(boolean buildNow)
    {
        // Detaches this listener from the old input so a replaced component no longer calls back.
        if (textComponent != null)
            textComponent.removeKeyListener(this);
        if (textField != null)
            textField.removeKeyListener(this);
        // Settings flag 37 selects an AWT TextField with a TextListener; otherwise a Swing
        // SearchTextField with a document listener is used. Either way, each edit reaches
        // onInputChanged, and exactly one of textComponent and textField is non-null afterwards,
        // which the rest of the class branches on.
        if (config.hasFlag(37))
        {
            textComponent = new TextField(35);
            textComponent.addKeyListener(this);
            textComponent.addTextListener(new TextListener() {

                @Override
                public void textValueChanged(TextEvent e)
                {
                    onInputChanged();
                }
            });
            textField = null;
        }
        else
        {
            textField = new SearchTextField(35);
            textField.addKeyListener(this);
            textField.getDocument().addDocumentListener(new DocumentListener() {

                @Override
                public void insertUpdate(DocumentEvent e)
                {
                    onInputChanged();
                }

                @Override
                public void removeUpdate(DocumentEvent e)
                {
                    onInputChanged();
                }

                @Override
                public void changedUpdate(DocumentEvent e)
                {
                    onInputChanged();
                }
            });
            textComponent = null;
        }
        // The constructor passes false; other callers pass true to put the new input into a
        // freshly built dialog.
        if (buildNow)
            buildDialog();
    }

    /**
     *  Build the popup dialog.
     */
    public void buildDialog()
    {
        // Each build starts from a new JDialog, so all components, listeners and list contents are
        // created anew.
        createDialog();
        JPanel buttonsPanel = null;
        dialog.getContentPane().removeAll();
        dialog.setResizable(false);
        dialog.getContentPane().setLayout(new BorderLayout());
        buttonsPanel = new JPanel();
        // Text buttons sit 5 pixels apart; an icon search button removes the gap, and icon buttons
        // get a 3-pixel empty border on each side instead.
        int padding = 5;
        if (searchIcon != null)
        {
            searchButton = new JButton(searchIcon);
            searchButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
            padding = 0;
        }
        else
            searchButton = new JButton(searchButtonText);
        if (closeIcon != null)
        {
            closeButton = new JButton(closeIcon);
            closeButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        }
        else
            closeButton = new JButton(closeButtonText);
        // Alignment 0 is FlowLayout.LEFT, with the chosen horizontal gap and a 5-pixel vertical
        // gap.
        buttonsPanel.setLayout(new FlowLayout(0, padding, 5));
        if (textComponent != null)
            buttonsPanel.add(textComponent);
        else
            buttonsPanel.add(textField);
        buttonsPanel.add(searchButton);
        buttonsPanel.add(closeButton);
        dialog.getContentPane().add(buttonsPanel, StringDecryptor.decryptXorString(""));
        resultLabel = new javax.swing.JLabel(infoText);
        // The label and the results stay hidden until handleSearchKey receives at least one
        // result.
        resultLabel.setVisible(false);
        dialog.getContentPane().add(resultLabel, StringDecryptor.decryptXorString(""));
        // Multi-select lets copySelectionToField and submitSelection handle several chosen results
        // at once.
        resultList = new ChoiceList(this);
        resultList.setMultiSelect(true);
        // 20 and 31 are the ScrollPaneConstants for a vertical bar as needed and no horizontal
        // bar.
        resultsScroll = new javax.swing.JScrollPane(resultList, 20, 31);
        resultsScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        resultsScroll.setMaximumSize(new Dimension(200, 200));
        resultsScroll.setVisible(false);
        dialog.getContentPane().add(resultsScroll, StringDecryptor.decryptXorString(""));
        // Keys are heard from the list and from both buttons, so navigation, Enter and Escape work
        // wherever the focus is.
        resultList.addKeyListener(this);
        resultList.addMouseListener(this);
        searchButton.addKeyListener(this);
        closeButton.addKeyListener(this);
        searchButton.addActionListener(this);
        searchButton.setActionCommand(StringDecryptor.decryptXorString(""));
        closeButton.addActionListener(this);
        closeButton.setActionCommand(StringDecryptor.decryptXorString(""));
        // Closing the window goes through closeDialog, so the return handler and the listener are
        // notified the same way as with the close button.
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e)
            {
                closeDialog();
            }
        });
        dialog.pack();
        dialog.addComponentListener(this);
    }

    /* (non-Javadoc)
     * @see com.evnorex.common.net.EventSink#forward(com.evnorex.common.net.EventSink)
     */
    @Override
    public void forward(EventSink l)
    {
        // The sink receiving every outgoing message; sendCommand skips sending while it is null.
        listener = l;
    }

    /* (non-Javadoc)
     * @see com.evnorex.common.net.EventSink#handle2(com.evnorex.common.net.ViewItem)
     */
    @Override
    public void handle2(final ViewItem message)
    {
        // A TaskListener value is kept as the return handler that closeDialog notifies.
        Object value = message.getValue();
        if (value instanceof TaskListener)
        {
            returnHandler = (TaskListener)value;
        }
        // The incoming fields are copied into the reused outMessage, so later sends carry them
        // (node, mode, position), with this popup set as its popup.
        message.copyTo(outMessage);
        outMessage.setPopup(this);
        switch(outMessage.getCommand())
        {
            // Command 255 opens the dialog; the UI work is queued with invokeLater so it runs on
            // the event thread, whatever thread calls handle2.
            case 255:
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing lastQuery makes the first text after opening searchable even if
                        // it equals the previous query.
                        resultLabel.setVisible(false);
                        resultsScroll.setVisible(false);
                        lastQuery = null;
                        switch (outMessage.getAction()) {
                            // Action 154 edits an existing item: its label fills the input, fully
                            // selected, the title is fixed to editTitle, and text events are held
                            // off so filling the input starts no search.
                            case 154:
                            {
                                ignoreTextEvents = true;
                                if (textComponent != null) {
                                    textComponent.setText(outMessage.getCacheNode().getLabel());
                                    textComponent.selectAll();
                                }
                                else {
                                    textField.setText(outMessage.getCacheNode().getLabel());
                                    textField.selectAll();
                                }
                                itemSelected = true;
                                currentItem = outMessage.getCacheNode();
                                dialog.setTitle(editTitle);
                                // Re-enable text events shortly after the programmatic text change
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            sleep(20L);
                                        }
                                        catch (InterruptedException ex) {
                                        }
                                        ignoreTextEvents = false;
                                    }
                                }.start();
                            }
                                break;
                            // Action 156 enters a new item: a String payload prefills the input,
                            // otherwise a fixed default does. Text events are not suppressed, so a
                            // non-blank prefill starts a search through onInputChanged.
                            case 156:
                            {
                                String defaultString = StringDecryptor.decryptXorString("");
                                Object customData = message.getPayload();
                                // The instanceof test alone already excludes null.
                                if ((customData != null) && (customData instanceof String)) {
                                    defaultString = (String)customData;
                                }
                                itemSelected = false;
                                currentItem = outMessage.getCacheNode();
                                mode = outMessage.getMode();
                                if (textComponent != null)
                                    textComponent.setText(defaultString);
                                else
                                    textField.setText(defaultString);
                                updateTitle();
                            }
                                break;
                            // Any other action returns without packing or showing the dialog.
                            default:
                                return;
                        }
                        // Both cases then pack the dialog and centre it on the message position.
                        // E.g. (50,40) inside a callback component at screen (200,100) becomes
                        // (250,140); bounds 0,0,300x80 have centre (150,40), so the dialog moves
                        // by (100,100).
                        updateSearchButton();
                        dialog.pack();
                        Rectangle bounds = dialog.getBounds();
                        Point offset = new Point(message.getPosX(), message.getPosY());
                        SwingUtilities.convertPointToScreen(offset, message.getCallback());
                        bounds.translate(offset.x - (int)bounds.getCenterX(), offset.y - (int)bounds.getCenterY());
                        dialog.setBounds(bounds);
                        // Passes the dialog and its new bounds to ScreenBounds.fitOnScreen before
                        // it is shown.
                        saveDialogBounds();
                        dialog.setVisible(true);
                        if (textComponent != null)
                            textComponent.requestFocus();
                        else
                            textField.requestFocus();
                    }
                });
                break;
            // 363 closes the dialog. Under 1261, sub-code 1263 copies the list selection into the
            // input and 1265 submits.
            case 363: 
                closeDialog();
                break;
            case 1261:
            {
                if (outMessage.getSubCode() == 1263)
                    copySelectionToField();
                if (outMessage.getSubCode() == 1265)
                    submitSelection();
            }
        }
    }

    protected void createDialog()
    {
        // The owner is the first Frame found among the board's ancestors, or null if none exists.
        // The dialog is modal, so it blocks input to its owner while shown.
        Frame ownerFrame = findOwnerFrame((Component)host);
        dialog = new JDialog(ownerFrame, StringDecryptor.decryptXorString(""), true);
    }

    /**
     *  Find the (top level) frame that owns the argument component.
     *  @param c Component to search
     *  @return The frame, or null if none could be found
     */
    public static Frame findOwnerFrame(Component c)
    {
        Frame owning = null;
        // Stops at the first Frame, checking the component itself first; a null argument returns
        // null at once.
        for (Component comp = c; (owning == null) && (comp != null); comp = comp.getParent())
        {
            if (comp instanceof Frame)
                owning = (Frame)comp;
        }
        return owning;
    }

    /**
     * Nothing is stored here; the current bounds are only handed to ScreenBounds.fitOnScreen.
     */
    private void saveDialogBounds()
    {
        Rectangle bounds = dialog.getBounds();
        ScreenBounds.fitOnScreen(dialog, bounds);
    }

    /**
     * A null event tells handleSearchKey to skip key handling and just search the current text.
     */
    private void onInputChanged()
    {
        if (ignoreTextEvents)
            return;
        handleSearchKey((KeyEvent)null);
    }

    /**
     *  Copy selected items in the result list to the text field.
     */
    private void copySelectionToField()
    {
        // Works only while results are shown. It joins the selected labels with a separator
        // constant, e.g. two picks "red" and "blue" give "red", separator, "blue", and returns if
        // nothing is selected. The input is then set with text events held off so the copy starts
        // no new search.
        if (resultsScroll.isVisible())
        {
            String labels = StringDecryptor.decryptXorString("");
            Thought[] selection = (Thought[])resultList.getSelectedItems();
            for (int i = 0; i < selection.length; i++)
            {
                if (labels.length() > 0)
                    labels += StringDecryptor.decryptXorString("");
                labels += selection[i].getLabel();
            }

            if (labels.length() == 0)
                return;
            ignoreTextEvents = true;
            if (textComponent != null)
                textComponent.setText(labels);
            else
                textField.setText(labels);
            // Re-enable text events shortly after the programmatic text change
            new Thread() {
                @Override
                public void run()
                {
                    try
                    {
                        sleep(20L);
                    }
                    catch (InterruptedException ex) {}
                    ignoreTextEvents = false;
                }
            }.start(); 
        }
    }

    /**
     *  Updates the dialog's title to reflect the current state of the popup.
     */
    private void updateTitle()
    {
        // While editing, the title stays editTitle as set in handle2.
        if (itemSelected)
            return;
        // Built in layers: the base title, replaced by the list title when the shown list has a
        // selection, then the pending suffix if shift is held in mode 2, then the mode suffix.
        // Mode 0 or any other value adds none.
        String title = titlePrefix + StringDecryptor.decryptXorString("");
        if (resultsScroll.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty())
            title = listTitle + StringDecryptor.decryptXorString("");
        if ((shiftHeld) && (mode == 2))
            title = (title + pendingTitleSuffix) + StringDecryptor.decryptXorString("");
        switch (mode)
        {
            case 1:
                title += modeOneSuffix;
                break;
            case 2:
                title += modeTwoSuffix;
                break;
            case 3:
                title += modeThreeSuffix;
                break;
        }
        dialog.setTitle(title);
    }

    /**
     *  Set the last popup mode.
     *  @param newMode Mode
     */
    public static void setLastMode(int newMode)
    {
        lastMode = newMode;
    }
    
    /**
     *  Method setPopupState.
     *  @param ps TaskState
     */
    public static void setPopupState(TaskState ps)
    {
        popup = ps;
    }

    /**
     *  Set the anchor of this popup.
     *  @param node Anchor node
     */
    public static void setAnchor(Cell node)
    {
        anchor = node;
    }

    /**
     *  Show the popup window made from the TaskState.
     *  @param m Mode
     */
    private void showPopupForMode(int m)
    {
        // With no popup state there is nothing to show, and lastMode stays unchanged.
        if (popup == null)
            return;
            
        lastMode = m;
        popup.setIndex(m);
        // 1 below
        // 2 above
        // 3 left
        int ix = 0;
        // Offsets are a quarter of the window size. E.g. an 800x600 window at (0,0) with no anchor
        // starts at its centre (400,300): mode 1 gives (400,450), mode 2 (400,150), mode 3
        // (200,300).
        int iy = 0;
        if (m == 1)
            iy = 1;
        else if (m == 2)
            iy = -1;
        else if (m == 3)
            ix = -1;
        Point p = null;
        // The anchor cell's position is used when one is set, else the window centre; windowBounds
        // is read in both cases for the offset.
        if (anchor != null)
            p = new Point((int)anchor.getX(), (int)anchor.getY());
        else
        {
            p = windowBounds.getLocation();
            p.x += windowBounds.width / 2;
            p.y += windowBounds.height / 2;
        }
        p.x += (windowBounds.width / 4) * ix;
        p.y += (windowBounds.height / 4) * iy;
        popup.setPosition(p.x, p.y);
        // The host shows the repositioned state.
        host.dispatchState(popup);
    }

    /**
     *  Compute the height of the list of the results based on the
     *  number of visible rows and the row height.
     *  @return int Height of the list
     */
    private int computeListHeight()
    {
        // Row height is the preferred height divided by the item count, which assumes equal rows.
        // E.g. 12 items at 180 pixels gives 15 per row, capped at 7 rows for 105; 3 items give 45;
        // an empty list gives 0.
        int rowHeight = 0;
        if (resultList.getLabelCount() > 0)
            rowHeight = resultList.getPreferredSize().height / resultList.getLabelCount();
        int height = 0;
        if (resultList.getLabelCount() < maxVisibleRows)
            height = rowHeight * resultList.getLabelCount();
        else
            height = rowHeight * maxVisibleRows;
        return height;
    }

    /**
     *  Get window bounds.
     */
    public static Rectangle getWindowBounds()
    {
        return windowBounds;
    }

    /**
     *  Set window bounds.
     */
    public static void setWindowBounds(Rectangle window_rect)
    {
        windowBounds = window_rect;
    }

    /**
     *  Send the list selection, or else the typed text, to the listener
     *  and close the dialog. With shift held in mode 2, the current
     *  item's children are sent first.
     */
    private void submitSelection()
    {
        // With shift held in mode 2, command 158 is sent once for each child of currentItem, each
        // wrapped in a new Thought. Then the normal submit below also runs.
        if ((shiftHeld) && (mode == 2))
        {
            outMessage.setCommand((short) 158);
            outMessage.setNode(currentItem);
            outMessage.setCommit(true);
            outMessage.setReady(true);
            outMessage.setPopup(this);
            Vector items = currentItem.getChildren();
            for (int i = 0; i < items.size(); i++)
            {
                Thought node = new Thought((NodeRecord)items.get(i));
                outMessage.setSelection(node);
                listener.handle2(outMessage);
            }
        }
        
        // Send list selection if there is one
        if (resultsScroll.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty())
        {
            Thought[] selection = (Thought[])resultList.getSelectedItems();
            for (int i = 0; i < selection.length; i++)
            {
                outMessage.setCommand((short) 157);
                outMessage.setNode(currentItem);
                outMessage.setSelection(selection[i]);
                outMessage.setMode((short) mode);
                outMessage.setAction((short) 0x161);
                outMessage.setCommit(true);
                outMessage.setReady(true);
                outMessage.setPopup(this);
                if (i == (selection.length - 1))
                    outMessage.setLastItem(true);
                listener.handle2(outMessage);
            }
            resultsScroll.setVisible(false);
        }
        else
        {
            // Otherwise send the typed text
            String text = null;
            if (textComponent != null)
                text = textComponent.getText();
            else
                text = textField.getText();
            text = text.trim();
            if (text.length() != 0)
            {
                outMessage.setCurrent(currentItem);
                outMessage.setNode(currentItem);
                outMessage.setText(text);
                outMessage.setPopup(this);
                if (itemSelected)
                {
                    outMessage.setCommand((short) 154);
                }
                else
                {
                    outMessage.setMode((short) mode);
                    outMessage.setCommand((short) 156);
                }
                outMessage.setCommit(true);
                outMessage.setReady(true);
                listener.handle2(outMessage);
            }
        }
        // Every submit path ends here, which also sends command 362 to the listener.
        closeDialog();
    }

    /**
     *  Handle a search query key.
     *  event Pass null to query what is already in the text field
     */
    public void handleSearchKey(KeyEvent e)
    {
        // The text is read before any key handling, so a key-press event sees the input as it was
        // before that key.
        String text = null;
        if (textComponent != null)
            text = textComponent.getText();
        else
            text = textField.getText();
            
        if (e != null)
        {
            // Escape closes. Enter closes when it comes from the close button and submits when it
            // comes from the search button or the input. From the list it does nothing, and in
            // every Enter case the method returns before searching.
            switch(e.getKeyCode())
            {
                case KeyEvent.VK_ESCAPE:
                {
                    closeDialog();
                    return;
                }
                
                case KeyEvent.VK_ENTER:
                {
                    if (e.getSource().equals(closeButton))
                        closeDialog();
                    else if ((e.getSource().equals(searchButton)) || (e.getSource().equals(textComponent)) || (e.getSource().equals(textField)))
                        submitSelection();
                    return;
                }
            }
        }
        
        // Update the search button and the dialog title
        updateSearchButton();
        updateTitle();

        // Blank input clears and hides the results, shrinks the dialog and resets lastQuery to a
        // fixed string.
        if (text.trim().length() == 0)
        {
            resultList.removeAll();
            resultsScroll.setVisible(false);
            resultLabel.setVisible(false);
            dialog.pack();
            lastQuery = StringDecryptor.decryptXorString("");
            return;
        }
        boolean hasFocus;
        if (textComponent != null)
            hasFocus = textComponent.hasFocus();
        else
            hasFocus = textField.hasFocus();
        // A search runs only when not editing and the text differs from the last query. It also
        // needs the input to have focus, or the call to come from a text event (null event), so
        // keys heard on the list or the buttons never search.
        if ((!itemSelected) && (!text.equals(lastQuery)) && (hasFocus || (e == null)))
        {
            lastQuery = text;

            if (searchProvider != null)
            {
                if (text.trim().length() < 1)
                    return;
                final String query = text;
                // currentItem must already be set by an opening message, since its key scopes the
                // query. The callbacks queue every UI change on the event thread.
                searchProvider.search(query, currentItem.getKey(), new InstantSearch.InstantSearchCallback() {

                    @Override
                    public void onClear()
                    {
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run()
                            {
                                resultList.removeAll();
                                resultLabel.setVisible(false);
                                resultsScroll.setVisible(false);
                                updateTitle();
                                dialog.pack();
                                saveDialogBounds();
                            }
                        });
                    }

                    @Override
                    public void onResults(final Vector copy1, final boolean finished)
                    {
                        // Results arriving after the input was emptied are dropped.
                        if (textComponent != null)
                        {
                            if (textComponent.getText().length() == 0)
                                return;
                        }
                        else if (textField.getText().length() == 0)
                            return;
                        // A copy is taken before queueing, so the provider's vector may change
                        // afterwards without affecting what is shown.
                        final Vector copy = (Vector)copy1.clone();
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run()
                            {
                                // A finished batch replaces the list contents; unfinished batches
                                // are appended to what is already shown.
                                if (finished)
                                {
                                    resultList.removeAll();
                                }
                                Enumeration e;
                                for (e = copy.elements(); e.hasMoreElements();)
                                {
                                    Thought item = (Thought)e.nextElement();
                                    resultList.addItem(item);
                                }
                                    // With no items, the results stay hidden. Otherwise the scroll
                                    // pane's preferred height is the list height plus 4 for the
                                    // bevel border, e.g. 3 rows of 15 give 49.
                                    if (resultList.getLabelCount() <= 0)
                                    {
                                        resultLabel.setVisible(false);
                                        resultsScroll.setVisible(false);
                                    }
                                    else
                                    {
                                        resultLabel.setVisible(true);
                                        resultsScroll.setVisible(true);
                                        updateTitle();
                                        int height = computeListHeight();
                                        Rectangle resultsBounds = resultsScroll.getBounds();
                                        height += 4;
                                        resultsBounds.height = height;
                                        resultsScroll.setPreferredSize(resultsBounds.getSize());
                                    }
                                    dialog.pack();
                                    saveDialogBounds();
                            }
                        
                        });
                    }
                });
            }
        }
    }

    /*
     * Call this method to close the dialog.
     * It notifies the return handler and the listener.
     */
    public void closeDialog()
    {
        // Clears shift, disposes the dialog, gives outMessage to the return handler if one was
        // received, then sends command 362 to the listener.
        shiftHeld = false;
        dialog.dispose();
        if (returnHandler != null)
        {
            returnHandler.onPriorityChanged(outMessage);
        }
        sendCommand((short) 362);
    }

    /**
     *  Get the result list.
     *  @return ChoiceList Object
     */
    public ChoiceList getResultList()
    {
        return resultList;
    }

    /**
     *  Set a custom renderer for the ChoiceList objects.
     *  @param renderer ListRenderer to use
     */
    public void setRenderer(ListRenderer renderer)
    {
        // Requires a built dialog, since resultList exists only after buildDialog.
        resultList.setCellRenderer(renderer);
    }

    /**
     * Stamps the shared outMessage with this popup and the command, and sends it only when a
     * listener has been forwarded.
     */
    private void sendCommand(short command)
    {
        if (listener != null)
        {
            outMessage.setPopup(this);
            outMessage.setCommand(command);
            listener.handle2(outMessage);
        }
    }

    /**
     *  Enable the search button only when the input holds non-blank text.
     */
    private void updateSearchButton()
    {
        String text;
        if (textComponent != null)
            text = textComponent.getText();
        else
            text = textField.getText();
        if (text.trim().length() > 0)
            searchButton.setEnabled(true);
        else
            searchButton.setEnabled(false);
    }

    /**
     *  Move the selection in the resultList down one row; past the last
     *  row it wraps to the top only when clearHorizon is set.
     */
    private void moveSelectionDown(boolean clearHorizon)
    {
        // With 5 rows and row 4 selected, true wraps to row 0 and false stops there; with no
        // selection (-1), the first step picks row 0. An empty list is left alone, and focus stays
        // where it was.
        if (resultList.getLabelCount() > 0)
        {
            resultList.requestFocus();
            int i = resultList.getSelectedIndex();
            if ((!clearHorizon) && (i == (resultList.getLabelCount() - 1)))
                return;
            if ((i == -1) || (i == resultList.getLabelCount() - 1))
                i = -1;
            i++;
            resultList.selectIndex(i);
            resultList.scrollRectToVisible(resultList.getCellBounds(i, i));
        }
    }

    /**
     *  Move the selection in the resultList up one row; past the first
     *  row it wraps to the bottom only when clearHorizon is set.
     */
    private void moveSelectionUp(boolean clearHorizon)
    {
        // With no selection or row 0 selected, the index is set to the count and stepped down to
        // the last row, e.g. 5 rows give row 4; with false, row 0 stays put.
        if (resultList.getLabelCount() > 0)
        {
            resultList.requestFocus();
            int i = resultList.getSelectedIndex();
            if ((!clearHorizon) && (i == 0))
                return;
            if ((i == -1) || (i == 0))
                i = resultList.getLabelCount();
            i--;
            resultList.selectIndex(i);
            resultList.scrollRectToVisible(resultList.getCellBounds(i, i));
        }
    }

    /**
     * Does nothing when the state is unchanged or the mode is not 2; otherwise it stores the state
     * and refreshes the title, which shows the pending suffix while shift is held.
     */
    private void setShiftHeld(boolean b)
    {
        if (shiftHeld == b)
            return;
        if (mode != 2)
            return;
        shiftHeld = b;
        updateTitle();
    }
    
}
