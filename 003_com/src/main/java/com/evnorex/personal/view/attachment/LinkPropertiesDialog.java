package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.brain.Link;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Properties of one link (BrainAction.ACTION_SHOW_LINK_PROPERTIES): its label and its colour.
 * On OK an emptied label or colour is removed from the link, a changed one is stored.
 */
public class LinkPropertiesDialog {

    private LinkPropertiesDialog() {
    }

    public static void showDialog(MainFrame owner, Link link) {
        if (link == null) {
            return;
        }
        final UiTextKeys lm = UiTextKeys.getInstance();
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(owner);
        LinkProperties properties = phoenixApi.getLinkProperties(link);
        if (properties == null || properties.id == 0) {
            return;
        }
        // The label of a link is stored as its name.
        String oldLabel = properties.name == null ? "" : properties.name;
        final JTextField labelField = new JTextField(oldLabel, 25);
        // color 0 means the link has no colour of its own.
        final Color[] chosen = {properties.color == 0 ? null : new Color(properties.color)};
        final JButton colorButton = new JButton(lm.getLabel("DIALOG_LINK_PROPERTIES_SELECT_LINK_COLOR_TEXT"));
        if (chosen[0] != null) {
            colorButton.setForeground(chosen[0]);
        }
        colorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color color = JColorChooser.showDialog(colorButton,
                    lm.getLabel("DIALOG_LINK_PROPERTIES_SELECT_LINK_COLOR_TEXT"), chosen[0]);
                if (color != null) {
                    chosen[0] = color;
                    colorButton.setForeground(color);
                }
            }
        });

        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        panel.add(new JLabel(lm.getLabel("DIALOG_LINK_PROPERTIES_LABEL_TEXT")));
        panel.add(labelField);
        panel.add(new JLabel(lm.getLabel("DIALOG_LINK_PROPERTIES_COLOR_TEXT")));
        panel.add(colorButton);
        if (properties.creationDateTime != null) {
            panel.add(new JLabel(lm.getLabel("DIALOG_LINK_PROPERTIES_CREATED_TEXT")));
            panel.add(new JLabel(properties.creationDateTime.toString()));
        }
        if (properties.modificationDateTime != null) {
            panel.add(new JLabel(lm.getLabel("DIALOG_LINK_PROPERTIES_MODIFIED_TEXT")));
            panel.add(new JLabel(properties.modificationDateTime.toString()));
        }

        int option = JOptionPane.showConfirmDialog(owner, panel, lm.getLabel("DIALOG_LINK_PROPERTIES_LABEL_TEXT"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (option != JOptionPane.OK_OPTION) {
            return;
        }
        String label = labelField.getText().trim();
        if (!label.equals(oldLabel)) {
            if (label.length() == 0) {
                phoenixApi.removeLinkLabel(properties.id, true);
            } else {
                phoenixApi.setLinkLabel(properties.id, label, true);
            }
        }
        if (chosen[0] != null && chosen[0].getRGB() != properties.color) {
            phoenixApi.setLinkColor(properties.id, chosen[0].getRGB(), true);
        }
    }
}
