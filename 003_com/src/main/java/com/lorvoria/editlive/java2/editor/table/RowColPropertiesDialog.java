/*
 * Builds the properties dialog for a table row or column and converts between a map of current
 * attributes and the choices shown in it. The constructor builds the components, then fills them
 * from a settings map keyed by plain strings such as "align", "height" and "bgcolor". Keys
 * starting with "different" mark a selection whose values differ, and these show a mixed or
 * indeterminate state. getChangedSettings reads the components back into a new map keyed by
 * CSS.Attribute. rowMode chooses height or width and decides whether vertical alignment is shown.
 * The base class supplies the colour picker, the background image checkbox, the URL field and the
 * button panel.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.ui.TristateCheckbox;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.text.html.CSS;

/**
 * Shared by rows and cols.
 */
public class RowColPropertiesDialog extends TablePropertiesDialogBase {

    /**
     * Flag to indicate whether we are dealing
     * with rows or columns.
     */
    private boolean rowMode = false;
    /**
     * Components
     */
    private JLabel hAlignLabel = new JLabel(Languages.getString(1495));
    private JComboBox hAlignCombo = JComponentFactory.createComboBox("_hAlign", hAlignLabel);
    private JLabel vAlignLabel = new JLabel(Languages.getString(322));
    private JComboBox vAlignCombo = JComponentFactory.createComboBox("_vAlign", vAlignLabel);
    /**
     * Package-visible and assigned in initComponents rather than at declaration, so these stay
     * null until the constructor has run initComponents.
     */
    TristateCheckbox specifySizeCheckbox;
    JTextField sizeField;
    private JRadioButton pixelsRadio;
    JRadioButton percentRadio;

    /**
     * Kept so initComponents can read the background colour keys. initFromSettings receives the
     * same map as a parameter.
     */
    private Map settings;


    /**
     * initComponents must run before initFromSettings because it creates sizeField, the size
     * checkbox and the radios that initFromSettings writes to. pack() sizes the dialog from the
     * combos as built here, before initFromSettings may add the mixed-value item to them.
     */
    public RowColPropertiesDialog(Component owner, Map settings, boolean isRow, EditorCommandHandler edComm, LorvoriaHTMLDocument htmlDoc) {
        // The base dialog is owned by the frame that contains owner. document is a field of the
        // base class.
        super(JOptionPane.getFrameForComponent(owner), edComm);
        document = htmlDoc;
        this.rowMode = isRow;
        this.settings = settings;

        this.initComponents();
        this.pack();

        this.initFromSettings(settings);
        UIUtils.positionDialog(this);
    }

    /**
     * Builds a new map on every call. Vertical alignment is read only for columns, because rows
     * never add vAlignCombo to the layout. Both alignment keys are put even when their value is
     * null, while size, colour and image keys are added only when a value was chosen.
     */
    public Map getChangedSettings() {
        Map settings = new HashMap();
        if (!this.rowMode) {
            this.addVerticalAlign(settings);
        }
        this.addTextAlign(settings);
        this.addSize(settings);
        this.addBackgroundColor(settings);
        this.addBackgroundImage(settings);
        return settings;
    }

    void addBackgroundImage(Map settings){
        // state 2 is the fully selected state
        if (backgroundImageCheckbox.getState() == 2){
            // Only state 2 writes a value, so an indeterminate or unchecked box leaves the image
            // key out. For example, the text a.png is stored as url(a.png).
            settings.put(CSS.Attribute.BACKGROUND_IMAGE, "url(" + imageUrlField.getText() + ")");
        }
    }

    void addBackgroundColor(Map settings) {
        Object selectedColor = this.getSelectedColor();
        // Leaves the colour out when the picker shows the string 51 entry (also the first entry of
        // both alignment combos) or the string 873 entry (the item added for differing values).
        // Any other selection is stored as it is.
        if (!Languages.getString(51).equals(selectedColor) && !Languages.getString(873).equals(selectedColor)) {
            settings.put(CSS.Attribute.BACKGROUND_COLOR, selectedColor);
        }
    }

    private void addTextAlign(Map settings) {
        // The cast holds because every item added to this combo is a String. The displayed text is
        // matched against the same Languages strings used to fill the combo.
        String spec = (String)hAlignCombo.getSelectedItem();
        String val = null;
        if (spec.equals(Languages.getString(97))) {
            val = "left";
        } else if (spec.equals(Languages.getString(214))) {
            val = "right";
        } else if (spec.equals(Languages.getString(34))) {
            val = "center";
        }
        // The first entry and the differing-values item match no branch, so TEXT_ALIGN is put with
        // a null value.
        settings.put(CSS.Attribute.TEXT_ALIGN, val);
    }

