package com.lorvoria.editlive.util.guiutils;

import com.lorvoria.editlive.common.WholeNumberDocument;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A width or height setting: whether it is set, the number, and whether it is in pixels or a
 * percentage. The value reads "120", "50%", or null when it is not set.
 */
public class SpecSizePanel extends JPanel {

    private final JCheckBox specify;
    private final JTextField field = new JTextField(new WholeNumberDocument(), "", 4);
    private final JRadioButton pixels = new JRadioButton("px", true);
    private final JRadioButton percent = new JRadioButton("%");

    public SpecSizePanel(String label) {
        super(new FlowLayout(FlowLayout.LEADING));
        specify = new JCheckBox(label);
        ButtonGroup group = new ButtonGroup();
        group.add(pixels);
        group.add(percent);
        add(specify);
        add(field);
        add(pixels);
        add(percent);
        specify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateEnabled();
            }
        });
        updateEnabled();
    }

    private void updateEnabled() {
        boolean on = specify.isSelected();
        field.setEnabled(on);
        pixels.setEnabled(on);
        percent.setEnabled(on);
    }

    /** @return the size as HTML writes it, or null when it is not set */
    public String getSizeValue() {
        String text = field.getText().trim();
        if (!specify.isSelected() || text.length() == 0) {
            return null;
        }
        return percent.isSelected() ? text + "%" : text;
    }

    /** Shows a size such as "120", "120px" or "50%"; null or "" shows it as not set. */
    public void setSizeValue(String value) {
        String v = value == null ? "" : value.trim();
        boolean isPercent = v.endsWith("%");
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < v.length() && Character.isDigit(v.charAt(i)); i++) {
            digits.append(v.charAt(i));
        }
        field.setText(digits.toString());
        specify.setSelected(digits.length() > 0);
        percent.setSelected(isPercent);
        pixels.setSelected(!isPercent);
        updateEnabled();
    }
}
