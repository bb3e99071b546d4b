package com.evnorex.personal.search.advanced;

import com.evnorex.personal.search.SearchPanel;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The modal advanced search dialog: the AdvancedSearchPanel with Search and Cancel buttons.
 * After showDialog returns, isSearchRequested tells whether the user asked for the search, and
 * the getters give what was entered. The entered values are kept for the next time.
 */
public class AdvancedSearchDialog extends JDialog implements ActionListener, KeyListener
{
    protected static final String searchCommand = "search";
    protected static final String cancelCommand = "cancel";

    protected AdvancedSearchPanel panel;
    protected JButton searchButton;
    protected boolean searchRequested = false;

    public AdvancedSearchDialog(Frame owner, SearchPanel searchPanel)
    {
        super(owner, UiStringKeys.getInstance().getTextWithoutMnemonic("DIALOG_ADVANCED_SEARCH_TITLE"), true);
        UiStringKeys keys = UiStringKeys.getInstance();
        panel = new AdvancedSearchPanel(this, AdvancedSearchValues.getInstance(), this);
        searchButton = new JButton(keys.getTextWithoutMnemonic("DIALOG_ADVANCED_SEARCH_SEARCH_TEXT"));
        searchButton.setActionCommand(searchCommand);
        searchButton.addActionListener(this);
        JButton cancelButton = new JButton(keys.getTextWithoutMnemonic("BUTTON_CANCEL_TEXT"));
        cancelButton.setActionCommand(cancelCommand);
        cancelButton.addActionListener(this);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(searchButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(searchButton);
        refreshButtons();
        pack();
        setLocationRelativeTo(owner);
    }

    /** Shows the dialog and returns when it is closed. */
    public void showDialog()
    {
        searchRequested = false;
        setVisible(true);
    }

    /** Search is enabled only while the panel holds something to search for. */
    public void refreshButtons()
    {
        searchButton.setEnabled(panel.isSearchable());
    }

    public void actionPerformed(ActionEvent e)
    {
        if (searchCommand.equals(e.getActionCommand()))
        {
            if (!panel.isSearchable())
            {
                return;
            }
            searchRequested = true;
            saveValues();
            setVisible(false);
        }
        else if (cancelCommand.equals(e.getActionCommand()))
        {
            searchRequested = false;
            setVisible(false);
        }
        else
        {
            refreshButtons();
        }
    }

    /** Typing in a text field of the panel refreshes the Search button. */
    public void keyReleased(KeyEvent e)
    {
        refreshButtons();
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    protected void saveValues()
    {
        AdvancedSearchValues values = AdvancedSearchValues.getInstance();
        values.setNames(panel.isNamesChecked());
        values.setLabels(panel.isLabelsChecked());
        values.setTags(panel.isTagsChecked());
        values.setNotes(panel.isNotesChecked());
        values.setEvents(panel.isEventsChecked());
        values.setAttachments(panel.isAttachmentsChecked());
        values.setAllOfTheWords(panel.getAllOfTheWordsText());
        values.setExactPhrase(panel.getExactPhraseText());
        values.setAtLeastOneOfTheWords(panel.getAtLeastOneOfTheWordsText());
        values.setWithoutTheWords(panel.getWithoutTheWordsText());
        values.setThoughtType(panel.getThoughtType());
        values.setModifiedSince(panel.getModifiedSince());
    }

    public boolean isSearchRequested() { return searchRequested; }
    public String getAllWords() { return panel.getAllOfTheWordsText(); }
    public String getExactPhrase() { return panel.getExactPhraseText(); }
    public String getAnyWords() { return panel.getAtLeastOneOfTheWordsText(); }
    public String getExcludedWords() { return panel.getWithoutTheWordsText(); }
    public boolean getSearchThoughts() { return panel.isNamesChecked(); }
    public boolean getSearchNotes() { return panel.isNotesChecked(); }
    public boolean getSearchAttachments() { return panel.isAttachmentsChecked(); }
    public boolean getSearchLabels() { return panel.isLabelsChecked(); }
    public boolean getSearchKeywords() { return panel.isTagsChecked(); }
    public boolean getSearchEvents() { return panel.isEventsChecked(); }
}
