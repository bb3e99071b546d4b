/*
 * Handles brain view events and drag-and-drop onto the main window. The BrainEvent2 callbacks
 * rebuild the menus after navigation, report thought activation to PhoenixAPI, open attachments,
 * choose popups from event id, object type and modifier, and preview thoughts on hover; several
 * callbacks do nothing. Drops enter through handleDrop, which sends each file or URL from a
 * DataMap to addFile or addUrl, or through handleTransferDrop, which gives each parsed
 * TransferableAttachment to AttachmentTable.transferAttachment. Both hit-test the drop point in
 * the thought editor for a target thought and, when none is hit, create a new thought from the
 * active thought, named after the item. addFile either links a file where it is or moves or copies
 * it into the thought's attachment folder.
 */
package com.evnorex.personal.view;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.accelerator.license.LicenseState;
import com.evnorex.personal.model.notes.NotesUtils;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.AttachmentFileHelper;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.io.FileCopier2;
import com.evnorex.personal.util.HttpFetcher;
import com.evnorex.personal.view.actions.PopupMenuHandler;
import com.evnorex.personal.view.actions.MenuBuilder;
import com.evnorex.personal.view.attachment2.AttachmentTable;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

public class MainWindowDropHandler implements ActionTarget, ThoughtDropHandler
{

    private MainFrame mainWindow;
    /**
     * Shared PopupMenuHandler instance; it shows every popup and is told of each activated
     * thought.
     */
    public PopupMenuHandler viewHandler;

    public MainWindowDropHandler(MainFrame frame)
    {
        mainWindow = frame;
        viewHandler = PopupMenuHandler.getInstance();
    }

    /**
     * Every menu is rebuilt for the new active thought before the selection is updated and pending
     * thoughts are sent.
     */
    public void onNavigationFinished(BrainEvent2 e)
    {  
        Thought thought = mainWindow.getActiveThought();
        MenuBuilder.buildThoughtMenu(mainWindow.menuBar.pageMenu,
                null, 0, thought, (short) 0);
        MenuBuilder.buildEditMenu(mainWindow.menuBar.editMenu,
                null, (short) 0);
        MenuBuilder.buildFileMenu();
        MenuBuilder.buildViewMenu();
        MenuBuilder.buildOptionsMenu();
        MenuBuilder.buildWindowMenu();
        MenuBuilder.buildHelpMenu();
        mainWindow.updateSelection(e.getThought());
        mainWindow.sendPendingThoughts();
    }

    public void onThoughtActivated(BrainEvent2 e)
    {
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
        // Activate Thought in Phoenix
        if ((!PhoenixAPI.isForeignID(e.getThought().getId()))
                && (!mainWindow.isLoading()))
        {
            phoenixAPI.setThoughtActivated(e.getThought().getId(), null);
        }

        // Runs even when the Phoenix activation above is skipped for a foreign id or while the
        // window is loading.
        viewHandler.setThought(e.getThought(), true);
        mainWindow.updateSelection(e.getThought());
    }

    public void onThoughtDoubleClicked(BrainEvent2 e)
    {
        // Opens attachments on double-click only while the openOnClickActive user setting is on.
        if (mainWindow.userSettings.openOnClickActive)
            new AttachmentActions(mainWindow).openThoughtAttachments(e.getThought());
    }

    /**
     * Object type of the previous onObjectEvent call, whatever its id. It starts at -1, so the
     * first event can never satisfy the check against 251.
     */
    private short previousEventType = -1;

