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
			int ai[] = new int[listModel.getSize()];
			for (int i = 0; i < ai.length; i++)
				ai[i] = i;
			
			pageList.setSelectedIndices(ai);
		} else if (actionevent.getSource().equals(sourceCombo))
			refreshModel();
	}
	
	private void closeDialog()
	{
		dialog.dispose();
		owner.setPinned(false);
		pageStore.removeListener(this);
	}
	
	public static JDialog showDialog(MainFrame mainframe)
	{
		PageSelectionPanel pageselectionpanel = new PageSelectionPanel(mainframe);
		pageselectionpanel.dialog = new JDialog(mainframe.getActiveFrame());
		pageselectionpanel.dialog.setContentPane(pageselectionpanel);
		pageselectionpanel.dialog.pack();
		pageselectionpanel.dialog.setTitle(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		pageselectionpanel.dialog.setBounds(pageselectionpanel.dialog.getX(), pageselectionpanel.dialog.getY(),
		            pageselectionpanel.dialog.getWidth(), pageselectionpanel.dialog.getHeight());
		Dimension dimension = new Dimension(mainframe.getWidth(), mainframe.getHeight());
		int i = mainframe.getX() + (int) ((dimension.getWidth() - pageselectionpanel.dialog.getWidth()) / 2D);
		int j = mainframe.getY() + (int) ((dimension.getHeight() - pageselectionpanel.dialog.getHeight()) / 2D);
		i = (int) (i - (dimension.getWidth() - pageselectionpanel.dialog.getWidth()) / 2D);
		pageselectionpanel.dialog.setLocation(i, j);
		pageselectionpanel.setMinimumSize(new Dimension(pageselectionpanel.getWidth(), 200));
		pageselectionpanel.dialog.setVisible(true);
		pageselectionpanel.dialog.addWindowListener(pageselectionpanel);
		pageselectionpanel.dialog.setDefaultCloseOperation(2);
		return pageselectionpanel.dialog;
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
	
	private void excludeSelected()
	{
		Object obj[];
		if ((obj = pageList.getSelectedValues()) != null) {
			for (int i = 0; i < obj.length; i++) {
				PageItem pageitem = (PageItem) obj[i];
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
		listModel = new PageListModel(owner, pageStore.getEntryAt(sourceCombo.getSelectedIndex()));
		pageList.setModel(listModel);
	}
	
	private void removeSelected()
	{
		Object aobj[];
		if ((aobj = pageList.getSelectedValues()) == null)
			return;
		if (!owner.confirmDelete(aobj.length, ((PageItem) aobj[0]).getTitle(), pageStore.getDescendantCount(((PageItem) aobj[0]).getNode().getKey())))
			return;
		for (int i = 0; i < aobj.length; i++) {
			PageItem pageitem = (PageItem) aobj[i];
			pageStore.delete(pageitem.getNode().getKey(), false);
			listModel.removeEntry(pageitem.getEntryId());
		}
		pageList.repaint();
		owner.refreshView();
		owner.refreshLists();
		closeIfEmpty();
		updateButtonStates();
	}
	
	public PageSelectionPanel(MainFrame mainframe)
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
		owner = mainframe;
		pageStore = DocumentFacade.getInstance(owner);
		pageStore.registerListener(this);
		Object obj = this;
		setLayout(new BorderLayout());
		JPanel jpanel1 = new JPanel(new FlowLayout());
		JLabel jlabel = new JLabel(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		jpanel1.add(jlabel);
		sourceCombo = new JComboBox(comboLabels);
		jpanel1.add(sourceCombo);
		sourceCombo.addActionListener(this);
		JPanel jpanel2 = new JPanel(new FlowLayout());
		selectAllButton.addActionListener(this);
		jpanel2.add(selectAllButton);
		resetButton.addActionListener(this);
		jpanel2.add(resetButton);
		JPanel jpanel3 = new JPanel(new DialogLayout(1, 0, 0, true, true));
		jpanel3.add(jpanel1);
		jpanel3.add(jpanel2);
		((Container) (obj)).add(jpanel3, StringDecryptor.decryptWithCallerKey(""));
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
		pageList.setPrototypeCellValue(StringDecryptor.decryptWithCallerKey(""));
		JScrollPane jscrollpane = new JScrollPane(pageList);
		((Container) (obj)).add(jscrollpane, StringDecryptor.decryptWithCallerKey(""));
		JPanel jpanel = new JPanel(new FlowLayout());
		removeButton.addActionListener(this);
		jpanel.add(removeButton);
		excludeButton.addActionListener(this);
		jpanel.add(excludeButton);
		((Container) (obj)).add(jpanel, StringDecryptor.decryptWithCallerKey(""));
		updateButtonStates();
	}
	
	private void closeIfEmpty()
	{
		if (listModel.getSize() == 0)
			closeDialog();
	}
}
