/*
 * Shows the attachments of one thought in a Swing table and turns cell edits and drag-and-drop
 * gestures into attachment operations. The row data comes from fileView.rows: column 0 is the
 * name, 5 the location and 6 the type ("internalFile", "externalFile" or "url"). A finished edit
 * is sent to a rename or relocate call on fileView.api, and the old value is put back if that call
 * fails. When dragging out, the selected rows are packed into a TransferableAttachmentList. Drops
 * are checked by updateDropAcceptance and carried out by drop(), which passes each dropped path to
 * transferAttachment. The static activeDragTable links the drag-source side and the drop-target
 * side for as long as a drag is running.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;
import com.evnorex.bfc.clipboard.natives.NativeFlavorMap;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.datatransfer.DataMapHelper;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;
import com.evnorex.personal.view.datatransfer.TransferableAttachmentList;
import com.evnorex.personal.view.datatransfer.TransferableExternal;
import com.evnorex.personal.view.datatransfer.TransferableInternal;
import com.evnorex.personal.view.datatransfer.TransferableUrl;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.io.FileUtils;

/**
 * One object listens for gestures, for drag-source events and for drop-target events. The two
 * dragEnter, dragOver and dropActionChanged overloads are told apart only by their event type.
 */
public class AttachmentTable extends JTable implements DragGestureListener, DragSourceListener, DropTargetListener
{
    /**
     * Put back on the drag source context once a drag ends, whether the drop succeeded or was
     * cancelled.
     */
    protected static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    protected static final Cursor moveDropCursor = DragSource.DefaultMoveDrop;
    protected static final Cursor moveNoDropCursor = DragSource.DefaultMoveNoDrop;
    protected static final Cursor copyDropCursor = DragSource.DefaultCopyDrop;
    protected static final Cursor copyNoDropCursor = DragSource.DefaultCopyNoDrop;
    protected static final Cursor linkDropCursor = DragSource.DefaultLinkDrop;
    protected static final Cursor linkNoDropCursor = DragSource.DefaultLinkNoDrop;
    
    /**
     * Static, so it is shared by every table instance. It is set only when a drag actually starts
     * and cleared in dragDropEnd. updateDropAcceptance compares the target table with it so that a
     * table refuses a move of its own rows back onto itself.
     */
    protected static AttachmentTable activeDragTable = null;

    /**
     * Owning panel: supplies the rows array, the current thought, the api, the properties panel
     * and the input handler used throughout this class.
     */
    protected AttachmentPanel fileView;
    
    protected DragSource dragSource;
    protected DragGestureRecognizer dragGestureRecognizer;
    /**
     * One flavor map is shared by both drop targets, so the table and its container resolve native
     * formats the same way.
     */
    protected NativeFlavorMap flavorMap;
    protected DropTarget tableDropTarget;
    /**
     * Sends drops on the surrounding container to this same listener, so drops outside the rows
     * are still handled by drop().
     */
    protected DropTarget containerDropTarget;
    protected Cursor currentCursor;
    
    DefaultTableModel tableModel;
    /**
     * Cast from the constructor argument. The edit handler uses it to find the model column behind
     * an edited view column.
     */
    AttachmentColumnModel columnModel=null;
    
