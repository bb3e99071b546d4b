/*
 * Shows a dialog that takes a search string and a replacement string, asks the PhoenixAPI
 * singleton to replace attachment locations, and reports how many it changed. The constructor
 * builds both text fields and both buttons. It registers the dialog as the action listener of both
 * buttons and as the document listener of the search field only. The document callbacks keep OK
 * disabled while the search field is empty. OK trims both fields, runs the replacement, shows the
 * count in a message and disposes the dialog. Cancel only disposes it. Callers construct the
 * dialog and then call showDialog.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class ReplaceAttachmentLocationsDialog extends BaseDialog implements ActionListener, DocumentListener {

    /**
     * All texts below are looked up once, when the class loads, and every dialog instance shares
     * them.
     */
    private static final UiStringKeys resources = UiStringKeys.getInstance();

    private static final String titleText = resources.getTextWithoutMnemonic("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT");

    private static final String searchLabelText = resources.getTextWithoutMnemonic("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT");

    private static final String replaceLabelText = resources.getTextWithoutMnemonic("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT");

    private static final String okButtonText = resources.getTextWithoutMnemonic("BUTTON_OK_TEXT");

    private static final String cancelButtonText = resources.getTextWithoutMnemonic("BUTTON_CANCEL_TEXT");

    private static final String replacedMessageText = resources.getTextWithoutMnemonic("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT");

    /**
     * Passed to replaceText together with the count, as the key to substitute inside
     * replacedMessageText.
     */
    private static final String replacementCountKey = "NUMBER_OF_REPLACEMENTS";

    /**
     * Column count used for both text fields, which sets their preferred width in characters.
     */
    private static final int fieldWidth = 25;

    private JLabel searchLabel;

    private JTextField searchField;

    private JLabel replaceLabel;

    private JTextField replaceField;

    private JButton okButton;

    private JButton cancelButton;

    public ReplaceAttachmentLocationsDialog(Frame frame) {
        super(frame, titleText, true);

        searchLabel = new JLabel(searchLabelText);
        searchField = new JTextField(fieldWidth);
        // Only the search field is watched, because the OK button depends on it alone; the
        // replacement may be left empty.
        searchField.getDocument().addDocumentListener(this);

        replaceLabel = new JLabel(replaceLabelText);
        replaceField = new JTextField(fieldWidth);

        okButton = new JButton(okButtonText);
        okButton.addActionListener(this);
        // Starts disabled because the search field starts empty; insertUpdate and removeUpdate
        // switch it on and off afterwards.
        okButton.setEnabled(false);

        cancelButton = new JButton(cancelButtonText);
        cancelButton.addActionListener(this);

        // Pressing Enter activates OK, but only while the button is enabled.
        getRootPane().setDefaultButton(okButton);

        JPanel mainPanel = buildFieldsPanel(searchLabel, searchField,
                                            replaceLabel, replaceField);
        JPanel buttonsPanel = buildButtonsPanel(okButton, cancelButton);

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(mainPanel, BorderLayout.CENTER);
        contentPane.add(buttonsPanel, BorderLayout.SOUTH);

        setResizable(false);
        // pack must come before setLocationRelativeTo, because centering on the frame uses the
        // packed size.
        pack();
        setLocationRelativeTo(frame);
    }

    public void showDialog() {
        setVisible(true);
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        if (source != null) {
            if (source.equals(okButton)) {
                // The enable check counts untrimmed characters. If only spaces were typed, OK is
                // enabled, but searchFor is empty here, so no replacement or message happens and
                // the dialog just closes.
                String searchFor = searchField.getText().trim();
                String replaceWith = replaceField.getText().trim();
                if (searchFor.length() > 0) {
                    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
                    // An empty replaceWith is passed through as is; the returned count goes
                    // straight into the message.
                    int numberOfReplacements = phoenixAPI.replaceAttachmentLocations(searchFor,
                                                                                     replaceWith);
                    String message = resources.replaceText(replacedMessageText,
                                                           replacementCountKey,
                                                           Integer.toString(numberOfReplacements));
                    App.showMessageDialog(message);
                }
                // Disposes on OK whether or not a replacement ran.
                dispose();
            } else if (source.equals(cancelButton)) {
                dispose();
            }
        }
    }

    /**
     * Plain text documents report attribute changes here, not text edits, so the OK state needs no
     * update.
     */
    public void changedUpdate(DocumentEvent documentEvent) {
    }

    public void insertUpdate(DocumentEvent documentEvent) {
        // Uses the raw, untrimmed length, so a field holding only spaces still enables OK.
        okButton.setEnabled(searchField.getText().length() > 0);
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        okButton.setEnabled(searchField.getText().length() > 0);
    }

    /**
     * Builds two rows, label on the left and field on the right. Each row has 20 px outer margins
     * and a gap of at least 10 px. The rows are stacked with 15 px above, 10 px between and 10 px
     * below.
     */
    private JPanel buildFieldsPanel(JLabel searchLabel, JTextField searchField,
                                    JLabel replaceLabel, JTextField replaceField) {

        Dimension topBorder = new Dimension(0,15);
        Dimension bottomBorder = new Dimension(0,10);
        Dimension rightBorder = new Dimension(20,0);
        Dimension leftBorder = new Dimension(20,0);
        Dimension verticalSeparator = new Dimension(0,10);
        Dimension horizontalSeparator = new Dimension(10,0);

        JPanel leftPanelA = new JPanel();
        leftPanelA.setLayout(new BoxLayout(leftPanelA, BoxLayout.X_AXIS));
        leftPanelA.add(Box.createRigidArea(leftBorder));
        leftPanelA.add(searchLabel);

        JPanel rightPanelA = new JPanel();
        rightPanelA.setLayout(new BoxLayout(rightPanelA, BoxLayout.X_AXIS));
        rightPanelA.add(searchField);
        rightPanelA.add(Box.createRigidArea(rightBorder));

        JPanel panelA = new JPanel();
        panelA.setLayout(new BorderLayout());
        // With WEST and EAST, the label stays at the left and the field at the right, and any
        // extra width goes to the centre spacer.
        panelA.add(leftPanelA, BorderLayout.WEST);
        panelA.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelA.add(rightPanelA, BorderLayout.EAST);

        JPanel leftPanelB = new JPanel();
        leftPanelB.setLayout(new BoxLayout(leftPanelB, BoxLayout.X_AXIS));
        leftPanelB.add(Box.createRigidArea(leftBorder));
        leftPanelB.add(replaceLabel);

        JPanel rightPanelB = new JPanel();
        rightPanelB.setLayout(new BoxLayout(rightPanelB, BoxLayout.X_AXIS));
        rightPanelB.add(replaceField);
        rightPanelB.add(Box.createRigidArea(rightBorder));

        JPanel panelB = new JPanel();
        panelB.setLayout(new BorderLayout());
        panelB.add(leftPanelB, BorderLayout.WEST);
        panelB.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelB.add(rightPanelB, BorderLayout.EAST);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(Box.createRigidArea(topBorder));
        mainPanel.add(panelA);
        mainPanel.add(Box.createRigidArea(verticalSeparator));
        mainPanel.add(panelB);
        mainPanel.add(Box.createRigidArea(bottomBorder));

        return mainPanel;
    }

    private JPanel buildButtonsPanel(JButton okButton, JButton cancelButton) {
        // Adjust button sizes to permit equal width alignment.
        Dimension okButtonSize = okButton.getPreferredSize();
        Dimension cancelButtonSize = cancelButton.getPreferredSize();

        Dimension greaterSize = okButtonSize;
        if (cancelButtonSize.width > greaterSize.width) {
            greaterSize = cancelButtonSize;
        }

        // Preferred, minimum and maximum are all set so BoxLayout neither stretches nor shrinks
        // either button.
        okButton.setPreferredSize(greaterSize);
        okButton.setMinimumSize(greaterSize);
        okButton.setMaximumSize(greaterSize);

        cancelButton.setPreferredSize(greaterSize);
        cancelButton.setMinimumSize(greaterSize);
        cancelButton.setMaximumSize(greaterSize);

        Dimension topBorder = new Dimension(0,10);
        Dimension bottomBorder = new Dimension(0,15);
        Dimension rightBorder = new Dimension(20,0);
        Dimension leftBorder = new Dimension(20,0);
        Dimension buttonSeparator = new Dimension(10,0);

        JPanel panelA = new JPanel();
        panelA.setLayout(new BoxLayout(panelA, BoxLayout.X_AXIS));
        panelA.add(Box.createRigidArea(leftBorder));

        // On Mac the order is Cancel then OK; elsewhere OK comes first.
        if (BrowserLauncher.isMac()) {
            panelA.add(cancelButton);
            panelA.add(Box.createRigidArea(buttonSeparator));
            panelA.add(okButton);

        } else {
            panelA.add(okButton);
            panelA.add(Box.createRigidArea(buttonSeparator));
            panelA.add(cancelButton);
        }

        panelA.add(Box.createRigidArea(rightBorder));

        JPanel panelB = new JPanel();
        panelB.setLayout(new BorderLayout());
        // Placing the row at EAST keeps the buttons against the right edge however wide the dialog
        // is.
        panelB.add(panelA, BorderLayout.EAST);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BorderLayout());
        buttonsPanel.add(Box.createRigidArea(topBorder), BorderLayout.NORTH);
        buttonsPanel.add(panelB, BorderLayout.CENTER);
        buttonsPanel.add(Box.createRigidArea(bottomBorder), BorderLayout.SOUTH);

        return buttonsPanel;
    }
}
