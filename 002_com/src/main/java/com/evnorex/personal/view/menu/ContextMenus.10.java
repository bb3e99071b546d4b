package com.evnorex.personal.view.menu;

import com.evnorex.ids.Node2;
import com.evnorex.core.model.Entry;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.dnd.ItemCollection;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.swing.JPopupMenu;
import unnamed.StringDecoder;

public final class ContextMenus {

    // panel the context menu was last built for
    protected static ItemCollection panel = null;
    protected static Node2 currentSelection = null;
    private static int itemCount = 0;

    protected static EncodedStrings localizer;

    static final int MAX_ITEMS = 50;

    protected static MainWindow2 mainWindow = null;


    /**
     * Adds the child to the list kept for the parent in the map, creating
     * that list when the parent has none yet.
     */
    private static void addChild(final Entry parent, final Entry child,
                                 final HashMap<Entry, ArrayList<Entry>> map) {

        ArrayList<Entry> children = map.get(parent);

        if (children == null) {
            children = new ArrayList<Entry>();
            map.put(parent, children);
        }

        children.add(child);

    }

    /**
     * Builds the context menu for the panel's current selection.
     *
     * @param pnl the panel whose selection the menu is built for
     */
    public static void buildMenu(final ItemCollection pnl) {

        final boolean floatingOpen = mainWindow.floatingOpen
                && FileDialogs.isSwingPlatform();

        String str, tooltip;
        CommandAction item;
        int selectedCount = pnl.getSelectedCount();

        setSelection(pnl.getCurrentFolder());
        panel = pnl;

        final JPopupMenu popupMenu = mainWindow.menuBar.popupMenu;

        int i;
        String state;

        popupMenu.removeAll();

        if (selectedCount == 0) {
            if (!hasNoLinks(currentSelection)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str, null,
                        tooltip, 0, 412, mainWindow,
                        StringDecoder.decode(""));
            } else {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        412, mainWindow,
                        StringDecoder.decode(""));
            }
            popupMenu.add(item);
            if (FileDialogs.isSwingPlatform()) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        423, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }
            final Clipboard clipboard = Toolkit.getDefaultToolkit()
                    .getSystemClipboard();
            final Transferable clipboardItem = clipboard.getContents(null);
            if ((clipboardItem != null)
                    && clipboardItem.isDataFlavorSupported(DataFlavor.imageFlavor)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        428, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = CommandAction.create(1, str, null,
                    tooltip, 0, 416, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);

            if ((item = createMenuItem(currentSelection, false, false)) != null) {
                popupMenu.addSeparator();
                popupMenu.add(item);
            }

        } else {
            final int[] rows = pnl.getSelectedRows();
            state = pnl.getSelectionState();

            if (FileDialogs.isAlternatePlatform() && selectedCount == 1) {
                final String data = pnl.getPathAt(rows[0]).toLowerCase();
                final int pos = data.lastIndexOf(StringDecoder.decode(""));
                String ext = StringDecoder.decode("");
                if (pos != -1) {
                    ext = data.substring(pos + 1, data.length());
                }
                final SystemIntegration registry = new SystemIntegration();
                final List<SystemIntegration.RegistryKeyInformation> subkeys = registry
                        .listClassSubkeys(ext);
                if (subkeys != null) {
                    for (int index = 0; index < subkeys.size(); index++) {
                        final SystemIntegration.RegistryKeyInformation key = subkeys
                                .get(index);
                        if (key.getPath() != null && key.getName7() != null) {
                            item = new CommandAction(key.getPath(), key.getPath(), 0,
                                    519,
                                    data, key.getName7(), mainWindow);
                            popupMenu.add(item);
                        }
                    }
                }
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    500, mainWindow,
                    StringDecoder.decode(""));

            popupMenu.add(item);

            if (FileDialogs.isSwingPlatform()) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        422, mainWindow,
                        StringDecoder.decode(""));
                if (state.equals(StringDecoder.decode(""))
                        || state.equals(StringDecoder.decode(""))) {
                    item.setEnabled(false);
                }
                popupMenu.add(item);
            }

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    501, mainWindow,
                    StringDecoder.decode(""));

            if (rows.length == 1
                    && (state.equals(StringDecoder.decode("")) || state
                    .equals(StringDecoder.decode("")))
                    && !floatingOpen) {
                popupMenu.add(item);
            }

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    522, mainWindow,
                    StringDecoder.decode(""));
            if (pnl.hasSelection()) {
                popupMenu.add(item);
            }

            if (state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))) {
                boolean isDir = false;
                for (i = 0; i < rows.length; i++) {
                    final File file = new File(pnl.getPathAt(rows[i]));
                    if (file.isDirectory()) {
                        isDir = true;
                        break;
                    }
                }

                if (!isDir) {
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            414, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);
                }

            }

            if (!PersonalFacade.isDirectory(currentSelection)
                    || (PersonalFacade.getPath(currentSelection) == true)) {

                if (state.equals(StringDecoder.decode(""))) {

                    popupMenu.addSeparator();

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            415, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                    if (rows.length == 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));

                    } else {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            430,
                            mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            417, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                } else if (state.equals(StringDecoder.decode(""))) {

                    popupMenu.addSeparator();

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            418,
                            mainWindow);
                    popupMenu.add(item);
                }
            }

            popupMenu.addSeparator();

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    505, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    506, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);

            item = createMenuItem(currentSelection, false, false);
            if (item != null) {
                popupMenu.add(item);
            }

            // Type-specific
            String type;
            if (rows.length == 1) {
                type = pnl.getTypeAt(rows[0]);
                String nm;

                if (type.equals(StringDecoder.decode(""))
                        || type.equals(StringDecoder.decode(""))) {
                    nm = pnl.getNameAt(rows[0]).toLowerCase();
                    if (nm.endsWith(StringDecoder.decode("")) || nm.endsWith(StringDecoder.decode(""))
                            || nm.endsWith(StringDecoder.decode("")) || nm.endsWith(StringDecoder.decode(""))
                            || nm.endsWith(StringDecoder.decode(""))) {
                        popupMenu.addSeparator();
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        tooltip = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        item = new CommandAction(str, null, tooltip, 0,
                                408, mainWindow);
                        popupMenu.add(item);
                    }
                } else if (type.equals(StringDecoder.decode(""))) {
                    String name = pnl.getPathAt(rows[0]).toLowerCase();
                    if (name.endsWith(StringDecoder.decode("")) || name.endsWith(StringDecoder.decode(""))
                            || name.endsWith(StringDecoder.decode("")) || name.endsWith(StringDecoder.decode(""))
                            || name.endsWith(StringDecoder.decode(""))) {

                        popupMenu.addSeparator();
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        tooltip = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        item = new CommandAction(str, null, tooltip, 0,
                                408,
                                mainWindow, StringDecoder.decode(""));
                        popupMenu.add(item);
                    }
                }
            }

            if (state.equals(StringDecoder.decode(""))) {
                popupMenu.addSeparator();
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str,
                        null, tooltip, 0, 513,
                        mainWindow, StringDecoder.decode(""));
                popupMenu.add(item);
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        520, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }
            popupMenu.addSeparator();
            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    518, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
            if (rows.length == 1) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        504, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            if (state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))) {

                if (FileDialogs.isAlternatePlatform()
                        && SystemIntegration.hasBaseKey()) {
                    popupMenu.addSeparator();
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = CommandAction.create(2, str,
                            null, tooltip, 0, 509,
                            mainWindow, StringDecoder.decode(""));
                    popupMenu.add(item);
                }

                if (FileDialogs.isSwingPlatform()) {

                    popupMenu.addSeparator();
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = CommandAction.create(2, str,
                            null, tooltip, 0, 509,
                            mainWindow, StringDecoder.decode(""));
                    popupMenu.add(item);
                }
            }

            popupMenu.addSeparator();
            if (!hasNoLinks(currentSelection)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str, null,
                        tooltip, 0, 412,
                        mainWindow, StringDecoder.decode(""));
            } else {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        412, mainWindow,
                        StringDecoder.decode(""));
            }

            if (!floatingOpen) {
                popupMenu.add(item);
            }

            final Clipboard clipboard = Toolkit.getDefaultToolkit()
                    .getSystemClipboard();

            final Transferable clipboardItem = clipboard.getContents(null);

            if ((clipboardItem != null)
                    && clipboardItem.isDataFlavorSupported(DataFlavor.imageFlavor)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        428,
                        mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = CommandAction.create(1, str, null,
                    tooltip, 0, 416, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
        }
    }

}
