/*
 * Shows a modal dialog that lists files in a FileListPanel, with a toolbar button that picks the
 * sort key from a popup of check-box items and an OK button that closes the dialog. The static
 * showDialog method resolves the node, builds the dialog, clamps its height to the stored screen
 * area, and blocks in setVisible until the dialog is disposed. It then returns the static result,
 * which only setResult fills. Because result, secondResult and dialogBounds are static, they hold
 * the values of the most recently built dialog. FileListPanel.instance points at the open panel
 * while the dialog is up and is cleared on every close path.
 */
package com.evnorex.personal.view.dnd;

import com.evnorex.common.model.ModelStore;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.dialogs.Events;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class OrderedListDialog extends EscapeDialog {

    static final Logger log = LoggerFactory.getLogger(OrderedListDialog.class);
    /**
     * Kept static so that the value set by setResult outlives the disposed dialog and can still be
     * read by showDialog after setVisible returns.
     */
    private static String result = null;
    private static String secondResult = null;
    /**
     * Holds the screen area computed by the last constructor, which is 80% of the screen height
     * shifted down by a tenth; showDialog uses it to clamp tall dialogs.
     */
    private static Rectangle dialogBounds = null;
    FileListPanel listPanel = null;

    /**
     * Disposing ends the modal setVisible call in showDialog, so both results must be stored
     * before dispose runs.
     */
    public void setResult(String result0, String result1) {
        result = result0;
        secondResult = result1;
        FileListPanel.instance = null;
        dispose();
    }

    public OrderedListDialog(MainFrame parent, Node2 node, String dialogTitle, File[] files, String[] names, String[] filePaths) {
        super(parent.getFrame(), dialogTitle, true);
        // Clears results left over from an earlier dialog, so closing with OK or the window's
        // close button makes showDialog return null.
        result = null;
        secondResult = null;
        listPanel = new FileListPanel(this, parent, null, false);
        listPanel.populate(files, node);
        listPanel.addEntries(names, filePaths);
        getContentPane().setLayout(new BorderLayout(5, 5));
        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        final JButton button = new JButton();
        button.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
        button.setHorizontalTextPosition(SwingConstants.LEFT);
        button.setToolTipText(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        button.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        button.setFocusPainted(false);
        // The static sort key must be non-empty here because charAt(0) is read; a leading '-' is
        // stripped so the button shows only the key, e.g. "-Size" is shown as "Size".
        String sortKey = FileListPanel.sortKey;
        if (sortKey.charAt(0) == '-') {
            sortKey = sortKey.substring(1);
        }
        button.setText(sortKey);
        // One listener serves both the button and every menu item it creates
        // (mi.addActionListener(this)), so the event source picks the branch: a menu item applies
        // its label as the sort key, and the button builds and shows the menu.
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (evt.getSource() instanceof JCheckBoxMenuItem) {
                    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) evt.getSource();
                    button.setText(menuItem.getText());
                    listPanel.setSortKey(menuItem.getText());
                    // Deferred with invokeLater so the focus request runs after the current menu
                    // event has finished.
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            listPanel.fileTable.requestFocus();
                        }
                    });
                } else {
                    JPopupMenu pop = new JPopupMenu();
                    JCheckBoxMenuItem mi;
                    for (int i = 0; i < ThumbnailCellRenderer.MENU_LABELS.length; i++) {
                        mi = new JCheckBoxMenuItem(ThumbnailCellRenderer.MENU_LABELS[i]);
                        mi.addActionListener(this);
                        // A result of 1 or -1 checks the item and gives it an order icon built
                        // with true or false; any other value leaves it unchecked.
                        switch (listPanel.sortOrderOf(mi.getText())) {
                            case 1:                                    
                                mi.setIcon(new Events.OrderedCheckBoxMenuItemIcon(true));
                                mi.setSelected(true);
                                break;
                            case -1:                                    
                                mi.setIcon(new Events.OrderedCheckBoxMenuItemIcon(false));
                                mi.setSelected(true);
                                break;
                            default:                                    
                        }
                        pop.add(mi);
                    }
                    pop.show(button, 0, button.getHeight());
                    pop.requestFocus();
                }
            }
        });
        bar.add(new JLabel(StringDecryptor.decrypt("")));
        bar.add(button);
        // Kept non-focusable so that keyboard focus stays with the list after a click.
        button.setFocusable(false);
        pane.add(bar, StringDecryptor.decrypt(""));
        pane.add(listPanel, StringDecryptor.decrypt(""));
        getContentPane().add(pane, StringDecryptor.decrypt(""));
        pane = new JPanel();
        pane.setLayout(new FlowLayout());
        final JButton buttonOk = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        buttonOk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // OK closes without calling setResult, so showDialog returns the null set in the
                // constructor.
                FileListPanel.instance = null;
                dispose();

            }
        });
        pane.add(buttonOk);
        getContentPane().add(pane, StringDecryptor.decrypt(""));
        // Uses the bounds of the screen holding the dialog; e.g. a screen 1080 high gives y += 108
        // and height 864.
        dialogBounds = com.evnorex.personal.support.ScreenUtils.getScreenBounds(getLocation());
        dialogBounds.y += dialogBounds.height / 10;
        dialogBounds.height *= 0.8;
        Dimension dim = listPanel.fileTable.getPreferredSize();
        log.debug(dim + StringDecryptor.decrypt("") + dialogBounds.width / 2);
        // Caps the table at half the screen width; e.g. a preferred width of 1200 on a 1920-wide
        // screen becomes 960.
        if (dim.width > dialogBounds.width / 2) {
            dim.width = dialogBounds.width / 2;
            listPanel.fileTable.setSize(dim);
        }
        // dim is reused here as the 300x200 minimum dialog size.
        dim.width = 300;
        dim.height = 200;
        setMinimumSize(dim);
        pack();
        dim = getSize();
        dim.height += 2;
        setSize(dim);
        setLocationRelativeTo(parent);
        ScreenUtils.placeOnScreen(this);
        // Published only after the dialog is fully built; OK, setResult and windowClosing each
        // reset it to null.
        FileListPanel.instance = listPanel;
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                FileListPanel.instance = null;
            }
        });
    }

    public static String showDialog(MainFrame parent, Node2 node, String dialogTitle, File[] files, String[] names, String[] filePaths) {
        node = new ModelStore(parent.getCommonModel()).resolve(node);
        OrderedListDialog dialog = new OrderedListDialog(parent, node, dialogTitle, files, names, filePaths);
        // A packed dialog taller than the stored area is moved to that area's top and given its
        // height plus 10; e.g. y=108 and height=864 give a dialog at y=108 that is 874 high.
        if (dialogBounds != null && dialog.getHeight() > dialogBounds.height) {
            Rectangle dialogRect = dialog.getBounds();
            dialogRect.y = dialogBounds.y;
            dialogRect.height = dialogBounds.height + 10;
            dialog.setBounds(dialogRect);
        }
        // Blocks because the dialog is modal.
        dialog.setVisible(true);
        return result;
    }

    /**
     * Returns the second value passed to the last setResult call, or null if that call has not
     * happened since the last dialog was built.
     */
    public static String registerEscapeKey() {
        return secondResult;
    }
}
