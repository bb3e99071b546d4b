package com.evnorex.personal.view.attachment;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.io.FileUtils;

/**
 * Edits the style sheet of the notes of the open brain (notes.css in the brain folder). A brain
 * without one starts from the style sheet the program ships, which NotesEditor also falls back on.
 */
public class CssEditor extends JDialog {

    private final JTextArea text = new JTextArea(24, 64);
    private final File brainCss;

    private CssEditor(MainFrame owner, File brainCss, String css) {
        super(owner, UiTextKeys.getInstance().getLabel(UiTextKeys.dialogCssMenuText), true);
        this.brainCss = brainCss;
        text.setFont(new Font("Monospaced", Font.PLAIN, 12));
        text.setText(css);
        text.setCaretPosition(0);

        JButton ok = new JButton(UiTextKeys.getInstance().getLabel("THOUGHT_EDITOR_SWING_OK"));
        JButton cancel = new JButton(UiTextKeys.getInstance().getLabel("THOUGHT_EDITOR_SWING_CANCEL"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (save()) {
                    dispose();
                }
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    private boolean save() {
        try {
            FileUtils.writeStringToFile(brainCss, text.getText(), "UTF-8");
            return true;
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /** Opens the editor for the open brain; without an open brain there is no style sheet to edit. */
    public static void open(MainFrame owner) {
        PhoenixAPI api = PhoenixAPI.getInstance();
        String folder = api == null ? null : api.getBrainFolderPath();
        if (folder == null) {
            return;
        }
        File brainCss = new File(folder, "notes.css");
        File source = brainCss.exists() ? brainCss : new File(App.getResPath(), "notes.css");
        String css = "";
        try {
            if (source.exists()) {
                css = FileUtils.readFileToString(source, "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        new CssEditor(owner, brainCss, css).setVisible(true);
    }
}
