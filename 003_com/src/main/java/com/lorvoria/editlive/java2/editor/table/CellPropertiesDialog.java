/*
 * Shows and edits the attributes of one or more selected table cells, then turns the user's edits
 * back into an attribute map. The constructor receives a map of current values plus string
 * "different..." flags that mark attributes on which the selected cells disagree. initComboBoxes
 * and initLayout build the controls, and the rest of the constructor copies single values or mixed
 * markers into them. Tristate checkboxes and an extra no-change combo entry show the mixed case,
 * and action listeners on the header and size checkboxes enable or disable the dependent fields.
 * getSettings reads the controls into a fresh map, mostly writing the CSS form of an attribute
 * with the matching HTML attribute set to null, and leaving out attributes that were mixed and
 * left untouched.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.color.ColorPopupDialogAction;
import com.lorvoria.editlive.java2.editor.ui.TristateCheckbox;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Inherits from TablePropertiesDialogBase the colour picker, background-image checkbox, URL field
 * and browse button, the shared layoutConstraints, the button panel and the document and
 * commandHandler fields used below, none of which are declared here.
 */
public class CellPropertiesDialog extends TablePropertiesDialogBase {
    /**
     * Resource keys for Languages.getString. The strings they return are the visible combo items
     * and also the lookup keys in putAlign and putVAlign, so the same keys must be used when
     * loading and when saving.
     */
    static final int BASELINE_KEY = 321;
    static final int TOP_KEY = 249;
    static final int MIDDLE_KEY = 111;
    static final int BOTTOM_KEY = 27;
    static final int RIGHT_KEY = 214;
    static final int JUSTIFY_KEY = 95;
    static final int CENTER_KEY = 34;
    static final int LEFT_KEY = 97;
    /**
     * The string for NO_CHANGE_KEY serves as the combo item for mixed values and as the text in
     * imageUrlField when background images differ. putComboChoice compares the selection against
     * it to decide whether to skip a combo.
     */
    static final int NO_CHANGE_KEY = 873;
    static final int DEFAULT_KEY = 51;

    JLabel cellLabel = new JLabel();

    JLabel rowSpanLabel = new JLabel(Languages.getString(216));

    JLabel colSpanLabel = new JLabel(Languages.getString(43));

    JLabel alignLabel = new JLabel(Languages.getString(1495));

    JLabel vAlignLabel = new JLabel(Languages.getString(322));

    JLabel noteLabel = new JLabel();

    JLabel idLabel = new JLabel(Languages.getString(1547));

    JLabel scopeLabel = new JLabel(Languages.getString(1241));

    JLabel axisLabel = new JLabel(Languages.getString(1242));

    /**
     * Checked means the cell wraps. The constructor checks it when white-space is absent or is
     * anything but "nowrap", and putNoWrap writes white-space nowrap only when it is unchecked.
     */
    TristateCheckbox noWrapCheckBox = JComponentFactory.createTristateCheckBox("jchkNoWrap", Languages.getString(262));

    JTextField heightField = JComponentFactory.createTextField(5, "jtxtHeight");

    JTextField widthField = JComponentFactory.createTextField(5, "jtxtWidth");

    JTextField idField = JComponentFactory.createTextField(5, "jtxtID", idLabel);

    JTextField axisField = JComponentFactory.createTextField(5, "jtxtAxis", axisLabel);

    JTextField rowSpanField = JComponentFactory.createTextField(3, "jtxtRowSpan", rowSpanLabel);

    JTextField colSpanField = JComponentFactory.createTextField(3, "jtxtColSpan", colSpanLabel);

    JLabel headersLabel = new JLabel(Languages.getString(1530));

    JTextField headersField = JComponentFactory.createTextField(headersLabel);

    JLabel abbrLabel = new JLabel(Languages.getString(1461));

    JTextField abbrField = JComponentFactory.createTextField(abbrLabel);

    JSeparator backgroundSeparator = JComponentFactory.createSeparator("divBackground");

    JRadioButton heightPercentRadio = JComponentFactory.createRadioButton("jradioHeightPercent");

    JRadioButton heightPixelsRadio = JComponentFactory.createRadioButton("jradioHeightPixels");

    JRadioButton widthPercentRadio = JComponentFactory.createRadioButton("jradioWidthPercent");

    JRadioButton widthPixelsRadio = JComponentFactory.createRadioButton("jradioWidthPixels");

    /**
     * Controls heightField and its two radios through onSpecifyHeightChanged. putSizeSetting
     * writes a height only in state 2 and clears it in state 0.
     */
    TristateCheckbox specifyHeightCheckBox = JComponentFactory.createTristateCheckBox("jchkSpecifyHeight", Languages.getString(228));

    TristateCheckbox specifyWidthCheckBox = JComponentFactory.createTristateCheckBox("jchkSpecifyWidth", Languages.getString(230));

    /**
     * Chooses between TH and TD in putIdAndHeader and turns axisField on or off through
     * onHeaderChanged. In state 1 neither tag is written.
     */
    TristateCheckbox headerCheckBox = JComponentFactory.createTristateCheckBox("jchkHeader", Languages.getString(71));

    JComboBox alignComboBox = JComponentFactory.createComboBox("jcomboAlign", alignLabel);

