/*
 * Panel, hosted in its own dialog, that lists pages from one of three sources chosen in a combo
 * box and lets the user show, exclude or delete the selected pages. While open it is registered as
 * a listener on DocumentFacade, and onChanged keeps the list model in step with node changes.
 * closeDialog disposes the dialog, unpins the main frame and unregisters the listener. It must run
 * for the panel to stop receiving changes. updateButtonStates enables exclude and remove only
 * while something is selected.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;
import com.evnorex.personal.view.pages.PageItem;
import com.evnorex.personal.view.pages.PageListModel;

import java.awt.BorderLayout;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

public final class PageSelectionPanel extends JPanel implements ActionListener, ListSelectionListener, WindowListener, CacheListener {
	
	JButton resetButton;
	
	private JDialog dialog;
	
	PageListModel listModel;
	
	JButton removeButton;
	
	private MainFrame owner;
	
	JList pageList;
	
	private DocumentFacade pageStore;
	
	@Override
	public void windowClosing(WindowEvent windowevent)
	{
		closeDialog();
	}
	
	JButton excludeButton;
	
	@Override
	public void windowClosed(WindowEvent windowevent)
	{
	}
	
	JComboBox sourceCombo;
	
	private void updateButtonStates()
	{
		boolean anySelected = pageList.getSelectedValues().length > 0;
		excludeButton.setEnabled(anySelected);
		removeButton.setEnabled(anySelected);
	}
	
	@Override
	public void windowDeactivated(WindowEvent windowevent)
	{
	}
	
	JButton selectAllButton;
	
	@Override
	public void windowActivated(WindowEvent windowevent)
	{
	}
	
	@Override
	public void windowOpened(WindowEvent windowevent)
	{
	}
	
	@Override
	public boolean isReadOnly()
	{
		return false;
	}
	
	String comboLabels[];
	
	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		if (actionevent.getSource().equals(resetButton))
			refreshModel();
		else if (actionevent.getSource().equals(removeButton))
			removeSelected();
		else if (actionevent.getSource().equals(excludeButton))
			excludeSelected();
		else if (actionevent.getSource().equals(selectAllButton)) {
			// Builds the indices 0 through n-1 so that every row is selected. With 4 rows the
			// array is {0,1,2,3}.
			int indices[] = new int[listModel.getSize()];
			for (int i = 0; i < indices.length; i++)
				indices[i] = i;
			
			pageList.setSelectedIndices(indices);
		} else if (actionevent.getSource().equals(sourceCombo))
			refreshModel();
	}
	
	private void closeDialog()
	{
		dialog.dispose();
		owner.setPinned(false);
		pageStore.removeListener(this);
	}
	
	/**
	 * Computes a centred position and then subtracts half the width difference again, so x ends at
	 * the frame's left edge while y stays centred. For a frame at x 100 with width 800 and a
	 * dialog 300 wide, x is first 350 and then 100.
	 */
	public static JDialog showDialog(MainFrame frame)
	{
		PageSelectionPanel panel = new PageSelectionPanel(frame);
		panel.dialog = new JDialog(frame.getActiveFrame());
		panel.dialog.setContentPane(panel);
		panel.dialog.pack();
		panel.dialog.setTitle(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		panel.dialog.setBounds(panel.dialog.getX(), panel.dialog.getY(),
		            panel.dialog.getWidth(), panel.dialog.getHeight());
		Dimension frameSize = new Dimension(frame.getWidth(), frame.getHeight());
		int x = frame.getX() + (int) ((frameSize.getWidth() - panel.dialog.getWidth()) / 2D);
		int y = frame.getY() + (int) ((frameSize.getHeight() - panel.dialog.getHeight()) / 2D);
		x = (int) (x - (frameSize.getWidth() - panel.dialog.getWidth()) / 2D);
		panel.dialog.setLocation(x, y);
		panel.setMinimumSize(new Dimension(panel.getWidth(), 200));
		panel.dialog.setVisible(true);
		// The listener is attached after setVisible. Through it, windowClosing sends the close box
		// through closeDialog, so the cache listener is removed there too.
		panel.dialog.addWindowListener(panel);
		panel.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		return panel.dialog;
	}
	
	@Override
	public void windowIconified(WindowEvent windowevent)
	{
	}
	
	@Override
	public void onChanged(Node2 node2, int i, int j, int k, long l, int i1, int i2)
	{
		if (k != 1)
			return;
		switch (j) {
			case 3:
			case 5:
				listModel.updateNode(node2);
				break;
			
			case 4:
				listModel.removeNode(node2);
				break;
		}
	}
	
	/**
	 * Each selected node's entry is dropped from pageStore through removeNodeEntry and from the
	 * model. Unlike removeSelected, this asks for no confirmation.
	 */
	private void excludeSelected()
	{
		Object selected[];
		if ((selected = pageList.getSelectedValues()) != null) {
			for (int i = 0; i < selected.length; i++) {
				PageItem pageitem = (PageItem) selected[i];
				pageStore.removeNodeEntry(pageitem.getNode());
				listModel.removeEntry(pageitem.getEntryId());
			}
			
		}
		pageList.repaint();
		owner.refreshView();
		closeIfEmpty();
		updateButtonStates();
	}
	
	@Override
	public void valueChanged(ListSelectionEvent listselectionevent)
	{
		PageItem pageitem;
		// Shows the first selected page in the main frame. The mouse listener calls this with null
		// on every press, so clicking a row that is already selected shows it again.
		if ((pageitem = (PageItem) pageList.getSelectedValue()) != null)
			owner.showNode(pageitem.getNode().getKey());
		closeIfEmpty();
		updateButtonStates();
	}
	
	@Override
	public void windowDeiconified(WindowEvent windowevent)
	{
	}
	
	public void refreshModel()
	{
		// The combo's selected index picks the source entry from pageStore. A new model then
		// replaces the current one instead of the current one being edited.
		listModel = new PageListModel(owner, pageStore.getEntryAt(sourceCombo.getSelectedIndex()));
		pageList.setModel(listModel);
	}
	
	private void removeSelected()
	{
		Object selected[];
		if ((selected = pageList.getSelectedValues()) == null)
			return;
		// The confirmation shows the selection count, but the title and descendant count come from
		// the first selected item only. If the user declines, nothing changes. removeButton is
		// enabled only when updateButtonStates found a selection.
		if (!owner.confirmDelete(selected.length, ((PageItem) selected[0]).getTitle(), pageStore.getDescendantCount(((PageItem) selected[0]).getNode().getKey())))
			return;
		for (int i = 0; i < selected.length; i++) {
			PageItem pageitem = (PageItem) selected[i];
			// Deletes each node by key with false as the second argument, then drops its entry
			// from the model. The main view and lists are refreshed once, after the loop.
			pageStore.delete(pageitem.getNode().getKey(), false);
			listModel.removeEntry(pageitem.getEntryId());
		}
		pageList.repaint();
		owner.refreshView();
		owner.refreshLists();
		closeIfEmpty();
		updateButtonStates();
	}
	
	/**
	 * Registers with pageStore straight away, so onChanged calls arrive from construction until
	 * closeDialog unregisters the panel.
	 */
	public PageSelectionPanel(MainFrame frame)
	{
		dialog = null;
		pageStore = null;
		owner = null;
		selectAllButton = new JButton(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		removeButton = new JButton(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		excludeButton = new JButton(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		resetButton = new JButton(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		sourceCombo = null;
		pageList = null;
		listModel = null;
		comboLabels = new String[] { LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
		            LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
		            LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))
		};
		owner = frame;
		pageStore = DocumentFacade.getInstance(owner);
		pageStore.registerListener(this);
		Object obj = this;
		setLayout(new BorderLayout());
		JPanel sourceRow = new JPanel(new FlowLayout());
		JLabel sourceLabel = new JLabel(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		sourceRow.add(sourceLabel);
		sourceCombo = new JComboBox(comboLabels);
		sourceRow.add(sourceCombo);
		sourceCombo.addActionListener(this);
		JPanel listButtons = new JPanel(new FlowLayout());
		selectAllButton.addActionListener(this);
		listButtons.add(selectAllButton);
		resetButton.addActionListener(this);
		listButtons.add(resetButton);
		JPanel topPanel = new JPanel(new DialogLayout(1, 0, 0, true, true));
		topPanel.add(sourceRow);
		topPanel.add(listButtons);
		((Container) (obj)).add(topPanel, StringDecryptor.decryptWithCallerKey(""));
		// The first model uses entry 0, which matches the combo box's default first item.
		listModel = new PageListModel(owner, pageStore.getEntryAt(0));
		pageList = new JList(listModel);
		pageList.addListSelectionListener(this);
		pageList.addMouseListener(new MouseAdapter()
		{
			
			@Override
			public void mousePressed(MouseEvent mouseevent)
			{
				valueChanged(null);
			}
		});
		pageList.setCellRenderer(new ActivityListRenderer(false));
		// With a prototype cell value, JList sizes every row from that single value instead of
		// measuring each item.
		pageList.setPrototypeCellValue(StringDecryptor.decryptWithCallerKey(""));
		JScrollPane jscrollpane = new JScrollPane(pageList);
		((Container) (obj)).add(jscrollpane, StringDecryptor.decryptWithCallerKey(""));
		JPanel bottomButtons = new JPanel(new FlowLayout());
		removeButton.addActionListener(this);
		bottomButtons.add(removeButton);
		excludeButton.addActionListener(this);
		bottomButtons.add(excludeButton);
		((Container) (obj)).add(bottomButtons, StringDecryptor.decryptWithCallerKey(""));
		// Runs last so that both selection buttons start disabled while nothing is selected.
		updateButtonStates();
	}
	
	/**
	 * Runs after exclude, remove and every selection change, and closes the dialog once the model
	 * has no rows.
	 */
	private void closeIfEmpty()
	{
		if (listModel.getSize() == 0)
			closeDialog();
	}
}
