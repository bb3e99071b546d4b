/*
 * Collects one or more tag names in a modal dialog and, on confirmation, attaches them to the
 * active thought, creating any tag that does not exist yet. The constructor builds and sizes the
 * whole component tree once, and showCentered then positions and opens the dialog over the tags
 * panel. The instance listens to its own field and buttons: document events keep the OK button
 * enabled only while the trimmed text is non-empty. Key and action events both end in
 * actionPerformed, which either applies the tags or just disposes the dialog.
 */
package com.evnorex.personal.view.tagproperties;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.tags.panel.TagsPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as the listener for its own components, so every event handler compares the event source
 * against the fields below to decide which control fired.
 */
public final class CreateTagDialog implements DocumentListener, KeyListener, ActionListener {

    private final static UiTextKeys localizer = UiTextKeys.getInstance();

    private final static String createDialogTitle = localizer.getLabel("TAB_TAGS_CREATE_DIALOG_TITLE");
    private final static String createDialogDescription = localizer.getLabel("TAB_TAGS_CREATE_DIALOG_DESCRIPTION");
    private final static String okButtonText = localizer.getLabel("BUTTON_OK_TEXT");
    private final static String cancelButtonText = localizer.getLabel("BUTTON_CANCEL_TEXT");
    private final static String alreadyExistsText = localizer.getLabel("TAB_TAGS_TAG_ALREADY_EXISTS_TEXT");

    private final static int topBorderHeight    = 15;
    private final static int bottomBorderHeight = 15;
    private final static int rightBorderWidth   = 20;
    private final static int leftBorderWidth    = 20;

    private final static int firstSeparatorHeight  = 3;
    private final static int secondSeparatorHeight = 20;
    private final static int separatorWidth        = 10;

    private final static int minTextFieldWidth = 300;

    /**
     * Used only as the parent of the modal dialog.
     */
    private Frame owner;
    /**
     * Supplies the brain, the tag manager, the bounds used for centering, and the reload after a
     * tag is created.
     */
    private TagsPanel tagsPanel;

    private JDialog dialog;
    private JTextField tagNameField;
    private JButton okButton;
    private JButton cancelButton;

