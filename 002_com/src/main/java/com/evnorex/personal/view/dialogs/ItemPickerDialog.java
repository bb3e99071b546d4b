/*
 * Dialog that lists the preset names from PresetManager and loads whichever one the user clicks.
 * The constructor fetches the names, then registerEscapeKey sorts them, builds the list and the
 * close button, packs the dialog and makes it visible. A mouse click on the list disposes the
 * dialog and loads the preset under the pointer. The named close button disposes the dialog
 * without loading anything.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.data.PresetManager;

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
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ItemPickerDialog extends EscapeDialog implements
	ActionListener, MouseListener {
	
	final static Logger log = LoggerFactory.getLogger(ItemPickerDialog.class);
	
	/**
	 * The preset names, sorted in place before the JList is built on this same Vector, so a list
	 * row index is also an index into items.
	 */
	private Vector items;
	
	private PresetManager settings = PresetManager.getInstance();
	private MainFrame owner = null;
	JList list;
	private static Container openDialog;
	
	public ItemPickerDialog(MainFrame owner) {
		super(owner, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true); //$NON-NLS-1$
		// Must be filled before registerEscapeKey runs, because that method sorts items and
		// displays them.
		items = settings.listNames();
		this.owner = owner;
		setResizable(false);
		if (openDialog != null) {
			openDialog = null;
		}
		// Builds the list and button UI and shows the dialog, so it must run last in the
		// constructor.
		registerEscapeKey();
	}
	
	public void mouseEntered(MouseEvent event) {
	}
	
	public void mouseExited(MouseEvent event) {
	}
	
	/**
	 * locationToIndex returns the row closest to the click, so a click below three rows loads
	 * index 2. The dialog is disposed before the preset is loaded.
	 */
	public void mouseClicked(MouseEvent event) {
		int nIndex = list.locationToIndex(event.getPoint());
		dispose();
		String presetKey = (String)items.get(nIndex);
				
		settings.load(presetKey);
	}
	
	public void mousePressed(MouseEvent event) {
	}
	
	public void mouseReleased(MouseEvent event) {
	}
	
	/**
	 * Closes the dialog only for a JButton whose name equals the one given to okButton, which
	 * keeps other action sources from closing it.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JButton && ((JButton)e.getSource()).getName().equals(StringDecryptor.decryptForCaller(""))) { //$NON-NLS-1$
			dispose();
			openDialog = null;
		}
	}
	
	
	private void registerEscapeKey() {
		EncodedStrings strings = EncodedStrings.getInstance();
		// Sorting in place keeps the Vector and the JList rows in the same order, which
		// mouseClicked relies on.
		Collections.sort(items);
		list = new JList(items);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addMouseListener(this);
		// Shows at least 5 and at most 20 rows: 3 names give 5 rows, 12 give 12, and 40 give 20
		// with a scroll bar.
		if (items.size() <= 5) {
			list.setVisibleRowCount(5);
		} else if (items.size() <= 20) {
			list.setVisibleRowCount(items.size());
		} else {
			list.setVisibleRowCount(20);
		}
		JScrollPane scrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
		JPanel p1 = new JPanel();
		p1.setLayout(new BoxLayout(p1, BoxLayout.PAGE_AXIS));
		p1.add(Box.createRigidArea(new Dimension(0,5)));
		p1.add(scrollPane);
		p1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		
		buttonPanel.add(Box.createHorizontalGlue());
		JButton okButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));	 //$NON-NLS-1$
		buttonPanel.add(okButton);
		// The name set here is what actionPerformed checks to recognize this button.
		okButton.setName(StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		okButton.addActionListener(this);
				
		Container contentPane = getContentPane();
		contentPane.add(p1, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		contentPane.add(buttonPanel, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		
		
		pack();
		setLocationRelativeTo(owner);
		
		setVisible(true);
	}
}
