package com.evnorex.personal.view.attachment2;

import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.AttachmentFileHelper;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.datatransfer.DataMapHelper;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;
import com.evnorex.personal.view.datatransfer.TransferableAttachmentList;
import com.evnorex.personal.view.datatransfer.TransferableExternal;
import com.evnorex.personal.view.datatransfer.TransferableInternal;
import com.evnorex.personal.view.datatransfer.TransferableUrl;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.clipboard.natives.NativeFlavorMap;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;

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
 * The table which displays the attachment information for the current entity.
 */
public class AttachmentTable extends JTable implements DragGestureListener, DragSourceListener, DropTargetListener {

	/** Cursors */
	protected static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	protected static final Cursor moveCursor = DragSource.DefaultMoveDrop;
	protected static final Cursor moveNoDropCursor = DragSource.DefaultMoveNoDrop;
	protected static final Cursor copyCursor = DragSource.DefaultCopyDrop;
	protected static final Cursor copyNoDropCursor = DragSource.DefaultCopyNoDrop;
	protected static final Cursor linkCursor = DragSource.DefaultLinkDrop;
	protected static final Cursor linkNoDropCursor = DragSource.DefaultLinkNoDrop;

	/** Data transfer */
	protected static AttachmentTable activeDragTable = null;
	protected AttachmentPanel fileView;
	protected DragSource dragSource;
	protected DragGestureRecognizer gestureRecognizer;
	protected NativeFlavorMap flavorMap;
	protected DropTarget dropTarget;
	protected DropTarget containerDropTarget;
	protected Cursor currentCursor;

	/** Table models */
	DefaultTableModel tableModel;
	StorageHandler columnModel = null;

	/**
	 * Constructs the table.
	 */
	public AttachmentTable(Component container, AttachmentPanel fileView, DefaultTableModel defaultTableModel, DefaultTableColumnModel defaultTableColumnModel) {
		super(defaultTableModel, defaultTableColumnModel);

		this.fileView = fileView;

		// Setup drag support
		dragSource = DragSource.getDefaultDragSource();
		// The drag source offers only copy or move. The drop targets below also accept link, so
		// dropped external data can arrive as a link.
		gestureRecognizer = dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		flavorMap = new NativeFlavorMap();
		dropTarget = new DropTarget(this, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY | DnDConstants.ACTION_LINK, this, true, flavorMap);
		currentCursor = DragSource.DefaultMoveDrop;

		// Cache reference to the table model
		tableModel = defaultTableModel;

		// Register a DropTarget for the container
		containerDropTarget = new DropTarget(container, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY | DnDConstants.ACTION_LINK, this, true, flavorMap);

		// Cache reference to the column model
		columnModel = (StorageHandler)defaultTableColumnModel;
	}

	/**
	 * One time initialisation; currently does nothing.
	 */
	public void initialize() {
	}

	/**
	 * Called when the user cancelled the editing of a table cell.
	 */
	public void editingCanceled(ChangeEvent e) {
		super.editingCanceled(e);
		// Clear any active properties
		fileView.properties.reset();
	}

