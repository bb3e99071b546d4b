/*
 * Shows the nodes of a PersonalFacade page, chosen through a combo box, and lets the user show one
 * in the owner window, disable (ignore) the selected nodes, or delete them. The constructor
 * registers the panel as the facade's progress listener and fills the list from page 0. The combo
 * box and the refresh button rebuild the model from the selected page index. Each action calls the
 * facade first and then removes the entries from the list model. After that the owner is refreshed
 * and the dialog closes itself once the list is empty, which disposes the dialog created by
 * createDialog, unpins the owner and detaches the listener.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;
import com.evnorex.personal.view.list.ItemListModel2;
import com.evnorex.personal.view.list.ListItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

public final class ItemManagerPanel extends javax.swing.JPanel implements ActionListener, ListSelectionListener,
    WindowListener, ProgressListener
{
    /**
     * This field is assigned only in createDialog, and close() calls dispose on it, so the panel
     * must be shown through createDialog.
     */
    private JDialog dialog = null;
    private MainFrame owner = null;
    private PersonalFacade service = null;

    JComboBox typeCombo;
    JList itemList;
    JButton selectAllButton;
    JButton disableButton;
    JButton removeButton;
    JButton refreshButton;
    ItemListModel2 listModel;

    /**
     * The combo box shows these labels in this order, and the selected index is passed directly to
     * getPage. The position of each entry therefore picks the page.
     */
    String[] typeNames =
    { EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };

    public ItemManagerPanel(final MainFrame owner)
    {
        super();

        this.owner = owner;

        service = PersonalFacade.of(this.owner);
        // This registration is undone by detachUpdater in close(), so progress updates stop when
        // the dialog closes.
        service.attachUpdater(this);

        selectAllButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        disableButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        removeButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        refreshButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

        // (1)Layout
        this.setLayout(new BorderLayout());
        // We can structure this like a panel made up of panels
        JPanel pane1 = new JPanel(new FlowLayout());

        // Add combo (3)
        JLabel nodeTypeSelectorLabel = new JLabel(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        pane1.add(nodeTypeSelectorLabel);

        typeCombo = new JComboBox<String>(typeNames);
        pane1.add(typeCombo);
        typeCombo.addActionListener(this);

        // (5)Layout button panel
        JPanel paneAllNone = new JPanel(new FlowLayout());

        // (6)Buttons
        selectAllButton.addActionListener(this);
        paneAllNone.add(selectAllButton);

        refreshButton.addActionListener(this);
        paneAllNone.add(refreshButton);

        // Add panel north
        JPanel topPanel = new JPanel(new DialogLayout(1, 0, 0, true, true));
        topPanel.add(pane1);

        topPanel.add(paneAllNone);
        this.add(topPanel, StringDecryptor.decryptForCaller(""));

        // Add a list model which will turn a node set to some text in some way
        listModel = new ItemListModel2(this.owner, service.getPage(0));
        // Add a node list
        itemList = new JList<>(listModel);
        itemList.addListSelectionListener(this);
        // Pressing an item that is already selected fires no selection event, so this call still
        // shows that item in the owner and runs the close and button checks.
        itemList.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent evt)
            {
                valueChanged(null);
            }
        });

        itemList.setCellRenderer(new RecentItemRenderer(false));
        // The prototype value fixes the cell size, so the list does not measure every item to lay
        // itself out.
        itemList.setPrototypeCellValue(StringDecryptor.decryptForCaller(""));

        JScrollPane listScroller = new JScrollPane(itemList);
        // Add the list
        this.add(listScroller, StringDecryptor.decryptForCaller(""));

        // Add the Action Panel and set buttons
        JPanel actionPanel = new JPanel(new FlowLayout());

        disableButton.addActionListener(this);
        actionPanel.add(disableButton);

        removeButton.addActionListener(this);
        actionPanel.add(removeButton);

        this.add(actionPanel, StringDecryptor.decryptForCaller(""));

        //Update the buttons
        updateButtons();

    }

    public static JDialog createDialog(final MainFrame owner)
    {
        final ItemManagerPanel panel = new ItemManagerPanel(owner);
        // The dialog is not modal, so createDialog returns as soon as the dialog is shown.
        panel.dialog = new JDialog(owner.getFrame());
        panel.dialog.setContentPane(panel);
        panel.dialog.pack();

        panel.dialog.setTitle(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        panel.dialog.setBounds(panel.dialog.getX(), panel.dialog.getY(), panel.dialog.getWidth(), panel.dialog.getHeight());

        Dimension ratVect = new Dimension(owner.getWidth(), owner.getHeight());

        // vertically centred on the owner, horizontally aligned with its left edge
        int x = owner.getX() + (int) ((ratVect.getWidth() - panel.dialog.getWidth()) / 2);
        int y = owner.getY() + (int) ((ratVect.getHeight() - panel.dialog.getHeight()) / 2);
        x = (int) (x - (ratVect.getWidth() - panel.dialog.getWidth()) / 2);
        panel.dialog.setLocation(x, y);

        // The minimum height is 200, and the width is whatever the panel has after pack.
        panel.setMinimumSize(new Dimension(panel.getWidth(), 200));

        panel.dialog.setVisible(true);
        // The listener routes windowClosing to close(), so closing the window also unpins the
        // owner and detaches the updater.
        panel.dialog.addWindowListener(panel);

        panel.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        return panel.dialog;
    }

    @Override
    public boolean isCancelled()
    {
        // The panel never reports cancellation, so the facade keeps sending progress updates until
        // the panel is detached.
        return false;
    }

    private void disableSelected()
    {
        Object selValues[] = itemList.getSelectedValues();
        if (selValues == null) return;

        ListItem curlItem = (ListItem) selValues[0];
        // The confirmation shows the number of selected items, but the label and link count come
        // from the first selected item only.
        int cons = service.countLinks(curlItem.getNode().getKey(), false);

        boolean deniedActing = !owner.confirmDelete(selValues.length, curlItem.getLabel(), cons);
        if (deniedActing) return;

        for (int i = 0; i < selValues.length; i++)
        {
            ListItem lItem = (ListItem) selValues[i];

            // The node is ignored in the facade before its entry is removed from the model, and
            // the model position comes from the ListItem's own index.
            service.ignoreNode(lItem.getNode().getKey());
            listModel.remove(lItem.getIndex());
        }

        itemList.repaint();
        owner.refreshToolbar();
        // Disabling also reloads the owner's current view, whereas removeSelected only refreshes
        // the toolbar.
        owner.reloadCurrent();

        closeIfEmpty();
        updateButtons();
    }

    private void removeSelected()
    {
        Object selValues[] = itemList.getSelectedValues();
        if (selValues != null)
        {
            for (int i = 0; i < selValues.length; i++)
            {
                ListItem lItem = (ListItem) selValues[i];

                service.deleteNode(lItem.getNode().getKey(), false);

                listModel.remove(lItem.getIndex());
            }
        }

        itemList.repaint();
        owner.refreshToolbar();

        closeIfEmpty();
        updateButtons();
    }

    private void updateButtons()
    {
        // Enable disable buttons
        boolean enable = (itemList.getSelectedValues().length > 0);
        removeButton.setEnabled(enable);
        disableButton.setEnabled(enable);
    }

    public void actionPerformed(ActionEvent e)
    {

        if (e.getSource().equals(this.refreshButton))
        {
            refreshList();
        }
        else if (e.getSource().equals(this.disableButton))
        {
            disableSelected();
        }
        else if (e.getSource().equals(this.removeButton))
        {
            removeSelected();
        }
        else if (e.getSource().equals(this.selectAllButton))
        {
            // The index array covers every row. For example, three items give {0,1,2}, so the
            // whole list is selected.
            int[] sels = new int[listModel.getSize()];
            for (int x = 0; x < sels.length; x++)
                sels[x] = x;

            itemList.setSelectedIndices(sels);

        }
        else if (e.getSource().equals(this.typeCombo))
        {
            refreshList();
        }
    }

    public void valueChanged(ListSelectionEvent evt)
    {
        // The first selected item is the one shown in the owner. The checks that follow can close
        // the dialog once the list has emptied.
        ListItem lItem = (ListItem) itemList.getSelectedValue();
        if (lItem != null) owner.showItem(lItem.getNode().getKey());
        closeIfEmpty();
        updateButtons();
    }

    public void refreshList()
    {
        // Recreate ListModel outside
        listModel = new ItemListModel2(owner, service.getPage(typeCombo.getSelectedIndex()));

        itemList.setModel(listModel);
    }

    private void closeIfEmpty()
    {
        // This check runs after every action and every selection change, so an empty page closes
        // the dialog.
        if (listModel.getSize() == 0) close();
    }

    private void close()
    {
        dialog.dispose();
        owner.setPinned(false);

        service.detachUpdater(this);
    }

    public void windowClosing(WindowEvent evt)
    {
        close();
    }

    public void windowActivated(WindowEvent evt)
    {
    }

    public void windowClosed(WindowEvent evt)
    {
    }

    public void windowDeactivated(WindowEvent evt)
    {
    }

    public void windowDeiconified(WindowEvent evt)
    {
    }

    public void windowIconified(WindowEvent evt)
    {
    }

    public void windowOpened(WindowEvent evt)
    {
    }

    @Override
    public void update(Node2 node, int importerIndex, int sourceListId, int count, long time, int currentTotal, int totalProcessed)
    {
        // only node-level notifications change the list
        if (count == 1)
        {
            switch (sourceListId)
            {
            case 3:
            case 5:
            {
                listModel.update(node);
                break;
            }
            case 4:
            {
                listModel.removeNode(node);
                break;
            }
            default:
                break;
            }
        }
    }
}
