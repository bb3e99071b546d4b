/*
 * Static helpers that choose drag-and-drop actions and cursors and carry out finished drops.
 * updateDragOver and resolveDropAction apply nearly the same rules, first to a drag in progress
 * and then to the drop. A drag offering DataTransferable.readerFlavor is only copied or linked.
 * File and html flavors may swap move and link, depending on the window's reverseFileDrop setting
 * and the platform. The serialized flavor turns move, none and copy into link. updateDragCursor
 * picks the cursor at the source, and performTransfer acts on a dropped TransferItem according to
 * its kind, by copying a file or by importing into the target item.
 */
package com.evnorex.personal.view.dnd2;

import static com.evnorex.personal.view.dnd2.TransferItem.cellItemFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.fileFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.fileItemFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.htmlFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.nodeItemFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.rowItemFlavor;
import static com.evnorex.personal.view.dnd2.TransferItem.serializedFlavor;

import com.evnorex.model.Item;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.sync.tasks.FileRedirectRegistry;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.exec.CommandRunner;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, and the private constructor below prevents instances.
 */
public final class DragDropHandler
{
// logging
    
    final static Logger logger = LoggerFactory.getLogger(
            DragDropHandler.class);
        
// constants
    
    protected final static Cursor defaultCursor = new Cursor(
            Cursor.DEFAULT_CURSOR);
            
    /**
     * These are the standard DragSource drop cursors. updateDragCursor uses the move, copy and
     * link drop cursors and falls back to moveNoDropCursor for any other action.
     */
    protected final static Cursor moveCursor = DragSource.DefaultMoveDrop;
    protected final static Cursor moveNoDropCursor = 
            DragSource.DefaultMoveNoDrop;
            
    protected final static Cursor copyCursor = DragSource.DefaultCopyDrop;
    protected final static Cursor copyNoDropCursor = 
            DragSource.DefaultCopyNoDrop;
            