	/**
	 * Called when the user completes the editing of a table cell.
	 */
	public void editingStopped(ChangeEvent e) {
		// Clear any active properties
		fileView.properties.reset();

		// Disable cell editing after editing has finished
		if (tableModel instanceof FileTableModel) {
			((FileTableModel)tableModel).setCellEditAllowed(false);
		}

		// Cache references to various objects
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(fileView.mainFrame);

		// First check the nature of the edit
		if (e.getSource() instanceof DefaultCellEditor) {
			DefaultCellEditor cellEditor = (DefaultCellEditor)e.getSource();
			// editingRow and editingColumn are captured here because super.editingStopped() ends
			// the edit and resets both fields to -1, and every branch below still needs the edited
			// cell.
			int row = editingRow;
			int column = editingColumn;
			String newValue = cellEditor.getCellEditorValue().toString().trim();
			// The old value must be read before super.editingStopped() runs, since that call
			// writes the editor value into the model and the cell would then already hold the new
			// text.
			String oldValue = getValueAt(row, column).toString().trim();
			UiTextKeys languageManager = UiTextKeys.getInstance();
			TableColumn tc = columnModel.getColumnAt(column);

			// Column 6 of fileView.tableData holds the attachment kind ("internalFile", "externalFile"
			// or "url"). Any other kind leaves the edit with no follow-up action.
			if(!fileView.tableData[row][6].equals("internalFile")) {
				if(!fileView.tableData[row][6].equals("externalFile")) {
					if(!fileView.tableData[row][6].equals("url")) {
					} else {
						if(tc.getModelIndex() == 0) {
							// Name edits (model column 0) and location edits (model column 4) are
							// handled only for URL rows. Any other column of a URL row takes
							// neither branch.
							super.editingStopped(e);//Must be done before any rows are updated etc.

							if(!newValue.equals(oldValue)) {
								// The value has changed

								String targetName = newValue;
								String url = fileView.getLocationAt(row);
								ThoughtId thoughtID = fileView.getThought().getThoughtId();

								boolean success = phoenixAPI.renameUrlAttachment(thoughtID, targetName, url);

								// Check for failure
								if (!success) {
									// The rename could not be completed

									String dialogMessage = languageManager.getLabel("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
									dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
									App.showMessageDialog(dialogMessage);

									// Switch back to the original value
									setValueAt(oldValue, row, column);
								}
							}
						} else if(tc.getModelIndex() == 4) {
							super.editingStopped(e);//Must be done before any rows are updated etc.

							if(!newValue.equals(oldValue)) {
								// The value has changed

								String oldLocation = fileView.getLocationAt(row);
								String newLocation = newValue;
								ThoughtId thoughtID = fileView.getThought().getThoughtId();
								boolean success = phoenixAPI.changeUrlAttachmentLocation(thoughtID,oldLocation, newLocation);

								// Check for failure
								if (!success) {
									// The rename could not be completed

									String dialogMessage = languageManager.getLabel("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
									dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
									App.showMessageDialog(dialogMessage);

									// Switch back to the original value
									setValueAt(oldValue, row, column);
								}
							}
						}
					}
				} else {
					if(tc.getModelIndex() == 0) {

						super.editingStopped(e);//Must be done before any rows are updated etc.

						if(!newValue.equals(oldValue)) {
							// The value has changed

							String targetName = newValue;
							ThoughtId thoughtID = fileView.getThought().getThoughtId();
							File sourceFile = new File(fileView.getLocationAt(row));
							// An external file is renamed within its own directory. Only the name
							// part comes from the edited text.
							File targetFile = new File(sourceFile.getParentFile().getAbsolutePath() + OperatingSystem.FILE_SEPARATOR + targetName);

							// Attempt to rename the file
							boolean success = phoenixAPI.renameExternalAttachment(thoughtID, sourceFile, targetFile);

							// Check for failure
							if (!success) {
								// The rename could not be completed

								String dialogMessage = languageManager.getLabel("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
								dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
								App.showMessageDialog(dialogMessage);

								// Switch back to the original value
								setValueAt(oldValue, row, column);

							}
						}
					}
				}
			} else {
				if(tc.getModelIndex() == 0) {
					super.editingStopped(e);//Must be done before any rows are updated etc.

					if(!newValue.equals(oldValue)) {
						// The value has changed

						String targetName = newValue;
						ThoughtId thoughtID = fileView.getThought().getThoughtId();
						String thoughtPath = phoenixAPI.getAttachmentPath(thoughtID);
						File sourceFile = new File(fileView.getLocationAt(row));
						// An internal file is renamed into the thought's attachment folder, which
						// is built from the thought id rather than taken from the source file's
						// parent.
						File targetFile = new File(FileNameUtils.buildPath(thoughtPath, targetName));

						// Attempt to rename the file
						boolean success = phoenixAPI.renameInternalAttachment(thoughtID, sourceFile, targetFile);
						// Check for failure
						if (!success) {
							// The rename could not be completed

							String dialogMessage = languageManager.getLabel("MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION");
							dialogMessage = languageManager.replaceText(dialogMessage, "FILENAME", oldValue);
							App.showMessageDialog(dialogMessage);

							// Switch back to the original value
							setValueAt(oldValue, row, column);
						}
					}
				}
			}
		}

		// Mark the edit as finished for the input handler
		fileView.inputHandler.editFinished = true;
	}

	/**
	 * Called when a drag gesture has been recognised by the DragGestureRecognizer.
	 * @param dge the DragGestureEvent describing the gesture that has just occurred
	 */
	public void dragGestureRecognized(DragGestureEvent dge) {
		// First check to see if any rows are selected
		int selectedRowCount = getSelectedRowCount();
		// With nothing selected the gesture is ignored and no drag starts.
		if (selectedRowCount > 0) {
			// At least one row is selected

			// Setup a Transferable to allow the selected item to be dropped onto another table
			TransferableAttachmentList transferableAttachmentList = new TransferableAttachmentList();

			// Scan through the selected rows
			int[] selectedRows = getSelectedRows();
			Thought thought = fileView.getThought();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				// Grab the details for the attachment
				String name = fileView.tableData[selectedRows[ii]][0];
				String location = fileView.tableData[selectedRows[ii]][5];
				
				// Rows whose kind is not one of the three known types are left out of the drag. If
				// every selected row is such a row, no drag starts.
				if(fileView.tableData[selectedRows[ii]][6].equals("internalFile")) {
					TransferableAttachment t =
						new TransferableInternal
							(
							thought.getThoughtId().toString(),
							name, 
							location,
							true
					);
					transferableAttachmentList.add(t);
				} else if(fileView.tableData[selectedRows[ii]][6].equals("externalFile")) {
					TransferableAttachment t =
						new TransferableExternal
							(
							thought.getThoughtId().toString(),
							name,
							location,
							true
					);
					transferableAttachmentList.add(t);
				} else if(fileView.tableData[selectedRows[ii]][6].equals("url")) {
					TransferableAttachment t =
						new TransferableUrl
							(
							thought.getThoughtId().toString(),
							name,
							location,
							true
					);
					transferableAttachmentList.add(t);
				}
			}

			// Is there anything to drag?
			if (transferableAttachmentList.size() > 0) {
				// activeDragTable is set before startDrag so that handleDropTargetDrag can refuse
				// a move back onto the originating table. It is set only when there is something
				// to drag.
				activeDragTable = this;
				// Initiate the drag operation
				dragSource.startDrag(dge, AttachmentTable.moveNoDropCursor, transferableAttachmentList, this);
			}
		}
	}

	/**
	 * Called when the drag source cursor has entered a drop site that supports the DataFlavors and actions described by the current DragSourceContext.
	 * @param dsde information about the user's actions
	 */
	public void dragEnter(DragSourceDragEvent dsde) {
		updateDragCursor(dsde);
	}

	/**
	 * Called when the drag source cursor has moved over a drop site.
	 * @param dsde information about the user's actions
	 */
	public void dragOver(DragSourceDragEvent dsde) {
		updateDragCursor(dsde);
	}

	/**
	 * Called when the user changes the drag gesture during the drag operation.
	 * @param dsde information about the user's actions
	 */
	public void dropActionChanged(DragSourceDragEvent dsde) {
		updateDragCursor(dsde);
	}

	/**
	 * Called when the drag source cursor has moved away from the drop site.
	 * @param dse information about the user's actions
	 */
	public void dragExit(DragSourceEvent dse) {
		// Revert the cursor to the default 'no drop' cursor
		DragSourceContext dragSourceContext = dse.getDragSourceContext();
		// Leaving a site always shows the move no-drop cursor, whatever action was in use.
		dragSourceContext.setCursor(moveNoDropCursor);

	}

	/**
	 * Called when the drag-and-drop operation has ended.
	 * @param dsde the DragSourceDropEvent indicating the action that was taken on the drop
	 */
	public void dragDropEnd(DragSourceDropEvent dsde) {
		// Revert the cursor to the default
		DragSourceContext dragSourceContext = dsde.getDragSourceContext();
		// The cursor, dirty flag and activeDragTable are reset whether or not the drop succeeded.
		dragSourceContext.setCursor(defaultCursor);

		// Mark the view as dirty
		fileView.notifyPropertiesChanged();

		// Drag complete
		activeDragTable = null;
	}


	/**
	 * Called when the drag cursor enters the drop site.
	 * @param dtde the DropTargetDragEvent
	 */
	public void dragEnter(DropTargetDragEvent dtde) {
		handleDropTargetDrag(this, dtde);
	}

	/**
	 * Called on an active drop site when the drag cursor has moved above the drop site.
	 * @param dtde the DropTargetDragEvent
	 */
	public void dragOver(DropTargetDragEvent dtde) {
		handleDropTargetDrag(this, dtde);
	}

	/**
	 * Called whenever the user changes the requested drop action.
	 * @param dtde the DropTargetDragEvent
	 */
	public void dropActionChanged(DropTargetDragEvent dtde) {
		handleDropTargetDrag(this, dtde);
	}

	/**
	 * Called when the drag cursor leaves the drop site.
	 * @param dte the DropTargetEvent
	 */
	public void dragExit(DropTargetEvent dte) {
		// Do nothing - we get to this point if the drag is
		// exited or if it is rejected.
	}

	/**
	 * Called when the user completes the data transfer.
	 * @param dtde the DropTargetDropEvent
	 */
	public void drop(DropTargetDropEvent dtde) {
		// Import the file
		DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());
		// Only the file-list, file, link and string flavors are imported here. An attachment or
		// text flavor, or no known flavor, goes to fileView.drop. Because of the array-order rule
		// above, a drop offering attachmentFlavor first is passed on even if it also offers a file
		// list.
		if ((dataFlavor != null) && (dataFlavor.equals(TransferableAttachment.fileListFlavor) || dataFlavor.equals(TransferableAttachment.fileFlavor) ||
				 dataFlavor.equals(TransferableAttachment.linkFlavor) || dataFlavor.equals(TransferableAttachment.stringFlavor))) {
			// Drop the files (at an OS level)

			// Resolve the drop action
			int dropAction = resolveDropAction(dtde);
			  
			// Only accept a copy or move
			boolean dropComplete = false;
			// resolveDropAction may have turned the action into a link. A link is never accepted
			// here, and the drop then ends with dropComplete(false).
			if ((dropAction == DnDConstants.ACTION_MOVE) || (dropAction == DnDConstants.ACTION_COPY)) {
				// Indicate the drop is to be accepted
				dtde.acceptDrop(dropAction);

				// Access the Transferable object
				Transferable transferable = dtde.getTransferable();

				try {

					// Attempt to access the type of data
					Object transferData = null;
					// Extraction prefers the file list, then file, link and string, whatever order
					// the flavors were offered in, so it may read a different flavor than the one
					// detected above.
					if (transferable.isDataFlavorSupported(TransferableAttachment.fileListFlavor)) {
						transferData = transferable.getTransferData(TransferableAttachment.fileListFlavor);
					} else if (transferable.isDataFlavorSupported(TransferableAttachment.fileFlavor)) {
						transferData = transferable.getTransferData(TransferableAttachment.fileFlavor);
					} else if (transferable.isDataFlavorSupported(TransferableAttachment.linkFlavor)) {
						transferData = transferable.getTransferData(TransferableAttachment.linkFlavor);
					} else if (transferable.isDataFlavorSupported(TransferableAttachment.stringFlavor)) {
						transferData = transferable.getTransferData(TransferableAttachment.stringFlavor);
					}

					// Protect against unsupported data flavours
					if ((transferData != null) && (transferData instanceof List)) {

						// Extract the list of dropped paths
						List list = (List)transferData;
						// An empty list leaves dropComplete false.
						int filesToProcess = list.size();
						int processedFiles = 0;
						if (filesToProcess > 0) {
							// At least one file exists
							for (int ii = 0; ii < filesToProcess; ii++) {
								// Work through the list and stop at the first failure
								TransferableAttachment transferableAttachment = TransferableAttachment.fromPath((String)list.get(ii), true);
								boolean successfulTransfer = transferAttachment(transferableAttachment, fileView.getThought(), fileView.mainFrame, dropAction);

								if (successfulTransfer) {
									// Increment the success count
									processedFiles++;
								} else {
									// Processing stops at the first failure. Items already
									// transferred stay transferred, but the drop is reported as
									// incomplete.
									break;
								}
							}

							// Were all files processed?
							if (filesToProcess == processedFiles) {
								// Indicate the drop is successfully completed
								dropComplete = true;
							}
						}
					}

				} catch(Exception e) {
					// Any exception while importing is only logged. The drop is still finished
					// below with dropComplete false.
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}

			// Complete the drop operation
			if (dropComplete) {
				// Mark the view as dirty
				fileView.notifyPropertiesChanged();
			}
			// dropComplete is always called exactly once, with true only when every listed item
			// was transferred.
			dtde.dropComplete(dropComplete);
		} else {
			// Drop the thought/etc

			// Pass over to the view
			fileView.drop(dtde);
		}
	}

	/**
	 * Transfers the details, either copies or moves, for an attachment regardless of the source.
	 * @param transferableAttachment the Transferable from a Drag operation
	 * @param targetThought the thought to attach the file to
	 * @param dropAction the action to be performed on the transferableAttachment
	 */
	public static boolean transferAttachment(TransferableAttachment transferableAttachment, Thought targetThought, MainFrame mainFrame, int dropAction) {

		// Check if the supplied transferableAttachment exists
		if (transferableAttachment != null) {
			// Setup a reference to the controller
			PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainFrame);
			// Setup a reference to the language manager
			UiTextKeys languageManager = UiTextKeys.getInstance();

			// Setup details about the attachment
			Thought sourceThought = phoenixAPI.getThought(PhoenixAPI.getThoughtID(transferableAttachment.getSourceThoughtId()));
			String sourceName = transferableAttachment.getName();
			String sourceLocation = transferableAttachment.getLocation();
			String targetName = sourceName;
			String targetLocation = sourceLocation;

			// Check for move within a single thought
			boolean acceptableDrop = true;
			// A move onto the thought it came from is refused with an error dialog and returns
			// false. A copy onto the same thought is allowed and gets a "copy of" name below.
			if ((dropAction == DnDConstants.ACTION_MOVE) && (targetThought != null) && (sourceThought.equals(targetThought))) {
				// This is a move operation to the same thought

				// Inform the user
				String dialogTitle = languageManager.getLabel("ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT");
				String dialogMessage = languageManager.getLabel("ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION");
				App.showMessageDialog(dialogMessage, dialogTitle, JOptionPane.ERROR_MESSAGE);
				acceptableDrop = false;
			}

			// Attempt the attach operation
			if (acceptableDrop) {
				// This is a copy operation or the transfer is to a different thought

				// Determine the type of the transferableAttachment
				String transferableType = transferableAttachment.getType();

				// Check for internalFile
				if (transferableType.equals("internalFile")) {
					// Make sure the destination folder exists
					File targetFolder = new File(phoenixAPI.getAttachmentPath(targetThought.getThoughtId()));
					// The result of mkdirs is not checked. If the folder cannot be created, the
					// copy below throws and the method returns false.
					if(!targetFolder.exists()) {
						targetFolder.mkdirs();
					}

					// Attempt to attach the file
					File sourceFile = new File(sourceLocation);
					File targetFile = new File(targetFolder.getAbsolutePath() + File.separator + targetName);

					// Check for a source == target drop
					if (sourceFile.equals(targetFile)) {
						// Create a new "copy of" name
						String copyOf = languageManager.getLabel("FILE_COPY_OF_TEXT");
						// Example: for report.txt the first candidate is the FILE_COPY_OF_TEXT
						// label, a space, then report.txt.
						copyOf = copyOf + ' ' + targetFile.getName();
						File newFileTaret = new File(targetFile.getParentFile() + File.separator + copyOf);

						if (newFileTaret.exists()) {
							// Numbered candidates start at 2 because k++ yields the old value. If
							// candidates 2 and 3 both exist, the loop settles on 4.
							int k = 2;
							copyOf = languageManager.getLabel("FILE_COPY_OF2_TEXT");
							copyOf = languageManager.replaceText(copyOf, "COPY_NUMBER", Integer.toString(k++));
							copyOf = copyOf + ' ' + targetFile.getName();
							newFileTaret = new File(targetFile.getParentFile() + File.separator + copyOf);

							while (newFileTaret.exists()) {
								copyOf = languageManager.getLabel("FILE_COPY_OF2_TEXT");
								copyOf = languageManager.replaceText(copyOf, "COPY_NUMBER", Integer.toString(k++));
								copyOf = copyOf + ' ' + targetFile.getName();
								newFileTaret = new File(targetFile.getParentFile() + File.separator + copyOf);
							}
						}
						targetFile = newFileTaret;
					}

					// Record the add attachment
					AttachmentFileHelper addAttachmentHelper = AttachmentFileHelper.getInstance();
					// The undo record is made before the copy is attempted.
					addAttachmentHelper.registerCopy(targetFile, sourceFile);

					try {
						// An internal move is a copy followed by deleting the source. The result
						// of delete() is not checked, so the method returns true even if the
						// source stays.
						FileUtils.copyFile(sourceFile, targetFile);

						// Check for a move operation
						if (dropAction == DnDConstants.ACTION_MOVE) {
							// This is a move action - remove the source file
							sourceFile.delete();
							phoenixAPI.updateThoughtAttachments(sourceThought.getThoughtId(), true);
							PhoenixThoughtRepProperties.refresh(sourceThought);
						}

						// Mark the thought as modified
						phoenixAPI.updateThoughtAttachments(targetThought.getThoughtId(), true);

						// Refresh all thoughts which reference this thought
						PhoenixThoughtRepProperties.refresh(targetThought);
						return true;
					} catch(Exception e) {
						// log the error
						System.out.println(e.getMessage());
						e.printStackTrace();
						return false;
					}
				} else if (transferableType.equals("externalFile")) {
					// This is a file
					File file = new File(sourceLocation);

					// Add the file
					boolean opSuccess = phoenixAPI.addAttachment(targetThought.getThoughtId(), file, false, false);
					// For an external file, the source is removed on a move only after the add
					// succeeded. A failed add falls through to return false.
					if(opSuccess) {//If there was an error then dont delete the source
						//if it was a move
						if (dropAction == DnDConstants.ACTION_MOVE) {
							// move = add + delete
							phoenixAPI.deleteAttachment(sourceThought.getThoughtId(), file.getAbsolutePath());
						}
						return true;
					}
				} else if (transferableType.equals("url")) {
					// This is a URL
					// Add the URL
					phoenixAPI.addURLAttachment(targetThought.getThoughtId(), targetLocation, targetName, false);
					if (dropAction == DnDConstants.ACTION_MOVE) {
						// move = add + delete
						phoenixAPI.deleteAttachment(sourceThought.getThoughtId(), sourceLocation);
					}
					return true;
				}
			}
		}
		
		// Reached for a null attachment, a refused same-thought move, an unknown type or a failed
		// external add.
		return false;
	}

	/**
	 * Utility method to update the drag cursor according to the drop action.
	 * @param dsde the drag source drag event that represents the user action
	 */
	public static void updateDragCursor(DragSourceDragEvent dsde) {
		// Resolve the drop action
		int dropAction = dsde.getDropAction();
		// ACTION_NONE can come from a site that does not support the drop, so the target's actions
		// are used to pick a cursor instead.
		if (dropAction == DnDConstants.ACTION_NONE) {
			// Could be over a non supporting drop site
			dropAction = dsde.getTargetActions();
		}

		// Check to see if the requested action is a combined copy/move
		if (dropAction == DnDConstants.ACTION_COPY_OR_MOVE) {
			// This is copy/move operation

			// Use the user's copy or move choice, defaulting to a move
			int userAction = dsde.getUserAction();
			// A combined copy-or-move follows the user's modifier choice, and anything other than
			// copy or move is shown as a move.
			if ((userAction != DnDConstants.ACTION_MOVE) && (userAction != DnDConstants.ACTION_COPY)) {
				dropAction = DnDConstants.ACTION_MOVE;
			} else {
				dropAction = userAction;
			}
		}
		
		// Update the drag cursor
		DragSourceContext dragSourceContext = dsde.getDragSourceContext();
		if (dropAction == DnDConstants.ACTION_MOVE) {
			// This is a move operation
			dragSourceContext.setCursor(AttachmentTable.moveCursor);
		} else if (dropAction == DnDConstants.ACTION_COPY) {
			// This is a copy operation
			dragSourceContext.setCursor(AttachmentTable.copyCursor);
		} else if ((dropAction == DnDConstants.ACTION_LINK) || (dropAction == DnDConstants.ACTION_REFERENCE)) {
			// This is a link
			dragSourceContext.setCursor(AttachmentTable.linkCursor);
		} else {
			// Default move no drop
			dragSourceContext.setCursor(AttachmentTable.moveNoDropCursor);
		}
	}

	/**
	 * Utility method to perform drop target drag operations.
	 */
	public static void handleDropTargetDrag(AttachmentTable dndTable, DropTargetDragEvent dtde) {
		// Grab the drop action
		int dropAction = dtde.getDropAction();

		// The drag is rejected unless one of the six known flavors is offered or DataMapHelper
		// recognises a flavor.
		boolean rejectDrag = true;

		if (dtde.isDataFlavorSupported(TransferableAttachment.fileListFlavor)) {
			// fileListFlavor - accept
			rejectDrag = false;
		} else	if (dtde.isDataFlavorSupported(TransferableAttachment.fileFlavor)) {
			// fileFlavor - accept
			rejectDrag = false;
		} else	if (dtde.isDataFlavorSupported(TransferableAttachment.linkFlavor)) {
			// linkFlavor - accept
			rejectDrag = false;
		} else	if (dtde.isDataFlavorSupported(TransferableAttachment.stringFlavor)) {
			// stringFlavor - accept
			rejectDrag = false;
		} else if (dtde.isDataFlavorSupported(TransferableAttachment.attachmentFlavor)) {
			// Simple attachment flavor
			rejectDrag = false;
		} else	if (dtde.isDataFlavorSupported(TransferableAttachment.textFlavor)) {
			// textFlavor - accept as a text file
			rejectDrag = false;
		}

		DataFlavor flavor = DataMapHelper.findFlavor(dtde);

		if(rejectDrag && flavor != null) {
			// accept it
			rejectDrag = false;
		}

		// Check for an attempt of a move operation from the drag table to the drop table
		if (!rejectDrag && (dropAction == DnDConstants.ACTION_MOVE)) {
			// This is a move operation

			// Check for the drop table and the active drag table being the same
			if ((dndTable != null) && (dndTable == AttachmentTable.activeDragTable)) {
				// This is an invalid move

				// Reject the drag
				rejectDrag = true;
			}
		}

		if(rejectDrag) {
			// Reject the drag
			dtde.rejectDrag();
		} else {
			// Flavors are compared by identity. A fileGroupFlavor drag stays a copy only when a
			// copy was requested; every other action is shown as a link.
			if(flavor != null && flavor == UrlTransferable.fileGroupFlavor) {
				if (dropAction == DnDConstants.ACTION_COPY) {
					// This is a copy operation
					dtde.acceptDrag(dropAction);
				} else {
					// Force the target action to link
					dtde.acceptDrag(DnDConstants.ACTION_LINK);
				}
			} else {

				// Resolve the supported flavor
				DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());

				// Check for an attachment
				if (dataFlavor == TransferableAttachment.attachmentFlavor) {
					// This is an attachment

					// Check the user setting
					if (App.getMainWindow().userSettings.dialogCopyingThoughtsToClipboardP3 == true) {
						// This swap mirrors resolveDropAction, so the cursor shown during the drag
						// matches the action the drop will actually use.
						if (dropAction == DnDConstants.ACTION_MOVE) {
							// A move is shown as a link
							dtde.acceptDrag(DnDConstants.ACTION_LINK);
						} else if (dropAction == DnDConstants.ACTION_LINK)	{
							// A link is shown as a move
							dtde.acceptDrag(DnDConstants.ACTION_MOVE);
						} else {
							// Anything else - do nothing
							dtde.acceptDrag(dropAction);
						}
					} else {
						dtde.acceptDrag(dropAction);
					}
				} else if (dataFlavor == TransferableAttachment.textFlavor) {
					// This is a text file

					// Move and copy are shown as a link
					if (dropAction == DnDConstants.ACTION_MOVE) {
						// This is a move operation
						dtde.acceptDrag(DnDConstants.ACTION_LINK);
					} else if (dropAction == DnDConstants.ACTION_COPY)	{
						// This is a copy operation
						dtde.acceptDrag(DnDConstants.ACTION_LINK);
					} else {
						// Anything else - do nothing
						dtde.acceptDrag(dropAction);
					}
				} else {
					// Do nothing
					dtde.acceptDrag(dropAction);
				}
			}
		}
	}

