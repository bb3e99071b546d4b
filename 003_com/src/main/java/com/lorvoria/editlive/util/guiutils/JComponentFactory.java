package com.lorvoria.editlive.util.guiutils;

import com.lorvoria.editlive.java2.editor.ui.TristateCheckbox;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Makes the components of the editor's dialogs, named for tests and accessibility and tied to
 * their labels.
 */
public class JComponentFactory {

    private JComponentFactory() {
    }

    public static JTextField createTextField() {
        return new JTextField();
    }

    public static JTextField createTextField(String text) {
        return new JTextField(text);
    }

    public static JTextField createTextField(int columns) {
        return new JTextField(columns);
    }

    public static JTextField createTextField(int columns, String name) {
        JTextField field = new JTextField(columns);
        field.setName(name);
        return field;
    }

    public static JTextField createTextField(int columns, String name, JLabel label) {
        JTextField field = createTextField(columns, name);
        labelFor(label, field);
        return field;
    }

    public static JTextField createTextField(JLabel label) {
        JTextField field = new JTextField();
        labelFor(label, field);
        return field;
    }

    public static JTextField createTextField(Document doc, String text, int columns, JLabel label) {
        JTextField field = new JTextField(doc, text, columns);
        labelFor(label, field);
        return field;
    }

    public static JComboBox createComboBox(String name, JLabel label) {
        JComboBox box = new JComboBox();
        box.setName(name);
        labelFor(label, box);
        return box;
    }

    public static JCheckBox createCheckBox(String text, boolean selected) {
        return new JCheckBox(text, selected);
    }

    public static TristateCheckbox createTristateCheckBox(String name, String text) {
        TristateCheckbox box = new TristateCheckbox(text);
        box.setName(name);
        return box;
    }

    public static JRadioButton createRadioButton(String name) {
        JRadioButton button = new JRadioButton();
        button.setName(name);
        return button;
    }

    public static JSeparator createSeparator(String name) {
        JSeparator separator = new JSeparator();
        separator.setName(name);
        return separator;
    }

    public static JTextArea createTextArea(Document doc) {
        JTextArea area = new JTextArea(doc);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    public static JTextArea createTextArea(int rows, int columns) {
        JTextArea area = new JTextArea(rows, columns);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    /** @return a right-aligned panel holding the OK and Cancel buttons */
    public static JPanel createButtonPanel(JButton ok, JButton cancel) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(ok);
        panel.add(cancel);
        return panel;
    }

    private static void labelFor(JLabel label, java.awt.Component c) {
        if (label != null) {
            label.setLabelFor(c);
        }
    }
}
