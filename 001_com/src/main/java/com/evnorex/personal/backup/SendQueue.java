/*
 * Keeps a single queue of nodes that one background thread drains. Every 3000 ms the thread runs a
 * flush, unless one is already running or the queue is paused. Every tenth cycle sends each
 * pending node through the session's node model, and every cycle asks the listener to scan its
 * watch directory.
 */
package com.evnorex.personal.backup;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.SyncWatcher;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A very simple send queue, flushed periodically by a single background thread.
 */
public final class SendQueue
{

	static final Logger LOG = LoggerFactory.getLogger(SendQueue.class);

	private final int capacity = 500;

	Vector<ID> pending = new Vector<ID>();
	private SyncWatcher listener;

	/*This is a simple singleton implementation*/
	private static SendQueue instance = null;

	private boolean running = true;

	private boolean flushing = false;

	/**
	 * This is the time in milliseconds between flush cycles of the background thread.
	 */
	private final int pollInterval = 3000;

	/**
	 * With a 3000 ms poll, pending nodes are sent about every 30 seconds.
	 */
	private final int flushEvery = 10;

	/**
	 * The first call creates the instance, and with it starts the background thread.
	 */
	public static SendQueue getInstance()
	{
		if (instance == null)
			instance = new SendQueue();

		return instance;
	}

	/**
	 * Waits in 10 ms steps until any flush in progress ends; the send loop also checks running, so
	 * it stops early.
	 */
	public void pause()
	{
		running = false;

		while (flushing)
		{
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public void resume()
	{
		running = true;
	}

	public void clear()
	{
		// Pausing first means no flush is iterating over pending while it is emptied.
		pause();
		pending.removeAllElements();
		resume();
	}

	/**
	 * The thread loops forever and is never stopped.
	 */
	SendQueue()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				int flushCount = 0;

				for (;;)
				{
					if (running)
					{
						if (flushing)
						{
							LOG.info(unnamed.x.d(""));
						}
						else
						{
							// flushCount values 0, 10, 20 and so on give true, so the very first
							// cycle sends pending nodes.
							flush(flushCount++ % flushEvery == 0, true);
						}
					}

					try
					{
						Thread.sleep(pollInterval);
					}
					catch (InterruptedException e)
					{
					}
				}
			}
		}).start();

	}

	public void enqueue(Node2 id)
	{
		pending.add(id);
	}

	/**
	 * @param flushPending
	 *            send all the pending nodes
	 * @param prod
	 *            prod to scan the send directory
	 */
	private void flush(boolean flushPending, boolean prod)
	{
		flushing = true;

		if (flushPending)
		{
			int count = pending.size();

			// The count is taken once, so nodes enqueued during the loop wait for a later cycle.
			for (int i = 0; i < count && running; i++)
			{
				Node2 id = (Node2) pending.elementAt(i);

				Launcher.getMainFrame().getSession().getNodeModel().sendAction(id);
				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
				}
			}
		}

		if (prod && listener != null)
		{
			listener.scanWatchDir();
		}

		flushing = false;
	}

	public void setListener(SyncWatcher l)
	{
		listener = l;
	}
}