    protected final static Cursor linkCursor = DragSource.DefaultLinkDrop;
    protected final static Cursor linkNoDropCursor = 
            DragSource.DefaultLinkNoDrop;

// for drag over on target    
    public static void updateDragOver(DropTargetDragEvent dtde)
    {
        // Runs for each drag-over event at the target and first decides whether to reject. reject
        // starts true and is cleared when the event offers any of the seven known flavors, so only
        // a drag offering none of them, and no readable flavor either, is rejected.
        int action = dtde.getDropAction();
        boolean reject = true;
        if (dtde.isDataFlavorSupported(rowItemFlavor)) {
            reject = false;
        }
        else
            if (dtde.isDataFlavorSupported(cellItemFlavor)) {
                reject = false;
            }
            else
                if (dtde.isDataFlavorSupported(fileItemFlavor)) {
                    reject = false;
                }
                else
                    if (dtde.isDataFlavorSupported(nodeItemFlavor)) {
                        reject = false;
                    }
                    else
                        if (dtde.isDataFlavorSupported(fileFlavor)) {
                            reject = false;
                        }
                        else
                            if (dtde.isDataFlavorSupported(htmlFlavor)) {
                                reject = false;
                            }
                            else
                                if (dtde.isDataFlavorSupported(
                                        serializedFlavor)) {
                                    reject = false;
                                }
        // The readable flavor is looked up even when a known flavor has already cleared reject,
        // because its value also selects the reader branch below.
        DataFlavor readFlavor = DropHandler.findFlavorForDrag(dtde);
// accept any drag that offers a readable flavor
        if (readFlavor != null) {
            reject = false;
        }
        
        if (reject) {
            dtde.rejectDrag();
        }
        else
            if (readFlavor != null && 
                    readFlavor == DataTransferable.readerFlavor) {
                // A drag carrying DataTransferable.readerFlavor is accepted only as copy or link.
                // Copy stays copy, and move, link or none become link.
                if (action == DnDConstants.ACTION_COPY) {
                    dtde.acceptDrag(DnDConstants.ACTION_COPY);
                }
                else {
                    dtde.acceptDrag(DnDConstants.ACTION_LINK);
                }
            }
            else {
                // The flavor that drives the action rules is the first offered flavor that is one
                // of the seven known ones, taken in the order the source lists them.
                DataFlavor flavor = 
                    DragDropHandler.findSupportedFlavor(
                        dtde.getCurrentDataFlavors());
                if (flavor == fileFlavor || flavor == htmlFlavor) {
                    // Settings are loaded before reverseFileDrop is read from MainFrame.current.
                    Launcher.ensureSettingsLoaded();
// swap move and link when exactly one of the setting and the platform option applies
                    if (MainFrame.current.reverseFileDrop ^ 
                            (FileDialogs.isSwingPlatform() && 
                            CommandRunner.isReady())) {
                        // Example: with reverseFileDrop true on a platform where the Swing test
                        // fails, the XOR is true. A move request is then accepted as link and a
                        // link request as move, while copy and other actions pass through
                        // unchanged.
                        if (action == DnDConstants.ACTION_MOVE) {
                            dtde.acceptDrag(DnDConstants.ACTION_LINK);
                        }
                        else
                            if (action == DnDConstants.ACTION_LINK) {
                                dtde.acceptDrag(DnDConstants.ACTION_MOVE);
                            }
                            else {
                                dtde.acceptDrag(action);
                            }
                    }
                    else {
                        dtde.acceptDrag(action);
                    }
                }
                else
                    if (flavor == serializedFlavor) {
                        // Serialized drags are never accepted as move or copy. Move, none and copy
                        // all become link, and only other actions such as link pass through.
                        if (action == DnDConstants.ACTION_MOVE || 
                                action == DnDConstants.ACTION_NONE) {
                            dtde.acceptDrag(DnDConstants.ACTION_LINK);
                        }
                        else
                            if (action == DnDConstants.ACTION_COPY) {
                                dtde.acceptDrag(DnDConstants.ACTION_LINK);
                            }
                            else {
                                dtde.acceptDrag(action);
                            }
                    }
                    else {
                        // Class flavors are accepted with the requested action as it is. So is a
                        // null flavor, which happens when only a non-reader readable flavor
                        // cleared reject; resolveDropAction treats that same case as link.
                        dtde.acceptDrag(action);
                    }
            }        
    }
    
// for during drag at source
    public static void updateDragCursor(DragSourceDragEvent dsde)
    {
        // Runs at the source during the drag and picks the cursor from the current drop action.
        int action = dsde.getDropAction();
// without a current drop action, use the target's actions
        if (action == DnDConstants.ACTION_NONE) {
            // getTargetActions can be a set of several actions. A set other than copy-or-move
            // matches none of the single-action tests below and shows the no-drop cursor.
            action = dsde.getTargetActions();
        }

        // Copy-or-move is narrowed to one action: the user's modifier choice when it is move or
        // copy, and move otherwise.
        if (action == DnDConstants.ACTION_COPY_OR_MOVE) {
            int userAction = dsde.getUserAction();
                    if (userAction == DnDConstants.ACTION_MOVE ||
                            userAction == DnDConstants.ACTION_COPY) {
// if a modifier is present respect it
                        action = userAction;
                    }
                    else {
                        action = DnDConstants.ACTION_MOVE;
                    }
        }
        
        DragSourceContext context = dsde.getDragSourceContext();
        if (action == DnDConstants.ACTION_MOVE) {
            context.setCursor(moveCursor);
        }
        else
            if (action == DnDConstants.ACTION_COPY) {
                context.setCursor(copyCursor);
            }
            else
                if (action == DnDConstants.ACTION_LINK || 
                        action == DnDConstants.ACTION_REFERENCE) {
                    // In DnDConstants, ACTION_REFERENCE has the same value as ACTION_LINK.
                    context.setCursor(linkCursor);
                }
                else {
                    // Any other value, including none and multi-action sets, shows the move
                    // no-drop cursor whatever the action kind.
                    context.setCursor(moveNoDropCursor);
                }
    }
    
// for target drop
    public static int resolveDropAction(DropTargetDropEvent dtde)
    {
        // Computes the action for the actual drop with the rules updateDragOver uses while
        // dragging. In the swap case link and reference both become move, and a drop with no known
        // flavor becomes link.
        int action = dtde.getDropAction();
        DataFlavor readFlavor = DropHandler.findFlavorForDrop(dtde);
        if (readFlavor != null && readFlavor == DataTransferable.readerFlavor) {
            // For readerFlavor drops, any action other than copy, including move and none, becomes
            // link.
            if (action != DnDConstants.ACTION_COPY) {
                action = DnDConstants.ACTION_LINK;
            }
        }
        else {
            DataFlavor flavor = 
                    DragDropHandler.findSupportedFlavor(
                    dtde.
                    getCurrentDataFlavors());
            if (flavor == fileFlavor || flavor == htmlFlavor) {
                Launcher.ensureSettingsLoaded();
                if (MainFrame.current.reverseFileDrop ^ 
                        (FileDialogs.isSwingPlatform() && 
                        CommandRunner.isReady())) {
                    // Example: reverseFileDrop false on the Swing platform with CommandRunner
                    // ready makes the XOR true. A dropped move becomes link and a link becomes
                    // move, while copy stays copy.
                    if (action == DnDConstants.ACTION_MOVE) {
                        action = DnDConstants.ACTION_LINK;
                    }
                    else
                    if (action == DnDConstants.ACTION_LINK ||
                            action == DnDConstants.ACTION_REFERENCE) {
                        action = DnDConstants.ACTION_MOVE;
                    }
                }
            }
            else
                if (flavor == serializedFlavor) {
                    if (action == DnDConstants.ACTION_MOVE || 
                            action == DnDConstants.ACTION_NONE) {
                        action = DnDConstants.ACTION_LINK;
                    }
                    else
                        if (action == DnDConstants.ACTION_COPY) {
                            action = DnDConstants.ACTION_LINK;
                        }
                }
                else
                if (flavor == null) {
                    // When no known flavor is offered, the drop is treated as a link.
                    action = DnDConstants.ACTION_LINK;
                }
        }
        return action;
    }
    
