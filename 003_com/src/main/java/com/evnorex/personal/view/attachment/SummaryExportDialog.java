package com.evnorex.personal.view.attachment;

import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Options of the export of thoughts as folders (BrainAction.ACTION_EXPORT_SUMMARY_BRAIN): the
 * destination folder, whether only the selection is exported, whether the folders are flat or
 * follow the hierarchy, and whether forgotten thoughts are included. Modal: the answers are in the
 * fields once the constructor returns; confirmed is false when the user cancelled.
 */
public class SummaryExportDialog {

    /** The folder last chosen; it is kept for the next export. */
    public static String destFolder = BrainController.getDefaultExportPath();

    public boolean confirmed;
    public boolean selectionOnly;
    public boolean flat;
    /** Whether forgotten thoughts are exported too (when the whole brain is). */
    public boolean filter;

    public SummaryExportDialog(MainFrame owner, boolean selectionExists) {
        UiTextKeys lm = UiTextKeys.getInstance();
        final JTextField folderField = new JTextField(destFolder, 30);
        JButton browseButton = new JButton("...");
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser(folderField.getText());
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                if (chooser.showDialog(folderField, lm.getLabel("FILE_ACTIONS_SELECT_DESTINATION_TEXT")) == JFileChooser.APPROVE_OPTION) {
                    folderField.setText(chooser.getSelectedFile().getAbsolutePath());
                }
            }
        });
        JPanel folderPanel = new JPanel(new BorderLayout(4, 0));
        folderPanel.add(new JLabel(lm.getLabel("DESTINATION_TEXT")), BorderLayout.WEST);
        folderPanel.add(folderField, BorderLayout.CENTER);
        folderPanel.add(browseButton, BorderLayout.EAST);

        JCheckBox selectionBox = new JCheckBox(
            lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_ONLY_EXPORT_THE_SELECTION_TEXT"), selectionExists);
        selectionBox.setEnabled(selectionExists);
        JCheckBox flatBox = new JCheckBox(lm.getLabel("FLAT_TEXT"), false);
        JCheckBox forgottenBox = new JCheckBox(lm.getLabel("INCLUDE_FORGOTTEN_THOUGHTS_TEXT"), false);

        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
        panel.add(folderPanel);
        panel.add(selectionBox);
        panel.add(flatBox);
        panel.add(forgottenBox);

        int option = JOptionPane.showConfirmDialog(owner, panel, lm.getLabel("MAINMENU_FILE_EXPORT_FOLDERS_TEXT"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        confirmed = option == JOptionPane.OK_OPTION && folderField.getText().trim().length() > 0;
        if (confirmed) {
            destFolder = folderField.getText().trim();
            selectionOnly = selectionBox.isSelected();
            flat = flatBox.isSelected();
            filter = forgottenBox.isSelected();
        }
    }
}
