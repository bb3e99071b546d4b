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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * Modal dialog listing backups that can be renamed or removed
 *
 */
public final class ItemChooserDialog implements ListCellRenderer, ListSelectionListener,
	KeyListener, MouseListener, ActionListener
{
	private static final EncodedStrings translator = EncodedStrings.getInstance();

	// main objects
	private Frame owner;
	private JDialog dialog;

	private final static String dialogTitle = translator.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	// items in the dialog itself
	private JList list;
	private BrainCellListModel listModel;
	private JButton selectButton;
	private final static String selectLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private JButton removeButton;
	private final static String removeLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private JButton closeButton;
	private final static String closeLabel = translator.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	// magic layout variables
	private final static int visibleRows = 10;
	private final static int spacerHeight = 15;
	private final static int spacerHeightSmall = 15;
	private final static int spacerWidth = 15;
	private final static int spacerWidthLarge = 15;
	private final static int spacerSmall = 10;
	private final static int spacerHeightLarge = 15;

	/**
	 * Center on our owner and show the dialog
	 */
	public void centerOnOwner()
	{
		Rectangle rect = owner.getBounds();
		
		Point location = rect.getLocation();
		location.x += rect.width / 2;
		location.y += rect.height / 2;
		
		rect = dialog.getContentPane().getBounds();
		location.x -= rect.width / 2;
		location.y -= rect.height / 2;
		
		dialog.setLocation(location);
		dialog.setVisible(true);
	}

	/**
	 * A selection changed - make the [Select] and [Remove] buttons
	 * enabled/disabled as required
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		if (!e.getValueIsAdjusting())
		{
			// see if we have a selection or not
			if (list.getSelectedValue() != null)
			{
				selectButton.setEnabled(true);
				removeButton.setEnabled(true);
			} else
			{
				selectButton.setEnabled(false);
				removeButton.setEnabled(false);
			}
		}
	}

	/**
	 * Construct the dialog for the given owner frame
	 */
	public ItemChooserDialog(Frame owner)
	{
		this.owner = owner;
		dialog = new JDialog(this.owner, dialogTitle, true);

		// create the list model
		list = new JList();
		listModel = new BrainCellListModel(list);

		// create the buttons
		selectButton = new JButton(selectLabel);
		removeButton = new JButton(removeLabel);
		closeButton = new JButton(closeLabel);
		
		// configure the list
		list.setModel(listModel);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		list.setVisibleRowCount(visibleRows);
		list.setCellRenderer(this);
		list.addListSelectionListener(this);
		list.addKeyListener(this);
		list.addMouseListener(this);
		JScrollPane listScroller = new JScrollPane(list);
		
		// configure the buttons
		selectButton.setEnabled(false);
		selectButton.addKeyListener(this);
		selectButton.addActionListener(this);
		removeButton.setEnabled(false);
		removeButton.addKeyListener(this);
		removeButton.addActionListener(this);
		
		closeButton.setEnabled(true);
		closeButton.addKeyListener(this);
		closeButton.addActionListener(this);
		
		// fixup the layout a bit
		Dimension dialogTopSpacer = new Dimension(0, spacerHeight);
		Dimension contentTopSpacer = new Dimension(0, spacerHeightSmall);
		Dimension leftSpacer = new Dimension(spacerWidth, 0);
		Dimension rightSpacer = new Dimension(spacerWidthLarge, 0);
		Dimension buttonRowSpacer = new Dimension(0, spacerSmall);
		Dimension closeRowSpacer = new Dimension(0, spacerHeightLarge);
		Dimension buttonSpacer = new Dimension(spacerSmall, 0);
		
		// fixup the button widths
		Dimension selectSize = selectButton.getPreferredSize();
		Dimension removeSize = removeButton.getPreferredSize();
		Dimension maxSize = selectSize;
		if (removeSize.width > maxSize.width)
			maxSize = removeSize;
		
		Dimension listSize = new Dimension(listScroller.getPreferredSize());
		listSize.width = (maxSize.width + buttonSpacer.width) * 3;
		listScroller.setPreferredSize(listSize);

		selectButton.setPreferredSize(maxSize);
		selectButton.setMinimumSize(maxSize);
		selectButton.setMaximumSize(maxSize);
		removeButton.setPreferredSize(maxSize);
		removeButton.setMinimumSize(maxSize);
		removeButton.setMaximumSize(maxSize);
		
		// add the stuff to the dialog
		// create a top grouping for a parent border
		JPanel dialogBorderGroup = new JPanel();
		dialogBorderGroup.setLayout(new BorderLayout());
		dialogBorderGroup.add(Box.createRigidArea(dialogTopSpacer), StringDecryptor.decrypt(""));
		dialogBorderGroup.add(Box.createRigidArea(leftSpacer), StringDecryptor.decrypt(""));
		dialogBorderGroup.add(Box.createRigidArea(rightSpacer), StringDecryptor.decrypt(""));
		dialogBorderGroup.add(listScroller, StringDecryptor.decrypt(""));
		
		// create the button bar group
		JPanel buttonBarGroup = new JPanel();
		buttonBarGroup.setLayout(new BoxLayout(buttonBarGroup, BoxLayout.X_AXIS));
		buttonBarGroup.add(selectButton);
		buttonBarGroup.add(Box.createRigidArea(buttonSpacer));
		buttonBarGroup.add(removeButton);

		// create the button row
		JPanel buttonRowGroup = new JPanel();
		buttonRowGroup.setLayout(new BorderLayout());
		buttonRowGroup.add(Box.createRigidArea(buttonRowSpacer), StringDecryptor.decrypt(""));
		buttonRowGroup.add(buttonBarGroup, StringDecryptor.decrypt(""));

		// create the close row (special)
		JPanel closeRowGroup = new JPanel();
		closeRowGroup.setLayout(new BorderLayout());
		closeRowGroup.add(Box.createRigidArea(closeRowSpacer), StringDecryptor.decrypt(""));
		closeRowGroup.add(closeButton, StringDecryptor.decrypt(""));
		
		// create the vertical stack
		JPanel verticalGroup = new JPanel();
		verticalGroup.setLayout(new BoxLayout(verticalGroup, BoxLayout.Y_AXIS));
		verticalGroup.add(buttonRowGroup);
		verticalGroup.add(closeRowGroup);
		
		// finally the dialog
		JPanel finalBorderGroup = new JPanel();
		finalBorderGroup.setLayout(new BorderLayout());
		finalBorderGroup.add(Box.createRigidArea(contentTopSpacer), StringDecryptor.decrypt(""));
		finalBorderGroup.add(Box.createRigidArea(leftSpacer), StringDecryptor.decrypt(""));
		finalBorderGroup.add(Box.createRigidArea(rightSpacer), StringDecryptor.decrypt(""));
		finalBorderGroup.add(verticalGroup, StringDecryptor.decrypt(""));
		
		// this is the final layout
		JPanel contentGroup = new JPanel();
		contentGroup.setLayout(new BorderLayout());
		// add a grouping of the top objects
		contentGroup.setOpaque(true);
		contentGroup.add(dialogBorderGroup, StringDecryptor.decrypt(""));
		contentGroup.add(finalBorderGroup, StringDecryptor.decrypt(""));
		
		// set the dialog's contents
		dialog.setContentPane(contentGroup);
		// make it the right size
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
	}

	/**
	 * See if the user double-clicked on something
	 */
	public void mouseClicked(MouseEvent e)
	{
		if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2))
		{
			// if it has something selected then fire off the [Select] button
			if (list.getSelectedValue() != null)
			{
				ActionEvent a = new ActionEvent(selectButton, ActionEvent.ACTION_PERFORMED, selectButton.getActionCommand());
				actionPerformed(a);
			}
		}
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * We don't care about these but the interface requires us to implement them anyway
	 */
	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * Enter fires the focused button ([Select] from the list), Delete fires
	 * [Remove] from the list and Escape closes the dialog
	 */
	public void keyPressed(KeyEvent e)
	{
		Object source = e.getSource();
		int keyCode = e.getKeyCode();
		// something with a enter
		if (keyCode == KeyEvent.VK_ENTER)
		{
			// from the list, enter means [Select]
			if (source instanceof JList)
			{
				ActionEvent a = new ActionEvent(selectButton, ActionEvent.ACTION_PERFORMED, selectButton.getActionCommand());
				actionPerformed(a);
			} else if (source instanceof JButton)
			{
				JButton button = (JButton) source;
				ActionEvent a = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());
				actionPerformed(a);
			}
		} else if (keyCode == KeyEvent.VK_DELETE)
		{
			// if the user is in the list then use their delete button
			if (source instanceof JList)
			{
				ActionEvent a = new ActionEvent(removeButton, ActionEvent.ACTION_PERFORMED, removeButton.getActionCommand());
				actionPerformed(a);
			}
		} else if (keyCode == KeyEvent.VK_ESCAPE)
		{
			// ESC = close button
			ActionEvent a = new ActionEvent(closeButton, ActionEvent.ACTION_PERFORMED, closeButton.getActionCommand());
			actionPerformed(a);
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	/**
 	 * Get a render cell row for this entry and return it
 	 */
	public Component getListCellRendererComponent(JList list, Object value, int index,
	                                              boolean isSelected, boolean cellHasFocus)
	{
		// find out whose it is
		BrainCellRow row = (BrainCellRow)value;
		// set the proper colors
		row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		row.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		// return the object
		return (row);
	}
	
	/**
	 * Perform the requested action - we're showing the select/remove button or a generic close button
	 * See which one they clicked or hit the "enter" key on
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		// only enabled buttons are acted on
		if ((source instanceof JButton) && ((JButton)source).isEnabled())
		{
			JButton button = (JButton)source;
			
			// see what button this is
			if (button == selectButton)
			{
				int index = list.getSelectedIndex();
				if (index != -1)
				{
					// rename a particular backup
					BackupManager backup = Launcher.getMainWindow().eventHub;
					// get the selected row object
					BrainCellRow row = (BrainCellRow)list.getSelectedValue();
					
					// rename the backup
					String archive = backup.renameBackup(row.getText());
					if (archive != null)
					{
						// renaming was a success
						listModel.reloadAndSelect(index, archive);
					}
				}
			} else if (button == removeButton)
			{
				int index = list.getSelectedIndex();
				if (index != -1)
				{
					// remove a particular backup
					BackupManager backup = Launcher.getMainWindow().eventHub;
					// get the selected row object
					BrainCellRow row = (BrainCellRow)list.getSelectedValue();
					
					// remove the backup
					if (backup.deleteBackup(row.getText()))
					{
						// removing was a success
						listModel.removeAt(index);
					}
				}
			} else if (button == closeButton)
			{
				dialog.dispose();
			}
		}
	}
}