    // for execution of completed drop on target
    public static boolean performTransfer(TransferItem transferItem,
            Item targetItem, MainFrame mainWindow, int action)
    {
        // Carries out a completed drop of one item onto targetItem and returns true only when the
        // kind-specific work succeeded. It returns false for a null transferItem, a move onto the
        // source item itself, an unknown kind, a failed import in the second branch, or an
        // exception in the copy branch.
        if (transferItem != null) {
            PersonalFacade facade = PersonalFacade.forWindow(mainWindow);
            EncodedStrings stringManager = EncodedStrings.getInstance();
            // The source item is resolved from the item's source path through this window's
            // facade. It serves for the self-move check and, on a move, as the item whose file is
            // rewritten.
            Item sourceItem = facade.resolveItem(
                    PersonalFacade.toNode(transferItem.getSourcePath()), 
                    false, false);
            String sourceName = transferItem.getSourceName();
            String sourceData = transferItem.getSourceData();
            String name = sourceName;
            String path = sourceData;
            File sourceFile = null;
            boolean complete = true;
            // Only moves are checked against the target, so copying or linking an item onto itself
            // goes ahead.
            if (action == DnDConstants.ACTION_MOVE) {
                if (targetItem != null && sourceItem.equals(targetItem)) {
// trying to move node onto itself
                    String title = stringManager.
                            getStringWithoutMnemonic(
                            unnamed.z.c(""));
                    String alert = stringManager.
                            getStringWithoutMnemonic(
                            unnamed.z.c(""));
                    Launcher.showMessage(alert, title, 0);
                    complete = false;
                }
            }
            if (complete) {
                // The kind string chooses one of three branches, and a kind matching none of them
                // returns false.
                String kind = transferItem.getKind();
                if (kind.equals(unnamed.z.c(""))) {
                    // First kind: sourceData is taken as a file path, and the file is copied into
                    // the target item's directory under sourceName. The directory is created first
                    // if it does not exist.
                    File targetDir = new File(facade.
                            directoryFor(targetItem.getId()));
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }

                    sourceFile = new File(path);
                    File file = new File(targetDir.getAbsolutePath() + 
                            File.separator + name);
// dropped into its own folder: find a free name for the copy
                    if (file.equals(sourceFile)) {
                        // The first candidate puts text from stringManager before the original
                        // file name. If that name exists too, the loop rebuilds the text with a
                        // token replaced by 2, then 3 and so on. For example, if the first
                        // candidate and the one numbered 2 both exist, 3 is used.
                        String copy = stringManager.
                                getStringWithoutMnemonic(
                                unnamed.z.c(""));
                        File newFile = new File (
                                file.getParentFile() + File.separator + copy + 
                                        unnamed.z.c("") + 
                                        file.getName());
                        for (int i = 2; newFile.exists(); i++) {
                            copy = stringManager.getStringWithoutMnemonic(
                                    unnamed.z.c(""));
                            copy = stringManager.replace(copy, 
                                    unnamed.z.c(""), 
                                    Integer.toString(i));
                            newFile = new File (
                                    file.getParentFile() + File.separator + 
                                            copy + unnamed.z.c("") + 
                                            file.getName());
                        }

                        file = newFile;
                    }

                    // The redirect from the new file to the source is recorded before copying
                    // starts.
                    FileRedirectRegistry.getInstance().put(file, 
                            sourceFile);
                    try {
                        FileUtils.copyFile(sourceFile, file);

                        // A move is done as copy then delete, so the source is removed only after
                        // copyFile returned without an exception.
                        if (action == DnDConstants.ACTION_MOVE) {
                            sourceFile.delete();
                        }

                        // The target is marked changed and queued for repaint only after the copy
                        // succeeded.
                        facade.markChanged(targetItem.getId(), true);

                        NodePainter.queueRepaint(targetItem.getId());
                    }
                    catch(Exception e) {
                        // An exception anywhere in this block returns false and logs the
                        // exception.
                        complete = false;
                        logger.
                                error(
                                unnamed.z.c(""), e);
                    }
                }
                else
                    if (kind.equals(unnamed.z.c(""))) {
                        // Second kind: the file at sourceData is imported into the target item. On
                        // a move, facade.writeFile is then called with the source item and the
                        // file's absolute path. A failed import returns false without touching the
                        // source.
                        sourceFile = new File(path);
                        if (!facade.importFile(targetItem.getId(), sourceFile, 
                                false, false)) {
                            complete = false;
                        }
                        else {
                            if (action == DnDConstants.ACTION_MOVE) {
                                facade.writeFile(sourceItem.getId(), 
                                    sourceFile.getAbsolutePath());
                            }
                        }
                    }
                    else
                        if (kind.equals(unnamed.z.c(""))) {
                            // Third kind: path and name go to importNamed, whose result is not
                            // checked, so this branch always reports success. A move also passes
                            // path to writeFile for the source item.
                            facade.importNamed(targetItem.getId(), path, name, 
                                    false);
                            if (action == DnDConstants.ACTION_MOVE) {
                                facade.writeFile(sourceItem.getId(), path);
                            }
                        }
                        else {
                            complete = false;
                        }

                return complete;
            }
        }
        