    public void onObjectEvent(BrainEvent2 e)
    {
        // Ignored events also leave previousEventType unchanged, because the method returns before
        // its last line.
        if (mainWindow.getEditorView().getOptions().ignoreEvents)
            return;

        Thought t = e.getThought();
        Thought st = e.getSourceThought();
        Thought dt = e.getTargetThought();

        // Id 259 only chooses popups, and id 260 first stops the background task. Any other id
        // just records its object type in previousEventType.
        switch (e.getId())
        {
            case 259:
                switch (e.getObjectType())
                {
                    // Object types 264 to 269 share one choice by modifier: 279 and 280 pass the
                    // active thought as the second thought, and any other modifier shows popup 265
                    // with only t.
                    case 264:
                    case 265:
                    case 266:
                    case 267:
                    case 268:
                    case 269:
                        switch (e.getModifier())
                        {

                            case 279:
                                viewHandler.showPopup(
                                        (short) 279,
                                        e, t, mainWindow
                                                .getActiveThought());
                                break;
                            case 280:
                                viewHandler.showPopup(
                                        (short) 280,
                                        e, t, mainWindow
                                                .getActiveThought());
                                break;
                            default:
                                viewHandler.showPopup(
                                        (short) 265, e,
                                        t, null);
                                break;
                        }
                        break;
                    // Object types 272 and 284 pass the event's source and target thoughts rather
                    // than t.
                    case 272:
                        viewHandler
                                .showPopup(
                                        (short) 272,
                                        e, st, dt);
                        break;
                    case 284:
                        viewHandler.showPopup(
                                (short) 284, e, st, dt);
                        break;
                    default:
                        // For any other object type, modifier 279 or 280 shows nothing; every
                        // other modifier shows popup 273 without thoughts.
                        if (e.getModifier() == 280
                                || e.getModifier() == 279)
                        {
                            break;
                        }
                        viewHandler.showPopup(
                                (short) 273, e, null, null);
                        break;
                }
                break;
            case 260:
                mainWindow.stopBackgroundTask();
                switch (e.getObjectType())
                {
                    // Object type 269 opens the thought's attachments whether or not
                    // openOnClickActive is set, unlike onThoughtDoubleClicked.
                    case 269:
                        new AttachmentActions(mainWindow).openThoughtAttachments(e.getThought());
                        break;
                    case 272:
                        viewHandler.showPopup(
                                (short) 272, e, st, dt);
                        break;
                    default:
                        // The layout toggles only when this event's parent type is 263, the
                        // previous event's object type was 251, and the modifier is not 280, so
                        // the outcome depends on the order of events.
                        if (e.getParentObjectType() == 263
                                && previousEventType == 251
                                && e.getModifier() != 280)
                        {
                            App.getMainWindow().toggleLayout();
                        }
                        break;
                }
                break;
            default:
                break;
        }
        // Recorded after the dispatch so that the next event sees this event's type.
        previousEventType = e.getObjectType();
    }

    /**
     * Counts hover events only while in screen saver mode and is never reset in this class.
     */
    private int screenSaverEventCount = 0;

    public void onMouseOver(BrainEvent2 e)
    {
        if (App.isInScreenSaverMode())
        {
            // Leave screen saver mode after more than five hover events
            if (screenSaverEventCount++ > 5)
                mainWindow.exit(false);
        }

        // Every hover previews its thought; onMouseOut clears the preview with null.
        mainWindow.previewThought(e.getThought());
        switch (e.getObjectType())
        {
            default:
                return;
        }
    }

    /**
     * Only reports a missing target thought on standard error; nothing else is done with a created
     * thought.
     */
    public synchronized void onThoughtCreated(BrainEvent2 e)
    {
        Thought cr_thought = e.getTargetThought();
        if (cr_thought == null)
        {
            System.err.println("Created Thought is null");
        }

    }

    public void onThoughtChanged(BrainEvent2 e)
    {
    }

    public void onThoughtDeleted(BrainEvent2 e)
    {
    }

    public void onLinkCreated(BrainEvent2 e)
    {

    }

    public void onCommand(BrainEvent2 e)
    {
        e.getId();
    }

    public void onLinkDeleted(BrainEvent2 e)
    {
    }

    public void onDragStarted(BrainEvent2 e)
    {

    }

    public void onDragFinished(BrainEvent2 e)
    {
    }

    public void onSelectionChanged(BrainEvent2 e)
    {
    }

    public void onMouseOut(BrainEvent2 e)
    {
        mainWindow.previewThought(null);
    }

    public void onMousePressed(BrainEvent2 e)
    {
    }

    public void onMouseReleased(BrainEvent2 e)
    {
    }

    public void onKeyPressed(BrainEvent2 e)
    {
    }

    public void onKeyReleased(BrainEvent2 e)
    {
    }

    public void onScrolled(BrainEvent2 e)
    {
    }

