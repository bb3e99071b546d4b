/*
 * Pushes update messages about a node's neighbours into the model's handlePacket, driven by
 * onUnitReady and the mode chosen with setMode. In pair mode the node is unlinked from each child,
 * parent and sibling, and each unlink is announced with opcode 110. In single and tree mode its
 * children are visited first, which queues some of them or sets their keys aside; the node is then
 * unlinked from the set-aside keys, its parents and its siblings. Items gathered in pending are
 * then announced with opcode 108 and the queue is emptied. Every message, including error reports,
 * reuses the one session message.
 */
package com.evnorex.access.events;

import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NavigationController;

import java.util.Vector;

/**
 * Sends update messages for the neighbours of a node to the model,
 * depending on the mode.
 * @see ImageMessage
 * @see Item
 */
public final class EventDispatcher implements Callback
{
	public final static short MODE_PAIR = 1;
	public final static short MODE_SINGLE = 2;
	public final static short MODE_TREE = 3;
	public final static short MODE_ALL = 5;

	private int depth;
	/**
	 * Items to announce with opcode 108 on the next flushPending; filled by dispatchChildren and
	 * dispatchLeaves with no duplicate check, so an item queued twice is sent twice.
	 */
	private Vector pending;
	/**
	 * Keys of children that single mode set aside; dispatchRemoved unlinks the node from each of
	 * them and then empties the list.
	 */
	private Vector pendingNames;
	/**
	 * Taken from the select argument of each onUnitReady call; when true, dispatchAll also handles
	 * neighbours left with no links.
	 */
	private boolean fullSync;
	private boolean enabled;
	private short mode = MODE_PAIR;
	private NavigationController store;

	/*
	 * Message reused for each dispatch
	 */
	private ImageMessage session;

	private void dispatchAll(final Item created)
	{
		if (!enabled) return;
		// Copies are walked, so the loops keep a fixed list even if the item's own lists change
		// while links are removed.
		Vector chls = (Vector) created.getChildren().clone();
		Vector prns = (Vector) created.getParents().clone();
		Vector sibl = (Vector) created.getSiblings().clone();

		dispatchList(created, chls);
		dispatchList(created, prns);
		dispatchList(created, sibl);

		if (fullSync)
		{
			// With two or more neighbours in total, e.g. one child and one sibling, each one is
			// reloaded and queued if it now has no neighbours of its own.
			if (chls.size() + prns.size() + sibl.size() > 1)
			dispatchGroups(created, chls, prns, sibl);
		}
	}

	private void dispatchRemoved(final Item created)
	{
		if (!enabled) return;

		dispatchList(created, pendingNames);
		dispatchList(created, (Vector) created.getParents().clone());
		dispatchList(created, (Vector) created.getSiblings().clone());
		// A disabled call returns above before this line, so the collected keys stay for a later
		// call.
		pendingNames.removeAllElements();
	}

	/*
	 * Unlinks each listed node from the given one and sends a
	 * message for it
	 */
	private void dispatchList(final Item dressed, final Vector list)
	{
		if (!enabled) return;
		if (list.size() == 0) return;

		for (int i = 0; i < list.size(); i++)
		try
		{
			Node2 sid = (Node2) list.elementAt(i);
			Item item = store.getOrLoadNode(sid);
			// The relation is read before removeLinks below, while the model still holds the link;
			// linkKind gives 0 once no link is found.
			session.setRelation(linkKind(dressed.getKey(), item.getKey()));
			store.getPrimaryStore().bindName(dressed.getKey(), item.getKey());
			store.removeLinks(dressed.getKey(), item.getKey());
			session.setSource(dressed);
			session.setTarget(item);
			session.setAdded(false);
			session.setRemoved(false);
			session.setBulk(false);
			session.setReverse(true);
			session.setOpcode((short) 110);
			session.setHandler(this);
			store.handlePacket(session);
		}
		catch (Exception ex)
		{
			// A failing neighbour is reported in its own message and the loop goes on with the
			// next one.
			reportError(ex, unnamed.z.c(""));
			continue;
		}
	}

	/*
	 * Sends a message for each pending node, then clears the queue.
	 */
	private void flushPending(final Item created)
	{
		// The node itself is queued last, so it is announced too unless it is the current thought.
		pending.addElement(created);

		for (int i = 0; i < pending.size(); i++)
		try
		{
			Item deleted = (Item) pending.elementAt(i);

			// nothing for the current thought
			if (store.getCurrentThought().equals(deleted.getKey())) continue;
			store.getPrimaryStore().invoke(deleted.getKey());
			store.registerThought(deleted.getKey());

			session.setItem(deleted);
			session.setSource(deleted);
			session.setTarget(deleted);
			session.setRemoved(false);
			session.setBulk(false);
			session.setReverse(false);
			session.setOpcode((short) 108);
			session.setHandler(this);
			store.handlePacket(session);
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
			continue;
		}

		// Cleared only after the loop, so skipped items and items whose message failed are dropped
		// as well.
		pending.removeAllElements();
	}