	/**
	 * Utility method to resolve the drop action according to the type of source.
	 * @param dtde the DropTargetDropEvent
	 */
	public static int resolveDropAction(DropTargetDropEvent dtde) {
		// Grab the drop action
		int dropAction = dtde.getDropAction();

		// Resolve the supported flavor
		DataFlavor dataFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());

		// Check for an attachment
		if (dataFlavor == TransferableAttachment.attachmentFlavor) {
			// This is an attachment

			// Check the user setting
			if (App.getMainWindow().userSettings.dialogCopyingThoughtsToClipboardP3 == true) {
				// With the user setting on, move and link trade places for attachments. Copy
				// passes through unchanged.
				if (dropAction == DnDConstants.ACTION_MOVE) {
					// A move becomes a link
					dropAction = DnDConstants.ACTION_LINK;
				} else if (dropAction == DnDConstants.ACTION_LINK)	{
					// A link becomes a move
					dropAction = DnDConstants.ACTION_MOVE;
				}
			}
		} else if (dataFlavor == TransferableAttachment.textFlavor) {
			// This is a text file

			// Move and copy become a link
			if (dropAction == DnDConstants.ACTION_MOVE) {
				// This is a move operation
				dropAction = DnDConstants.ACTION_LINK;
			} else if (dropAction == DnDConstants.ACTION_COPY)	{
				// This is a copy operation
				dropAction = DnDConstants.ACTION_LINK;
			}
		} else if(dataFlavor == null) {
			// Unknown flavour so rather than reject, allow it as a link
			dropAction = DnDConstants.ACTION_LINK;
		}

