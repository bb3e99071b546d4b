/*
 * Answers one kind of serialized request. The body Hashtable is read through ServletObjectIo, and
 * for type 8207 the whole Hashtable goes to an AbstractService borrowed from the context-held
 * ConfiguredObjectPool. The resulting ThoughtLinkGroups is placed in the reply, and other types
 * get a -2 status. Failures are both written to the client and rethrown to the container.
 */
package com.evnorex.servlet;

import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.web.session.AbstractService;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.app.transport.ServletObjectIo;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.StringDecryptor;

public final class ObjectServlet extends HttpServlet
{
	private ConfiguredObjectPool sessionPool;
	private static int statusCode = 125;

	public void destroy()
	{
	    super.destroy();
	}

	/**
	 * The entire request Hashtable is passed as the payload, so the service sees every key the
	 * client sent.
	 */
	private ThoughtLinkGroups dispatch(Object payload, HttpServletRequest request, AbstractService handler) throws Exception {
	    return handler.execute(payload, request);
	}

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);

        sessionPool = (ConfiguredObjectPool)getServletContext().getAttribute(StringDecryptor.decryptXorString(""));

        if (sessionPool == null)
            throw new ServletException(StringDecryptor.decryptXorString(""));
    }

    public void service(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws ServletException, IOException
    {
        ServletObjectIo servletobjectio = new ServletObjectIo();
        Hashtable hashtable = null;
        Hashtable reply = new Hashtable();
        AbstractService requesthandler = null;
        try {
            // The handler is borrowed before binding, so a failure in bind still leaves a handler
            // for the finally block to give back.
            requesthandler = (AbstractService)sessionPool.borrowObject();
            servletobjectio.bind(httpservletrequest, httpservletresponse);

            hashtable = (Hashtable) servletobjectio.readObject();
            int requestType = ((Integer)hashtable.get(StringDecryptor.decryptXorString(""))).intValue();

            reply.put(StringDecryptor.decryptXorString(""),new Integer(requestType));

            switch(requestType) {
                case 8207:
                    ThoughtLinkGroups links = dispatch(hashtable, httpservletrequest, requesthandler);
                    // If execute returns null, Hashtable.put throws a NullPointerException, which
                    // takes the error path below.
                    reply.put(StringDecryptor.decryptXorString(""),links);
                    break;
                default:
                    reply.put(StringDecryptor.decryptXorString(""),new Integer(-2));
                    break;
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            // Clearing drops the echoed type and any partial result, so the client sees only the
            // -2 status. The finally block writes this reply before the ServletException leaves
            // the method.
            reply.clear();
            reply.put(StringDecryptor.decryptXorString(""),new Integer(-2));
            throw new ServletException(exception.getMessage());
        } finally {
            sessionPool.releaseObject(requesthandler);
            servletobjectio.writeObject(reply);
        }
    }
}