    JComboBox vAlignComboBox = JComponentFactory.createComboBox("jcomboVAlign", vAlignLabel);

    JComboBox scopeComboBox = JComponentFactory.createComboBox("jcomboScope", scopeLabel);

    JLabel heightLabel = new JLabel();

    /**
     * Each group makes pixels and percent mutually exclusive for one dimension, so putWidth and
     * putHeight can pass just the pixels radio's state to withUnit.
     */
    ButtonGroup widthRadioGroup = new ButtonGroup();

    ButtonGroup heightRadioGroup = new ButtonGroup();

    /**
     * Keys are attribute names as strings, AttributeSet.NameAttribute for the cell tag, and
     * "different..." flags whose value is the string "true". Read both while the dialog is built
     * and later by the put helpers through isFlagSet.
     */
    private Map cellProperties;
    JSeparator topSeparator = new JSeparator();

    JLabel widthLabel = new JLabel();
    JSeparator bottomSeparator = new JSeparator();

    public CellPropertiesDialog(Frame owner, Map cellProp, EditorCommandHandler edComm, LorvoriaHTMLDocument htmlDoc) {
        super(owner, edComm);
        document = htmlDoc;

        // Must be stored before initComboBoxes runs, because that method reads it through
        // isFlagSet and containsKey.
        cellProperties = cellProp;
        // Fills and preselects the combos and the colour picker before initLayout adds them to the
        // content pane.
        initComboBoxes();
        // Has to run before any field gets text: initLayout replaces the documents of the span and
        // size fields with WholeNumberDocument, and setDocument drops any text held by the old
        // model.
        initLayout();

        // With the flag set, the checkbox goes to the mixed state and the URL field shows the
        // no-change string instead of any one cell's URL.
        if (cellProp.containsKey("background")) {
            if (isFlagSet("differentBackground")) {
                // state 1 marks differing values across the selected cells
                backgroundImageCheckbox.setState(1);

                imageUrlField.setText(Languages.getString(NO_CHANGE_KEY));
            } else {
                // A single shared background enables the URL field and fills it with the stored
                // value's toString.
                backgroundImageCheckbox.setSelected(true);
                imageUrlField.setEnabled(true);
                imageUrlField.setEditable(true);

                imageUrlField.setText(cellProp.get("background").toString());
            }
        }

        // Mixed rowspans leave the field blank. putTextField then writes nothing for rowspan as
        // long as the user keeps it blank.
        if (cellProperties.containsKey("rowspan") && !isFlagSet("differentRowspan")) {
            String rowSpanFieldText = (String) cellProperties.get("rowspan");
            rowSpanField.setText(rowSpanFieldText);
        }

        // Unlike the rowspan check, this one tests for a non-null value, so a colspan key mapped
        // to null also leaves the field empty.
        if (cellProperties.get("colspan") != null && !isFlagSet("differentColspan")) {
            String colSpanFieldText = (String) cellProperties.get("colspan");
            colSpanField.setText(colSpanFieldText);
        }

        if (cellProperties.containsKey("white-space")) {
            if (isFlagSet("differentWhite-space")) {
                noWrapCheckBox.setState(1);
            } else {
                // Example: "nowrap" gives an unchecked box; "normal", or no key at all, gives a
                // checked one.
                boolean nowrap = cellProperties.get("white-space").equals("nowrap");
                noWrapCheckBox.setSelected(!nowrap);
            }
        } else {
            noWrapCheckBox.setSelected(true);
        }


        // Differing ids disable the field completely, and putIdAndHeader then skips ID altogether.
        if (isFlagSet("differentIds")) {
            idField.setEditable(false);
            idField.setEnabled(false);
        } else if (cellProperties.containsKey("id")) {
            idField.setText(cellProperties.get("id").toString());
        }

        // A mix of TH and TD cells shows state 1 and keeps the axis field off, since
        // putIdAndHeader writes axis only for state 2 or 0.
        if (isFlagSet("differentNameAttribute")) {
            headerCheckBox.setState(1);

            disableAxisField();
        } else if (cellProperties.get(AttributeSet.NameAttribute) == HTML.Tag.TH) {
            //a header cell starts with the header checkbox selected and the axis field enabled
            headerCheckBox.setSelected(true);

            axisField.setEnabled(true);
            axisField.setEditable(true);

            // Axis text is shown only when every selected cell shares the same value.
            if (cellProperties.containsKey("axis") && !isFlagSet("differentAxes")) {
                axisField.setText(cellProperties.get("axis").toString());
            }
        } else {
            headerCheckBox.setSelected(false);
            disableAxisField();
        }

        // A stored width is split into number and unit: "40%" becomes "40" with the percent radio,
        // while anything without a trailing percent sign, such as "120", is shown as it is with
        // the pixels radio.
        if (cellProperties.containsKey("width")) {
            widthField.setEditable(true);
            if (isFlagSet("differentWidths")) {
                // Mixed widths default the unit to percent and leave the field empty, so
                // putSizeSetting writes nothing unless the user types a number.
                specifyWidthCheckBox.setState(1);
                widthPercentRadio.setSelected(true);
            } else {
                specifyWidthCheckBox.setSelected(true);
                String widthFieldText = cellProperties.get("width").toString();

                if (widthFieldText.endsWith("%")) {
                    widthFieldText = widthFieldText.substring(0, widthFieldText.length() - 1);
                    widthPercentRadio.setSelected(true);
                } else {
                    widthPixelsRadio.setSelected(true);
                }

                widthField.setText(widthFieldText);
            }
        } else {
            // Without a width the field and radios start disabled with percent preselected, the
            // same state onSpecifyWidthChanged produces on uncheck. On Mac only setEnabled is
            // applied; elsewhere the field is also made non-editable.
            specifyWidthCheckBox.setSelected(false);

            widthField.setEnabled(false);
            widthPercentRadio.setSelected(true);
            widthPercentRadio.setEnabled(false);
            widthPixelsRadio.setEnabled(false);
            if(!EditorCommandHandler.IS_MAC) {
            	widthField.setEditable(false);
            }
        }

        // Same number and unit split as for width: "25%" shows "25" with percent, "80" shows "80"
        // with pixels.
        if (cellProperties.containsKey("height")) {
            if (isFlagSet("differentHeights")) {
                specifyHeightCheckBox.setState(1);
                heightPercentRadio.setSelected(true);
            } else {
                specifyHeightCheckBox.setSelected(true);
                String heightFieldText = cellProperties.get("height").toString();

                if (heightFieldText.endsWith("%")) {
                    heightFieldText = heightFieldText.substring(0, heightFieldText.length() - 1);
                    heightPercentRadio.setSelected(true);
                } else {
                    heightPixelsRadio.setSelected(true);
                }

                heightField.setText(heightFieldText);
            }
            // The field is made editable in both the mixed and the single-value case, after the
            // text is set.
            heightField.setEditable(true);
        } else {
            specifyHeightCheckBox.setSelected(false);

            heightField.setEnabled(false);
            heightPercentRadio.setSelected(true);
            heightPercentRadio.setEnabled(false);
            heightPixelsRadio.setEnabled(false);
            if(!EditorCommandHandler.IS_MAC) {
            	heightField.setEditable(false);
            }
        }

        // The value is cast to String, so a non-String abbr would fail here with a
        // ClassCastException.
        if (cellProperties.containsKey("abbr")) {
            abbrField.setText((String) cellProperties.get("abbr"));
        }

        if (cellProperties.containsKey("headers")) {
            // Differing headers disable the field, and putHeaders then writes nothing as long as
            // it stays empty.
            if (isFlagSet("differentHeaders")) {
                headersField.setEnabled(false);
                headersField.setEditable(false);
            } else {
                headersField.setText((String) cellProperties.get("headers"));
            }
        }
    }

