/*
 * Drains the updater's pending list into its owner's pendingWhere map, one entry per pass stamped
 * with the current time, then clears the updater's running flag.
 */
package com.evnorex.common.text;

/**
 * Background thread that moves queued WhereInfo entries into the table's
 * pending map, waiting while the table is flushing.
 */
final class WhereInfoUpdaterThread extends Thread {
	final DatabaseBackupManager.WhereInfoUpdater updater;

	WhereInfoUpdaterThread(final DatabaseBackupManager.WhereInfoUpdater updator) {
		this.updater = updator;
	}

	@Override
	public void run() {
		boolean s2bline;
		++this.updater.count;
		this.updater.index = 0;
		// index counts passes that found the list empty, and any non-empty pass resets it, so the
		// thread ends after ten consecutive empty passes. Each pass first polls every 10 ms until
		// the owner is not flushing.
		while (this.updater.index++ < 10) {
			if (this.updater.pending.size() > 0) {
				this.updater.index = 0;
			}
			s2bline = false;
			while (!s2bline) {
				if (this.updater.owner.isFlushing()) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				} else {
					if (this.updater.pending.size() > 0) {
						final long now = System.currentTimeMillis();
						final DatabaseBackupManager.Table.WhereInfo wi =
								this.updater.pending.remove(0);
						if (wi != null) {
							this.updater.owner.pendingWhere.put(wi, new Long(now));
						}
					}
					s2bline = true;
				}
			}
		}
		this.updater.running = false;
	}
}