    private void addVerticalAlign(Map settings) {
        String val = null;
        // Works the same way as addTextAlign, with four keywords. For example, the string 111
        // entry becomes "middle", and an unmatched entry leaves the value null.
        String spec = (String)vAlignCombo.getSelectedItem();
        if (spec.equals(Languages.getString(249))) {
            val = "top";
        } else if (spec.equals(Languages.getString(27))) {
            val = "bottom";
        } else if (spec.equals(Languages.getString(111))) {
            val = "middle";
        } else if (spec.equals(Languages.getString(321))) {
            val = "baseline";
        }
        settings.put(CSS.Attribute.VERTICAL_ALIGN, val);
    }

    void addSize(Map settings){
        // The value is the typed number plus a unit taken from the radios. For example, 50 with
        // percent selected gives "50%", and 120 otherwise gives "120px". Rows write HEIGHT and
        // columns write WIDTH.
        if (specifySizeCheckbox.isSelected()) {
            String size = sizeField.getText();
            if (percentRadio.isSelected()) {
                size += "%";
            } else {
                size += "px";
            }
            if (this.rowMode) {
                settings.put(CSS.Attribute.HEIGHT, size);
            } else {
                settings.put(CSS.Attribute.WIDTH, size);
            }
        }
    }

    /**
     * Each "different" key is checked before its concrete key, so a mixed marker wins over any
     * value that is also present. Alignment values that match no branch leave the combo on its
     * first entry.
     */
    private void initFromSettings(Map settings) {
        // background image
        if (settings.get("differentBackground") != null) {
            // state 1 is the indeterminate state
            backgroundImageCheckbox.setState(1);
            // The URL field shows the differing-values text instead of a URL and is not enabled
            // here, unlike the branch for a single background.
            imageUrlField.setText(Languages.getString(873));
        } else if (settings.get("background") != null) {
            backgroundImageCheckbox.setSelected(true);
            imageUrlField.setEnabled(true);
            imageUrlField.setEditable(true);
            imageUrlField.setText(settings.get("background").toString());
        }
        // text align
        if (settings.get("differentAligns") != null) {
            // The item is appended only when values differ. pack() has already run, so the dialog
            // was sized without it.
            hAlignCombo.addItem(Languages.getString(873));
            hAlignCombo.setSelectedItem(Languages.getString(873));
        } else if (settings.get("align") != null) {
            String ha = (String)settings.get("align");
            // equalsIgnoreCase lets "CENTER" match. A value such as "justify" matches nothing and
            // leaves the default entry selected.
            if (ha.equalsIgnoreCase("left")) {
                hAlignCombo.setSelectedItem(Languages.getString(97));
            } else if (ha.equalsIgnoreCase("right")) {
                hAlignCombo.setSelectedItem(Languages.getString(214));
            } else if (ha.equalsIgnoreCase("center")) {
                hAlignCombo.setSelectedItem(Languages.getString(34));
            }
        }
        // vertical align
        if (settings.get("differentVAligns") != null) {
            vAlignCombo.addItem(Languages.getString(873));
            vAlignCombo.setSelectedItem(Languages.getString(873));
        } else if (settings.get("valign") != null) {
            // The cast expects the map to hold String values for these keys.
            String va = (String)settings.get("valign");
            if (va.equalsIgnoreCase("top")) {
                vAlignCombo.setSelectedItem(Languages.getString(249));
            } else if (va.equalsIgnoreCase("bottom")) {
                vAlignCombo.setSelectedItem(Languages.getString(27));
            } else if (va.equalsIgnoreCase("middle")) {
                vAlignCombo.setSelectedItem(Languages.getString(111));
            } else if (va.equalsIgnoreCase("baseline")) {
                vAlignCombo.setSelectedItem(Languages.getString(321));
            }
        }
        String size = null;
        // size title and specifySize checkbox
        if (this.rowMode) {
            // height
            if (settings.get("height") != null) {
                this.specifySizeCheckbox.setSelected(true);
                this.sizeField.setEnabled(true);
                size = (String)settings.get("height");
            } else {
                this.specifySizeCheckbox.setSelected(false);
                this.disableSizeFields();
            }
            // The title depends on the mode and replaces any title set by the base class.
            this.setTitle(Languages.getString(871));
        } else {
            // width
            if (settings.get("width") != null) {
                this.specifySizeCheckbox.setSelected(true);
                this.sizeField.setEnabled(true);
                this.sizeField.setEditable(true);
                size = (String)settings.get("width");
            } else {
                this.specifySizeCheckbox.setSelected(false);
                this.disableSizeFields();
            }
            this.setTitle(Languages.getString(872));
        }
        if (size != null) {
            // Trimmed first so "50% " is still seen as a percentage. For example, "50%" selects
            // the percent radio and puts "50" in the field.
            size = size.trim();
            if (size.endsWith("%")) {
                this.percentRadio.setSelected(true);
                size = size.substring(0, size.length()-1); // remove %
            } else {
                this.pixelsRadio.setSelected(true);
            }
            this.sizeField.setText(size);
        } else {
            // When there is no size, pixels is still selected, so one radio is always on when
            // addSize reads them.
            this.pixelsRadio.setSelected(true);
        }
        // Runs last, so it overrides the checkbox and field state set above. Mixed sizes get the
        // indeterminate state and a disabled field.
        if ("true".equalsIgnoreCase((String)settings.get("differentSizes"))) {
            specifySizeCheckbox.setState(1);
            sizeField.setEnabled(false);
        }
    }

