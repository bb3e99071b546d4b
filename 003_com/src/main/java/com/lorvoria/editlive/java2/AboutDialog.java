package com.lorvoria.editlive.java2;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.license.License;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The editor's About box: the product, its version, and whom it is licensed to.
 */
public class AboutDialog extends JDialog {

    public AboutDialog(Frame owner, String productName, License license) {
        super(owner, "About " + productName, true);
        JPanel text = new JPanel(new GridLayout(0, 1, 0, 4));
        text.setBorder(BorderFactory.createEmptyBorder(16, 16, 8, 16));
        text.add(new JLabel(productName));
        text.add(new JLabel("Version " + ELJBean.getVersion()));
        if (license != null) {
            if (license.getOrganization() != null) {
                text.add(new JLabel("Licensed to " + license.getOrganization()));
            }
            if (license.getDomain() != null) {
                text.add(new JLabel(license.getDomain()));
            }
        } else {
            text.add(new JLabel("Unlicensed"));
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(owner);
    }
}
