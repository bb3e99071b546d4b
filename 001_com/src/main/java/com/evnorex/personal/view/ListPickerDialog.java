/*
 * Builds and runs a modal dialog that lists ListItem entries and lets the user act on the selected
 * one against the main frame's documentManager, a BackupManager. Buttons, Enter, Delete and Escape
 * keys and double clicks are all routed into actionPerformed, which calls renameBackup or
 * deleteBackup with the selected item's text. After each call it updates the ItemListModel only
 * when that call reports success. valueChanged keeps the use and delete buttons enabled only while
 * something is selected. The constructor must run before showCentered, which positions the packed
 * dialog over its owner and shows it.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.BorderLayout;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * One instance serves as cell renderer and as selection, key, mouse and action listener for its
 * own list and buttons, so every user input ends up in the same handlers.
 */
public final class ListPickerDialog implements ListCellRenderer, ListSelectionListener, KeyListener, MouseListener, ActionListener
{
	private JDialog dialog;
	private JList list;
	private ItemListModel listModel;
	private JButton useButton;
	private JButton deleteButton;
	private JButton closeButton;
	/**
	 * Parent of the modal dialog and the frame showCentered centres on.
	 */
	private Frame owner;

	/**
	 * All four gaps are 15 pixels, and gapRule takes its value from gapWide.
	 */
	private static final int gapLarge = 15;
	private static final int gapMedium = 15;
	private static final int gapTall = 15;
	private static final int gapWide = 15;
	private static final int gapRule = gapWide;

	/**
	 * Labels are looked up once, when the class is loaded, and shared by every dialog instance.
	 */
	private static final LocalizedStrings messages = LocalizedStrings.getInstance();
	private static final String dialogTitle = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String useLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String deleteLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String closeLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	/**
	 * Sets the list's height in rows. gapSmall is the space between the two side-by-side buttons
	 * and also feeds the scroll pane width.
	 */
	private static final int visibleRowCount = 10;
	private static final int gapSmall = 10;

	public void showCentered()
	{
		// getLocation returns a new Point, so moving centre leaves the owner's bounds untouched.
		Rectangle bounds = owner.getBounds();
		Point location = bounds.getLocation();
		Point centre = location;

		// Example: owner at (100,50) sized 800x600 gives centre (500,350). A 300x200 content pane
		// then moves it to (350,250).
		centre.x += bounds.width / 2;
		centre.y += bounds.height / 2;

		bounds = dialog.getContentPane().getBounds();
		centre.x -= bounds.width / 2;
		centre.y -= bounds.height / 2;

		dialog.setLocation(centre);
		// The dialog is modal, so this call blocks until closeButton or Escape disposes it.
		dialog.setVisible(true);
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		Object source;

		if (!((source = actionevent.getSource()) instanceof JButton))
			return;

		JButton button = (JButton) source;

		// Key and mouse handlers send synthetic events here, so this check is what stops Enter or
		// Delete from acting while a button is disabled.
		if (!button.isEnabled())
			return;

		if (button == useButton)
		{
			int index;

			if ((index = list.getSelectedIndex()) != -1)
			{
				String text;
				BackupManager pageArchive = Launcher.getMainFrame().documentManager;
				ListItem panel = (ListItem) list.getSelectedValue();

				// A null result leaves the row as it is. Otherwise the row at the selected index
				// is refreshed with the returned text.
				if ((text = pageArchive.renameBackup(panel.getText())) != null)
					listModel.refreshSelection(index, text);
			}
		}
		else if (button == deleteButton)
		{
			int index;

			if ((index = list.getSelectedIndex()) != -1)
			{
				BackupManager pageArchive = Launcher.getMainFrame().documentManager;
				ListItem panel = (ListItem) list.getSelectedValue();

				// The row is removed only when the manager reports that the delete succeeded,
				// which keeps the list in step with the stored backups.
				if (pageArchive.deleteBackup(panel.getText()))
					listModel.removeItemAt(index);
			}
		}
		else if (button == closeButton)
			dialog.dispose();
	}