        return false;
    }
    
    // static flavors
    
    public static DataFlavor findSupportedFlavor(DataFlavor[] flavors)
    {
        // Returns the first array entry that equals one of the seven known flavors, so array
        // position decides, not the order of the tests. Example: [htmlFlavor, cellItemFlavor]
        // returns htmlFlavor. plainTextFlavor and encodedFlavor are not recognized, and a null
        // array or no match gives null.
        if (flavors != null) {
            for (int i = 0; i < flavors.length; i++) {
                if (flavors[i].equals(cellItemFlavor)) {
                    return cellItemFlavor;
                }
                else
                    if (flavors[i].equals(rowItemFlavor)) {
                        return rowItemFlavor;
                    }
                    else
                        if (flavors[i].equals(fileItemFlavor)) {
                            return fileItemFlavor;
                        }
                        else
                            if (flavors[i].equals(nodeItemFlavor)) {
                                return nodeItemFlavor;
                            }
                            else
                                if (flavors[i].equals(fileFlavor)) {
                                    return fileFlavor;
                                }
                                else
                                    if (flavors[i].equals(htmlFlavor)) {
                                        return htmlFlavor;
                                    }
                                    else
                                        if (flavors[i].equals(serializedFlavor)) {
                                            return serializedFlavor;
                                        }
            }
        }
        
        return null;
    }
        
    // construction
        
    private DragDropHandler()
    {
        super();
    }
}
