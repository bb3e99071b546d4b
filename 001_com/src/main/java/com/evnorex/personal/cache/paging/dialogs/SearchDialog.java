package com.evnorex.personal.cache.paging.dialogs;

import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The modal search options dialog of the search results panel: the text to search for, the field,
 * scope and sort order, and the options. After showDialog returns, isAccepted tells whether the
 * user asked for the search, and the getters give what was entered.
 */
public final class SearchDialog extends JDialog implements ActionListener {

    private static final String[] FIELDS = {"All", "Name", "Notes", "Attachments"};
    private static final String[] SCOPES = {"Whole brain", "Selected thought"};
    private static final String[] SORT_ORDERS = {"Relevance", "Name", "Date"};

    private final JTextField queryField = new JTextField(30);
    private final JComboBox fieldCombo = new JComboBox(FIELDS);
    private final JComboBox scopeCombo = new JComboBox(SCOPES);
    private final JComboBox sortCombo = new JComboBox(SORT_ORDERS);
    private final JCheckBox matchCaseCheck = new JCheckBox("Match case");
    private final JCheckBox wholeWordsCheck = new JCheckBox("Whole words");
    private final JCheckBox notesCheck = new JCheckBox("Include notes", true);
    private final JCheckBox attachmentsCheck = new JCheckBox("Include attachments", true);
    private final JCheckBox linksCheck = new JCheckBox("Include links", true);
    private final JSpinner maxResultsSpinner = new JSpinner(new SpinnerNumberModel(100, 1, 10000, 10));
    private final JButton okButton = new JButton("Search");
    private final JButton cancelButton = new JButton("Cancel");

    private boolean accepted = false;

    public SearchDialog(MainFrame owner, SearchResultsPanel panel) {
        super(owner, "Search", true);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Find:"));
        fields.add(queryField);
        fields.add(new JLabel("Field:"));
        fields.add(fieldCombo);
        fields.add(new JLabel("Scope:"));
        fields.add(scopeCombo);
        fields.add(new JLabel("Sort by:"));
        fields.add(sortCombo);
        fields.add(new JLabel("Maximum results:"));
        fields.add(maxResultsSpinner);
        fields.add(matchCaseCheck);
        fields.add(wholeWordsCheck);
        fields.add(notesCheck);
        fields.add(attachmentsCheck);
        fields.add(linksCheck);
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        pack();
        setLocationRelativeTo(owner != null ? owner : panel);
    }

    /** Shows the dialog and returns when it is closed. */
    public void showDialog() {
        accepted = false;
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            if (getQuery().length() == 0) {
                return;
            }
            accepted = true;
        } else {
            accepted = false;
        }
        setVisible(false);
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getQuery() {
        return queryField.getText().trim();
    }

    public String getField() {
        return (String) fieldCombo.getSelectedItem();
    }

    public String getScope() {
        return (String) scopeCombo.getSelectedItem();
    }

    public String getSortOrder() {
        return (String) sortCombo.getSelectedItem();
    }

    public boolean getMatchCase() {
        return matchCaseCheck.isSelected();
    }

    public boolean getWholeWords() {
        return wholeWordsCheck.isSelected();
    }

    public boolean getIncludeNotes() {
        return notesCheck.isSelected();
    }

    public boolean getIncludeAttachments() {
        return attachmentsCheck.isSelected();
    }

    public boolean getIncludeLinks() {
        return linksCheck.isSelected();
    }

    public int getMaxResults() {
        return ((Number) maxResultsSpinner.getValue()).intValue();
    }
}
