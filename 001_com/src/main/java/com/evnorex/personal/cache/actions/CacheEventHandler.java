/*
 * Keeps the cache database in step with change events. onChanged turns the type and category codes
 * into debug text and then checks whether the cache Database instance exists. If it does,
 * onChanged picks a branch by category: write types build a record from session data and write it,
 * while types 4 and 3 call updateCount with a key for the changed item. Writing a category 1 node,
 * or finding a source empty, feeds new events back through dispatchEvent, so one event can cascade
 * into other categories. Both methods lock the handler, and Java monitors are reentrant, so the
 * nested calls run on the same thread without blocking.
 */
package com.evnorex.personal.cache.actions;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.content.ContentReader;
import com.evnorex.personal.content.DocumentSource;
import com.evnorex.personal.content.NodeInfo;
import com.evnorex.personal.content.PairSource;
import com.evnorex.personal.content.PathInfo;
import com.evnorex.personal.content.ResourceSource;
import com.evnorex.personal.content.TextSource;
import com.evnorex.personal.backup2.InfoDescriptor;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.store.Database;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.files.DocumentImporter;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/** A listener that keeps the cache database in step with reported
 * changes, writing or removing the matching cache entries.
 *
 */
public final class CacheEventHandler
	implements
	CacheListener {

    /** Logger used by this class */
    static final Logger LOG =
      LoggerFactory.getLogger(CacheEventHandler.class);

	DbProvider context;
	/**
	 * Created once from the context in the constructor and queried by every branch for node state,
	 * text, views and related ids.
	 */
	DocumentFacade session;

	public CacheEventHandler(DbProvider context) {
		super();
		this.context = context;
		session = new DocumentFacade(context);
	}

	private synchronized void dispatchEvent(Node2 node, int indexId,
			int changeType, int listenType) {
		// onChanged reads none of the last three arguments, so zeros are passed for them.
		onChanged(node, indexId, changeType, listenType, 0L, 0, 0);
	}

	/** Method called when cached data has changed.
	 *
	 * @param node
	 * 	the changed node
	 * @param indexId
	 * 	id of the changed item
	 * @param type
	 *  code indicating how the data has changed
	 * @param category
	 *  code indicating which type of data was modified
	 */
	@Override
	public synchronized void onChanged(
		Node2 node,
		int indexId,
		int type,
		int category,
		long uniqueId,
		int color,
		int state) {

		String nodeText, categoryText, highName;
		if (node != null) {
			nodeText = node.toString();
		}
		else {
			nodeText = StringDecryptor.decryptXorString("");
		}
		
		// The decimal form of indexId is used both in the debug line and as the count key for
		// categories 2 and 3; for example, 42 gives "42".
		String token = Integer.toString(indexId);
		highName = StringDecryptor.decryptXorString("");
		categoryText = StringDecryptor.decryptXorString("");

		// A code with no branch here, such as type 11, keeps the default text assigned above; the
		// same holds for the category codes below.
		if (type == 1) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 3) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 4) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 5) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 2) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 2) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 6) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 7) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 8) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 9) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 10) {
			highName = StringDecryptor.decryptXorString("");
		}
		else if (type == 99) {
			highName = StringDecryptor.decryptXorString("");
		}

		if (category == 1) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 5) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 4) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 2) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 3) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 7) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 9) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 6) {
			categoryText = StringDecryptor.decryptXorString("");
		}
		else if (category == 8) {
			categoryText = StringDecryptor.decryptXorString("");
		}

		String attr = StringDecryptor.decryptXorString("") + nodeText
		+ StringDecryptor.decryptXorString("") + token
		+ StringDecryptor.decryptXorString("") + highName
		+ StringDecryptor.decryptXorString("") + categoryText
		+ StringDecryptor.decryptXorString("");

		LOG.debug(attr);

		Database othDatabase;
		// Without this database instance the event is only logged and nothing is written.
		othDatabase = Database.getInstance(StringDecryptor.decryptXorString(""));
		if (othDatabase != null) {
			// Any exception, including a failed cast of a view or id entry, ends this event's work
			// and is logged by the catch at the end; events dispatched from inside have their own
			// catch.
			try {
				if (category == 1) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						Thought other;
						other = null;

						// Locked or pinned nodes are passed as they are. Otherwise a readable node
						// is used directly when ValueUtil.isFalse holds, or rebuilt with
						// ValueUtil.createFalse from its int value. A node that passes none of
						// these tests leaves other null, and nothing is written.
						if (session.isLocked(node) || session.isPinned(node)) {
							other = session.findOrCreate(node, false, false);
						}
						else if (session.isReadable(node)) {
							if (ValueUtil.isFalse(node)) {
								other = session.findOrCreate(node, false, true);
							}
							else {
								Node2 clone;
								clone = ValueUtil.createFalse(ValueUtil.intOrDefault(node));
								other = session.findOrCreate(clone, false, true);
							}
						}

						if (other != null) {
							othDatabase.writeRecord(new NodeInfo(other), false, false);

							// Type 2 stops after writing the node. The other write types also
							// refresh its dependents, each as a type 1 event: categories 5 and 4
							// with id 0, category 2 with the id from getIndexOf when it is
							// positive, and category 3 once per related id, so related ids {7, 9}
							// give two category 3 events.
							if (type != 2) {
								dispatchEvent(other.getNode(), 0, 1, 5);
								dispatchEvent(other.getNode(), 0, 1, 4);

								int flattenZone = session.getIndexOf(other.getNode());

								if (flattenZone > 0) {
									dispatchEvent(other.getNode(), flattenZone, 1, 2);
								}
								int[] relatedZones = session.getRelatedIds(other.getNode());
								if (relatedZones != null && relatedZones.length > 0) {
									for (int i = 0; i < relatedZones.length; i++) {
										dispatchEvent(other.getNode(), relatedZones[i], 1, 3);
									}
								}
							}	
						}
					}
					else if (type == 4 || type == 3) {
						// Removal updates the node's count entry by its string form, then sends
						// type 3 events to the same dependent categories so that each runs its own
						// removal branch, including the attachment lookup of category 3.
						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), node.toString(),
								StringDecryptor.decryptXorString(""));

						dispatchEvent(node, 0, 3, 5);
						dispatchEvent(node, 0, 3, 4);

						int flattenZone = session.getIndexOf(node);
						if (flattenZone > 0) {
							dispatchEvent(node, flattenZone, 3, 2);
						}
						int[] relatedZones = session.getRelatedIds(node);
						if (relatedZones != null && relatedZones.length > 0) {
							for (int i = 0; i < relatedZones.length; i++) {
								dispatchEvent(node, relatedZones[i], 3, 3);
							}
						}
					}
					else if (type == 6) {
						// The incoming node is not used here; a node built with
						// ValueUtil.createTrue from indexId is sent to category 2 as a write
						// event, and type 7 below sends the same node as a removal.
						Node2 linked = ValueUtil.createTrue(indexId);
						int flattenZone = session.getIndexOf(linked);
						if (flattenZone > 0) {
							dispatchEvent(linked, flattenZone, 1, 2);
						}
					}
					else if (type == 7) {
						Node2 linked = ValueUtil.createTrue(indexId);
						int flattenZone = session.getIndexOf(linked);
						if (flattenZone > 0) {
							dispatchEvent(linked, flattenZone, 3, 2);
						}
					}
				}
				else if (category == 5) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						// A description that is null or blank after trimming, such as "  ", is not
						// written; instead the node is re-sent as a category 5 removal, which
						// updates its count entry.
						if (session.isLocked(node) || session.isPinned(node)) {
							String text = session.getDescriptionOf(node);

							if (text != null && text.trim().length() > 0) {
								DocumentSource entry;
								entry = new DocumentSource(context, node);

								othDatabase.writeRecord(entry, false, false);
							}
							else {
								dispatchEvent(node, 0, 3, 5);
							}
						}
					}
					else if (type == 4 || type == 3) {
						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), node.toString(),
								StringDecryptor.decryptXorString(""));
					}
				}
				else if (category == 4) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						if (session.isLocked(node) || session.isPinned(node)) {
							Vector views;
							views = session.getSortedViews(node);

							String location =  StringDecryptor.decryptXorString("");

							// Joins the texts of the sorted views in order, inserting the
							// separator before every view but the first, so views "a" and "b" give
							// "a", the separator, then "b"; an entry that is not a LineEntry
							// raises a cast error.
							for	(int i = 0; i < views.size(); i++) {
								if (i > 0) {
									location = location + StringDecryptor.decryptXorString("");
								}
								LineEntry view;
								view = (LineEntry) views.get(i);

								String text = view.getText();

								location = location + text;
							}
							// A joined text of length 0 is re-sent as a category 4 removal rather
							// than written.
							if (location.length() > 0) {
								PathInfo entry;

								entry = new PathInfo(node, location);

								othDatabase.writeRecord(entry, false, false);
							}
							else {
								dispatchEvent(node, 0, 3, 4);
							}
						}
					}
					else if (type == 4 || type == 3) {
						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), node.toString(),
								StringDecryptor.decryptXorString(""));
					}
				}
				else if (category == 7) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						Task schedEntry;
						boolean active;

						schedEntry = null;
						// getAsset is asked only for an active node, and a record is written only
						// when it returns an entry.
						active = session.isActive(node);
						if (active) {
							schedEntry = session.getAsset(node);
						}
						if (active && schedEntry != null) {

							InfoDescriptor entry;

							entry = new InfoDescriptor(schedEntry);

							othDatabase.writeRecord(entry, false, false);
						}
					}
					else if (type == 4 || type == 3) {
						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), node.toString(),
								StringDecryptor.decryptXorString(""));
					}
				}
				else if (category == 2) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						// A null node is skipped; a TextSource with no content is not written, and
						// its count entry is updated under the id string instead.
						if (node != null) {

							TextSource entry;
							entry = new TextSource(context, node, indexId);

							if (!entry.isEmpty()) {
								othDatabase.writeRecord(entry, false, false);
							}
							else {
								othDatabase.updateCount(
										StringDecryptor.decryptXorString(""), token,
										StringDecryptor.decryptXorString(""));
							}
						}
					}
					else if (type == 4 || type == 3) {
						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), token,
								StringDecryptor.decryptXorString(""));
					}
				}
				else if (category == 3) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						Node2 target = null;
						// Only nodes for which one of the three ValueUtil tests holds, and only
						// with a positive indexId, get a ContentReader record; all others are
						// ignored.
						if (ValueUtil.isNull(node)) {
							target = node;
						}
						else if (ValueUtil.isFalse(node)) {
							target = node;
						}
						else if (ValueUtil.isTrue(node)) {
							target = node;
						}
						if (target != null && indexId > 0) {
							othDatabase.writeRecord(new ContentReader(context, target, indexId), false, false);
						}
					}
					else if (type == 4 || type == 3) {

						othDatabase.updateCount(
								StringDecryptor.decryptXorString(""), token,
								StringDecryptor.decryptXorString(""));


						FileTypeRegistry registry;
						DocumentImporter watcher;

						// After the count update, the watcher from the default registry is pointed
						// at a folder below the current document folder and asked for the file
						// named by the id, which is deleted if it exists; with no watcher, only
						// the count changes.
						registry = FileTypeRegistry.getDefaultInstance(true);

						watcher = registry.getWatcher();

						if (watcher != null) {
							String page;
							page = session.getCurrentValue() + File.separator + StringDecryptor.decryptXorString("");

							watcher.setSetting(StringDecryptor.decryptXorString(""), page);
							File attachment;
							attachment = watcher.findFile(Integer.toString(indexId));

							if (attachment != null && attachment.exists()) {
								attachment.delete();
							}
						}

					}
				}
				else if (category == 9) {
					// Only type 2 with a positive id is handled: when the node built from the id
					// has a non-blank preview it is written, otherwise its count entry is updated.
					if (type == 2 && indexId > 0) {

						Node2 imageNode = ValueUtil.createTrue(indexId);

						String linkText;
						linkText = session.getPreview(imageNode);

						if (linkText != null && linkText.trim().length() > 0) {
							ResourceSource entry;
							entry = new ResourceSource(context, imageNode);

							othDatabase.writeRecord(entry, false, false);
						}
						else {
							othDatabase.updateCount(
									StringDecryptor.decryptXorString(""), imageNode.toString(),
									StringDecryptor.decryptXorString(""));
						}
					}
				}
				else if (category == 6) {
					if (type == 1 ||
							type == 9 ||
							type == 5 ||
							type == 2 ||
							type == 2) {

						Vector ids;
						ids = session.getIdsFor(indexId);

						int m;

						Node2 left, right;
						left = null;
						right = null;

						// Of the session's ids for this link, the first two become its ends and
						// later ones are ignored, so [A, B, C] gives A and B. Ends with equal
						// string forms, as in [A, A], or fewer than two entries, write nothing.
						if (ids != null) {
							// take the first two nodes of the link
							for (m = 0; m < ids.size(); m++) {
								if (left == null) {
									left = (Node2) ids.get(m);
								}
								else if (right == null) {
									right = (Node2) ids.get(m);
								}
								else {
									break;
								}
							}
							if (left != null &&
									right != null &&
									!left.toString().equals(right.toString())) {

								RecordInfo info;
								info = session.getRecord(indexId);

								// A missing record writes nothing; a record whose token is null or
								// empty sends the link back as a category 6 removal.
								if (info != null) {
									String localModel = info.token;
									if (localModel != null && localModel.length() >
									0) {
										PairSource entry;
										entry =
												new PairSource(left, right, indexId, localModel);

										othDatabase.writeRecord(entry, false, false);
									}
									else {
										dispatchEvent(node, 
												indexId,
												3,
												6);
									}
								}
							}
						}
					}
					else if (type == 4 || type == 3) {
						Vector ids;
						ids = session.getIdsFor(indexId);

						if (ids != null) {
							int n;

							Node2 left, right;
							left = null;
							right = null;

							for (n = 0; n < ids.size(); n++) {
								if (left == null) {
									left = (Node2) ids.get(n);
								}
								else if (right == null) {
									right = (Node2) ids.get(n);
								}
								else {
									break;
								}
							}
							// Chooses the ends as the write branch does and updates the count
							// entry keyed by PairSource.buildKey(left, right); equal or missing
							// ends change nothing.
							if (left != null &&
									right != null &&
									!left.toString().equals(right.toString()))
							{
								othDatabase.updateCount(
										StringDecryptor.decryptXorString(""), PairSource.buildKey(left, right),
										StringDecryptor.decryptXorString(""));
							}
						}
					}
				}
			}
			catch (Exception err) {
				LOG.error(StringDecryptor.decryptXorString(""), err);
			}
		}
	}

	/**
	 * @return always false
	 */
	@Override
	public boolean isReadOnly() {
		return false;
	}
}
