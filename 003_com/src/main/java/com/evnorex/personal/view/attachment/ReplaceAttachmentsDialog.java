package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The final class used to replace an attachment location.
 * 
 */
public final class ReplaceAttachmentsDialog extends BaseDialog implements ActionListener, DocumentListener
{
    /** The instance used to access language properties. */
    private static final UiTextKeys languageManager = UiTextKeys.getInstance();

    /** The title text of this dialog. */
    private static final String locationsDescriptionKey =
        languageManager.getLabel("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT");

    /** The search panel label text for this dialog. */
    private static final String searchLabelKey =
        languageManager.getLabel("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT");

    /** The replace panel label text for this dialog. */
    private static final String replaceLabelKey =
        languageManager.getLabel("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT");

    /** The OK button text for this dialog. */
    private static final String okButtonKey = languageManager.getLabel("BUTTON_OK_TEXT");

    /** The Cancel button text for this dialog. */
    private static final String cancelButtonKey = languageManager.getLabel("BUTTON_CANCEL_TEXT");

    /** The replaced message text for this dialog. */
    private static final String replacedMessageKey =
        languageManager.getLabel("DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT");

    /** The number of replacements constant key used for replacing text. */
    private static final String NUMBER_OF_REPLACEMENTS_KEY = "NUMBER_OF_REPLACEMENTS";

    /** The number of columns to use for the text fields. */
    private static final int fieldColumns = 25;

    // UI components.

    /** The search label. */
    private JLabel searchLabel;

    /** The search field. */
    private JTextField searchField;

    /** The replace label. */
    private JLabel replaceLabel;

    /** The replace field. */
    private JTextField replaceField;

    /** The OK button. */
    private JButton okButton;

    /** The cancel button. */
    private JButton cancelButton;

    /** The parent frame. */
    private MainFrame ownerFrame;

    /**
     * Construct the new ReplaceAttachmentsDialog.
     *
     * @param frame
     *            The parent frame.
     */
    public ReplaceAttachmentsDialog(MainFrame frame)
    {
        // The label fields hold text resolved once when the class loaded, so the title and labels
        // do not follow a language change made later.
        super(frame, locationsDescriptionKey, true);

        ownerFrame = frame;

        searchLabel = new JLabel(searchLabelKey);
        searchField = new JTextField(fieldColumns);
        replaceLabel = new JLabel(replaceLabelKey);
        replaceField = new JTextField(fieldColumns);
        okButton = new JButton(okButtonKey);
        cancelButton = new JButton(cancelButtonKey);

        // Only the search field is watched: OK needs search text, while the replacement may be
        // empty.
        searchField.getDocument().addDocumentListener(this);
        okButton.addActionListener(this);
        // Stays disabled until the search field holds at least one character.
        okButton.setEnabled(false);
        cancelButton.addActionListener(this);

        // Get the root pane to set the default button to the OK button.

        JRootPane rootPane = getRootPane();
        // Enter presses OK, but only once it is enabled.
        rootPane.setDefaultButton(okButton);

        // Create the panels.

        JPanel mainPanel = createSearchPanel(searchLabel, searchField, replaceLabel, replaceField);

        JPanel buttonsPanel = createButtonPanel(okButton, cancelButton);

        Container contentPane = getContentPane();

        contentPane.setLayout(new BorderLayout());

        contentPane.add(mainPanel, BorderLayout.CENTER);

        contentPane.add(buttonsPanel, BorderLayout.SOUTH);

        // Not resizable, so the packed size is final.
        setResizable(false);

        pack();
        setLocationRelativeTo(frame);
    }

    /** Show the dialog. */
    public void showDialog()
    {
        setVisible(true);
    }

    /**
     * Perform an action from a button press.
     *
     * @param actionEvent
     *            The action event which happened.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {

        // Check the actionEvent object.

        Object source = actionEvent.getSource();

        if ( source != null )

        {

            // Check if the OK button was pressed.

            if ( source.equals(okButton) )

            {

                // Get the original and replacement strings.

                String searchFor = searchField.getText().trim();
                // Both strings are trimmed, though OK is enabled on the untrimmed text: a search
                // of only spaces closes the dialog without replacing anything or showing a
                // message.
                String replaceWith = replaceField.getText().trim();

                // Check length of search string.

                if ( searchFor.length() > 0 )

                {

                    // Replace the string in the model.

                    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(ownerFrame);

                    // The message below is shown even when the returned count is 0.
                    int numberOfReplacements = phoenixAPI.replaceAttachmentLocations(searchFor, replaceWith);

                    // The count goes in as text, e.g. 12 becomes "12", to stand in for the
                    // NUMBER_OF_REPLACEMENTS placeholder in the message.
                    String message = languageManager.replaceText(
                        replacedMessageKey, NUMBER_OF_REPLACEMENTS_KEY, Integer.toString(numberOfReplacements));

                    App.showMessageDialog(message);
                }

                // OK always closes the dialog, whether or not a replacement ran.
                dispose();
            }
            else if ( source.equals(cancelButton) )

            {
                dispose();
            }
        }
    }

    /**
     * The dialog text has changed.
     *
     * @param documentEvent
     *            The document event.
     */
    public void changedUpdate(DocumentEvent documentEvent) {}

    /**
     * A character has been inserted.
     *
     * @param documentEvent
     *            The document event.
     */
    public void insertUpdate(DocumentEvent documentEvent)

    {

        // Enable the OK button if there is text.

        okButton.setEnabled(searchField.getText().length() > 0);
    }

    /**
     * A character was deleted.
     *
     * @param documentEvent
     *            The document event.
     */
    public void removeUpdate(DocumentEvent documentEvent)