		// Return the resolved drop action
		return dropAction;
	}

	/**
	 * The result depends first on the order of the offered flavors and only then on the check
	 * order below. The first array entry that matches any of the six known flavors wins. For
	 * example, an array of {attachmentFlavor, fileListFlavor} yields attachmentFlavor. Returns
	 * null for a null array or when nothing matches.
	 */
	public static DataFlavor findSupportedFlavor(DataFlavor[] dataFlavors) {
		if (dataFlavors != null) {
			for (int ii = 0; ii < dataFlavors.length; ii++) {
				// Check for fileListFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.fileListFlavor)) {
					return TransferableAttachment.fileListFlavor;
				}

				// Check for fileFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.fileFlavor)) {
					return TransferableAttachment.fileFlavor;
				}

				// Check for linkFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.linkFlavor)) {
					return TransferableAttachment.linkFlavor;
				}

				// Check for stringFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.stringFlavor)) {
					return TransferableAttachment.stringFlavor;
				}

				// Check for attachmentFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.attachmentFlavor)) {
					return TransferableAttachment.attachmentFlavor;
				}

				// Check for textFlavor
				if (dataFlavors[ii].equals(TransferableAttachment.textFlavor)) {
					return TransferableAttachment.textFlavor;
				}
			}

			return null;
		} else {
			// No data flavors found
			return null;
		}
	}

}
