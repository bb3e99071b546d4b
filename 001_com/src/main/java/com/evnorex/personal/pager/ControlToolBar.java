package com.evnorex.personal.pager;

import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import unnamed.StringDecryptor;

/**
 * Class ControlToolBar provides a control panel with a selection of options.
 */
public final class ControlToolBar extends JToolBar {
    /**
     * An indicator for the off setting of various toolbar options.
     */
    protected static final int NONE = 0;
    
    /**
     * Field WRAP_WIDTH stores the width of the horizontal gap between toolbar items.
     */
    protected static final int WRAP_WIDTH = 10;
    
    /**
     * A placeholder constant holding the toolbar item label.
     */
    protected static final String title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
    
    /**
     * An indicator for the other setting of toolbar options.
     */
    public static final int ACTIVE = 1;
    
    /**
     * A reference to the plain checkbox.
     */
    protected PlainCheckBox plainBox;
    
    /**
     * The horizontal padding around toolbar components.
     */
    protected Dimension spacerSize;
    
    /**
     * A reference to the mode selector.
     */
    protected ModeSelector modeSelector;
    
    /**
     * Field rowGap stores the height of the blank space to leave between toolbar rows.
     */
    protected Dimension rowGap;
    
    /**
     * The reference to the option checkbox within this control toolbar.
     */
    protected OptionCheckBox optionBox;
    
    /**
     * A reference to the home button.
     */
    protected IconButton homeButton;
    
    /**
     * Field controller holds a reference to objects responsible for controlling this panel.
     */
    protected SearchResultsPanel controller;
    
    protected static final int NO_SPACING = 0;
    
    /**
     * Field SMALL_GAP stores the height of the blank space to leave between toolbar rows.
     */
    protected static final int SMALL_GAP = 5;
    
    /**
     * A reference to the paging tools' caption.
     */
    protected JLabel titleLabel;
    
    public static final int INACTIVE = 0;
    
    /**
     * A reference to the help button.
     */
    protected TooltipButton helpButton;
    
    /**
     * Field gapSize stores the general horizontal padding between related toolbar items.
     */
    protected Dimension gapSize;
    
    /**
     * Called when the toggle checkbox is deselected.
     */
    public void onStop() {
        if (controller != null) {
            controller.fireModeOff();
        }
    }
    
    /**
     * Modifies the home item according to being <code>show</code> and <code>enabled</code>.
     * 
     * @param show
     *            A boolean indicating if the home component should be displayed within the toolbar.
     * @param enabled
     *            A boolean flag indicating if the home component should be active within the toolbar.
     */
    public void setHomeButton(boolean show, boolean enabled) {
        homeButton = show ? new IconButton(this) : null;
        if (homeButton != null) // if creating item
        {
            homeButton.setEnabled(enabled); // enable/disable
        }
    }
    
    /**
     * Called when the plain checkbox is selected.
     */
    public void onPlay() {
        if (controller != null) {
            controller.fireSelectionAlt();
        }
    }
    
    /**
     * Called when the tooltip button is clicked.
     */
    public void onRefresh() {
        if (controller != null) {
            controller.reset();
        }
    }
    
    /**
     * Modifies the item option according to being <code>show</code> and <code>enabled</code>.
     * 
     * @param show
     *            A boolean indicating if the item component should be displayed within the toolbar.
     * @param enabled
     *            A boolean flag indicating if the item component should be active within the toolbar.
     * @param current
     *            The boolean initial selection state to assign to this checkbox.
     */
    public void setOptionBox(boolean show, boolean current, boolean enabled) {
        optionBox = show ? new OptionCheckBox(this, current) : null;
        if (optionBox != null) // if creating item
        {
            optionBox.setEnabled(enabled); // enable/disable
        }
    }
    
    /**
     * Called when the plain checkbox is deselected.
     */
    public void onReset() {
        if (controller != null) {
            controller.fireSelection();
        }
    }
    
    /**
     * Modifies the item plain according to being <code>show</code> and <code>enabled</code>.
     * 
     * @param show
     *            A boolean indicating if the item component should be displayed within the toolbar.
     * @param enabled
     *            A boolean flag indicating if the item component should be active within the toolbar.
     * @param current
     *            The boolean initial selection state to assign to this checkbox.
     */
    public void setPlainBox(boolean show, boolean current, boolean enabled) {
        plainBox = show ? new PlainCheckBox(this, current) : null;
        if (plainBox != null) // if creating item
        {
            plainBox.setEnabled(enabled); // enable/disable
        }
    }
    
    /**
     * Modifies the mode according to being <code>show</code> and <code>enabled</code>.
     * 
     * @param show
     *            A boolean indicating if the mode selector should be displayed within the toolbar.
     * @param set
     *            The numeric constant indicating the initial mode.
     * @param enabled
     *            A boolean indicating if the mode selector should be active within the toolbar.
     */
    public void setModeSelector(boolean show, int set, boolean enabled) {
        modeSelector = show ? new ModeSelector(this, set == ACTIVE ? ModeSelector.secondOption : ModeSelector.firstOption) : null;
        if (modeSelector != null) // if creating item
        {
            modeSelector.setEnabled(enabled); // enable/disable
        }
    }
    
