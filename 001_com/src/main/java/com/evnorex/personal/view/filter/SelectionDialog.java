/*
 * Builds and runs a modal dialog that edits a SearchState through four sections: thought items,
 * names, tag entries that each carry a state, and a mode selector with a panel of extra-name
 * option rows. Callers construct it with the main frame and the model and then call showCentered,
 * which blocks until the dialog is disposed and returns whether the selections were written back.
 * While the dialog is open, only its child panels change; the model is written only when
 * applySelections runs from the apply button. updateButtons keeps the ok and apply buttons enabled
 * only while some selection exists. The okButton clears every selection in the dialog, and cancel
 * or Escape closes it without touching the model.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

// Modal filter editing dialog.
// Lets the user choose thoughts, names, tags, and filter mode before applying changes.

final class SelectionDialog extends JDialog implements KeyListener, ActionListener
{
    /**
     * Display texts, each resolved once by the static initializer through
     * getStringWithoutMnemonic; okText, applyText and cancelText are private, the rest protected.
     */
    protected static final String emptyValueText;
    protected static final String nameLabelText;
    protected static final String confirmText;
    protected static final String tagLabelText;
    /**
     * Tag entries; in applySelections an entry with state 1 goes to the tags, one with state 2
     * goes to the linked tags, and any other state goes to neither.
     */
    private ToggleListPanel toggleList;
    private static final int smallGap = 5;
    /**
     * Set to true only by applySelections just before dispose; showCentered returns it once the
     * modal dialog closes, so it stays false after cancel, Escape or closing the window.
     */
    private boolean accepted;
    private static final int largeGap = 15;
    protected static final String noneText;
    private JButton okButton;
    private static final int wideGap = 15;
    private JButton cancelButton;
    /**
     * Extra-name option rows; whether any row is checked decides if selector mode 6 is kept, and
     * checked rows become the model's extra names on apply.
     */
    private CheckListPanel optionPanel;
    protected static final String clearText;
    private static final String okText;
    protected static final String selectAllText;
    protected static final String deselectAllText;
    /**
     * Shared LocalizedStrings instance, used for the static texts and again in the constructor to
     * fill the title format.
     */
    private static final LocalizedStrings stringDecoder;
    protected static final String warningText;
    private static final int topGap = 7;
    protected static final String errorText;
    protected static final String optionLabelText;
    protected static final String titleFormat;
    protected static final String helpText;
    private static final String cancelText;
    private JButton applyButton;
    private static final int tinyGap = 5;
    /**
     * The search state being edited; the constructor reads its path and mode, and only
     * applySelections writes to it.
     */
    private SearchState model;
    private static final int broadGap = 15;
    protected static final String resetText;
    private MainFrame owner;
    protected static final String hintText;
    protected static final String yesText;
    /**
     * Mode selector; state 0 counts as no mode, and state 6 is kept only when some option row is
     * checked.
     */
    private SelectorButton modeSelector;
    protected static final String noText;
    protected static final String tooltipText;
    private static final int narrowGap = 5;
    protected static final String itemLabelText;
    private NameList nameList;
    protected static final String headerText;
    private static final String applyText;
    protected static final String footerText;
    protected static final String summaryText;
    protected static final String defaultTitle;
    protected static final String messageText;
    protected static final String titleText;
    protected static final String subtitleText;
    protected static final String placeholderText;
    private ListPanel itemList;

    /**
     * Runs once when the class is first initialized, so every dialog instance shares these texts;
     * each key passes through StringDecryptor before the lookup.
     */
    static 
    {
        stringDecoder = LocalizedStrings.getInstance();
        defaultTitle = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        titleFormat = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        itemLabelText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        footerText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        nameLabelText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        confirmText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        tagLabelText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        helpText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        noneText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        placeholderText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        tooltipText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        titleText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        optionLabelText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        subtitleText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        errorText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        deselectAllText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        headerText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        warningText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        messageText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        noText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        yesText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        emptyValueText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        hintText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        resetText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        clearText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        summaryText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        selectAllText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        okText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        applyText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        cancelText = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }

    /**
     * Dispatches on the event source by identity: okButton clears the dialog's selections,
     * applyButton writes them to the model and closes, cancelButton closes without writing.
     * keyPressed calls this with synthesized events, so mouse and keyboard take the same three
     * branches. Events from any other source are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        Object source;
        if((source = event.getSource()) == okButton)
            resetSelections();
        else
        {
            if(source == applyButton)
            {
                applySelections();
                return;
            } // if(source == applyButton)

            if(source == cancelButton)
                close();
        } // if(source == okButton) else
    } // actionPerformed

    /**
     * Each group in the model is cleared before the checked entries are added, so afterwards the
     * model holds exactly what is checked now and nothing kept from earlier.
     */
    private void applySelections()
    {
        model.clearThoughts();
        int index;
        for(index = 0;index < itemList.getItemCount();index++)
        {
            CheckItemCell cell;
            if((cell = itemList.getItemAt(index)).isChecked())
                model.addThought(cell.getValue());
        } // for(index = 0;index < itemList.getItemCount();index++)

        model.clearNames();
        int nameIndex;
        for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)
        {
            CheckItemPanel namePanel;
            if((namePanel = nameList.getItemAt(nameIndex)).isChecked())
                model.addName(namePanel.getName());
        } // for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)

        // Tags and linked tags are both cleared first because one loop below fills both lists from
        // the same entries.
        model.clearTags();
        model.clearLinkedTags();
        int toggleIndex;
        for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)
        {
            TagEntry tagEntry;
            // State 1 and state 2 are exclusive per entry, so one entry never lands in both lists;
            // state 0 entries are skipped.
            if((tagEntry = toggleList.getItemAt(toggleIndex)).getState() == 1)
                model.addTag(tagEntry.getEntry());
            else
            if(tagEntry.getState() == 2)
                model.addLinkedTag(tagEntry.getEntry());
        } // for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)

        // The tag list's own mode is stored separately from the selector mode below.
        model.setFlag(toggleList.getMode());
        int modeValue;
        // A selector at 6 with no checked option row is stored as 0; for example selector 6 with
        // all rows unchecked gives setMode(0), while 6 with one checked row keeps 6. The
        // constructor applies the same rule when loading.
        if((modeValue = modeSelector.getState()) == 6 && !optionPanel.anyChecked())
            modeValue = 0;
        model.setMode(modeValue);
        // Checked option rows are copied whatever mode was just stored.
        model.clearExtraNames();
        int extraIndex;
        for(extraIndex = 0;extraIndex < optionPanel.getCount();extraIndex++)
        {
            CheckRowPanel row;
            if((row = optionPanel.getRow(extraIndex)).isChecked())
                model.addExtraName(row.getText());
        } // for(extraIndex = 0;extraIndex < optionPanel.getCount();extraIndex++)

        // accepted must be set before dispose, because dispose ends the modal setVisible call in
        // showCentered, which then returns this flag.
        accepted = true;
        dispose();
    } // applySelections

    /**
     * Public so code outside this class can disable the option rows.
     */
    public void disableOptionPanel()
    {
        optionPanel.setEnabled(false);
    } // disableOptionPanel

    /**
     * Returns the same SearchState passed to the constructor, not a copy made by this class.
     */
    public SearchState getModel()
    {
        return model;
    } // getModel

    /**
     * The listener is attached only to the three buttons. Enter (key code 10, KeyEvent.VK_ENTER)
     * on a focused button re-enters actionPerformed with that button as source, like a click.
     * Escape (27, VK_ESCAPE) on any of them is routed as a cancel-button action, which closes the
     * dialog.
     */
    @Override
    public void keyPressed(KeyEvent event)
    {
        Object source;
        int keyCode;
        if(((source = event.getSource()) instanceof JButton) && (keyCode = event.getKeyCode()) == 10)
        {
            JButton button;
            String command = (button = (JButton)source).getActionCommand();
            ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command);
            actionPerformed(actionEvent);
        } else
        if((keyCode = event.getKeyCode()) == 27)
        {
            JButton button = cancelButton;
            String command = cancelButton.getActionCommand();
            ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command);
            actionPerformed(actionEvent);
        } // if(((source = event.getSource()) instanceof JButton) && (keyCode = event.getKeyCode()) == 10) else
    } // keyPressed

    /**
     * Only key presses are acted on; releases and typed characters are ignored.
     */
    @Override
    public void keyReleased(KeyEvent event)
    {

    } // keyReleased

    /**
     * Counterpart of disableOptionPanel, public for callers outside this class.
     */
    public void enableOptionPanel()
    {
        optionPanel.setEnabled(true);
    } // enableOptionPanel

    @Override
    public void keyTyped(KeyEvent event)
    {

    } // keyTyped

    /**
     * Resets only the dialog's controls; the model stays as it was until apply, so pressing cancel
     * after a reset leaves the model unchanged.
     */
    private void resetSelections()
    {
        int index;
        for(index = 0;index < itemList.getItemCount();index++)
        {
            CheckItemCell cell;
            (cell = itemList.getItemAt(index)).setChecked(false);
        } // for(index = 0;index < itemList.getItemCount();index++)

        // Each list is repainted after its loop because check states are changed directly on the
        // cells.
        itemList.repaint();
        int nameIndex;
        for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)
        {
            CheckItemPanel namePanel;
            (namePanel = nameList.getItemAt(nameIndex)).setChecked(false);
        } // for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)

        nameList.repaint();
        int toggleIndex;
        for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)
        {
            TagEntry tagEntry;
            (tagEntry = toggleList.getItemAt(toggleIndex)).setState(0);
        } // for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)

        toggleList.repaint();
        // Lets the tag list refresh its own enabled state now that every entry is back to state 0.
        toggleList.updateToggleEnabled();
        // Selector 0 plus the cleared groups is the case in which updateButtons would disable both
        // buttons, so they are disabled directly here.
        modeSelector.setState(0);
        applyButton.setEnabled(false);
        okButton.setEnabled(false);
    } // resetSelections

    /**
     * Builds a modal dialog over owner.getActiveFrame() and lays out all sections; nothing is
     * shown until showCentered.
     */
    public SelectionDialog(MainFrame owner, SearchState model)
    {
        super(owner.getActiveFrame(), StringDecryptor.decryptXorString(""), true);
        String title = defaultTitle;
        String text;
        // With a path, replaceText substitutes it into titleFormat; a null path keeps
        // defaultTitle.
        if((text = model.getPath()) != null)
            title = stringDecoder.replaceText(titleFormat, StringDecryptor.decryptXorString(""), text);
        setTitle(title);
        // owner and model are assigned before the child panels are built, so getMainFrame and
        // getModel already return them if a panel calls either while being constructed with this.
        this.owner = owner;
        this.model = model;
        itemList = new ListPanel(this);
        nameList = new NameList(this);
        toggleList = new ToggleListPanel(this);
        modeSelector = new SelectorButton(this);
        optionPanel = new CheckListPanel(this);
        okButton = new JButton(okText);
        applyButton = new JButton(applyText);
        cancelButton = new JButton(cancelText);
        accepted = false;
        // A stored mode 6 with no checked option row is shown as mode 0 with the option panel
        // disabled, matching the rule applySelections uses when saving.
        if(model.getMode() == 6 && !optionPanel.anyChecked())
        {
            modeSelector.setState(0);
            optionPanel.setEnabled(false);
        } // if(model.getMode() == 6 && !optionPanel.anyChecked())

        // With no option rows at all, the selector's extra choice is disabled; otherwise it is
        // allowed.
        if(optionPanel.getCount() == 0)
            modeSelector.disableExtra();
        else
            modeSelector.allowExtra();
        // Initial enabled state of ok and apply comes from the freshly built panels.
        updateButtons();
        // Each button gets both listeners: clicks reach actionPerformed directly, and keys reach
        // it through keyPressed.
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        applyButton.addKeyListener(this);
        applyButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);
        JLabel itemLabel = new JLabel(itemLabelText);
        JLabel nameLabel = new JLabel(nameLabelText);
        JLabel tagLabel = new JLabel(tagLabelText);
        JLabel optionLabel = new JLabel(optionLabelText);
        JLabel emptyLabel = new JLabel();
        // The labels are brought to the width of the widest one; for example widths 60, 80, 55 and
        // 70 all become 80, so the section labels line up.
        Dimension itemSize = itemLabel.getPreferredSize();
        Dimension nameSize = nameLabel.getPreferredSize();
        Dimension tagSize = tagLabel.getPreferredSize();
        Dimension optionSize = optionLabel.getPreferredSize();
        Dimension emptySize = emptyLabel.getPreferredSize();
        Dimension widest = itemSize;
        if(nameSize.width > widest.width)
            widest = nameSize;
        if(tagSize.width > widest.width)
            widest = tagSize;
        if(optionSize.width > widest.width)
            widest = optionSize;
        if(emptySize.width > widest.width)
            widest = emptySize;
        // Preferred, minimum and maximum are set to the same size so BoxLayout neither stretches
        // nor shrinks the labels.
        itemSize.width = widest.width;
        nameSize.width = widest.width;
        tagSize.width = widest.width;
        optionSize.width = widest.width;
        emptySize.width = widest.width;
        itemLabel.setPreferredSize(itemSize);
        itemLabel.setMinimumSize(itemSize);
        itemLabel.setMaximumSize(itemSize);
        nameLabel.setPreferredSize(nameSize);
        nameLabel.setMinimumSize(nameSize);
        nameLabel.setMaximumSize(nameSize);
        tagLabel.setPreferredSize(tagSize);
        tagLabel.setMinimumSize(tagSize);
        tagLabel.setMaximumSize(tagSize);
        optionLabel.setPreferredSize(optionSize);
        optionLabel.setMinimumSize(optionSize);
        optionLabel.setMaximumSize(optionSize);
        emptyLabel.setPreferredSize(emptySize);
        emptyLabel.setMinimumSize(emptySize);
        emptyLabel.setMaximumSize(emptySize);
        // All three buttons get the widest preferred size, e.g. widths 70, 90 and 80 all become
        // 90, and are fixed at it like the labels.
        Dimension okSize = okButton.getPreferredSize();
        Dimension applySize = applyButton.getPreferredSize();
        Dimension cancelSize = cancelButton.getPreferredSize();
        widest = okSize;
        if(applySize.width > widest.width)
            widest = applySize;
        if(cancelSize.width > widest.width)
            widest = cancelSize;
        okButton.setPreferredSize(widest);
        okButton.setMinimumSize(widest);
        okButton.setMaximumSize(widest);
        applyButton.setPreferredSize(widest);
        applyButton.setMinimumSize(widest);
        applyButton.setMaximumSize(widest);
        cancelButton.setPreferredSize(widest);
        cancelButton.setMinimumSize(widest);
        cancelButton.setMaximumSize(widest);
        // Spacer sizes: 7 above the first two sections, 5 above the tag and option sections, 15
        // below the options, 15 at the left and right edges, and 5 between buttons.
        Dimension topSpacer = new Dimension(0, 7);
        Dimension unusedGap = new Dimension(0, 5);
        Dimension rightGap = new Dimension(15, 0);
        Dimension leftGap = new Dimension(15, 0);
        Dimension verticalGap = new Dimension(0, 5);
        Dimension bottomGap = new Dimension(0, 15);
        Dimension buttonGap = new Dimension(5, 0);
        // Measured after the buttons share one width, so with width 90 this is 5 + 90 + 5 + 90 + 5
        // = 195 pixels between the ok button and the other two.
        Dimension buttonOffset = new Dimension(5 + applyButton.getPreferredSize().width + 5 + cancelButton.getPreferredSize().width + 5, 0);
        // Each section is a label row (left gap, label, glue) and a control row (control, right
        // gap), each wrapped in a BorderLayout panel, combined in a block and stacked under a
        // spacer.
        JPanel itemLabelRow;
        (itemLabelRow = new JPanel()).setLayout(new BoxLayout(itemLabelRow, BoxLayout.X_AXIS));
        itemLabelRow.add(Box.createRigidArea(leftGap));
        itemLabelRow.add(itemLabel);
        itemLabelRow.add(Box.createGlue());
        JPanel itemLabelWrap;
        (itemLabelWrap = new JPanel()).setLayout(new BorderLayout());
        itemLabelWrap.add(itemLabelRow, StringDecryptor.decryptXorString(""));
        JPanel itemControlRow;
        (itemControlRow = new JPanel()).setLayout(new BoxLayout(itemControlRow, BoxLayout.X_AXIS));
        itemControlRow.add(itemList);
        itemControlRow.add(Box.createRigidArea(rightGap));
        JPanel itemControlWrap;
        (itemControlWrap = new JPanel()).setLayout(new BorderLayout());
        itemControlWrap.add(itemControlRow, StringDecryptor.decryptXorString(""));
        JPanel itemBlock;
        (itemBlock = new JPanel()).setLayout(new BorderLayout());
        itemBlock.add(itemLabelWrap, StringDecryptor.decryptXorString(""));
        itemBlock.add(itemControlWrap, StringDecryptor.decryptXorString(""));
        JPanel itemColumn;
        (itemColumn = new JPanel()).setLayout(new BoxLayout(itemColumn, BoxLayout.Y_AXIS));
        // A rigid area keeps a fixed 7 pixel gap above the section even when the column gets extra
        // height.
        itemColumn.add(Box.createRigidArea(topSpacer));
        itemColumn.add(itemBlock);
        JPanel nameLabelRow;
        (nameLabelRow = new JPanel()).setLayout(new BoxLayout(nameLabelRow, BoxLayout.X_AXIS));
        nameLabelRow.add(Box.createRigidArea(leftGap));
        nameLabelRow.add(nameLabel);
        nameLabelRow.add(Box.createGlue());
        JPanel nameLabelWrap;
        (nameLabelWrap = new JPanel()).setLayout(new BorderLayout());
        nameLabelWrap.add(nameLabelRow, StringDecryptor.decryptXorString(""));
        JPanel nameControlRow;
        (nameControlRow = new JPanel()).setLayout(new BoxLayout(nameControlRow, BoxLayout.X_AXIS));
        nameControlRow.add(nameList);
        nameControlRow.add(Box.createRigidArea(rightGap));
        JPanel nameControlWrap;
        (nameControlWrap = new JPanel()).setLayout(new BorderLayout());
        nameControlWrap.add(nameControlRow, StringDecryptor.decryptXorString(""));
        JPanel nameBlock;
        (nameBlock = new JPanel()).setLayout(new BorderLayout());
        nameBlock.add(nameLabelWrap, StringDecryptor.decryptXorString(""));
        nameBlock.add(nameControlWrap, StringDecryptor.decryptXorString(""));
        JPanel nameColumn;
        (nameColumn = new JPanel()).setLayout(new BoxLayout(nameColumn, BoxLayout.Y_AXIS));
        nameColumn.add(Box.createRigidArea(topSpacer));
        nameColumn.add(nameBlock);
        JPanel tagLabelRow;
        (tagLabelRow = new JPanel()).setLayout(new BoxLayout(tagLabelRow, BoxLayout.X_AXIS));
        tagLabelRow.add(Box.createRigidArea(leftGap));
        tagLabelRow.add(tagLabel);
        tagLabelRow.add(Box.createGlue());
        JPanel tagLabelWrap;
        (tagLabelWrap = new JPanel()).setLayout(new BorderLayout());
        tagLabelWrap.add(tagLabelRow, StringDecryptor.decryptXorString(""));
        JPanel tagControlRow;
        (tagControlRow = new JPanel()).setLayout(new BoxLayout(tagControlRow, BoxLayout.X_AXIS));
        tagControlRow.add(toggleList);
        tagControlRow.add(Box.createRigidArea(rightGap));
        JPanel tagControlWrap;
        (tagControlWrap = new JPanel()).setLayout(new BorderLayout());
        tagControlWrap.add(tagControlRow, StringDecryptor.decryptXorString(""));
        JPanel tagBlock;
        (tagBlock = new JPanel()).setLayout(new BorderLayout());
        tagBlock.add(tagLabelWrap, StringDecryptor.decryptXorString(""));
        tagBlock.add(tagControlWrap, StringDecryptor.decryptXorString(""));
        JPanel tagColumn;
        (tagColumn = new JPanel()).setLayout(new BoxLayout(tagColumn, BoxLayout.Y_AXIS));
        // The tag and option sections use the smaller 5 pixel top gap.
        tagColumn.add(Box.createRigidArea(verticalGap));
        tagColumn.add(tagBlock);
        JPanel optionLabelRow;
        (optionLabelRow = new JPanel()).setLayout(new BoxLayout(optionLabelRow, BoxLayout.X_AXIS));
        optionLabelRow.add(Box.createRigidArea(leftGap));
        optionLabelRow.add(optionLabel);
        optionLabelRow.add(Box.createGlue());
        JPanel optionLabelWrap;
        (optionLabelWrap = new JPanel()).setLayout(new BorderLayout());
        optionLabelWrap.add(optionLabelRow, StringDecryptor.decryptXorString(""));
        JPanel optionControlRow;
        (optionControlRow = new JPanel()).setLayout(new BoxLayout(optionControlRow, BoxLayout.X_AXIS));
        optionControlRow.add(modeSelector);
        optionControlRow.add(Box.createRigidArea(rightGap));
        // The selector row is stacked above a 5 pixel gap so the option rows start below it inside
        // the same wrap.
        JPanel optionControlColumn;
        (optionControlColumn = new JPanel()).setLayout(new BoxLayout(optionControlColumn, BoxLayout.Y_AXIS));
        optionControlColumn.add(optionControlRow);
        optionControlColumn.add(Box.createRigidArea(verticalGap));
        JPanel optionRow;
        (optionRow = new JPanel()).setLayout(new BoxLayout(optionRow, BoxLayout.X_AXIS));
        optionRow.add(optionPanel);
        optionRow.add(Box.createRigidArea(rightGap));
        JPanel optionWrap;
        (optionWrap = new JPanel()).setLayout(new BorderLayout());
        optionWrap.add(optionControlColumn, StringDecryptor.decryptXorString(""));
        optionWrap.add(optionRow, StringDecryptor.decryptXorString(""));
        JPanel optionBlock;
        (optionBlock = new JPanel()).setLayout(new BorderLayout());
        optionBlock.add(optionLabelWrap, StringDecryptor.decryptXorString(""));
        optionBlock.add(optionWrap, StringDecryptor.decryptXorString(""));
        JPanel optionColumn;
        (optionColumn = new JPanel()).setLayout(new BoxLayout(optionColumn, BoxLayout.Y_AXIS));
        optionColumn.add(Box.createRigidArea(verticalGap));
        optionColumn.add(optionBlock);
        // The 15 pixel rigid area after the options separates the last section from the button
        // row.
        optionColumn.add(Box.createRigidArea(bottomGap));
        JPanel mainColumn;
        (mainColumn = new JPanel()).setLayout(new BoxLayout(mainColumn, BoxLayout.Y_AXIS));
        // Sections are stacked top to bottom in this order: items, names, tags, options.
        mainColumn.add(itemColumn);
        mainColumn.add(nameColumn);
        mainColumn.add(tagColumn);
        mainColumn.add(optionColumn);
        JPanel buttonRow;
        (buttonRow = new JPanel()).setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
        JPanel buttonsPanel;
        (buttonsPanel = new JPanel()).setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        // In embedded mode cancel and apply are split by glue with cancel first; otherwise apply
        // comes first, followed by a 5 pixel gap and cancel.
        if(FileDialogs.isEmbeddedMode())
        {
            buttonsPanel.add(cancelButton);
            buttonsPanel.add(Box.createGlue());
            buttonsPanel.add(applyButton);
        } else
        {
            buttonsPanel.add(applyButton);
            buttonsPanel.add(Box.createRigidArea(buttonGap));
            buttonsPanel.add(cancelButton);
        } // if(FileDialogs.isEmbeddedMode()) else
        JPanel okWrap;
        (okWrap = new JPanel()).setLayout(new BorderLayout());
        okWrap.add(okButton, StringDecryptor.decryptXorString(""));
        JPanel buttonsWrap;
        (buttonsWrap = new JPanel()).setLayout(new BorderLayout());
        buttonsWrap.add(buttonsPanel, StringDecryptor.decryptXorString(""));
        // Button row from left to right: edge gap, ok button, offset, the apply and cancel pair,
        // edge gap.
        buttonRow.add(Box.createRigidArea(leftGap));
        buttonRow.add(okWrap);
        buttonRow.add(Box.createRigidArea(buttonOffset));
        buttonRow.add(buttonsWrap);
        buttonRow.add(Box.createRigidArea(rightGap));
        JPanel bottomColumn;
        (bottomColumn = new JPanel()).setLayout(new BoxLayout(bottomColumn, BoxLayout.Y_AXIS));
        bottomColumn.add(buttonRow);
        // Glue below the button row takes any extra height in the bottom column.
        bottomColumn.add(Box.createGlue());
        JPanel contentPanel;
        (contentPanel = new JPanel()).setLayout(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.add(mainColumn, StringDecryptor.decryptXorString(""));
        contentPanel.add(bottomColumn, StringDecryptor.decryptXorString(""));
        setContentPane(contentPanel);
        // Sets an initial size capped at 800 by 600, e.g. a preferred 950 by 500 becomes 800 by
        // 500, before the resize lock and pack().
        Dimension size = new Dimension(Math.min(800, getPreferredSize().width), Math.min(600, getPreferredSize().height));
        setSize(size);
        setResizable(false);
        pack();
    } // SelectionDialog

    /**
     * Recomputes both buttons from the current selections and returns as soon as one group has a
     * selection. Items, names and tag entries enable both buttons; a mode alone enables ok, and
     * enables apply unless it is 6 with no checked option row. For example nothing checked and
     * selector 6 with no option gives ok enabled and apply disabled.
     */
    public void updateButtons()
    {
        int index;
        for(index = 0;index < itemList.getItemCount();index++)
        {
            CheckItemCell cell;
            if((cell = itemList.getItemAt(index)).isChecked())
            {
                okButton.setEnabled(true);
                applyButton.setEnabled(true);
                return;
            } // if((cell = itemList.getItemAt(index)).isChecked())
        } // for(index = 0;index < itemList.getItemCount();index++)

        int nameIndex;
        for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)
        {
            CheckItemPanel namePanel;
            if((namePanel = nameList.getItemAt(nameIndex)).isChecked())
            {
                okButton.setEnabled(true);
                applyButton.setEnabled(true);
                return;
            } // if((namePanel = nameList.getItemAt(nameIndex)).isChecked())
        } // for(nameIndex = 0;nameIndex < nameList.getItemCount();nameIndex++)

        int toggleIndex;
        for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)
        {
            TagEntry tagEntry;
            // Any nonzero state counts as a selection, whether it later becomes a tag or a linked
            // tag.
            if((tagEntry = toggleList.getItemAt(toggleIndex)).getState() != 0)
            {
                okButton.setEnabled(true);
                applyButton.setEnabled(true);
                return;
            } // if((tagEntry = toggleList.getItemAt(toggleIndex)).getState() != 0)
        } // for(toggleIndex = 0;toggleIndex < toggleList.getItemCount();toggleIndex++)

        // Reached only when no item, name or tag entry is selected, so the mode alone decides.
        if(modeSelector.getState() != 0)
        {
            okButton.setEnabled(true);
            if(modeSelector.getState() == 6)
            {
                if(!optionPanel.anyChecked())
                    applyButton.setEnabled(false);
                else
                    applyButton.setEnabled(true);
            } else
                applyButton.setEnabled(true);
            return;
        } // if(modeSelector.getState() != 0)

        // Nothing selected and mode 0: both buttons are disabled.
        applyButton.setEnabled(false);
        okButton.setEnabled(false);
    } // updateButtons

    /**
     * Centers the dialog on the owner, shows it, and returns accepted once the modal dialog is
     * closed. For example an owner at (100, 50) sized 1000 by 800 has its center at (600, 450); a
     * 400 by 300 content pane then places the dialog at (400, 300).
     */
    public boolean showCentered()
    {
        Rectangle bounds;
        Point location = (bounds = owner.getBounds()).getLocation();
        // location and point name the same Point, so the x and y shifts below all apply to the one
        // object passed to setLocation.
        Point point = location;
        location.x += bounds.width / 2;
        point.y += bounds.height / 2;
        // Uses the content pane's current bounds, as laid out by pack in the constructor.
        bounds = getContentPane().getBounds();
        point.x -= bounds.width / 2;
        point.y -= bounds.height / 2;
        setLocation(point);
        // The dialog is modal, so this call returns only after dispose, which lets the next line
        // read the final accepted value.
        setVisible(true);
        return accepted;
    } // showCentered

    /**
     * Disposes without setting accepted, so showCentered returns false.
     */
    private void close()
    {
        dispose();
    } // close

    /**
     * Returns the owner passed to the constructor, which is also the frame showCentered centers
     * on.
     */
    public MainFrame getMainFrame()
    {
        return owner;
    } // getMainFrame
} // final class SelectionDialog
