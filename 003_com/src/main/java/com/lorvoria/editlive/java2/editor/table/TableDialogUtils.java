/*
 * Lays out the image row of a table dialog in a GridBagLayout: a checkbox, an address field, and
 * either a browse button or an empty panel, depending on configuration.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.java2.config.XMLConfig;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TableDialogUtils {

    /**
     * One GridBagConstraints is reused for all three components. The 8-pixel top and left insets
     * set for the address field are never reset, so they also apply to the button or placeholder
     * on row 1.
     */
    static void layoutImageRow(XMLConfig config, JPanel imagePanel,
            JCheckBox useImage, JTextField imageAddress, JButton selectImage) {
        
        imagePanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        
        gbc.anchor = GridBagConstraints.LINE_START;
        imagePanel.add(useImage, gbc);

        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.weightx = 0.4;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 8;
        gbc.insets.left = 8;
        imagePanel.add(imageAddress, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        addLocalBrowseImageButtonIfAllowed(imagePanel, selectImage, config, gbc);        
    }
    
    /**
     * Adds the local "Browse images" button if local images are allowed,
     * otherwise an empty placeholder panel.
     */
    public static void addLocalBrowseImageButtonIfAllowed(JPanel tableDialog, JButton buttonFind, XMLConfig config, GridBagConstraints igbc)
    {
        // Any configured value other than "false" (ignoring case) shows the button, so the grid
        // slot is always filled either way.
        if (!config.getItem("mediaSettings.images.allowLocalImages").equalsIgnoreCase("false"))
        {
            tableDialog.add(buttonFind, igbc);
        }
        else
        {
            // Placeholder in place of the browse button
            tableDialog.add(new JPanel(), igbc);
        }
    }
}
