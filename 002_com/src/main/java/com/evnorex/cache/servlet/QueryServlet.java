/*
 * Answers object-stream queries: init fetches a ConfigurablePool from a servlet-context attribute,
 * and service borrows an Invoker from it, reads a request Hashtable and copies its method code
 * into a reply Hashtable. Method 8207 runs the Invoker on the whole input map and stores the
 * resulting EdgeTable under a further key; any other code stores -2 instead.
 */
package com.evnorex.cache.servlet;

import com.evnorex.app.web.remote.ResponseStreamer;
import com.evnorex.data.model.Invoker;
import com.evnorex.model.EdgeTable;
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

public final class QueryServlet extends HttpServlet	{
	
	private ConfigurablePool context;
	
	private static int statusCode = 125;
	

	@Override
	public void destroy() {
		
		super.destroy();		
	}

	private EdgeTable execute(Object theParamMap, HttpServletRequest theRequester,Invoker theInvoker) throws Exception
	{
		EdgeTable res = theInvoker.invoke(theParamMap,theRequester);
		
		return res;
	}
	
	@Override
	public void init(ServletConfig arg0) throws ServletException {
		
		super.init(arg0);
	
		ServletContext ctx = getServletContext();

		this.context = (ConfigurablePool)ctx.getAttribute(StringDecryptor.decrypt(""));

		if (this.context == null)
		{
			throw new ServletException(StringDecryptor.decrypt(""));
		}
	}
	
	
	public void service(HttpServletRequest theRequester,HttpServletResponse theResponse) throws ServletException,IOException	{
		
		ResponseStreamer output = new ResponseStreamer();

		Hashtable input = null;
		
		Hashtable map = new Hashtable();

		Invoker sink = null;
				
		try {
													
			sink = (Invoker)this.context.borrow();		
			
			output.bind(theRequester,theResponse);
			
			input = (Hashtable)output.readObject();
			
			int method = ((Integer) input.get(StringDecryptor.decrypt(""))).intValue();
			
			map.put(StringDecryptor.decrypt(""),new Integer(method));
			switch(method)	{
				
				case 8207:
					// The loop body runs once and leaves on the break.
					while(true)
					{
				
						EdgeTable res = this.execute(input,theRequester,sink);
											
						map.put(StringDecryptor.decrypt(""),res);
	
						break;
					}
					
					break;
							
				default:
				{
					map.put(StringDecryptor.decrypt(""),new Integer(-2));
				}
			}
		}
		catch (Exception e)
		{	
			// indicate to user that an error had occured
			e.printStackTrace();
			
			// On failure the reply is reset to hold only the -2 code; before the ServletException
			// leaves the method, the finally block still runs, handing the Invoker to
			// removeByValue and writing this map.
			map.clear();
			
			map.put(StringDecryptor.decrypt(""),new Integer(-2));
								
			throw new ServletException(e.getMessage());
		}
		finally	{
						
			this.context.removeByValue(sink);

			output.writeObject(map);
		}
	}
}
