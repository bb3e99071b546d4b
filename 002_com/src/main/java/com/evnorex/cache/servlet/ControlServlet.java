package com.evnorex.cache.servlet;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.Handler;
import com.evnorex.pool.ConfigurablePool;
import com.evnorex.model.CacheException;
import com.evnorex.app.web.remote.ResponseStreamer;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
* Servlet that runs prepare, process and cleanup commands on a handler taken from
* the pool that is stored in the servlet context.
*/
public final class ControlServlet
extends HttpServlet
{
	private ConfigurablePool cache;
	
	private static Logger log =
		Logger.getLogger(ControlServlet.class);
	
	public void destroy()
	{
		super.destroy();
	}
	
	public void init(ServletConfig config_)
	throws ServletException
	{
		super.init(config_);
		cache = (ConfigurablePool)getServletContext().getAttribute(
			StringDecryptor.decrypt(""));
		if(cache == null){
			throw new ServletException(
				StringDecryptor.decrypt(""));
		}
	}
	
	/**
	* Reads a command table from the request, runs the command on a handler
	* borrowed from the pool and writes the result table to the response.
	*
	* @param request_
	* <code>HttpServletRequest</code>
	*
	* @param response_
	* <code>HttpServletResponse</code>
	*
	* @exception ServletException
	* if a servlet exception occurs.
	* @exception IOException
	* if an IO exception occurs.
	*/
	public void service(HttpServletRequest request_,
	HttpServletResponse response_)
	throws ServletException, IOException
	{
		ResponseStreamer streamer = new ResponseStreamer();
		Hashtable hashtable = null;
		Hashtable result = new Hashtable();
		Handler handler = null;
		try{
			streamer.bind(request_, response_);
			//take a handler from the pool
			handler = (Handler)cache.borrow();
			//read the object sent
			hashtable = (Hashtable)streamer.readObject();
			
			int ord = ((Integer)(hashtable).get(StringDecryptor.decrypt(""))).intValue();
			result.put(StringDecryptor.decrypt(""), new Integer(ord));

			CacheRequest request_v = null;
			log.info(StringDecryptor.decrypt("") + ord);

			switch (ord)
			{
				case 8212:
				{
					request_v = (CacheRequest)hashtable.get(StringDecryptor.decrypt(""));
					log.info(StringDecryptor.decrypt("") + request_v);
					if(request_v != null){
						handler.prepare(request_v, request_);
					}
					break;
				}
				case 8213:{
					request_v = (CacheRequest)hashtable.get(StringDecryptor.decrypt(""));
					log.info(StringDecryptor.decrypt("") + request_v);
					if(request_v != null) {
						handler.process(request_v, request_);
					}	break;
				}
				case 8214:{
					log.info(StringDecryptor.decrypt(""));
					handler.cleanup(request_);
					break;
				}
				default:

				log.info(StringDecryptor.decrypt("") + ord);
				result.put(
					StringDecryptor.decrypt(""), new Integer(-5));
				result.put(
					StringDecryptor.decrypt(""), new Integer(13));
				result.put(
					StringDecryptor.decrypt(""),
					new String(StringDecryptor.decrypt("")+ord+StringDecryptor.decrypt(""))
				);
			}
		}
		catch(CacheException e){
			log.error(StringDecryptor.decrypt("")+e.getMessage());
			Integer rc = new Integer(-5);
			result.put(StringDecryptor.decrypt(""),rc);
			result.put(StringDecryptor.decrypt(""), new Integer(e.getCode()));
			result.put(StringDecryptor.decrypt(""), e.getMessage());	}
		catch(Exception e){
			log.error(StringDecryptor.decrypt("")+e.getMessage());
			Integer rc = new Integer(-5);
			result.put(StringDecryptor.decrypt(""),rc);
			result.put(StringDecryptor.decrypt(""), new Integer(17));
			result.put(StringDecryptor.decrypt(""), e.getMessage());
		}
		finally
		{
			cache.removeByValue(handler);
			streamer.writeObject(result);
		}
	}
}