    /**
     * Constructor ControlToolBar builds a toolbar containing the current search collection controls.
     * 
     * @param parent
     *            Represents a reference to the parent paged collection panel.
     */
    public ControlToolBar(SearchResultsPanel parent) {
        controller = parent;
        titleLabel = null;
        plainBox = null;
        optionBox = null;
        modeSelector = null;
        helpButton = null;
        homeButton = null;
        spacerSize = new Dimension(NO_SPACING, NO_SPACING);
        gapSize = new Dimension(WRAP_WIDTH, NO_SPACING);
        rowGap = new Dimension(NO_SPACING, SMALL_GAP);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        setFloatable(false);
    }
    
    /**
     * Called when the home button is clicked.
     */
    public void onInfo() {
        if (controller != null) {
            controller.showDefaultTitle();
        }
    }
    
    /**
     * Modifies the layout of the toolbar according the the maximum number of pixels for the current window.
     * 
     * @param maximum
     *            Represents the maximum number of pixels that the control toolbar ca extend to.
     */
    public void layoutItems(int maximum) {
        removeAll();
        int width = 0;
        JToolBar row = null;
        JPanel wrap = null;
        boolean isItemized = false;
        int titleSize = 0, plainSize = 0, optionSize = 0, selectorSize = 0;
        int helpSize = 0, homeSize = 0;
        if (plainBox == null && optionBox == null) // are both checkboxes off?
        {
            titleLabel = null; // no caption without checkboxes
        } else // at least one checkbox is on
        {
            titleLabel = new JLabel(title);
            FontMetrics metrics = titleLabel.getFontMetrics(titleLabel.getFont());
            titleSize = metrics.stringWidth(titleLabel.getText());
            if (plainBox != null) {
                plainSize = plainBox.getPreferredSize().width;
            }
            if (optionBox != null) {
                optionSize = optionBox.getPreferredSize().width;
            }
        }
        if (modeSelector != null) {
            selectorSize = modeSelector.getPreferredSize().width;
        }
        if (helpButton != null) {
            helpSize = helpButton.getPreferredSize().width;
        }
        if (homeButton != null) {
            homeSize = homeButton.getPreferredSize().width;
        }
        // display the items in rows, one JPanel hosting a JToolBar per row
        row = new JToolBar(); // prepare new toolbar row
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.setFloatable(false);
        wrap = new JPanel(); // prepare new pane for displaying toolbar
        wrap.setLayout(new BorderLayout());
        width = 0; // track number of horizontal pixels already added to row
        row.add(Box.createRigidArea(spacerSize));
        width += spacerSize.width;
        // place caption and checkboxes, wrapping when needed
        if (titleLabel != null) // if showing caption
        {
            row.add(titleLabel); // place caption on toolbar
            width += titleSize; // consume partial horizontal space
            if (plainBox != null) // if showing plain box
            {
                if (width + plainSize > maximum) // overflow?
                {
                    row.add(Box.createRigidArea(spacerSize)); // add blank space
                    // add prepared toolbar row to row panel and panel to this
                    // toolbar
                    wrap.add(row, StringDecryptor.decryptXorString(""));
                    add(wrap);
                    add(Box.createRigidArea(rowGap)); // add gap beteen rows
                    // prepare new toolbar row
                    row = new JToolBar();
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    row.add(Box.createRigidArea(spacerSize));
                    row.setFloatable(false);
                    wrap = new JPanel(); // prepare new pane
                    // for toolbar row
                    wrap.setLayout(new BorderLayout());
                    width = spacerSize.width; // reset horizontal space counter
                }
                row.add(plainBox); // add to toolbar
                width += plainSize; // and increment horizontal offset
            }
            if (optionBox != null) // if showing option
            {
                if (width + optionSize > maximum) // overflow ?
                {
                    row.add(Box.createRigidArea(spacerSize)); // add blank space
                    // add prepared toolbar row to row panel and panel to this
                    // toolbar
                    wrap.add(row, StringDecryptor.decryptXorString(""));
                    add(wrap);
                    add(Box.createRigidArea(rowGap)); // add gap between rows
                    // prepare new toolbar row
                    row = new JToolBar();
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    row.add(Box.createRigidArea(spacerSize));
                    row.setFloatable(false);
                    wrap = new JPanel(); // prepare new pane for toolbar row
                    wrap.setLayout(new BorderLayout());
                    width = spacerSize.width; // reset horizontal space counter
                }
                row.add(optionBox); // add to toolbar
                width += optionSize; // and increment horizontal offset
            }
            isItemized = true; // mark as button group added to toolbar row
        }
        if (modeSelector != null) {
            int keyWidth = width + selectorSize;
            if (isItemized && width > 0) {
                keyWidth += gapSize.width;
            }
            // adding this item would cause overflow ?
            if (keyWidth > maximum) {
                row.add(Box.createRigidArea(spacerSize)); // add blank space
                // add prepared toolbar row to row panel and panel to this
                // toolbar
                wrap.add(row, StringDecryptor.decryptXorString(""));
                add(wrap);
                add(Box.createRigidArea(rowGap)); // add gap between rows
                // prepare new toolbar row
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(spacerSize));
                row.setFloatable(false);
                wrap = new JPanel(); // prepare new pane for toolbar row
                wrap.setLayout(new BorderLayout());
                width = spacerSize.width; // reset horizontal space counter
            }
            if (isItemized && width > 0) {
                row.add(Box.createRigidArea(gapSize));
                width += gapSize.width; // increase horizontal counter
            }
            row.add(modeSelector); // add item to row
            width += selectorSize; // and increment horizontal offset
            isItemized = true; // mark items added to current toolbar row
        }
        if (helpButton != null) {
            int keyWidth = width + helpSize;
            if (isItemized && width > 0) {
                keyWidth += gapSize.width;
            }
            // adding this item would cause overflow ?
            if (keyWidth > maximum) {
                row.add(Box.createRigidArea(spacerSize)); // add blank space
                // add prepared toolbar row to row panel and panel to this
                // toolbar
                wrap.add(row, StringDecryptor.decryptXorString(""));
                add(wrap);
                add(Box.createRigidArea(rowGap)); // add gap beteen rows
                // prepare new toolbar row
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(spacerSize));
                row.setFloatable(false);
                wrap = new JPanel(); // prepare new pane for toolbar row
                wrap.setLayout(new BorderLayout());
                width = spacerSize.width; // reset horizontal space counter
            }
            if (isItemized && width > 0) {
                row.add(Box.createRigidArea(gapSize));
                width += gapSize.width; // increase horizontal counter
            }
            row.add(helpButton); // add item to row
            width += helpSize; // and increment horizontal offset
            isItemized = true; // mark items added to current toolbar row
        }
        if (homeButton != null) {
            int fullWidth = width + homeSize;
            if (isItemized && width > 0) {
                fullWidth += gapSize.width;
            }
            // adding this item would cause overflow ?
            if (fullWidth > maximum) {
                row.add(Box.createRigidArea(spacerSize)); // add blank space
                // add prepared toolbar row to row panel and panel to this
                // toolbar
                wrap.add(row, StringDecryptor.decryptXorString(""));
                add(wrap);
                add(Box.createRigidArea(rowGap)); // add gap between rows
                // prepare new toolbar row
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(spacerSize));
                row.setFloatable(false);
                wrap = new JPanel(); // prepare new pane for toolbar row
                wrap.setLayout(new BorderLayout());
                width = spacerSize.width; // reset horizontal space counter
            }
            if (isItemized && width > 0) {
                row.add(Box.createRigidArea(gapSize));
                width += gapSize.width; // increase horizontal counter
            }
            row.add(homeButton); // add item to row
            width += homeSize; // and increment horizontal offset
            isItemized = true; // mark items added to current toolbar row
        }
        // add trailing horizontal space to last row pane
        row.add(Box.createRigidArea(spacerSize));
        wrap.add(row, StringDecryptor.decryptXorString(""));
        add(wrap); // add row pane to this toolbar
        validate();
    }
    
    /**
     * Called when the second mode is selected.
     */
    public void onClose() {
        if (controller != null) {
            controller.fireRefresh();
        }
    }
    
    /**
     * Modifies the help item according to being <code>show</code> and <code>enabled</code>.
     * 
     * @param check
     *            A boolean indicating if the help component should be added to this toolbar.
     * @param enabled
     *            A boolean flag indicating if the help component should be active within the toolbar.
     */
    public void setHelpButton(boolean check, boolean enabled) {
        helpButton = check ? new TooltipButton(this) : null;
        if (helpButton != null) // if creating item
        {
            helpButton.setEnabled(enabled); // enable/disable
        }
    }
    
    /**
     * Called when the toggle checkbox is selected.
     */
    public void onOpen() {
        if (controller != null) {
            controller.fireModeOn();
        }
    }
    
    /**
     * Called when the first mode is selected.
     */
    public void onSave() {
        if (controller != null) {
            controller.fireRefreshOff();
        }
    }
    
    /**
     * Called when the option checkbox is deselected.
     */
    public void onNext() {
        if (controller != null) {
            controller.fireNavigateBack();
        }
    }
    
    /**
     * Called when the option checkbox is selected.
     */
    public void onPrevious() {
        if (controller != null) {
            controller.fireNavigate();
        }
    }
}
