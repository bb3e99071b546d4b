/*
 * Receives one serialized Message per HTTP request and routes it, with a pooled AbstractService,
 * to a Responder chosen by Router.route. It writes back the responder's result, or an
 * ErrorResponse when handling throws. init builds the service pool from a ConfigLoader for the
 * resolved application name, stores the pool as a servlet context attribute and resolves the
 * static appName and serviceName. service relies on the pool and the registrar set in init. On the
 * first secure request it adds the registrar's security provider.
 */
package com.evnorex.app.transport;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.cache.ObjectSource;
import com.evnorex.cache.links.GraphException;
import com.evnorex.cache.servlet.Registry;
import com.evnorex.cache.servlet.ServletSettings;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.transport.message.Message;
import com.evnorex.bfc.brain.net.response.ErrorResponse;
import com.evnorex.core.links.protocol.response.Responder;
import com.evnorex.core.links.protocol.response.Router;
import com.evnorex.web.session.AbstractService;
import com.evnorex.web.session.ConfigLoader;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class RequestDispatchServlet extends HttpServlet
{
    public static final String  DEFAULT_PATH  = StringDecryptor.decryptXorString("");
    /**
     * Static, so it is shared by all instances of this servlet and set by each init.
     */
    public static String appName;
    private Logger     LOG   = Logger.getLogger(RequestDispatchServlet.class);
    /**
     * Created in init; each request borrows one service from it and releases it in the finally
     * block.
     */
    private ConfiguredObjectPool            pool;
    /**
     * Built in init and used only to add its provider on the first secure request.
     */
    private ProviderRegistrar serviceContext;
    public static final String  DEFAULT_SERVICE_NAME = StringDecryptor.decryptXorString("");
    public static       String  serviceName          = null;

    public void service(HttpServletRequest request,
                        HttpServletResponse response) throws ServletException,
                                                             IOException
    {
        if (request.isSecure())
        {
            // The static registered flag makes later secure requests, in any servlet instance,
            // skip registration.
            if (!ProviderRegistrar.isRegistered())
            {
                serviceContext.register();
                LOG.info(StringDecryptor.decryptXorString(""));
            }
        }

        // One reader and writer per request, bound to this request and response.
        ServletObjectIo io = new ServletObjectIo();
        AbstractService m_service = null;
        Object   reply         = null;
        Message marshall  = null;
        Responder     router   = null;
        Object   errorReply        = null;

        try
        {
            io.bind(request, response);
            // The borrow comes before the read, so the finally block releases the service even
            // when reading fails.
            m_service = (AbstractService) pool.borrowObject();
            // The read goes through the class filter; an object that is not a Message throws
            // ClassCastException and is answered with code 17 by the general handler.
            marshall  = (Message) io.readObject();

            if (LOG.isDebugEnabled())
            {
                LOG.debug(StringDecryptor.decryptXorString("") + marshall.getClass());
            }

            // get the strategy for this package
            router = Router.route(marshall, m_service);

            if (LOG.isDebugEnabled())
            {
                LOG.debug(StringDecryptor.decryptXorString("") + router.getClass());
            }

            // The responder gets the raw HTTP request, and its result becomes the reply.
            reply = router.handle(request);
        }
        catch (GraphException e1)
        {
            // A GraphException carries its own code, which is copied into the error response.
            LOG.error(StringDecryptor.decryptXorString("") + e1.getMessage());
            e1.printStackTrace();
            errorReply = new ErrorResponse();
            ((ErrorResponse) errorReply).setCode(e1.getCode());
            ((ErrorResponse) errorReply).setMessage(e1.getMessage());
        }
        catch (Exception e)
        {
            // Every other failure, including I/O errors and filter rejections, is answered with
            // code 17 and the exception's message.
            LOG.error(StringDecryptor.decryptXorString("") + e.getMessage());
            e.printStackTrace();
            errorReply = new ErrorResponse();
            ((ErrorResponse) errorReply).setCode(17);
            ((ErrorResponse) errorReply).setMessage(e.getMessage());
        } finally
        {
            pool.releaseObject(m_service);
            // A non-null reply wins over errorReply. The write is in finally, so the client gets a
            // body whether handling succeeded or failed. If the responder returned null without
            // throwing, null is what gets written.
            io.writeObject((reply == null) ? errorReply : reply);
        }
    }

    @Override
    public void init(ServletConfig config) throws ServletException
    {
        // Must run first so getServletContext and getInitParameter work below.
        super.init(config);
        // The no-argument registrar looks up the SunJSSE provider and sets a system property; it
        // is added to Security later, in service.
        serviceContext = new ProviderRegistrar();

        try
        {
            ObjectSource source;
            ServiceContext       cntxt = ServiceContext.getInstance(config);
            Registry     registry = cntxt.getRegistry();
            int                     size     = registry.size();

            // An empty registry stops init; the final catch wraps this in a ServletException.
            if (size == 0)
            {
                throw new Exception(StringDecryptor.decryptXorString(""));
            }

            // A context init parameter takes precedence. Without it, a registry with exactly one
            // entry supplies that entry's host, so a single entry with host "a" gives appName "a".
            // More than one entry, or a null host, gives an empty name.
            appName = getServletContext().getInitParameter(StringDecryptor.decryptXorString(""));

            if (appName == null)
            {
                if (size == 1)
                {
                    ServletSettings context;
                    Enumeration values   = registry.values();

                    while (values.hasMoreElements())
                    {
                        context = (ServletSettings) values.nextElement();
                        appName = context.getHost();
                    }

                    if (appName == null)
                    {
                        appName = "";
                    }
                }
                else
                {
                    appName = "";
                }
            }

            LOG.info(StringDecryptor.decryptXorString("") + appName + StringDecryptor.decryptXorString(""));
            source = new ConfigLoader(config, appName);
            pool = new ConfiguredObjectPool(source);

            if (pool == null)
            {
                throw new ServletException(StringDecryptor.decryptXorString(""));
            }

            // The pool is published in the servlet context; ServiceContext.getHandler reads a
            // ConfiguredObjectPool from an attribute of that context.
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""), pool);
            // A servlet init parameter, not a context one, with a fixed fallback when it is
            // absent.
            serviceName = getInitParameter(StringDecryptor.decryptXorString(""));

            if (serviceName == null)
            {
                serviceName = StringDecryptor.decryptXorString("");
            }
        }
        catch (IllegalAccessException e)
        {
            // These three cases replace the cause with a fixed message; the stack trace is printed
            // to standard error.
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        }
        catch (Exception e)
        {
            // Any other failure is wrapped with its cause kept.
            e.printStackTrace();
            throw new ServletException(e);
        }
    }
}
