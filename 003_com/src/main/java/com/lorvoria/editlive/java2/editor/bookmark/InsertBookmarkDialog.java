/*
 * Builds a dialog for typing a bookmark name, listing the bookmark names already in the editor's
 * document beside the field. The list is gathered before layout because initLayout copies it into
 * the JList, and the text field's document is swapped after layout so the initial name passes
 * through ValidBookmarkDocument. Callers read the result through getBookmarkText, as BookmarkUtils
 * does in its validator and save listener.
 */
package com.lorvoria.editlive.java2.editor.bookmark;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class InsertBookmarkDialog extends OkCancelDialogBase {
    JLabel messageLabel = new JLabel();
    JTextField bookmarkTextField  = JComponentFactory.createTextField();
    /**
     * Kept out of focus traversal, so tabbing moves between the text field and the buttons without
     * stopping on the list.
     */
    JList bookmarkList = new JList() {
        public boolean isFocusTraversable() {
            return false;
        }
    };
    JLabel listLabel = new JLabel();

    HTMLPane htmlPane;

    /**
     * Replaced in the constructor by the names from BookmarkUtils.generateBookmarksList before
     * initLayout reads it.
     */
    Collection bookmarks = new ArrayList();

    public String getBookmarkText() {
        return bookmarkTextField.getText();
    }

    public InsertBookmarkDialog(HTMLPane hPane, String initName) {
            // Initialise the super class.
            super(JOptionPane.getFrameForComponent(hPane));
            htmlPane = hPane;

            // Initialise the bookmarks.
            bookmarks = BookmarkUtils.generateBookmarksList(htmlPane);


            // Initialise the layout.
            try { initLayout(); }
            catch (Exception e) { e.printStackTrace(); }

            // Set up the bookmark name field.
            bookmarkTextField.setDocument(new ValidBookmarkDocument()); //Validate the bookmark name
            // Set only after the new document is installed, so the starting name is held by
            // ValidBookmarkDocument; the empty text set in initLayout went into the old document.
            bookmarkTextField.setText(initName);
            bookmarkTextField.setName("bookmarkText");
            // Selecting all lets the first keystroke replace the suggested name.
            bookmarkTextField.selectAll();
    }

    private void initLayout() throws Exception {
        messageLabel.setText(Languages.getString(22));
        setResizable(false);
        setTitle(Languages.getString(88));

        bookmarkTextField.setText("");

        listLabel.setText(Languages.getString(202));
        bookmarkList.setListData(bookmarks.toArray());
        // Selection is painted in the list's normal colours, so clicking a name shows no
        // highlight.
        bookmarkList.setSelectionBackground(bookmarkList.getBackground());
        bookmarkList.setSelectionForeground(bookmarkList.getForeground());
        bookmarkList.setMinimumSize(new Dimension(0,100));
        bookmarkList.setVisibleRowCount(8);
        JScrollPane scrollPane = new JScrollPane(bookmarkList);

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // Every component fills a whole row, giving a single column; only the scroll pane gets
        // vertical weight, so any extra height goes to the list.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 10;
        gbc.insets.left = 20;
        gbc.insets.right = 20;
        getContentPane().add(messageLabel, gbc);
        gbc.insets.top = 0;
        getContentPane().add(bookmarkTextField, gbc);
        gbc.insets.top = 12;
        getContentPane().add(listLabel, gbc);
        gbc.weighty = 1.0D;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 0;
        getContentPane().add(scrollPane, gbc);
        // Reset for the button row, which DialogLayoutUtils places right-aligned without
        // stretching.
        gbc.gridwidth = 1;
        gbc.weighty = 0.0D;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 18;
        gbc.insets.bottom = 15;
        gbc.insets.right = 0;
        gbc.insets.left = 12;
        gbc.insets.right = 20;
        DialogLayoutUtils.layoutButtonPanel(getContentPane(),getButtonPanel(),gbc);

        pack();
        // Packing comes before positioning so the dialog is placed using its final size.
        UIUtils.positionDialog(this);
    }
}
