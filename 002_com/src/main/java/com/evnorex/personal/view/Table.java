/*
 * Handles page events and drops for a MainFrame owner. Page events are turned into owner
 * navigation, node display and popup menu calls. Drops enter through handleDrop, which carries
 * files, entries or a label, or through acceptDrop, which carries transferable item lists. Files
 * go to importFile and link or path entries to importEntry, and both create or reuse nodes through
 * PersonalFacade and queue repaints. Two fields carry state between events: eventCount, shared by
 * onHover and onResize, and lastEventType, read and written by onOpen.
 */
package com.evnorex.personal.view;

import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.core.TopicNode;
import com.evnorex.cache3.PathUtils;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.editor.NoteSaveWorker;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.TitleFetcher;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.sync.tasks.FileRedirectRegistry;
import com.evnorex.personal.text.TextParts;
import com.evnorex.personal.view.dnd2.DragDropHandler;
import com.evnorex.personal.view.dnd2.TransferItem;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.menu.PopupMenuController;
import unnamed.StringDecryptor;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to page events of the owner window and imports files, links and
 * transferred items that are dropped onto it.
 */
public final class Table implements PageListener, DropHandler {

    /**
     * Window whose settings, canvas, dialogs and menus receive every result; assigned once in the
     * constructor.
     */
    private MainFrame owner;

    /**
     * Popup controller used by onOpen and onDataChanged to show menus and set the anchor node.
     */
    public PopupMenuController view;

    /**
     * Counts hover and resize events while in helper mode.
     */
    private int eventCount;

    static final Logger LOG = LoggerFactory.getLogger(Table.class);

    @Override
    public void onSave(Message event) {
    }

    /**
     * Passes a null sourceLabel, so the trailing title update in the full overload never runs for
     * this call.
     */
    public boolean importFile(File file, int importMode, Item node, String title, Hashtable<String, Boolean> options) {
        return this.importFile(file, importMode, node, title, null, options);
    }

    @Override
    public void onRefresh(Message message) {
    }

    @Override
    public void onHover(Message message) {
        // Only counts while helper mode is on, because the && skips the increment otherwise. The
        // post-increment makes the search field take focus from the seventh counted event onward:
        // counts 0 to 5 fail, and 6 passes. The counter is shared with onResize.
        if (Launcher.isHelperMode() && eventCount++ > 5) {
            owner.focusSearchField();
        }

        // Navigation with code 70 runs on every hover, whether or not the counter fired.
        owner.navigateTo(message.getAnchorRegion(), (short) 70);
    }

    @Override
    public void onPreview(Message say) {
    }

    @Override
    public void onLock(Message say) {
    }

