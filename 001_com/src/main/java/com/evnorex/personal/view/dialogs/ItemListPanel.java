/*
 * Content panel and single shared instance of a non-modal list dialog, with Open and Remove
 * buttons. createDialog builds the panel, which registers itself as a listener on the document
 * store, then layoutDialog sizes, places and shows the window. Store change events either reload
 * the whole model or remove one node from it. Selecting a row makes the owner select that node.
 * Removing turns the items off in the store and drops them from the model, and closing the window
 * goes through closeDialog, which unregisters the listener and clears the static instance.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * content panel containing favorites dialog's list of items
 *
 */
@SuppressWarnings("serial")
public final class ItemListPanel extends JPanel implements ActionListener,
		ListSelectionListener, WindowListener, CacheListener {

	/**
	 * Replaced by a fresh model on each reload, so other references to an older model go stale.
	 */
	ItemListModel model = null;
	private DocumentFacade store = null;
	JButton removeButton;
	private MainFrame owner = null;
	ContactCellRenderer renderer = null;
	JList list = null;
	/**
	 * Non-null from createDialog until closeDialog; isOpen and closeIfOpen depend on this.
	 */
	static ItemListPanel instance = null;
	private JDialog dialog = null;
	JButton openButton = new JButton(LocalizedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

	@Override
    public void windowDeiconified(WindowEvent e) {}
	@Override
    public void windowOpened(WindowEvent e) {}

	/**
	 * Builds a new model from the link menu entries and installs it; JList.setModel also clears
	 * the current selection.
	 */
	private void reloadModel() {
		CommandAction[] relationships = ContextMenus.buildLinkMenuItems(null, false, false);
		model = new ItemListModel(relationships);
		list.setModel(model);
	}

	@Override
    public void windowClosed(WindowEvent e) {
	}
	@Override
    public void windowDeactivated(WindowEvent e) {
	}

	@Override
    public boolean isReadOnly() {
		return false;
	}

    @Override
    public void onChanged(Node2 node, int serverChangeMask,
            int cacheChangeMask, int personChangeMask, long rlId,
            int oldAttachmentId, int newAttachmentId) {

		// Only events whose person mask equals 1 are handled. Cache codes 1, 2, 6, 7 and 10 reload
		// the whole list, but only when the store reports the node as a favorite. Code 3 removes
		// the node from the model without a reload, and any other code is ignored.
		if (personChangeMask == 1) {
			switch (cacheChangeMask) {

			case 1:
			case 2:
			case 6:
			case 7:
			case 10:
				if (store.isFavorite(node)) {
	                refresh();
	            }
				break;
			case 3:
				model.removeNode(node);
				list.repaint();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * button handler
	 */
	@Override
    public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(this.removeButton)) {
			removeSelected();
		} else if (e.getSource().equals(this.openButton)) {
			// The Open button runs a fixed command number on the owner frame.
			CommandAction.execute(owner, 221);
		}
	}

	private void updateButtons() {
		// Remove is enabled exactly when at least one row is selected, which is what allows
		// removeSelected to read the first selected item.
		boolean selectionIsActive = list.getSelectedValues().length > 0;
		this.removeButton.setEnabled(selectionIsActive);
	}

	/**
	 * determine whether dialog is open
	 */
	public static boolean isOpen() {
		if (instance == null) {
            return false;
        }
		return true;
	}


	private void removeSelected()
	{
		Object[] selectedItems = list.getSelectedValues();

		if (selectedItems == null) {
            return;
        }

		// The confirmation receives the number of selected items and the name of the first one; if
		// the user declines, nothing changes.
		String dialogText = ((ListItem) selectedItems[0]).getNode().getName();
		if (!owner.confirmRemoval(selectedItems.length, dialogText)) {
            return;
        }

		for (int i = 0; i < selectedItems.length; i++) {
			// Each node's key is converted to an int and that entry is turned off in the store
			// before the node leaves the model, so the list and the store stay in step.
			store.setEnabledAt(com.evnorex.common.model.ValueUtil.intOrDefault(((ListItem)selectedItems[i]).getNode().getKey()), false);
			model.removeNode((((ListItem)selectedItems[i]).getNode()));
		}

		list.repaint();
		// After all removals, the owner reorders and redraws its own view once.
		owner.reorderNodes();
		owner.refreshView();
		updateButtons();
	}

	@Override
    public void windowClosing(WindowEvent e) {
        closeDialog();
	}

	/**
	 * static dialog constructor (singleton)
	 */
	public static JDialog createDialog(MainFrame o) {
		// The static instance must be set before layoutDialog runs, because that method works only
		// through instance.
		instance = new ItemListPanel(o);
		instance.dialog = new JDialog(o.getActiveFrame());
		layoutDialog(o);
		return instance.dialog;
	}

	/**
	 * constructor for panel content
	 */
	public ItemListPanel(MainFrame o) {
		super();

		owner = o;
		this.store = DocumentFacade.getInstance(owner);
		store.registerListener(this);
		Container contentPanel = this; 
		contentPanel.setLayout(new BorderLayout());

		this.list = new JList();
		this.list.addListSelectionListener(this);
		// Pressing the mouse fires the handler even when the selection does not change, so
		// clicking an already-selected row selects its node in the owner again; valueChanged
		// ignores its event argument, so null is accepted.
		this.list.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent evt) { 
				valueChanged(null);
			}
		});

		this.renderer = new ContactCellRenderer();
		this.list.setCellRenderer(this.renderer);
		reloadModel();
		JScrollPane listPane = new JScrollPane(this.list,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		contentPanel.add(listPane, StringDecryptor.decryptWithCallerKey(""));

		JPanel buttonPanel = new JPanel(new FlowLayout());
		this.openButton.addActionListener(this);
		buttonPanel.add(this.openButton);
		this.removeButton = new JButton(LocalizedStrings.getInstance()
	            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		this.removeButton.addActionListener(this);
		buttonPanel.add(this.removeButton);
		contentPanel.add(buttonPanel, StringDecryptor.decryptWithCallerKey(""));
		updateButtons();
	}

	/** The filter rule the list applies; this list shows its items as they are, under no rule. */
	public com.evnorex.personal.view.rules.FilterRule getActiveFilter() {
		return null;
	}

	/**
	 * Reloads the list model.
	 */
	public void refresh() {
		reloadModel();
		validate();
	}

	/**
	 * listener when item selected
	 */
	@Override
    public void valueChanged(ListSelectionEvent e) {
		// getSelectedValue returns the lowest-index selected row, so with a multiple selection the
		// owner selects only that row's node.
		ListItem item = (ListItem) list.getSelectedValue();
		if (item != null) {
			owner.selectThoughtInternal(item.getNode().getId());
		}
		updateButtons();
	}

	/**
	 * Disposing, unregistering from the store and clearing instance together make isOpen false and
	 * stop later store events from reaching this panel.
	 */
	private void closeDialog() {
		dialog.dispose();
		store.removeListener(this);
		instance = null;
	}


	@Override
    public void windowIconified(WindowEvent e) {}
	@Override
    public void windowActivated(WindowEvent e) {}

	/**
	 * dialog layout
	 */
	public static void layoutDialog(MainFrame owner) {
		instance.dialog.setContentPane(instance);
		// Visible rows are held between 5 and 20: 3 items show 5 rows, 12 items show 12, and 40
		// items show 20 with a scrollbar.
		int numberOfItems = instance.list.getModel().getSize();
		if (numberOfItems <= 5) {
			instance.list.setVisibleRowCount(5);
		} else if (numberOfItems <= 20) {
			instance.list.setVisibleRowCount(numberOfItems);
		} else {
			instance.list.setVisibleRowCount(20);
		}

		Color backColor = instance.renderer.palette.getColor(8);
		instance.list.setBackground(backColor);
		instance.dialog.pack();
		instance.dialog.setTitle(
            LocalizedStrings.getInstance().getStringWithoutMnemonic
			        (StringDecryptor.decryptWithCallerKey("")));

		instance.dialog.setBounds(instance.dialog.getX(),
				instance.dialog.getY(),
				instance.dialog.getWidth(),
				instance.dialog.getHeight());

		Dimension parentDim = new Dimension(owner.getWidth(),
            owner.getHeight());

		// The vertical position centers the dialog on the owner.
		int y = owner.getY() + (int) ((parentDim.getHeight() -
                instance.dialog.getHeight()) / 2);
		int x = owner.getX() + (int) ((parentDim.getWidth() -
                instance.dialog.getWidth()) / 2);
		// Subtracting the same half-difference undoes the horizontal centering: an owner at x 100
		// that is 800 wide and a dialog 300 wide give 350 - 250 = 100, so the left edges line up.
		x -= (parentDim.getWidth() -
                instance.dialog.getWidth()) / 2;
		instance.dialog.setLocation(x, y);
		// The dialog is non-modal, so this call returns at once and the window listener is
		// attached right after it is shown.
		instance.dialog.setVisible(true);
		instance.dialog.addWindowListener(instance);
		instance.dialog.setDefaultCloseOperation(
            WindowConstants.DISPOSE_ON_CLOSE);
	}

    public static void closeIfOpen() {
        if (isOpen()) {
            instance.closeDialog();
        }
    }

}
