package com.evnorex.personal.view.pages;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Internal class that saves the page names via the pageModel. Use the hasPendingChanges method to determine if saving should be
 * done. Saving calls pageStore.sendAction for each owning parent node of a page group
 * 
 * @see com.evnorex.personal.view.pages.PageGroup
 */
public final class PageSaver {
	
    /**
     * Text session
     */
    private DatabaseManager session;
    /**
     * Page model
     */
    private ModelStore pageModel;
    /**
     * Model handler
     */
    private NodeModel pageStore;

    /**
     * Logger
     */
    static final Logger LOG = LoggerFactory.getLogger(PageSaver.class);

	/**
	 * Save the pages to the brain
	 */
	public void savePages() {
		LOG.info(StringDecryptor.decrypt(""));

		// Pause the index updater while pages are added
		TaskManager indexUpdater = TaskManager.forPath(session.getPath());
		EntryRegistry entryMgr = EntryRegistry.getInstance();
		indexUpdater.disable(session);

        Vector vPageGroup = this.pageModel.loadNames();
		for (int ii = 0; ii < vPageGroup.size(); ii++) {
			PageGroup pageGroup = (PageGroup) vPageGroup.get(ii);
			for (int jj = 0; jj < pageGroup.getPageCount(); jj++) {
				String pageName = pageGroup.getPage(jj);
				LOG.debug(StringDecryptor.decrypt("") + pageGroup.getOwner() + StringDecryptor.decrypt("") + pageName);
				if (!entryMgr.containsName(pageName)) {
					this.pageStore.fetchText(pageName);
				}

				// Associate new node with owner
				TabEntry pageEntry = entryMgr.findByName(pageName);
				this.pageStore.linkToNode(pageEntry.getId(), pageGroup.getOwner());
			}

			// Save the changes for this group
			this.pageStore.sendAction(pageGroup.getOwner());
		}

		// Re-enable the index updater
		indexUpdater.enable();

		LOG.info(StringDecryptor.decrypt(""));
	}

	/**
	 * Return true if there are changes pending
	 */
	public boolean hasPendingChanges() {
		boolean changed = false;

		// If there are added or removed nodes, then the page names have
		// changed.
		if (this.pageModel.getAddedNodes().size() > 0) {
			changed = true;
		} else if (this.pageModel.getRemovedNodes().size() > 0) {
			changed = true;
		}

		return changed;
	}

	/**
	 * Construct the saver
	 * 
	 * @param session
	 *            The text session to save against
	 * @param mode
	 *            Unused
	 */
	public PageSaver(DatabaseManager session, int mode) {
		this.session = session;

		this.pageModel = new ModelStore(this.session);

		this.pageStore = new NodeModel(this.pageModel);
	}
}
