/*
 * Shows a dialog asking whether to split a cell into columns or rows and into how many parts, and
 * records the answer. The constructors build and show the dialog. When the dialog is modal, show()
 * returns only after OK, Cancel or Escape disposes it. After that the radio choice and the number
 * are read into fields, and callers read them through getColumns, getNumber and ok.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Dialog to get information about how a cell will be split
 */
public class SplitCell extends JDialog {

    /**
     * Filled once show() returns. It is 0 when the text cannot be parsed as an int.
     */
    private int number = 0;
    private boolean splitColumns = true;
    /**
     * Set to true only by OK. Cancel and Escape leave it false, so callers should check ok()
     * before using the number.
     */
    private boolean confirmed = false;
    private JRadioButton columnsRadio;
    private JRadioButton rowsRadio;
    private JLabel hintLabel;

    public SplitCell(Dialog owner) {
        // Modal unless UIUtils is in testing mode.
        super(owner, !UIUtils._testingMode);
        this.buildDialog();
    }
    public SplitCell(Frame owner) {
        // This constructor passes no modal flag, and buildDialog then calls UIUtils.setModal.
        super(owner);
        this.buildDialog();
    }

    /**
     * Shared by the Cancel button and the Escape key.
     */
    private ActionListener cancelListener = new ActionListener(){
        public void actionPerformed(ActionEvent e) {
            confirmed = false;
            dispose();
        }
    };

    /**
     * Keeps the hint text in step with the selected radio: string 118 for columns and string 119
     * for rows.
     */
    private ActionListener radioListener = new ActionListener(){
        public void actionPerformed(ActionEvent e) {
            if (columnsRadio.isSelected()){
                hintLabel.setText(Languages.getString(118));
            } else {
                hintLabel.setText(Languages.getString(119));
            }
        }
    };

    private void buildDialog(){
        UIUtils.registerEscape(this, cancelListener);
        UIUtils.setModal(this);
        setResizable(false);
        setTitle(Languages.getString(297));

        columnsRadio = new JRadioButton(Languages.getString(301));
        columnsRadio.setName("radioColumns");
        columnsRadio.addActionListener(radioListener);
        rowsRadio = new JRadioButton(Languages.getString(302));
        rowsRadio.setName("radioRows");
        rowsRadio.addActionListener(radioListener);
        ButtonGroup radios = new ButtonGroup();
        radios.add(columnsRadio);
        radios.add(rowsRadio);
        // Columns start selected, matching the initial value of splitColumns.
        columnsRadio.setSelected(true);

        // hint label is sized to fit the longer of its two texts
        hintLabel = new JLabel(Languages.getString(119));
        // The label is measured with both texts and fixed to the larger size, so switching the
        // hint does not change the layout. It is left showing string 118, which matches the
        // selected columns radio.
        Dimension prefSize = hintLabel.getPreferredSize();
        hintLabel.setText(Languages.getString(118));
        prefSize = UIUtils.getMaxDimension(prefSize, hintLabel.getPreferredSize());
        hintLabel.setPreferredSize(prefSize);

        JTextField txtNumber = JComponentFactory.createTextField(5);
        txtNumber.setName("txtNumber");
        txtNumber.setDocument(new WholeNumberDocument());
        // The default count is 2.
        txtNumber.setText("2");

        JSeparator divLine = new JSeparator();

        JButton btnOk = new JButton(Languages.getString(200));
        btnOk.setName("btnOk");
        btnOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                confirmed = true;
                dispose();
            }
        });
        JButton btnCancel = new JButton(Languages.getString(29));
        btnCancel.setName("btnCancel");
        btnCancel.addActionListener(cancelListener);

        UIUtils.setButtonPrefSize(btnCancel, btnOk);

        JPanel buttons = new JPanel();
        buttons.setName("buttons");
        // On a VM whose vendor contains "apple", Cancel is placed before OK. Everywhere else OK
        // comes first.
        if (System.getProperty("java.vm.vendor").toLowerCase().indexOf("apple") >= 0) {
            buttons.add(btnCancel);
            buttons.add(btnOk);
        } else {
            buttons.add(btnOk);
            buttons.add(btnCancel);
        }
        btnOk.setDefaultCapable(true);
        // Enter triggers OK.
        getRootPane().setDefaultButton(btnOk);

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 14;
        gbc.insets.left = 20;
        gbc.insets.right = 20;
        getContentPane().add(columnsRadio, gbc);
        gbc.insets.top = 6;
        getContentPane().add(rowsRadio, gbc);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.insets.top = 14;
        gbc.insets.right = 0;
        // RELATIVE makes the hint the next-to-last cell, so the number field finishes the same
        // grid row.
        getContentPane().add(hintLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        getContentPane().add(txtNumber, gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 20;
        gbc.insets.bottom = 14;
        getContentPane().add(divLine, gbc);
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 0;
        gbc.insets.bottom = 14;
        getContentPane().add(buttons, gbc);

        pack();
        UIUtils.positionDialog(this);
        // Everything below runs only after show() returns.
        show();

        splitColumns = columnsRadio.isSelected();
        try {
            // Empty text, or a number too large for an int, gives 0. For example, "3" gives 3.
            number = Integer.parseInt(txtNumber.getText());
        }catch (NumberFormatException nfe){
            number = 0;
        }

    }

    public int getNumber(){
        return number;
    }

    public boolean getColumns(){
        return splitColumns;
    }

    public boolean ok() {
        return confirmed;
    }
}
