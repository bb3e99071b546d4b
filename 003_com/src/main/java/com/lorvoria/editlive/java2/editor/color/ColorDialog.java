package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.languages.Languages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A modal dialog around the editor's colour chooser. After it closes, {@link #getOption()} tells
 * whether the user chose OK and {@link #getColor()} gives the colour.
 */
public class ColorDialog extends JDialog {

    private final JColorChooser chooser;
    private int option = JOptionPane.CANCEL_OPTION;

    public ColorDialog(Window parent, JColorChooser chooser) {
        super(parent, ModalityType.APPLICATION_MODAL);
        this.chooser = chooser;
        build();
    }

    public ColorDialog(Frame parent, JColorChooser chooser) {
        this((Window) parent, chooser);
    }

    public ColorDialog(Dialog parent, JColorChooser chooser) {
        this((Window) parent, chooser);
    }

    private void build() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(chooser, BorderLayout.CENTER);
        JButton ok = new JButton(Languages.getString(200));
        JButton cancel = new JButton(Languages.getString(29));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                option = JOptionPane.OK_OPTION;
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                option = JOptionPane.CANCEL_OPTION;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /** @return JOptionPane.OK_OPTION when the user chose OK, else CANCEL_OPTION */
    public int getOption() {
        return option;
    }

    public Color getColor() {
        return chooser.getColor();
    }
}