    public CreateTagDialog(Frame frame, TagsPanel tagsPanel) {
        owner = frame;
        this.tagsPanel = tagsPanel;

        // The third argument makes the dialog modal, so setVisible(true) in showCentered blocks
        // until the dialog is disposed.
        dialog = new JDialog(owner, createDialogTitle, true);
        tagNameField = new JTextField("");
        okButton = new JButton(okButtonText);
        cancelButton = new JButton(cancelButtonText);

        tagNameField.getDocument().addDocumentListener(this);
        tagNameField.addKeyListener(this);
        tagNameField.addActionListener(this);

        // Starts disabled because the field starts empty; the document listener methods enable it
        // once non-blank text is typed.
        okButton.setEnabled(false);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);

        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);

        JLabel label = new JLabel(createDialogDescription);

        Dimension labelDimension = label.getPreferredSize();
        Dimension fieldDimension = tagNameField.getPreferredSize();
        Dimension textComponentsDimension = labelDimension;

        // Takes the wider of the label and the field as the common width, so the label and the
        // input line up on the same column.
        if (fieldDimension.width>textComponentsDimension.width) {
            textComponentsDimension = fieldDimension;
        }
        labelDimension.width = textComponentsDimension.width;
        // The field is never narrower than minTextFieldWidth: a 220-pixel label and a 40-pixel
        // empty field give a label width of 220 and a field width of 300.
        fieldDimension.width = textComponentsDimension.width > minTextFieldWidth ? textComponentsDimension.width : minTextFieldWidth;

        label.setPreferredSize(labelDimension);
        label.setMinimumSize(labelDimension);
        label.setMaximumSize(labelDimension);

        tagNameField.setPreferredSize(fieldDimension);
        tagNameField.setMinimumSize(fieldDimension);

        Dimension okButtonDimension = okButton.getPreferredSize();
        Dimension cancelButtonDimension = cancelButton.getPreferredSize();
        // Both buttons receive the same Dimension object, sized by the wider button, so OK and
        // Cancel render at equal width.
        Dimension buttonDimension = okButtonDimension;
        if (cancelButtonDimension.width>buttonDimension.width) {
            buttonDimension = cancelButtonDimension;
        }
        okButton.setPreferredSize(buttonDimension);
        okButton.setMinimumSize(buttonDimension);
        okButton.setMaximumSize(buttonDimension);

        cancelButton.setPreferredSize(buttonDimension);
        cancelButton.setMinimumSize(buttonDimension);
        cancelButton.setMaximumSize(buttonDimension);

        Dimension topBorderDimension = new Dimension(0, topBorderHeight);
        Dimension bottomBorderDimension = new Dimension(0, bottomBorderHeight);

        Dimension rightBorderDimension = new Dimension(rightBorderWidth, 0);
        Dimension leftBorderDimension = new Dimension(leftBorderWidth, 0);

        Dimension firstSeparatorDimension = new Dimension(0, firstSeparatorHeight);
        Dimension secondSeparatorDimension = new Dimension(0, secondSeparatorHeight);

        Dimension separatorDimension = new Dimension(separatorWidth, 0);


        JPanel tmpPanel;

        // label jpanel
        tmpPanel = new JPanel();
        tmpPanel.setLayout(new BorderLayout());
        tmpPanel.add(label, BorderLayout.WEST);

        JPanel fieldPanel = new JPanel();
        fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
        fieldPanel.add(Box.createRigidArea(topBorderDimension));
        fieldPanel.add(tmpPanel);
        fieldPanel.add(Box.createRigidArea(firstSeparatorDimension));
        fieldPanel.add(tagNameField);
        fieldPanel.add(Box.createRigidArea(secondSeparatorDimension));

        JPanel fieldPanelWrapper = new JPanel();
        fieldPanelWrapper.setLayout(new BoxLayout(fieldPanelWrapper, BoxLayout.X_AXIS));
        fieldPanelWrapper.add(Box.createRigidArea(leftBorderDimension));
        fieldPanelWrapper.add(fieldPanel);
        fieldPanelWrapper.add(Box.createRigidArea(rightBorderDimension));

        // field panel
        JPanel northPanel = new JPanel();
        northPanel.setLayout(new BorderLayout());
        northPanel.add(fieldPanelWrapper, BorderLayout.NORTH);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(Box.createRigidArea(leftBorderDimension));
        // On macOS Cancel is placed left of OK, and on other systems OK comes first; both groups
        // are right-aligned by the EAST placement below.
        if (OperatingSystem.isMac()) {
            buttonPanel.add(cancelButton);
            buttonPanel.add(Box.createRigidArea(separatorDimension));
            buttonPanel.add(okButton);
        } else {
            buttonPanel.add(okButton);
            buttonPanel.add(Box.createRigidArea(separatorDimension));
            buttonPanel.add(cancelButton);
        }
        buttonPanel.add(Box.createRigidArea(rightBorderDimension));

        JPanel buttonPanelWrapper = new JPanel();
        buttonPanelWrapper.setLayout(new BorderLayout());
        buttonPanelWrapper.add(buttonPanel, BorderLayout.EAST);

        // button panel
        tmpPanel = new JPanel();
        tmpPanel.setLayout(new BoxLayout(tmpPanel, BoxLayout.Y_AXIS));
        tmpPanel.add(buttonPanelWrapper);
        tmpPanel.add(Box.createRigidArea(bottomBorderDimension));

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.add(northPanel, BorderLayout.CENTER);
        contentPanel.add(tmpPanel, BorderLayout.SOUTH);

        dialog.setContentPane(contentPanel);
        // pack computes the preferred size from the fixed component sizes above, and setSize then
        // pins the dialog to exactly that size.
        dialog.pack();
        dialog.setSize(dialog.getPreferredSize());
    }

    /**
     * Places the dialog's content at the horizontal centre and one third of the height of the tags
     * panel. For example, a 600x300 panel at (0,0) and 340x150 content give a location of (130,25)
     * before the conversion. The panel bounds are in its parent's coordinates, which is why the
     * point is converted from the parent to the screen. Focus is requested before setVisible,
     * because the modal call blocks until the dialog closes.
     */
    public void showCentered() {
        Rectangle panelBounds = tagsPanel.getBounds();
        Point location = panelBounds.getLocation();
        location.x += panelBounds.width/2;
        location.y += panelBounds.height/3;
        Rectangle dialogBounds = dialog.getContentPane().getBounds();
        location.x -= dialogBounds.width/2;
        location.y -= dialogBounds.height/2;
        SwingUtilities.convertPointToScreen(location, tagsPanel.getParent());
        dialog.setLocation(location);
        tagNameField.requestFocus();
        dialog.setVisible(true);
    }

    public void changedUpdate(DocumentEvent documentEvent) {
    }

    /**
     * Enables OK only when the text holds something other than whitespace, so input such as "   "
     * keeps it disabled. removeUpdate applies the same rule, so the state is correct after both
     * typing and deleting.
     */
    public void insertUpdate(DocumentEvent documentEvent) {
        String text = tagNameField.getText().trim();
        if (text.length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        String text = tagNameField.getText().trim();
        if (text.length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Enter on a focused button is turned into that button's action. Escape from any listened
     * component, the text field included, is routed as a Cancel action. Enter in the text field
     * needs no handling here, because the field itself fires an action event that reaches
     * actionPerformed.
     */
    public void keyPressed(KeyEvent keyEvent) {
        Object source = keyEvent.getSource();
        int keyCode = keyEvent.getKeyCode();

        if (source instanceof JButton && keyCode == KeyEvent.VK_ENTER) {
            JButton tmpButton = (JButton) source;
            String actionCommand = tmpButton.getActionCommand();
            ActionEvent aeEnter = new ActionEvent(tmpButton, ActionEvent.ACTION_PERFORMED, actionCommand);
            actionPerformed(aeEnter);
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            JButton cancelButton = this.cancelButton;
            String actionCommand = this.cancelButton.getActionCommand();
            ActionEvent aeEnter = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, actionCommand);
            actionPerformed(aeEnter);
        }
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    /**
     * Text-field and OK actions are handled only while OK is enabled, so pressing Enter in a blank
     * field does nothing. Any other source except Cancel is ignored, and the dialog stays open.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(tagsPanel.getBrain());
        if ((source == tagNameField || source == okButton) && okButton.isEnabled()) {
            TagManager tagManager = tagsPanel.getTagManager();

            String inputValue = tagNameField.getText();
            // replace all the occurrences of the comma character in the text with semicolon
            String preparedInputValue = StringUtils.replace(inputValue, ",", ";");
            // break down the preparedInputValue string into an array of elements separated by the ; character
            String[] inputTagArray = preparedInputValue.split(";");

            ThoughtId activeThoughtID = phoenixAPI.getActiveThoughtID();

            // loop through the array, create the tags that don't exist yet and assign them to the active thought;
            // an existing tag that can't be assigned to a foreign thought is reported to the user
            for (int i = 0; i < inputTagArray.length; i++) {
                String tagName = inputTagArray[i].trim();
                if (tagName.length() > 0) {
                    Tag tag = tagManager.getTagByName(tagName);
                    // An existing tag is attached unless the active thought has a foreign id, in
                    // which case the user gets an error naming the tag instead.
                    if (tag != null) {
                        if (!PhoenixAPI.isForeignID(activeThoughtID)) {
                            phoenixAPI.setThoughtTag(tag, activeThoughtID);
                        } else {
                            String infoMessage = localizer.replaceText(alreadyExistsText, "TAG_NAME", tagName);
                            App.showMessageDialog(infoMessage, App.getShortAppName(), JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        // A missing tag is always inserted, but it is looked up by its new GUID
                        // and attached only for a non-foreign thought. The panel is reloaded after
                        // each tag is inserted.
                        String tagGUID = phoenixAPI.insertTag(tagName);
                        if (!PhoenixAPI.isForeignID(activeThoughtID)) {
                            tag = phoenixAPI.getTagByGUID(tagGUID);
                            phoenixAPI.setThoughtTag(tag, activeThoughtID);
                        }
                        tagsPanel.reload();
                    }
                }
            }
            // The dialog is disposed once every name has been processed, even when error messages
            // were shown along the way.
            dialog.dispose();
        } else if (source == cancelButton) {
            dialog.dispose();
        }
    }
}