	/**
	 * Wires the list and buttons to this instance, sizes the buttons and scroll pane, nests the
	 * panels, and packs the dialog.
	 */
	public ListPickerDialog(Frame frame)
	{
		Dimension dim;
		Dimension dim1;
		Dimension dim2;
		Dimension dim3;
		Dimension dim4;
		Dimension dim5;
		Dimension dim6;
		Dimension dim7;
		Dimension dim8;
		JScrollPane jscrollpane;
		JPanel jpanel;
		JPanel jpanel1;
		JPanel jpanel2;
		JPanel jpanel4;
		JPanel jpanel5;

		owner = frame;
		dialog = new JDialog(owner, dialogTitle, true);
		list = new JList();
		listModel = new ItemListModel(list);
		useButton = new JButton(useLabel);
		deleteButton = new JButton(deleteLabel);
		closeButton = new JButton(closeLabel);
		list.setModel(listModel);
		// Mode 0 is single selection, so getSelectedIndex and getSelectedValue refer to exactly
		// one row.
		list.setSelectionMode(0);
		list.setLayoutOrientation(JList.VERTICAL);
		list.setVisibleRowCount(visibleRowCount);
		list.setCellRenderer(this);
		list.addListSelectionListener(this);
		list.addKeyListener(this);
		list.addMouseListener(this);
		jscrollpane = new JScrollPane(list);
		// Disabled until valueChanged sees a selection. closeButton stays enabled throughout.
		useButton.setEnabled(false);
		useButton.addKeyListener(this);
		useButton.addActionListener(this);
		deleteButton.setEnabled(false);
		deleteButton.addKeyListener(this);
		deleteButton.addActionListener(this);
		closeButton.setEnabled(true);
		closeButton.addKeyListener(this);
		closeButton.addActionListener(this);
		dim3 = new Dimension(0, gapLarge);
		dim4 = new Dimension(0, gapWide);
		dim5 = new Dimension(gapTall, 0);
		dim6 = new Dimension(gapTall, 0);
		dim = new Dimension(0, gapRule);
		dim2 = new Dimension(0, gapSmall);
		dim1 = new Dimension(gapSmall, 0);
		dim7 = useButton.getPreferredSize();
		dim8 = deleteButton.getPreferredSize();
		// Both buttons get the preferred size of whichever is wider, and its height too, and the
		// minimum and maximum sizes below pin them there.
		dim7 = dim8.width > dim7.width ? dim8 : dim7;
		dim8 = new Dimension(jscrollpane.getPreferredSize());
		// Example: if the wider button is 95 pixels, the scroll pane becomes (95 + 10) * 3 = 315
		// pixels wide and keeps its own preferred height.
		dim8.width = (dim7.width + dim1.width) * 3;
		jscrollpane.setPreferredSize(dim8);
		useButton.setPreferredSize(dim7);
		useButton.setMinimumSize(dim7);
		useButton.setMaximumSize(dim7);
		deleteButton.setPreferredSize(dim7);
		deleteButton.setMinimumSize(dim7);
		deleteButton.setMaximumSize(dim7);
		jpanel = new JPanel();
		jpanel.setLayout(new BorderLayout());
		jpanel.add(Box.createRigidArea(dim3), StringDecryptor.decryptXorString(""));
		jpanel.add(Box.createRigidArea(dim5), StringDecryptor.decryptXorString(""));
		jpanel.add(Box.createRigidArea(dim6), StringDecryptor.decryptXorString(""));
		jpanel.add(jscrollpane, StringDecryptor.decryptXorString(""));
		jpanel1 = new JPanel();
		jpanel1.setLayout(new BoxLayout(jpanel1, BoxLayout.X_AXIS));
		jpanel1.add(useButton);
		jpanel1.add(Box.createRigidArea(dim1));
		jpanel1.add(deleteButton);
		jpanel2 = new JPanel();
		jpanel2.setLayout(new BorderLayout());
		jpanel2.add(Box.createRigidArea(dim2), StringDecryptor.decryptXorString(""));
		jpanel2.add(jpanel1, StringDecryptor.decryptXorString(""));
		jpanel4 = new JPanel();
		jpanel4.setLayout(new BorderLayout());
		jpanel4.add(Box.createRigidArea(dim), StringDecryptor.decryptXorString(""));
		jpanel4.add(closeButton, StringDecryptor.decryptXorString(""));
		jpanel5 = new JPanel();
		jpanel5.setLayout(new BoxLayout(jpanel5, BoxLayout.Y_AXIS));
		jpanel5.add(jpanel2);
		jpanel5.add(jpanel4);
		JPanel jpanel6 = new JPanel();
		jpanel6.setLayout(new BorderLayout());
		jpanel6.add(Box.createRigidArea(dim4), StringDecryptor.decryptXorString(""));
		jpanel6.add(Box.createRigidArea(dim5), StringDecryptor.decryptXorString(""));
		jpanel6.add(Box.createRigidArea(dim6), StringDecryptor.decryptXorString(""));
		jpanel6.add(jpanel5, StringDecryptor.decryptXorString(""));
		JPanel jpanel7 = new JPanel();
		jpanel7.setLayout(new BorderLayout());
		jpanel7.setOpaque(true);
		jpanel7.add(jpanel, StringDecryptor.decryptXorString(""));
		jpanel7.add(jpanel6, StringDecryptor.decryptXorString(""));
		dialog.setContentPane(jpanel7);
		// pack lays out the nested panels, and setSize then fixes the dialog at the resulting
		// preferred size.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
	}

