/*
 * Panel that lists items in a JList inside its own non-modal JDialog, with a help button and a
 * button that unlists the selected items. createDialog builds the single static instance and its
 * dialog, then hands off to openDialog, which sizes, places and shows it. Closing the window runs
 * closeDialog, which disposes the dialog, detaches the progress listener and clears instance, so
 * isOpen becomes false. While open, the panel receives PersonalFacade progress events and reloads
 * or repaints the list, and selecting an entry asks the owner to show that item.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.core.item.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.list.ItemListEntry;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

public final class ItemListPanel extends JPanel implements ActionListener,
		ListSelectionListener, WindowListener, ProgressListener
{

		JButton			helpButton	= new JButton(EncodedStrings
													.getInstance().getStringWithoutMnemonic(
															StringDecryptor.decryptForCaller("")));
		private MainFrame				owner		= null;
		private JDialog			dialog		= null;
		private PersonalFacade			cacheManager	= null;
		JButton			removeButton	= new JButton(EncodedStrings
													.getInstance().getStringWithoutMnemonic(
															StringDecryptor.decryptForCaller("")));
		JList itemList;
		ListItemRenderer renderer;
		ItemListModel     model;

		
		/**
		 * Rebuilds the model from scratch, which also clears the list selection, then revalidates
		 * the layout.
		 */
		public void refresh()
		{
				reloadItems();
				validate();
		}

		public ItemListPanel(final MainFrame owner)
		{
				super();
				this.owner = owner;
				// The facade for this owner holds the listed flags and also sends the progress
				// events; the listener added here is removed only in closeDialog.
				this.cacheManager = PersonalFacade.getInstance(this.owner);
				cacheManager.addListener(this);

				setLayout(new BorderLayout());

				itemList = new JList();
				itemList.addListSelectionListener(this);
				// A mouse press re-runs the selection handler with a null event, so clicking an
				// entry that is already selected still shows it in the owner.
				itemList.addMouseListener(new MouseAdapter()
				{
						public void mousePressed(MouseEvent me)
						{
								valueChanged(null);
						}
				});
				this.renderer = new ListItemRenderer();
				itemList.setCellRenderer(renderer);
				reloadItems();
				
				JScrollPane sp = new JScrollPane(itemList,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

				add(sp, StringDecryptor.decryptForCaller(""));
				
				JPanel buttonPanel = new JPanel(new FlowLayout());
				helpButton.addActionListener(this);
				buttonPanel.add(helpButton);
								
				removeButton.addActionListener(this);
				buttonPanel.add(removeButton);
				
				add(buttonPanel, StringDecryptor.decryptForCaller(""));
				
				// Button state is set here for the empty initial selection, and again after every
				// selection change or removal.
				updateButtons();
		}

		private void updateButtons()
		{
				// Remove is enabled only while at least one entry is selected; help always stays
				// enabled.
				boolean buttonsEnabled = (itemList.getSelectedValues().length > 0) ? true : false;
				removeButton.setEnabled(buttonsEnabled);
		}
		
		/**
		 * Reacts only when useCreateDate is 1. For codes 1, 2, 6, 7 and 10 the whole list is
		 * reloaded, but only if the facade reports d as listed. Code 3 updates just d's entry and
		 * repaints, and every other code is ignored.
		 */
		@Override
		public void itemChanged(Item d, int n, int iUseCountOld, int useCreateDate, long l, int objectId, int x)
		{
				if (useCreateDate == 1)
				{
						switch (iUseCountOld)
						{
							case 1:
							case 2:
							case 6:
							case 7:
							case 10:
									if (cacheManager.isListed(d))
											refresh();
									break;
							case 3:
									model.updateItem(d);
									itemList.repaint();
									break;
							default:
									break;
						}
				}
		}

		/**
		 * Entries come from ContextMenus.buildLinkMenuItems with a null first argument and both
		 * flags false. They are wrapped in a new ItemListModel that replaces the current one.
		 */
		private void reloadItems()
		{
				// reload
				CommandAction[] items = ContextMenus.buildLinkMenuItems(null, false, false); 
				
				model = new ItemListModel(items);
				itemList.setModel(model);
		}

		/**
		 * Shows the first selected entry's item in the owner by its id, then refreshes the
		 * buttons. evt is never read, which is why the mouse handler can pass null.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
				ItemListEntry ie;
				if ((ie = (ItemListEntry) itemList.getSelectedValue()) != null)
						owner.showItem(ie.getItem().getId());

				updateButtons();
		}

		/**
		 * Asks the owner to confirm, passing the selection count and the first entry's name. It
		 * then clears the listed flag of each selected item in the facade and updates that entry
		 * in place, so entries stay in the model. The owner's toolbar and nodes are refreshed
		 * afterwards. It is reached only through the remove button, which is disabled while
		 * nothing is selected.
		 */
		private void removeSelected()
		{
				Object[] o;

				if ((o = itemList.getSelectedValues()) == null)
						return;

				String msg = ((ItemListEntry) o[0]).getItem().getName();
				if (!owner.confirmRemoval(o.length, msg, true))
						return;

				for (int count = 0; count < o.length; count++)
				{
						ItemListEntry ie = (ItemListEntry) o[count];
						cacheManager.setListed(ie.getItem().getId(), false);
						model.updateItem(ie.getItem());
				}
				itemList.repaint();
				owner.refreshToolbar();
				owner.reloadNodes();
			
				updateButtons();
		}

		/**
		 * The single shared instance. createDialog sets it, closeDialog resets it to null, and the
		 * static methods below act on it.
		 */
		static ItemListPanel instance = null;

		@Override
		public boolean isInterested()
		{
				return false;
		}

		private void closeDialog()
		{
				dialog.dispose();
				cacheManager.removeListener(this);
				instance = null;
		}

		
		public static boolean isOpen()
		{
				if (instance != null)
						return true;
				else
						return false;
		}

		/**
		 * Closes the current dialog through the same path as the window's close box, and does
		 * nothing when no dialog is open.
		 */
		public static void closeIfOpen()
		{
				if (isOpen() == true)
						instance.closeDialog();
		}

		/**
		 * Requires instance and its dialog to be set, as createDialog does before calling it. The
		 * visible row count is clamped to 5..20: 3 items give 5 rows, 12 items give 12 and 40
		 * items give 20.
		 */
		public static void openDialog(final MainFrame f)
		{

				instance.dialog.setContentPane(instance);

				// how big?
				int iCount = instance.itemList.getModel().getSize();
				if (iCount <= 5)
						instance.itemList.setVisibleRowCount(5);
				else if (iCount <= 20)
						instance.itemList.setVisibleRowCount(iCount);
				else
						instance.itemList.setVisibleRowCount(20);
				
				// The list background is taken from the renderer's theme.
				Color cBG = instance.renderer.theme.getColor(8);
				instance.itemList.setBackground(cBG);

				instance.dialog.pack();
				instance.dialog.setTitle(EncodedStrings.getInstance().getStringWithoutMnemonic(
						StringDecryptor.decryptForCaller("")));
				instance.dialog.setBounds(instance.dialog.getX(), instance.dialog.getY(),
						instance.dialog.getWidth(), instance.dialog.getHeight());

				Dimension screenSize = new Dimension(f.getWidth(), f.getHeight());
				// For x the centring term is added and then subtracted again, so the dialog's left
				// edge lands at f's x while its top is centred vertically over f. For f at (100,
				// 50) sized 800x600 and a 300x200 dialog, the location is (100, 250).
				int offsetx = (int) f.getX()
						+ (int) ((screenSize.getWidth() - instance.dialog.getWidth()) / 2.0);
				int offsety = (int) f.getY()
						+ (int) ((screenSize.getHeight() - instance.dialog.getHeight()) / 2.0);
				offsetx = offsetx
						- ((int) ((screenSize.getWidth() - instance.dialog.getWidth()) / 2.0));
				instance.dialog.setLocation(offsetx, offsety);
				// The dialog is not modal, so setVisible returns at once. The window listener and
				// DISPOSE_ON_CLOSE are attached afterwards, so the close box runs windowClosing
				// and therefore closeDialog.
				instance.dialog.setVisible(true);
				instance.dialog.addWindowListener(instance);
				instance.dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		}

		public static JDialog createDialog(final MainFrame f)
		{
				instance = new ItemListPanel(f);
				instance.dialog = new JDialog(f.getFrame());
				openDialog(f);
				return instance.dialog;
		}

		public void actionPerformed(ActionEvent evt)
		{
				if (evt.getSource().equals(removeButton))
					removeSelected();
				else if (evt.getSource().equals(helpButton))
					CommandAction.execute(owner, 221);	
		}
		public void windowActivated(WindowEvent e)
		{
		}

		public void windowDeactivated(WindowEvent e)
		{
		}

		public void windowOpened(WindowEvent e)
		{

		}

		/**
		 * The only window event handled here: closing removes the listener registration and clears
		 * the static instance.
		 */
		public void windowClosing(WindowEvent e)
		{
				closeDialog();

		}

		public void windowClosed(WindowEvent e)
		{
		}

		public void windowDeiconified(WindowEvent e)
		{
		}

		public void windowIconified(WindowEvent e)
		{
		}

}