    /**
     * Disables the axis field; outside Mac it is also made non-editable, the same split used for
     * the width and height fields.
     */
    private void disableAxisField() {
        axisField.setEnabled(false);
        if(!EditorCommandHandler.IS_MAC) {
        	axisField.setEditable(false);
        }
    }

    // flags such as "differentIds" are set to "true" when the selected cells disagree
    private boolean isFlagSet(String flagName) {
        // Only the string "true" counts. A missing key, null, "TRUE" or a Boolean object all read
        // as false.
        return "true".equals(cellProperties.get(flagName));
    }

    /**
     * Sets the colour picker from bgcolor, then fills the align, vertical-align and scope combos
     * and selects the item that matches each stored value.
     */
    private void initComboBoxes() {
        // Differing background colours show the picker's no-change item; otherwise a stored
        // bgcolor is selected through its toString.
        if (isFlagSet("differentBGColors")) {
            colorPicker.showNoChangeItem();
        } else if (cellProperties.containsKey("bgcolor")) {
            setSelectedColor(cellProperties.get("bgcolor").toString());
        }

        // Adding the first item to an empty JComboBox selects it, so with no align key the default
        // item stays selected without an explicit call, unlike vAlign and scope below.
        alignComboBox.addItem(Languages.getString(DEFAULT_KEY));
        alignComboBox.addItem(Languages.getString(LEFT_KEY));
        alignComboBox.addItem(Languages.getString(RIGHT_KEY));
        alignComboBox.addItem(Languages.getString(CENTER_KEY));
        alignComboBox.addItem(Languages.getString(JUSTIFY_KEY));

        if (cellProperties.containsKey("align")) {
            Object oVal = cellProperties.get("align");
            if (isFlagSet("differentAligns")) {
                showMultipleValues(alignComboBox);
            } else {
                String val = oVal.toString();
                // Matching ignores case, so "LEFT" selects the left item; any unrecognised value
                // such as "char" falls back to the default item.
                if (val.equalsIgnoreCase("left")) {
                    alignComboBox.setSelectedItem(Languages.getString(LEFT_KEY));
                } else if (val.equalsIgnoreCase("right")) {
                    alignComboBox.setSelectedItem(Languages.getString(RIGHT_KEY));
                } else if (val.equalsIgnoreCase("center")) {
                    alignComboBox.setSelectedItem(Languages.getString(CENTER_KEY));
                } else if (val.equalsIgnoreCase("justify")) {
                    alignComboBox.setSelectedItem(Languages.getString(JUSTIFY_KEY));
                } else {
                    alignComboBox.setSelectedItem(Languages.getString(DEFAULT_KEY));
                }
            }
        }

        // The item order differs from the align combo, but selection and lookup go by text, so the
        // order only affects display.
        vAlignComboBox.addItem(Languages.getString(DEFAULT_KEY));
        vAlignComboBox.addItem(Languages.getString(BOTTOM_KEY));
        vAlignComboBox.addItem(Languages.getString(MIDDLE_KEY));
        vAlignComboBox.addItem(Languages.getString(TOP_KEY));
        vAlignComboBox.addItem(Languages.getString(BASELINE_KEY));

        if (cellProperties.containsKey("valign")) {
            Object oVal = cellProperties.get("valign");
            if (isFlagSet("differentVAligns")) {
                showMultipleValues(vAlignComboBox);
            } else {
                String val = oVal.toString();
                if (val.equalsIgnoreCase("bottom")) {
                    vAlignComboBox.setSelectedItem(Languages.getString(BOTTOM_KEY));
                } else if (val.equalsIgnoreCase("middle")) {
                    vAlignComboBox.setSelectedItem(Languages.getString(MIDDLE_KEY));
                } else if (val.equalsIgnoreCase("top")) {
                    vAlignComboBox.setSelectedItem(Languages.getString(TOP_KEY));
                } else if (val.equalsIgnoreCase("baseline")) {
                    vAlignComboBox.setSelectedItem(Languages.getString(BASELINE_KEY));
                } else {
                    vAlignComboBox.setSelectedItem(Languages.getString(DEFAULT_KEY));
                }
            }
        } else {
            vAlignComboBox.setSelectedItem(Languages.getString(DEFAULT_KEY));
        }

        // The scope items other than the default are literal attribute values, not localised
        // strings, and putScope maps each one to itself.
        scopeComboBox.addItem(Languages.getString(DEFAULT_KEY));
        scopeComboBox.addItem("row");
        scopeComboBox.addItem("col");
        scopeComboBox.addItem("rowgroup");
        scopeComboBox.addItem("colgroup");

        if (cellProperties.containsKey("scope")) {
            // The value is read and cast to String before the flag check, so a mixed scope still
            // needs a String value here.
            String val = (String) cellProperties.get("scope");
            if (isFlagSet("differentScopes")) {
                showMultipleValues(scopeComboBox);
            } else if (val.equalsIgnoreCase("row")) {
                scopeComboBox.setSelectedItem("row");
            } else if (val.equalsIgnoreCase("col")) {
                scopeComboBox.setSelectedItem("col");
            } else if (val.equalsIgnoreCase("rowgroup")) {
                scopeComboBox.setSelectedItem("rowgroup");
            } else if (val.equalsIgnoreCase("colgroup")) {
                scopeComboBox.setSelectedItem("colgroup");
            } else {
                scopeComboBox.setSelectedItem(Languages.getString(DEFAULT_KEY));
            }
        } else {
            scopeComboBox.setSelectedItem(Languages.getString(DEFAULT_KEY));
        }
    }