	/**
	 * Events still marked as adjusting are skipped, so the buttons change only once the selection
	 * settles.
	 */
	public void valueChanged(ListSelectionEvent listselectionevent)
	{
		if (!listselectionevent.getValueIsAdjusting())
			if (list.getSelectedValue() != null)
			{
				useButton.setEnabled(true);
				deleteButton.setEnabled(true);
			}
			else
			{
				useButton.setEnabled(false);
				deleteButton.setEnabled(false);
			}
	}

	public Component getListCellRendererComponent(JList jlist, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// Each list value must be a ListItem, which is itself returned as the cell after being
		// recoloured for the selection state.
		ListItem panel = (ListItem) value;
		panel.setBackground(isSelected ? jlist.getSelectionBackground() : jlist.getBackground());
		panel.setForeground(isSelected ? jlist.getSelectionForeground() : jlist.getForeground());
		return panel;
	}

	public void keyReleased(KeyEvent keyevent) { }

	public void keyTyped(KeyEvent keyevent) { }

	/**
	 * Enter on the list acts as the use button, and Enter on a button acts as that button. Delete
	 * acts only when the list has focus. Escape from any wired component closes the dialog.
	 */
	public void keyPressed(KeyEvent keyevent)
	{
		Object source;
		int keyCode;

		source = keyevent.getSource();

		if ((keyCode = keyevent.getKeyCode()) == KeyEvent.VK_ENTER)
		{
			if (source instanceof JList)
				actionPerformed(new ActionEvent(useButton, ActionEvent.ACTION_PERFORMED, useButton.getActionCommand()));
			else if (source instanceof JButton)
				actionPerformed(new ActionEvent((JButton)source, ActionEvent.ACTION_PERFORMED, ((JButton)source).getActionCommand()));
		}
		else if (keyCode == KeyEvent.VK_DELETE)
		{
			if (source instanceof JList)
				actionPerformed(new ActionEvent(deleteButton, ActionEvent.ACTION_PERFORMED, deleteButton.getActionCommand()));
		}
		else if (keyCode == KeyEvent.VK_ESCAPE)
			actionPerformed(new ActionEvent(closeButton, ActionEvent.ACTION_PERFORMED, closeButton.getActionCommand()));
	}

	public void mouseClicked(MouseEvent mouseevent)
	{
		// Only a left-button double click counts, and only while a row is selected. The event then
		// goes through the same checks as a use button press.
		if (mouseevent.getButton() == MouseEvent.BUTTON1)
			if (mouseevent.getClickCount() == 2)
			{
				if (list.getSelectedValue() != null)
					actionPerformed(new ActionEvent(useButton, ActionEvent.ACTION_PERFORMED, useButton.getActionCommand()));
			}
	}

	public void mouseReleased(MouseEvent mouseevent) { }

	public void mouseEntered(MouseEvent mouseevent) { }

	public void mouseExited(MouseEvent mouseevent) { }

	public void mousePressed(MouseEvent mouseevent) { }

}
