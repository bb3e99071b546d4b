package com.evnorex.personal.view.menu;

import com.evnorex.common.model.ModelStore;
import com.evnorex.ids.Node2;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.MnemonicStrings;
import com.evnorex.personal.view.dnd.FileListPanel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import unnamed.StringDecryptor;

/**
 Builds the context menus for Personal Brain.
 */

public final class ContextMenus {
    public static final int MAX_LEVEL = 2;
    protected static FileListPanel panel;
    static final int MIN_VISIBLE_ROWS = 8;
    protected static File lastDirectory;
    protected static Node2 currentSelection;
    private static int selectedIndex;
    protected static String lastPath;
    public static final int MAX_RECENT_ITEMS = 5;
    protected static MnemonicStrings MNEMONIC_ENCRYPTED;
    static final int MAX_MENU_ITEMS = 50;
    protected static MainWindow2 mainWindow = null;

    /**
     Return the file list panel.

     @return the file list panel.
     */
    public static FileListPanel getPanel() {
        return panel;
    }

    /**
     Find the position of a given ID inside the selection.

     @param ID the ID to find.
     @return one plus the index of the ID inside the selection, or 0 if the
     ID is 0 or not selected.
     */
    private static int findMenuIndex(int ID) {
        if (ID == 0) {
            return 0;
        }
        int[] theSelection = PersonalFacade.of(mainWindow).getSelection();
        for (int j = 0; j < theSelection.length; j++) {
            if (theSelection[j] == ID) {
                return j + 1;
            }
        }
        return 0;
    }

    public static void buildMenus(final JMenu topMenu, final JPopupMenu contextMenu,
                                  final int nodeID, Node2 selectedItem,
                                  final short triggerKeyCode, boolean createChildMenu) {

        if (!mainWindow.menusEnabled()) {
            return;
        }
        setSelection(selectedItem);

        PersonalFacade model = PersonalFacade.of(mainWindow);
        final ModelStore tempModel = new ModelStore(mainWindow.getCommonModel());

        if (topMenu != null) {
            topMenu.removeAll();
        }
        if (contextMenu != null) {
            contextMenu.removeAll();
        }

        boolean isEncrypted = true;
        boolean noFiles = false;
        if (selectedItem != null) {
            isEncrypted = !PersonalFacade.isDirectory(selectedItem);
            noFiles = model.isLocked(selectedItem);
            if (isEncrypted) {
                if (!noFiles) {
                    MODE_ONE[] fileItems;
                    JMenu fileColorMenu;
                    if ((fileItems = buildColorMenuItems(selectedItem, false, true)) != null && fileItems.length > 0) {
                        FileItem.currentItems = fileItems;
                        fileColorMenu = new FileItem(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                                  fileItems, true, false, 1);
                    } else {
                        fileColorMenu = new JMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        fileColorMenu.setEnabled(false);
                    }
                    fileColorMenu.setMnemonic(
                            MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));

                    if (contextMenu != null) {
                        contextMenu.add(fileColorMenu);
                    }

                    if (topMenu != null) {
                        if (FileDialogs.isSwingPlatform()) {
                            if (!fileColorMenu.isEnabled()) {
                                topMenu.add(fileColorMenu);
                            } else {
                                // the top menu gets a plain item that opens the submenu as a popup
                                JMenuItem fileColorLauncher = new JMenuItem(
                                        MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                                topMenu.add(fileColorLauncher);
                                final JMenu target = fileColorMenu;
                                fileColorLauncher.addActionListener(new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        ContextMenus.addMenuItems(target.getPopupMenu());
                                    }
                                });
                            }
                        } else {
                            topMenu.add(fileColorMenu);
                        }
                    }
                }

                MODE_ONE[] fileItems;
                FileItem.currentItems = fileItems = buildFileMenuItems(selectedItem, false, true);
                JMenu fileMenu =
                        new FileItem(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                                  fileItems, false, false, 2);
                fileMenu.setMnemonic(
                        MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));
                if (contextMenu != null) {
                    contextMenu.add(fileMenu);
                }

