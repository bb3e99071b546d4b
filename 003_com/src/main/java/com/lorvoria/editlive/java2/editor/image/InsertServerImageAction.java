package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick one of the images that the configuration lists on the server
 * (mediaSettings.images.imageList); the chosen address is read with getImageURL once the dialog
 * is closed with OK.
 */
public class InsertServerImageAction extends OkCancelDialogBase {

    private final String[][] images;
    private final String base;
    private final JList list;

    /**
     * @param base the address relative image addresses are resolved against, or ""
     */
    public InsertServerImageAction(Frame owner, EditorCommandHandler edCommand, String base, String title) {
        super(owner);
        setTitle(title);
        this.base = base == null ? "" : base;
        String[][] configured = edCommand.getPredefinedImageList();
        images = configured == null ? new String[0][] : configured;

        String[] names = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            names[i] = images[i][0] != null && images[i][0].length() > 0 ? images[i][0] : images[i][1];
        }
        list = new JList(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && list.getSelectedIndex() >= 0) {
                    okPressed();
                }
            }
        });
        JScrollPane scroll = new JScrollPane(list);
        scroll.setPreferredSize(new Dimension(300, 200));

        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(scroll, BorderLayout.CENTER);
        content.add(getButtonPanel(), BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setLocationRelativeTo(owner);
    }

    /** @return the address of the chosen image, or "" when none was chosen */
    public String getImageURL() {
        int index = list.getSelectedIndex();
        if (!isOk() || index < 0 || images[index][1] == null) {
            return "";
        }
        String src = images[index][1];
        if (src.indexOf(':') > 0 || base.length() == 0) {
            return src;
        }
        return URLUtils.combineURL(base, src);
    }
}