    {

        // Enable the OK button if there is text.

        okButton.setEnabled(searchField.getText().length() > 0);
    }

    /**
     * Create the panel for the search and replace information.
     *
     * @param searchLabel
     *            The search label.
     * @param searchField
     *            The search field.
     * @param replaceLabel
     *            The replace label.
     * @param replaceField
     *            The replace field.
     *
     * @return A JPanel containing the search and replace information.
     */
    private JPanel createSearchPanel(JLabel searchLabel, JTextField searchField, JLabel replaceLabel, JTextField replaceField)

    {

        // Set up constants.

        Dimension topBorder = new Dimension(0, 15);
        // Spacing in pixels: 15 above the first row, 10 between rows and below the second, 20 at
        // each side, 10 between a label and its field.
        Dimension bottomBorder = new Dimension(0, 10);
        Dimension rightBorder = new Dimension(20, 0);
        Dimension leftBorder = new Dimension(20, 0);
        Dimension verticalSeparator = new Dimension(0, 10);
        Dimension horizontalSeparator = new Dimension(10, 0);

        // Create the search panel and add the search label and field.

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
        // The label sits WEST and the 25-column field EAST, so both fields line up on the right
        // edge whatever the label widths; the CENTER strip takes up the difference.
        panelA.add(leftPanelA, BorderLayout.WEST);
        panelA.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelA.add(rightPanelA, BorderLayout.EAST);

        // Create the replace panel and add the replace label and field.

        JPanel leftPanelB = new JPanel();

        leftPanelB.setLayout(new BoxLayout(leftPanelB, BoxLayout.X_AXIS));
        leftPanelB.add(Box.createRigidArea(leftBorder));
        leftPanelB.add(replaceLabel);

        JPanel rightPanelB = new JPanel();
        rightPanelB.setLayout(new BoxLayout(rightPanelB, BoxLayout.X_AXIS));

        rightPanelB.add(replaceField);
        rightPanelB.add(Box.createRigidArea(rightBorder));

        JPanel panelB = new JPanel();

        // Same layout as the search row, so the two fields stay aligned.
        panelB.setLayout(new BorderLayout());
        panelB.add(leftPanelB, BorderLayout.WEST);
        panelB.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelB.add(rightPanelB, BorderLayout.EAST);

        // Panel to return.

        JPanel mainPanel = new JPanel();

        // Add the components.

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // Stacked top to bottom: top gap, search row, gap, replace row, bottom gap.
        mainPanel.add(Box.createRigidArea(topBorder));
        mainPanel.add(panelA);
        mainPanel.add(Box.createRigidArea(verticalSeparator));
        mainPanel.add(panelB);
        mainPanel.add(Box.createRigidArea(bottomBorder));

        // Return the panel.

        return mainPanel;
    }

    /**
     * Create the button panel.
     *
     * @param okButton
     *            The OK button.
     * @param cancelButton
     *            The Cancel button.
     *
     * @return A JPanel containing the OK and Cancel buttons.
     */
    private JPanel createButtonPanel(JButton okButton, JButton cancelButton)

    {

        // Make both buttons the same size.

        Dimension okButtonSize = okButton.getPreferredSize();
        Dimension cancelButtonSize = cancelButton.getPreferredSize();

        // The whole Dimension of the wider button is taken, so its height is used for both buttons
        // as well.
        Dimension greaterSize = okButtonSize;

        if ( cancelButtonSize.width > greaterSize.width )

        {
            greaterSize = cancelButtonSize;
        }

        // Pinning preferred, minimum and maximum size keeps BoxLayout from stretching or shrinking
        // either button, so both stay the same size.
        okButton.setPreferredSize(greaterSize);
        okButton.setMinimumSize(greaterSize);
        okButton.setMaximumSize(greaterSize);

        cancelButton.setPreferredSize(greaterSize);
        cancelButton.setMinimumSize(greaterSize);
        cancelButton.setMaximumSize(greaterSize);

        // Set up constants.

        Dimension topBorder = new Dimension(0, 10);
        Dimension bottomBorder = new Dimension(0, 15);
        Dimension rightBorder = new Dimension(20, 0);
        Dimension leftBorder = new Dimension(20, 0);
        Dimension buttonSeparator = new Dimension(10, 0);

        // Create the button panel and add the OK and Cancel buttons in the
        // correct order for the OS we are using.

        JPanel panelA = new JPanel();
        panelA.setLayout(new BoxLayout(panelA, BoxLayout.X_AXIS));

        panelA.add(Box.createRigidArea(leftBorder));

        // Mac places Cancel before OK; other systems put OK first.
        if ( OperatingSystem.isMac() )

        {
            panelA.add(cancelButton);
            panelA.add(Box.createRigidArea(buttonSeparator));
            panelA.add(okButton);
        }
        else

        {
            panelA.add(okButton);
            panelA.add(Box.createRigidArea(buttonSeparator));
            panelA.add(cancelButton);
        }

        panelA.add(Box.createRigidArea(rightBorder));

        JPanel panelB = new JPanel();
        panelB.setLayout(new BorderLayout());
        // EAST keeps the button group right-aligned when the dialog is wider than the group.
        panelB.add(panelA, BorderLayout.EAST);

        JPanel buttonsPanel = new JPanel();

        buttonsPanel.setLayout(new BorderLayout());

        buttonsPanel.add(Box.createRigidArea(topBorder), BorderLayout.NORTH);
        buttonsPanel.add(panelB, BorderLayout.CENTER);
        buttonsPanel.add(Box.createRigidArea(bottomBorder), BorderLayout.SOUTH);

        return buttonsPanel;
    }
}
