package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ThoughtImporter;
import com.evnorex.ids.Node2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.Item;
import com.evnorex.personal.sync.task.TaskHandle;
import com.evnorex.personal.sync.task.TaskManagerHandle;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dnd.FileListPanel;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.EncodedStrings;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import unnamed.StringDecryptor;

public final class ContextMenus {
    public static final int MAX_LEVEL = 2;

    protected static FileListPanel panel;
    static final int BORDER_WIDTH = 8;
    protected static File dataFile;

    private static int itemCount;
    static HashMap<Thought, ArrayList<Thought>> childMap;
    protected static String label;
    public static final int DEFAULT_LIMIT = 5;
    protected static EncodedStrings localizer;
    static final int MAX_ITEMS = 50;
    protected static MainWindow2 mainWindow = null;

    public static void populateMenus(JMenu root, JPopupMenu popup, short actionId, Node2 contextNode) {
        String titleSrc;

        CommandAction action = null;
        CommandAction extra = null;

        if (root != null) {
            root.removeAll();
        }

        if (popup != null) {
            popup.removeAll();
        }

        Node2 contextEntity = contextNode;
        TaskManagerHandle taskManagerHandle = TaskManagerHandle.forWindow(mainWindow);
        TaskHandle taskHandle = TaskHandle.forWindow(mainWindow);
        int fileTasksMax = 10;
        int taskLimit = 10;

        titleSrc = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        if (root != null) {
            if (taskManagerHandle == null) {
                action = new CommandAction(titleSrc, null,
                        localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1000,
                        mainWindow, StringDecryptor.decrypt(""));

                action.setEnabled(false);
                addMenuItem(root, popup, action);
            } else {
                int count = taskManagerHandle.size();

                if (count >= 2) {
                    JMenu _root;
                    _root = new JMenu(titleSrc);
                    _root.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
                    Enumeration paths = taskManagerHandle.getTaskPaths();

                    int idx = 0;

                    for (Enumeration en = paths; en.hasMoreElements() && ++idx <= fileTasksMax; ) {
                        String element = (String) paths.nextElement();

                        String title = titleSrc + StringDecryptor.decrypt("") + element + StringDecryptor.decrypt("");
                        String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

                        if (idx > 1) {
                            toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                            toolTip = localizer.replace(toolTip, StringDecryptor.decrypt(""), Integer.toString(idx));
                        }

                        action = new CommandAction(title, null,
                                toolTip, 0, 1000 + idx - 1, mainWindow);

                        action.setEnabled(true);
                        _root.add(action);
                    }

                    if (root != null) {
                        root.add(_root);
                    }

                    if (popup != null) {
                        popup.add(_root);
                    }
                } else {
                    String fileName = taskManagerHandle.getLabel();
                    if (fileName != null) {
                        titleSrc += StringDecryptor.decrypt("") +
                            fileName + StringDecryptor.decrypt("");
                    }

                    String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    action = new CommandAction(titleSrc, null,
                            toolTip, 0, 1000, mainWindow, StringDecryptor.decrypt(""), true) {
                        @Override
                        public boolean canRun() {
                            if (TaskManagerHandle.forWindow(mainWindow) == null) {
                                return false;
                            }
                            return TaskManagerHandle.forWindow(mainWindow).isEmpty();
                        }
                    };

                    addMenuItem(root, popup, action);
                }
            }

            titleSrc = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

            if (taskHandle == null) {
                action = new CommandAction(titleSrc, null,
                        localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                        1010, mainWindow, StringDecryptor.decrypt(""));

                action.setEnabled(false);
                addMenuItem(root, popup, action);
            } else {
                int count = taskHandle.getCount();

                if (count >= 2) {
                    JMenu _root;
                    _root = new JMenu(titleSrc);
                    _root.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
                    Enumeration labels = taskHandle.listLabels();

                    int idx = 0;

                    for (Enumeration en = labels; en.hasMoreElements() && ++idx <= taskLimit; ) {
                        String element = (String) labels.nextElement();

                        String title = titleSrc + StringDecryptor.decrypt("") + element + StringDecryptor.decrypt("");
                        String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

                        if (idx > 1) {
                            toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                            toolTip = localizer.replace(toolTip, StringDecryptor.decrypt(""), Integer.toString(idx));
                        }

                        action = new CommandAction(title, null,
                                toolTip, 0, 1010 + idx - 1, mainWindow);

                        action.setEnabled(true);
                        _root.add(action);
                    }

                    if (root != null) {
                        root.add(_root);
                    }

                    if (popup != null) {
                        popup.add(_root);
                    }
                } else {
                    String fileName = taskHandle.getLabel();

                    if (fileName != null) {
                        titleSrc += StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
                    }

                    String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    action = new CommandAction(titleSrc, null,
                            toolTip, 0, 1010, mainWindow, StringDecryptor.decrypt("")) {
                        @Override
                        public boolean canRun() {
                            return TaskHandle.forWindow(mainWindow).isRunning();
                        }
                    };

                    action.setEnabled(taskHandle.isRunning());
                    addMenuItem(root, popup, action);
                }
            }

            addSeparatorIfNeeded(root, popup);
        }

        CommandAction entryCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 401, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) && ((!PersonalFacade.isDirectory(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        CommandAction linkCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 431, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) &&
                        ((!PersonalFacade.isDirectory(nd) || PersonalFacade.isSpecial(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        CommandAction directoryCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 420, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) && ((!PersonalFacade.isDirectory(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        CommandAction newEntryAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 402, mainWindow, StringDecryptor.decrypt(""));
        CommandAction updateAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 419, mainWindow, StringDecryptor.decrypt(""));
        CommandAction deleteAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 427, mainWindow, StringDecryptor.decrypt(""));
        boolean filteredMode = mainWindow.getItemView().getSelection().getItems().length > 0;
        if (contextEntity != null) {
            if (!filteredMode) {
                addMenuItem(root, popup, entryCheckAction);
                addMenuItem(root, popup, directoryCheckAction);
                addMenuItem(root, popup, linkCheckAction);
            } else {
                addMenuItem(root, popup, newEntryAction);
                addMenuItem(root, popup, updateAction);
                addMenuItem(root, popup, deleteAction);
            }
        }

        CommandAction removeFromList = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 429, mainWindow, StringDecryptor.decrypt(""));
        if (root != null) {
            addMenuItem(root, popup, removeFromList);

            CommandAction incremental = createMenuItem(contextEntity, true, true);
            CommandAction lastOpened = createPromptItem();

            if (incremental != null) {
                addMenuItem(root, popup, incremental);
            }

            if (lastOpened != null) {
                addMenuItem(root, popup, lastOpened);
            }

            if (incremental == null && lastOpened == null) {
                action = createDisabledItem();
                addMenuItem(root, popup, action);
            }
        }

        addSeparatorIfNeeded(root, popup);

        if (contextEntity != null) {
            boolean hasNativeFiles = false;
            boolean thisNodeExists = false;
            boolean hasOtherFiles = false;
            boolean hasFiles = false;
            Item[] files;
            if ((files = (Launcher.getInstance().getItemView().getSelection().getItems())).length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].contains(contextEntity)) {
                        hasNativeFiles = true;
                    }

                    if (files[i].getNode().equals(contextEntity)) {
                        thisNodeExists = true;
                    }

                    NodeMap nmap = files[i].getNodeMap(StringDecryptor.decrypt(""));
                    boolean hasPosition = false;

                    if ((nmap != null) && (nmap.get(StringDecryptor.decrypt("")) != null)) {
                        hasPosition = true;
                    }

                    if (hasPosition) {
                        hasFiles = true;
                    } else {
                        hasOtherFiles = true;
                    }
                }
            }

            String titleText = null;

            ModelStore store;
            titleText = (store = new ModelStore(mainWindow.getBrainModel())).getDisplayName(contextEntity);

            titleSrc = localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText);

