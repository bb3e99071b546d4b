package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Modal chooser of one of a thought's attachments (files and urls), listed in an attachment panel.
 * The choice is passed back through static fields, so only one chooser's result is held at a time.
 */
public class AttachmentOwner extends BaseDialog {

    private static String selectedLocation = null;

    private static String selectedType = null;

    private final AttachmentPanel panel;

    private AttachmentOwner(MainFrame main, Thought thought, String title, File[] files, String[] urls,
            String[] names) {
        super(main.getActiveFrame(), title, true);
        panel = new AttachmentPanel(this, null, null, false);
        panel.setFiles(files != null ? files : new File[0], thought);
        // addUrls builds the table's rows, those of the files too (null urls: the files alone)
        panel.addUrls(urls, names);
        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(panel, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        JButton okButton = new JButton(UiTextKeys.getInstance().getLabel("BUTTON_OK_TEXT"));
        JButton cancelButton = new JButton(UiTextKeys.getInstance().getLabel("BUTTON_CANCEL_TEXT"));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                panel.activateSelected();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        pack();
        setLocationRelativeTo(main.getActiveFrame());
    }

    /**
     * Takes the chosen attachment as the result and closes the chooser.
     */
    public void openAttachment(String location, String type) {
        selectedLocation = location;
        selectedType = type;
        dispose();
    }

    /**
     * Lets the user pick one of the files and urls.
     *
     * @return the location of the chosen attachment, or null if the chooser was cancelled
     */
    public static String chooseAttachment(MainFrame main, Thought thought, String title, File[] files,
            String[] urls, String[] names) {
        selectedLocation = null;
        selectedType = null;
        new AttachmentOwner(main, thought, title, files, urls, names).setVisible(true);
        return selectedLocation;
    }

    /**
     * Lets the user pick one of the files.
     *
     * @return the location of the chosen file, or null if the chooser was cancelled
     */
    public static String chooseFile(MainFrame main, Thought thought, String title, File[] files, String[] urls,
            String[] names) {
        return chooseAttachment(main, thought, title, files, urls, names);
    }

    /**
     * @return the type of the attachment last chosen, or null if the chooser was cancelled
     */
    public static String getSelectedType() {
        return selectedType;
    }
}