    private void initComponents() {
        // Colour state is set before layout. Differing colours show the picker's no-change item
        // instead of a colour.
        if (this.settings.get("differentBGColors") != null) {
            this.colorPicker.showNoChangeItem();
        } else {
            String bgColor = (String)settings.get("bgcolor");
            if (bgColor != null) {
                this.setSelectedColor(bgColor);
            }
        }

        // add titles
        JLabel lblLayout = new JLabel(Languages.getString(96));
        JSeparator divLayout = new JSeparator(JSeparator.HORIZONTAL);
        JLabel lblBackground = new JLabel(Languages.getString(296));
        JSeparator divBackground = new JSeparator(JSeparator.HORIZONTAL);

        // HORIZONTAL ALIGNMENT
        hAlignCombo.addItem(Languages.getString(51));
        hAlignCombo.addItem(Languages.getString(97));
        hAlignCombo.addItem(Languages.getString(214));
        hAlignCombo.addItem(Languages.getString(34));
        // The minimum is fixed to the preferred size with the current items, so GridBagLayout
        // cannot shrink the combo below its widest entry.
        hAlignCombo.setMinimumSize(hAlignCombo.getPreferredSize());

        // VERTICAL ALIGNMENT
        vAlignCombo.addItem(Languages.getString(51));
        vAlignCombo.addItem(Languages.getString(27));
        vAlignCombo.addItem(Languages.getString(111));
        vAlignCombo.addItem(Languages.getString(249));
        vAlignCombo.addItem(Languages.getString(321));
        vAlignCombo.setMinimumSize(vAlignCombo.getPreferredSize());

        String label;
        if (this.rowMode) {
            label = Languages.getString(228);
        } else {
            label = Languages.getString(230);
        }

        // HEIGHT (ROW), WIDTH (COL)
        sizeField = JComponentFactory.createTextField(new WholeNumberDocument(),"",4,null);
        sizeField.setName("_size");
        AccessibilityUtils.setAccessibleName(sizeField, label);

        specifySizeCheckbox = new TristateCheckbox(label);
        specifySizeCheckbox.setName("_specSize");
        // Each click on the checkbox runs onSizeToggled, which enables or disables the field and
        // both radios together.
        specifySizeCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSizeToggled(e);
            }
        });

        pixelsRadio = new JRadioButton(Languages.getString(87));
        pixelsRadio.setName("_pixels");
        percentRadio = new JRadioButton(Languages.getString(86));
        percentRadio.setName("_percent");
        // The group makes the two radios exclusive, so addSize only has to test percentRadio.
        ButtonGroup group = new ButtonGroup();
        group.add(pixelsRadio);
        group.add(percentRadio);
        JSeparator divButtons = new JSeparator(JSeparator.HORIZONTAL);

        // Construct dialog
        Container contentPane = this.getContentPane();
        contentPane.setLayout(new GridBagLayout());
        // One GridBagConstraints is reused for every cell, so each block first resets whatever the
        // previous block changed.
        GridBagConstraints gbc = new GridBagConstraints();

        // LAYOUT
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.top = 20;
        gbc.insets.left = 20;
        gbc.insets.bottom = 6;
        gbc.insets.right = 4;
        contentPane.add(lblLayout, gbc);
        // REMAINDER ends the grid row, so the separator fills the rest of the title line.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        contentPane.add(divLayout, gbc);

        // HORIZONTAL ALIGNMENT
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.weightx = 0;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 0;
        gbc.insets.left = 20;
        gbc.insets.bottom = 8;
        gbc.insets.right = 4;
        contentPane.add(this.hAlignLabel, gbc);
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 0;
        contentPane.add(hAlignCombo, gbc);
        gbc.weightx = 0;
        gbc.weighty = 0;

        // HEIGHT (ROW), WIDTH (COL)
        gbc.insets.left = 20;
        DialogLayoutUtils.layoutWidthRemainderGridXRelativeHeight2AnchorWestFillNone(gbc);
        gbc.insets.bottom = 8;
        // Placed with constraints from DialogLayoutUtils, with the left and bottom insets
        // overridden here.
        contentPane.add(this.specifySizeCheckbox, gbc);
        gbc.gridwidth = 1;
        // In row mode an empty label fills the space that the vertical alignment label and combo
        // take in column mode, so both modes keep the same grid shape.
        if (this.rowMode) {
            this.setDefaultConstraints(gbc);
            gbc.insets.right = 20;
            gbc.gridwidth = 3;
            // 'dummy' label to be consistent with vertical alignment.
            contentPane.add(new JLabel(), gbc);
        } else {

            // VERTICAL ALIGNMENT
            this.setDefaultConstraints(gbc);
            contentPane.add(this.vAlignLabel, gbc);
            gbc.gridwidth = 1;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets.left = 0;
            gbc.insets.right = 20;
            contentPane.add(this.vAlignCombo, gbc);
        }

        gbc.insets.left = 20;
        gbc.insets.right = 10;
        gbc.gridwidth = 1;
        // The field spans four grid rows and each radio spans two, so the two radios stack beside
        // the field.
        gbc.gridheight = 4;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.bottom = 12;
        gbc.weightx = 1;
        contentPane.add(sizeField, gbc);

        // pixels and % radio buttons
        gbc.insets.right = 20;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.bottom = 6;
        contentPane.add(pixelsRadio, gbc);
        gbc.insets.bottom = 0;
        contentPane.add(percentRadio, gbc);


        // BACKGROUND
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets.top = 4;
        gbc.insets.left = 20;
        gbc.insets.bottom = 6;
        gbc.insets.right = 4;
        gbc.anchor = GridBagConstraints.LINE_START;
        contentPane.add(lblBackground, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        contentPane.add(divBackground, gbc);

        // The base class places the colour picker below the background separator.
        this.layoutColorPicker(contentPane);

        // Rest of Backgroud Image prompt
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.left = 20;
        gbc.insets.right = 20;
        // topPanel is added here but filled only at the end, by layoutImageRow.
        contentPane.add(topPanel, gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets.left = 20;
        contentPane.add(divButtons, gbc);
        gbc.insets.bottom = 20;
        contentPane.add(this.createButtonPanel(), gbc);

        // Places the image checkbox, URL field and browse button inside topPanel, using the editor
        // configuration from the command handler.
        TableDialogUtils.layoutImageRow(this.commandHandler.getConfig(), this.topPanel, this.backgroundImageCheckbox, this.imageUrlField, this.browseServerButton);
    }

    /**
     * Set default constraints for a row.
     *
     * @param gbc GridBagConstraints
     */
    private void setDefaultConstraints(GridBagConstraints gbc) {
        // Resets the shared constraints for a label cell spanning two columns, clearing the
        // weights and fill left by earlier cells.
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 20;
        gbc.insets.bottom = 12;
        gbc.insets.right = 4;
    }

    /**
     * Event listener for when the size checkbox is selected or not.
     * @param e ActionEvent
     */
    protected void onSizeToggled(ActionEvent e) {
        // Unchecked disables the field and both radios. Checked re-enables all three and makes the
        // field editable again.
        if (!specifySizeCheckbox.isSelected()) {
            this.disableSizeFields();
        } else {
            this.sizeField.setEnabled(true);
            this.sizeField.setEditable(true);
            this.percentRadio.setEnabled(true);
            this.pixelsRadio.setEnabled(true);
        }
    }

    /**
     * Helper method to disable the size fields.
     */
    private void disableSizeFields() {
        // The field text is kept, so a value reappears when the checkbox is ticked again.
        this.sizeField.setEnabled(false);
        this.percentRadio.setEnabled(false);
        this.pixelsRadio.setEnabled(false);
        // on mac the text is scrolled to the middle if you set enabled to false
        if (!EditorCommandHandler.IS_MAC) {
            this.sizeField.setEditable(false);
        }

    }

}