                if (topMenu != null) {
                    if (FileDialogs.isSwingPlatform()) {
                        JMenuItem fileMenuLauncher = new JMenuItem(
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        topMenu.add(fileMenuLauncher);
                        fileMenuLauncher.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                ContextMenus.addMenuItems(fileMenu.getPopupMenu());
                            }
                        });
                    } else {
                        topMenu.add(fileMenu);
                    }
                }

                if (createChildMenu) {
                    JMenu communitySubMenu = new JMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    communitySubMenu.setMnemonic(
                            MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));

                    populateMenu(communitySubMenu, null, selectedItem, triggerKeyCode, false);

                    if (contextMenu != null) {
                        contextMenu.add(communitySubMenu);
                    }
                    if (topMenu != null) {
                        topMenu.add(communitySubMenu);
                    }
                }

                addSeparatorIfNeeded(topMenu, contextMenu);
            }
        }

        MODE_ONE addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 200, mainWindow,
                             StringDecryptor.decrypt(""));
        if (!PersonalFacade.isAddBlocked(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 201, mainWindow,
                             StringDecryptor.decrypt(""));
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 202, mainWindow,
                             StringDecryptor.decrypt(""));
        if (isEncrypted && !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 206, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 selectedNode = ContextMenus.mainWindow.currentNode();
                Node2 homeNode = ContextMenus.mainWindow.getSettings().getHomeNode();
                if (selectedNode.equals(homeNode)) {
                    return false;
                } else {
                    return tempModel.collectRelated(selectedNode, true, true).contains(homeNode);
                }
            }
        };
        if (!selectedItem.equals(mainWindow.getSettings().getHomeNode()) &&
            tempModel.collectRelated(selectedItem, true, true).contains(mainWindow.getSettings().getHomeNode())) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addSeparatorIfNeeded(topMenu, contextMenu);
        }
        addMenuItem =
                MODE_ONE.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                0, 426, mainWindow, StringDecryptor.decrypt(""));

        if (isEncrypted) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        if (!hasNoLinks(selectedItem)) {
            addMenuItem = MODE_ONE.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                          MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                          0, 412, mainWindow, StringDecryptor.decrypt(""));
        } else {
            addMenuItem = new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                       MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                                       412, mainWindow,
                                       StringDecryptor.decrypt(""));
        }
        if (isEncrypted) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem =
                    MODE_ONE.create(1, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                    MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                    0, 433, mainWindow,
                                    StringDecryptor.decrypt(""));
            addMenuItem(topMenu, contextMenu, addMenuItem);
            addMenuItem =
                    MODE_ONE.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                    MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                    0, 424, mainWindow,
                                    StringDecryptor.decrypt(""));
            addMenuItem(topMenu, contextMenu, addMenuItem);
            MODE_ONE linkedFilesItem;
            if ((linkedFilesItem = createMenuItem(selectedItem, true, false)) != null) {
                addMenuItem(topMenu, contextMenu, linkedFilesItem);
            }
        }

        addMenuItem =
                MODE_ONE.create(1, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                0, 214, mainWindow, StringDecryptor.decrypt(""));
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            if (ClipboardHandler.isPasteBlocked()) {
                addMenuItem(topMenu, contextMenu, addMenuItem);
            }
        }
        addSeparatorIfNeeded(topMenu, contextMenu);
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 401, mainWindow,
                             StringDecryptor.decrypt(""));

        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 431,
                             mainWindow, StringDecryptor.decrypt(""));
        if (!PersonalFacade.isDirectory(selectedItem) || PersonalFacade.isSystemNode(
                selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 420,
                             mainWindow,
                             StringDecryptor.decrypt(""));
        if (!PersonalFacade.isDirectory(selectedItem) || PersonalFacade.isSystemNode(
                selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        addMenuItem = new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                   MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                   0, 403, mainWindow,
                                   StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                if (FileImporter.isPending() || SyncTask.isRunning()) {
                    return false;
                } else {
                    Node2 selectedNode = ContextMenus.mainWindow.currentNode();
                    if (selectedNode == null) {
                        return false;
                    }
                    return !PersonalFacade.isDirectory(selectedNode);
                }
            }
        };
        if (!PersonalFacade.isSystemNode(selectedItem) &&
            !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
            addSeparatorIfNeeded(topMenu, contextMenu);
        }
        final MODE_ONE anothernewItemColor =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 210, mainWindow,
                             StringDecryptor.decrypt(""));
        final MODE_ONE addLinkedFileItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 207, mainWindow,
                             StringDecryptor.decrypt(""));
        final MODE_ONE newItemLinkedFileItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 208, mainWindow,
                             StringDecryptor.decrypt(""));
        final MODE_ONE openAsAItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                             205, mainWindow, StringDecryptor.decrypt(""));
        if (isEncrypted) {
            if (currentSelection != null) {
                boolean hasMasterKey = tempModel.findLink(currentSelection) != null;
                if (hasMasterKey) {
                    addMenuItem(topMenu, contextMenu, anothernewItemColor);
                    addMenuItem(topMenu, contextMenu, addLinkedFileItem);
                } else if (MainWindow2.current.autoLink && triggerKeyCode != KeyEvent.VK_A && !noFiles
                        && (!FileDialogs.isAlternatePlatform() || !SystemIntegration.hasFlag(16L))) {
                    addMenuItem(topMenu, contextMenu, newItemLinkedFileItem);
                } else {
                    addMenuItem(topMenu, contextMenu, addLinkedFileItem);
                }
            }
            addMenuItem(topMenu, contextMenu, openAsAItem);
        }
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 204, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                return ContextMenus.mainWindow.containsItem(ContextMenus.mainWindow.currentNode());
            }
        };
        if (mainWindow.containsItem(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem = new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                   MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 203,
                                   mainWindow, StringDecryptor.decrypt("")) {

            @Override
            public boolean canRun() {
                Node2 currentSelection = ContextMenus.mainWindow.currentNode();
                return !ContextMenus.mainWindow.containsItem(currentSelection);
            }
        };
        if (!mainWindow.containsItem(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 209, mainWindow,
                             StringDecryptor.decrypt(""));
        if (isEncrypted && !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addSeparatorIfNeeded(topMenu, contextMenu);
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 220, mainWindow,
                             StringDecryptor.decrypt(""));
        addMenuItem(topMenu, contextMenu, addMenuItem);
        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 432, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 currentSelection;
                if ((currentSelection = ContextMenus.mainWindow.currentNode()) != null
                        && !PersonalFacade.isDirectory(currentSelection)) {
                    return true;
                }
                return false;
            }
        };
        addMenuItem(topMenu, contextMenu, addMenuItem);

        addMenuItem =
                new MODE_ONE(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 213, mainWindow,
                             StringDecryptor.decrypt(""));
        addMenuItem(topMenu, contextMenu, addMenuItem);
    }
}