	/**
	 * Turns dispatching on or off
	 */
	public void setEnabled(final boolean state)
	{
		enabled = state;
	}

	private void init()
	{
	}

	private void reset()
	{
	}

	private void dispatchGroups(final Item accum, final Vector chls, final Vector prns,
		final Vector sibl)
	{
		dispatchLeaves(accum, chls);
		dispatchLeaves(accum, prns);
		dispatchLeaves(accum, sibl);
	}

	public void setMode(final short modet)
	{
		switch (modet)
		{
			case MODE_PAIR:
			case MODE_SINGLE:
			case MODE_TREE:
			case MODE_ALL:
				mode = modet;
				return;

			// Unknown values, such as 4, fall back to MODE_PAIR instead of keeping the old mode.
			default:
				mode = MODE_PAIR;
		}
	}

	private void dispatchChildren(final Item current)
	{
		if (current == null) return;
		if (current.getChildren().size() == 0) return;
		Vector chls = (Vector) current.getChildren().clone();
		Vector sibl = null;
		Item dummy = current;

		Item temp = null;

		for (int i = 0; i < chls.size(); i++)
		{
			Node2 sid = (Node2) chls.elementAt(i);
			temp = store.getOrLoadNode(sid);
			refreshNode(temp);
			sibl = (Vector) temp.getSiblings().clone();

			switch (mode)
			{
				// A child with exactly one sibling falls through to tree handling; any other
				// count, including none, only records its key for dispatchRemoved.
				case MODE_SINGLE:
				{
					if (sibl.size() != 1)
					{
						pendingNames.addElement(temp.getKey());
						break;
					}
				}

				// a single sibling continues as in tree mode
				case MODE_TREE:
				{
					pending.addElement(temp);
					dispatchAll(temp);
					break;
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void onUnitReady(final Item term, boolean select)
	{
		if (term == null || store == null) return;
		// Reset on every call, so fullSync always reflects the latest select value.
		fullSync = select;

		switch (mode)
		{
			case MODE_PAIR:
			{
				refreshNode(term);
				dispatchAll(term);
				flushPending(term);
				break;
			}

			case MODE_SINGLE:
			case MODE_TREE:
			{
				refreshNode(term);
				// Children come before dispatchRemoved because single mode fills pendingNames
				// there.
				dispatchChildren(term);
				dispatchRemoved(term);
				flushPending(term);
				break;
			}
		}
	}

	/**
	 * Returns 0 when either key is null or the model has no link between them, otherwise the
	 * link's kind as seen from the first key.
	 */
	private byte linkKind(final Node2 from, final Node2 to)
	{
		if (to == null || from == null) return (byte) 0;
		Link2 temp = store.getLink(from, to);
		return (temp == null) ? 0 : temp.kindFor(from);
	}

	private void dispatchLeaves(final Item membrane, final Vector grow)
	{
		final int pnum = grow.size();
		Item temp = null;

		for (int i = 0; i < pnum; i++)
		{
			Node2 sid = (Node2) grow.elementAt(i);
			temp = store.getOrLoadNode(sid);
			refreshNode(temp);

			// A sum below one means the neighbour has no children, siblings or parents left after
			// the refresh.
			if (temp.getChildren().size()
				+				temp.getSiblings().size()
					+ temp.getParents().size() < 1)
			{
				pending.addElement(temp);
				dispatchAll(temp);
			}
		}
	}

	/**
	 * Creates a dispatcher for the given model
	 */
	public EventDispatcher(final NavigationController storeo)
	{
		this.depth = 1;
		this.enabled = true;
		this.session = null;
		this.store = null;

		pending = new Vector(30);
		pendingNames = new Vector(30);

		fullSync = true;

		// Without a model both store and session stay null, and onUnitReady returns at once.
		if (storeo != null)
		{
			this.store = storeo;
			session = new ImageMessage(this);
		}
	}

	private void reportError(Exception ex, final String msg)
	{
		// Errors go out as opcode 115 with status 17 and code 12, on the same session used for
		// regular messages.
		CacheException error = new CacheException(12, msg);
		error.setCause(ex);
		session.setOpcode((short) 115);
		session.setStatus((short) 17);
		session.setError(error);
		session.setMessage(msg);
		session.setHandler(this);
		store.handlePacket(session);
	}

	private void refreshNode(Item source)
	{
		// Asks the model to load the node by its key with all three flags set; a null item is
		// skipped.
		if (source != null) store.loadThought(source.getKey(), true, true, true);
	}
}
