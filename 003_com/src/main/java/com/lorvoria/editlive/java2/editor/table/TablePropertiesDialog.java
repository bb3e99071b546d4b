/*
 * Shows a modal Swing dialog for editing one table's properties, held in a Hashtable whose keys
 * are HTML and CSS attributes, HTML.Tag.CAPTION, the border-collapse key and "summary". The
 * constructor first builds and lays out every control in initComponents, using one shared
 * GridBagConstraints object. It then copies each entry present in the map into the matching field,
 * combo, check box or radio button. getSettings reads the controls back into that same map:
 * cleared numeric, alignment and size entries become the string "blank", while cleared summary,
 * caption, colour, image and border-collapse entries are removed. A validator registered last asks
 * for confirmation through TrackChangesUtils whenever the caption differs from the loaded one, and
 * puts the old caption back if the user refuses.
 */
package com.lorvoria.editlive.java2.editor.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.css.LorvoriaCSSAttributes;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.ui.DialogValidator;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.TrackChangesUtils;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Modal dialog that loads a table's attribute map into its controls and writes the edited values
 * back into that same map from getSettings. The map's keys are HTML.Attribute, CSS.Attribute,
 * HTML.Tag.CAPTION, LorvoriaCSSAttributes.BORDER_COLLAPSE and the plain string "summary".
 */
public class TablePropertiesDialog extends TablePropertiesDialogBase {
    /**
     * The map passed to the constructor, kept by reference. Loading reads from it, and getSettings
     * writes into it and returns it, so the caller's own map is changed in place.
     */
    private Hashtable settings;

    JLabel headerLabel = new JLabel();

    JLabel alignmentLabel = new JLabel(Languages.getString(1495));
    JLabel tableAlignmentLabel = new JLabel(Languages.getString(1597));
    JLabel cellPaddingLabel = new JLabel(Languages.getString(31));
    JLabel cellSpacingLabel = new JLabel(Languages.getString(33));
    JLabel sizeLabel = new JLabel();
    JLabel borderLabel = new JLabel(Languages.getString(24));
    JLabel extraLabel = new JLabel();
    JLabel summaryLabel = new JLabel(Languages.getString(1457));
    JLabel captionLabel = new JLabel(Languages.getString(1464) + ":");

    JTextField summaryField = JComponentFactory.createTextField(summaryLabel);
    JTextField captionField = JComponentFactory.createTextField(0, "captionField", captionLabel);
    JTextField cellSpacingField = JComponentFactory.createTextField(cellSpacingLabel);
    JTextField cellPaddingField = JComponentFactory.createTextField(cellPaddingLabel);
    JTextField heightField = JComponentFactory.createTextField(5);
    JTextField borderField = JComponentFactory.createTextField(borderLabel);
    JTextField widthField = JComponentFactory.createTextField(5);

    JComboBox alignmentBox = JComponentFactory.createComboBox("alignmentBox", alignmentLabel);
    JComboBox tableAlignmentBox = JComponentFactory.createComboBox("tableAlignmentBox", tableAlignmentLabel);

    /**
     * One document for each numeric field, installed in initComponents. getSettings copies
     * whatever text these fields hold into the map without changing it.
     */
    WholeNumberDocument cellPaddingDocument = new WholeNumberDocument();
    WholeNumberDocument cellSpacingDocument = new WholeNumberDocument();
    WholeNumberDocument borderDocument = new WholeNumberDocument();
    WholeNumberDocument heightDocument = new WholeNumberDocument();
    WholeNumberDocument widthDocument = new WholeNumberDocument();

    /**
     * Each pair is placed in its ButtonGroup, so only one button of a pair can be selected.
     * initComponents selects the percent buttons, so a size the user turns on without a loaded
     * unit is saved as a percentage.
     */
    JRadioButton widthPercentButton = new JRadioButton();
    JRadioButton widthPixelsButton = new JRadioButton();
    JRadioButton heightPercentButton = new JRadioButton();
    JRadioButton heightPixelsButton = new JRadioButton();

    ButtonGroup widthGroup = new ButtonGroup();
    ButtonGroup heightGroup = new ButtonGroup();

