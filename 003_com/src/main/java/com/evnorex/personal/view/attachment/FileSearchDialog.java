package com.evnorex.personal.view.attachment;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * The file search of the Attach menu (BrainAction.ACTION_FILE_SEARCH): a non-modal dialog in which
 * the user looks for a file on disk. It shows itself when made; once it closes, getSelectedFile
 * tells the file that was chosen, or null when the search was cancelled.
 */
public class FileSearchDialog extends JDialog implements ActionListener {

    private final JFileChooser chooser = new JFileChooser();
    private File selectedFile;

    public FileSearchDialog() {
        super(App.getMainWindow(), UiTextKeys.getInstance().getLabel("FILE_SEARCH_TEXT"), false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.addActionListener(this);
        getContentPane().add(chooser, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
            selectedFile = chooser.getSelectedFile();
        }
        dispose();
    }

    /** The file chosen, or null when none was. */
    public File getSelectedFile() {
        return selectedFile;
    }
}
