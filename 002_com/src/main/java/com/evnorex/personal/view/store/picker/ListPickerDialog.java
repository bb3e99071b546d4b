/*
 * Builds a modal dialog that lists preset names from PresetManager and lets the user rename or
 * delete the selected one. A single instance is the renderer, selection listener, key and mouse
 * listener and button action listener. Double-clicks and Enter, Delete and Escape keys are turned
 * into synthetic ActionEvents for the matching button, so all work goes through actionPerformed.
 * That method ignores disabled buttons, and valueChanged enables the two item buttons only while a
 * row is selected. The constructor builds the layout and show() centres and opens the dialog.
 */
package com.evnorex.personal.view.store.picker;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.data.PresetManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

public final class ListPickerDialog implements ListCellRenderer, ListSelectionListener, KeyListener, MouseListener, ActionListener {
	private JDialog dialog;
	private JList list;
	/**
	 * Holds the ListItemPanel rows and moves the list's selection after a reload or removal.
	 */
	private RecentListModel model;
	private JButton selectButton;
	private JButton removeButton;
	private JButton closeButton;
	
	private Frame owner;
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The model stores the panels themselves, so the same panel is recoloured for its
		// selection state and returned as the cell.
		ListItemPanel item = (ListItemPanel)value;
		
		Color backgroundColor = (isSelected ? list.getSelectionBackground() : list.getBackground());
		item.setBackground(backgroundColor);
		
		Color foregroundColor = (isSelected ? list.getSelectionForeground() : list.getForeground());
		item.setForeground(foregroundColor);		
		
