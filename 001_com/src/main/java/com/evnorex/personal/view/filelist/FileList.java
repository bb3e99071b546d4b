/*
 * A Swing list that shows one folder's entries and lets the user select, open, rename in place,
 * delete, copy, paste, drag and drop them. Each row is a String array. Column 0 is the title,
 * column 4 the subtitle, column 5 goes into drag payloads, and column 6 is a kind that picks the
 * rename, drag and drop branch. Mouse and key handlers pass actions to the owning FileListPanel,
 * and a JTextField laid over a row's title or subtitle area is committed by commitRename. The list
 * is both drag source and drop target, and the static dragSourceList lets it refuse a move onto
 * itself.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.ids.PathUtil;
import com.evnorex.clipboard.flavors.CustomFlavorMap;
import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ItemStore;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.exec.CommandRunner;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync.tasks.FileRedirectRegistry;
import com.evnorex.personal.sync.tasks.FileSyncTask;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.transfer.ClipboardPayload;
import com.evnorex.personal.view.ClipboardTypes;
import com.evnorex.personal.view.transfer.FilePayload;
import com.evnorex.personal.view.transfer.LinkPayload;
import com.evnorex.personal.view.transfer.PayloadBatch;
import com.evnorex.personal.view.transfer.SimplePayload;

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
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final public class FileList extends JList
	implements MouseListener, KeyListener,
				DragGestureListener, DragSourceListener, DropTargetListener {
	/**
	 * Panel that receives opens, closes, copies, syncs and drops; its owner field is the MainFrame
	 * handed to DocumentFacade and transferItem.
	 */
	FileListPanel owner;

	/**
	 * Created only by the editable constructor, so every use outside setEditing and commitRename
	 * checks for null first.
	 */
	private JTextField editor = null;

	private String editingText;
	/**
	 * Row index captured by setEditing, so commitRename acts on that row even if the selection
	 * moves while the editor is open.
	 */
	private int editRow;
	/**
	 * True when the editor works on the title (column 0), false when it works on the subtitle
	 * (column 4).
	 */
	private boolean editingName;

	/**
	 * The same array passed to super as list data, so column edits made here show up in what the
	 * renderer draws.
	 */
	private String[][] rows;
	private ListItemRenderer renderer;

	// Commits the edit once focus moves away from the editor
	private PropertyChangeListener focusListener = new PropertyChangeListener() {
		// Ignores a null permanent focus owner, which happens while focus is in transit. Once
		// focus lands on another component while the editor is shown, it commits and unregisters
		// itself, so a single focus change commits only once.
		public void propertyChange(PropertyChangeEvent pce) {
			Component c = focusManager.getPermanentFocusOwner();

			if (c == null) return;

			if (!c.equals(editor)) {
				if (editor.isVisible()) {
					commitRename();

					focusManager.removePropertyChangeListener(this);
				}
			}
		}
	};
	/**
	 * Declared after focusListener but read only when that listener fires, by which time it is
	 * set.
	 */
	KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();

	private long lastClickTime = -1;
	/**
	 * Row under the previous single press, and only if that row was selected; -1 otherwise. A
	 * second press on the same selected row starts editing.
	 */
	private int lastClickRow = -1;

	public static long doubleClickMillis = 1500;

	public static final int minimumWidth = 200;
	/**
	 * Set once setSize has been called; from then on setRows keeps the current size across a
	 * relayout.
	 */
	private boolean resized = false;

	protected DragSource dragSource = DragSource.getDefaultDragSource();
	protected DropTarget dropTargetComponent;
	protected CustomFlavorMap dropHandler = new CustomFlavorMap();
	/**
	 * Dragging from this list offers copy or move; this instance listens for the gesture.
	 */
	protected DragGestureRecognizer dragRecognizer
		= dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
	/**
	 * The drop side also accepts link, and flavors are mapped through dropHandler.
	 */
	protected DropTarget dropTarget
		= new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK, this, true, dropHandler);

	static final Logger log = LoggerFactory.getLogger(FileList.class);

	/**
	 * The list a drag in progress started from, set just before startDrag and cleared in
	 * dragDropEnd; updateDropCursor uses it to refuse moving items onto their own list.
	 */
	private static FileList dragSourceList = null;

	protected final static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	protected final static Cursor copyCursor = DragSource.DefaultCopyDrop;
  protected final static Cursor moveCursor = DragSource.DefaultMoveDrop;
  protected final static Cursor linkCursor = DragSource.DefaultLinkDrop;
  protected final static Cursor noDropCursor = DragSource.DefaultMoveNoDrop;

  protected Cursor dropCursor = DragSource.DefaultMoveDrop;

  private boolean editorEnabled = true;

	/**
	 * No editor is created here, so F2, clicks and setEditing never open one.
	 */
	public FileList(String[][] _rows, ListItemRenderer renderer, FileListPanel owner) {
		this(_rows, renderer, owner, false);
	}

	public FileList(String[][] _rows, ListItemRenderer _renderer, FileListPanel owner, boolean editable) {
		super(_rows);
		// Swing's built-in drag support is turned off because dragRecognizer and dragSource below
		// handle drags.
		setDragEnabled(false);
		this.owner = owner;

		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		rows = _rows;

		// Gives the renderer this list's fonts and rows before it is installed; later row math
		// divides by renderer.preferredSize.height.
		_renderer.updateFonts(this);
		_renderer.layoutRows(rows);
		renderer = _renderer;

		setCellRenderer(renderer);

		editorEnabled = editable;
		if (editorEnabled) {
			editor = new JTextField();
			editor.setVisible(false);
			if (FileDialogs.isStandalone()) {
				editor.setBorder(null);
			}
			// The editor is a child of the list, so its bounds in setEditing are in list
			// coordinates.
			add(editor);

			// Move our editor on top of everything
			setComponentZOrder(editor, 0);

			// This will allow the tab character to be catched by the
			//  filename editor panel
			editor.setFocusTraversalKeysEnabled(false);

			// Escape hides the editor without saving, then gives focus back to the list 100 ms
			// later from a timer thread. Enter commits. Switching fields calls setEditing, which
			// reloads the text from the row, so text typed in the field being left is discarded.
			editor.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						editor.setVisible(false);

						new Timer().schedule(new TimerTask() {
							public void run() {
								requestFocus();
							}
						}, 100);
					} else if (e.getKeyChar()=='\n') {
						commitRename();
					} else if (e.getKeyCode() == KeyEvent.VK_TAB) {
						// Going from subtitle to title is always allowed; going from title to
						// subtitle needs isNameEditable.
						if (!editingName || isNameEditable()) {
							setEditing(!editingName);
						}
					} else if (e.getKeyCode()==KeyEvent.VK_DOWN || e.getKeyCode()==KeyEvent.VK_UP) {
						// Down goes title to subtitle under the same rule, Up goes subtitle to
						// title. The event is consumed either way so the arrow does not move the
						// caret.
						if ((editingName && e.getKeyCode()==KeyEvent.VK_DOWN && isNameEditable())
								||
							  (!editingName && e.getKeyCode() == KeyEvent.VK_UP))
							setEditing(!editingName);
						e.consume();
					} else if (e.getKeyCode()==KeyEvent.VK_F2) {
						// F2 again, do nothing!
						e.consume();
					}
				}

				public void keyTyped(KeyEvent e) {
				}

				public void keyReleased(KeyEvent e) {
				}
			});
		}

		addMouseListener(this);
		addKeyListener(this);

		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Waits for the final event of a drag-selection, then enables the dialog host's
				// actions when any row is selected and disables them otherwise. Nothing happens
				// without a dialog host.
				if (e.getValueIsAdjusting()) {
					return;
				}

				if (FileList.this.owner.dialogHost==null) {
					return;
				}

				if (getSelectedIndex() > -1) {
					FileList.this.owner.dialogHost.enableActions();
				} else {
					FileList.this.owner.dialogHost.setActionsEnabled(false);
				}
			}
		});
	}

	public boolean isEditorVisible() {
		if (editor!=null) {
			return editor.isVisible();
		}
		return false;
	}

	/**
	 * Uses the offset within a fixed-height row. With height 40, y=130 gives 10 (upper half) and
	 * y=155 gives 35 (lower half). An offset of exactly half counts as upper.
	 */
	private boolean isInLowerHalf(Point p) {
	 	if ((p.y % renderer.preferredSize.height) > renderer.preferredSize.height/2) {
	 		return true;
	 	}
	 	return false;
	}

	/**
	 * Reads editRow, so it means something only after setEditing has captured a row; true when
	 * that row's kind differs from one fixed constant.
	 */
	public boolean isNameEditable() {
		return !rows[editRow][6].equals(StringDecryptor.decryptXorString(""));
	}

	/**
	 * Looks at the kind of the currently selected row and is true when it matches either of two
	 * constants; mousePressed uses this to allow subtitle editing from a lower-half click.
	 */
	private boolean isRowEditable(int row) {
		String klass;
		if ((klass = rows[getSelectedIndex()][6]).equals(StringDecryptor.decryptXorString(""))
				|| klass.equals(StringDecryptor.decryptXorString("")))
			return true;
		return false;
	}

	public void mouseClicked(MouseEvent e) {

	}

	/**
	 * Presses outside the laid-out rows clear the selection. With row height 40 and 3 rows, any y
	 * above 120 or x past the row width is outside. A double press there either opens a link built
	 * from a message (main frame closing in embedded mode) or opens the folder, but only if
	 * ensureFolder returns a path.
	 */
	public void mousePressed(MouseEvent e) {
		Point pr;
		pr = e.getPoint();

		if ((pr.y > renderer.preferredSize.height*getModel().getSize()) || (pr.x > renderer.preferredSize.width)) {
			clearSelection();
			lastClickRow = -1;
			if (e.getClickCount() == 2 && !e.isPopupTrigger()) {
				if (Launcher.getMainFrame().closing && FileDialogs.isEmbeddedMode()) {
					Messages messages = Messages.getInstance();

					Launcher.getMainFrame().openLink(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
					return;
				} else {
					BackupState bks = new BackupState(owner.owner);
					String folderPath = owner.owner.ensureFolder(owner.getFolder());
					if (folderPath != null) {
						bks.openFile(folderPath);
					}
				}
			}
		}

		// If the press is a popup trigger, the menu replaces all click handling below.
		if (showContextMenu(e)) {
			return;
		}

		long lastClickTime2 = lastClickTime;

		lastClickTime = System.currentTimeMillis();

		// With a parent window, a left or buttonless press opens via openFirst and never starts
		// editing. Otherwise a double press closes the view.
		if (owner.parentWindow!=null && e.getButton() <= 1) {
			owner.openFirst();
		} else if (e.getClickCount() == 2) {
			owner.closeView();
		} else if (e.getClickCount() == 1) {
			// A single left press on the row that was already selected at the previous press opens
			// the editor: the title, or the subtitle when the row kind allows it and the press is
			// in the row's lower half.
			if (getSelectedIndex() >= 0 && lastClickRow==rowAt(pr)) {
				if (e.getButton()==MouseEvent.BUTTON1) {
					boolean f = true;
					if (isRowEditable(getSelectedIndex())) {
						if (isInLowerHalf(pr)) {
							f = false;
						}
					}

					setEditing(f);
				}
			}

			lastClickRow = rowAt(pr);
		}
	}

	// Returns the row under the point if it is selected, else -1
	private int rowAt(Point p) {
		// Row from y divided by row height; with height 40, y=95 gives row 2, returned only if row
		// 2 is among the selected indices.
		int row = p.y/renderer.preferredSize.height;
		for (int row2 : getSelectedIndices()) {
			if (row2==row) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * Called from both press and release because platforms differ in which mouse event is the
	 * popup trigger. No menu while the editor is shown or when the panel has no parent.
	 */
	private boolean showContextMenu(MouseEvent e) {
		if (!e.isPopupTrigger()) return false;
		if (isEditorVisible()) return false;
		if (!owner.hasParent()) return false;

		int r = e.getPoint().y/renderer.preferredSize.height;
		// A point past the last row clears the selection. A press on an unselected row selects
		// just that row, and a press inside an existing multi-selection keeps it.
		if (r >= rows.length) r = -1;

		if (r==-1) {
			clearSelection();
		} else {
			if (!isSelectedIndex(r))
				setSelectedIndex(r);
		}

		ContextMenus.buildMenu(owner);

		owner.owner.contentView.filePopup
			.show((Component)e.getSource(), e.getX(), e.getY());

		return true;
	}

	public void mouseReleased(MouseEvent e) {
		showContextMenu(e);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public Node2 getFolder() {
		return owner.getFolder();
	}

	public void setRows(Node2 node, Object[] _rows) {
		super.setListData(_rows);
		// The array's runtime type must be String[][] or this cast throws ClassCastException.
		rows = (String[][])_rows;
		if (!resized) {
			renderer.layoutRows(rows);
		} else {
			// Keeps the size given through setSize, so a relayout for new rows does not undo the
			// container's sizing.
			Dimension dim = getSize();
			renderer.layoutRows(rows);
			setSize(dim);
		}
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension sz = super.getMinimumSize();
		// Never reports less than minimumWidth (200) wide, whatever Swing computes.
		sz.width = Math.max(sz.width, minimumWidth);
		return sz;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension sz = renderer.preferredSize;
		// Every row has the renderer's fixed height, so 5 rows of height 40 ask for 200 pixels.
		return new Dimension(sz.width, sz.height*getModel().getSize());
	}

	@Override
	public void setSize(Dimension dim) {
  	// The renderer gets the new size before the component does and can lay out cells for it; the
  	// flag then changes how setRows behaves.
  	renderer.setSize(dim);
  	resized = true;

  	super.setSize(dim);
  }

	public void keyPressed(KeyEvent e) {
		// Enter opens with openFirst when there is a parent window and closes the view otherwise;
		// the event is consumed only while the editor is hidden.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (!isEditorVisible()) {
				e.consume();
			}
			if (owner.parentWindow!=null) {
				owner.openFirst();
			} else {
				owner.closeView();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_F2) {
			e.consume();
			setEditing(true);
		} else if (!isEditorVisible() && e.getKeyCode() == KeyEvent.VK_DELETE) {
			if (getSelectedIndex() > -1) {
				owner.createSyncTask();
			}
		} else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK))) {
			owner.copySelected();
		} else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK))) {
			owner.shareSelectedLinks();
		} else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK))) {
			owner.startSync();;
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Title text is cleaned with PathUtil before the compare. Unchanged text only hides the
	 * editor. Otherwise the row kind in column 6 selects one of three branches, and the editor is
	 * hidden first so a failure alert does not leave it open.
	 */
	private void commitRename() {
		String newText = editor.getText();

		if (editingName) {
			newText = PathUtil.cleanFileName(newText);
		}

		String oldText = rows[editRow][editingName?0:4];

		editor.setVisible(false);

	 	if (!newText.equals(oldText)) {
	 		DocumentFacade facade = DocumentFacade.forWindow(owner.owner);

	 		ItemStore store = new ItemStore(owner.owner.getDataSource());
	 		Node2 p = owner.getFolder();

	 		// This kind is copied from the row's path to the typed name under the folder's file
	 		// label. On failure the title cell is reset and an alert names the old text. On
	 		// success the node is refreshed, its copy removed and then purged, in that order.
	 		if (rows[editRow][6].equals(StringDecryptor.decryptXorString(""))) {
	 			String path = facade.getFileLabel(p);

				File from = new File(owner.getPath(editRow));
				File to = new File(PathUtil.join(path,newText));

				if (!facade.copyTo(p, from, to)) {
					String msg = owner.prefs.getString(StringDecryptor.decryptXorString(""));
					msg = owner.prefs.formatString(msg, StringDecryptor.decryptXorString(""), oldText);

					Launcher.showAlert(msg);

					rows[editRow][0] = oldText;
				} else {
					owner.table.repaint();

					facade.refreshNode(p);
					facade.removeCopy(p);
					facade.purgeNode(p);
				}
			} else if (rows[editRow][6].equals(StringDecryptor.decryptXorString(""))) {
				File f = new File(owner.getPath(editRow));

				// Rename
				if (editingName) {
					// Renames within the same parent directory. Equal canonical paths mean the
					// edit only changed the spelling of the same file, so nothing is done; an
					// IOException is logged and the rename dropped.
					String path = f.getParentFile().getAbsolutePath()+FileDialogs.separator+newText;
					File g = new File(path);

					try {
						if (f.getCanonicalPath().equals(g.getCanonicalPath())) {
							return;
						}
					} catch (IOException e) {
						log.error(StringDecryptor.decryptXorString(""), e);
						return;
					}

					if (!facade.exportNodeTo(p, f, g)) {
						String msg = owner.prefs.getString(StringDecryptor.decryptXorString(""));
						msg = owner.prefs.formatString(msg, StringDecryptor.decryptXorString(""), rows[editRow][0]);

						Launcher.showAlert(msg);
					} else {
						owner.table.repaint();

						facade.refreshNode(p);
						facade.removeCopy(p);
						facade.purgeNode(p);
					}
				// Move
				} else {
					// The subtitle edit is a destination: typing "docs" for title "a.txt" gives
					// "docs" + separator + "a.txt". The id is looked up by the file's absolute
					// path, and the task is queued for the document's session. notifyChanged runs
					// even if queuing fails or throws.
					String path2 = newText+FileDialogs.separator+rows[editRow][0];

					int id_ = store.getFileIndex().findIdByPath(f.getAbsolutePath(), p);
					FileSyncTask fcp = new FileSyncTask(p, id_, path2,
						owner.owner.getDataSource());

					try {
						if (TaskQueue.forSession(facade.getContext()).enqueue(fcp)) {
							owner.table.repaint();

							facade.refreshNode(p);
							facade.removeCopy(p);
						}
					} catch (Exception e) {
						log.error(StringDecryptor.decryptXorString(""), e);
					}
					owner.notifyChanged();
				}
			} else if (rows[editRow][6].equals(StringDecryptor.decryptXorString(""))) {
				// Rename
				if (editingName) {
					String oldFn = rows[editRow][4];
					// For this kind the title edit moves the node from the old subtitle value to
					// the new name, and a subtitle edit copies it; only a failed move resets the
					// title cell.
					if (!facade.moveNode(p, newText, oldFn)) {
	   				String msg = owner.prefs.getString(StringDecryptor.decryptXorString(""));
	   				msg = owner.prefs.formatString(msg, StringDecryptor.decryptXorString(""), oldText);

	  				Launcher.showAlert(msg);

	   				rows[editRow][0] = oldText;
	   			}  else {
	   				owner.table.repaint();
	   			}
	   		// Move
	   		} else {
					if (!facade.copyNode(p, oldText, newText)) {
	   				String msg = owner.prefs.getString(StringDecryptor.decryptXorString(""));
	   				msg = owner.prefs.formatString(msg, StringDecryptor.decryptXorString(""), oldText);
	  				Launcher.showAlert(msg);
	   			} else {
	   				owner.table.repaint();
	   			}
				}
			}
		}
	}

	public void setEditing(boolean editingName) {
		if (!editorEnabled)
			return;

		// The mode is stored before the selection check, so with nothing selected only the mode
		// changes and no editor appears.
		this.editingName = editingName;

		if (getSelectedIndex() < 0) return;

		editRow = getSelectedIndex();

		if (editingName) {
			editor.setFont(ListItemRenderer.titleFont);
			// Laid over the row's title area, 2 pixels higher and 4 taller. With titleBounds.y 5
			// and row height 40, row 3 gives y = 5 - 2 + 120 = 123.
			editor.setBounds(
				renderer.titleBounds.x, renderer.titleBounds.y-2+(renderer.preferredSize.height*getSelectedIndex()),
				renderer.titleBounds.width, renderer.titleBounds.height+4);

			editingText = rows[getSelectedIndex()][0];

			editor.setText(editingText);

			// Select everything but the file extension and dot
			int dot = editingText.lastIndexOf('.');
			if (dot>-1) {
				editor.setSelectionStart(0);
				editor.setSelectionEnd(dot);
			}
		} else {
			editor.setFont(ListItemRenderer.baseFont);
			editor.setBounds(
				renderer.subtitleBounds.x, renderer.subtitleBounds.y-2+(renderer.preferredSize.height*getSelectedIndex()),
				renderer.subtitleBounds.width, renderer.subtitleBounds.height+4);

			editingText = rows[getSelectedIndex()][4];

			editor.setText(editingText);
		}

		editor.setVisible(true);
		editor.requestFocus(true);

		// Listen to outside's focus change
		focusManager.addPropertyChangeListener(StringDecryptor.decryptXorString(""), focusListener);
	}

	public void cancelEdit() {
		// Hides the editor without committing.
		if (editor != null)
			editor.setVisible(false);
	}

	public void dragGestureRecognized(DragGestureEvent e) {
		if (getSelectedIndex() > -1) {
			PayloadBatch batch = new PayloadBatch();
			int[] rows_ = getSelectedIndices();

			Node2 node = owner.getFolder();

			int i, j;
			// i follows j, so the loop visits each selected index once. Each row becomes a payload
			// type by its kind, and rows of any other kind are left out.
			for (i = j = 0; i < rows_.length; i=++j) {
				String oldText = rows[rows_[j]][0], oldFn = rows[rows_[j]][5];

				if (rows[rows_[j]][6].equals(StringDecryptor.decryptXorString(""))) {
					ClipboardPayload item_ = new FilePayload(node.toString(), oldText,
						oldFn, true);
					batch.add(item_);
				} else if (rows[rows_[j]][6].equals(StringDecryptor.decryptXorString(""))) {
					ClipboardPayload item_ = new SimplePayload(node.toString(), oldText,
						oldFn, true);
					batch.add(item_);
				} else if (rows[rows_[j]][6].equals(StringDecryptor.decryptXorString(""))) {
					ClipboardPayload item_ = new LinkPayload(node.toString(), oldText,
						oldFn, true);
					batch.add(item_);
				}
			}

			// With nothing to carry no drag starts. dragSourceList is set before startDrag so
			// drop-target checks during the drag can see it, and the cursor starts as no-drop
			// until a target answers.
			if (batch.size() > 0) {
				dragSourceList = this;
				dragSource.startDrag(e, noDropCursor, batch, this);
			}
		}
	}

	public void dragEnter(DragSourceDragEvent dsde) {
		updateDragCursor(dsde);
	}

	public void dragExit(DragSourceEvent dsde) {
		dsde.getDragSourceContext().setCursor(noDropCursor);
	}

	public void dragOver(DragSourceDragEvent dsde) {
  	updateDragCursor(dsde);
  }

  public void dropActionChanged (DragSourceDragEvent dsde) {
  	updateDragCursor(dsde);
  }

	/**
	 * Runs after any drag end, successful or not; it refreshes the panel and clears the source
	 * marker.
	 */
	public void dragDropEnd(DragSourceDropEvent dsde) {
	  dsde.getDragSourceContext().setCursor(defaultCursor);
	  owner.notifyChanged();
	  dragSourceList = null;
	}

	/**
	 * With no drop action yet, the target's accepted actions are used. Copy-or-move is resolved by
	 * the user's action, falling back to move; for example Ctrl held gives copy and the copy
	 * cursor.
	 */
	public static void updateDragCursor(DragSourceDragEvent dsde) {
		int action = dsde.getDropAction();
  	if (action==DnDConstants.ACTION_NONE) {
  		action = dsde.getTargetActions();
  	}
  	if (action==DnDConstants.ACTION_COPY_OR_MOVE) {
  		int userAction = dsde.getUserAction();
  		if (userAction == DnDConstants.ACTION_MOVE || userAction == DnDConstants.ACTION_COPY) {
  			action = userAction;
  		} else {
  			action = DnDConstants.ACTION_MOVE;
  		}
  	}
		DragSourceContext context=dsde.getDragSourceContext();
		if (action == DnDConstants.ACTION_MOVE) {
		  context.setCursor(moveCursor);
		} else if (action == DnDConstants.ACTION_COPY) {
		  context.setCursor(copyCursor);
		} else if (action == DnDConstants.ACTION_LINK || action == DnDConstants.ACTION_REFERENCE) {
		  context.setCursor(linkCursor);
		} else {
		  context.setCursor(noDropCursor);
		}
	}

  /**
   * Walks the offered flavors in the source's order and returns the first known one, so the order
   * of the offer sets priority: [string, tree] yields stringFlavor. A null or unmatched offer
   * yields null.
   */
  public static DataFlavor findSupportedFlavor(DataFlavor[] flavors) {
  	if (flavors != null) {
  		for (int i = 0; i < flavors.length; i++) {
  			if (flavors[i].equals(ClipboardPayload.treeFlavor)) {
  				return ClipboardPayload.treeFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.folderFlavor)) {
  				return ClipboardPayload.folderFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.linkFlavor)) {
  				return ClipboardPayload.linkFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.classFlavor)) {
  				return ClipboardPayload.classFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.textFlavor)) {
  				return ClipboardPayload.textFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.htmlFlavor)) {
  				return ClipboardPayload.htmlFlavor;
  			} else if (flavors[i].equals(ClipboardPayload.stringFlavor)) {
  				return ClipboardPayload.stringFlavor;
  			}
  		}
  	}

  	return null;
  }

	public void dragEnter(DropTargetDragEvent dtde) {
		updateDropCursor(this, dtde);
	}

	/**
	 * Nothing to undo on exit, since only the drag cursor acceptance was changed.
	 */
	public void dragExit(DropTargetEvent dte) {

	}

	public void dragOver(DropTargetDragEvent e) {
  	updateDropCursor(this, e);
  }

	public void dropActionChanged(DropTargetDragEvent e) {
		updateDropCursor(this, e);
	}

  /**
   * For text or html, move and link swap when reverseFileDrop differs from (embedded mode and
   * runner ready); true with not embedded swaps, and both true does not. Plain strings turn move
   * or copy into link, and unknown content always becomes link.
   */
  public static int dropAction(DropTargetDropEvent e) {
  	int action = e.getDropAction();

  	DataFlavor flavor;
  	if ((flavor = findSupportedFlavor(e.getCurrentDataFlavors()))
  			== ClipboardPayload.textFlavor || flavor == ClipboardPayload.htmlFlavor) {
  		Launcher.getMainFrame();
  		if (MainFrame.instance.reverseFileDrop ^ (FileDialogs.isEmbeddedMode() && CommandRunner.isReady())) {
	  		if (action == DnDConstants.ACTION_MOVE) {
	  			action = DnDConstants.ACTION_LINK;
	  		} else if (action == DnDConstants.ACTION_LINK || action == DnDConstants.ACTION_REFERENCE) {
	  			action = DnDConstants.ACTION_MOVE;
	  		}
	  	}
	} else if (flavor == ClipboardPayload.stringFlavor) {
		if (action == DnDConstants.ACTION_MOVE) {
			action = DnDConstants.ACTION_LINK;
		} else if (action == DnDConstants.ACTION_COPY) {
			action = DnDConstants.ACTION_LINK;
		}
	} else if (flavor == null) {
  		action = DnDConstants.ACTION_LINK;
  	}

  	return action;
	}

	public static void updateDropCursor(FileList list, DropTargetDragEvent dtde) {
		int action = dtde.getDropAction();
  	boolean reject = true;

  	// Accepts if any known flavor is offered or ClipboardTypes finds a drop flavor. A move back
  	// onto the list the drag started from is then rejected.
  	if (dtde.isDataFlavorSupported(ClipboardPayload.treeFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.folderFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.linkFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.classFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.textFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.htmlFlavor)) {
  		reject = false;
  	} else if (dtde.isDataFlavorSupported(ClipboardPayload.stringFlavor)) {
  		reject = false;
  	}

  	DataFlavor flavor = ClipboardTypes.findDropFlavor(dtde);
	  if (reject && flavor != null) {
	  	reject = false;
	  }

	  if (!reject && action == DnDConstants.ACTION_MOVE
	  	&& list != null && list == dragSourceList) {
	  	reject = true;
	  }

  	if (reject) {
  		dtde.rejectDrag();
  	} else {
  		// HTML from DropTransferable keeps copy and turns anything else into link. Text and html
  		// follow the same swap rule as dropAction, and strings turn move or copy into link.
  		if (flavor != null && flavor == DropTransferable.htmlFlavor) {
  			if (action == DnDConstants.ACTION_COPY) {
	  			dtde.acceptDrag(DnDConstants.ACTION_COPY);
	  		} else {
					dtde.acceptDrag(DnDConstants.ACTION_LINK);
				}
  			return;
  		} else if ((flavor = findSupportedFlavor(dtde.getCurrentDataFlavors())) == ClipboardPayload.textFlavor
  			|| flavor == ClipboardPayload.htmlFlavor) {
  			Launcher.getMainFrame();
  			if (MainFrame.instance.reverseFileDrop ^ (FileDialogs.isEmbeddedMode() && CommandRunner.isReady())) {
	  			if (action == DnDConstants.ACTION_MOVE) {
	  				dtde.acceptDrag(DnDConstants.ACTION_LINK);
	  			} else if (action == DnDConstants.ACTION_LINK) {
	  				dtde.acceptDrag(DnDConstants.ACTION_MOVE);
	  			} else {
	  				dtde.acceptDrag(action);
	  			}
	  		} else {
	  			dtde.acceptDrag(action);
	  		}
  		} else if (flavor == ClipboardPayload.stringFlavor) {
  			if (action == DnDConstants.ACTION_MOVE) {
  				dtde.acceptDrag(DnDConstants.ACTION_LINK);
  			} else if (action == DnDConstants.ACTION_COPY) {
  				dtde.acceptDrag(DnDConstants.ACTION_LINK);
  			} else {
  				dtde.acceptDrag(action);
  			}
  		} else {
	  		dtde.acceptDrag(action);
	  	}
  	}
	}

  public void drop(DropTargetDropEvent e) {
  	DataFlavor flavor;
  	boolean failed = true;

		// Only tree, folder, link and class content is handled here; everything else goes to the
		// panel's drop, which then owns accepting and completing the event.
		if ((flavor = findSupportedFlavor(e.getCurrentDataFlavors())) != null
				&& (flavor.equals(ClipboardPayload.treeFlavor)
						|| flavor.equals(ClipboardPayload.folderFlavor)
						|| flavor.equals(ClipboardPayload.linkFlavor)
						|| flavor.equals(ClipboardPayload.classFlavor))) {
			int action = dropAction(e);
			// A link action leaves failed set, so the drop completes as failed without being
			// accepted.
			if (action == DnDConstants.ACTION_MOVE || action == DnDConstants.ACTION_COPY) {
				e.acceptDrop(action);

				Transferable tr = e.getTransferable();
				try {
					Object data = null;
					if (tr.isDataFlavorSupported(ClipboardPayload.treeFlavor)) {
						data = tr.getTransferData(ClipboardPayload.treeFlavor);
					} else if (tr.isDataFlavorSupported(ClipboardPayload.folderFlavor)) {
						data = tr.getTransferData(ClipboardPayload.folderFlavor);
					} else if (tr.isDataFlavorSupported(ClipboardPayload.linkFlavor)) {
						data = tr.getTransferData(ClipboardPayload.linkFlavor);
					} else if (tr.isDataFlavorSupported(ClipboardPayload.classFlavor)) {
						data = tr.getTransferData(ClipboardPayload.classFlavor);
					}

					if (data != null && data instanceof List) {
						List nodes = (List)data;
						int i, j;
						// Parses each list entry as a payload and stops at the first failed
						// transfer; items already transferred stay. Success needs every item, and
						// an empty list counts as success. A non-List payload or any exception
						// counts as failure.
						for (i = j = 0; i < nodes.size()
								&& transferItem(ClipboardPayload.parse((String)nodes.get(j), true),
								owner.getFolder(), owner.owner, action); i=++j);
						if (i == nodes.size()) {
							failed = false;
						}
					}
				} catch (Exception e_) {
					log.error(StringDecryptor.decryptXorString(""), e_);
				}
			}
  	} else {
  		owner.drop(e);
  		return;
  	}

  	if (!failed) {
  		owner.notifyChanged();
  	}

  	e.dropComplete(!failed);
  }

	/**
	 * Null payloads fail. A node for the payload's origin is found or created first. A move onto
	 * the same node shows a message and returns false, and an unknown kind also returns false.
	 */
	public static boolean transferItem(ClipboardPayload item_, Node2 targetNode,
			MainFrame parentFrame, int action) {
		if (item_==null) {
			return false;
		}

		DocumentFacade facade = DocumentFacade.forWindow(parentFrame);
		Messages messages = Messages.getInstance();

		// Be sure a node entry exists to represent this item
		Thought node = facade.findOrCreate(DocumentFacade.parseNode(item_.getOrigin()),
			false, false);

		// Construct a destination place
		boolean proceed = true;
		String fn, name;
		fn = item_.getCategory();
		name = item_.getPayload();

		if (action == DnDConstants.ACTION_MOVE) {
			if (targetNode != null && node.getNode().equals(targetNode)) {
				String title = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				String message = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				Launcher.showMessage(message, title, JOptionPane.OK_OPTION);
				proceed = false;
			}
		}

		if (proceed) {
			String klass;
			// This kind is a file copied into the target folder's label path, with directories
			// created as needed. Copying a file onto itself puts a message-based prefix before the
			// name, and then numbers from 2 until an unused path is found.
			if ((klass = item_.getKind()).equals(StringDecryptor.decryptXorString(""))) {
				File f = null;
				if (!(f = new File(facade.getFileLabel(targetNode))).exists()) {
					f.mkdirs();
				}

				File from = new File(name), to = new File(f.getAbsolutePath()+File.separator+fn);

				// Generate another name when copying onto the same file
				if (from.equals(to)) {
					String ns = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					File to2 = new File(to.getParentFile()+File.separator+ns+StringDecryptor.decryptXorString("")+to.getName());
					if (to2.exists()) {
						int n = 2;
						do {
							ns = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
							ns = messages.replaceText(ns, StringDecryptor.decryptXorString(""), Integer.toString(n++));

							to2 = new File(to.getParentFile()+File.separator+ns+StringDecryptor.decryptXorString("")+to.getName());
						} while (to2.exists());
					}

					to = to2;
				}

				// Records where the new file came from before copying. The source is deleted only
				// for a move and only after the copy succeeded, because an exception skips the
				// delete and returns false.
				FileRedirectRegistry.getInstance().put(to, from);

				try {
					FileUtils.copyFile(from, to);

			   	if (action == DnDConstants.ACTION_MOVE) {
			   		from.delete();
			   	}

				  facade.setExpanded(targetNode, true);
				  NodeIconRenderer.addPinned(targetNode);

				  return true;
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				}
			} else if (klass.equals(StringDecryptor.decryptXorString(""))) {
				File file = new File(name);

				if (file.exists()) {
					// This kind is an existing file path exported into the target; a missing file
					// returns false. A move records the dragged node as owner of the file.
					if (!facade.exportWith(targetNode, file, false, false)) return false;
					// Carry original owner
					if (action==DnDConstants.ACTION_MOVE) facade.setOwner(node.getNode(), file.getAbsolutePath());

				  return true;
				}
			} else if (klass.equals(StringDecryptor.decryptXorString(""))) {
				// This kind always succeeds once the change is applied, and a move also carries
				// the owner over.
				facade.applyChange(targetNode, name, fn, false);

				// Carry original owner
				if (action==DnDConstants.ACTION_MOVE) facade.setOwner(node.getNode(), name);

			  return true;
			}
 		}
  	return false;
	}
}