    /**
     * Only one source is used: the file list first, then the URL list, then the single URL. When
     * the single name is null, the first entry of the names list stands in for it.
     */
    public void handleDrop(DropTargetDropEvent e, int action, DataMap data)
    {

        String url = data.getUrl();
        String name = data.getName();
        if (name == null && data.getNames() != null
                && data.getNames().size() > 0)
            name = (String) data.getNames().get(0);
        List urlList = data.getUrls();
        List nameList = data.getNames();
        List notesList = data.getNotes();
        List fileList = data.getFiles();
        Thought destThought = null;

        Point dropPoint = e.getLocation();
        // With no thought under the drop point, destThought stays null and addFile or addUrl
        // creates a new thought for each item.
        ThoughtRep r = App.getMainWindow().getThoughtEditor().hitTest(
                dropPoint.x, dropPoint.y);
        if (r != null)
        {
            destThought = r.getThought();
        }

        if (fileList != null)
        {
            Iterator fileIterator = fileList.iterator();
            Iterator nameIterator = null;
            // When names come with the files, they pair up by position, each file is copied to the
            // temp folder first, and the action becomes MOVE so that the temp copy is moved rather
            // than duplicated.
            if (nameList != null)
            {
                nameIterator = nameList.iterator();
                action = DnDConstants.ACTION_MOVE;
            }
            while (fileIterator.hasNext())
            {
                File file = (File) fileIterator.next();
                String tname = null;
                if (nameIterator != null)
                {
                    tname = (String) nameIterator.next();
                    file = FileCopier2.copyToTemp(
                            file);
                }

                // A false result, which happens when file attachments need a core license, stops
                // the loop, and the remaining files are skipped.
                if (!addFile(file, action, destThought, tname))
                    break;
            }
        }
        else if (urlList != null)
        {
            // URLs, names and notes are read in step, pairing up by position.
            Iterator urlIt = urlList.iterator();
            Iterator nameIt = nameList.iterator();
            Iterator notesIt = notesList.iterator();
            while (urlIt.hasNext())
            {
                String curURL = (String) urlIt.next();
                String curName = (String) nameIt.next();
                String curNotes = (String) notesIt.next();

                addUrl(curName, curURL, curNotes, destThought, true);
            }
        }
        else if (url != null)
        {
            addUrl(name, url, null, destThought, true);
        }
        // The sibling view is refreshed whichever branch ran, even when nothing was added.
        mainWindow.refreshSiblingView();
    }

