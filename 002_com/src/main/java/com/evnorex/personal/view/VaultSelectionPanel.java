/*
 * Keeps a ButtonGroup of FileButton toggles, one for each recent file of MainFrame.current, plus
 * two icon buttons that the host gets through the getters. The constructor wires the listeners and
 * then calls reloadList. reloadList builds the toggles, selects the one matching
 * Launcher.getFirstItem() only while the facade reports a current title, and enables exactly one
 * of the two buttons. The primary button adds the first item to the recent files and the secondary
 * button removes it. Picking a toggle either shows its path or offers to drop a missing file. Each
 * of these actions then calls callback.refresh().
 */
package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.menu.MenuHost;
import com.evnorex.widget.IconButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import unnamed.StringDecryptor;

public final class VaultSelectionPanel
        implements ItemListener, ActionListener {
    /**
     * Lets only one recent-file toggle be selected at a time.
     */
    private ButtonGroup buttonGroup = null;
    /**
     * Holds the toggle for the current first item, or null. Selection events from this toggle are
     * ignored.
     */
    private FileButton selectedToggle = null;
    /**
     * Loaded once when the class is initialised, from a path under the app data directory.
     */
    private static final Icon primaryIcon =
            new ImageIcon(Launcher.getAppDataDir() +
                    StringDecryptor.decrypt("") +
                    StringDecryptor.decrypt(""));
    private static final Icon secondaryIcon =
            new ImageIcon(Launcher.getAppDataDir() +
                    StringDecryptor.decrypt("") +
                    StringDecryptor.decrypt(""));

    private JButton primaryButton = new IconButton(primaryIcon);
    private JButton secondaryButton = new IconButton(secondaryIcon);
    private MenuHost callback = null;

    /**
     * Forgets the current toggle and disables both buttons. The toggles' own selected state in the
     * group is left unchanged.
     */
    public void clearSelection() {
        selectedToggle = null;

        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
    }

    public VaultSelectionPanel(MenuHost _host) {


        EncodedStrings localizer =
                EncodedStrings.getInstance();

        callback = _host;

        primaryButton.addActionListener(this);
        secondaryButton.addActionListener(this);

        primaryButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        primaryButton.setIconTextGap(1);
        secondaryButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        secondaryButton.setIconTextGap(1);

        primaryButton.setOpaque(false);
        secondaryButton.setOpaque(false);

        primaryButton.setToolTipText(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        secondaryButton.setToolTipText(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

        // The group has to exist before reloadList runs, because reloadList adds toggles to it.
        buttonGroup = new ButtonGroup();

        reloadList();
    }

    /**
     * Searches the group's toggles one by one and compares them by File.equals. A null argument
     * never matches, so it returns null.
     */
    private FileButton findToggle(File _file) {
        Enumeration toggles = buttonGroup.getElements();
        while (toggles.hasMoreElements()) {
            Object anElement = toggles.nextElement();
            if ((anElement instanceof FileButton)) {
                FileButton aToggle =
                        (FileButton) anElement;
                if (aToggle.getFile().equals(_file)) {
                    return aToggle;
                }
            }
        }
        return null;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // 1 is ItemEvent.SELECTED, so events where a toggle is deselected are ignored.
        if (e.getStateChange() != 1) {
            return;
        }
        Object anObject = e.getSource();
        // When reloadList calls setSelected on the current toggle, it fires this listener. This
        // check keeps that event from re-running selectDirectory and refresh.
        if (selectedToggle == anObject) {
            return;
        }
        if ((anObject instanceof FileButton)) {
            FileButton aToggle = (FileButton) anObject;

            selectDirectory(aToggle.getFile());

            callback.refresh();
        }
    }

    private void selectDirectory(File _file) {
        String path =
                _file.getAbsolutePath();
        // A path with this suffix has everything from the last occurrence of the marker onward
        // replaced before the existence check.
        if (path.endsWith(StringDecryptor.decrypt(""))) {
            int index = path.lastIndexOf(StringDecryptor.decrypt(""));
            path = path.substring(0, index) +
                    StringDecryptor.decrypt("");
        }
        File aFile =
                new File(path);
        // For a missing file, the user is asked to confirm. An answer of 0 removes the original
        // _file from the recent list, not the rewritten path.
        if (!aFile.exists()) {
            EncodedStrings localizer =
                    EncodedStrings.getInstance();
            String message = localizer.replace(localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""),
                    aFile.getAbsolutePath());
            String title = localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            int answer = Launcher.askConfirm((Object) message, title, 0);
            if (answer == 0) {
                Launcher.getMainWindow();
                MainFrame.current.removeRecentFile(_file);
            }
        } else {
            // For an existing file, the rewritten path is passed to the main window's showMessage.
            Launcher.getMainWindow()
                    .showMessage(path);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both buttons work on Launcher.getFirstItem(). The primary button adds it to the recent
        // files and the secondary button removes it.
        if (e.getSource() == primaryButton) {
            Launcher.getMainWindow();
            MainFrame.current.addRecentFile(Launcher.getFirstItem());
            callback.refresh();
        } else if (e.getSource() == secondaryButton) {
            Launcher.getMainWindow();
            MainFrame.current.removeRecentFile(new File(Launcher.getFirstItem()));
            callback.refresh();
        }
    }

    private void reloadList() {
        Launcher.getMainWindow();
        // With no current main frame, no toggles are built, no selection is made and both buttons
        // keep their initial enabled state.
        if (MainFrame.current == null) {
            return;
        }

        Launcher.getMainWindow();
        List files = MainFrame.current.getRecentFiles();

        for (int i = 0; i < files.size(); i++) {
            File aFile = (File) files.get(i);
            FileButton aToggle = new FileButton(aFile);
            // Each toggle is named after its position in the recent-file list, starting at "0".
            aToggle.setName(Integer.toString(i));
            aToggle.addItemListener(this);
            buttonGroup.add(aToggle);
        }

        // When there is no first item, findToggle receives null and no toggle is selected.
        selectedToggle = findToggle(Launcher.getFirstItem() == null ?
                null :
                new File(Launcher.getFirstItem()));

        PersonalFacade facade =
                PersonalFacade.of(Launcher
                        .getMainWindow());
        String topicName = null;

        if (facade.isReady()) {
            topicName = facade.currentTitle();
        }

        // Without a current title from the facade, no toggle is marked, even when a recent file
        // matches the first item.
        if (topicName == null) {
            selectedToggle = null;
        }

        // Exactly one button ends up enabled. With no selection, adding is enabled; with a
        // selection, removing is enabled and the matching toggle is selected.
        if (selectedToggle == null) {
            primaryButton.setEnabled(true);
            secondaryButton.setEnabled(false);
        } else if (selectedToggle != null) {
            primaryButton.setEnabled(false);
            secondaryButton.setEnabled(true);

            selectedToggle.setSelected(true);
        }
    }

    public Enumeration getButtons() {
        return buttonGroup.getElements();
    }

    public JButton getSecondaryButton() {
        return secondaryButton;
    }

    public JButton getPrimaryButton() {
        return primaryButton;
    }
}
