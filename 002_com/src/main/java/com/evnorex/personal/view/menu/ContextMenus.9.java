package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.common.model.FileIndex;
import com.evnorex.ids.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.view.BrainCellEntry;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.data.PresetManager;
import com.evnorex.personal.view.dialogs.SearchPopup;
import com.evnorex.personal.view.dnd.FileListPanel;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

// Builds the menus of the main window: the view menu, its popup menu,
// and the tab and link menu items.
public final class ContextMenus {
    public static final int NOTES_MENU_ITEMS = 5;
    static final int BORDER_WIDTH = 8;
    static final int MAX_ITEMS = 50;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    protected static MainWindow2 mainWindow = null;
    protected static EncodedStrings localizer;
    protected static Node2 currentSelection;
    protected static File dataFile;
    protected static FileListPanel panel;
    protected static String label;
    private static int itemCount;
    static ArrayList<Thought> parents, childThoughts;
    static HashMap<Thought, ArrayList<Thought>> childMap;
    
    /**
     * Rebuilds the view menu: display modes, close confirmation, back and
     * forward, window options and the preset items.
     */
    public static void rebuildMenu() {
        mainWindow.menus.viewMenu.removeAll();
        
        CommandAction key;
        
        JCheckBoxMenuItem mi = null;

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer
                        .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                '\0', 613, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isGraphMode());
        mainWindow.menus.viewMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                621, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isEditMode());
        key.updateMenuItem(mi);
        mainWindow.menus.viewMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                636, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView()
                && Launcher.getMainWindow().confirmClose);
        key.updateMenuItem(mi);
        mainWindow.menus.viewMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                615, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView() && !Launcher.getMainWindow().confirmClose);
        key.updateMenuItem(mi);
        mainWindow.menus.viewMenu.add(mi);

        mainWindow.menus.viewMenu.addSeparator();

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                611, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                return MenuHost.back(-1);
            }
        };
        mainWindow.menus.viewMenu.add(key);

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                612, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                return MenuHost.forward(-1);
            }
        };
        mainWindow.menus.viewMenu.add(key);

        if (!FileDialogs.isAlternatePlatform()) {
            mainWindow.menus.viewMenu.addSeparator();
            key = new CommandAction(
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")),
                    null,
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")),
                    '\0',
                    620, mainWindow, StringDecryptor.decrypt(""));
            mi = new JCheckBoxMenuItem(key);
            mi.setSelected(mainWindow.floatingWindow);
            mainWindow.menus.viewMenu.add(mi);

            if(Launcher.isModernVersion()) {
                key = new CommandAction(
                        localizer
                                .getStringWithoutMnemonic(StringDecryptor
                                        .decrypt("")),
                        null,
                        localizer
                                .getStringWithoutMnemonic(StringDecryptor
                                        .decrypt("")),
                        '\0',
                        639, mainWindow, StringDecryptor.decrypt(""));
                final JCheckBoxMenuItem historyMode = new JCheckBoxMenuItem(key);
                historyMode.setSelected(mainWindow.isHistoryMode());
                mainWindow.menus.viewMenu.add(historyMode);
            }
        }

        mainWindow.menus.viewMenu.addSeparator();
        
        final PresetManager manager = PresetManager.getInstance();
        Vector presets = manager.listNames();
        String preset = manager.getCurrent();
        String msg = localizer.getStringWithoutMnemonic(StringDecryptor
                .decrypt(""));
        String msg2 = localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        if (preset != null) {
            msg = msg + StringDecryptor.decrypt("") + preset
                    + StringDecryptor.decrypt("");
        }

        key = new CommandAction(msg, CommandAction.loadIcon(1), 
                msg2, '\0', 1200, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                requiredLevel = 1;
                if (!LicenseGuard.checkLevel(1)) {
                    return false;
                }
                return ContextMenus.isPrimaryView();
            }
        };
        if (isPrimaryView()) {
            mainWindow.menus.viewMenu.add(key);
        }
        
        msg = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg2 = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        key = new CommandAction(msg, CommandAction.loadIcon(1), 
                msg2, '\0', 1201, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                requiredLevel = 1;
                if (!LicenseGuard.checkLevel(1)) {
                    return false;
                }
                if (!ContextMenus.isPrimaryView()
                        || PresetManager.getInstance().getCurrent() == null) {
                    return false;
                }
                return true;
            }
        };
        if (isPrimaryView()) {
            mainWindow.menus.viewMenu.add(key);
        }

        if (presets.size() > 0) {
            JMenu tmp = new JMenu(
                    localizer.getStringWithoutMnemonic(StringDecryptor
                            .decrypt("")));
            tmp.setMnemonic(localizer.getMnemonicChar(StringDecryptor
                    .decrypt("")));

            for (int k = 0; k < presets.size(); k++) {
                String str = (String) presets.get(k);
                msg = str;
                msg2 = StringDecryptor.decrypt("");
                int code = 1203 + k;

                // preset commands end at 1299
                if (code > 1299)
                    break;

                key = CommandAction.create(MODE_SINGLE, msg, null,
                        msg2, '\0', code, mainWindow);
                tmp.add(key);
            }
            mainWindow.menus.viewMenu.add(tmp);
        } else {
            key = new CommandAction(
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor
                            .decrypt("")), '\0', 0, mainWindow,
                    StringDecryptor.decrypt("")) {
                @Override
                public boolean canRun() {
                    return false;
                }
            };
            mainWindow.menus.viewMenu.add(key);
        }

        msg = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg2 = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        
        key = CommandAction.create(MODE_SINGLE, msg, null, msg2, '\0',
                1202, mainWindow, StringDecryptor.decrypt(""));
        
        if (presets.size() == 0)
            key.setEnabled(false);
        
        mainWindow.menus.viewMenu.add(key);
    }

    /**
     * Sets the main window and builds its menus.
     */
    public static void init(MainWindow2 win) {
        mainWindow = win;
        localizer = EncodedStrings.getInstance();
        buildMainMenu();
        buildViewMenu2();
        buildToolsMenu();
    }

    /**
     * Set the current selected Node; can be null if nothing is selected.
     * 
     */
    public static void setSelection(Node2 s) {
        currentSelection = s;
    }

    private static boolean isBothBrainLocation() {
        if (!Launcher.enabled || !Launcher.getMainWindow().isBrainOpen()) {
            return false;
        }
        String id = Launcher.getMainWindow().getBrainId();
        Iterator iterator = Launcher.getMainWindow().brains.getEntries()
                .iterator();
        while (iterator.hasNext()) {
            BrainCellEntry entry = (BrainCellEntry) iterator.next();
            if (entry.getId().equals(id)) {
                if(entry.getLocation() == BrainCellEntry.BrainLocation.BOTH) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    
    
    /**
     * Clears the selection and fills the view popup menu with the mode and
     * close confirmation items.
     */
    public static void populatePopup() {
        ContextMenus.setSelection(null);

        JPopupMenu popupMenu;
        JCheckBoxMenuItem mi = null;
        CommandAction key = null;

        popupMenu = mainWindow.menus.viewPopup;
        popupMenu.removeAll();

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                '\0', 613, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isGraphMode());
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                621, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isEditMode());
        key.updateMenuItem(mi);
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                636, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView()
                && Launcher.getMainWindow().confirmClose);
        key.updateMenuItem(mi);
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                615, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView() && !Launcher.getMainWindow().confirmClose);
        key.updateMenuItem(mi);
        popupMenu.add(mi);
    }

    public static CommandAction[] buildColorMenuItems(Node2 aNode, boolean buildCopyPasteMenu,
                                              boolean includeSameColorItem) {
        int k, delta;
        Integer iv;
        Color label4;
        TabEntry pe = null;
        CommandAction key;
        CommandAction res[] = null;
        Vector v, val3;
        int code = 0;
        int base = (buildCopyPasteMenu ? 4000 : 3000);

        label4 = mainWindow.getTheme().getColor(2);
        PersonalFacade pm = new PersonalFacade(mainWindow);
        v = pm.getTabs();
        res = new CommandAction[v.size()
                + (includeSameColorItem ? 1 : 0)];
        delta = 0;
        if (includeSameColorItem) {
            code = 219;
            if (buildCopyPasteMenu)
                code += 3;
            key = new CommandAction(localizer
                    .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, null, '\0', code, mainWindow, StringDecryptor.decrypt(""));

            key.putValue(StringDecryptor.decrypt(""),
                    aNode == null ? SearchPopup.getDefaultDisplayValue() : pm.getDisplayValue(
                            aNode, false, false));
            key.putValue(StringDecryptor.decrypt(""), label4);
            res[delta++] = key;
        }
        if (v.size() > 0) {
            int j = 0;
            if (aNode != null)
                val3 = pm.getTabsFor(aNode);
            else
                val3 = SearchPopup.selectedTabs;

            for (k = j; k < v.size(); k++) {
                pe = (TabEntry) v.get(k);
                key = new CommandAction(pe.getName(), null, null, '\0', base
                        + k, mainWindow);
                key.putValue(StringDecryptor.decrypt(""),
                        SearchPopup.tabMarker);
                iv = pe.getColor();
                if (iv != null)
                    key.putValue(StringDecryptor.decrypt(""),
                            new Color(iv.intValue()));
                else
                    key.putValue(StringDecryptor.decrypt(""),
                            label4);
                if (val3.contains(pe))
                    key.putValue(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                res[k + delta] = key;
            }
            return res;
        }
        return res;
    }

    public static boolean hasNoLinks(Node2 node) {
        if (LicenseGuard.checkLevel2())
            return true;
        
        FileIndex it = mainWindow.getBrain().getFileIndex();
        int[] children = it.listFileIds(node);
        int[] dirs = it.getDirectoryIds(node);

        if (children == null)
            children = new int[0];
        if (dirs == null)
            dirs = new int[0];

        if ((children.length + dirs.length) == 0)
            return true;

        return false;
    }

    public static CommandAction[] buildLinkMenuItems(Node2 aNode,
                                             boolean buildCopyPasteMenu, boolean showDeleteItem) {
        CommandAction copyItem, key, items[] = null;
        PersonalFacade facade;
        Node2 idThought;
        buildHierarchy();
        int code = 0;

        int base = 0;
        facade = new PersonalFacade(mainWindow);
        idThought = null;
        if (aNode != null) {
            TransferState data;
            data = facade.getTransferState(aNode);
            if (data != null && data.results != null
                    && data.results.length > 0) {
                idThought = ((Item) data.results[0]).getNode();
            }
        } else if (SearchPopup.hovered != null) {
            idThought = SearchPopup.hovered.getNode();
        }
        items = new CommandAction[childThoughts.size()
                + (showDeleteItem ? 2 : 1)];

        int delta = 0;
        if (showDeleteItem) {
            code = 217;
            if (buildCopyPasteMenu)
                code++;
            copyItem = new CommandAction(localizer
                    .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, null, '\0', code, mainWindow, StringDecryptor.decrypt(""));
            copyItem.putValue(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            copyItem.putValue(StringDecryptor.decrypt(""),
                    aNode == null ? SearchPopup.getDefaultDisplayValue() : facade.getDisplayValue(
                            aNode, false, false));
            items[0] = copyItem;
            delta++;
        }

        base = buildCopyPasteMenu ? 6000 : 5000;
        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                null, '\0', base + 0, mainWindow, StringDecryptor.decrypt(""));
        items[delta] = key;
        key.putValue(StringDecryptor.decrypt(""), String.valueOf(0));
        if (idThought == null) {
            key.putValue(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }

        itemCount = delta + 1;
        fillMenuItems((ArrayList) parents, 0, (HashMap) childMap, items, idThought,
                (ArrayList) childThoughts, base);

        return items;
    }

}