    /**
     * Both check boxes start selected. loadDimensionField clears one, and disables its controls,
     * when the map has no value for that dimension.
     */
    JCheckBox specifyHeightCheckBox = JComponentFactory.createCheckBox(Languages.getString(228), true);
    JCheckBox specifyWidthCheckBox = JComponentFactory.createCheckBox(Languages.getString(230), true);
    JSeparator headerSeparator = new JSeparator();
    JSeparator widthSeparator = new JSeparator();
    JSeparator bottomSeparator = new JSeparator();
    JSeparator labelSeparator = new JSeparator();
    /**
     * Loaded from the border-collapse key and written back to it. While it is checked,
     * cellSpacingField is disabled, both on load and through its listener.
     */
    JCheckBox borderCollapseCheckBox = new JCheckBox();
    private static final Log log = LogFactory.getLog(TablePropertiesDialog.class);
    private OperationManager operationManager;
    /**
     * The caption as loaded, or "" when the map had none. The validator compares against it, and
     * resetCaption restores it.
     */
    private String originalCaption = "";
    /**
     * True unless the config item equals "true", ignoring case. It must be set before
     * initComponents, because layoutFieldRows reads it to decide whether the table alignment row
     * is laid out.
     */
    private boolean notXhtmlStrict;

    /**
     * Creates a new table properties dialog.
     *
     * @param owner            The frame that this dialog is modal to.
     * @param tableProp        The table properties.
     * @param edComm           The command handler associated with this dialog.
     * @param htmlDoc          The html document whose style sheet is used.
     * @param operationManager The operation manager used when confirming untracked caption changes.
     */
    public TablePropertiesDialog(Frame owner, Hashtable tableProp, EditorCommandHandler edComm, LorvoriaHTMLDocument htmlDoc,
                                 OperationManager operationManager) {
        // document and operationManager are set before any loading step, because the
        // background-colour step and the caption validator use them.
        super(owner, edComm);
        this.document = htmlDoc;
        this.operationManager = operationManager;
        notXhtmlStrict = !"true".equalsIgnoreCase(edComm.getConfig().getItem("htmlFilter.xhtmlStrict"));


        // Any exception thrown while building or loading is printed and swallowed. Component names
        // and the validator are still set up, and controls not yet loaded keep their defaults.
        try {
            initComponents();
            // settings is assigned only after initComponents, and the helper methods below read
            // values through settings, so every loading step has to come after this line.
            settings = tableProp;

            // Only the value "collapse", matched without regard to case, checks the box. Any other
            // value leaves it unchecked and cell spacing enabled.
            if (tableProp.containsKey(LorvoriaCSSAttributes.BORDER_COLLAPSE)) {
                String borderCollapseValue = tableProp.get(LorvoriaCSSAttributes.BORDER_COLLAPSE).toString();
                boolean isCollapsed = "collapse".equalsIgnoreCase(borderCollapseValue);
                borderCollapseCheckBox.setSelected(isCollapsed);
                cellSpacingField.setEnabled(!isCollapsed);
            }

            // The colour text goes both to the base dialog's selected colour and to the command
            // handler's shared colour chooser, which resolves it against this document's style
            // sheet.
            if (tableProp.containsKey(HTML.Attribute.BGCOLOR)) {
                String backgroundColor = tableProp.get(HTML.Attribute.BGCOLOR).toString();
                setSelectedColor(backgroundColor);
                UIUtils.setColorChooserValue(commandHandler.getColorChooser(), backgroundColor, document.getStyleSheet());
            }


            // The summary field is explicitly enabled and made editable here, before its text is
            // filled from the map.
            if (tableProp.containsKey("summary")) {
                summaryField.setEnabled(true);
                summaryField.setEditable(true);
                summaryField.setText(tableProp.get("summary").toString());
            }

            if (tableProp.containsKey(HTML.Tag.CAPTION)) {
                originalCaption = tableProp.get(HTML.Tag.CAPTION).toString();
                captionField.setText(originalCaption);
            }

            // A background image entry checks the image box and enables the URL field with the
            // stored URL.
            if (tableProp.containsKey(HTML.Attribute.BACKGROUND)) {
                backgroundImageCheckbox.setSelected(true);
                imageUrlField.setEnabled(true);
                imageUrlField.setEditable(true);
                imageUrlField.setText(tableProp.get(HTML.Attribute.BACKGROUND).toString());
            }

            if (tableProp.containsKey(HTML.Attribute.CELLSPACING)) {
                String cellSpacingFieldText = (String) settings.get(HTML.Attribute.CELLSPACING);
                cellSpacingField.setText(cellSpacingFieldText);
            }
            setFieldFromTable(tableProp, cellSpacingField, HTML.Attribute.CELLSPACING);

            // Table alignment is read from the HTML align attribute and content alignment from CSS
            // text-align. Both values are cast to String, and a text other than left, right or
            // center leaves the combo on its current index.
            if (tableProp.containsKey(HTML.Attribute.ALIGN)) {
                selectAlignment((String) settings.get(HTML.Attribute.ALIGN), tableAlignmentBox);
            }

            if (tableProp.containsKey(CSS.Attribute.TEXT_ALIGN)) {
                selectAlignment((String) settings.get(CSS.Attribute.TEXT_ALIGN), alignmentBox);
            }

            // Padding and border are copied as text; an absent key leaves the field empty.
            setFieldFromTable(tableProp, cellPaddingField, HTML.Attribute.CELLPADDING);
            setFieldFromTable(tableProp, borderField, HTML.Attribute.BORDER);

            // For width and height the CSS value takes precedence over the HTML attribute, and the
            // unit picks the radio button; see getTableValue and loadDimensionField.
            loadDimensionField(tableProp, CSS.Attribute.WIDTH, HTML.Attribute.WIDTH, specifyWidthCheckBox, widthPercentButton, widthPixelsButton, widthField);
            loadDimensionField(tableProp, CSS.Attribute.HEIGHT, HTML.Attribute.HEIGHT, specifyHeightCheckBox, heightPercentButton, heightPixelsButton, heightField);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Names are assigned after loading, so they are set whether or not loading threw.
        setComponentNames();


        addDialogValidator(new DialogValidator() {
            public boolean validate(JDialog dialog) {
                String captionText = captionField.getText();
                // An unchanged caption passes without a prompt. Example: loaded "Sales" and still
                // "Sales" returns true, while "Sales totals" goes on to the confirmation.
                if (captionText.equals(originalCaption)) return true;

                // Asks whether an untracked change is acceptable, with message 1594 and
                // captionField as the anchor. If the user declines, the caption is reset and
                // validation reports false.
                boolean accepted = TrackChangesUtils.confirmUntrackedOperationWithMessage(captionField, TablePropertiesDialog.this.operationManager, 1594);
                if (!accepted) {
                    resetCaption();
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Copies a map value into a text field only when its key is present, so absent keys leave the
     * field's current text. The value is read through settings and cast to String.
     */
    private void setFieldFromTable(Hashtable tableProp, JTextField field, Object attribute) {
        if (tableProp.containsKey(attribute)) {
            field.setText((String) settings.get(attribute));
        }
    }

    /**
     * Splits a stored size into a number and a unit for the dialog. Example: "50%" gives text "50"
     * with percent selected, "120px" gives "120" with pixels, and a bare "120" also selects
     * pixels. A missing size unchecks the box and disables the field and both radios.
     */
    private void loadDimensionField(Hashtable tableProp, Object cssAttribute, Object htmlAttribute,
                                    JCheckBox specifyValueCheckBox, JRadioButton percentRadioButton, JRadioButton pixelsRadioButton,
                                    JTextField valueTextBox) {
        String fieldText = getTableValue(tableProp, cssAttribute, htmlAttribute);

        if (fieldText != null) {
            // The field is made editable because the no-value branch of an earlier load, or the
            // height handler, can leave it non-editable.
            valueTextBox.setEditable(true);

            // Only a trailing "%" or "px" is stripped; any other suffix stays in the text, and
            // pixels is selected.
            if (fieldText.endsWith("%")) {
                fieldText = fieldText.substring(0, fieldText.length() - 1);
                percentRadioButton.setSelected(true);
            } else if (fieldText.endsWith("px")) {
                fieldText = fieldText.substring(0, fieldText.length() - 2);
                pixelsRadioButton.setSelected(true);
            } else {
                // no unit given, so the value is treated as pixels
                pixelsRadioButton.setSelected(true);
            }
            valueTextBox.setText(fieldText);
        } else {
            // On Mac the field remains editable and is only disabled; elsewhere it is also made
            // non-editable.
            if (!EditorCommandHandler.IS_MAC) {
                valueTextBox.setEditable(false);
            }

            specifyValueCheckBox.setSelected(false);
            valueTextBox.setEnabled(false);
            percentRadioButton.setEnabled(false);
            pixelsRadioButton.setEnabled(false);
        }
    }

    /**
     * Returns the CSS value when that key exists, otherwise the HTML value, otherwise null.
     * Example: CSS width "80%" with HTML width "400" yields "80%". A null result makes
     * loadDimensionField treat the dimension as unset.
     */
    private String getTableValue(Hashtable tableProp, Object cssAttribute, Object htmlAttribute) {
        if (tableProp.containsKey(cssAttribute)) {
            return (String) settings.get(cssAttribute);
        } else if (tableProp.containsKey(htmlAttribute)) {
            return (String) settings.get(htmlAttribute);
        }
        return null;
    }

    /**
     * Called by the caption validator when the user refuses the untracked change, so the field
     * shows the loaded caption again.
     */
    protected void resetCaption() {
        captionField.setText(originalCaption);
    }

    /**
     * Maps left, right and center, ignoring case, to combo indexes 1, 2 and 3. These are the same
     * indexes putAlignment turns back into text, so a loaded alignment saves unchanged. Any other
     * text leaves the selection as it was.
     */
    private void selectAlignment(String alignFieldText, JComboBox comboBox) {
        if (alignFieldText.equalsIgnoreCase("left")) {
            comboBox.setSelectedIndex(1);
        } else if (alignFieldText.equalsIgnoreCase("right")) {
            comboBox.setSelectedIndex(2);
        } else if (alignFieldText.equalsIgnoreCase("center")) {
            comboBox.setSelectedIndex(3);
        }
    }

    /**
     * Gives the controls fixed component names, including the inherited browse button and image
     * check box. widthField, which was created without a label, also gets an accessible name.
     */
    protected void setComponentNames() {
        cellSpacingField.setName("cellSpacingField");
        cellPaddingField.setName("cellPaddingField");
        heightField.setName("heightField");
        borderField.setName("borderField");
        widthField.setName("widthField");
        AccessibilityUtils.setAccessibleName(widthField, Languages.getString(260));

        widthPercentButton.setName("widthInPercent");
        widthPixelsButton.setName("widthInPixels");
        heightPercentButton.setName("heightInPercent");
        heightPixelsButton.setName("heightInPixels");
        specifyHeightCheckBox.setName("specifyHeight");
        specifyWidthCheckBox.setName("specifyWidth");
        borderCollapseCheckBox.setName("borderCollapse");
        captionLabel.setName("lblCaption");

        browseServerButton.setName("selectImage");
        backgroundImageCheckbox.setName("useImage");
    }

    /**
     * Builds the dialog in a strict order. Every add reuses the single layoutConstraints object
     * and inherits whatever earlier steps left in it. Moving, adding or dropping a constraint
     * change therefore shifts every later component. pack and positionDialog run last, so the size
     * reflects all rows.
     */
    private void initComponents() throws Exception {
        getContentPane().setLayout(null);

        headerLabel.setText(Languages.getString(96));
        sizeLabel.setText(Languages.getString(26));
        descriptionLabel.setText(Languages.getString(1458));

        /* CELL SPACING */
        cellSpacingField.setNextFocusableComponent(specifyWidthCheckBox);
        // Each numeric field gets its own document here, which replaces the field's default
        // document and its contents.
        cellSpacingField.setDocument(cellSpacingDocument);
        cellSpacingField.setHorizontalAlignment(SwingConstants.LEADING);

        /* CELL PADDING */
        cellPaddingField.setNextFocusableComponent(cellSpacingField);
        cellPaddingField.setDocument(cellPaddingDocument);
        cellPaddingField.setHorizontalAlignment(SwingConstants.LEADING);

        // Both combos get the same four items in the same order. selectAlignment and putAlignment
        // depend on that order, with index 0 meaning no alignment is written.
        addAlignmentItems(alignmentBox);
        addAlignmentItems(tableAlignmentBox);
        alignmentBox.setNextFocusableComponent(cellPaddingField);
        alignmentBox.setEditable(false);

        // The dialog is made modal here; the title comes from string 240.
        UIUtils.setModal(this);
        setTitle(Languages.getString(240));

        /* BORDER SIZE */
        borderField.setDocument(borderDocument);
        borderField.setHorizontalAlignment(SwingConstants.LEADING);

        /* BROWSE SERVER BUTTON */
        browseServerButton.setNextFocusableComponent(summaryField);
        summaryField.setNextFocusableComponent(captionField);

        borderCollapseCheckBox.setText(Languages.getString(1535));

        // Keeps cell spacing disabled while border collapse is checked, matching what the
        // constructor does on load.
        borderCollapseCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cellSpacingField.setEnabled(!borderCollapseCheckBox.isSelected());
            }
        });

        widthField.setNextFocusableComponent(widthPixelsButton);
        widthField.setDocument(widthDocument);
        widthField.setHorizontalAlignment(SwingConstants.LEADING);

        widthPercentButton.setNextFocusableComponent(specifyHeightCheckBox);
        widthPercentButton.setSelected(true);
        widthPercentButton.setText(Languages.getString(86));
        widthPixelsButton.setNextFocusableComponent(widthPercentButton);
        widthPixelsButton.setText(Languages.getString(87));

        specifyHeightCheckBox.setNextFocusableComponent(heightField);
        // Turning the size check boxes on or off enables or disables their field and radio buttons
        // through the handlers below.
        specifyHeightCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSpecifyHeightChanged(e);
            }
        });

        heightField.setNextFocusableComponent(heightPixelsButton);
        heightField.setDocument(heightDocument);
        heightField.setHorizontalAlignment(SwingConstants.LEADING);

        heightPercentButton.setText(Languages.getString(86));
        heightPixelsButton.setNextFocusableComponent(heightPercentButton);
        heightPixelsButton.setText(Languages.getString(87));

        specifyWidthCheckBox.setNextFocusableComponent(widthField);
        specifyWidthCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSpecifyWidthChanged(e);
            }
        });

        heightPercentButton.setNextFocusableComponent(borderField);
        heightPercentButton.setSelected(true);

        extraLabel.setText(Languages.getString(296));

        // Grouping makes percent and pixels mutually exclusive for each dimension.
        widthGroup.add(widthPercentButton);
        widthGroup.add(widthPixelsButton);
        heightGroup.add(heightPercentButton);
        heightGroup.add(heightPixelsButton);

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        // The header row starts with a 20-pixel top and left inset; the separator beside it ends
        // the row with REMAINDER.
        layoutConstraints.anchor = GridBagConstraints.LINE_START;
        layoutConstraints.fill = GridBagConstraints.HORIZONTAL;
        layoutConstraints.insets.top = 20;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 6;
        contentPane.add(headerLabel, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 1;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(headerSeparator, layoutConstraints);
        // Lays out the alignment, padding and spacing rows together with the width controls. It
        // leaves the constraints at column 3 with a 12-pixel top inset, which heightField picks up
        // next.
        layoutFieldRows(contentPane);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.weightx = 2;
        layoutConstraints.gridheight = 2;
        layoutConstraints.insets.top = 6;
        layoutConstraints.insets.right = 0;
        // heightField spans two rows (gridheight 2), so the pixel and percent radios can stack
        // beside it.
        contentPane.add(heightField, layoutConstraints);

        layoutConstraints.weightx = 0;
        DialogLayoutUtils.layoutPixelRadioButton(layoutConstraints, contentPane, heightPixelsButton);

        // Column 4 is the column layoutRadioRow uses, so the height radios line up under the width
        // radios.
        layoutConstraints.gridx = 4;
        layoutConstraints.fill = GridBagConstraints.NONE;
        contentPane.add(heightPercentButton, layoutConstraints);

        DialogLayoutUtils.layoutGridXRelativeWidth1AnchorWestFillHorizontalInsetsTop14Left20Right6(layoutConstraints, contentPane, sizeLabel);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 1;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(widthSeparator, layoutConstraints);

        layoutConstraints.gridwidth = 2;
        layoutConstraints.weightx = 0;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(borderLabel, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add(borderField, layoutConstraints);

        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 20;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        contentPane.add(borderCollapseCheckBox, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.gridx = 0;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        // This 14-pixel bottom inset carries over to the colour and image rows and is cleared only
        // after them.
        layoutConstraints.insets.bottom = 14;
        contentPane.add(extraLabel, layoutConstraints);

        layoutConstraints.gridx = 1;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(labelSeparator, layoutConstraints);

        layoutColorPicker(contentPane);

        // The image row is placed in the inherited topPanel, not in the content pane.
        TableDialogUtils.layoutImageRow(commandHandler.getConfig(), topPanel, backgroundImageCheckbox, imageUrlField, browseServerButton);

        layoutConstraints.insets.bottom = 0;

        // layoutDialog is inherited, and the summary label below is added with the constraints as
        // it leaves them.
        layoutDialog();

        contentPane.add(summaryLabel, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 0;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(summaryField, layoutConstraints);

        layoutConstraints.gridwidth = 2;
        layoutConstraints.weightx = 0;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(captionLabel, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 0;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(captionField, layoutConstraints);

        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // A RELATIVE grid height makes the separator the next-to-last row, so the button panel
        // added after it is the last.
        layoutConstraints.gridheight = GridBagConstraints.RELATIVE;
        layoutConstraints.weightx = 1;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 20;
        contentPane.add(bottomSeparator, layoutConstraints);

        JComponent buttons = createButtonPanel();

        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.weightx = 0;
        layoutConstraints.weightx = 0;
        layoutConstraints.weighty = 0;
        layoutConstraints.anchor = GridBagConstraints.LINE_END;
        layoutConstraints.fill = GridBagConstraints.NONE;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.bottom = 20;
        // The buttons sit at the line end with a 20-pixel bottom inset and keep their preferred
        // size (fill NONE).
        contentPane.add(buttons, layoutConstraints);

        pack();
        UIUtils.positionDialog(this);
    }

    /**
     * Collects four label and field pairs in order: content alignment, then table alignment unless
     * in strict mode, then padding and spacing. In strict mode an empty pair is appended instead,
     * so indexes 0 to 3 exist in both modes. Pair 0 sits beside the width check box, pair 1 beside
     * widthField, and pairs 2 and 3 beside the pixel and percent radios.
     */
    private void layoutFieldRows(Container contentPane) {
        List labelList = new ArrayList(5);
        List fieldList = new ArrayList(5);
        addLabelField(labelList, fieldList, alignmentLabel, alignmentBox);

        if (notXhtmlStrict) {
            addLabelField(labelList, fieldList, tableAlignmentLabel, tableAlignmentBox);
        }

        addLabelField(labelList, fieldList, cellPaddingLabel, cellPaddingField);
        addLabelField(labelList, fieldList, cellSpacingLabel, cellSpacingField);

        if (!notXhtmlStrict) {
            // Placeholder pair keeps the list at four entries when the table alignment row is left
            // out.
            addLabelField(labelList, fieldList, new JLabel(), new JLabel());
        }

        layoutLabelWithTopInset(contentPane, (JComponent) labelList.get(0), 14);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.weightx = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add((Component) fieldList.get(0), layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.weightx = 0;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 20;
        contentPane.add(specifyWidthCheckBox, layoutConstraints);
        // The second label row uses a smaller top inset (8) than the first (14).
        layoutLabelWithTopInset(contentPane, (JComponent) labelList.get(1), 8);

        // The field is placed at column 2 because its label spans columns 0 and 1.
        layoutConstraints.gridx = 2;
        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add((Component) fieldList.get(1), layoutConstraints);

        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridheight = 2;
        layoutConstraints.weightx = 2;
        layoutConstraints.insets.left = 20;
        // widthField spans two rows so both width radios fit beside it.
        contentPane.add(widthField, layoutConstraints);

        // layoutRadioRow puts the grid height back to 1, so the label and field that follow take
        // up a single row.
        layoutRadioRow(contentPane, widthPixelsButton);

        layoutLabel(contentPane, (JComponent) labelList.get(2));
        DialogLayoutUtils.layoutTextFieldPriorToPercentRadioButon(layoutConstraints, contentPane, (Component) fieldList.get(2));

        layoutRadioRow(contentPane, widthPercentButton);
        layoutLabel(contentPane, (JComponent) labelList.get(3));
        DialogLayoutUtils.layoutTextFieldPriorToPercentRadioButon(layoutConstraints, contentPane, (Component) fieldList.get(3));

        // The height check box starts at column 3, under the width controls, with a 12-pixel top
        // gap.
        layoutConstraints.gridx = 3;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.top = 12;
        layoutConstraints.insets.left = 20;
        contentPane.add(specifyHeightCheckBox, layoutConstraints);
    }

    /**
     * Adds to both lists together, so a label and its field always share an index.
     */
    private void addLabelField(List labelList, List fieldList, JComponent label, JComponent field) {
        labelList.add(label);
        fieldList.add(field);
    }

    /**
     * Sets only these constraint fields. gridx, fill and gridheight keep their values from earlier
     * adds.
     */
    private void layoutLabelWithTopInset(Container contentPane, JComponent label, int topInset) {
        layoutConstraints.weightx = 0;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.anchor = GridBagConstraints.LINE_START;
        layoutConstraints.insets.top = topInset;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(label, layoutConstraints);
    }

    /**
     * Places a radio button alone in column 4 to the end of the row, one row high.
     */
    private void layoutRadioRow(Container contentPane, JComponent radioButton) {
        layoutConstraints.gridx = 4;
        layoutConstraints.weightx = 0;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.gridheight = 1;
        layoutConstraints.insets.top = 6;
        layoutConstraints.insets.left = 6;
        layoutConstraints.insets.right = 20;
        contentPane.add(radioButton, layoutConstraints);
    }

    /**
     * Puts a label back in column 0 across two columns. The top inset stays as the previous add
     * left it.
     */
    private void layoutLabel(Container contentPane, JComponent label) {
        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(label, layoutConstraints);
    }

    /**
     * Four entries whose positions 0 to 3 match the indexes used by selectAlignment and
     * putAlignment.
     */
    private void addAlignmentItems(JComboBox comboBox) {
        comboBox.addItem(Languages.getString(51));
        comboBox.addItem(Languages.getString(97));
        comboBox.addItem(Languages.getString(214));
        comboBox.addItem(Languages.getString(34));
    }

    /**
     * Writes the controls into the same map the dialog was built with and returns it. Every call
     * rewrites cell spacing, padding, both alignments and both sizes. Example: padding "4" is
     * stored as "4", and an empty padding field stores "blank" instead of removing the key.
     */
    public Hashtable getSettings() {

        if (!cellSpacingField.getText().equals("")) {
            settings.put(HTML.Attribute.CELLSPACING, cellSpacingField.getText());
        } else {
            settings.put(HTML.Attribute.CELLSPACING, "blank");
        }

        if (!cellPaddingField.getText().equals("")) {
            settings.put(HTML.Attribute.CELLPADDING, cellPaddingField.getText());
        } else {
            settings.put(HTML.Attribute.CELLPADDING, "blank");
        }

        if (!borderField.getText().equals("")) {
            try {
                settings.put(HTML.Attribute.BORDER, borderField.getText());
            } catch (NumberFormatException e) {
                log.error("Border size " + borderField.getText() + " is too large and therefore ignored");
            }

        } else {
            settings.put(HTML.Attribute.BORDER, "blank");
        }

        // The table alignment is written even in strict mode, where its row is not laid out. The
        // value then comes only from what was loaded, or from the default index 0.
        putAlignment(alignmentBox, CSS.Attribute.TEXT_ALIGN);
        putAlignment(tableAlignmentBox, HTML.Attribute.ALIGN);

        // Saves width and height. Each HTML attribute is set to "blank" and the value, with its
        // unit, goes under the CSS attribute.
        putDimension(settings, HTML.Attribute.WIDTH, CSS.Attribute.WIDTH, specifyWidthCheckBox, widthPixelsButton, widthField);
        putDimension(settings, HTML.Attribute.HEIGHT, CSS.Attribute.HEIGHT, specifyHeightCheckBox, heightPixelsButton, heightField);

        // Unlike the numeric entries, an empty summary or caption removes its key instead of
        // storing "blank".
        if (!summaryField.getText().equals("")) {
            settings.put("summary", summaryField.getText());
        } else {
            settings.remove("summary");
        }

        if (!captionField.getText().equals("")) {
            settings.put(HTML.Tag.CAPTION, captionField.getText());
        } else {
            settings.remove(HTML.Tag.CAPTION);
        }

        // The colour comes from the base dialog; null removes the background colour key.
        if (getSelectedColor() != null) {
            settings.put(HTML.Attribute.BGCOLOR, getSelectedColor());
        } else {
            settings.remove(HTML.Attribute.BGCOLOR);
        }

        // The image is kept only when the box is checked and the URL is non-empty. A checked box
        // with an empty URL removes the key.
        if (backgroundImageCheckbox.isSelected() && !imageUrlField.getText().equals("")) {
            settings.put(HTML.Attribute.BACKGROUND, imageUrlField.getText());
        } else {
            settings.remove(HTML.Attribute.BACKGROUND);
        }

        // An unchecked box removes the key, so no explicit separate border mode is written.
        if (borderCollapseCheckBox.isSelected()) {
            settings.put(LorvoriaCSSAttributes.BORDER_COLLAPSE, "collapse");
        } else {
            settings.remove(LorvoriaCSSAttributes.BORDER_COLLAPSE);
        }

        return settings;
    }

    /**
     * selectedToggle is the pixels button, and any other state counts as percent. Example: a
     * checked box, text "75" and percent selected store CSS "75%" and HTML "blank". An unchecked
     * box or empty text stores "blank" under both keys.
     */
    private void putDimension(Hashtable newSettings, Object htmlAttribute, Object cssAttribute,
                              JCheckBox checkBox, JRadioButton selectedToggle, JTextField valueField) {
        // clear the HTML attribute; the value is stored in the CSS attribute
        newSettings.put(htmlAttribute, "blank");

        if (checkBox.isSelected() && !valueField.getText().equals("")) {
            if (selectedToggle.isSelected()) {
                newSettings.put(cssAttribute, valueField.getText() + "px");
            } else {
                newSettings.put(cssAttribute, valueField.getText() + "%");
            }
        } else {
            newSettings.put(cssAttribute, "blank");
        }

    }

    /**
     * Turns a combo index into alignment text. The default label shares case 0, so -1 (nothing
     * selected) or any other index also writes "blank".
     */
    private void putAlignment(JComboBox alignmentCombo, Object attributeToSet) {
        switch (alignmentCombo.getSelectedIndex()) {
            default:
            case 0:
                settings.put(attributeToSet, "blank");
                break;
            case 1:
                settings.put(attributeToSet, "left");
                break;
            case 2:
                settings.put(attributeToSet, "right");
                break;
            case 3:
                settings.put(attributeToSet, "center");
                break;
        }
    }

    /**
     * Unchecking disables the width field and radios. Checking enables them and also makes the
     * field editable, which undoes the non-editable state loadDimensionField may have set when no
     * width was loaded.
     */
    void onSpecifyWidthChanged(ActionEvent e) {
        if (!specifyWidthCheckBox.isSelected()) {
            widthField.setEnabled(false);
            widthPercentButton.setEnabled(false);
            widthPixelsButton.setEnabled(false);
        } else {
            widthField.setEnabled(true);
            widthPercentButton.setEnabled(true);
            widthPixelsButton.setEnabled(true);
            widthField.setEditable(true);
        }
    }

    /**
     * Unchecking also makes the height field non-editable outside Mac, as loadDimensionField does.
     * Checking turns editing and the radios back on.
     */
    void onSpecifyHeightChanged(ActionEvent e) {
        if (!specifyHeightCheckBox.isSelected()) {
            heightField.setEnabled(false);
            heightPercentButton.setEnabled(false);
            heightPixelsButton.setEnabled(false);
            if (!EditorCommandHandler.IS_MAC) {
                heightField.setEditable(false);
            }
        } else {
            heightField.setEnabled(true);
            heightPercentButton.setEnabled(true);
            heightPixelsButton.setEnabled(true);
            heightField.setEditable(true);
        }
    }

    /**
     * Returns the live combo, not a copy, so changes a caller makes to it affect the value
     * getSettings writes for HTML align.
     */
    public JComboBox getTableAlignmentCombo() {
        return tableAlignmentBox;
    }
}
