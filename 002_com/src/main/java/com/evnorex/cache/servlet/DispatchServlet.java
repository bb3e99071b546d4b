/*
 * Serves object-stream requests: init takes a ConfigurablePool from a servlet-context attribute,
 * and each service call reads an action code from a header or parameter, borrows a
 * RequestDispatcher2 from that pool, reads a Hashtable from the request stream and routes its
 * values to one of three dispatcher calls. Whatever SearchResult comes out, including an error
 * result, is written back through the same ResponseStreamer, and the dispatcher is then passed to
 * the pool's removeByValue.
 */
package com.evnorex.cache.servlet;

import com.evnorex.app.web.remote.ResponseStreamer;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.common.node.Node2;
import com.evnorex.pool.ConfigurablePool;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.StringDecryptor;

public final class DispatchServlet extends HttpServlet	{

	private ConfigurablePool	context;
	
	private static String actionParam = StringDecryptor.decrypt("");
	
	@Override
	public void destroy() {
		
		super.destroy();
	}

	/**
	 * Builds the reply for failures and unknown actions: total is set to -2 and the label carries
	 * the message, such as an exception's getMessage.
	 */
	private SearchResult errorResponse(String theMessage)
	{
		SearchResult res;

		res = new SearchResult();
		res.setTotal(-2);
		res.setLabel(theMessage);
		return res;
	}
	
	public void service(HttpServletRequest theRequester,HttpServletResponse theResponse) throws ServletException,IOException	{
		
		ResponseStreamer answer = new ResponseStreamer();

		// Binding comes first because the readObject and writeObject calls below go through this
		// request and response.
		answer.bind(theRequester,theResponse);
		
		
		Hashtable map = null;
		String actionStr = theRequester.getHeader(actionParam);
		int action = -1;

		// the action code may also be passed as a request parameter
		if(actionStr == null)	{
		
			actionStr = theRequester.getParameter(actionParam);
		}

		RequestDispatcher2 reqDispatcher = null;
		
		action = Integer.parseInt(actionStr);
		SearchResult res = null;
		try
		{
			reqDispatcher = (RequestDispatcher2)context.borrow();
			
			switch(action)
			{
				case 8209:
					map = (Hashtable)answer.readObject();
					Node2 ntype = (Node2) map.get(StringDecryptor.decrypt(""));

					res = reqDispatcher.invoke(ntype,theRequester);
					
					break;
										
				case 8210:
					map = (Hashtable)answer.readObject();
					
					ntype = (Node2) map.get(StringDecryptor.decrypt(""));

					String keywords = (String) map.get(StringDecryptor.decrypt(""));
					
					res = reqDispatcher.invokeTarget(ntype,keywords,theRequester);
					break;
										
				case 8211:
					// The loop body runs once and break leaves it; the page value must be an
					// Integer in the map and is passed on as its decimal string, so 3 becomes "3".
					while(true)
					{
						map = (Hashtable)answer.readObject();

						ntype = (Node2) map.get(StringDecryptor.decrypt(""));

						keywords = (String) map.get(StringDecryptor.decrypt(""));

						String page = ((Integer)(map.get(StringDecryptor.decrypt("")))).toString();

						res = reqDispatcher.invokeWithArgs(ntype,keywords,page,theRequester);
						break;						
					}
					
					break;
					
				default:
				{
					res = errorResponse(StringDecryptor.decrypt(""));
				}
			}
		}
		catch(Exception ex)	{
			
			// indicate to user that an error had occured
			ex.printStackTrace();

			res = errorResponse(ex.getMessage());
		}
		finally {
			
			// Runs on every path, so the client gets a result whether the action succeeded, was
			// unknown or threw; reqDispatcher is still null here if borrow threw.
			answer.writeObject(res);
			context.removeByValue(reqDispatcher);
		}
	}
	
	

	@Override
	public void init(ServletConfig arg0) throws ServletException {
	
		super.init(arg0);
	
		ServletContext ctx = getServletContext();

		this.context = (ConfigurablePool)ctx.getAttribute(StringDecryptor.decrypt(""));

		// Without the pool no request can be served, so init fails rather than leaving context
		// null.
		if (this.context == null)
		{
			throw new ServletException(StringDecryptor.decrypt(""));
		}
	}
}