    /**
     * Returns false when the name check, the license check, a directory dropped on a folder, or a
     * failed copy stops the import; otherwise it returns true. When handleAsNode is true, node is
     * treated as the parent under which the target is chosen.
     */
    public boolean importFile(File file, int importMode, Item node, String title, String sourceLabel, boolean handleAsNode, Hashtable<String, Boolean> options) {
        // A name containing the decoded marker is refused with an info message before any other
        // step.
        if (file.getName().indexOf(StringDecryptor.decrypt("")) >= 0) {
            EncodedStrings enc = EncodedStrings.getInstance();
            Launcher.showInfo(enc.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            return false;
        }

        // Kept because file may be replaced by a shortcut's target below; the redirect registry
        // and the later suffix test use this original name and path.
        File originalFile = file;
        String fileName = null;
        PersonalFacade modify = PersonalFacade.of(owner);
        boolean alternatePlatform = FileDialogs.isAlternatePlatform();

        // Shortcut and tag files are only recognised on the alternate platform, and only there can
        // the import mode be overridden.
        if (alternatePlatform) {
            String lowerFileName;

            if ((lowerFileName = file.getName().toLowerCase()).endsWith(StringDecryptor.decrypt(""))) {
                // Drops the last four characters of the name; for a 12-character name the first 8
                // remain. This fileName later overrides any derived node title.
                fileName = file.getName().substring(0, lowerFileName.length() - 4);

                String targetPath = null;

                try {
                    targetPath = SystemIntegration.resolveShortcut(file);
                } catch (Exception exception) {
                    // If resolution fails, file stays the shortcut itself; it is replaced only
                    // when a target path comes back.
                    targetPath = null;
                }

                if (targetPath != null) {
                    file = new File(targetPath);
                }
            } else if (lowerFileName.endsWith(StringDecryptor.decrypt(""))) {
                // A file with this suffix is not copied. Its tag value is imported as an entry
                // named after the file, and the method returns true at once.
                String sourceContent = CacheFileUtils.readTagValue(file.getAbsolutePath());
                String targetFileName = file.getName().substring(0, lowerFileName.length() - 4);
                this.importEntry(targetFileName, sourceContent, null, node, true);
                return true;
            }

            if (file.getName().trim().length() == 0) {
                // 1073741824 is 2^30 and selects the copy-into-node branch below.
                importMode = 1073741824;
            }

            String parentFilePath = PathUtils.normalize(file.getParent());
            String defaultDataPath = PathUtils.normalize(Launcher.ensureDirectory());

            if (parentFilePath.equals(defaultDataPath)) {
                // Assigned after the blank-name check, so a file in the default data directory
                // ends with mode 2 even if its name was blank.
                importMode = 2;
            }
        }

        // Default parent for any new node: the owner's current item.
        Item primaryItem = owner.getSettings().getCurrentItem();

        if (importMode == 1073741824) {
            // When canImport reports true, a confirmation naming the absolute path is shown. Any
            // answer other than 0 opens a search for that path and ends the import with true.
            if (modify.canImport(file, false)) {
                EncodedStrings enc;
                String caption = (enc = EncodedStrings.getInstance()).getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                String message = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                int confirmResult;
                message = enc.replace(message, StringDecryptor.decrypt(""), file.getAbsolutePath());

                if ((confirmResult = Launcher.askConfirm((Object) message, caption, 0)) != 0) {
                    Launcher.getMainWindow().searchAndOpen(file.getAbsolutePath());
                    return true;
                }
            }

            // This branch requires license level 1; without it a message is shown and nothing is
            // imported.
            boolean isAllowed = LicenseGuard.checkLevel1();

            if (!isAllowed) {
                LicenseGuard.showMessage(StringDecryptor.decrypt(""));
                return false;
            }

            String tempName;
            tempName = file.getName();

            // An explicit title wins. Otherwise the name is cut before its last marker, but only
            // when that marker is past index 0 and the file is not a directory without
            // subdirectories. A shortcut's fileName overrides both.
            if (title == null) {
                if ((!file.isDirectory() || FileDialogs.hasSubdirectory(file)) && tempName.lastIndexOf(StringDecryptor.decrypt("")) > 0) {
                    tempName = tempName.substring(0, tempName.lastIndexOf(StringDecryptor.decrypt("")));
                }

                if (fileName != null) {
                    tempName = fileName;
                }
            } else {
                tempName = title;
            }

            // The given node becomes the parent and node is cleared, so the selection below picks
            // or creates the real target.
            if (handleAsNode) {
                primaryItem = node;
                node = null;
            }


            // Target choice: a directory without subdirectories, while the frame allows changes,
            // goes onto the current item itself. A folder item is reused. Otherwise a new child
            // titled tempName is created.
            if (node == null) {
                Launcher.getMainWindow();

                if ((MainFrame.current).allowChanges && file.isDirectory() && !FileDialogs.hasSubdirectory(file)) {
                    node = primaryItem;
                } else if (PersonalFacade.isFolder(primaryItem.getNode())) {
                    node = primaryItem;
                } else {
                    node = modify.createChild(primaryItem.getNode(), tempName, (byte) 1, true);
                }
            }

            // Folder nodes hold files in their cache path. Directories are rejected with an error,
            // and a single file is copied there with a progress worker started for one item.
            if (PersonalFacade.isFolder(node.getNode())) {
                if (file.isDirectory()) {
                    EncodedStrings enc;
                    String pageTitle = (enc = EncodedStrings.getInstance()).getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    String errorText = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    Launcher.showError(pageTitle, errorText);
                    return false;
                }

                List<File> selectedFiles;
                (selectedFiles = new Vector<File>()).add(file);
                String targetPath = (new StringBuilder(String.valueOf(FileCacheManager.pathOf(node.getNode())))).append(File.separator).toString();
                ProgressWorker progress;
                (progress = new ProgressWorker(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1)).start();
                ClipboardHandler.copyFiles(selectedFiles, targetPath, false, progress, null, null);
            } else {
                // Non-folder nodes receive the file through the facade instead of a file copy.
                modify.importFile(node.getNode(), file, false, false);
            }

            // Both target kinds end marked modified, repainted and reflected in the properties
            // dialog.
            modify.markModified(node.getNode());
            NodePainter.queueRepaint(node.getNode());
            owner.getPropertiesDialog().refresh();
        } else {
            String currentShellFolder = modify.getPath(primaryItem.getNode());
            // aliasConfig becomes copyFiles' third argument. A file inside the default data
            // directory always sets it. Otherwise mode 3 or 0 tests for a shared root with the
            // current item's path, mode 1 clears it, mode 2 sets it, and any other mode leaves it
            // false.
            boolean aliasConfig = false;
            String externalFilePath = PathUtils.normalize(file.getParent());
            String defaultLocalPath = PathUtils.normalize(Launcher.ensureDirectory());
            boolean forceTopLevelImport = externalFilePath.equals(defaultLocalPath);

            if (forceTopLevelImport) {
                aliasConfig = true;
            } else {
                if (importMode == 3 || importMode == 0) {
                    aliasConfig = PathUtils.isSameRoot(currentShellFolder, file.getAbsolutePath());
                }

                if (importMode == 1) {
                    aliasConfig = false;
                }

                if (importMode == 2) {
                    aliasConfig = true;
                }
            }

            String nodeTitle = file.getName();

            // Directories keep their full name; files lose the part from the last marker only when
            // that marker is past index 0.
            if (!file.isDirectory() && nodeTitle.lastIndexOf(StringDecryptor.decrypt("")) > 0) {
                nodeTitle = nodeTitle.substring(0, nodeTitle.lastIndexOf(StringDecryptor.decrypt("")));
            }

            if (fileName != null) {
                nodeTitle = fileName;
            }

            // With no target given, a new child under the current item is created using nodeTitle.
            if (node == null) {
                node = modify.createChild(primaryItem.getNode(), nodeTitle, (byte) 1, true);
            }

            File destDirFile;

            // The node's storage directory is created with its parents when absent, so the copy
            // has a destination.
            if (!(destDirFile = new File(modify.getPath(node.getNode()))).exists()) {
                destDirFile.mkdirs();
            }

            List<File> files;
            (files = new Vector<File>()).add(file);
            FileRedirectRegistry fileMappingCache = FileRedirectRegistry.getInstance();
            File duplicateFile = new File(destDirFile.getAbsolutePath() + File.separator + originalFile.getName());
            File localFile = new File(originalFile.getAbsolutePath());
            // Maps the path the copy will have in the destination (its original name) to the
            // source file. This is recorded before the copy starts.
            fileMappingCache.put(duplicateFile, localFile);

            // Files with this suffix are imported through the facade instead of copied. When
            // aliasConfig is set, the original file is deleted afterwards.
            if (originalFile.getAbsolutePath().toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                modify.importFile(node.getNode(), file, false, false);
                modify.markModified(node.getNode());
                (Launcher.getMainWindow()).enableFastIdleCheck();

                if (aliasConfig) {
                    originalFile.delete();
                }
            } else {
                if (!ClipboardHandler.copyFiles(files, destDirFile.getAbsolutePath(), aliasConfig, null, null, options)) {
                    // A failed copy ends the import before the node is refreshed or repainted.
                    return false;
                }
            }

            modify.refreshNode(node.getNode(), true);
            NodePainter.queueRepaint(node.getNode());
            owner.getPropertiesDialog().refresh();
        }

        // Runs after either branch. sourceLabel becomes the node's title only when the note status
        // is 0, or when it is -1 and the stored content has no note content. A content read
        // failure is logged and leaves the title unchanged.
        if (sourceLabel != null && node != null) {
            boolean updateCommentSection = false;
            int commentStatus = NoteSaveWorker.getNoteStatus(node.getNode());

            if (commentStatus == 0) {
                updateCommentSection = true;
            } else if (commentStatus == -1) {
                try {
                    String commentText = modify.getNodeContent(node.getNode());

                    if (!NoteSaveWorker.hasNoteContent(commentText)) {
                        updateCommentSection = true;
                    }
                } catch (Exception exception) {
                    LOG.error(StringDecryptor.decrypt(""), exception);
                }
            }

            if (updateCommentSection) {
                modify.setTitle(node.getNode(), sourceLabel, true, true);
            }
        }

        return true;
    }

    /**
     * The event counter starts at 0 and the popup controller is fetched once for this instance.
     */
    public Table(MainFrame shell) {
        eventCount = 0;
        owner = shell;
        view = PopupMenuController.getInstance();
    }

    @Override
    public void onSelect(Message message) {
        LOG.debug(StringDecryptor.decrypt(""));
        // Navigates with no region and code 59.
        owner.navigateTo(null, (short) 59);
    }

    /**
     * Adds the message's primary item to the owner; logs an error when there is none.
     *
     * @param message
     */
    @Override
    synchronized public void onPrint(Message message) {
        Item focusCandidate = null;

        if ((focusCandidate = message.getPrimary()) == null) {
            LOG.error(StringDecryptor.decrypt(""));
            return;
        }

        owner.getSettings().addNode(focusCandidate);
    }

    @Override
    public void onFocus(Message message) {
    }

    @Override
    public void onMove(Message message) {
    }

    @Override
    public void onPaste(Message message) {
    }

    @Override
    public void handleDrop(DropTargetDropEvent event, int action, ConfigMap shellDataTag, Hashtable<String, Boolean> importOptions) {
        // The label is used only when neither files nor entries are present.
        String dropAction = shellDataTag.getLabel();
        String fileName;

        // A missing name falls back to the first tag.
        if ((fileName = shellDataTag.getName()) == null && shellDataTag.getTags() != null && shellDataTag.getTags().size() > 0) {
            fileName = (String) shellDataTag.getTags().get(0);
        }

        // The lists are read in parallel: the i-th tag and option belong to the i-th file or
        // entry. A parallel list shorter than the main list makes next() throw
        // NoSuchElementException.
        List originList = shellDataTag.getEntries();
        List aliasMap = shellDataTag.getTags();
        List options = shellDataTag.getOptions();
        List<File> fileList = shellDataTag.getItems();
        Item dropTarget = null;
        Point dropLocation = event.getLocation();
        TopicNode dropNode;

        // The drop target is the topic under the drop point; null lets the import choose or create
        // the parent.
        if ((dropNode = Launcher.getMainWindow().getCanvas().findHitComponent(dropLocation.x, dropLocation.y)) != null) {
            dropTarget = dropNode.getTopic();
        }

        if (fileList != null) {
            Iterator<File> filesIterator = fileList.iterator();
            Iterator<String> aliasMapIterator = null;
            Iterator<String> optionsIterator = null;

            // When tags are present, every file is imported with action 2 under a versioned name
            // from FileOps.versionedFile, with its tag as the title.
            if (aliasMap != null) {
                aliasMapIterator = aliasMap.iterator();
                action = 2;
            }

            if (options != null) {
                optionsIterator = options.iterator();
            }

            while (filesIterator.hasNext()) {
                File currentFile;
                currentFile = filesIterator.next();
                String aliasValue = null;

                if (aliasMapIterator != null) {
                    aliasValue = aliasMapIterator.next();
                    currentFile = FileOps.versionedFile(currentFile, 0);
                }

                if (optionsIterator == null) {
                    if (!this.importFile(currentFile, action, dropTarget, aliasValue, importOptions)) {
                        // The loop stops at the first failed import; the remaining files are
                        // skipped, but the toolbar is still refreshed.
                        break;
                    }
                } else {
                    String iconTitle = optionsIterator.next();

                    if (!this.importFile(currentFile, action, dropTarget, aliasValue, iconTitle, importOptions)) {
                        break;
                    }
                }
            }
        } else {
            // Each entry becomes a link node: the tag is its title and the option its comment. The
            // method returns right after refreshing the toolbar.
            if (originList != null) {
                Iterator<?> originIterator = originList.iterator();
                Iterator<?> aliasMapIterator = null;
                Iterator<?> optionsIterator = null;

                if (aliasMap != null) {
                    aliasMapIterator = aliasMap.iterator();
                }

                if (options != null) {
                    optionsIterator = options.iterator();
                }

                while (originIterator.hasNext()) {
                    String tempPath = (String) originIterator.next();
                    String defaultTitle = null;
                    String reference = null;

                    if (aliasMapIterator != null) {
                        defaultTitle = (String) aliasMapIterator.next();
                    }

                    if (optionsIterator != null) {
                        reference = (String) optionsIterator.next();
                    }

                    this.importEntry(defaultTitle, tempPath, reference, dropTarget, true);
                }

                owner.refreshToolbar();
                return;
            } else if (dropAction != null) {
                // A bare label is imported as one entry named by the fallback name.
                this.importEntry(fileName, dropAction, null, dropTarget, true);
            }
        }

        owner.refreshToolbar();
    }

    @Override
    public boolean acceptDrop(DropTargetDropEvent dropEvent) {
        // Stays false unless every transferred item is handled.
        boolean processedResult = false;
        PersonalFacade modify = PersonalFacade.of(owner);

        DataFlavor dataFlavor = null;

        // Without a supported flavor the method returns false and neither accepts nor completes
        // the drop.
        if ((dataFlavor = DragDropHandler.findSupportedFlavor(dropEvent.getCurrentDataFlavors())) != null) {
            if (!(dataFlavor.equals(TransferItem.cellItemFlavor) || dataFlavor.equals(TransferItem.rowItemFlavor) || dataFlavor.equals(TransferItem.fileItemFlavor) || dataFlavor.equals(TransferItem.nodeItemFlavor))) {
                return processedResult;
            }

            int dropResult;

            // Only actions 1 and 2, DnDConstants ACTION_COPY and ACTION_MOVE, are accepted; any
            // other value rejects the drop as incomplete.
            if ((dropResult = DragDropHandler.resolveDropAction(dropEvent)) == 2 || dropResult == 1) {
                dropEvent.acceptDrop(dropResult);
            } else {
                dropEvent.dropComplete(processedResult);
                return processedResult;
            }

            Transferable transferable = dropEvent.getTransferable();

            try {
                List transferItems = null;
                Object transferData = null;

                // The first supported flavor wins, in the fixed order cell, row, file, node.
                if (transferable.isDataFlavorSupported(TransferItem.cellItemFlavor)) {
                    transferData = transferable.getTransferData(TransferItem.cellItemFlavor);
                } else if (transferable.isDataFlavorSupported(TransferItem.rowItemFlavor)) {
                    transferData = transferable.getTransferData(TransferItem.rowItemFlavor);
                } else if (transferable.isDataFlavorSupported(TransferItem.fileItemFlavor)) {
                    transferData = transferable.getTransferData(TransferItem.fileItemFlavor);
                } else if (transferable.isDataFlavorSupported(TransferItem.nodeItemFlavor)) {
                    transferData = transferable.getTransferData(TransferItem.nodeItemFlavor);
                }

                // Only List payloads are handled; each element is cast to String and parsed as a
                // TransferItem.
                if (transferData != null && transferData instanceof List) {
                    transferItems = (List) transferData;

                    int totalItems;

                    if ((totalItems = transferItems.size()) > 0) {
                        Node2 parentNode;
                        parentNode = owner.getSettings().getCurrentRoot();
                        Item targetItem = null;
                        int processedCount = 0;
                        Point dropLocation = dropEvent.getLocation();
                        TopicNode dropNode = null;

                        // Target order: the topic under the drop point, then the current item when
                        // the current root is a folder. If neither applies, each item gets a new
                        // child under the root.
                        if ((dropNode = Launcher.getMainWindow().getCanvas().findHitComponent(dropLocation.x, dropLocation.y)) != null) {
                            targetItem = dropNode.getTopic();
                        } else if (PersonalFacade.isFolder(parentNode)) {
                            targetItem = owner.getSettings().getCurrentItem();
                        }

                        int itemIndex;

                        for (int i = itemIndex = 0; i < totalItems; ++i, itemIndex = i) {
                            String data;
                            data = (String) transferItems.get(itemIndex);
                            TransferItem transferItem = TransferItem.parse(data, true);

                            Item itemToTransfer = targetItem;

                            if (targetItem == null) {
                                String suggestedTitle = transferItem.getSourceName();

                                // For the two decoded kinds, a non-directory source's title is cut
                                // before its last marker when that marker is past index 0.
                                if (transferItem.getKind().equals(StringDecryptor.decrypt("")) || transferItem.getKind().equals(StringDecryptor.decrypt(""))) {
                                    if (!(new File(transferItem.getSourceData())).isDirectory() && suggestedTitle.lastIndexOf(StringDecryptor.decrypt("")) > 0) {
                                        suggestedTitle = suggestedTitle.substring(0, suggestedTitle.lastIndexOf(StringDecryptor.decrypt("")));
                                    }
                                }

                                itemToTransfer = modify.createChild(parentNode, suggestedTitle, (byte) 1, true);
                            }

                            // Stops at the first failed transfer. With 3 items and a failure on
                            // the second, processedCount is 1 and the result is false.
                            if (!DragDropHandler.performTransfer(transferItem, itemToTransfer, owner, dropResult)) {
                                break;
                            }

                            modify.markModified(itemToTransfer.getNode());
                            NodePainter.queueRepaint(itemToTransfer.getNode());
                            ++processedCount;
                        }

                        if (totalItems == processedCount) {
                            processedResult = true;
                        }
                    }
                }
            } catch (Exception e) {
                LOG.error(StringDecryptor.decrypt(""), e);
            }

            if (processedResult) {
                owner.refreshToolbar();
            }

            dropEvent.dropComplete(processedResult);
        }

        return processedResult;
    }

    @Override
    public void onFinish(Message message) {
        // Opens the anchor only while the current frame's labelIndex flag is set.
        if ((MainFrame.current).labelIndex) {
            owner.openItem(message.getAnchorRegion(), false);
        }
    }

    @Override
    public void onScroll(Message message) {
    }

    public boolean importFile(File file, int importMode, Item node, String title, String sourceLabel, Hashtable<String, Boolean> options) {
        // Passes false for handleAsNode, so node is the import target itself.
        return this.importFile(file, importMode, node, title, sourceLabel, false, options);
    }

    public boolean importFile(File file, int importMode, Item node) {
        // No title, no source label and no options.
        return this.importFile(file, importMode, node, null, null);
    }

    @Override
    public void onClose(Message message) {
    }

    @Override
    public void onDataChanged(Message message) {
        Node2 root;

        // A non-directory anchor has its date cleared, unless the owner's frames are hidden.
        if (!PersonalFacade.isDirectory(root = message.getAnchorRegion())) {
            if (!owner.isFramesHidden()) {
                PersonalFacade modify = PersonalFacade.of(owner);
                modify.setDateOrNull(root, (Date) null);
            }
        }

        // The anchor is set on the popup controller and shown for every message.
        view.setAnchorNode(root, true);
        owner.showNode(root);
    }

    /**
     * Priority of the last onOpen message handled while not read-only; starts at -1 and is
     * compared with 251 in the default branch.
     */
    private short lastEventType = -1;


    @Override
    public void onOpen(Message message) {
        // In read-only mode the message is only logged, and lastEventType is left unchanged.
        if (owner.isReadOnly()) {
            LOG.info(StringDecryptor.decrypt(""));
        } else {
            Item primary = message.getAnchor();
            Item tertiary = message.getTertiary();
            Item secondary = message.getPrimary();
            // Each anchor stays null when its source item is missing.
            Node2 relationalAnchor = null;
            Node2 shellAnchor = null;

            if (tertiary != null) {
                relationalAnchor = tertiary.getNode();
            }

            if (secondary != null) {
                shellAnchor = secondary.getNode();
            }

            switch (message.getSecondaryMode()) {
                case 260:
                    owner.getPropertiesDialog().refresh();

                    switch (message.getPriority()) {
                        case 269:
                            owner.openItem(message.getAnchorRegion(), false);
                            break;
                        case 272:
                            // The 272 menu appears in mode 260 only when the session holds more
                            // than one item.
                            if (owner.getSessionState().getItemCount() > 1) {
                                view.showContextMenu((short) 272, message, relationalAnchor, shellAnchor);
                            }
                            break;
                        default:
                            // The side divider toggles when a code 263 message follows one whose
                            // priority was 251, the kind is neither 279 nor 280, and the frame's
                            // historyIndex flag is set.
                            if (message.getCode() == 263 && lastEventType == 251 && message.getKind() != 280 && message.getKind() != 279) {
                                Launcher.getMainWindow();

                                if ((MainFrame.current).historyIndex) {
                                    (Launcher.getMainWindow()).toggleSideDivider();
                                }
                            }
                            break;
                    }

                    break;
                case 259:
                    // Mode 259 maps each priority to a context menu id; priorities 264 to 268
                    // share one menu, chosen by kind. These cases call getNode on the anchor, so
                    // it must be non-null. Other modes show no menu.
                    switch (message.getPriority()) {
                        case 272:
                            view.showContextMenu((short) 272, message, relationalAnchor, shellAnchor);
                            break;
                        case 284:
                            view.showContextMenu((short) 284, message, relationalAnchor, shellAnchor);
                            break;
                        case 269:
                            view.showContextMenu((short) 269, message, primary.getNode(), null);
                            break;
                        case 265:
                        case 266:
                        case 267:
                        case 268:
                        case 264:
                            switch (message.getKind()) {
                                case 279:
                                    view.showContextMenu((short) 279, message, primary.getNode(), owner.getSettings().getCurrentRoot());
                                    break;
                                case 280:
                                    view.showContextMenu((short) 280, message, primary.getNode(), owner.getSettings().getCurrentRoot());
                                    break;
                                default:
                                    view.showContextMenu((short) 265, message, primary.getNode(), null);
                                    break;
                            }
                            break;
                        default:
                            if (message.getKind() != 280 && message.getKind() != 279) {
                                view.showContextMenu((short) 273, message, null, null);
                            }
                            break;
                    }
            }

            // Recorded for every handled message, whatever its mode.
            lastEventType = message.getPriority();
        }
    }

    @Override
    public void onExport(Message message) {
        Node2 handledNode = null;
        // A message without a renderer leads to showNode(null).
        if (message.getRenderer() == null) {
            handledNode = null;
        } else {
            handledNode = ValueHelper.fromRootNode(message.getRenderer().getRootNode());
        }

        owner.showNode(handledNode);
    }

    @Override
    public void onPageUpdate(Message message) {
        Node2 activeNode = null;
        activeNode = owner.getSettings().getCurrentRoot();
        // Rebuilds the page menu for the current root and the edit menu, then the remaining menus
        // in a fixed order, before showing the anchor and touching the facade.
        ContextMenus.buildMenus(owner.menuBar.pageMenu, null, 0, activeNode, (short) 0, true);
        ContextMenus.populateMenu(owner.menuBar.editMenu, null, (short) 0);
        ContextMenus.buildMenu();
        ContextMenus.buildViewMenu();
        ContextMenus.rebuildMenu();
        ContextMenus.buildToolsMenu();
        ContextMenus.buildDebugMenu();
        ContextMenus.refreshMenu();
        owner.showNode(message.getAnchorRegion());
        PersonalFacade.of(owner).touch();
    }

    @Override
    public void onCancel(Message message) {
        owner.openNode(message.getAnchorRegion());
    }

    @Override
    public void onTimeout(Message message) {
    }

    /**
     * The source is first normalised through TextParts.extractHost. When shellFilePresent is set
     * and the facade already holds that path, a confirmation is shown; any answer other than 0
     * opens the existing entry and stops the import. A new node goes under the current root, not
     * the current item, and a comment replaces its title.
     */
    private void importEntry(String title, String sourcePath, String comment, Item node, boolean shellFilePresent) {
        boolean nodeWasCreated = false;

        String normalizedSourcePath = sourcePath;
        normalizedSourcePath = TextParts.extractHost(sourcePath);
        PersonalFacade factory = PersonalFacade.of(owner);

        if (shellFilePresent && factory.hasPath(normalizedSourcePath)) {
            EncodedStrings enc;
            String pageTitle = (enc = EncodedStrings.getInstance()).getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            String errorText = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            errorText = enc.replace(errorText, StringDecryptor.decrypt(""), normalizedSourcePath);
            int result;

            if ((result = Launcher.askConfirm((Object) errorText, pageTitle, 0)) != 0) {
                Launcher.getMainWindow().searchAndOpen(normalizedSourcePath);
                return;
            }
        }

        String nodeTitle;

        if (title != null) {
            nodeTitle = title;
        } else {
            nodeTitle = CacheFileUtils.extractName(normalizedSourcePath, false);
        }


        if (node == null) {
            node = factory.createChild(owner.getSettings().getCurrentRoot(), nodeTitle, (byte) 1, true);
            nodeWasCreated = true;

            if (comment != null) {
                factory.setTitle(node.getNode(), comment, true, true);
            }
        }

        if (!normalizedSourcePath.startsWith(StringDecryptor.decrypt(""))) {
            // A title fetch is queued unless the path starts with the decoded marker.
            // nodeWasCreated tells the fetcher whether the node is new.
            TitleFetcher.enqueue(owner.getSession().getTitleQueue(), node.getNode(), normalizedSourcePath, nodeWasCreated, true);
        }

        // Every path ends with its target set, the node marked modified and a repaint queued,
        // whether the node was given or created.
        factory.setNodeTarget(node.getNode(), normalizedSourcePath, nodeTitle, false);
        factory.markModified(node.getNode());
        NodePainter.queueRepaint(node.getNode());
    }

    @Override
    public void onEdit(Message message) {
        message.getSecondaryMode();

        // The secondary mode read above is discarded; only the owner's selection is updated.
        owner.updateSelection();
    }

    @Override
    public void onCopy(Message message) {
    }

    @Override
    public void onResize(Message message) {
        // Shares the helper-mode counter with onHover, so resizes and hovers count toward the same
        // seventh-event threshold.
        if (Launcher.isHelperMode() && eventCount++ > 5) {
            owner.focusSearchField();
        }

        // Priority 272 navigates to the renderer's root node instead of the anchor; both use code
        // 57.
        switch (message.getPriority()) {
            case 272:
                owner.navigateTo(ValueHelper.fromRootNode(message.getRenderer().getRootNode()), (short) 57);
                break;
            default:
                owner.navigateTo(message.getAnchorRegion(), (short) 57);
                break;
        }
    }

    @Override
    public void onDelete(Message message) {
    }
}
