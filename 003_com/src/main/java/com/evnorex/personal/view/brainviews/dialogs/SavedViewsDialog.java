package com.evnorex.personal.view.brainviews.dialogs;

import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.brainviews.BrainViewManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Manages the saved views of the brain (View menu, "manage saved views"): lists them and loads,
 * renames or deletes the one chosen, through BrainViewManager (which asks for the new name and
 * confirms the deletion itself).
 */
public class SavedViewsDialog extends JDialog implements ActionListener {

    private final JList viewList = new JList();
    private final JButton loadButton;
    private final JButton renameButton;
    private final JButton deleteButton;
    private final JButton closeButton;

    public SavedViewsDialog(Frame owner) {
        super(owner, UiTextKeys.getInstance().getLabel("DIALOG_SAVED_VIEWS_TEXT"), true);
        UiTextKeys lm = UiTextKeys.getInstance();
        viewList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        loadButton = new JButton(lm.getLabel("BUTTON_OK_TEXT"));
        renameButton = new JButton(lm.getLabel("BUTTON_EDIT_TEXT"));
        deleteButton = new JButton(lm.getLabel("BUTTON_DELETE_TEXT"));
        closeButton = new JButton(lm.getLabel("BUTTON_CLOSE_TEXT"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton[] all = {loadButton, renameButton, deleteButton, closeButton};
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(this);
            buttons.add(all[i]);
        }
        getContentPane().add(new JScrollPane(viewList), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        refreshList();
        pack();
        setLocationRelativeTo(owner);
    }

    /** Shows the dialog; it returns once the dialog is closed. */
    public void open() {
        setVisible(true);
    }

    private void refreshList() {
        viewList.setListData(new Vector(BrainViewManager.getInstance().listViews()));
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == closeButton) {
            dispose();
            return;
        }
        String viewName = (String) viewList.getSelectedValue();
        if (viewName == null) {
            return;
        }
        BrainViewManager viewManager = BrainViewManager.getInstance();
        if (source == loadButton) {
            viewManager.loadView(viewName);
            dispose();
        } else if (source == renameButton) {
            viewManager.renameView(viewName);
            refreshList();
        } else if (source == deleteButton) {
            viewManager.deleteView(viewName);
            refreshList();
        }
    }
}