    /**
     * Returns true only when every entry of the dropped list was transferred. With no supported
     * flavor it returns false and the event is left as it came.
     */
    public boolean handleTransferDrop(
            DropTargetDropEvent dtde)
    {
        boolean dropComplete = false;
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
        DataFlavor dataFlavor = AttachmentTable
                .findSupportedFlavor(dtde
                        .getCurrentDataFlavors());
        if (dataFlavor != null)
        {
            if (dataFlavor
                    .equals(TransferableAttachment.thoughtAttachmentFlavor)
                    || dataFlavor
                            .equals(TransferableAttachment.internalFileFlavor)
                    || dataFlavor
                            .equals(TransferableAttachment.externalFileFlavor)
                    || dataFlavor
                            .equals(TransferableAttachment.urlFlavor))
            {
                // Only copy and move are accepted; any other resolved action skips straight to
                // dropComplete(false).
                int dropAction = AttachmentTable
                        .resolveDropAction(dtde);
                if (dropAction == DnDConstants.ACTION_COPY
                        || dropAction == DnDConstants.ACTION_MOVE)
                {
                    dtde.acceptDrop(dropAction);
                    Transferable transferable = dtde
                            .getTransferable();
                    try
                    {
                        Object transferData = null;

                        // The first supported flavor wins, in this order: thought attachment,
                        // internal file, external file, URL.
                        if (transferable
                                .isDataFlavorSupported(TransferableAttachment.thoughtAttachmentFlavor))
                            transferData = transferable
                                    .getTransferData(TransferableAttachment.thoughtAttachmentFlavor);
                        else if (transferable
                                .isDataFlavorSupported(TransferableAttachment.internalFileFlavor))
                            transferData = transferable
                                    .getTransferData(TransferableAttachment.internalFileFlavor);
                        else if (transferable
                                .isDataFlavorSupported(TransferableAttachment.externalFileFlavor))
                            transferData = transferable
                                    .getTransferData(TransferableAttachment.externalFileFlavor);
                        else if (transferable
                                .isDataFlavorSupported(TransferableAttachment.urlFlavor))
                            transferData = transferable
                                    .getTransferData(TransferableAttachment.urlFlavor);

                        // Only a List payload is handled, and each entry is parsed from its String
                        // form.
                        if (transferData != null
                                && transferData instanceof List)
                        {
                            List list = (List) transferData;
                            int filesToProcess = list.size();
                            int processedFiles = 0;
                            if (filesToProcess > 0)
                            {
                                // Process transferable list
                                Thought activeThought = mainWindow
                                        .getActiveThought();
                                Thought targetThought = null;

                                Point dropPoint = dtde.getLocation();
                                ThoughtRep thoughtRep = App.getMainWindow().getThoughtEditor().hitTest(
                                        dropPoint.x, dropPoint.y);
                                if (thoughtRep != null)
                                {
                                    targetThought = thoughtRep.getThought();
                                }

                                // A hit thought receives every item; with no hit, each item gets
                                // its own new thought created from the active thought.
                                for (int ii = 0; ii < filesToProcess; ii++)
                                {
                                    TransferableAttachment transferableAttachment = TransferableAttachment
                                            .parse((String) list.get(ii),
                                                    true);

                                    Thought thought = targetThought;
                                    if (thought == null)
                                    {
                                        String name = transferableAttachment
                                                .getName();
                                        if (transferableAttachment
                                                .getType().equals(
                                                        "internalFile")
                                                || transferableAttachment
                                                        .getType().equals(
                                                                "externalFile"))
                                        {
                                            File f = new File(
                                                    transferableAttachment
                                                            .getLocation());
                                            // For a file the extension is dropped, e.g.
                                            // "report.pdf" becomes "report". ".profile" keeps its
                                            // name because its dot is at index 0, and a directory
                                            // keeps its full name.
                                            if (!f.isDirectory())
                                            {
                                                if (name.lastIndexOf(".") > 0)
                                                    name = name.substring(
                                                            0,
                                                            name.lastIndexOf("."));
                                            }
                                        }
                                        thought = phoenixAPI
                                                .createThought(
                                                        activeThought, name,
                                                        (byte) 1,
                                                        true);
                                    }

                                    if (!AttachmentTable
                                            .transferAttachment(
                                                    transferableAttachment,
                                                    thought, mainWindow,
                                                    dropAction))
                                    {
                                        // Stop here; the drop is then
                                        // reported as incomplete
                                        break;
                                    }

                                    phoenixAPI.setCachedIconPath(thought
                                            .getId());
                                    PhoenixThoughtRepProperties.refresh(thought);
                                    processedFiles++;
                                }
                                // E.g. with 3 entries where the second fails, processedFiles is 1,
                                // so the drop is reported incomplete.
                                if (filesToProcess == processedFiles)
                                    dropComplete = true;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // An exception leaves dropComplete false, because it is set only after the
                        // loop ends.
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            if (dropComplete)
            {
                mainWindow.refreshSiblingView();
            }

            // Tells the drag source whether the drop finished; this runs for every supported
            // flavor, including a rejected action.
            dtde.dropComplete(dropComplete);
        }

        return dropComplete;
    }

    /**
     * Same as the four-argument form, with the thought named from the file.
     */
    public boolean addFile(File file, int action,
            Thought destThought)
    {
        return addFile(file, action, destThought, null);
    }

    /**
     * Returns false only when the core license blocks linking. Every other path returns true,
     * including a declined duplicate link and a Windows ".url" shortcut turned into a URL
     * attachment.
     */
    public boolean addFile(File file, int action,
            Thought destThought, String newThoughtName)
    {
        File originalFile = file;
        String originalName = null;
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
        // The Windows-only steps resolve a ".lnk" shortcut to its target, turn a ".url" shortcut
        // into a URL attachment, force LINK for an empty name, and force MOVE for files in the
        // temp folder.
        if (OperatingSystem.isWindows())
        {
            String fileName = file.getName().toLowerCase();
            if (fileName.endsWith(".lnk"))
            {
                // Keeps the shortcut's own name, e.g. "Docs.lnk" gives "Docs", while the file
                // switches to the resolved target.
                originalName = file.getName().substring(
                        0, fileName.length() - 4);
                String newLocation = null;
                try
                {
                    newLocation = WindowsOSHelper.resolveShortcut(file);
                }
                catch (Exception ex)
                {
                    // When resolution fails, the ".lnk" file itself is attached.
                    newLocation = null;
                }
                if (newLocation != null)
                {
                    file = new File(newLocation);
                }
            }
            else if (fileName.endsWith(".url"))
            {
                String url = AttachmentEvents
                        .readUrlFromShortcut(file
                                .getAbsolutePath());
                // E.g. "Site.url" gives the name "Site"; addUrl still asks before adding a URL
                // that is already attached.
                String name = file.getName().substring(
                        0, fileName.length() - 4);
                addUrl(name, url, null, destThought, true);
                return true;
            }

            // If the file name is zero length then just use link
            if (file.getName().trim().length() == 0)
            {
                // An empty file name, as getName returns for a root path, switches to linking in
                // place.
                action = DnDConstants.ACTION_LINK;
            }

            String parentPath = FileNameUtils.normalizePath(file
                    .getParent());
            String tempPath = FileNameUtils.normalizePath(App
                    .getTempPath());
            // This check runs after the LINK override, so a file whose parent is the temp folder
            // is always moved.
            if (parentPath.equals(tempPath))
            {
                action = DnDConstants.ACTION_MOVE;
            }
        }

        // The active thought is the source for any new thought, and its attachment path is used
        // for the same-volume test.
        Thought srcThought = mainWindow.getActiveThought();
        // Linking attaches the file where it is, without copying it.
        if (action == DnDConstants.ACTION_LINK)
        {
            // Check for existing
            if (phoenixAPI.checkForExisting(file, false))
            {
                // The file may already be attached elsewhere, so ask before
                // linking it again.
                UiTextKeys languageManager = UiTextKeys.getInstance();
                String dialogTitle = languageManager
                        .getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT");
                String dialogMessage = languageManager
                        .getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION");
                dialogMessage = languageManager.replaceText(
                        dialogMessage, "FILENAME", file.getAbsolutePath());

                int choice = App.showConfirmDialog(
                        dialogMessage, dialogTitle,
                        JOptionPane.YES_NO_OPTION);

                // Declining activates the thought that already holds the file and returns true, so
                // a multi-file drop carries on.
                if (choice != JOptionPane.YES_OPTION)
                {
                    App.getMainWindow().activateAttachmentThought(
                            file.getAbsolutePath());
                    return true;
                }
            }

            // False here is what stops handleDrop's file loop.
            if (!LicenseState.isCoreEnabled())
            {
                UiTextKeys languageManager = UiTextKeys.getInstance();
                LicenseState
                        .showUpgradeRequired(languageManager
                                .getLabel("DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT"));
                return false;
            }

            String name = file.getName();
            if (newThoughtName == null)
            {
                // A plain directory keeps its name as is
                if (!file.isDirectory() || OperatingSystem.isBundle(file))
                    if (name.lastIndexOf(".") > 0)
                        name = name.substring(0, name.lastIndexOf("."));
                // For a resolved shortcut, the shortcut's name wins over the target's name.
                if (originalName != null)
                {
                    name = originalName;
                }
            }
            else
            {
                // A supplied name is used as given, extension included.
                name = newThoughtName;
            }

            if (destThought == null)
            {
                // With attachFoldersToActiveThought set, a plain folder is attached to the active
                // thought itself, while files and bundles still get a new thought.
                if (App.getMainWindow().userSettings.attachFoldersToActiveThought)
                {
                    if (file.isDirectory() && !OperatingSystem.isBundle(file))
                    {
                        // Attach the folder to the active thought itself
                        destThought = srcThought;
                    }
                    else
                    {
                        destThought = phoenixAPI
                                .createThought(srcThought, name,
                                        (byte) 1,true);
                    }
                }
                else
                {
                    destThought = phoenixAPI.createThought(srcThought,
                            name, (byte) 1,true);
                }
            }

            // Attaches by reference, the same call used for resolved shortcuts in the copy branch.
            phoenixAPI.addAttachment(destThought.getId(),
                    file, false, false);
            phoenixAPI.setCachedIconPath(destThought.getId());
            PhoenixThoughtRepProperties.refresh(destThought);
            mainWindow.getPropertiesDialog().refresh();
        }
        else
        {

            // Used only to decide whether a COPY_OR_MOVE or NONE action should move.
            String curPath = phoenixAPI.getAttachmentPath(srcThought
                    .getId());

            boolean doMove = false;
            String parentPath = FileNameUtils.normalizePath(file
                    .getParent());
            String tempPath = FileNameUtils.normalizePath(App
                    .getTempPath());
            // Move versus copy: a file in the temp folder always moves; COPY_OR_MOVE and NONE move
            // only when the file is on the same volume as the active thought's attachment path;
            // explicit COPY and MOVE are followed as given.
            if (parentPath.equals(tempPath))
            {
                doMove = true;
            }
            else if (action == DnDConstants.ACTION_COPY_OR_MOVE
                    || action == DnDConstants.ACTION_NONE)
            {
                doMove = FileNameUtils.isSameVolume(curPath, file
                        .getAbsolutePath());
            }
            else
            {
                if (action == DnDConstants.ACTION_COPY)
                {
                    doMove = false;
                }
                if (action == DnDConstants.ACTION_MOVE)
                {
                    doMove = true;
                }
            }
            String name = file.getName();

            // Unlike the link branch, a bundle here is a directory and so keeps its extension.
            if (!file.isDirectory())
            {
                if (name.lastIndexOf(".") > 0)
                    name = name.substring(0, name.lastIndexOf("."));
            }
            if (originalName != null)
            {
                name = originalName;
            }

            if (destThought == null)
            {
                destThought = phoenixAPI.createThought(srcThought, name,
                        (byte) 1,true);
            }
            // The attachment folder is created on demand, before anything is registered or copied
            // into it.
            File curFolder = new File(phoenixAPI.getAttachmentPath(destThought
                    .getId()));

            if (!curFolder.exists())
                curFolder.mkdirs();

            List singleFileList = new Vector();

            singleFileList.add(file);

            // Record the target file together with its source
            AttachmentFileHelper addAttachmentHelper = AttachmentFileHelper.getInstance();
            // The target is named after the originally dropped file, so for a shortcut it is the
            // ".lnk" name. It is registered before any copy takes place.
            File targetFile = new File(curFolder.getAbsolutePath()
                    + File.separator + originalFile.getName());
            File sourceFile = new File(originalFile.getAbsolutePath());
            addAttachmentHelper.registerCopy(targetFile, sourceFile);

            // A dropped shortcut attaches its resolved target by reference. When moving, the
            // shortcut file itself is deleted, but only if resolution changed the file.
            if (originalFile.getAbsolutePath().toLowerCase()
                    .endsWith(".lnk"))
            {
                phoenixAPI.addAttachment(destThought.getId(),
                        file, false, false);
                phoenixAPI.setCachedIconPath(destThought.getId());
                App.getMainWindow().scheduleAttachmentPreview();

                if (doMove && !file.equals(originalFile))
                {
                    originalFile.delete();
                }
            }
            else
            {
                // Every other file is moved or copied into the thought's attachment folder.
                ClipboardHandler.moveOrCopyFiles(singleFileList,
                        curFolder.getAbsolutePath(), doMove);
            }

            // Syncs the thought's attachments with its folder after the copy or move.
            phoenixAPI.updateThoughtAttachments(destThought.getId(), true);
            PhoenixThoughtRepProperties.refresh(destThought);
        }
        return true;
    }

    private void addUrl(String name, String url, String notes,
            Thought destThought, boolean doCheckForExisting)
    {

        boolean setThoughtNameToURLTitle = false;
        // Normalized first, so the duplicate check, title fetch and attachment all use the same
        // form.
        url = NotesUtils.normalizeUrl(url);
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
        if (doCheckForExisting && phoenixAPI.checkForExisting(url))
        {
            UiTextKeys languageManager = UiTextKeys.getInstance();
            String dialogTitle = languageManager
                    .getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT");
            String dialogMessage = languageManager
                    .getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION");
            dialogMessage = languageManager.replaceText(
                    dialogMessage, "URLNAME", url);

            int choice = App.showConfirmDialog(
                    dialogMessage, dialogTitle,
                    JOptionPane.YES_NO_OPTION);

            // Declining activates the thought that already holds the URL and adds nothing.
            if (choice != JOptionPane.YES_OPTION)
            {
                App.getMainWindow().activateAttachmentThought(url);
                return;
            }
        }

        if (name == null)
        {
            // Used only when no name was given; the name also labels a new thought and the URL
            // attachment.
            name = AttachmentEvents
                    .getNameForUrl(url);
        }

        // Only a newly created thought gets the notes and is renamed to the fetched title; an
        // existing drop target keeps its name and notes.
        if (destThought == null)
        {
            Thought srcThought = mainWindow.getActiveThought();
            destThought = phoenixAPI.createThought(srcThought, name,
                    (byte) 1,true);
            // A newly created thought takes the title of the URL as its name
            setThoughtNameToURLTitle = true;
            if (notes != null)
            {
                phoenixAPI.replaceHTMLNotes(destThought.getId(),
                        notes, true, true);
            }
        }

        // The flag decides whether the fetched title renames the thought; the fetch is started
        // before the attachment is added.
        HttpFetcher.fetchTitle(mainWindow,
                destThought.getId(), url, setThoughtNameToURLTitle, true);

        phoenixAPI.addURLAttachment(destThought.getId(), url, name,
                false);
        phoenixAPI.setCachedIconPath(destThought.getId());
        PhoenixThoughtRepProperties.refresh(destThought);
    }
}
