package com.evnorex.personal.paging;

import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.ui.text.DetailPanel;
import com.evnorex.personal.player.StatusPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Panel that shows one page of entries as DetailPanels between two page
 * navigators.
 */
public final class PagedListPanel extends JPanel {
	private Color background = null;

	protected MainFrame selection;
	protected ResultsHost host;

	protected int currentPage, pageCount;
	protected int pageSize, itemCount;
	protected int pageId;
	protected ConfigEntry source;
	protected Entry dataSource;

	protected StatusPanel topNavigator;
	protected StatusPanel bottomNavigator;

	protected String key;

	private static String[] names;

	private static int nameIndex = 0;

	/**
	 * Creates new PagedListPanel
	 * 
	 * @param host
	 *            the owning results panel
	 * @param pageId
	 *            the id passed back to the host on page changes
	 * @param key
	 *            the key of the listed entries
	 * @param pageSize
	 *            the number of entries per page
	 * @param configEntry
	 *            the entries to list
	 * @param selection
	 *            passed on to each DetailPanel
	 */
	public PagedListPanel(final ResultsHost host, final int pageId, final String key, final int pageSize, final ConfigEntry configEntry, final MainFrame selection) {
		this(host, pageId, key, pageSize, null, configEntry, selection);
	}

	/**
	 * Creates new PagedListPanel
	 * 
	 * @param host
	 *            the owning results panel
	 * @param pageId
	 *            the id passed back to the host on page changes
	 * @param key
	 *            the key of the listed entries
	 * @param pageSize
	 *            the number of entries per page
	 * @param collection
	 *            the entries to list
	 * @param selection
	 *            passed on to each DetailPanel
	 */
	public PagedListPanel(final ResultsHost host, final int pageId, final String key, final int pageSize, final Entry collection, final MainFrame selection) {
		this(host, pageId, key, pageSize, collection, null, selection);
	}

	protected PagedListPanel(final ResultsHost panel, final int pageId, final String key, final int pageSize, final Entry dataSource, final ConfigEntry source, final MainFrame selection) {
		this.background = SystemColor.window;
		this.setBackground(this.background);
		this.host = panel;
		this.pageId = pageId;
		this.key = key;
		this.pageSize = pageSize;
		this.dataSource = dataSource;
		this.source = source;
		this.selection = selection;
		if (dataSource != null) {
			this.itemCount = dataSource.getCount();
		} else {
			this.itemCount = source.getCount();
		}
		this.pageCount = this.itemCount / pageSize;
		if (this.itemCount % pageSize != 0) {
			++this.pageCount;
		}
		this.currentPage = 1;
		this.topNavigator = new StatusPanel(this, key, this.itemCount, this.pageCount);
		this.bottomNavigator = new StatusPanel(this, key, this.itemCount, this.pageCount);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void goToPage(final int page) {
		if (page < 1 || page > this.pageCount || this.currentPage == page) {
			return;
		}
		this.currentPage = page;
		this.host.updateLayout(this.pageId, this.currentPage);
	}

	public void previewItem(final Request request, final String text) {
		this.host.fireSelectEvent(request, text);
	}

	public void selectItem(final Request request, final String text) {
		this.host.fireValueEvent(request, text);
	}

	public void openItem(final Request request, final String text) {
		this.host.fireItemEvent(request, text);
	}

	public void renderPage(final int format, final boolean batch) {
		this.removeAll();
		int first = this.currentPage * this.pageSize - this.pageSize + 1;
		int last = first + this.pageSize - 1;
		if (last > this.itemCount) {
			last = this.itemCount;
		}
		final Vector<String> fileNames = new Vector<String>(last - first + 1);
		// Prepares the titles handed out by nextTitle for this page
		if (FileDialogs.isSwingPlatform() && this.key.equals(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
			for (int i = first; i <= last; ++i) {
				final String fileName = com.evnorex.personal.filedialog.shell.Entry.extractFileName(this.source.getEntry(i - 1).getValue());
				if (fileName != null) {
					fileNames.add(fileName);
				}
			}
			final String[] fileNameArray = new String[fileNames.size()];
			for (int j = 0; j < fileNameArray.length; ++j) {
				fileNameArray[j] = fileNames.elementAt(j);
			}
			PagedListPanel.names = com.evnorex.personal.filedialog.shell.Entry.expandArguments(fileNameArray);
			PagedListPanel.nameIndex = 0;
		}
		this.topNavigator.updateStatus(first, last, this.currentPage);
		this.add(this.topNavigator);
		if (!batch) {
			this.host.validate();
			this.host.repaintPanel();
		}
		if (this.dataSource != null) {
			for (int index = first; index <= last; ++index) {
				final DetailPanel detail = new DetailPanel(index, this, this.dataSource.getEntry(index - 1), format, this.selection);
				this.add(detail);
				if (!batch) {
					this.host.validate();
					this.host.repaintPanel();
				}
			}
		} else {
			for (int index = first; index <= last; ++index) {
				final DetailPanel detail = new DetailPanel(index, this, this.source.getEntry(index - 1), format, this.selection);
				this.add(detail);
				if (!batch) {
					this.host.validate();
					this.host.repaintPanel();
				}
			}
		}
		if (this.currentPage > 1 || this.host.getRowCount() == this.pageId) {
			this.bottomNavigator.updateStatus(first, last, this.currentPage);
			this.add(this.bottomNavigator);
			if (!batch) {
				this.host.validate();
				this.host.repaintPanel();
			}
		}
		this.validate();
	}

	public static String nextTitle() {
		if (PagedListPanel.names != null && PagedListPanel.nameIndex < PagedListPanel.names.length) {
			return new StringBuilder(String.valueOf(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt("")).append(PagedListPanel.names[PagedListPanel.nameIndex++]).toString();
		}
		return EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	}
}