		return item;
	}
	
	public ListPickerDialog(Frame owner) {
		super();
		
		this.owner = owner;
		// The dialog is modal, so setVisible in show() blocks until dispose is called from the
		// close action.
		dialog = new JDialog(this.owner, title, true);
		
		list = new JList();
		// The model gets the list so it can change the selection, and its constructor has already
		// loaded the names before setModel is called.
		model = new RecentListModel(list);
		selectButton = new JButton(selectLabel);
		removeButton = new JButton(removeLabel);
		closeButton = new JButton(closeLabel);
		
		list.setModel(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);								
		list.setVisibleRowCount(VISIBLE_ROWS);
		list.setCellRenderer(this);
		list.addListSelectionListener(this);
		list.addKeyListener(this);
		list.addMouseListener(this);
		
		JScrollPane scrollPane = new JScrollPane(list);
		
		// These buttons stay disabled until a row is selected; because actionPerformed drops
		// events from disabled buttons, keyboard and mouse shortcuts also do nothing without a
		// selection.
		selectButton.setEnabled(false);
		selectButton.addKeyListener(this);
		selectButton.addActionListener(this);				
		
		removeButton.setEnabled(false);
		removeButton.addKeyListener(this);
		removeButton.addActionListener(this);
		
		closeButton.setEnabled(true);
		closeButton.addKeyListener(this);
		closeButton.addActionListener(this);
		
		Dimension rowSpacer0 = new Dimension(0, TOP_GAP);
		Dimension rowSpacer = new Dimension(0, TOP_GAP);
		Dimension columnSpacer0 = new Dimension(SIDE_GAP, 0);
		Dimension columnSpacer = new Dimension(SIDE_GAP, 0);
		Dimension buttonRowSpacer = new Dimension(0, BUTTON_GAP);
		Dimension closeRowSpacer = new Dimension(0, VERTICAL_GAP);
		Dimension buttonSpacer = new Dimension(BUTTON_GAP, 0);
		
		// Both action buttons share the size of the wider one
		Dimension selectButtonSize = selectButton.getPreferredSize();
		Dimension removeButtonSize = removeButton.getPreferredSize();
		Dimension buttonSize = selectButtonSize;
		if(removeButtonSize.width > selectButtonSize.width) {
			buttonSize = removeButtonSize;
		}
		// The list is three button widths wide, including gaps, and keeps the scroll pane's
		// preferred height. For example, buttons 80 wide with a 10 gap give (80 + 10) * 3 = 270.
		Dimension listSize = new Dimension(scrollPane.getPreferredSize());
		listSize.width = (buttonSize.width + buttonSpacer.width) * 3;
		scrollPane.setPreferredSize(listSize);
		
		// Fixing the preferred, minimum and maximum sizes stops the BoxLayout row from stretching
		// or shrinking either button.
		selectButton.setPreferredSize(buttonSize);
		selectButton.setMinimumSize(buttonSize);
		selectButton.setMaximumSize(buttonSize);
		
		removeButton.setPreferredSize(buttonSize);
		removeButton.setMinimumSize(buttonSize);
		removeButton.setMaximumSize(buttonSize);
		
		JPanel listPanel = new JPanel(); 
		listPanel.setLayout(new BorderLayout());		
		listPanel.add(Box.createRigidArea(rowSpacer0), StringDecryptor.decrypt(""));
		listPanel.add(Box.createRigidArea(columnSpacer0), StringDecryptor.decrypt(""));
		listPanel.add(Box.createRigidArea(columnSpacer), StringDecryptor.decrypt(""));
		listPanel.add(scrollPane, StringDecryptor.decrypt(""));
		
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS)); 
		buttonsPanel.add(selectButton);
		buttonsPanel.add(Box.createRigidArea(buttonSpacer));
		buttonsPanel.add(removeButton);

		JPanel selectPanel = new JPanel(); 
		selectPanel.setLayout(new BorderLayout());
		selectPanel.add(Box.createRigidArea(buttonRowSpacer), StringDecryptor.decrypt(""));
		selectPanel.add(buttonsPanel, StringDecryptor.decrypt(""));
		
		JPanel closePanel = new JPanel();
		closePanel.setLayout(new BorderLayout());
		closePanel.add(Box.createRigidArea(closeRowSpacer), StringDecryptor.decrypt(""));		
		closePanel.add(closeButton, StringDecryptor.decrypt(""));
		
		JPanel buttonleftPanel = new JPanel();
		buttonleftPanel.setLayout(new BoxLayout(buttonleftPanel, BoxLayout.Y_AXIS));
		buttonleftPanel.add(selectPanel);
		buttonleftPanel.add(closePanel);

		JPanel rightPanel = new JPanel(); 
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(Box.createRigidArea(rowSpacer), StringDecryptor.decrypt(""));
		rightPanel.add(Box.createRigidArea(columnSpacer0), StringDecryptor.decrypt(""));
		rightPanel.add(Box.createRigidArea(columnSpacer), StringDecryptor.decrypt(""));
		rightPanel.add(buttonleftPanel, StringDecryptor.decrypt(""));
		
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(listPanel, StringDecryptor.decrypt(""));
		contentPane.add(rightPanel, StringDecryptor.decrypt(""));
		
		dialog.setContentPane(contentPane);
		// pack lays out the components, and the size is then set to the packed preferred size.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
	}
	
	@Override
	public void mouseExited(MouseEvent e) {						
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A left double-click acts like the select button; the first click has already selected
		// the row, and a click on empty space with nothing selected is ignored.
		if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
			if(list.getSelectedValue() != null) {						
				ActionEvent actionEvent = new ActionEvent(selectButton, ActionEvent.ACTION_PERFORMED, selectButton.getActionCommand());
				actionPerformed(actionEvent);
			}
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent evt) {
		// Events sent while the selection is still changing are skipped, so the buttons update
		// only on the final selection.
		if(evt.getValueIsAdjusting()) {
			return;
		}
		
		if(list.getSelectedValue() != null) {
			selectButton.setEnabled(true);
			removeButton.setEnabled(true);
		}
		else {
			selectButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object forwarder = e.getSource();
		// This check blocks every synthetic event while its button is disabled.
		if(!(forwarder instanceof JButton) || !((JButton)forwarder).isEnabled()) {
			return;
		}
		
		JButton button = (JButton)forwarder;
		if(button == selectButton) {
			int index = list.getSelectedIndex();
			if(index != -1) {
				PresetManager manager = PresetManager.getInstance();
				
				ListItemPanel item = (ListItemPanel)list.getSelectedValue();
				// The manager gets the current name; a null result leaves the list unchanged,
				// otherwise all names are reloaded and the returned name is selected.
				String text = manager.rename(item.getText());
				if(text != null) {
					model.reloadSelecting(index, text);
				}
			}
		}
		else if(button == removeButton) {
			int index = list.getSelectedIndex();
			if(index != -1) {
				PresetManager manager = PresetManager.getInstance();
				
				ListItemPanel item = (ListItemPanel)list.getSelectedValue();
				// The row is removed only when the manager reports that the delete succeeded; the
				// model then selects the row that moved into its place, or the new last row.
				if(manager.delete(item.getText())) {
					model.removeAt(index);
				}
			}
		}
		else if(button == closeButton) {
			dialog.dispose();
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		Object forwarder = e.getSource();
		
		int key = e.getKeyCode();
		// Enter on the list triggers the select button, and Enter on a button triggers that
		// button; Enter from any other source is ignored.
		if(key == KeyEvent.VK_ENTER) {
			if(forwarder instanceof JList) {
				ActionEvent actionEvent = new ActionEvent(selectButton, ActionEvent.ACTION_PERFORMED, selectButton.getActionCommand());
				actionPerformed(actionEvent);
			}
			else if(forwarder instanceof JButton) {
				JButton button = (JButton)forwarder;
				ActionEvent actionEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());
				actionPerformed(actionEvent);
			}
		}
		else if(key == KeyEvent.VK_DELETE) {
			// Delete acts only when the list has focus, so it never comes from a focused button.
			if(forwarder instanceof JList) {
				ActionEvent actionEvent = new ActionEvent(removeButton, ActionEvent.ACTION_PERFORMED, removeButton.getActionCommand());
				actionPerformed(actionEvent);
			}
		}
		else if(key == KeyEvent.VK_ESCAPE) {
			// Escape closes the dialog whether it comes from the list or from any button.
			ActionEvent actionEvent = new ActionEvent(closeButton, ActionEvent.ACTION_PERFORMED, closeButton.getActionCommand());
			actionPerformed(actionEvent);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
	
	// Centres the dialog over the owner frame and shows it
	public void show() {
		Rectangle bounds = owner.getBounds();
		Point location = bounds.getLocation();
		
		// The dialog is centred on the owner's centre using the content pane's size. For example,
		// an owner at (100, 50) sized 800x600 has its centre at (500, 350), and a 300x200 pane
		// puts the dialog at (350, 250). The owner must be non-null.
		location.x += bounds.width / 2;
		location.y += bounds.height / 2;
		
		bounds = dialog.getContentPane().getBounds();
		location.x -= bounds.width / 2;
		location.y -= bounds.height / 2;
		
		dialog.setLocation(location);
		// Because the dialog is modal, this call returns only after the dialog is disposed.
		dialog.setVisible(true);
	}

	/**
	 * Number of rows the list shows before it scrolls; the gap constants are pixel sizes for the
	 * spacers.
	 */
	private static final int VISIBLE_ROWS = 10;
	private static final int SIDE_GAP = 15;
	private static final int TOP_GAP = 15;
	private static final int BOTTOM_GAP = 15;
	private static final int BUTTON_GAP = 10;
	
	/**
	 * The title and button labels are looked up once, when the class loads, with any mnemonic
	 * marker stripped.
	 */
	private static final EncodedStrings localizer = EncodedStrings.getInstance();
	private static final String title = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private static final String selectLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private static final String removeLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private static final String closeLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	private static final int VERTICAL_GAP = 15;
	private static final int HORIZONTAL_GAP = 15;
}
