package com.evnorex.personal.view.tags.dialog;

import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.filter.swatch.CustomColorChooser;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.tags.panel.TagsPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * TagPropertiesDialog edits the properties of a Tag.
 */
public final class TagPropertiesDialog
        implements DocumentListener, ItemListener, KeyListener, ActionListener, WindowListener {

    /**
     * Singleton UI strings.
     */
    private static final UiStringKeys strings = UiStringKeys.getInstance();
    private static final String dialogTitle = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_TITLE");
    private static final String nameLabelText = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT");
    private static final String visibleLabelText = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT");
    private static final String setColorText = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT");
    private static final String setTagColorText = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT");
    private static final String removeColorText = strings.getTextWithoutMnemonic("TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT");
    private static final String okButtonText = strings.getTextWithoutMnemonic("BUTTON_OK_TEXT");
    private static final String cancelButtonText = strings.getTextWithoutMnemonic("BUTTON_CANCEL_TEXT");
    private static final String alreadyExistsText = strings.getTextWithoutMnemonic("TAB_TAGS_TAG_ALREADY_EXISTS_TEXT");

    /**
     * Layout constants specified in pixels.
     */
    private static final int verticalBorderLarge = 15;
    private static final int verticalBorderSmall = 15;
    private static final int horizontalBorderLarge = 20;
    private static final int horizontalBorderSmall = 20;
    private static final int smallGap = 10;
    private static final int largeGap = 20;
    private static final int gap = 10;

    /**
     * Properties for dialog componentry.
     */
    private static final int minimumNameWidth = 300;

    /**
     * Important instance state.
     */
    private Frame parentFrame;
    private Tag tag;
    private TagsPanel tagsPanel;
    /**
     * Working color, committed only on OK. Null means no color. The color chooser preview and
     * Remove Color change it.
     */
    private Integer tagColor;

    /**
     * Dialog componentry.
     */
    private JDialog dialog;
    private JTextField nameField;
    private JCheckBox visibleCheckBox;
    private JButton setColorButton;
    private JButton removeColorButton;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Constructor reads tag's current properties and sets up UI.
     * @param parentFrame Frame of UI top-level window.
     * @param tag Tag to edit.
     * @param tagsPanel Panel the dialog is positioned over.
     */
    public TagPropertiesDialog(Frame parentFrame, Tag tag, TagsPanel tagsPanel) {

        /**
         * Save parameters.
         */
        this.parentFrame = parentFrame;
        this.tag = tag;
        this.tagsPanel = tagsPanel;

        /**
         * Create initial tag options.
         */
        tagColor = tag.getColor();

        /**
         * Create dialog.
         */
        dialog = new JDialog(this.parentFrame, dialogTitle, true);

        /**
         * Create dialog contents.
         */
        nameField = new JTextField(this.tag.getName());
        visibleCheckBox = new JCheckBox(visibleLabelText);
        setColorButton = new JButton(setColorText);
        removeColorButton = new JButton(removeColorText);
        okButton = new JButton(okButtonText);
        cancelButton = new JButton(cancelButtonText);

        /**
         * Add listeners.
         */
        dialog.addWindowListener(this);
        nameField.getDocument().addDocumentListener(this);
        nameField.addKeyListener(this);
        // Enter in the name field also raises an ActionEvent whose source is the field itself.
        // actionPerformed matches no branch for that source, so only keyPressed turns Enter into
        // OK.
        nameField.addActionListener(this);
        visibleCheckBox.setSelected(this.tag.isVisible());
        visibleCheckBox.addKeyListener(this);
        visibleCheckBox.addItemListener(this);
        // Initial enable states follow the same rules as itemStateChanged: color buttons only
        // while visible, and Remove Color only with a color set.
        setColorButton.setEnabled(visibleCheckBox.isSelected());
        setColorButton.addKeyListener(this);
        setColorButton.addActionListener(this);
        removeColorButton.setEnabled(visibleCheckBox.isSelected() && tagColor != null);
        removeColorButton.addKeyListener(this);
        removeColorButton.addActionListener(this);
        // OK starts disabled and is re-evaluated after every edit, so it enables only once some
        // value differs from the original.
        okButton.setEnabled(false);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);

        /**
         * Make name field wide enough to see almost all of the tag name if possible.
         */
        Dimension nameTextFieldSize = nameField.getPreferredSize();
        // Only a narrower width is raised; a longer name keeps its wider preferred width. For
        // example, a field preferring 180 px becomes 300 px.
        if (nameTextFieldSize.width < minimumNameWidth) {
            nameTextFieldSize.width = minimumNameWidth;
        }
        // Preferred, minimum and maximum are set to one size so the box layouts neither stretch
        // nor shrink the field.
        nameField.setPreferredSize(nameTextFieldSize);
        nameField.setMinimumSize(nameTextFieldSize);
        nameField.setMaximumSize(nameTextFieldSize);

        /**
         * Make Set Color and Remove Color buttons the same size (wide enough for the longer text).
         */
        Dimension setColorButtonSize = setColorButton.getPreferredSize();
        Dimension removeColorButtonSize = removeColorButton.getPreferredSize();
        // Only widths are compared, and the height comes from whichever button is wider. Both
        // buttons then share that one Dimension object.
        Dimension greaterSize = setColorButtonSize;
        if (removeColorButtonSize.width > greaterSize.width) {
            greaterSize = removeColorButtonSize;
        }
        setColorButton.setPreferredSize(greaterSize);
        setColorButton.setMinimumSize(greaterSize);
        setColorButton.setMaximumSize(greaterSize);
        removeColorButton.setPreferredSize(greaterSize);
        removeColorButton.setMinimumSize(greaterSize);
        removeColorButton.setMaximumSize(greaterSize);

        /**
         * Make Ok and Cancel buttons the same size (wide enough for the longer text).
         */
        Dimension okButtonSize = okButton.getPreferredSize();
        Dimension cancelButtonSize = cancelButton.getPreferredSize();
        greaterSize = okButtonSize;
        if (cancelButtonSize.width > greaterSize.width) {
            greaterSize = cancelButtonSize;
        }
        okButton.setPreferredSize(greaterSize);
        okButton.setMinimumSize(greaterSize);
        okButton.setMaximumSize(greaterSize);
        cancelButton.setPreferredSize(greaterSize);
        cancelButton.setMinimumSize(greaterSize);
        cancelButton.setMaximumSize(greaterSize);

        /**
         * Set up layout.
         */
        Dimension topBorder = new Dimension(0, verticalBorderLarge);
        Dimension bottomBorder = new Dimension(0, verticalBorderLarge);
        Dimension rightBorder = new Dimension(horizontalBorderLarge, 0);
        Dimension leftBorder = new Dimension(horizontalBorderLarge, 0);
        Dimension hSeparator1 = new Dimension(0, smallGap);
        Dimension hSeparator2 = new Dimension(0, largeGap);
        Dimension vSeparator = new Dimension(gap, 0);

        /**
         * Build rows of widgets.
         */
        JPanel panelA1 = new JPanel();
        panelA1.setLayout(new BoxLayout(panelA1, BoxLayout.X_AXIS));
        panelA1.add(new JLabel(nameLabelText));
        panelA1.add(Box.createRigidArea(vSeparator));
        JPanel panelA2 = new JPanel();
        panelA2.setLayout(new BorderLayout());
        panelA2.add(panelA1, BorderLayout.WEST);
        panelA2.add(nameField, BorderLayout.CENTER);

        JPanel panelB1 = new JPanel();
        panelB1.setLayout(new BorderLayout());
        panelB1.add(visibleCheckBox, BorderLayout.WEST);
        JPanel panelB2 = new JPanel();
        panelB2.setLayout(new BoxLayout(panelB2, BoxLayout.X_AXIS));
        panelB2.add(setColorButton);
        panelB2.add(Box.createRigidArea(vSeparator));
        panelB2.add(removeColorButton);
        JPanel panelB3 = new JPanel();
        panelB3.setLayout(new BorderLayout());
        panelB3.add(panelB1, BorderLayout.CENTER);
        panelB3.add(panelB2, BorderLayout.EAST);

        JPanel panelC1 = new JPanel();
        panelC1.setLayout(new BoxLayout(panelC1, BoxLayout.X_AXIS));
        if (OperatingSystem.isMac()) {
            /**
             * On Mac platform, Cancel button should be left of OK button.
             */
            panelC1.add(cancelButton);
            panelC1.add(Box.createRigidArea(vSeparator));
            panelC1.add(okButton);
        } else {
            /**
             * On other platforms, OK button should be left of Cancel button.
             */
            panelC1.add(okButton);
            panelC1.add(Box.createRigidArea(vSeparator));
            panelC1.add(cancelButton);
        }
        JPanel panelC2 = new JPanel();
        panelC2.setLayout(new BorderLayout());
        panelC2.add(panelC1, BorderLayout.EAST);

        /**
         * Stack rows of widgets.
         */
        JPanel panelD1 = new JPanel();
        panelD1.setLayout(new BoxLayout(panelD1, BoxLayout.Y_AXIS));
        panelD1.add(Box.createRigidArea(topBorder));
        panelD1.add(panelA2);
        panelD1.add(Box.createRigidArea(hSeparator1));
        panelD1.add(panelB3);
        panelD1.add(Box.createRigidArea(hSeparator2));
        JPanel panelD2 = new JPanel();
        panelD2.setLayout(new BoxLayout(panelD2, BoxLayout.Y_AXIS));
        panelD2.add(panelC2);
        panelD2.add(Box.createRigidArea(bottomBorder));

        /**
         * Add side borders to stacked widgets.
         */
        JPanel panelE1 = new JPanel();
        panelE1.setLayout(new BoxLayout(panelE1, BoxLayout.X_AXIS));
        panelE1.add(Box.createRigidArea(leftBorder));
        panelE1.add(panelD1);
        panelE1.add(Box.createRigidArea(rightBorder));
        JPanel panelE2 = new JPanel();
        panelE2.setLayout(new BoxLayout(panelE2, BoxLayout.X_AXIS));
        panelE2.add(Box.createRigidArea(leftBorder));
        panelE2.add(panelD2);
        panelE2.add(Box.createRigidArea(rightBorder));

        /**
         * Add widgets to dialog.
         */
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.setOpaque(true);
        contentPane.add(panelE1, BorderLayout.NORTH);
        contentPane.add(panelE2, BorderLayout.SOUTH);
        dialog.setContentPane(contentPane);

        /**
         * Set initial size.
         */
        dialog.pack();
        // pack computes the layout first; setting the size to the preferred size afterwards fixes
        // the initial dialog size to it.
        dialog.setSize(dialog.getPreferredSize());
    }

    /**
     * Show dialog.  Dialog is modal so it blocks caller until user dismisses it.
     */
    public void showDialog() {

        /**
         * Position center of dialog at the horizontal center and upper third of tags panel.
         */
        Rectangle rectangle = tagsPanel.getBounds();
        Point point = rectangle.getLocation();
        // Example: panel bounds at (0, 0) of 600 by 450 give the point (300, 150). A 400 by 200
        // content pane then puts the top-left corner at (100, 50).
        point.x += rectangle.width / 2;
        point.y += rectangle.height / 3;
        // The content pane's bounds exclude the window decorations, so the centering is
        // approximate.
        rectangle = dialog.getContentPane().getBounds();
        point.x -= rectangle.width / 2;
        point.y -= rectangle.height / 2;
        // getBounds is relative to the panel's parent, so the point is converted from the parent's
        // coordinates.
        SwingUtilities.convertPointToScreen(point, tagsPanel.getParent());
        dialog.setLocation(point);

        /**
         * Ready tag name for editing.
         */
        nameField.requestFocus();

        /**
         * Show dialog.
         */
        dialog.setVisible(true);
    }

    /**
     * Part of DocumentListener interface.
     * @param documentEvent Change event.
     */
    public void changedUpdate(DocumentEvent documentEvent) {
    }

    /**
     * Part of DocumentListener interface.
     * @param documentEvent Insert event.
     */
    public void insertUpdate(DocumentEvent documentEvent) {

        /**
         * Temporarily apply latest edit, though it may not be valid.
         * If it is not valid, the temporary change will be replaced with original on exit.
         */
        if (visibleCheckBox.isSelected()) {
            // Name edits reach the cache only while the tag is marked visible. When the box is
            // checked again, itemStateChanged pushes the current text.
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            // The untrimmed text is passed as the preview, while the OK path commits the trimmed
            // name.
            phoenixAPI.updateCachedTag(tag.getId(), Tag.createEditedProperties(tag.getName(), tag.isVisible(),
                    tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(), tagColor), true);
        }

        /**
         * Disable or enable OK button based on whether the new values differ from originals.
         */
        updateOkButtonState();
    }

    /**
     * Part of DocumentListener interface.
     * @param documentEvent Remove event.
     */
    public void removeUpdate(DocumentEvent documentEvent) {

        /**
         * Temporarily apply latest edit, though it may not be valid.
         * If it is not valid, the temporary change will be replaced with original on exit.
         */
        if (visibleCheckBox.isSelected()) {
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            phoenixAPI.updateCachedTag(tag.getId(), Tag.createEditedProperties(tag.getName(), tag.isVisible(),
                    tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(), tagColor), true);
        }

        /**
         * Disable or enable OK button based on whether the new values differ from originals.
         */
        updateOkButtonState();
    }

    /**
     * Part of ItemListener interface.
     * @param itemEvent Item event.
     */
    public void itemStateChanged(ItemEvent itemEvent) {

        /**
         * Get item.
         */
        Object source = itemEvent.getItemSelectable();

        /**
         * React to change.
         */
        if (source == visibleCheckBox) {

            /**
             * Enable or disable color buttons depending on whether the tag
             * is visible.
             */
            if (visibleCheckBox.isSelected()) {
                // Remove Color is enabled only while the tag is visible and a working color is
                // set, the same rule the constructor applies.
                setColorButton.setEnabled(true);
                if (tagColor != null) {
                    removeColorButton.setEnabled(true);
                } else {
                    removeColorButton.setEnabled(false);
                }
            } else {
                setColorButton.setEnabled(false);
                removeColorButton.setEnabled(false);
            }

            /**
             * Temporarily apply latest edit, though it may not be valid.
             * If it is not valid, the temporary change will be replaced with original on exit.
             */
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            // This push is unconditional, so clearing the visibility check box also reaches the
            // cache, not just checking it.
            phoenixAPI.updateCachedTag(tag.getId(), Tag.createEditedProperties(tag.getName(), tag.isVisible(),
                    tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(), tagColor), true);

            /**
             * Disable or enable OK button based on whether the new values differ from originals.
             */
            updateOkButtonState();
        }
    }

    /**
     * Part of KeyListener interface.
     * @param keyEvent Key event.
     */
    public void keyPressed(KeyEvent keyEvent) {

        /**
         * Get key event source.
         */
        Object source = keyEvent.getSource();
        // Enter on a button fires that button's action at once. Enter in the name field or check
        // box acts as OK. Escape on any of these components cancels.
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.VK_ENTER) {

            /**
             * Enter key activates button or OK button.
             */
            if (source instanceof JButton) {
                // The synthesized event carries the button as its source, which is what the
                // identity checks in actionPerformed match on.
                JButton button = (JButton)source;
                String actionCommand = button.getActionCommand();
                ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, actionCommand);
                actionPerformed(actionEvent);
            } else if (source == nameField || source == visibleCheckBox) {
                JButton button = okButton;
                String actionCommand = button.getActionCommand();
                ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, actionCommand);
                actionPerformed(actionEvent);
            }
        } else if (keyCode == KeyEvent.VK_ESCAPE) {

            /**
             * Escape key activates Cancel button.
             */
            JButton button = cancelButton;
            String actionCommand = cancelButton.getActionCommand();
            ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, actionCommand);
            actionPerformed(actionEvent);
        }
    }

    /**
     * Part of KeyListener interface.
     * @param keyEvent Key event.
     */
    public void keyTyped(KeyEvent keyEvent) {
    }

    /**
     * Part of KeyListener interface.
     * @param keyEvent Key event.
     */
    public void keyReleased(KeyEvent keyEvent) {
    }

    /**
     * Part of ActionListener interface.
     * @param actionEvent Action event.
     */
    public void actionPerformed(ActionEvent actionEvent) {

        /**
         * Get the action source.
         */
        Object source = actionEvent.getSource();

        /**
         * React appropriately.
         */
        if (source == okButton && okButton.isEnabled()) {

            /**
             * OK button
             */
            TagManager tagManager = tagsPanel.getTagManager();
            // OK is handled only while the button is enabled, because Enter in the name field or
            // check box routes here whatever its state. The name is trimmed here and in
            // updateOkButtonState, so a blank or whitespace-only name never commits.
            String tagName = nameField.getText().trim();

            /**
             * Verify that tag name is not already in use.
             */
            if ((!tagName.equalsIgnoreCase(tag.getName()))
                    && tagManager.hasTag(tagName)) {

                /**
                 * Can't replace name with already used name.
                 */
                String message =
                    strings.replaceText(alreadyExistsText, "TAG_NAME", tagName);
                // The check above compares against the tag's own name ignoring case. A case-only
                // rename such as "Work" to "work" therefore skips hasTag and is allowed. Returning
                // leaves the dialog open with the temporary cached edit still applied, so the user
                // can correct the name or cancel.
                App.showMessageDialog(message, App.getShortAppName(), JOptionPane.ERROR_MESSAGE);
                return;
            }

            /**
             * Instruct PhoenixAPI to replace last temporary edit with original values.
             */
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            // The cached tag must be put back to its original values before updateTag runs, so the
            // permanent update starts from the original state as one edit. Reversing these two
            // calls would leave the preview edit underneath it. The last argument is false here
            // and true on the Cancel path.
            phoenixAPI.updateCachedTag(tag.getId(),
                    Tag.createProperties(tag.getName(), tag.isVisible(), tag.getColor()), false);

            /**
             * Instruct PhoenixAPI to apply new values as a single edit operation.
             */
            phoenixAPI.updateTag(tag.getId(), Tag.createProperties(tagName, visibleCheckBox.isSelected(), tagColor));

            /**
             * Dispose dialog.
             */
            dialog.dispose();

        } else if (source == cancelButton) {

            /**
             * Cancel button.
             * Instruct PhoenixAPI to replace last temporary edit with original values.
             */
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            // Escape and closing the window also reach this branch. It restores the original
            // values even when no temporary edit was ever pushed.
            phoenixAPI.updateCachedTag(tag.getId(),
                    Tag.createProperties(tag.getName(), tag.isVisible(), tag.getColor()), true);

            /**
             * Dispose dialog.
             */
            dialog.dispose();

        } else if (source == setColorButton) {

            /**
             * Set Color button.
             */
            CustomColorChooser customColorChooser = new CustomColorChooser();
            if (tagColor != null) {
                customColorChooser.setCustomColor(new Color(tagColor));
            }
            // The panel registers itself on the chooser and seeds the chooser's color from
            // tagColor.
            ColorPreviewPanel customPreview = new ColorPreviewPanel(this, customColorChooser, tagColor);
            // The chooser dialog is modal, so the next line blocks until it closes. Color picks
            // arrive meanwhile through ColorPreviewPanel.stateChanged, which updates tagColor.
            JDialog dialog = JColorChooser.createDialog(parentFrame, setTagColorText,
                    true, customColorChooser, null, customPreview);
            dialog.setVisible(true);

            // The chooser can only set a color, never clear one, so Remove Color is only ever
            // enabled here.
            if (tagColor != null) {
                removeColorButton.setEnabled(true);
            }
            updateOkButtonState();

        } else if (source == removeColorButton) {

            /**
             * Remove Color button.
             */
            tagColor = null;
            // Clearing the working color disables Remove Color at once. The cache sees the change
            // only while the tag is visible.
            removeColorButton.setEnabled(false);

            /**
             * Temporarily apply latest edit, though it may not be valid.
             * If it is not valid, the temporary change will be replaced with original on exit.
             */
            if (visibleCheckBox.isSelected()) {
                PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
                phoenixAPI.updateCachedTag(tag.getId(), Tag.createEditedProperties(tag.getName(), tag.isVisible(),
                        tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(), tagColor), true);
            }

            /**
             * Disable or enable OK button based on whether the new values differ from originals.
             */
            updateOkButtonState();
        }
    }

    /**
     * Part of WindowListener interface.
     * @param windowEvent Window event.
     */
    public void windowOpened(WindowEvent windowEvent) {
    }

    /**
     * Part of WindowListener interface.
     * @param windowEvent Window event.
     */
    public void windowClosing(WindowEvent windowEvent) {

        /**
         * Act as if Cancel button was selected.
         */
        JButton button = cancelButton;
        // Closing the window goes through Cancel so the cached tag is restored to its original
        // values before disposal.
        String actionCommand = cancelButton.getActionCommand();
        ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, actionCommand);
        actionPerformed(actionEvent);
    }

    /**
     * Part of WindowListener interface.
     * @param event Window event.
     */
    public void windowClosed(WindowEvent event) {
    }

    /**
     * Part of WindowListener interface.
     * @param event Window event.
     */
    public void windowIconified(WindowEvent event) {
    }

    /**
     * Part of WindowListener interface.
     * @param event Window event.
     */
    public void windowDeiconified(WindowEvent event) {
    }

    /**
     * Part of WindowListener interface.
     * @param event Window event.
     */
    public void windowActivated(WindowEvent event) {
    }

    /**
     * Part of WindowListener interface.
     * @param event Window event.
     */
    public void windowDeactivated(WindowEvent event) {
    }

    /**
     * Update OK button enable state according to whether editable tag values differ from original.
     */
    private void updateOkButtonState() {
        // OK is enabled only for a non-empty trimmed name that differs in name, visibility, or
        // color. The name comparison is case-sensitive, unlike the duplicate check on OK.
        String tagName = nameField.getText().trim();
        if (tagName.length() > 0) {
            if (!tagName.equals(tag.getName())) {
                okButton.setEnabled(true);
            } else if (visibleCheckBox.isSelected() != tag.isVisible()) {
                okButton.setEnabled(true);
            } else if (visibleCheckBox.isSelected()
                    && (tagColor == null ? tag.getColor() != null : !tagColor.equals(tag.getColor()))) {
                // A color change counts only while the tag is visible, so recoloring a hidden tag
                // alone leaves OK disabled.
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Provide own preview panel for custom color chooser so it can be alerted
     * immediately upon custom color selection.
     */
    private static class ColorPreviewPanel extends JPanel implements ChangeListener, ActionListener {

        /**
         * Instance state.
         */
        final TagPropertiesDialog owner;
        /**
         * Replaces the chooser's default preview so every selection change is seen at once and
         * pushed to the owner's working color.
         */
        private JColorChooser colorChooser;
        private Integer startColor;

        /**
         * Constructor.
         * @param tagDialog TagPropertiesDialog instance that owns this preview panel.
         * @param colorChooser JColorChooser to notify when color is selected.
         * @param startColor Starting custom color.
         */
        public ColorPreviewPanel(TagPropertiesDialog tagDialog, JColorChooser colorChooser, Integer startColor) {
            // Being nested, this class reads and writes the owner's private fields directly.
            this.owner = tagDialog;
            this.colorChooser = colorChooser;
            this.startColor = startColor;
            // The listener is added before the chooser's color is seeded, so the seeding below
            // also reaches stateChanged.
            this.colorChooser.getSelectionModel().addChangeListener(this);
            this.colorChooser.setPreviewPanel(this);
            if (this.startColor != null) {
                this.colorChooser.setColor(new Color(this.startColor));
            }
            // An empty placeholder panel fills the preview area.
            JPanel panel = new JPanel();
            setLayout(new BorderLayout());
            add(panel, BorderLayout.CENTER);
        }

        /**
         * Part of ChangeListener interface.
         * @param changeEvent ChangeEvent.
         */
        public void stateChanged(ChangeEvent changeEvent) {

            /**
             * Get newly selected color.
             */
            Integer tagColor = new Integer(colorChooser.getColor().getRGB());
            // getRGB returns a packed ARGB int with alpha in the high byte; opaque red gives
            // 0xFFFF0000, that is -65536. new Color(int) reads this value back as an opaque RGB
            // color.
            if (owner.tagColor != tagColor) {
                owner.tagColor = tagColor;

                /**
                 * Temporarily apply latest edit, though it may not be valid.
                 * If it is not valid, the temporary change will be replaced with original on exit.
                 */
                if (this.owner.visibleCheckBox.isSelected()) {
                    // As in the dialog's own listeners, the cache is updated only while the tag is
                    // marked visible.
                    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
                    phoenixAPI.updateCachedTag(owner.tag.getId(), Tag.createEditedProperties(owner.tag.getName(),
                            owner.tag.isVisible(), owner.tag.getColor(), this.owner.nameField.getText(),
                            this.owner.visibleCheckBox.isSelected(), owner.tagColor), true);
                }
            }
        }

        /**
         * Part of ActionListener interface.  Gets called when Cancel button is pressed.
         * @param actionEvent ActionEvent from Cancel button.
         */
        public void actionPerformed(ActionEvent actionEvent) {

            /**
             * Return to starting color.
             */
            if (owner.tagColor != startColor) {
                // Restores the color the chooser opened with. A null start color clears the
                // working color again.
                owner.tagColor = startColor;

                /**
                 * Temporarily apply latest edit, though it may not be valid.
                 * If it is not valid, the temporary change will be replaced with original on exit.
                 */
                if (this.owner.visibleCheckBox.isSelected()) {
                    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
                    phoenixAPI.updateCachedTag(owner.tag.getId(), Tag.createEditedProperties(owner.tag.getName(),
                            owner.tag.isVisible(), owner.tag.getColor(), this.owner.nameField.getText(),
                            this.owner.visibleCheckBox.isSelected(), owner.tagColor), true);
                }
            }
        }
    }
}
