/*
 * Runs one remote call per HTTP request: it deserializes a Message, hands it to a handler built
 * around a pooled request processor, and serializes back either the handler's result or an error
 * Result. init first picks the module name. That name comes from a context init parameter or, when
 * the handler registry has exactly one entry, from that entry's servlet name. init then builds the
 * processor pool from that module's properties and publishes it as a servlet context attribute,
 * the same one ContextAccessor.getDispatcher reads. moduleName and defaultName are static, so
 * every instance shares them and the last init wins.
 */
package com.evnorex.app.web.remote;

import com.evnorex.request.handler.Result;
import com.evnorex.request.handler.Handler;
import com.evnorex.net.message.Message;
import com.evnorex.model.CacheException;
import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;
import com.evnorex.core.cache.ConfigSource;
import com.evnorex.pool.ConfigurablePool;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.servlet.PropertiesLoader;
import com.evnorex.servlet.context.ContextAccessor;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public final class ServiceServlet extends HttpServlet {
    public static final String serviceKey = unnamed.z.c("");

    /**
     * Logger
     */
    private Logger logger = Logger.getLogger(ServiceServlet.class);
    /**
     * Pool of request Handlers
     */
    private ConfigurablePool dispatcher;
    public static final String initKey = unnamed.z.c("");
    public static String moduleName = null;
    public static String defaultName = null;
    /**
     * SSL provider installer
     */
    private SslProviderInstaller contextAccessor = null;

    @Override
    public void init(ServletConfig config)
           throws ServletException {
        super.init(config);
        // The no-argument constructor also sets a system property; the provider itself is only
        // added on the first secure request in service.
        contextAccessor = new SslProviderInstaller();
        try {
            ContextAccessor ctx = ContextAccessor.getInstance(config);
            HandlerRegistry registry = ctx.getRegistry();
            // An empty registry makes init fail; the plain Exception is caught by the last catch
            // and wrapped in a ServletException.
            int size = registry.size();
            if(size == 0) {
                throw new Exception(unnamed.z.c(""));
            }
            String sname = getServletContext().getInitParameter(unnamed.z.c(""));
            moduleName = sname;
            if(moduleName == null) {
                if(size == 1) {
                    // Reached only when size is 1, so the loop runs once and takes the servlet
                    // name of the only registry key.
                    for(Enumeration keys = registry.keys(); keys.hasMoreElements();) {
                        moduleName = ((ServerConfig) keys.nextElement()).getServletName();
                    }
                    // Without an init parameter, a registry with several entries, or a single
                    // entry with no servlet name, leaves moduleName as an empty string.
                    if(moduleName == null)
                        moduleName = "";
                } else {
                    moduleName = "";
                }
            }
            logger.info(new StringBuilder(unnamed.z.c("")).append(moduleName).append(unnamed.z.c("")).toString());
            ConfigSource propertyAccessor = new PropertiesLoader(config, moduleName);
            // Create dispatcher
            dispatcher = new ConfigurablePool(propertyAccessor);
            if(dispatcher == null) {
                throw new ServletException(unnamed.z.c(""));
            }
            // Storing the pool in the servlet context lets ContextAccessor borrow and release
            // processors from this same pool.
            getServletContext().setAttribute(unnamed.z.c(""), dispatcher);
            defaultName = getInitParameter(unnamed.z.c(""));
            if(defaultName == null)
                defaultName = unnamed.z.c("");
        } catch(IllegalAccessException iae) {
            iae.printStackTrace();
            throw new ServletException(unnamed.z.c(""));
        } catch(InstantiationException ie) {
            ie.printStackTrace();
            throw new ServletException(unnamed.z.c(""));
        } catch(ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
            throw new ServletException(unnamed.z.c(""));
        } catch(Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
    }

    public void service(HttpServletRequest request, HttpServletResponse response)
           throws ServletException, IOException {
        // Install the security provider on the first secure request
        if(request.isSecure()) {
            // The installed flag is static, so after one install later secure requests on any
            // instance skip this.
            if(!SslProviderInstaller.isInstalled()) {
                contextAccessor.install();
                logger.info(unnamed.z.c(""));
            }
        }
        ResponseStreamer stream = new ResponseStreamer();
        AbstractHandler requestProcessor = null;
        Object result = null;
        try {
            stream.bind(request, response);
            // The processor is borrowed before the request is read, so a pool failure also ends in
            // the generic catch and produces an error Result.
            requestProcessor = (AbstractHandler) dispatcher.borrow();
            Message cmd = (Message) stream.readObject();
            if(logger.isDebugEnabled())
                logger.debug(new StringBuilder(unnamed.z.c("")).append(cmd.getClass()).toString());
            // Set Command to handler
            Handler handler = com.evnorex.request.handler.HandlerFactory.create(cmd, requestProcessor);
            if(logger.isDebugEnabled())
                logger.debug(new StringBuilder(unnamed.z.c("")).append(handler.getClass()).toString());
            // The handler gets the raw request as well as the Message it was built from.
            result = handler.handle(request);
        }  catch(CacheException ce) {
            logger.error(new StringBuilder(unnamed.z.c("")).append(ce.getMessage()).toString());
            ce.printStackTrace();
            // A CacheException carries its own code into the Result; every other Exception is
            // reported with code 17.
            result = new Result();
            ((Result) result).setCode(ce.getCode());
            ((Result) result).setMessage(ce.getMessage());
        } catch(Exception e) {
            logger.error(new StringBuilder(unnamed.z.c("")).append(e.getMessage()).toString());
            e.printStackTrace();
            result = new Result();
            ((Result) result).setCode(17);
            ((Result) result).setMessage(e.getMessage());
        } finally {
            // The processor goes back through removeByValue even when reading or handling failed;
            // if borrow itself threw, null is passed.
            dispatcher.removeByValue(requestProcessor);
            // Writing in finally means each request gets a response body; an Error that is not an
            // Exception leaves result null, so null is serialized.
            stream.writeObject(result);
        }
    }
}
