package com.evnorex.personal.view;

import com.evnorex.common.download.FileDownloader;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

final class ItemContextMenu extends JPopupMenu
{
	private BrainEntry item;
	private Action secondAction;
	private Action thirdAction;
	private EncodedStrings translator;
	{
		translator = EncodedStrings.getInstance();
	}

	private void buildMenu(Action firstAction, boolean isBoth)
	{

		// add a menu item for doing a local open
		add(new JMenuItem(new AbstractAction(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
		{
			public void actionPerformed(ActionEvent event)
			{
				item.openLocal();
			}
		}));

		if (isBoth)
		{
			// add an online open only if the brain is both online and
			// local

			add(new JMenuItem(new AbstractAction(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
			{
				public void actionPerformed(ActionEvent event)
				{
					item.openOnline();
				}
			}));
		}
		// add a separator
		add(new JPopupMenu.Separator());

		// add the second/third actions
		add(new JMenuItem(secondAction));
		add(new JMenuItem(thirdAction));

		// add a separator
		add(new JPopupMenu.Separator());

		// the first action goes last
		add(new JMenuItem(firstAction));

	}

	public ItemContextMenu(BrainEntry item, Action action, Action secondAction, Action thirdAction)
	{
		this.item = item;
		this.secondAction = secondAction;
		this.thirdAction = thirdAction;

		// online or not/both or not
		if (item.getBrainLocation() != BrainEntry.BrainLocation.ONLINE)
			buildMenu(action, item.getBrainLocation() == BrainEntry.BrainLocation.BOTH);
		else
			buildOnlineMenu();
	}

	private void buildOnlineMenu()
	{
		// add a menu item for doing an online open
		add(new JMenuItem(new AbstractAction(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
		{
			public void actionPerformed(ActionEvent event)
			{
				item.openOnline();
			}
		}));

		// add a menu item for downloading the file
		add(new JMenuItem(new AbstractAction(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
		{
			public void actionPerformed(ActionEvent event)
			{
				FileDownloader downloader = new FileDownloader();
				String url = item.getDownloadUrl();
				downloader.startDownload(item.getDownloadTarget(), url);

			}
		}));

	}
}
