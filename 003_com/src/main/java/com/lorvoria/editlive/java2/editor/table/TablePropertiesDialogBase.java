/*
 * Base for the table property dialogs: it builds a background-image row (a tristate checkbox, a
 * URL field and a server-browse button) plus a color picker, and lays out a shared top panel,
 * description label and separator. The constructor stores the command handler and then builds the
 * components, so a subclass has the handler before any widget needs it. The checkbox and the
 * browse callback both toggle the URL field, keeping it editable only while an image is chosen.
 * Subclasses set `document` themselves, and browsing reads its base URL, so `document` must be
 * assigned before the browse button can be used.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.color.ColorPickerComponent;
import com.lorvoria.editlive.java2.editor.image.InsertServerImageAction;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.java2.editor.ui.TristateCheckbox;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public abstract class TablePropertiesDialogBase extends OkCancelDialogBase {

    /////////
    // Def'n protected

    protected JButton browseServerButton = new JButton();
    /**
     * Passed to the color picker and the server-image dialog. It is assigned in the constructor
     * before initComponents runs, because both of those need it.
     */
    protected EditorCommandHandler commandHandler;
    /**
     * Never assigned here. browseServerImage dereferences it without a null check, so a subclass
     * must set it first.
     */
    protected LorvoriaHTMLDocument document;
    protected JLabel descriptionLabel = new JLabel();
    protected JPanel topPanel = new JPanel();
    /**
     * Shared, mutable constraints. layoutDialog leaves them in a specific state, and whatever adds
     * the next row inherits that state.
     */
    protected GridBagConstraints layoutConstraints = new GridBagConstraints();
    protected ColorPickerComponent colorPicker;


    /////////
    // Def'n package

    TristateCheckbox backgroundImageCheckbox = new TristateCheckbox(Languages.getString(1228));
    JTextField imageUrlField = JComponentFactory.createTextField();

    JSeparator separator = new JSeparator();


    /////////
    // constructor

    public TablePropertiesDialogBase(Frame owner, EditorCommandHandler edCommand) {
        super(owner);
        this.commandHandler = edCommand;
        initComponents();
    }


    /////////
    // Constructor back

    private void initComponents() {
        // The field starts disabled to match the initially unchecked checkbox. Off Mac it is also
        // made read-only, which updateImageFieldState mirrors.
        setResizable(false);

        // Init background image component frame
        AccessibilityUtils.setAccessibleName(imageUrlField, Languages.getString(1228));

        // init color picker
        colorPicker = new ColorPickerComponent(this, commandHandler, true);

        backgroundImageCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateImageFieldState(e);
            }
        });
        backgroundImageCheckbox.setNextFocusableComponent(imageUrlField);
        imageUrlField.setNextFocusableComponent(browseServerButton);
        imageUrlField.setEnabled(false);
        if (!EditorCommandHandler.IS_MAC) {
            imageUrlField.setEditable(false);
        }

        browseServerButton.setText(Languages.getString(28));
        browseServerButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                browseServerImage(e);
            }
        });

    }

    
    /////////
    // Protected

    protected void layoutDialog() {
        // Adds three rows in order: the top panel spanning the row, the description label, then
        // the separator.
        Container contentPane = getContentPane();

        // dialog height - add top panel
        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        layoutConstraints.anchor = GridBagConstraints.LINE_START;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 20;
        contentPane.add(topPanel, layoutConstraints);

        // dialog height - add wrapable description text
        DialogLayoutUtils.layoutGridXRelativeWidth1AnchorWestFillHorizontalInsetsTop14Left20Right6(layoutConstraints, contentPane, descriptionLabel);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 1.0D;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(separator, layoutConstraints);

        // Nothing is added after these assignments. They preset gridwidth 2, no horizontal weight,
        // centered anchor and a 20 px left inset for the next component placed with
        // layoutConstraints.
        layoutConstraints.gridwidth = 2;
        layoutConstraints.weightx = 0.0D;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;

    }

    protected void browseServerImage(ActionEvent e) {
        // Falls back to an empty base string when the document has no base URL, so the image
        // dialog always gets a non-null base.
        String sBase = new String();
        if (this.document.getBase() != null) {
            sBase = document.getBase().toExternalForm();
        }
        final InsertServerImageAction serverImageAction = new InsertServerImageAction(
                JOptionPane.getFrameForComponent(this),
                commandHandler,
                sBase,
                Languages.getString(1229));

        // An empty URL from the dialog changes nothing. Otherwise the box is checked and the field
        // is enabled and filled here directly, without going through updateImageFieldState.
        serverImageAction.addDialogSaveListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String imgStr = serverImageAction.getImageURL();
                if (!"".equals(imgStr)) {
                    backgroundImageCheckbox.setSelected(true);
                    imageUrlField.setEnabled(true);
                    imageUrlField.setEditable(true);
                    imageUrlField.setText(imgStr);
                }
            }
        });
        serverImageAction.setVisible(true);
    }

    /**
     * Only a selected box in state 2 unlocks the field. State 1 clears the URL and disables the
     * field. Any other state disables the field but keeps its text, so a URL entered earlier
     * survives.
     */
    protected void updateImageFieldState(ActionEvent e) {
        // state 2 is fully checked, state 1 is unchecked
        if (backgroundImageCheckbox.isSelected() &&
                (backgroundImageCheckbox.getState() == 2)) {
            imageUrlField.setEnabled(true);
            imageUrlField.setEditable(true);
        } else {
            if (backgroundImageCheckbox.getState() == 1) {
                imageUrlField.setText("");
            }

            imageUrlField.setEnabled(false);
            if (!EditorCommandHandler.IS_MAC) {
                imageUrlField.setEditable(false);
            }
        }
    }

    protected void layoutColorPicker(Container contentPane) {
        colorPicker.layout(contentPane);
    }

    /**
     * Delegates to the color picker, which owns the color value. The getter below reads it back
     * from the same picker.
     */
    public void setSelectedColor(String backgroundColor) {
        colorPicker.setSelectedColor(backgroundColor);
    }

    public String getSelectedColor() {
        return colorPicker.getSelectedColor();
    }

}
