/*
 * Handles three node queries. The query type comes from a request header, or from a parameter of
 * the same name when the header is absent. For a known type, a Hashtable body is read through
 * ServletObjectIo, and its Node2 and extra values go to a RemoteRef borrowed from the context-held
 * ConfiguredObjectPool. The resulting ServiceResponse is written back. Any failure inside the try
 * becomes a -2 response instead of being thrown.
 */
package com.evnorex.servlet;

import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.applet.navigation.RemoteRef;
import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.common.node.Node2;
import com.evnorex.app.transport.ServletObjectIo;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.StringDecryptor;

public final class QueryServlet extends HttpServlet
{
	private ConfiguredObjectPool sessionPool;
	private static String headerName = StringDecryptor.decryptXorString("");

    public void init(ServletConfig servletconfig) throws ServletException
    {
        super.init(servletconfig);
        sessionPool = (ConfiguredObjectPool)getServletContext().getAttribute(StringDecryptor.decryptXorString(""));
        if(sessionPool == null)
            throw new ServletException(StringDecryptor.decryptXorString(""));
    }

    public void destroy()
    {
        super.destroy();
    }

    /**
     * Builds the reply for unknown types and caught exceptions: code -2 with the given text, which
     * is null if the exception had no message.
     */
    private ServiceResponse errorResult(String s)
    {
        ServiceResponse serviceresponse = new ServiceResponse();
        serviceresponse.setCode(-2);
        serviceresponse.setMessage(s);
        return serviceresponse;
    }

    public void service(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws ServletException, IOException
    {
        ServletObjectIo servletobjectio = new ServletObjectIo();
        servletobjectio.bind(httpservletrequest, httpservletresponse);
        Hashtable hashtable = null;
        String s = httpservletrequest.getHeader(headerName);
        int i = -1;
        if(s == null)
            s = httpservletrequest.getParameter(headerName);
        RemoteRef serviceref = null;
        // The value is parsed outside the try, so a missing or non-numeric value throws
        // NumberFormatException out of service before any RemoteRef is borrowed or any reply is
        // written.
        i = Integer.parseInt(s);
        ServiceResponse serviceresponse = null;
        try
        {
            serviceref = (RemoteRef)sessionPool.borrowObject();
            switch(i) {
                case 8209:
                    // The body is read only inside a matching case, so the body of a request with
                    // an unknown type is never consumed.
                    Node2 node = (Node2)(hashtable = (Hashtable) servletobjectio.readObject()).get(StringDecryptor.decryptXorString(""));
                    serviceresponse = serviceref.sendContextRequest(node, httpservletrequest);
                    break;
                case 8210:
                    Node2 node1 = (Node2)(hashtable = (Hashtable) servletobjectio.readObject()).get(StringDecryptor.decryptXorString(""));
                    String queryValue = (String)hashtable.get(StringDecryptor.decryptXorString(""));
                    serviceresponse = serviceref.sendNamedRequest(node1, queryValue, httpservletrequest);
                    break;
                case 8211:
                    Node2 node2 = (Node2)(hashtable = (Hashtable) servletobjectio.readObject()).get(StringDecryptor.decryptXorString(""));
                    String chainValue = (String)hashtable.get(StringDecryptor.decryptXorString(""));
                    // The Integer is turned into decimal text, so 5 becomes "5", because
                    // sendLoadRequest takes a String. A missing entry throws and becomes an error
                    // response.
                    String s1 = ((Integer)hashtable.get(StringDecryptor.decryptXorString(""))).toString();
                    serviceresponse =serviceref.sendLoadRequest(node2, chainValue, s1, httpservletrequest);
                    break;
                default:
                    serviceresponse = errorResult(StringDecryptor.decryptXorString(""));
                    break;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            serviceresponse = errorResult(exception.getMessage());
        }
        finally
        {
            // The response is written before the RemoteRef is released, the reverse of the other
            // servlets' order.
            servletobjectio.writeObject(serviceresponse);
            sessionPool.releaseObject(serviceref);
        }
    }
}
