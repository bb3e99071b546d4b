/*
 * Shows a list of string-array rows as fixed-height thumbnail cells and makes it a drag source, a
 * drop target and an inline rename editor. Drags start in dragGestureRecognized, which turns each
 * selected row into a transfer item chosen by its kind column, records the static dragOrigin and
 * leaves cursor updates to updateDragCursor until dragDropEnd clears the origin. During a drag
 * acceptDropOver picks the accepted action; drop then maps it with resolveDropAction and moves
 * each item through transferFile, handing unhandled flavors to the owning FileListPanel. For
 * renaming, setEditing places a text field over one line of the selected row, and commitEdit
 * applies the change through PersonalFacade when Enter is pressed or focus leaves. Hit testing,
 * editor placement and preferred size all assume every row has the renderer's preferred height.
 */
package com.evnorex.personal.view.dnd;

import org.apache.commons.io.FileUtils;
import com.evnorex.common.model.ModelStore;
import com.evnorex.dnd.flavor.CustomFlavorMap;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.sync.tasks.FileRedirectRegistry;
import com.evnorex.personal.sync.task.FileSyncTask;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.CommandRunner;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.dnd2.DropHandler;
import com.evnorex.personal.view.dnd2.LabeledDropFlavor;
import com.evnorex.personal.view.dnd2.LocalTransferItem;
import com.evnorex.personal.view.dnd2.RemoteTransferItem;
import com.evnorex.personal.view.dnd2.TransferItem;
import com.evnorex.personal.view.dnd2.TransferItemCollection;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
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
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DragList extends JList implements MouseListener,
		KeyListener, DragGestureListener, DragSourceListener,
		DropTargetListener
{
	/**
	 * Default platform drag source; the constructor creates the gesture recognizer from it and
	 * dragGestureRecognized starts drags with it.
	 */
	protected DragSource dragSource;
    
    protected Cursor currentCursor;
    
    protected final static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    
    /**
     * Gates setEditing; when false no editor is created, so isEditorVisible stays false and
     * hideEditor does nothing.
     */
    private boolean renameEnabled = true;
	
    protected static final Cursor linkCursor = DragSource.DefaultLinkDrop;
	/**
	 * Added to the focus manager each time editing starts; it commits the edit once focus leaves
	 * the editor, then removes itself.
	 */
	private PropertyChangeListener focusListener;
	
	/** The reference instance of the thumbnail renderer. */
    
    private ThumbnailCellRenderer renderer;
    
    /**
     * Owning panel: supplies the current folder and paths, runs copy/cut/paste/delete/open, and
     * gets every drop whose flavor this list does not handle itself.
     */
    FileListPanel actions;
    
    protected DropTarget dropTarget;
    
    public static long doubleClickDelay = 1500;
    
    KeyboardFocusManager focusManager;
	
	static final Logger logger = LoggerFactory.getLogger(DragList.class);

	protected static final Cursor copyCursor = DragSource.DefaultCopyDrop;
	
	/**
	 * Static and shared by every DragList: set when a drag starts, cleared in dragDropEnd, and
	 * compared in acceptDropOver so a move back onto the originating list is rejected.
	 */
	private static DragList dragOrigin = null;
	
	/**
	 * Time of the last non-popup press; -1 until the first press.
	 */
	private long lastClickTime;
	
	protected static final Cursor noDropCursor = DragSource.DefaultMoveNoDrop;
    
    protected CustomFlavorMap flavorMap;
    
    /**
     * Set by setSize; once true, setData restores the current size after the renderer re-measures.
     */
    private boolean resized = false;
    
    protected DragGestureRecognizer gestureRecognizer;
	
	// each row: [0] name, [4] second line, [5] transfer data, [6] kind
	private String[][] rows;
    
    protected static final Cursor moveDropCursor = DragSource.DefaultMoveDrop;
	
	/**
	 * Null when renaming is disabled; when present it is a hidden child at z-order 0, so it paints
	 * above the cells when shown.
	 */
	private JTextField editor = null;
	
	/**
	 * Row of the previous single click if that click hit a selected row, else -1; a second click
	 * on the same selected row starts editing.
	 */
	private int lastClickedRow;

	/**
	 * Row captured when editing starts, so commitEdit works on it even if the selection changes
	 * meanwhile.
	 */
	private int editRow;
	
	protected DropTarget fileDropTarget;

	/**
	 * True while editing column 0 (the name), false while editing column 4 (the second line).
	 */
	private boolean editingName;

	private String editText;
	
	/**
	 * Handles a drop of the list's own item flavors: each element of the transferred list is
	 * parsed as a TransferItem string and moved or copied into the current folder. Only MOVE and
	 * COPY are accepted; any other resolved action completes the drop with false without calling
	 * acceptDrop. File, HTML, serialized or unknown flavors go to the panel.
	 */
	public void drop(DropTargetDropEvent event)
	{
		DataFlavor flavor = null;
		if ((flavor = findSupportedFlavor(event.getCurrentDataFlavors())) != null
			&& (flavor.equals(TransferItem.cellItemFlavor)
			|| flavor.equals(TransferItem.rowItemFlavor)
			|| flavor.equals(TransferItem.fileItemFlavor)
			|| flavor.equals(TransferItem.nodeItemFlavor)))
		{
			int action = resolveDropAction(event);
			boolean success = false;
			if (action == DnDConstants.ACTION_MOVE 
				|| action == DnDConstants.ACTION_COPY)
			{
				// Accept the drop and get the transfer data
				event.acceptDrop(action);
				Transferable transferable = event.getTransferable();
				try
				{
					Object data = null;
					if (transferable
						.isDataFlavorSupported(TransferItem.cellItemFlavor))
					{
						data = transferable
							.getTransferData(TransferItem.cellItemFlavor);
					}
					else if (transferable
						.isDataFlavorSupported(TransferItem.rowItemFlavor))
					{
						data = transferable
							.getTransferData(TransferItem.rowItemFlavor);
					}
					else if (transferable
						.isDataFlavorSupported(TransferItem.fileItemFlavor))
					{
						data = transferable
							.getTransferData(TransferItem.fileItemFlavor);
					}
					else if (transferable
						.isDataFlavorSupported(TransferItem.nodeItemFlavor))
					{
						data = transferable
							.getTransferData(TransferItem.nodeItemFlavor);
					}
					// Data that is not a List leaves success false, so the drop reports failure.
					if (data != null && data instanceof List)
					{
						int i = 0;
	
						// Stops at the first item that fails; items already transferred stay where
						// they are.
						for (i = 0; i < ((List<?>)data).size(); i++)
						{
							TransferItem tItem = TransferItem.parse(
								(String)((List<?>)data).get(i), true);
							if (!transferFile(tItem,
								actions.getCurrentFolder(), actions.owner, action))
							{
								break;
							}
						}
						// Success needs every item: with 3 items and a failure on the second, i
						// stops at 1, not 3, so the drop fails. An empty list gives i == 0 == size
						// and counts as success.
						if (i == ((List<?>)data).size())
						{
							success = true;
						}
					}
				}
				catch (Exception e)
				{
					// Any failure while reading or parsing the data leaves success false, so
					// dropComplete(false) follows and listeners are not notified.
					logger.error(StringDecryptor.decrypt(""), e);
				}
			}
			if (success)
			{
				actions.notifyListener();
			}
			event.dropComplete(success);
		}
		else
		{
			actions.drop(event);
		}
	}

	public void mouseReleased(MouseEvent event)
	{
		handlePopup(event);
	}
    
    /**
     * Sets the data model for the thumbnail list.
     * 
     * @param node The new active node
     * @param newData The data to display in the list
     */
    
    public void setData(Node2 node, Object[] newData)
    {
    	// The list data must be a String[][], because it is also kept as rows for the kind, name
    	// and second-line lookups.
    	super.setListData(newData);
		rows = (String[][]) newData;
    	// After an explicit setSize, the size read before updateSize is put back so new data keeps
    	// the caller's size.
    	if (!resized)
    	{
	    	renderer.updateSize((String[][]) newData);
    	}
    	else
    	{
	    	Dimension d = getSize();
	    	renderer.updateSize((String[][]) newData);
    		setSize(d);
    	}
    }

	public void mouseEntered(MouseEvent event)
	{
	}

	public void dragExit(DragSourceEvent event)
	{
		// Leaving a drop target always shows the no-drop cursor; dragEnter and dragOver switch it
		// back through updateDragCursor.
		event.getDragSourceContext().setCursor(noDropCursor);
	}
    
    /**
     * Responds to starting a drag operation.
     * 
     * @param event The drag gesture event
     */
    
	public void dragGestureRecognized(DragGestureEvent event)
	{
	    // Only the kind column (6) picks the item class; a selected row whose kind matches none of
	    // the three constants is left out of the drag. All items carry the current folder's text
	    // as their source path plus the row's name (column 0) and data (column 5).
	    if (getSelectedIndex() > -1)
        {
			TransferItemCollection items = null;
        	
			// create transfer items from the selection
			
        	items = new TransferItemCollection();
        	
        	int[] selected = getSelectedIndices();
        	Node2 node = actions.getCurrentFolder();
        	for (int i = 0; i < selected.length; i++)
        	{
        		String name = rows[selected[i]][0];
        		String data = rows[selected[i]][5];
        		if (rows[selected[i]][6].equals(StringDecryptor.decrypt("")))
        		{
        			TransferItem item = new LabeledDropFlavor(
            			node.toString(), name, data, true);
        			items.addItem(item);
        		}
        		else if (rows[selected[i]][6].equals(StringDecryptor.decrypt("")))
        		{
        			TransferItem item = new RemoteTransferItem(
            			node.toString(), name, data, true);
        			items.addItem(item);
        		}
        		else if (rows[selected[i]][6].equals(StringDecryptor.decrypt("")))
        		{
        			TransferItem item = new LocalTransferItem(
             			node.toString(), name, data, true);
        			items.addItem(item);
        		}
        	}
        	// No drag starts when no selected row produced an item.
        	if (items.getItemCount() > 0)
        	{
        	    // Set before startDrag, so acceptDropOver on this same list already sees itself as
        	    // the origin when the drag re-enters it.
        	    dragOrigin = this;
        	    dragSource.startDrag(event, noDropCursor, items, this);
        	}
        }
	}

	public void mousePressed(MouseEvent event)
	{
        Point point = event.getPoint();
        
        // A press below the last row or right of the cell width is on empty space, e.g. row height
        // 60 with 3 rows makes any y over 180 empty. This clears the selection, and a double click
        // there imports into the current folder, or shows a frame instead when a floating window
        // is open on a Swing platform.
        if (point.y > renderer.preferredSize.height * getModel().getSize()
        	|| point.x > renderer.preferredSize.width)
        {
        	clearSelection();
        	lastClickedRow = -1;
        	
	        if (event.getClickCount() == 2)
	        {
	        	if (!event.isPopupTrigger())
	        	{
	        		if (Launcher.getMainWindow().floatingOpen
	        			&& FileDialogs.isSwingPlatform())
	        		{
	        			Launcher.getMainWindow().showFrameLater(
	        				EncodedStrings.getInstance().getStringWithoutMnemonic(
	        				StringDecryptor.decrypt("")));
	        			return;
	        		}
	        		FileImporter importer= new FileImporter(actions.owner);
	        		importer.importSelection(actions.getCurrentFolder());
	        	}
	        }
        }
        
        // open the popup menu if necessary

		if (handlePopup(event))
		{
			return;
		}
		
		// Recorded only for presses that did not open a popup menu.
		lastClickTime = System.currentTimeMillis();
        
        // With a non-primary button or no parent window, a double click copies or moves the
        // selection and a single click may start editing; a primary-button press with a parent
        // window opens the first selected row right away.
        if (event.getButton() > MouseEvent.BUTTON1 || actions.parentWindow == null)
        {
        	if (event.getClickCount() == 2)
        	{
        		actions.copyOrMoveSelected();
        	}
        	else if (event.getClickCount() == 1)
        	{
            	// check for editing
            	
                if (getSelectedIndex() >= 0 && lastClickedRow == rowAt(point)
                	&& event.getButton() == MouseEvent.BUTTON1)
                {
                	// On a plain row the lower half edits the second line: with row height 60, y =
                	// 100 lies in row 1 with remainder 40 > 30, so column 4 is edited.
                	boolean nameOrPath = true;
                	if (isPlainRow(getSelectedIndex()) && isLowerHalf(point))
    				{
    					nameOrPath = false;
    				}
                	setEditing(nameOrPath);
                }
        		// rowAt returns -1 for a row that is not selected, so clicking an unselected row
        		// never arms editing for the next click.
        		lastClickedRow = rowAt(point);
        	}
        }
        else
        {
			actions.openFirstSelected();
		}
	}

	/**
	 * Chooses the drag cursor from the effective action. NONE falls back to the target's actions,
	 * and COPY_OR_MOVE narrows to the user's MOVE or COPY, defaulting to MOVE: drop action NONE,
	 * target COPY_OR_MOVE and user action NONE end as MOVE with the move cursor.
	 */
	public static void updateDragCursor (DragSourceDragEvent dsde)
	{
		int action = dsde.getDropAction();
		if (action == DnDConstants.ACTION_NONE)
			action = dsde.getTargetActions();

		if (action == DnDConstants.ACTION_COPY_OR_MOVE)
		{
			int uAction = dsde.getUserAction();
			if (uAction == DnDConstants.ACTION_MOVE 
				|| uAction == DnDConstants.ACTION_COPY)
				action = uAction;
			else
				action = DnDConstants.ACTION_MOVE;
		}
		DragSourceContext dsc = dsde.getDragSourceContext();

		if (action == DnDConstants.ACTION_MOVE)
			dsc.setCursor(moveDropCursor);
		else if (action == DnDConstants.ACTION_COPY)
			dsc.setCursor(copyCursor);
		else if (action == DnDConstants.ACTION_LINK
			|| action == DnDConstants.ACTION_REFERENCE)
		    dsc.setCursor(linkCursor);
		else
			dsc.setCursor(noDropCursor);
	}
    
    /**
     * Accepts or rejects a drag over the list.
     */
    
	public void dragOver(DropTargetDragEvent event)
	{
		acceptDropOver(this, event);
	}	    

	/**
	 * Decides during a drag whether the list accepts it and with which action; local == true means
	 * reject. A drag with no known flavor and no archive flavor from DropHandler is rejected. Its
	 * action mapping must stay in step with resolveDropAction, which is applied when the drop
	 * happens.
	 */
	public static void acceptDropOver(DragList source,
		DropTargetDragEvent event)
	{
        int action = event.getDropAction();
        
	    // determine flavor availability
        
		boolean local = true;
		if (event.isDataFlavorSupported(TransferItem.cellItemFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.rowItemFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.fileItemFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.nodeItemFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.fileFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.htmlFlavor))
		{
		    local = false;
		}
		else if (event.isDataFlavorSupported(TransferItem.serializedFlavor))
		{
			local = false;
		}
	    
		// An archive flavor alone is enough to accept a drag offering none of the seven known
		// flavors.
		DataFlavor archiveFlavor = DropHandler.findFlavorForDrag(event);
		if (local && archiveFlavor != null)
		{
		    local = false;
		}
		
		// a move back onto the list the drag started from is rejected
		
		if (!local && action == DnDConstants.ACTION_MOVE
			&& source != null && source == dragOrigin)	
		{
			local = true;
		}
		// Only moves back onto the origin list are turned into rejections; a copy onto the same
		// list is still accepted.
		if (local)
		{
			event.rejectDrag();
		}
		else
		{
			// determine transfer modes
			
			if (archiveFlavor != null 
				&& archiveFlavor == DataTransferable.readerFlavor)
			{
				// Drags offering the archive reader flavor are accepted as COPY only when copying,
				// and as LINK otherwise.
				if (action == DnDConstants.ACTION_COPY)
				{
					event.acceptDrag(DnDConstants.ACTION_COPY);
				}
				else
				{
					event.acceptDrag(DnDConstants.ACTION_LINK);
				}
				return;
			}
			
			// The first offered flavor that is one of the known seven decides the action mapping
			// below.
			DataFlavor currentFlavor = findSupportedFlavor(
				event.getCurrentDataFlavors());
			
			if (currentFlavor == TransferItem.fileFlavor 
			    || currentFlavor == TransferItem.htmlFlavor)
			{
			    Launcher.getMainWindow();
				// MOVE and LINK swap only when exactly one side of the XOR holds, e.g. a Swing
				// platform with a command runner and bookmarkStore false; with both true or both
				// false the action passes through.
				if ((FileDialogs.isSwingPlatform() && CommandRunner.isAvailable())
				    ^ MainFrame.current.bookmarkStore)
				{
					if (action == DnDConstants.ACTION_MOVE)
					{
						event.acceptDrag(DnDConstants.ACTION_LINK);
					}
					else if (action == DnDConstants.ACTION_LINK)
					{
						event.acceptDrag(DnDConstants.ACTION_MOVE);
					}
					else
					{
						event.acceptDrag(action);
					}
				}
				else
				{
					event.acceptDrag(action);
				}
			}
			else if (currentFlavor == TransferItem.serializedFlavor)
			{
				// Serialized data is never moved or copied: both become LINK.
				if (action == DnDConstants.ACTION_MOVE)
				{
					event.acceptDrag(DnDConstants.ACTION_LINK);
				}
				else if (action == DnDConstants.ACTION_COPY)
				{
					event.acceptDrag(DnDConstants.ACTION_LINK);
				}
				else
				{
					event.acceptDrag(action);
				}
			}
			else
			{
				event.acceptDrag(action);
			}
		}
	}

	public void mouseExited(MouseEvent event)
	{
	}	    

	/**
	 * The drop target accepts COPY, MOVE and LINK and uses the custom flavor map, while the
	 * gesture recognizer offers only COPY or MOVE. Swing's built-in drag is switched off so it
	 * does not compete with this recognizer.
	 */
	public DragList(String[][] data,
        ThumbnailCellRenderer renderer, FileListPanel info, boolean names)
	{
        super(data);
        dragSource = DragSource.getDefaultDragSource();
        gestureRecognizer = dragSource.createDefaultDragGestureRecognizer(this,
        	DnDConstants.ACTION_COPY_OR_MOVE, this);
        flavorMap = new CustomFlavorMap();
        fileDropTarget = new DropTarget(this,
        	DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK, this, true, flavorMap);
        currentCursor = DragSource.DefaultMoveDrop;
        focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        
        // commits the edit when the focus moves away from the editor
        
        focusListener = new PropertyChangeListener()
        {
			public void propertyChange(PropertyChangeEvent event)
			{
				// A null permanent owner is ignored, so the edit stays open while focus is
				// momentarily unowned.
				Component owner = focusManager.getPermanentFocusOwner();
				if (owner == null)
				{
					return;
				}
				// Commits only while the editor is visible; once Enter or Escape has hidden it,
				// later focus changes leave the text alone.
				if (!owner.equals(editor) && editor.isVisible())
				{
					commitEdit();
					focusManager.removePropertyChangeListener(this);
				}
			}
        };
        // -1 marks no previous click, so the first single click cannot start editing.
        lastClickTime = -1;
        lastClickedRow = -1;
        setDragEnabled(false);
        this.actions = info;
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		rows = data;
        this.renderer = renderer;
        renderer.initFonts(this);
		renderer.updateSize(data);
        setCellRenderer(renderer);
        renameEnabled = names;
        if (renameEnabled)
        {
	        // Renaming needs the selected row and the editor child; without the names flag the
	        // list can still drag and drop but never edits.
	        editor = new JTextField();
	        editor.setVisible(false);
	        if (FileDialogs.isStandalone())
	        {
		        editor.setBorder(null);
	        }
	        add(editor);
	        setComponentZOrder(editor, 0);
	        editor.setFocusTraversalKeysEnabled(false);
	        editor.addKeyListener(new KeyListener()
	        {

				public void keyTyped(KeyEvent event)
				{
				}

				public void keyPressed(KeyEvent event)
				{
					
					// Escape hides the editor without committing and gives focus back to the list
					// 100 ms later, from a java.util.Timer thread.
					if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
					{
						editor.setVisible(false);
						new Timer().schedule(new TimerTask() 
						{
							public void run()
							{
								requestFocus();
							}
						}, 100);
					}
					else if (event.getKeyChar() == '\n')
					{
						commitEdit();
					}
					else if (event.getKeyCode() == KeyEvent.VK_TAB)
					{
						// From the name, Tab moves to the second line only on a linked row; from
						// the second line it always returns to the name.
						if (!editingName || isCurrentRowLinked())
						{
							setEditing(!editingName);
						}
					}
					else if (event.getKeyCode() == KeyEvent.VK_DOWN || event.getKeyCode() == KeyEvent.VK_UP)
					{
						// Down moves from the name to the second line on a linked row, Up moves
						// back; both keys are always consumed so the list does not see them as
						// navigation.
						if (((editingName && event.getKeyCode() == KeyEvent.VK_DOWN
							&& isCurrentRowLinked())
							|| (!editingName && event.getKeyCode() == KeyEvent.VK_UP)))
						{
							setEditing(!editingName);
						}
						
						// consume to prevent key pressed event on parent
						
						event.consume();
					}
					else if (event.getKeyCode() == KeyEvent.VK_F2)
					{
						event.consume();
					}
				}

				public void keyReleased(KeyEvent event)
				{
				}
	        });
        }
        addMouseListener(this);
        addKeyListener(this);
        addListSelectionListener(new ListSelectionListener()
        {

			public void valueChanged(ListSelectionEvent event)
			{
				// Edit buttons follow the final selection only: adjusting events are skipped, and
				// nothing happens while the panel has no drop listener.
				if (event.getValueIsAdjusting())
				{
					return;
				}
				
				if (DragList.this.actions.dropListener == null)
				{
					return;
				}
				
                if (getSelectedIndex() > -1)
                {
                	DragList.this.actions.dropListener.enableEditButtons();
                }
                else
                {
    		    	DragList.this.actions.dropListener.setEditButtonsEnabled(false);
                }
			}
        	
        });
	}

	public void dropActionChanged(DragSourceDragEvent event)
	{
		updateDragCursor (event);
	}

	public void dragEnter(DropTargetDragEvent event)
	{
		acceptDropOver(this, event);
	}

	public void keyTyped(KeyEvent event)
	{
	}
	
	private int rowAt(Point point)
	{
		// Row index by integer division, e.g. height 60 and y = 130 give row 2; the index is
		// returned only when that row is selected, otherwise -1.
		int row = point.y / renderer.preferredSize.height;
		for (int i : getSelectedIndices())
		{
		    	 if (i == row)
		    	 {
		    	     return row;
		    	 }
		}
		return -1;
	}
	
	private boolean isPlainRow(int row)
	{
		// Reads the selected row's kind and is true for either of two kind constants.
		String kind = rows[getSelectedIndex()][6];
		if (!kind.equals(StringDecryptor.decrypt("")) && !kind.equals(StringDecryptor.decrypt("")))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Starts editing.
	 */
	
	public void setEditing(boolean nameOrPath)
	{
		// editingName is set even without a selection, but the editor is shown only when a row is
		// selected.
		if (!renameEnabled)
		{
			return;
		}
		
		editingName = nameOrPath;
		if (getSelectedIndex() < 0)
		{
			return;
		}
		
		editRow = getSelectedIndex();
		if (editingName)
		{
			editor.setFont(ThumbnailCellRenderer.boldFont);
			
			// Editor box is the renderer's line bounds shifted down by whole rows, 2 px higher and
			// 4 px taller: row 3 with height 60 and line y 10 gives y = 10 - 2 + 180 = 188.
			editor.setBounds(
				renderer.firstLineBounds.x,
				renderer.firstLineBounds.y - 2
				+ renderer.preferredSize.height * getSelectedIndex(),
				renderer.firstLineBounds.width,
				renderer.firstLineBounds.height + 4);
			
			editor.setText(editText = rows[getSelectedIndex()][0]);
			
			int split = -1;
			// Preselects the name up to its last dot, so typing over "report.pdf" replaces only
			// "report"; a name with no dot keeps the field's default selection.
			if ((split = editText.lastIndexOf('.')) > -1)
			{
				editor.setSelectionStart(0);
				editor.setSelectionEnd(split);
			}
		}
		else
		{
			editor.setFont(ThumbnailCellRenderer.normalFont);
			editor.setBounds(
				renderer.secondLineBounds.x,
				renderer.secondLineBounds.y - 2
				+ renderer.preferredSize.height * getSelectedIndex(),
				renderer.secondLineBounds.width,
				renderer.secondLineBounds.height + 4);
			
			editor.setText(editText = rows[getSelectedIndex()][4]);
		}
		editor.setVisible(true);
		editor.requestFocus(true);
		// Listens for one focus-manager property, so focusListener runs on focus changes while the
		// edit is open.
		focusManager.addPropertyChangeListener(StringDecryptor.decrypt(""), focusListener);
	}

	public Dimension getPreferredSize()
	{
		// Height is row height times row count, e.g. 60 × 5 rows = 300, whatever the visible rows
		// need.
		Dimension d = renderer.preferredSize;
        return new Dimension(d.width, d.height * getModel().getSize());
	}

	public void dragOver(DragSourceDragEvent event)
	{
		updateDragCursor(event);
	}

	public void dragEnter(DragSourceDragEvent event)
	{
		updateDragCursor(event);
	}

	public void keyReleased(KeyEvent event)
	{
	}

	/**
	 * Handles popup events.
	 * 
	 * @param event The MouseEvent
	 * @return true if a popup menu was triggered
	 */
	
	private boolean handlePopup(MouseEvent event)
	{
		
		// check whether or not this event should trigger a popup menu
		
		if (!event.isPopupTrigger())
		{
			return false;
		}
		
		if (isEditorVisible())
		{
			return false;
		}
		
		// No popup opens while the editor is visible or when the panel has no owner frame whose
		// menu bar holds the popup.
		if (!actions.hasOwner())
		{
			return false;
		}
		
		// set the list selection to the popup position
		
		int row = event.getPoint().y / renderer.preferredSize.height;
		// Popups are handled on both press and release because platforms differ in which event is
		// the popup trigger.
		if (row >= rows.length)
		{
			row = -1;
		}
		if (row == -1)
		{
			clearSelection();
		}
		else if (!this.isSelectedIndex(row))
		{
			// Right-clicking an unselected row selects only that row, while right-clicking inside
			// an existing selection keeps all selected rows for the menu.
			setSelectedIndex(row);
		}
		// Menu items are rebuilt from the panel's state before each showing.
		ContextMenus.buildMenu(actions);
		
		// now show the menu
		
		actions.owner.menuBar.filePopup.show((Component)event.getSource(),
			event.getX(), event.getY());
			
		return true;
	}
	
	public void hideEditor()
	{
	    if (editor != null)
	    {
	    	editor.setVisible(false);
	    }
	}
	
	public void dropActionChanged(DropTargetDragEvent event)
	{
		acceptDropOver(this, event);
	}

	public void mouseClicked(MouseEvent event)
	{
	}

	public Node2 getCurrentNode()
	{
		return actions.getCurrentFolder();
	}

	public boolean isCurrentRowLinked()
	{
		// Reads editRow, not the selection, so it describes the row being edited; true for any
		// kind other than one constant.
		return !rows[editRow][6].equals(StringDecryptor.decrypt(""));
	}

	public DragList(String[][] data,
		ThumbnailCellRenderer renderer, FileListPanel info)
	{
		this(data, renderer, info, false);
	}
	
	public boolean isEditorVisible()
	{
		if (editor != null)
		{
			return editor.isVisible();
		}
		return false;
	}

	public void dragExit(DropTargetEvent event)
	{
	}

	public void setSize(Dimension dimension)
	{
		// The renderer gets the new size first, and the flag makes later setData calls keep this
		// size.
		renderer.setSize(dimension);
		resized = true;
		super.setSize(dimension);
	}

	private boolean isLowerHalf(Point point)
	{
		// True only strictly below the middle: with height 60, remainder 30 is still the upper
		// half and 31 is the lower.
		int rest = point.y % renderer.preferredSize.height;
		if (rest > renderer.preferredSize.height / 2)
		{
			return true;
		}
		return false;
	}
    
    /**
     * Returns the best matching flavor from all the flavors supported
     * by the application and the drop flavors available.
     * 
     * @param flavors The drop flavor
     * @return The best local flavor match
     */
    
    public static DataFlavor findSupportedFlavor(DataFlavor[] flavors)
    {
        // Walks the offered flavors in their given order and returns the first that is one of the
        // seven known ones, so the offer order, not a fixed ranking, decides: an offer of file
        // flavor before cell-item flavor yields the file flavor. Null or no match gives null.
        if (flavors != null)
        {
    		
    		// prefer the local DnD objects when making a match
    		
            for (int i = 0; i < flavors.length; i++)
            {
                if (flavors[i].equals(TransferItem.cellItemFlavor))
                {
                    return TransferItem.cellItemFlavor;
                }
                else if (flavors[i].equals(TransferItem.rowItemFlavor))
                {
                    return TransferItem.rowItemFlavor;
                }
                else if (flavors[i].equals(TransferItem.fileItemFlavor))
                {
                    return TransferItem.fileItemFlavor;
                }
                else if (flavors[i].equals(TransferItem.nodeItemFlavor))
                {
                    return TransferItem.nodeItemFlavor;
                }
                else if (flavors[i].equals(TransferItem.fileFlavor))
                {
                    return TransferItem.fileFlavor;
                }
                else if (flavors[i].equals(TransferItem.htmlFlavor))
                {
                    return TransferItem.htmlFlavor;
                }
                else if (flavors[i].equals(TransferItem.serializedFlavor))
                {
                    return TransferItem.serializedFlavor;
                }
            }
        }
        return null;
    }
	
	/**
	 * Handles the list's key shortcuts.
	 */
	
	public void keyPressed(KeyEvent event)
	{
		// Enter is consumed only while no editor is shown, then opens the first selected row when
		// there is a parent window, otherwise copies or moves the selection.
		if (event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (!isEditorVisible())
			{
			    event.consume();
			}
			
			if (actions.parentWindow != null)
			{
				actions.openFirstSelected();
			}
			else
			{
				actions.copyOrMoveSelected();
			}
		}
		else if (event.getKeyCode() == KeyEvent.VK_F2)
		{
			event.consume();
			setEditing(true);
		}
		else if (!isEditorVisible() && event.getKeyCode() == KeyEvent.VK_DELETE)
		{
		    // Delete acts only outside editing and with a selection, so deleting text in the
		    // editor never removes rows.
		    if (getSelectedIndex() > -1)
		    {
				actions.removeSelected();
		    }
		}
		else if (KeyStroke.getKeyStrokeForEvent(event).equals(
			KeyStroke.getKeyStroke(KeyEvent.VK_C,
			InputEvent.CTRL_DOWN_MASK)))
		{
			// Clipboard shortcuts match Ctrl with no other modifier; Ctrl+Shift+C, for example, is
			// not handled here.
			actions.copySelected();
		}
		else if (KeyStroke.getKeyStrokeForEvent(event).equals(
			KeyStroke.getKeyStroke(KeyEvent.VK_X,
			InputEvent.CTRL_DOWN_MASK)))
		{
			actions.cutSelected();
		}
		else if (KeyStroke.getKeyStrokeForEvent(event).equals(
			KeyStroke.getKeyStroke(KeyEvent.VK_V,
			InputEvent.CTRL_DOWN_MASK)))
		{
			actions.pasteSelected();
		}
	}

	public void dragDropEnd(DragSourceDropEvent event)
	{
		// Restores the normal cursor and clears dragOrigin so later drags into this list are no
		// longer treated as returns to their source.
		event.getDragSourceContext().setCursor(defaultCursor);
		actions.notifyListener();
        dragOrigin = null;
	}
	
	/**
	 * Commits the editor text.
	 */
	
	private void commitEdit()
	{
		// Only names are sanitized; second-line text is compared and used as typed.
		String newName = editor.getText();
		if (editingName)
		{
			newName = PathUtils.sanitizeFileName(newName);
		}
		String oldName = rows[editRow][editingName ? 0 : 4];
		// Hiding the editor before the work makes the focus listener's visibility check fail
		// afterwards, so one edit is never committed twice.
		editor.setVisible(false);
		// Unchanged text ends editing without touching files or nodes.
		if (newName.equals(oldName))
		{
			return;
		}
		
		PersonalFacade accessor = PersonalFacade.of(actions.owner);
		ModelStore store = new ModelStore(actions.owner.getCommonModel());
		Node2 node = actions.getCurrentFolder();
		// Each kind has its own rename. For the first, the file at the panel's path for this row
		// moves into the node's folder under the new name, and a failure shows a message and
		// writes oldName back into the row's name column.
		if (rows[editRow][6].equals(StringDecryptor.decrypt("")))
		{
			String nodePath = accessor.getNodePath(node);
			File oldFile = new File(actions.getPathAt(editRow));
			File newFile = new File(PathUtils.resolvePath(nodePath, newName));
			if (!accessor.moveFile(node, oldFile, newFile))
			{
				String message = actions.texts.getStringWithoutMnemonic(
					StringDecryptor.decrypt(""));
				Launcher.showInfo(message = actions.texts.replace(message,
					StringDecryptor.decrypt(""), oldName));
				rows[editRow][0] = oldName;
			}
			else
			{
				actions.fileTable.repaint();
				accessor.invalidate(node);
				accessor.notifyUpdated(node);
				accessor.notifyRenamed(node);
			}
		}
		else if (rows[editRow][6].equals(StringDecryptor.decrypt("")))
		{
			File oldFile = new File(actions.getPathAt(editRow));
			if (editingName)
			{
				// The new directory keeps its parent and changes only the last name part.
				String newFilePath = oldFile.getParentFile().getAbsolutePath()
					+ FileDialogs.separator + newName;
				
				File newFile = new File(newFilePath);
				
				try
				{
					// Names that resolve to the same canonical file need no rename; an IOException
					// while resolving logs and leaves everything unchanged.
					if (oldFile.getCanonicalPath().equals(newFile.getCanonicalPath()))
					{
						return;
					}
				}
				catch (IOException e)
				{
					logger.error(StringDecryptor.decrypt(""), e);
					return;
				}
				if (!accessor.renameDirectory(node, oldFile, newFile))
				{
					String message = actions.texts.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""));
					Launcher.showInfo(message = actions.texts.replace(message,
						StringDecryptor.decrypt(""), rows[editRow][0]));
				}
				else
				{
					actions.fileTable.repaint();
					accessor.invalidate(node);
					accessor.notifyUpdated(node);
					accessor.notifyRenamed(node);
				}
			}
			else
			{
				// Second-line text is taken as a destination folder: text "docs" and name "a" give
				// target "docs" + separator + "a", handled by a sync task.
				String target = newName + FileDialogs.separator
					+ rows[editRow][0];
					
				int node2 = store.getFileIndex().queryIdByPath(
					oldFile.getAbsolutePath(), node);
			
				FileSyncTask task = new FileSyncTask(node, node2,
					target, actions.owner.getCommonModel());
				
				try
				{
					if (TaskManager.forHost(accessor.getEditorHost())
						.submit(task))
					{
						actions.fileTable.repaint();
						accessor.invalidate(node);
						accessor.notifyUpdated(node);
					}
				}
				catch (Exception e)
				{
				    logger.error(StringDecryptor.decrypt(""), e);
				}
				// The panel is notified whether or not the task was accepted or threw.
				actions.notifyListener();
			}
		}
		else if (rows[editRow][6].equals(StringDecryptor.decrypt("")))
		{
			if (editingName)
			{
				String name = newName;
				String data = rows[editRow][4];
				// For the third kind, a new name copies the row's data (column 4) under that name
				// in the node; the second line renames the node entry instead.
				if (!accessor.copyFile(node, name, data))
				{
					String message = actions.texts.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""));
					Launcher.showInfo(message = actions.texts.replace(message,
						StringDecryptor.decrypt(""), oldName));
					rows[editRow][0] = oldName;
				}
				else
				{
					actions.fileTable.repaint();
				}
			}
			else
			{
				if (!accessor.renameNode(node, oldName, newName))
				{
					String message = actions.texts.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""));
					Launcher.showInfo(message = actions.texts.replace(message,
						StringDecryptor.decrypt(""), oldName));
				}
				else
				{
					actions.fileTable.repaint();
				}
			}
		}
	}

	/**
     * @see java.awt.Component#getMinimumSize()
     */
    
    @Override
	public Dimension getMinimumSize()
    {
    	Dimension dimension = super.getMinimumSize();
    	// Width is at least minWidth: a super minimum of 150 becomes 200, 260 stays 260.
    	dimension.width = Math.max(dimension.width, minWidth);
    	return dimension;
    }
    
    public final static int minWidth = 200;
	
	/**
	 * Moves or copies one transfer item into node and returns true on success; a null item, an
	 * unknown kind, or a failed import or copy gives false. A MOVE into the node the item already
	 * belongs to is refused with a message.
	 */
	public static boolean transferFile(TransferItem transferItem, Node2 node,
		MainFrame owner, int action)
	{
		if (transferItem != null)
		{
			PersonalFacade accessor = PersonalFacade.of(owner);
			EncodedStrings texts = EncodedStrings.getInstance();
	
			String sourcePath = PersonalFacade.resolveSourcePath(
				transferItem.getSourcePath());
				
			Item candidate = accessor.findItem(PersonalFacade.toNode(sourcePath), false, false);
			
			String name = transferItem.getSourceName();
			String data = transferItem.getSourceData();
			String fileName = name;
			String fileData = data;
			boolean ok = true;
	
			if (action == DnDConstants.ACTION_MOVE && node != null
				&& candidate.getNode().equals(node))
			{
				String title = texts
					.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				String message = texts
					.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				Launcher.showMessage(message, title, 0);
				ok = false;
			}
			if (ok)
			{
				String type = transferItem.getKind();
	
				// First kind: the source file is copied into the node's folder, which is created
				// if missing, and on MOVE the original is deleted only after the copy succeeds.
				if (type.equals(StringDecryptor.decrypt("")))
				{
					File dir = new File(accessor.getNodePath(node));
					if (!dir.exists())
					{
						dir.mkdirs();
					}
	
					File oldFile = new File(data);
					File newFile = new File(dir.getAbsolutePath()
						+ File.separator + fileName);
	
					// copying onto itself: pick a free copy name
					if (oldFile.equals(newFile))
					{
						String copyident = texts
							.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
						File next = new File(newFile.getParentFile() 
							+ File.separator + copyident + StringDecryptor.decrypt("")
							+ newFile.getName());
						
						if (next.exists())
						{
							// The plain copy name is taken, so numbered variants from text
							// resources are tried with 2, 3, … until one does not exist.
							int i = 2;
							
							do
							{
								copyident = texts
									.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
								copyident = texts.replace(copyident,
									StringDecryptor.decrypt(""), Integer.toString(i++));
									
							}
							while ((next = new File(newFile
								.getParentFile()
								+ File.separator
								+ copyident + StringDecryptor.decrypt("")
								+ newFile.getName())).exists());
							
						}
						newFile = next;
					}
				
					FileRedirectRegistry cache = FileRedirectRegistry.getInstance();
					// The redirect from the new file to the original is registered before copying,
					// so it is in place even if the copy then fails.
					cache.put(newFile, oldFile);
					
				    try
					{
	    			    FileUtils.copyFile(oldFile, newFile);
					    
					    // delete original

					    if (action == DnDConstants.ACTION_MOVE)
						{
					    	oldFile.delete();
						}
						accessor.markChanged(node, true);
						NodePainter.queueRepaint(node);
					}
					catch (Exception e)
					{
					    logger.error(StringDecryptor.decrypt(""), e);
						return false;
					}
					return true;
				}
				else if (type.equals(StringDecryptor.decrypt("")))
				{
					// Second kind: a missing file or a failed import returns false; on MOVE the
					// source node is written after the import succeeds.
					File file = new File(data);
					if (file.exists())
					{
						boolean success = accessor.importFile(node, file, false,
							false);
						if (success)
						{
							if (action == DnDConstants.ACTION_MOVE)
							{
								accessor.writeFile(candidate.getNode(), file.getAbsolutePath());
							}
							return true;
						}
					}
				}
				else if (type.equals(StringDecryptor.decrypt("")))
				{
					// Third kind returns true whatever importItem does.
					accessor.importItem(node, fileData, fileName, false);
					if (action == DnDConstants.ACTION_MOVE)
					{
						accessor.writeFile(candidate.getNode(), data);
					}
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Maps the event's action to the one used at drop time, like acceptDropOver's mapping: file
	 * and HTML flavors swap MOVE and LINK under the same XOR condition, and serialized data turns
	 * MOVE and COPY into LINK. The four item flavors match no branch and keep the event's action,
	 * which drop then requires to be MOVE or COPY.
	 */
	public static int resolveDropAction(DropTargetDropEvent event)
	{
		int action = event.getDropAction();
	    DataFlavor currentFlavor = findSupportedFlavor(
		    event.getCurrentDataFlavors());
			
		if (currentFlavor == TransferItem.fileFlavor
		    || currentFlavor == TransferItem.htmlFlavor)
        {
        	Launcher.getMainWindow();
			if ((FileDialogs.isSwingPlatform() && CommandRunner.isAvailable())
         		^ MainFrame.current.bookmarkStore)
        	{
        		if (action == DnDConstants.ACTION_MOVE)
        		{
        			action = DnDConstants.ACTION_LINK;
        		}
        		else if (action == DnDConstants.ACTION_LINK
        			|| action == DnDConstants.ACTION_REFERENCE)
        		{
        			action = DnDConstants.ACTION_MOVE;
        		}
        	}
        }
        else if (currentFlavor == TransferItem.serializedFlavor)
        {
    		if (action == DnDConstants.ACTION_MOVE)
    		{
    			action = DnDConstants.ACTION_LINK;
    		}
    		else if (action == DnDConstants.ACTION_COPY)
    		{
    			action = DnDConstants.ACTION_LINK;
    		}
        }
        else if (currentFlavor == null)
        {
        	// No known flavor means the drop is treated as a LINK.
        	action = DnDConstants.ACTION_LINK;
        }
        return action;
	}
}