    /**
     * Appends the no-change text and selects it. No other code here adds that item, so
     * putComboChoice can match it only in combos whose cells differed.
     */
    private void showMultipleValues(JComboBox comboBox) {
        comboBox.addItem(Languages.getString(NO_CHANGE_KEY));
        comboBox.setSelectedItem(Languages.getString(NO_CHANGE_KEY));
    }

    /**
     * Sets titles and texts, the keyboard focus chain, input filters, listeners and the
     * GridBagLayout placement of every control, then packs and positions the dialog.
     */
    private void initLayout() {
        setTitle(Languages.getString(32));
        getContentPane().setLayout(null);

        descriptionLabel.setText(Languages.getString(1458));

        cellLabel.setText(Languages.getString(96));

        // Explicit focus order: align, vertical align, rowspan, colspan, width checkbox, width
        // field, pixels, percent, height checkbox, height field, pixels, percent, nowrap, header,
        // scope, id, headers, axis.
        alignComboBox.setNextFocusableComponent(vAlignComboBox);

        vAlignComboBox.setNextFocusableComponent(rowSpanField);

        colSpanLabel.setNextFocusableComponent(specifyWidthCheckBox);

        specifyWidthCheckBox.setNextFocusableComponent(widthField);

        widthLabel.setText(Languages.getString(260));

        widthPixelsRadio.setNextFocusableComponent(widthPercentRadio);
        widthPixelsRadio.setText(Languages.getString(87));

        widthPercentRadio.setNextFocusableComponent(specifyHeightCheckBox);
        widthPercentRadio.setText(Languages.getString(86));

        specifyHeightCheckBox.setNextFocusableComponent(heightField);

        heightLabel.setText(Languages.getString(72));

        heightPixelsRadio.setNextFocusableComponent(heightPercentRadio);
        heightPixelsRadio.setText(Languages.getString(87));

        heightPercentRadio.setNextFocusableComponent(noWrapCheckBox);
        heightPercentRadio.setText(Languages.getString(86));

        noWrapCheckBox.setNextFocusableComponent(headerCheckBox);

        headerCheckBox.setNextFocusableComponent(scopeComboBox);

        scopeComboBox.setNextFocusableComponent(idField);

        idField.setNextFocusableComponent(headersField);

        headersField.setNextFocusableComponent(axisField);

        // Each click on a size checkbox runs its handler, so the dependent field and radios follow
        // the checkbox state.
        specifyHeightCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSpecifyHeightChanged(e);
            }
        });

        specifyWidthCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSpecifyWidthChanged(e);
            }
        });

        rowSpanField.setNextFocusableComponent(colSpanField);
        // WholeNumberDocument filters what the span and size fields accept. The constructor's
        // setText calls come after this point, so their text goes into the new documents.
        rowSpanField.setDocument(new WholeNumberDocument());
        rowSpanField.setHorizontalAlignment(JTextField.LEADING);

        colSpanField.setNextFocusableComponent(specifyWidthCheckBox);
        colSpanField.setDocument(new WholeNumberDocument());
        colSpanField.setHorizontalAlignment(JTextField.LEADING);

        heightField.setNextFocusableComponent(heightPixelsRadio);
        heightField.setDocument(new WholeNumberDocument());
        heightField.setHorizontalAlignment(JTextField.LEADING);
        // The size fields get an accessible name directly, while the span, id and axis fields have
        // their label passed to createTextField instead.
        AccessibilityUtils.setAccessibleName(heightField, Languages.getString(72));


        widthField.setNextFocusableComponent(widthPixelsRadio);
        widthField.setDocument(new WholeNumberDocument());
        widthField.setHorizontalAlignment(JTextField.LEADING);
        AccessibilityUtils.setAccessibleName(widthField, Languages.getString(260));

        noteLabel.setText(Languages.getString(296));

        widthRadioGroup.add(widthPercentRadio);
        widthRadioGroup.add(widthPixelsRadio);
        heightRadioGroup.add(heightPercentRadio);
        heightRadioGroup.add(heightPixelsRadio);

        // Tab moves from the inherited browse button to the abbreviation field.
        browseServerButton.setNextFocusableComponent(abbrField);

        headerCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onHeaderChanged(e);
            }
        });

        // All placement below changes the single shared layoutConstraints. GridBagLayout copies
        // the constraints on each add, so every component keeps the values in force at its add
        // call, and each value stays in force for later components until it is reassigned.
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        layoutConstraints.fill = GridBagConstraints.HORIZONTAL;

        layoutConstraints.insets.top = 20;
        layoutConstraints.insets.left = 20;
        contentPane.add(cellLabel, layoutConstraints);

        // REMAINDER ends the grid row, so the separator fills the rest of the line after
        // cellLabel.
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(topSeparator, layoutConstraints);

        // Row 1
        layoutConstraints.gridwidth = 2;
        // In rows 1 and 2 the label spans columns 0 and 1, the combo sits in column 2, and the
        // size controls take column 3 onward.
        layoutConstraints.insets.top = 14;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(alignLabel, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add(alignComboBox, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.left = 12;
        layoutConstraints.insets.right = 20;
        contentPane.add(specifyWidthCheckBox, layoutConstraints);

        // Row 2
        layoutConstraints.gridwidth = 2;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(vAlignLabel, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add(vAlignComboBox, layoutConstraints);

        // gridheight 2 lets widthField fill column 3 both on this row and the next, beside the
        // pixels radio here and the percent radio below.
        layoutConstraints.gridheight = 2;
        layoutConstraints.insets.top = 4;
        layoutConstraints.insets.left = 12;
        contentPane.add(widthField, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // gridheight goes back to 1 so the radio and the components after it take a single row.
        layoutConstraints.gridheight = 1;
        layoutConstraints.insets.top = 6;
        layoutConstraints.insets.left = 6;
        layoutConstraints.insets.right = 20;
        contentPane.add(widthPixelsRadio, layoutConstraints);

        // row 3
        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.insets.top = 8;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(rowSpanLabel, layoutConstraints);

        // RELATIVE places the field right after the label in column 2.
        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        contentPane.add(rowSpanField, layoutConstraints);

        // gridx 4 puts the percent radio directly under the pixels radio, skipping column 3, which
        // widthField still holds from the row above.
        layoutConstraints.gridx = 4;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // NORTH keeps the radio at the top of its cell instead of centring it vertically.
        layoutConstraints.anchor = GridBagConstraints.NORTH;
        layoutConstraints.insets.top = 6;
        layoutConstraints.insets.left = 6;
        layoutConstraints.insets.right = 20;
        contentPane.add(widthPercentRadio, layoutConstraints);

        // row 4
        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.top = 8;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(colSpanLabel, layoutConstraints);


        // This helper receives the shared constraints, so the next lines set gridx, gridwidth and
        // insets afresh rather than relying on what it leaves.
        DialogLayoutUtils.layoutTextFieldPriorToPercentRadioButon(layoutConstraints, contentPane, colSpanField);

        layoutConstraints.gridx = 3;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.top = 14;
        layoutConstraints.insets.left = 12;
        layoutConstraints.insets.right = 20;
        contentPane.add(specifyHeightCheckBox, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        // The height field spans two rows like widthField, so the pixels and percent radios stack
        // beside it.
        layoutConstraints.gridheight = 2;
        layoutConstraints.insets.top = 0;
        layoutConstraints.insets.right = 0;
        contentPane.add(heightField, layoutConstraints);

        DialogLayoutUtils.layoutPixelRadioButton(layoutConstraints, contentPane, heightPixelsRadio);

        // row 5
        layoutConstraints.anchor = GridBagConstraints.NORTH;
        layoutConstraints.insets.top = 6;
        contentPane.add(heightPercentRadio, layoutConstraints);

        // row 6
        layoutConstraints.gridwidth = 2;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.top = 12;
        layoutConstraints.insets.left = 20;
        contentPane.add(noWrapCheckBox, layoutConstraints);

        layoutConstraints.gridx = 3;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.anchor = GridBagConstraints.LINE_END;
        // fill NONE with LINE_END keeps the header checkbox at its preferred size at the right end
        // of its cell.
        layoutConstraints.fill = GridBagConstraints.NONE;
        layoutConstraints.insets.left = 12;
        contentPane.add(headerCheckBox, layoutConstraints);

        // row 7
        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.insets.top = 14;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(scopeLabel, layoutConstraints);

        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.left = 0;
        // BOTH stretches the scope combo over its whole cell; the value stays in force for the
        // helpers that follow.
        layoutConstraints.fill = GridBagConstraints.BOTH;
        contentPane.add(scopeComboBox, layoutConstraints);

        DialogLayoutUtils.layoutSecondLabelComponentOnOneLine(layoutConstraints, contentPane, idLabel);

        DialogLayoutUtils.layoutSecondInputComponentOnOneLine(layoutConstraints, contentPane, idField);

        // row 8
        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridwidth = 2;
        layoutConstraints.insets.top = 12;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        contentPane.add(headersLabel, layoutConstraints);

        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridwidth = 1;
        layoutConstraints.insets.top = 14;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 0;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        // The headers field copies the scope row's layout: one column after a two-column label,
        // stretched with BOTH.
        contentPane.add(headersField, layoutConstraints);

        DialogLayoutUtils.layoutSecondLabelComponentOnOneLine(layoutConstraints, contentPane, axisLabel);

        DialogLayoutUtils.layoutSecondInputComponentOnOneLine(layoutConstraints, contentPane, axisField);

        // row 9
        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        layoutConstraints.gridwidth = 1;
        layoutConstraints.anchor = GridBagConstraints.CENTER;
        layoutConstraints.insets.top = 14;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.right = 0;
        layoutConstraints.insets.bottom = 6;
        contentPane.add(noteLabel, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.fill = GridBagConstraints.HORIZONTAL;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(backgroundSeparator, layoutConstraints);

        // layoutColorPicker and layoutDialog are inherited and receive the same shared
        // constraints, so abbrLabel is placed with whatever values layoutDialog leaves.
        layoutColorPicker(contentPane);

        layoutConstraints.insets.top = 6;
        layoutConstraints.insets.bottom = 0;
        layoutDialog();

        contentPane.add(abbrLabel, layoutConstraints);

        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // weightx 0 stops the abbreviation field from taking extra horizontal space when the
        // dialog grows.
        layoutConstraints.weightx = 0;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        layoutConstraints.insets.left = 0;
        layoutConstraints.insets.right = 20;
        contentPane.add(abbrField, layoutConstraints);

        layoutConstraints.gridx = 0;
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.insets.left = 20;
        layoutConstraints.insets.bottom = 14;
        layoutConstraints.insets.right = 20;
        contentPane.add(bottomSeparator, layoutConstraints);

        layoutConstraints.gridx = GridBagConstraints.RELATIVE;
        // gridheight REMAINDER makes the button panel the last row; LINE_END with fill NONE keeps
        // it at preferred size on the right.
        layoutConstraints.gridheight = GridBagConstraints.REMAINDER;
        layoutConstraints.anchor = GridBagConstraints.LINE_END;
        layoutConstraints.fill = GridBagConstraints.NONE;
        layoutConstraints.insets.top = 0;
        layoutConstraints.insets.bottom = 0;
        contentPane.add(createButtonPanel(), layoutConstraints);

        // Places the background-image checkbox, URL field and browse button into topPanel, passing
        // the command handler's configuration.
        TableDialogUtils.layoutImageRow(commandHandler.getConfig(), topPanel, backgroundImageCheckbox, imageUrlField, browseServerButton);

        // pack runs after every component is added, so the dialog size covers the whole grid.
        pack();
        UIUtils.positionDialog(this);
    }

    /**
     * Unchecking disables the width field and radios but keeps their text and radio choice.
     * Checking enables them and resets the field background to UIManager's TextField.background
     * colour.
     */
    void onSpecifyWidthChanged(ActionEvent e) {
        if (!specifyWidthCheckBox.isSelected()) {
            widthField.setEnabled(false);

            widthPercentRadio.setEnabled(false);
            widthPixelsRadio.setEnabled(false);
            if(!EditorCommandHandler.IS_MAC) {
            	widthField.setEditable(false);
            }
        } else {
            widthField.setEnabled(true);

            widthPercentRadio.setEnabled(true);
            widthPixelsRadio.setEnabled(true);
            widthField.setEditable(true);
            Color active = UIManager.getColor("TextField.background");
            widthField.setBackground(active);
        }
    }

    /**
     * Same handling for height as onSpecifyWidthChanged gives width, with the field made editable
     * on every platform when enabled.
     */
    void onSpecifyHeightChanged(ActionEvent e) {
        if (!specifyHeightCheckBox.isSelected()) {
            heightField.setEnabled(false);

            heightPercentRadio.setEnabled(false);
            heightPixelsRadio.setEnabled(false);
            if(!EditorCommandHandler.IS_MAC) {
            	heightField.setEditable(false);
            }
        } else {
            heightField.setEnabled(true);
            heightField.setEditable(true);

            heightPercentRadio.setEnabled(true);
            heightPixelsRadio.setEnabled(true);
            Color active = UIManager.getColor("TextField.background");
            heightField.setBackground(active);
        }
    }


    /**
     * @return a map of the attributes describing what to change the settings of this cell to.
     */
    public Map getSettings() {
        // Each put helper writes its own keys, and no two share a key, so the call order does not
        // change the result. Mixed and untouched attributes get no entry; cleared ones are mapped
        // to null.
        Map settings = new HashMap();
        putAbbr(settings);
        putHeaders(settings);
        putRowSpan(settings);
        putColSpan(settings);
        putAlign(settings);
        putVAlign(settings);
        putWidth(settings);
        putHeight(settings);
        putNoWrap(settings);
        putScope(settings);
        putIdAndHeader(settings);
        putBackgroundColor(settings);
        putBackgroundImage(settings);
        return settings;
    }


    /**
     * Returns valueIfEmptyString only for the exact empty string: "abc" stays "abc", and a null
     * value comes back as null because "".equals(null) is false.
     */
    public String replaceIfEmptyString(String value, String valueIfEmptyString) {
        if(!"".equals(value)) {
            return value;
        }
        return valueIfEmptyString;
    }

    private void putIdAndHeader(Map settings) {
        if (!isFlagSet("differentIds")) {
            // An empty id field therefore maps HTML.Attribute.ID to null.
            String value = replaceIfEmptyString(idField.getText(), null);
            settings.put(HTML.Attribute.ID, value);
        }

        // tristate values: 2 = checked, 0 = unchecked, 1 = mixed
        int headerState = headerCheckBox.getState();
        // State 2 writes TH plus the axis text, or a null axis when the field is blank and the
        // axes did not differ. State 0 writes TD and always clears axis. State 1 writes neither.
        if (headerState == 2) {
            settings.put(AttributeSet.NameAttribute, HTML.Tag.TH);
            String axis = axisField.getText();
            if (!axis.equals("")) {
                settings.put("axis", axis);
            } else if (!isFlagSet("differentAxes")) {
                settings.put("axis", null);
            }
        } else if (headerState == 0) {
            settings.put(AttributeSet.NameAttribute, HTML.Tag.TD);
            settings.put("axis", null);
        }
    }

    private void putAbbr(Map settings) {
        putTextField(settings, abbrField, "abbr", "differentAbbrs");
    }

    private void putBackgroundImage(Map settings) {
        // Example: "bg.png" in the URL field with state 2 gives background-image "url(bg.png)" and
        // clears the HTML background attribute. State 0 clears both, and state 1 writes nothing.
        int state = backgroundImageCheckbox.getState();
        if (state == 2) {
            putAttributes(settings,
                    CSS.Attribute.BACKGROUND_IMAGE, new StringBuffer().append("url(").append(imageUrlField.getText()).append(")").toString(),
                    HTML.Attribute.BACKGROUND, null);
        } else if (state == 0) {
            putAttributes(settings,
                    CSS.Attribute.BACKGROUND_IMAGE, null,
                    HTML.Attribute.BACKGROUND, null);
        }
    }

    private void putBackgroundColor(Map settings) {
        String selectedColor = getSelectedColor();
        // Only a colour starting with "#" is written as CSS background-color, with BGCOLOR
        // cleared. Any value other than ColorPopupDialogAction.NO_CHANGE clears both; NO_CHANGE
        // leaves both out.
        if (selectedColor != null && selectedColor.startsWith("#")) {
            String selectedColorString = selectedColor.toString();
            putAttributes(settings,
                    CSS.Attribute.BACKGROUND_COLOR, selectedColorString,
                    HTML.Attribute.BGCOLOR, null);
        } else if (!ColorPopupDialogAction.NO_CHANGE.equals(selectedColor)) {
            putAttributes(settings,
                    CSS.Attribute.BACKGROUND_COLOR, null,
                    HTML.Attribute.BGCOLOR, null);
        }
    }

    private void putHeaders(Map settings) {
        putTextField(settings, headersField, "headers", "differentHeaders");
    }

    private void putNoWrap(Map settings) {
        // The reverse of the constructor's mapping: unchecked (0) writes white-space nowrap,
        // checked (2) clears it, and mixed (1) writes nothing. HTML NOWRAP is cleared in both
        // written cases.
        int state = noWrapCheckBox.getState();
        if (state == 0) {
            putAttributes(settings,
                    CSS.Attribute.WHITE_SPACE, "nowrap",
                    HTML.Attribute.NOWRAP, null);
        } else if (state == 2) {
            putAttributes(settings,
                    CSS.Attribute.WHITE_SPACE, null,
                    HTML.Attribute.NOWRAP, null);
        }
    }

    private void putRowSpan(Map settings) {
        putTextField(settings, rowSpanField, HTML.Attribute.ROWSPAN, "differentRowspan");
    }

    private void putColSpan(Map settings) {
        putTextField(settings, colSpanField, HTML.Attribute.COLSPAN, "differentColspan");
    }

    /**
     * Non-empty text is written as typed. An empty field writes null unless the flag says the
     * cells differed, in which case the key is left out. Example: rowspan "" with differentRowspan
     * "true" adds nothing, while "3" adds ROWSPAN "3".
     */
    private void putTextField(Map settings, JTextField textfield, Object htmlAttribute, String differentValueflag) {
        if (!textfield.getText().equals("")) {
            settings.put(htmlAttribute, textfield.getText());
        } else if (!isFlagSet(differentValueflag)) {
            settings.put(htmlAttribute, null);
        }
    }

    private void putHeight(Map settings) {
        putSizeSetting(settings, heightField.getText(), specifyHeightCheckBox, CSS.Attribute.HEIGHT, HTML.Attribute.HEIGHT, heightPixelsRadio.isSelected());
    }

    private void putWidth(Map settings) {
        putSizeSetting(settings, widthField.getText(), specifyWidthCheckBox, CSS.Attribute.WIDTH, HTML.Attribute.WIDTH, widthPixelsRadio.isSelected());
    }

    private void putVAlign(Map settings) {
        // Maps each displayed item back to its attribute value. The default item maps to null, so
        // choosing it clears vertical-align as well as VALIGN.
        Map map = new HashMap();
        map.put(Languages.getString(DEFAULT_KEY), null);
        map.put(Languages.getString(BOTTOM_KEY), "bottom");
        map.put(Languages.getString(MIDDLE_KEY), "middle");
        map.put(Languages.getString(TOP_KEY), "top");
        map.put(Languages.getString(BASELINE_KEY), "baseline");
        putComboChoice(settings, map, vAlignComboBox, CSS.Attribute.VERTICAL_ALIGN, HTML.Attribute.VALIGN);
    }

    private void putAlign(Map settings) {
        Map map = new HashMap();
        map.put(Languages.getString(DEFAULT_KEY), null);
        map.put(Languages.getString(LEFT_KEY), "left");
        map.put(Languages.getString(RIGHT_KEY), "right");
        map.put(Languages.getString(CENTER_KEY), "center");
        map.put(Languages.getString(JUSTIFY_KEY), "justify");
        putComboChoice(settings, map, alignComboBox, CSS.Attribute.TEXT_ALIGN, HTML.Attribute.ALIGN);
    }

    /**
     * Skips the combo only when the selected text equals the no-change string. Otherwise the first
     * attribute gets the mapped value, which is null for the default item or for text not in the
     * map, and the second attribute, if one is given, is set to null.
     */
    private void putComboChoice(Map settings, Map map, JComboBox combo, Object setThisAttribute, Object removeThisAttribute) {
        String item = (String) combo.getSelectedItem();

        if(!item.equals(Languages.getString(NO_CHANGE_KEY))) {
            String value = (String) map.get(item);

            putAttributes(settings, setThisAttribute, value, removeThisAttribute, null);
        }
    }

    private void putSizeSetting(Map settings, String sizeTextBox, TristateCheckbox specifySizeCheckBox, Object setThisAttribute, Object
            removeThisAttribute, boolean isPixels) {
        // State 2 with text writes number plus unit and clears the HTML attribute; for example
        // "50" with pixels gives "50px" and with percent "50%". State 0 clears both. State 2 with
        // empty text, and state 1, write nothing.
        if (specifySizeCheckBox.getState() == 2 && !sizeTextBox.equals("")) {
            sizeTextBox = withUnit(sizeTextBox, isPixels);
            putAttributes(settings, setThisAttribute, sizeTextBox, removeThisAttribute, null);
        } else if (specifySizeCheckBox.getState() == 0) {
            putAttributes(settings, setThisAttribute, null, removeThisAttribute, null);
        }
    }

    /**
     * A null attribute key is skipped, which is how putScope writes only "scope". Values may be
     * null and are stored as null.
     */
    private void putAttributes(Map settings, Object attribute1, String value1, Object attribute2, String value2) {
        if (attribute1 != null) {
            settings.put(attribute1, value1);
        }

        if (attribute2 != null) {
            settings.put(attribute2, value2);
        }
    }

    /**
     * Appends "px" when isPixels is true and "%" otherwise; the input is not checked, so an empty
     * string becomes "px" or "%".
     */
    private String withUnit(String width, boolean isPixels) {
        if (isPixels) {
            width = new StringBuffer().append(width).append("px").toString();
        } else {
            width = new StringBuffer().append(width).append("%").toString();
        }
        return width;
    }

    /**
     * Passes null as the second attribute, so only the string key "scope" is written, mapped to
     * the literal value or to null for the default item.
     */
    private void putScope(Map settings) {
        Map map = new HashMap();
        map.put(Languages.getString(DEFAULT_KEY), null);
        map.put("row", "row");
        map.put("col", "col");
        map.put("colgroup", "colgroup");
        map.put("rowgroup", "rowgroup");
        putComboChoice(settings, map, scopeComboBox, "scope", null);
    }

    void onHeaderChanged(ActionEvent e) {
        // Both conditions must hold, so the mixed state disables axis just as unchecked does.
        // Enabling also makes the field editable on every platform.
        if (headerCheckBox.isSelected() && headerCheckBox.getState() == 2) {
            axisField.setEnabled(true);
            axisField.setEditable(true);
        } else {
            disableAxisField();
        }
    }
}
