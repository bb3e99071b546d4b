/*
 * Lets the user pick a stored document by name. The constructor reads the names from
 * DocumentManager, and buildAndShow sorts them into a single-selection list and shows the dialog.
 * A click on an entry disposes the dialog and loads that document. The close button is recognised
 * by its component name, not by reference.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.documents.DocumentManager;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ListChooserDialog extends BaseDialog implements ActionListener, MouseListener
{
	static final Logger LOG = LoggerFactory.getLogger(ListChooserDialog.class);
	
	private MainFrame owner;
	
	private Vector items;
	
	JList itemList;
	
	private static Container openInstance;
	
	private DocumentManager store;
	
	/**
	 * Collections.sort reorders the items vector in place. mouseClicked indexes this same vector,
	 * so list positions and vector positions stay aligned.
	 */
	private void buildAndShow()
	{
		LocalizedStrings strings = LocalizedStrings.getInstance();
		Collections.sort(items);
		itemList = new JList(items);
		itemList.setSelectionMode(0);
		itemList.addMouseListener(this);
		// The visible row count is kept between 5 and 20. For example, 3 names still show 5 rows,
		// 12 names show 12, and 40 names show 20 with a scroll bar.
		if (items.size() <= 5)
			itemList.setVisibleRowCount(5);
		else if (items.size() <= 20)
			itemList.setVisibleRowCount(items.size());
		else
			itemList.setVisibleRowCount(20);
		JScrollPane scrollPane = new JScrollPane(itemList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setAlignmentX(0.0F);
		JPanel listPanel;
		(listPanel = new JPanel()).setLayout(new BoxLayout(listPanel, BoxLayout.PAGE_AXIS));
		listPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		listPanel.add(scrollPane);
		listPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JPanel buttonRow;
		(buttonRow = new JPanel()).setLayout(new BoxLayout(buttonRow, BoxLayout.LINE_AXIS));
		buttonRow.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		buttonRow.add(Box.createHorizontalGlue());
		JButton closeButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		buttonRow.add(closeButton);
		// actionPerformed compares against this name, so both places must use the same key.
		closeButton.setName(StringDecryptor.decryptWithCallerKey(""));
		closeButton.addActionListener(this);
		Container container;
		(container = getContentPane()).add(listPanel, StringDecryptor.decryptWithCallerKey(""));
		container.add(buttonRow, StringDecryptor.decryptWithCallerKey(""));
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		if (actionevent.getSource() instanceof JButton)
			if (((JButton) actionevent.getSource()).getName().equals(StringDecryptor.decryptWithCallerKey(""))) {
				dispose();
				openInstance = null;
			}
	}
	
	@Override
	public void mouseEntered(MouseEvent mouseevent)
	{
	}
	
	@Override
	public void mouseClicked(MouseEvent mouseevent)
	{
		// locationToIndex returns the nearest cell, so a click below the last entry picks the last
		// one. It returns a negative value only when the list is empty.
		int index = itemList.locationToIndex(mouseevent.getPoint());
		// a click on an empty list hits no entry
		if (index < 0)
			return;
		// The dialog is disposed before loading, so it is already gone when the document opens.
		dispose();
		String name = (String) items.get(index);
		store.loadDocument(name);
	}
	
	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
	}
	
	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
	}
	
	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
	}
	
	public ListChooserDialog(MainFrame frame)
	{
		super(frame, LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
		store = DocumentManager.getInstance();
		items = store.listNames();
		owner = frame;
		setResizable(false);
		if (openInstance != null)
			openInstance = null;
		// buildAndShow runs last because it needs items and owner to be set, and it makes the
		// dialog visible.
		buildAndShow();
	}
}
