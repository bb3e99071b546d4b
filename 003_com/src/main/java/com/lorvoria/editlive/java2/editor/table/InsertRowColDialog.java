/*
 * Modal dialog that asks whether to insert rows or columns, how many, and whether to put them
 * before or after. The row and column radios relabel the count label and the two location radios
 * through actionPerformed, which also closes the dialog on OK or Cancel and records which one was
 * pressed in option. A caller shows the dialog and, once it has closed, reads getOption and then
 * getInsertType, getInsertLocation and getInsertNumber, which read the live component state.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 *  Dialog used to insert a row or column.  This dialog has
 *  options to insert at the top/before or at the bottom/after,
 *  labelled to suit the current row or column insertion.
 */
public class InsertRowColDialog extends JDialog implements ActionListener {
    GridBagLayout layout = new GridBagLayout();
    JRadioButton rowsButton = new JRadioButton();
    JRadioButton columnsButton = new JRadioButton();
    JLabel numberLabel = new JLabel(Languages.getString(119));
    JTextField numberField = JComponentFactory.createTextField(numberLabel);
    WholeNumberDocument numberDocument = new WholeNumberDocument();
    JLabel promptLabel = new JLabel();
    JRadioButton topRadio = new JRadioButton();
    JRadioButton bottomRadio = new JRadioButton();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JSeparator topSeparator = new JSeparator();
    JSeparator bottomSeparator = new JSeparator();
    ButtonGroup rowColGroup = new ButtonGroup();
    ButtonGroup locationGroup = new ButtonGroup();
    /**
     * Width of the wider of the two count-label texts; it is fixed on the label so switching
     * between rows and columns does not resize it.
     */
    Dimension prefSize;
    /**
     * Starts as Cancel, so closing the dialog any way other than an accepted OK reports a cancel.
     */
    int option = JOptionPane.CANCEL_OPTION;

