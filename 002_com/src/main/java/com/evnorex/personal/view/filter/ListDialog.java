/*
 * A modal dialog that lists entries from a FileListModel in a single-selection JList, with add,
 * remove and close buttons. The class is its own cell renderer and its own list, key, mouse and
 * action listener. Enter, Delete, Escape and double-clicks are turned into synthetic ActionEvents
 * for the matching button, so actionPerformed is the one place that acts on the list. Selection
 * changes turn add and remove on or off together. centerDialog positions the dialog and shows it;
 * because the dialog is modal, that call blocks until close disposes it.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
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

final class ListDialog implements ListCellRenderer, ListSelectionListener,
	KeyListener, MouseListener, ActionListener {
	
	/**
	 * The title and button texts are looked up once, when the class loads, through
	 * getStringWithoutMnemonic.
	 */
	private static final EncodedStrings translator = EncodedStrings.getInstance();
	private static final String dialogTitle = translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String addLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String removeLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String closeLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	
	private static final int tallGap = 15;
	private static final int wideGap = 15;
	private static final int tallGapSmall = 15;
	private static final int wideGapSmall = 15;
	private static final int mediumGap = 15;
	
	/**
	 * This value is used for the vertical gap above the add/remove row and also as the horizontal
	 * gap between the two buttons.
	 */
	private static final int rowGap = 10;
	
	private static final int visibleRowCount = 10;
	
	private JDialog dialog;
	private MainFrame owner;
	private JList list;
	private FileListModel model;
	private JButton addButton;
	private JButton removeButton;
	private JButton closeButton;
	
	
	public ListDialog(MainFrame owner) {
		super();
		
		this.owner = owner;
		// The third argument makes the dialog modal, parented to the owner's frame.
		this.dialog = new JDialog(this.owner.getFrame(), dialogTitle, true);
		this.list = new JList();
		// The model receives both the owner and the list it backs, and it becomes the list's model
		// just below.
		this.model = new FileListModel(this.owner, this.list);
		
		this.addButton = new JButton(addLabel);
		this.removeButton = new JButton(removeLabel);
		this.closeButton = new JButton(closeLabel);
		
		this.list.setModel(this.model);
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.setLayoutOrientation(JList.VERTICAL);
		this.list.setVisibleRowCount(visibleRowCount);
		this.list.setCellRenderer(this);
		this.list.addListSelectionListener(this);
		this.list.addKeyListener(this);
		this.list.addMouseListener(this);
		
		JScrollPane scrollPane = new JScrollPane(this.list);
		
		// Add and remove start disabled because nothing is selected yet; valueChanged enables them
		// once a row is chosen.
		this.addButton.setEnabled(false);
		this.addButton.addKeyListener(this);
		this.addButton.addActionListener(this);
		
		this.removeButton.setEnabled(false);
		this.removeButton.addKeyListener(this);
		this.removeButton.addActionListener(this);
		
		this.closeButton.setEnabled(true);
		this.closeButton.addKeyListener(this);
		this.closeButton.addActionListener(this);
		
		Dimension topGap1 = new Dimension(0, tallGap);
		Dimension topGap2 = new Dimension(0, tallGap);
		Dimension leftGap = new Dimension(wideGap, 0);
		Dimension rightGap = new Dimension(wideGap, 0);
		Dimension rowGapDim = new Dimension(0, rowGap);
		Dimension topGapSmall = new Dimension(0, tallGapSmall);
		Dimension mediumGapDim = new Dimension(rowGap, 0);
		
		Dimension addSize = addButton.getPreferredSize();
		Dimension removeSize = removeButton.getPreferredSize();
		Dimension maxSize = addSize;
		
		// maxSize is whichever of the two button sizes is wider. Pinning both buttons' minimum,
		// preferred and maximum size to it makes them equally wide in the BoxLayout row.
		if (removeSize.width > maxSize.width) maxSize = removeSize;
		
		// The copy keeps the height that comes from visibleRowCount and replaces only the width.
		// For example, with 80-pixel buttons the width is (80 + 10) * 3 = 270.
		Dimension preferred = new Dimension(scrollPane.getPreferredSize());
		preferred.width = (maxSize.width + mediumGapDim.width) * 3;
		
		scrollPane.setPreferredSize(preferred);
		
		addButton.setPreferredSize(maxSize);
		addButton.setMinimumSize(maxSize);
		addButton.setMaximumSize(maxSize);
		
		removeButton.setPreferredSize(maxSize);
		removeButton.setMinimumSize(maxSize);
		removeButton.setMaximumSize(maxSize);
		
		JPanel topPanel = new JPanel();
		
		topPanel.setLayout(new BorderLayout());
		topPanel.add(Box.createRigidArea(topGap1), StringDecryptor.decrypt("")); //$NON-NLS-1$
		topPanel.add(Box.createRigidArea(leftGap), StringDecryptor.decrypt("")); //$NON-NLS-1$
		topPanel.add(Box.createRigidArea(rightGap), StringDecryptor.decrypt("")); //$NON-NLS-1$
		topPanel.add(scrollPane, StringDecryptor.decrypt("")); //$NON-NLS-1$
		
		JPanel buttonsPanel = new JPanel();
		
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(addButton);
		buttonsPanel.add(Box.createRigidArea(mediumGapDim));
		buttonsPanel.add(removeButton);
		
		JPanel vGapButtons = new JPanel();
		vGapButtons.setLayout(new BorderLayout());
		vGapButtons.add(Box.createRigidArea(rowGapDim), StringDecryptor.decrypt("")); //$NON-NLS-1$
		vGapButtons.add(buttonsPanel, StringDecryptor.decrypt("")); //$NON-NLS-1$
		
		JPanel vGapRightLeft = new JPanel();
		vGapRightLeft.setLayout(new BorderLayout());
		vGapRightLeft.add(Box.createRigidArea(topGapSmall), StringDecryptor.decrypt("")); //$NON-NLS-1$
		vGapRightLeft.add(closeButton, StringDecryptor.decrypt("")); //$NON-NLS-1$
		
		JPanel buttons = new JPanel();
		
		buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
		buttons.add(vGapButtons);
		buttons.add(vGapRightLeft);
		
		JPanel bottomPanel = new JPanel();
		
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(Box.createRigidArea(topGap2), StringDecryptor.decrypt("")); //$NON-NLS-1$
		bottomPanel.add(Box.createRigidArea(leftGap), StringDecryptor.decrypt("")); //$NON-NLS-1$
		bottomPanel.add(Box.createRigidArea(rightGap), StringDecryptor.decrypt("")); //$NON-NLS-1$
		bottomPanel.add(buttons, StringDecryptor.decrypt("")); //$NON-NLS-1$
		
		JPanel contentPane = new JPanel();
		
		contentPane.setLayout(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(topPanel, StringDecryptor.decrypt("")); //$NON-NLS-1$
		contentPane.add(bottomPanel, StringDecryptor.decrypt("")); //$NON-NLS-1$
		
		dialog.setContentPane(contentPane);
		dialog.pack();
		// After pack, the size is set explicitly to the preferred size.
		dialog.setSize(dialog.getPreferredSize());
	}
	
	public void centerDialog() {
		Rectangle bounds = owner.getBounds();
		Point loc = bounds.getLocation();
		Point center = loc;
		
		// The owner's centre is found first, then half of the content pane size is subtracted. For
		// example, an owner at (100,50) that is 800x600 gives a centre of (500,350); a 300x200
		// content pane then places the dialog at (350,250). The offset uses the content pane, not
		// the dialog, so window decorations are not counted.
		center.x += bounds.width / 2;
		center.y += bounds.height / 2;
		
		bounds = dialog.getContentPane().getBounds();
		center.x -= bounds.width / 2;
		center.y -= bounds.height / 2;
		
		dialog.setLocation(center);
		dialog.setVisible(true);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		
		if (!(source instanceof JButton)) return;
		
		JButton button = (JButton)source;
		
		// Synthetic events from key and mouse handlers reach this method even when a button is
		// disabled. This check makes them do nothing when no row is selected.
		if (!button.isEnabled()) return;
		
		if (button == this.addButton) {
			int index = list.getSelectedIndex();
			
			if (index == -1) return;
			
			FileLabelPanel item = (FileLabelPanel)list.getSelectedValue();
			// A non-null result from renameItem means the change took effect; the model is then
			// reloaded and the row at the old index is selected with the new name.
			String newName = ItemStore.renameItem(owner, item.getName());
			
			if ((newName != null)) {
				model.reloadAndSelect(index, newName);
			}
		}
		else if (button == this.removeButton) {
			int index = list.getSelectedIndex();
			
			if (index == -1) return;
			
			FileLabelPanel item = (FileLabelPanel)list.getSelectedValue();
			
			// The row is removed from the model only when deleteItem reports success, so the list
			// stays in step with the store.
			if (ItemStore.deleteItem(owner, item.getName())) {
				model.removeItem(index);
			}
		}
		else if (button == this.closeButton) {
			dialog.dispose();
		}
	}
	
	@Override
	public Component getListCellRendererComponent(JList list,
		Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		// Every list value must be a FileLabelPanel. The model's own panel is returned as the cell
		// after it is recoloured for the selection state, and cellHasFocus is ignored.
		FileLabelPanel item = (FileLabelPanel)value;
		
		item.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		item.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		
		return item;
	}
	
	@Override
	public void keyPressed(KeyEvent event) {
		Object source = event.getSource();
		int code = event.getKeyCode();
		
		if (code == KeyEvent.VK_ENTER) {
			// Enter on the list acts as add. Enter on any of the three buttons, each of which has
			// this listener, fires that button's own action.
			if (source instanceof JList) actionPerformed(new ActionEvent(this.addButton, ActionEvent.ACTION_PERFORMED, this.addButton.getActionCommand()));
			else if (source instanceof JButton) {
				JButton button = (JButton)source;
				
				actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
			}
		}
		else if (code == KeyEvent.VK_DELETE) {
			// Delete acts as remove only when the list has focus.
			if (source instanceof JList) actionPerformed(new ActionEvent(this.removeButton, ActionEvent.ACTION_PERFORMED, this.removeButton.getActionCommand()));
		}
		else if (code == KeyEvent.VK_ESCAPE) {
			// Escape closes the dialog from the list or from any of the buttons.
			actionPerformed(new ActionEvent(this.closeButton, ActionEvent.ACTION_PERFORMED, this.closeButton.getActionCommand()));
		}
	}
	
	@Override
	public void keyReleased(KeyEvent event) {
	}
	
	@Override
	public void keyTyped(KeyEvent event) {
	}
	
	@Override
	public void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			if (event.getClickCount() == 2) {
				Object selectedValue = list.getSelectedValue();
				
				// A double-click on empty space with no selection does nothing; otherwise it acts
				// as add.
				if (selectedValue == null) return;
				
				actionPerformed(new ActionEvent(this.addButton, ActionEvent.ACTION_PERFORMED, this.addButton.getActionCommand()));
			}
		}
	}
	
	@Override
	public void mouseEntered(MouseEvent event) {
	}
	
	@Override
	public void mouseExited(MouseEvent event) {
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
	}
	
	@Override
	public void valueChanged(ListSelectionEvent event) {
		// Intermediate events during a drag are skipped, and the buttons are updated only once the
		// selection settles.
		if (event.getValueIsAdjusting()) return;
		
		if (list.getSelectedValue() != null) {
			addButton.setEnabled(true);
			removeButton.setEnabled(true);
		}
		else {
			addButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
	}
}
