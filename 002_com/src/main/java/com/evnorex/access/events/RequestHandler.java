package com.evnorex.access.events;

import com.evnorex.data.Context;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.CacheException;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NavigationController;

import java.util.Vector;

/**
 * Carries out node and link requests on the model and its data store
 * and forwards the resulting messages to the next event sink.
 * @see ImageMessage
 * @see NavigationController
 */
public final class RequestHandler implements EventSink
{
	private EventSink next = null;

	/**
	 * Model of the loaded nodes and links
	 */
	private NavigationController store = null;

	/**
	 * Primary data store of the model
	 */
	private Context rules = null;

	@Override
	public void attachTo(EventSink source)
	{
		next = source;
	}

	/**
	 * Creates a handler working on the given model
	 */
	public RequestHandler(final NavigationController storage)
	{
		store = storage;
		rules = storage.getPrimaryStore();
	}

	private ImageMessage session = new ImageMessage(this);
	private Callback listener = null;

	/**
	 * Handles a request; each one works on a copy of the message
	 */
	@Override
	public synchronized void handlePacket(ImageMessage job)
	{
		ImageMessage msg = job;

		switch (msg.getOpcode())
		{
			case 158:
			{
				handleUpdate((ImageMessage) msg.clone());
				break;
			}

			case 157:
			{
				handleDelete((ImageMessage) msg.clone());
				break;
			}

			case 156:
			{
				job.setTarget(handleCreate((ImageMessage) msg.clone()));
				break;
			}

			case 154:
			{
				handleRename((ImageMessage) msg.clone());
				break;
			}

			case 179:
			{
				handleLookup((ImageMessage) msg.clone());
				break;
			}

			case 155:
			{
				if (listener != null)
				listener.onUnitReady(msg.getItem(), msg.isLoaded());
				break;
			}
		}
	}

	/**
	 * Removes the link between source and target
	 */
	private void handleUpdate(final ImageMessage packet)
	{
		ImageMessage msg = packet;

		try
		{
			rules.bindName(msg.getSource(), msg.getTarget());
			store.removeLinks(msg.getSource(), msg.getTarget());

			checkSwitch(msg);

			msg.setOpcode((short) 110);
			msg.setHandler(this);
			forward(msg);
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
		}
	}

	/**
	 * Links source and target with the message's kind
	 */
	private void handleDelete(final ImageMessage packet)
	{
		ImageMessage msg = packet;

		try
		{
			Link2 link = rules.bindNew(msg.getSource(),
				msg.getTarget(), (byte) msg.getKind());

			if (link != null)
			{
				store.addLink(link);
				msg.setOpcode((short) 109);
				forward(msg);
			}
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
		}
	}

	/**
	 * Sets the new label on the item, saves it and sends the old and
	 * new state
	 */
	private void handleRename(final ImageMessage packet)
	{
		ImageMessage msg = packet;

		try
		{
			String label = packet.getLabel();
			Item result = packet.getItem();

			// copy of the item before the change
			Item undo = new Item(store, result.getKey(), result.getName());
			result.setLabel(label);
			rules.addEntry(result);

			store.addNode(result);

			msg.setOpcode((short) 106);
			msg.setSource(undo);
			msg.setTarget(result);

			forward(msg);
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
		}
	}

	/**
	 * Creates a new item, links it to the given one if there is one,
	 * and returns it
	 */
	private Item handleCreate(final ImageMessage packet)
	{
		ImageMessage msg = packet;
		String label = packet.getLabel();
		String title = msg.getTitle();
		Item item = msg.getSecondaryItem();
		Item last = null;
		byte kind = (byte) msg.getKind();

		try
		{
			Item result = new Item();
			result.attachTo(store);
			result.setLabel(label);
			result.setTitle(title);
			last = rules.bindWithAttrs(item, result, kind);

			if (last == null) return null;

			last.attachTo(store);
			msg.setOpcode((short) 107);
			msg.setItem(last);
			msg.setSource(item);
			msg.setTarget(last);

			forward(msg);

			store.addNode(last);
			Link2 link = null;

			if (item != null)
			{
				link = rules.bindNew(item.getKey(), last.getKey(), kind);

				if (link != null)
				{
					store.addLink(link);
					msg.setSource(item);
					msg.setTarget(last);
					msg.setOpcode((short) 109);

					forward(msg);
				}
			}
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
			return null;
		}

		return last;
	}

	/**
	 * Replaces the link between source and target
	 */
	private void handleLookup(final ImageMessage packet)
	{
		ImageMessage msg = packet;

		try
		{
			Link2 link = rules.moveBinding(msg.getSource(), msg.getTarget(),
				msg.getAnchorNode(), (byte) msg.getKind());
			store.removeLinks(msg.getSource(), msg.getTarget());

			if (link != null)
			{
				store.addLink(link);
				msg.setOpcode((short) 124);
				msg.setHandler(this);
				forward(msg);
			}
		}
		catch (Exception ex)
		{
			reportError(ex, unnamed.z.c(""));
		}
	}

	private void forward(final ImageMessage packet)
	{
		next.handlePacket(packet);
	}

	private void reportError(Exception ex, final String msg)
	{
		CacheException error = new CacheException(12, msg);
		error.setCause(ex);
		session.setOpcode((short) 115);
		session.setStatus((short) 17);
		session.setError(error);
		session.setMessage(msg);
		session.setHandler(this);
		forward(session);
	}

	/**
	 * Sets status and item when one side has no neighbours left
	 */
	private void checkSwitch(final ImageMessage msg)
	{
		if (msg.isLoaded())
		{
			msg.setStatus((short) 251);

			if (countChildren(msg.getItem()) <= 0)
			{
				msg.setStatus((short) 282);
				msg.setItem(msg.getItem());
			}
			else
			{
				if (countChildren(msg.getSecondaryItem()) <= 0)
				{
					Item node = store.getCurrentNode();

					if (msg.getSource().equals(node.getKey()))
					store.removeFromHistory(msg.getTarget());
					msg.setStatus((short) 282);
					msg.setItem(msg.getSecondaryItem());
				}
			}
		}
	}

	private int countChildren(final Item current)
	{
		Vector chls = null;
		Vector sibl = null;
		Vector prns = null;
		store.loadThought(current.getKey(), true, true, true);
		sibl = current.getSiblings();
		prns = current.getParents();
		chls = current.getChildren();
		return chls.size() + prns.size() + sibl.size();
	}

	/**
	 * Sets the callback once
	 */
	public void setCallback(final Callback callback)
	{
		if (listener == null && callback != null) listener = callback;
	}
}