            action = new CommandAction(titleSrc, null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 801, mainWindow, StringDecryptor.decrypt(""));

            if (!thisNodeExists) {
                addMenuItem(root, popup, action);
            }

            titleSrc = localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), titleText);
            action = new CommandAction(titleSrc, null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 802, mainWindow, StringDecryptor.decrypt(""));

            if (thisNodeExists) {
                addMenuItem(root, popup, action);
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 800, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            if (filteredMode) {
                addMenuItem(root, popup, action);
            }

            addSeparatorIfNeeded(root, popup);

            Node2[] nodes = Launcher.getInstance().getRecentNodes();

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 811, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    Node2[] nodes;
                    if (((nodes = Launcher.getInstance().getRecentNodes()) != null) && (nodes.length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 813, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Node2[] nodes;
                    if (((nodes = Launcher.getInstance().getRecentNodes()) != null) && (nodes.length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            if ((nodes != null) && (nodes.length > 0)) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 812, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    if ((Launcher.getInstance().getHistory().getListModel() != null) &&
                            (Launcher.getInstance().getHistory().getListModel().getSize() > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 814, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (((Launcher.getInstance().getHistory().getListModel() != null) &&
                            (Launcher.getInstance().getHistory().getListModel().getSize() > 0)) &&
                            (mainWindow.getItemView().getSelection().getItems().length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            if ((Launcher.getInstance().getHistory().getListModel() != null) &&
                    (Launcher.getInstance().getHistory().getListModel().getSize() > 0)) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 815, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (ThoughtImporter.getProcessedIds().size() > 0) {
                        return true;
                    }

                    return false;
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 816, mainWindow,
                    StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if ((ThoughtImporter.getProcessedIds().size() > 0) &&
                            (mainWindow.getItemView().getSelection().getItems().length > 0)) {
                        return true;
                    }

                    return false;
                }
            };

            if (ThoughtImporter.getProcessedIds().size() > 0) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 810, mainWindow, StringDecryptor.decrypt(""));
            addMenuItem(root, popup, action);

            CommandAction mapLink = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 809, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Item[] nativeFiles;

                    if (((nativeFiles = (Launcher.getInstance().getItemView().getSelection().getItems())) == null) ||
                            (nativeFiles.length == 0)) {
                        return false;
                    }

                    NodeMap nmap;

                    for (int i = 0; i < nativeFiles.length; i++) {
                        if (((nmap = nativeFiles[i].getNodeMap(StringDecryptor.decrypt(""))) != null) &&
                                (nmap.get(StringDecryptor.decrypt("")) != null)) {
                            return true;
                        }
                    }

                    return false;
                }
            };
            CommandAction mapAdd = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 803, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction mapNewEntry = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 804, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction mapExisting = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 805, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Item[] nativeFiles;

                    if (((nativeFiles = (Launcher.getInstance().getItemView().getSelection().getItems())) == null) ||
                            (nativeFiles.length == 0) || (mainWindow.getCurrentView() == null)) {
                        return false;
                    }

                    // only the first item is checked; the result does not change the answer
                    if (nativeFiles.length > 0) {
                        nativeFiles[0].contains(mainWindow.getCurrentView().getCentralNode());
                        return true;
                    }

                    return false;
                }
            };
            CommandAction newEntryWithTitle = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), titleText),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 807, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction newEntryFromSelection = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 806, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction newFileFromSelection = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 808, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            if (filteredMode) {
                addSeparatorIfNeeded(root, popup);

                if (hasFiles) {
                    addMenuItem(root, popup, mapLink);
                }

                if ((!hasOtherFiles && hasFiles) || actionId == 65 || !MainWindow2.settings.enabled) {
                    addMenuItem(root, popup, mapAdd);
                } else {
                    addMenuItem(root, popup, mapNewEntry);
                }

                CommandAction[] defaultItems2 = null;
                JMenu colorMenu = null;

                if (((defaultItems2 = buildColorMenuItems(contextEntity, filteredMode, true)) != null) &&
                        ((defaultItems2.length > 0))) {
                    ComboMenu.defaultItems = defaultItems2;
                    colorMenu = new ComboMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                            defaultItems2, true, filteredMode, 1);
                } else {
                    colorMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    colorMenu.setEnabled(false);
                }

                colorMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));

                colorMenu.setEnabled((filteredMode) && (!hasFilteredItems()));

                if (popup != null) {
                    popup.add(colorMenu);
                }

                if (root != null) {
                    if (!FileDialogs.isSwingPlatform()) {
                        root.add(colorMenu);
                    } else if (!colorMenu.isEnabled()) {
                        root.add(colorMenu);
                    } else {
                        // a plain item opens the submenu's popup on its own
                        JMenu menuRef = colorMenu;
                        JMenuItem mark = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        root.add(mark);
                        mark.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                addMenuItems(menuRef.getPopupMenu());
                            }
                        });
                    }
                }

                defaultItems2 = buildLinkMenuItems(contextEntity, filteredMode, true);

                ComboMenu.defaultItems = defaultItems2;

                JMenu linkMenu = new ComboMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                        defaultItems2, false, filteredMode, 2);
                linkMenu.setEnabled(filteredMode);

                if (root != null) {
                    if (!FileDialogs.isSwingPlatform()) {
                        root.add(linkMenu);
                    } else {
                        JMenu menuRef = linkMenu;
                        JMenuItem mark = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        root.add(mark);
                        mark.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                addMenuItems(menuRef.getPopupMenu());
                            }
                        });
                    }
                }

                if (popup != null) {
                    popup.add(linkMenu);
                }

                CommandAction noItemsAction = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    null, 0, 1100, mainWindow);
                CommandAction canShow = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                    0, 1101, mainWindow);
                JMenu nsub = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                nsub.add(noItemsAction);
                nsub.add(canShow);

                if (popup != null) {
                    popup.add(nsub);
                } else {
                    root.add(nsub);
                }

                addSeparatorIfNeeded(root, popup);
                addMenuItem(root, popup, mapExisting);
                addSeparatorIfNeeded(root, popup);
                addMenuItem(root, popup, newEntryWithTitle);
                addMenuItem(root, popup, newEntryFromSelection);
                addMenuItem(root, popup, newFileFromSelection);
            } else {
                CommandAction dsup = null;

                if (mainWindow.getDocument().getIndex().count(mainWindow.getCurrentView().getCentralNode()) == 0) {
                    dsup = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                            0, 1102, mainWindow);
                } else {
                    dsup = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                            0, 1103, mainWindow);
                }

                if (root != null) {
                    root.addSeparator();
                    root.add(dsup);
                } else {
                    popup.addSeparator();
                    popup.add(dsup);
                }
            }
        }
    }
}
