/*
 * Serves serialized control commands over HTTP. Each request body is read as a Hashtable through
 * ServletObjectIo, and its integer code selects prepare, process or cleanup on a Handler borrowed
 * from a ConfiguredObjectPool kept in the servlet context. A reply Hashtable that echoes the code
 * is written back. Errors are not thrown to the container; they become a -5 status with a code and
 * a message. The finally block returns the handler and writes the reply whether the command
 * succeeded or failed.
 */
package com.evnorex.servlet;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.Handler;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.cache.links.GraphException;
import com.evnorex.app.transport.ServletObjectIo;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class ControlServlet extends HttpServlet
{
	private ConfiguredObjectPool sessionPool;

    public void init(ServletConfig servletconfig) throws ServletException
    {
        super.init(servletconfig);
        // The pool is shared through the servlet context, so the application setup must store it
        // there before this servlet initializes; if the attribute is missing, init aborts with a
        // ServletException.
        sessionPool = (ConfiguredObjectPool)getServletContext().getAttribute(StringDecryptor.decryptXorString(""));
        if(sessionPool == null)
            throw new ServletException(StringDecryptor.decryptXorString(""));
    }

    public void service(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
            throws ServletException, IOException
    {
        ServletObjectIo servletobjectio = new ServletObjectIo();
        Hashtable hashtable = null;
        Hashtable reply = new Hashtable();
        Handler remoteconnection;
        int i;
        remoteconnection = null;

        try {
            servletobjectio.bind(httpservletrequest, httpservletresponse);
            remoteconnection = (Handler)sessionPool.borrowObject();

            hashtable = (Hashtable) servletobjectio.readObject();
            // If the code entry is missing, intValue throws a NullPointerException, which lands in
            // the generic catch and yields status -5 with code 17.
            i = ((Integer)hashtable.get(StringDecryptor.decryptXorString(""))).intValue();
            // The code is echoed first, so even an error reply tells the client which command it
            // answers.
            reply.put(StringDecryptor.decryptXorString(""),new Integer(i));
            CacheRequest command = null;
            logger.info(StringDecryptor.decryptXorString("")+i);

            switch(i) {
                case 8212:
                    CacheRequest atomiccommand1 = (CacheRequest)hashtable.get(StringDecryptor.decryptXorString(""));
                    logger.info(StringDecryptor.decryptXorString("")+atomiccommand1);
                    // A null command is skipped without error, and the reply then carries only the
                    // echoed code.
                    if(atomiccommand1 != null)
                        remoteconnection.prepare(atomiccommand1, httpservletrequest);
                    break;
                case 8213:
                    CacheRequest atomiccommand = (CacheRequest)hashtable.get(StringDecryptor.decryptXorString(""));
                    logger.info(StringDecryptor.decryptXorString("")+atomiccommand);
                    if(atomiccommand != null)
                        remoteconnection.process(atomiccommand, httpservletrequest);
                    break;
                case 8214:
                    logger.info(StringDecryptor.decryptXorString(""));
                    remoteconnection.cleanup(httpservletrequest);
                    break;
                // Unknown codes are answered rather than thrown: the reply gets status -5, code 13
                // and a message built around the offending number, for example 9000.
                default:
                    logger.info(StringDecryptor.decryptXorString("")+i);
                    reply.put(StringDecryptor.decryptXorString(""),new Integer(-5));
                    reply.put(StringDecryptor.decryptXorString(""),new Integer(13));
                    reply.put(StringDecryptor.decryptXorString(""),new String(StringDecryptor.decryptXorString("")+i+StringDecryptor.decryptXorString("")));
                    break;
            }

        } catch(GraphException graphexception) {
            logger.error(StringDecryptor.decryptXorString("")+graphexception.getMessage());
            reply.put(StringDecryptor.decryptXorString(""),new Integer(-5));
            reply.put(StringDecryptor.decryptXorString(""),new Integer(graphexception.getCode()));
            reply.put(StringDecryptor.decryptXorString(""),graphexception.getMessage());
            // The return does not skip the finally block, so this error reply is still written and
            // the handler is still released.
            return;
        } catch(Exception exception) {
            logger.error(StringDecryptor.decryptXorString("")+exception.getMessage());
            reply.put(StringDecryptor.decryptXorString(""),new Integer(-5));
            // Any other failure, such as a body that is not a Hashtable, is reported with the
            // fixed code 17.
            reply.put(StringDecryptor.decryptXorString(""),new Integer(17));
            reply.put(StringDecryptor.decryptXorString(""),exception.getMessage());
            return;
        } finally {
            sessionPool.releaseObject(remoteconnection);
            servletobjectio.writeObject(reply);
        }
    }

    public void destroy()
    {
                                super.destroy();
    }

    private static Logger logger;

    static
    {
                                logger = Logger.getLogger(com.evnorex.servlet.ControlServlet.class);
    }
}
