/*
 * Builds an edge table for a key through two passes to the request processor held by the
 * ContextAccessor. The first requests the key with power 1 and takes its first level-0 item. The
 * second invokes the processor with a parameter table naming that item. Each level-0 entry
 * returned, other than the key itself, becomes a level-3 link from the key. Each pass hands the
 * processor back through setRequestProcessor in a finally block, even when it fails.
 */
package com.evnorex.config3;

import com.evnorex.servlet.context.ContextAccessor;
import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.servlet.AbstractHandler;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Builds a response linking a key to the entries found by the request processor.
 */
public final class TransactionRouter implements ResponseFactory
{
	/**
	 * Set by the constructor and used for every processor fetch and hand-back.
	 */
	ContextAccessor pool;
	
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger
			.getLogger(TransactionRouter.class);

	/**
	 * Invokes the handler with parameters for the given domain.
	 */
	private EdgeTable buildParams(String domain,
			AbstractHandler handler, Object data) throws Exception
	{
		// Sends the domain string and the integer 0 under two fixed keys, with the caller's data
		// passed through.
		Hashtable params = new Hashtable();
		params.put(StringDecryptor.decrypt(""), domain);
		params.put(StringDecryptor.decrypt(""), new Integer(0));

		return handler.invoke(params, data);
	}

	/**
	 * Logs the text of each entry at the given level.
	 */
	private void logRoutes(EdgeTable table, int level)
	{
		Enumeration e = table.entries(level);
		Item current;

		while (e.hasMoreElements())
		{
			current = (Item) e.nextElement();

			log.info(new StringBuilder(StringDecryptor.decrypt(""))
					.append(current.getName()).toString());
		}
	}

	/**
	 * Returns the first entry the request processor finds for the key.
	 */
	private Item findFirstHandler(Node2 key, Object data)  throws Exception
	{
		Item result = null;

		AbstractHandler handler = pool
				.getRequestProcessor();

		try
		{
			// Power 1 with no children, parents or jumps; only the first level-0 entry is used.
			Enumeration e = handler.request(key, 1, false, false,
					false, data).entries(0);

			if (e.hasMoreElements())
			{
				result = (Item) e.nextElement();
			}
		}
		finally
		{
			// Hands the processor back even when request throws.
			pool.setRequestProcessor(handler);
		}

		return result;
	}

	@Override
	public synchronized EdgeTable createResponse(Node2 key, int power, boolean checkTypes,
			boolean lastRequestMode, boolean orderMode, HttpServletRequest request) throws Exception
	{
		Item first = findFirstHandler(key, request);
		// No entry for the key returns an empty table and skips the second pass.
		if (first == null)
		{
			return new EdgeTable();
		}

		EdgeTable table = null;

		AbstractHandler handler = pool
				.getRequestProcessor();

		try
		{
			// dispatch request
			log.info(new StringBuilder(StringDecryptor.decrypt(""))
					.append(first.getName()).toString());

			table = buildParams(first.getName(), handler, request);

			log.info(new StringBuilder(StringDecryptor.decrypt(""))
					.append(table.toString()).append(
							StringDecryptor.decrypt(""))
					.append(table.isComplete()).toString());

			logAllRoutes(table);
			// Only the links built by filterOtherRoutes are returned; the invoked table's entries
			// themselves are discarded.
			table = filterOtherRoutes(key, table);
		}
		finally
		{
			// cleanup
			pool.setRequestProcessor(handler);
		}

		return table;
	}

	public TransactionRouter(ContextAccessor ctx)
	{
		this.pool = ctx;
	}

	/**
	 * Logs the entries of levels 0 to 3.
	 */
	private void logAllRoutes(EdgeTable table)
	{
		// Logs levels 0 to 3 in order, each after a heading line.
		log.info(StringDecryptor.decrypt(""));
		logRoutes(table, 0);

		log.info(StringDecryptor.decrypt(""));
		logRoutes(table, 1);

		log.info(StringDecryptor.decrypt(""));
		logRoutes(table, 2);

		log.info(StringDecryptor.decrypt(""));
		logRoutes(table, 3);
	}// log-routes

	/**
	 * Links the source to every level-0 entry other than itself.
	 */
	private EdgeTable filterOtherRoutes(Node2 source, EdgeTable table)  throws Exception
	{
		EdgeTable result = new EdgeTable();
		
		Enumeration e = table.entries(0);
		Item current;
		Link2 link;

		while (e.hasMoreElements())
		{
			current = (Item) e.nextElement();

			// With source K and level-0 entries K, A and B, links K→A and K→B are added at level
			// 3, each with link type 3.
			if (!source.equals(current.getKey()))
			{
				link = new Link2(source, current.getKey(),
						(byte) 3);
				
				result.addLink(link, 3);

				log.info(new StringBuilder(StringDecryptor.decrypt(""))
						.append(link.toString()).toString());
			}
		}

		return result;
	}// filter-other-routes
}// TransactionRouter