    public InsertRowColDialog(JTextPane htmlPane) {
        // The dialog is owned by the frame that contains htmlPane.
        super(JOptionPane.getFrameForComponent(htmlPane), !UIUtils._testingMode);

        try {
            // Any exception while building the components is printed, and the dialog keeps
            // whatever was built up to that point.
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception {
        this.setModal(true);
        this.setResizable(false);

        this.setTitle(Languages.getString(92));
        rowsButton.setText(Languages.getString(215));
        rowsButton.setSelected(true);
        rowsButton.setActionCommand("rowsAction");
        rowsButton.addActionListener(this);

        getContentPane().setLayout(layout);
        columnsButton.setText(Languages.getString(267));
        columnsButton.setActionCommand("colsAction");
        columnsButton.addActionListener(this);

        rowColGroup.add(rowsButton);
        rowColGroup.add(columnsButton);

        // Set the longest string of the two
        numberLabel.setText(Languages.getString(118));
        // The label is measured with each of its two texts in turn and is left showing the 119
        // text, which matches the rows option selected by default.
        prefSize = numberLabel.getPreferredSize();
        numberLabel.setText(Languages.getString(119));

        // Keeps the wider of the two widths and the height of the first text.
        prefSize = new Dimension((int)Math.max(prefSize.getWidth(), numberLabel.getPreferredSize().getWidth()), (int)prefSize.getHeight());
        numberLabel.setPreferredSize(prefSize);
        numberField.setHorizontalAlignment(SwingConstants.TRAILING);
        numberField.setDocument(numberDocument);
        // Starts at 1 so that OK works without any typing.
        numberField.setText("1");
        promptLabel.setText(Languages.getString(106));
        topRadio.setText(Languages.getString(13));
        topRadio.setSelected(true);
        bottomRadio.setText(Languages.getString(21));

        locationGroup.add(topRadio);
        locationGroup.add(bottomRadio);

        okButton.setText(Languages.getString(200));
        okButton.setActionCommand("okAction");
        okButton.addActionListener(this);

        cancelButton.setText(Languages.getString(29));
        cancelButton.setActionCommand("cancelAction");
        cancelButton.addActionListener(this);

        UIUtils.registerEscape(this, this);
        UIUtils.setButtonPrefSize(cancelButton, okButton);
        
        JPanel buttons = new JPanel();
        
        okButton.setDefaultCapable(true);
        // Pressing Enter triggers OK.
        getRootPane().setDefaultButton(okButton);

        // A new GridBagLayout replaces the one set earlier, and every component below is added
        // under it.
        getContentPane().setLayout(new GridBagLayout());
        // One constraints object is reused, so each field set below stays in effect for later adds
        // until it is changed again; only the differences are set before each add.
        GridBagConstraints gbc = new GridBagConstraints();

        // Add the items to the dialog
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 20;
        gbc.insets.left = 20;
        getContentPane().add(rowsButton, gbc);

        gbc.insets.left = 14;
        gbc.insets.right = 20;
        getContentPane().add(columnsButton, gbc);

        // Setting gridx back to 0 places the count label in the first column.
        gbc.gridx = 0;
        gbc.insets.top = 8;
        gbc.insets.left = 20;
        gbc.insets.right = 0;
        getContentPane().add(numberLabel, gbc);

        gbc.gridx = 2;
        // REMAINDER makes the count field the last cell of its row.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        getContentPane().add(numberField, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.insets.top = 14;
        gbc.insets.left = 20;
        gbc.insets.right = 0;
        getContentPane().add(promptLabel, gbc);

        // The top separator takes the rest of the prompt label's row.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        getContentPane().add(topSeparator, gbc);

        // LINE_START with fill NONE keeps the location radios at their natural size, aligned to
        // the leading edge.
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 20;
        getContentPane().add(topRadio, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.insets.top = 6;
        getContentPane().add(bottomRadio, gbc);

        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.top = 14;
        getContentPane().add(bottomSeparator, gbc);
        
        // When the mrj.version system property is set, Cancel is placed before OK; otherwise OK
        // comes first.
        if (System.getProperty("mrj.version") != null) {
            buttons.add(cancelButton);
            buttons.add(Box.createHorizontalStrut(6));
            buttons.add(okButton);
        } else {
            buttons.add(okButton);
            buttons.add(Box.createHorizontalStrut(6));
            buttons.add(cancelButton);
        }
        
        // The button panel sits alone on the last row, aligned to the trailing edge, with 20-pixel
        // bottom and right margins.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.bottom = 20;
        gbc.insets.right = 20;
        getContentPane().add(buttons, gbc);
        
        // pack sizes the dialog to its laid-out components before it is positioned.
        pack();
        UIUtils.positionDialog(this);
        setNames();
    }

    /**
     *  Assigns component names.
     */
    public void setNames() {
        rowsButton.setName("rowsRadio");
        columnsButton.setName("columnsRadio");
        numberField.setName("numberField");
        topRadio.setName("radioTop");
        bottomRadio.setName("radioBottom");
        okButton.setName("jbtnOk");
        cancelButton.setName("jbtnCancel");
    }

    /**
     * Button action.   This will set the type of insertion (row or
     * column) and the location.
     *
     * @param event Button event.
     */
    public void actionPerformed(ActionEvent event) {
        // A null action command is handled as Cancel; option is set before dispose so that
        // getOption can read it after the dialog closes.
        if (event.getActionCommand() == null || event.getActionCommand().equals("cancelAction")) {
            option = JOptionPane.CANCEL_OPTION;
            this.dispose();
        }
        else if (event.getActionCommand().equals("rowsAction")) {
            // Switching to rows sets the row texts on the count label, its accessible name and the
            // location radios; the current top or bottom selection is kept.
            String lblNumText = Languages.getString(119);
            numberLabel.setText(lblNumText);
            AccessibilityUtils.setAccessibleName(numberField, lblNumText);
            topRadio.setText(Languages.getString(13));
            bottomRadio.setText(Languages.getString(21));
        } 
        else if (event.getActionCommand().equals("colsAction")) {
            // Columns use their own label text and before/after texts, under the same radios.
            String lblNumText = Languages.getString(118);
            numberLabel.setText(lblNumText);
            AccessibilityUtils.setAccessibleName(numberField, lblNumText);
            topRadio.setText(Languages.getString(98));
            bottomRadio.setText(Languages.getString(270));
        } 
        else if (event.getActionCommand().equals("okAction")) {
            // An empty number field cannot be parsed, so OK is ignored until a number is entered.
            if (numberField.getText().length() == 0) {
                numberField.requestFocus();
                return;
            }
            // OK is recorded only once the field holds some text.
            option = JOptionPane.OK_OPTION;
            this.dispose();
        }
    }

    /**
     *  Returns the option that was selected.
     *
     * @return   The option value, either
     * javax.swing.JOptionPane.OK_OPTION or
     * javax.swing.JOptionPane.CANCEL_OPTION
     */
    public int getOption() {
        // Stays CANCEL_OPTION unless OK was accepted with a non-empty count.
        return option;
    }

    /**
     *  Gets the insertType, either 0 for a row or 1 for a column.
     *
     * @return   The insertType value
     */
    public int getInsertType() {
        int retValue = 0;

        // Read from the radio's current state, so the answer reflects the last choice even after
        // the dialog has closed.
        if (columnsButton.isSelected()) {
            retValue = 1;
        }

        return retValue;
    }

    /**
     *  Gets the insertLocation, either 0 for top/before or
     *  1 for bottom/after.
     *
     * @return   The insertLocation value
     */
    public int getInsertLocation() {
        int retValue = 0;

        // Because the button group keeps either rows or columns selected, this returns 1 exactly
        // when bottomRadio is selected, and 0 otherwise.
        if (rowsButton.isSelected() && bottomRadio.isSelected()) {
            retValue = 1;
        } else if (columnsButton.isSelected() && bottomRadio.isSelected()) {
            retValue = 1;
        } else if (columnsButton.isSelected() && topRadio.isSelected()) {
            retValue = 0;
        }

        return retValue;
    }

    /**
     * Returns the number of rows or columns to be inserted.  This is
     * based on the getInsertType method, which causes this number to
     * be either a row or column insertion.
     *
     * @return The number to insert.
     *
     * @see com.lorvoria.editlive.common.WholeNumberDocument
     */
    public int getInsertNumber() {
        // Integer parsing throws NumberFormatException on empty or non-numeric text;
        // actionPerformed does not accept OK while the field is empty.
        return new Integer(numberField.getText()).intValue();
    }
}