    /** Creates a new attachment table */
    public AttachmentTable(Component container, AttachmentPanel fileView,  DefaultTableModel defaultTableModel, DefaultTableColumnModel defaultTableColumnModel) 
    {
        super(defaultTableModel, defaultTableColumnModel);
        this.fileView = fileView;
        // Create the AttachmentTable drag and drop tools
        dragSource = DragSource.getDefaultDragSource();
        // Dragging out of the table offers only copy or move, while both drop targets below also
        // accept link.
        dragGestureRecognizer = dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
        flavorMap = new NativeFlavorMap();
        // The true argument makes the target active at once, so drag events reach this listener
        // from the start.
        tableDropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE|DnDConstants.ACTION_LINK, this, true, flavorMap);
        currentCursor = moveDropCursor;
        // Store a reference to the defaultTableModel for ease of use
        tableModel = defaultTableModel;
        // Assign a drop target listener to the attachment view object
        containerDropTarget = new DropTarget(container, DnDConstants.ACTION_COPY_OR_MOVE|DnDConstants.ACTION_LINK, this, true, flavorMap);
        // The column model passed in must be an AttachmentColumnModel, or this cast throws
        // ClassCastException during construction.
        columnModel = (AttachmentColumnModel)defaultTableColumnModel;
    }
    
    /**
     * Does nothing; the table content is refreshed through fileView instead.
     */
    public void refresh(){
    }
    
    /**
     * Swing discards the edit first, then the properties panel is redrawn so it does not show a
     * half-edited state.
     */
    public void editingCanceled(ChangeEvent e){
        super.editingCanceled(e);
        fileView.properties.refresh();
    }
    
    public void editingStopped(ChangeEvent changeEvent){
        // The properties panel is refreshed and model editing is switched off before the rename is
        // tried, so the cell cannot be edited again until editing is turned back on.
        fileView.properties.refresh();
        if(tableModel instanceof FileTableModel){
            ((FileTableModel)tableModel).setEditingEnabled(false);
        }
        
        // If the source of the events was a DefaultCellEditor
        if (changeEvent.getSource() instanceof DefaultCellEditor) {
            DefaultCellEditor cellEditor = (DefaultCellEditor)changeEvent.getSource();
            // Row and column must be read before super.editingStopped, because JTable resets
            // editingRow and editingColumn to -1 when it removes the editor.
            int row = editingRow;
            int column = editingColumn;
            // Both values are trimmed, so an edit that only adds or removes surrounding spaces
            // counts as no change and no rename is tried.
            String newValue = cellEditor.getCellEditorValue().toString().trim();
            // Read before super.editingStopped writes the new value into the model, so this is
            // still the value from before the edit and can be restored on failure.
            String oldValue = getValueAt(row, column).toString().trim();
            UiStringKeys languageManager = UiStringKeys.getInstance();
            
            // The model index of this column, not the view position, decides which field was
            // edited: 0 is the name and 4 is a URL location.
            TableColumn tc = columnModel.getColumnAt(column);
            // An internal file lives in the thought's own attachment folder, so the new name is
            // placed in that folder and not next to the old path.
            if(fileView.rows[row][6].equals("internalFile")){
                if(tc.getModelIndex()==0){
                    // Writes the new name into the model first. If the rename then fails,
                    // setValueAt below brings the old text back.
                    super.editingStopped(changeEvent);
                    if(!newValue.equals(oldValue)){
                        String targetName = newValue;
                        ThoughtId thoughtID = fileView.getThought().getId();
                        String thoughtPath = fileView.api.getAttachmentPath(thoughtID);
                        File sourceFile = new File(fileView.getLocationAt(row));
                        // The target path is the new name joined to the thought's attachment
                        // folder, so the file stays inside that folder with only its name changed.
                        File targetFile = new File(FileNameUtils.joinPath(thoughtPath, targetName));
                        // Rename the attachment
                        if(!fileView.api.renameInternalAttachment(thoughtID, sourceFile, targetFile)){
                            String dialogMessage = languageManager.getTextWithoutMnemonic("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
                            dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
                            App.showMessageDialog(dialogMessage);
                            // Puts the displayed value back to what it was before the edit so the
                            // table matches the unchanged file.
                            setValueAt(oldValue, row, column);
                        }
                    } // if some new value has been provided distinct from what old one was
                }
            }else if(fileView.rows[row][6].equals("externalFile")){
                if(tc.getModelIndex()==0){
                    super.editingStopped(changeEvent);
                    if(!newValue.equals(oldValue)){
                        String targetName = newValue;
                        ThoughtId thoughtID = fileView.getThought().getId();
                        File sourceFile = new File(fileView.getLocationAt(row));
                        File targetFile = new File(sourceFile.getParentFile().getAbsolutePath()+OperatingSystem.fileSeparator+targetName);
                        // Rename the attachment
                        if(!fileView.api.renameExternalAttachment(thoughtID, sourceFile, targetFile)){
                            String dialogMessage = languageManager.getTextWithoutMnemonic("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
                            dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
                            App.showMessageDialog(dialogMessage);
                            setValueAt(oldValue, row, column);
                        }
                    } // if some new value has been provided distinct from what old one was
                }
            }else if(fileView.rows[row][6].equals("url")){
                if(tc.getModelIndex()==0){
                    super.editingStopped(changeEvent);
                    if(!newValue.equals(oldValue)){
                        String name = newValue;
                        // The URL is identified by its current location, taken from the panel
                        // rather than from the edited cell.
                        String location = fileView.getLocationAt(row);
                        ThoughtId thoughtID = fileView.getThought().getId();
                        // Rename the attachment
                        if(!fileView.api.renameUrlAttachment(thoughtID, name, location)){
                            String dialogMessage = languageManager.getTextWithoutMnemonic("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
                            dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
                            App.showMessageDialog(dialogMessage);
                            setValueAt(oldValue, row, column);
                        }
                    } // if some new value has been provided distinct from what old one was
                }else if(tc.getModelIndex()==4){
                    super.editingStopped(changeEvent);
                    if(!newValue.equals(oldValue)){
                        String oldLocation = fileView.getLocationAt(row);
                        String newLocation = newValue;
                        ThoughtId thoughtID = fileView.getThought().getId();
                        // Change the attachment location
                        if(!fileView.api.changeUrlAttachmentLocation(thoughtID, oldLocation, newLocation)){
                            String dialogMessage = languageManager.getTextWithoutMnemonic("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
                            dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
                            App.showMessageDialog(dialogMessage);
                            setValueAt(oldValue, row, column);
                        }
                    } // if some new value has been provided distinct from what old one was
                }
            }
        }
        // Set at the end of every edit stop, whatever branch ran or failed.
        fileView.inputHandler.urlListActive = true;
    }
    
    /**
     * Runs when the recognizer sees a drag gesture. Nothing happens unless at least one row is
     * selected.
     */
    public void dragGestureRecognized(DragGestureEvent dge)
    {
        int selectedRowCount = getSelectedRowCount(); 
        if(selectedRowCount>0){
            // Build a transferable list for the selected items
            TransferableAttachmentList transferableAttachmentList = new TransferableAttachmentList();
            int[] selectedRows = getSelectedRows();
            Thought thought = fileView.getThought();
            for (int ii = 0; ii < selectedRows.length; ii++) {
                // selectedRows holds view indices, and they are used directly as indices into
                // fileView.rows.
                String name = fileView.rows[selectedRows[ii]][0];
                String location = fileView.rows[selectedRows[ii]][5];
                if(fileView.rows[selectedRows[ii]][6].equals("internalFile")){
                    TransferableAttachment transferableAttachment = new TransferableInternal
                        (thought.getId().toString(), name, location, true);
                    transferableAttachmentList.add(transferableAttachment);
                }else if(fileView.rows[selectedRows[ii]][6].equals("externalFile")){
                    TransferableAttachment transferableAttachment = new TransferableExternal
                        (thought.getId().toString(), name, location, true);
                    transferableAttachmentList.add(transferableAttachment);
                }else if(fileView.rows[selectedRows[ii]][6].equals("url")){
                    TransferableAttachment transferableAttachment = new TransferableUrl
                        (thought.getId().toString(), name, location, true);
                    transferableAttachmentList.add(transferableAttachment);
                }
            }
            // Rows with a type other than the three known ones are skipped. If no row is left, no
            // drag starts and activeDragTable keeps its old value.
            if(transferableAttachmentList.size() > 0){
                // Set before startDrag so that drop-target checks on this table already see it
                // during the very first dragEnter.
                activeDragTable = this;
                // Start the drag
                dragSource.startDrag(dge, moveNoDropCursor, transferableAttachmentList, this);
            }
        } // if there was at least one row selected
    }

    public void dragEnter(DragSourceDragEvent dsde) 
    {
        // Update the drop cursor
        updateDragCursor(dsde);
    }

    public void dragOver(DragSourceDragEvent dsde) 
    {
        // Update the drop cursor
        updateDragCursor(dsde);
    }

    public void dropActionChanged(DragSourceDragEvent dsde) 
    {
        // Update the drop cursor
        updateDragCursor(dsde);
    }

    /**
     * Leaving any target means no drop is possible there, so the no-drop cursor is shown.
     */
    public void dragExit(DragSourceEvent dse)
    {
        // Update the drop cursor
        DragSourceContext dragSourceContext = dse.getDragSourceContext();
        dragSourceContext.setCursor(moveNoDropCursor);
    }

    /**
     * Called once per drag, whether the drop succeeded or was cancelled. It resets the cursor,
     * refreshes the properties panel and clears activeDragTable so later drops are not compared
     * with a finished drag.
     */
    public void dragDropEnd(DragSourceDropEvent dsde)
    {
        // Update the drop cursor
        DragSourceContext dragSourceContext = dsde.getDragSourceContext();
        dragSourceContext.setCursor(defaultCursor);
        fileView.refreshProperties();
        activeDragTable = null;
    } 
    
    /**
     * Each drop-target callback hands this table to the shared check, so a move onto the table
     * that started the drag can be refused.
     */
    public void dragEnter(DropTargetDragEvent dtde) 
    {
        updateDropAcceptance(this, dtde);
    }

    public void dragOver(DropTargetDragEvent dtde) 
    {
        updateDropAcceptance(this, dtde);
    }

    public void dropActionChanged(DropTargetDragEvent dtde) 
    {
        updateDropAcceptance(this, dtde);
    }

    /**
     * Nothing to undo, because the acceptance checks keep no state.
     */
    public void dragExit(DropTargetEvent dte) 
    {
    }

    public void drop(DropTargetDropEvent dtde)
    {
        // Only the internal, external, URL and file-list flavors are handled here. Attachment,
        // link and unknown flavors go to fileView.drop below.
        DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());
        if ( (dataFlavor != null) && ( (dataFlavor.equals(TransferableAttachment.internalFileFlavor)) ||
                (dataFlavor.equals(TransferableAttachment.externalFileFlavor)) ||
                (dataFlavor.equals(TransferableAttachment.urlFlavor)) ||
                (dataFlavor.equals(TransferableAttachment.fileListFlavor)) ) ){
            // For these four flavors resolveDropAction returns the event's own action, so only a
            // plain move or copy reaches the accept branch.
            int dropAction = resolveDropAction(dtde);
            boolean dropComplete = false;
            if( (dropAction==DnDConstants.ACTION_MOVE) || (dropAction==DnDConstants.ACTION_COPY)){
                dtde.acceptDrop(dropAction);
                Transferable transferable = dtde.getTransferable();
                try{
                    Object transferData = null;
                    // The data is fetched in a fixed order: internal, then external, then URL,
                    // then file list. This order does not depend on the order of the offered
                    // flavors used by findSupportedFlavor.
                    if(transferable.isDataFlavorSupported(TransferableAttachment.internalFileFlavor)){
                        transferData = transferable.getTransferData(TransferableAttachment.internalFileFlavor);
                    }else if(transferable.isDataFlavorSupported(TransferableAttachment.externalFileFlavor)){
                        transferData = transferable.getTransferData(TransferableAttachment.externalFileFlavor);
                    }else if(transferable.isDataFlavorSupported(TransferableAttachment.urlFlavor)){
                        transferData = transferable.getTransferData(TransferableAttachment.urlFlavor);
                    }else if(transferable.isDataFlavorSupported(TransferableAttachment.fileListFlavor)){
                        transferData = transferable.getTransferData(TransferableAttachment.fileListFlavor);
                    }
                    
                    if (transferData != null) {
                        // The data is expected to be a list of path strings. Any other element
                        // type causes a ClassCastException, which the catch below reports, and the
                        // drop is then marked as failed.
                        if(transferData instanceof List) {
                            List list = (List)transferData;
                            int filesToProcess = list.size();
                            int processedFiles = 0;
                            if(filesToProcess > 0){
                                String path;
                                for(int ii=0; ii<filesToProcess; ii++){
                                    path = (String)list.get(ii);
                                    TransferableAttachment transferableAttachment =
                                        TransferableAttachment.createFromPath(path, true);
                                    // Stop at the first failed transfer
                                    if(transferAttachment(transferableAttachment, fileView.getThought(),
                                                            fileView.mainWindow, dropAction)==false)
                                        break;
                                    processedFiles += 1;
                                }
                                if(filesToProcess == processedFiles){
                                    dropComplete = true;
                                }
                            }
                        } // if the transfer object was a list of strings
                    }
                }catch(Exception e) { 
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            // If we added something to the table, refresh the property panel
            if(dropComplete){
                fileView.refreshProperties();
            }
            // Tells the drag source whether the drop worked, so a source that moves only deletes
            // its data after a successful drop.
            dtde.dropComplete(dropComplete);
        }
        else{ // other data flavours are handled by the file view
            fileView.drop(dtde);
        }
    }

    /**
     * Transfers one dropped attachment onto targetThought. It is static so other drop handlers can
     * use it too, and it returns true only when the step for that attachment's type was carried
     * out.
     */
    public static boolean transferAttachment(TransferableAttachment transferableAttachment, Thought targetThought, MainFrame mainFrame, int dropAction){
        if(transferableAttachment != null){
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            UiStringKeys languageManager = UiStringKeys.getInstance();
            
            // If it's not null, convert it to a thought object
            Thought sourceThought = phoenixAPI.getThought
                (phoenixAPI.getThoughtID(transferableAttachment.getThoughtId()));
            String sourceName = transferableAttachment.getName();
            String sourceLocation = transferableAttachment.getLocation();
            String targetName = sourceName;
            String targetLocation = sourceLocation;
            boolean acceptableDrop = true;
            // A move onto the same thought is refused with an error
            if(dropAction==DnDConstants.ACTION_MOVE &&
                targetThought!=null && sourceThought.equals(targetThought))
            {
                String dialogTitle = languageManager.getTextWithoutMnemonic(
                    "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT");
                String dialogMessage = languageManager.getTextWithoutMnemonic(
                    "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION");
                App.showMessageDialog(dialogMessage, dialogTitle, JOptionPane.ERROR_MESSAGE);
                acceptableDrop = false;
            }
            
            // An internal file is physically copied into the target thought's attachment folder.
            // For a move, the source is deleted afterwards.
            if(acceptableDrop==true){
                String transferableType = transferableAttachment.getType();
                if(transferableType.equals("internalFile")){
                    // Create the thought attachment folder if it doesn't exist
                    File targetFolder = new File(phoenixAPI.getAttachmentPath(targetThought.getId()));
                    // The target folder may not exist yet for a thought with no files, so it is
                    // created first.
                    if(!targetFolder.exists()){
                        targetFolder.mkdirs();
                    }
                    
                    File sourceFile = new File(sourceLocation);
                    File targetFile = new File(targetFolder.getAbsolutePath()+File.separator+targetName);

                    // if the source file appears to be the same as the destination file...
                    if(sourceFile.equals(targetFile)){
                        // rename the file until it's unique in the destination folder
                        String copyOf = languageManager.getTextWithoutMnemonic("FILE_COPY_OF_TEXT");
                        // Only happens when a copy targets the same thought, where source and
                        // target paths are equal. The first candidate is the FILE_COPY_OF_TEXT
                        // text, a space and the original name.
                        File file = new File(targetFile.getParentFile()+File.separator+copyOf+" "+targetFile.getName());
                        if(file.exists()){
                            int copyNumber=2;
                            do{
                                // If that candidate exists, FILE_COPY_OF2_TEXT is tried with
                                // COPY_NUMBER set to 2, then 3, and so on. Example: if the first
                                // candidate and the one numbered 2 both exist, the copy uses
                                // number 3.
                                copyOf = languageManager.getTextWithoutMnemonic("FILE_COPY_OF2_TEXT");
                                // Replace the ("+COPY_NUMBER+") identifier with
                                // the copy count value copyNumber++
                                copyOf = languageManager.replaceText(copyOf,"COPY_NUMBER",Integer.toString(copyNumber++));
                                file = new File(targetFile.getParentFile()+File.separator+copyOf+" "+targetFile.getName());
                            }while(file.exists());
                        }
                        // From here on the free name is the copy's destination instead of the
                        // source path itself.
                        targetFile = file;
                    }

                    // Perform the target copy operation
                    try{
                        // Copy the attachment
                        FileUtils.copyFile(sourceFile, targetFile);
                        // A move is carried out as a copy followed by a delete. The source
                        // thought's attachment record and display are updated only in this case.
                        if(dropAction==DnDConstants.ACTION_MOVE){
                            sourceFile.delete();
                            phoenixAPI.updateThoughtAttachments(sourceThought.getId(), true);
                            PhoenixThoughtRepProperties.refreshAttachments(sourceThought.getId());
                        }
                        // Attachment count in the index has changed
                        phoenixAPI.updateThoughtAttachments(targetThought.getId(), true);
                        // The target thought's attachment count has changed, so its index entry
                        // and its displayed attachments are refreshed before true is returned.
                        PhoenixThoughtRepProperties.refreshAttachments(targetThought.getId());
                        return true;
                    }catch(Exception e){
                        // A failed copy is printed and falls through to the final return false.
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    }
                }else if(transferableType.equals("externalFile")){
                    // An external file is not copied here. It is added to the target by reference
                    // through addAttachment, and on a move it is removed from the source by its
                    // absolute path.
                    File file = new File(sourceLocation);
                    if(phoenixAPI.addAttachment(targetThought.getId(), file, false, false)){
                        if(dropAction==DnDConstants.ACTION_MOVE){
                            phoenixAPI.deleteAttachment(sourceThought.getId(), file.getAbsolutePath());
                        }
                        return true;
                    }
                }else if(transferableType.equals("url")){
                    // The result of addURLAttachment is not checked, so the URL branch returns
                    // true whenever it is reached.
                    phoenixAPI.addURLAttachment(targetThought.getId(), targetLocation, targetName, false);
                    if(dropAction==DnDConstants.ACTION_MOVE){
                        phoenixAPI.deleteAttachment(sourceThought.getId(), sourceLocation);
                    }
                    return true;
                }
            }
        }
        // Reached for a null attachment, a refused same-thought move, an unknown type, a failed
        // copy or a failed addAttachment.
        return false;
    }
    
    /**
     * Picks the cursor from the current drop action. If that action is none, the target's actions
     * are used; if the result is copy-or-move, the user's modifier choice is used, with move as
     * the default. Example: drop action none, target actions ACTION_COPY_OR_MOVE, user action none
     * gives the move cursor.
     */
    public static void updateDragCursor(DragSourceDragEvent dsde)
    {
        int dragAction = dsde.getDropAction();
        int customAction = dragAction;
        // If they're not dragging an action, then we use the target's actions
        if (dragAction == DnDConstants.ACTION_NONE)
            customAction = dsde.getTargetActions();
        if(customAction == DnDConstants.ACTION_COPY_OR_MOVE)
        {
            int userAction = dsde.getUserAction();
            // Use the user's move or copy choice, otherwise default to a move
            if((userAction == DnDConstants.ACTION_MOVE)||(userAction == DnDConstants.ACTION_COPY))
                customAction = userAction;
            else
                customAction = DnDConstants.ACTION_MOVE;
        }
        DragSourceContext dragSourceContext = dsde.getDragSourceContext();
        // Update the cursor accordingly
        if (customAction == DnDConstants.ACTION_MOVE)
            dragSourceContext.setCursor(moveDropCursor);
        else if (customAction == DnDConstants.ACTION_COPY)
            dragSourceContext.setCursor(copyDropCursor);
        else if ((customAction == DnDConstants.ACTION_LINK) || (customAction == DnDConstants.ACTION_REFERENCE) )  
            dragSourceContext.setCursor(linkDropCursor);
        else
            dragSourceContext.setCursor(moveNoDropCursor);
    }
    
    /**
     * Accepts the drag if any of the six attachment flavors is offered, or if DataMapHelper finds
     * some other flavor it can map. It then refuses a move onto the table that started the drag
     * and picks the action to accept.
     */
    public static void updateDropAcceptance(AttachmentTable dndTable, DropTargetDragEvent dtde)
    {
        int dropAction = dtde.getDropAction();
        boolean rejectDrag = true;
        boolean linkOnly = false;        
        
        if (dtde.isDataFlavorSupported(TransferableAttachment.internalFileFlavor))
            rejectDrag = false;
        else if (dtde.isDataFlavorSupported(TransferableAttachment.externalFileFlavor))
            rejectDrag = false;
        else if (dtde.isDataFlavorSupported(TransferableAttachment.urlFlavor))
            rejectDrag = false;
        else if (dtde.isDataFlavorSupported(TransferableAttachment.fileListFlavor))
            rejectDrag = false;
        else if (dtde.isDataFlavorSupported(TransferableAttachment.attachmentFlavor))
            rejectDrag = false;
        else if (dtde.isDataFlavorSupported(TransferableAttachment.linkFlavor))
            rejectDrag = false;

        if (rejectDrag)
        {
            // Fallback for data from outside the application. A URL flavor found this way is
            // accepted only as link or copy.
            DataFlavor flavor = DataMapHelper.findFlavor(dtde);
            if(flavor != null){
                rejectDrag = false;
                // Link data may only be linked or copied
                if(flavor == (UrlTransferable.urlFlavor)){
                    linkOnly = true;
                }
            }
        }

        // If it is a move, and we are dropping on the same source table
        if((!rejectDrag) && (dropAction==DnDConstants.ACTION_MOVE) && (dndTable!=null) && (dndTable==activeDragTable))
        {
            // A move onto the table that started the drag would remove rows it is adding, so it is
            // refused. A copy onto the same table still goes through.
            rejectDrag = true;
        }
        
        if(rejectDrag)
            dtde.rejectDrag();
        else{
            // The move/link swap for attachmentFlavor when moveFileEnabled is set, and the forcing
            // of linkFlavor to link, must stay the same as in resolveDropAction. Otherwise the
            // cursor shown during the drag would not match the action actually performed. The ==
            // checks work because findSupportedFlavor returns the shared constants.
            if(linkOnly){
                dtde.acceptDrag(DnDConstants.ACTION_LINK|DnDConstants.ACTION_COPY);
            }else{
                // Retrieve the supported data flavours
                DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());
                // If it's attachments
                if(dataFlavor==TransferableAttachment.attachmentFlavor)
                {
                    // If moving attachments is enabled
                    if(App.getMainWindow().brainSettings.moveFileEnabled)
                    {
                        // If the default action is a move...
                        if(dropAction==DnDConstants.ACTION_MOVE)
                            // Force it to be a link
                            dtde.acceptDrag(DnDConstants.ACTION_LINK);
                        else if(dropAction==DnDConstants.ACTION_LINK)
                            // Force it to be a move
                            dtde.acceptDrag(DnDConstants.ACTION_MOVE);
                        else
                            // Just use the default action
                            dtde.acceptDrag(dropAction);
                    }
                    else // If moving attachments is not enabled
                        // Just use the default action
                        dtde.acceptDrag(dropAction);
                }
                // If it's a link
                else if(dataFlavor==TransferableAttachment.linkFlavor)
                {
                    // If the default action is a move...
                    if(dropAction==DnDConstants.ACTION_MOVE)
                        // Force it to be a link
                        dtde.acceptDrag(DnDConstants.ACTION_LINK);
                    else if(dropAction==DnDConstants.ACTION_COPY)
                        // Force it to be a link
                        dtde.acceptDrag(DnDConstants.ACTION_LINK);
                    else
                        // Just use the default action
                        dtde.acceptDrag(dropAction);
                }
                else
                    // Just use the default action
                    dtde.acceptDrag(dropAction);
            }
        }
    }

    /**
     * Turns the user's gesture into the action drop() should perform, using the same flavor rules
     * as updateDropAcceptance.
     */
    public static int resolveDropAction(DropTargetDropEvent dtde)
    {
        int dropAction = dtde.getDropAction();
        
        // Retrieve the supported acceptable data flavours
        DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());

        // If it's attachments
        if(dataFlavor==TransferableAttachment.attachmentFlavor)
        {
            // If moving attachments is enabled
            if(App.getMainWindow().brainSettings.moveFileEnabled)
            {
                // If the default action is a move...
                if(dropAction==DnDConstants.ACTION_MOVE)
                    // Force it to be a link
                    dropAction = DnDConstants.ACTION_LINK;
                else if(dropAction==DnDConstants.ACTION_LINK)
                    // Force it to be a move
                    dropAction = DnDConstants.ACTION_MOVE;
            }
        }
        else if(dataFlavor==TransferableAttachment.linkFlavor)
        {
            // ACTION_REFERENCE has the same value as ACTION_LINK in DnDConstants, so the combined
            // value is just ACTION_LINK. drop() then treats it as neither move nor copy.
            if(dropAction==DnDConstants.ACTION_MOVE)
                dropAction = DnDConstants.ACTION_LINK|DnDConstants.ACTION_REFERENCE;
            else if(dropAction==DnDConstants.ACTION_COPY)
                dropAction = DnDConstants.ACTION_LINK|DnDConstants.ACTION_REFERENCE;
        }
        else if(dataFlavor==null) {
            // When no known flavor is offered, the drop is treated as a link.
            dropAction = DnDConstants.ACTION_LINK|DnDConstants.ACTION_REFERENCE;
        }
        return dropAction;
    }

    /**
     * Scans the offered flavors in their given order and returns the shared constant for the first
     * one that matches any of the six attachment flavors. Example: [a text flavor, urlFlavor,
     * internalFileFlavor] gives urlFlavor, because the earlier array element wins.
     */
    public static DataFlavor findSupportedFlavor(DataFlavor[] dataFlavors)
    {
        if(dataFlavors != null){
            for(int ii=0; ii<dataFlavors.length; ii++){
                if(dataFlavors[ii].equals(TransferableAttachment.internalFileFlavor))
                    return TransferableAttachment.internalFileFlavor;
                else if(dataFlavors[ii].equals(TransferableAttachment.externalFileFlavor))
                    return TransferableAttachment.externalFileFlavor;
                else if(dataFlavors[ii].equals(TransferableAttachment.urlFlavor))
                    return TransferableAttachment.urlFlavor;
                else if(dataFlavors[ii].equals(TransferableAttachment.fileListFlavor))
                    return TransferableAttachment.fileListFlavor;
                else if(dataFlavors[ii].equals(TransferableAttachment.attachmentFlavor))
                    return TransferableAttachment.attachmentFlavor;
                else if(dataFlavors[ii].equals(TransferableAttachment.linkFlavor))
                    return TransferableAttachment.linkFlavor;
            }
        }
        // Returned for a null array, an empty array, or an array with no attachment flavor.
        // Callers treat null as unknown data.
        return null;
    }
}
