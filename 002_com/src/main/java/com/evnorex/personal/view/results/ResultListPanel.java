package com.evnorex.personal.view.results;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.Events;
import com.evnorex.personal.view.dialogs.ListItemRenderer;
import com.evnorex.personal.view.list.ItemListEntry;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * Displays lists of brain items in a vertical list, with an action toolbar
 * above it.
 */
public final class ResultListPanel extends JPanel implements ListSelectionListener, ProgressListener {

    /**
     * Results list
     */
    private JList list;

    /**
     * List model
     */
    private ItemListModel model = null;

    public ItemListModel entries;

    /**
     * Cell renderer for the list
     */
    private ListItemRenderer renderer = null;

    /**
     * Main window which owns the list
     */
    private MainFrame mainWindow;

    /**
     * The Action toolbar for this panel
     */
    private ActionToolBar toolBar;

    private PersonalFacade controller = null;

    /**
     * Refresh items in panel
     */
    public void refresh() {
        reloadItems();
        validate();
    }

    /**
     * Construct the results list
     * 
     * @param mainWindow
     *                Main window which owns the panel
     */
    public ResultListPanel(MainFrame mainWindow) {
        // Initialize
        this.list = null;
        this.model = null;
        this.renderer = null;

        // Save the main window and and action buttons
        this.mainWindow = mainWindow;
        toolBar = new ActionToolBar(mainWindow, this);

        // Setup display layout
        setLayout(new BorderLayout());
        add(toolBar, StringDecryptor.decrypt(""));

        // Create the list and listen for selection changes
        this.list = new JList();
        this.list.addListSelectionListener(this);
        
        // Treat a mouse press like a selection change
        this.list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                valueChanged(null);
            }
        });

        this.renderer = new ListItemRenderer();
        this.list.setCellRenderer(this.renderer);

        JScrollPane jsp = new JScrollPane(this.list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(jsp, StringDecryptor.decrypt(""));

        // Adjust button accessibility
        updateButtons();
    }

    /**
     * React to node events: reload the list, or remove the node and repaint
     */
    @Override
    public void update(Node2 node, int action, int cause, int type, long timestamp, int distance, int tag) {
        boolean reload;

        if (type == 1) {
            switch (cause) {
            case 1:
            case 2:
            case 6:
            case 7:
            case 10:
                reload = false;
                while (reload == false) {
                    if (this.controller.containsNode(node)) {
                        this.refresh();
                    }
                    break;
                }
                break;
            case 3:
                this.model.removeNode(node);
                this.list.repaint();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Reload all the items panel
     */
    private void reloadItems() {
        CommandAction[] nodes = ContextMenus.buildLinkMenuItems(null, false, false);
        model = new ItemListModel(nodes);
        list.setModel(model);
    }

    /**
     * Always false for this panel
     */
    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * Show the selected item in the main window
     * 
     * @param e
     *                Swing list selection event
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        ItemListEntry entry = (ItemListEntry) this.list.getSelectedValue();

        if (entry != null) {
            this.mainWindow.showItem(entry.getItem().getId());
        }

        // Set state of buttons
        updateButtons();
    }

    /**
     * Delete the selected item from both the list and the brain
     */
    protected void deleteSelected() {
        // Get the selected item
        Object[] values = this.list.getSelectedValues();
        if (values == null) {
            return;
        }

        // Show a confirmation box
        ItemListEntry firstItem = (ItemListEntry) values[0];
        String verifyName = firstItem.getItem().getName();
        if (!this.mainWindow.confirmDelete(values.length, verifyName)) {
            return;
        }

        // For each selected item, delete it from the list and database
        for (int ii = 0; ii < values.length; ii++) {
            ItemListEntry entry = (ItemListEntry) values[ii];

            // Delete from the database
            this.controller.deleteNode(entry.getItem().getId(), false);

            // Delete from the list
            this.model.removeNode(entry.getItem());
        }

        // Repaint
        this.list.repaint();
        this.mainWindow.refreshToolbar();
        // Make sure we are up to date
        this.mainWindow.reloadCurrent();

        // Adjust buttons
        updateButtons();
    }

    /**
     * Adjust the items in this toolbar based on the data in the list
     */
    private void updateButtons() {
        boolean disabled = this.list.getSelectedValues().length <= 0;
        toolBar.deleteButton.setEnabled(disabled == false);
        toolBar.openButton.setEnabled(disabled == false);
    }

    /**
     * Open the selected item in the editor window
     */
    protected void openSelected() {
        Object[] values = this.list.getSelectedValues();
        if ((values == null) || (values.length <= 0)) {
            return;
        }

        ItemListEntry entry = (ItemListEntry) values[0];
        Events.showDialog(mainWindow, entry.getItem().getId(), false);
    }

    public void load() {
        this.controller = PersonalFacade.getInstance(this.mainWindow);
    	this.controller.attachUpdater(this);
        this.reloadItems();
    }
}
