package com.evnorex.cache.servlet2;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.evnorex.connection.QueryRegistry;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.event.Message;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * A dispatcher that builds urls for nodes. The node is stored in the HTTP
 * session of the servlet request before the url is returned.
 */
public final class SessionUrlHandler implements RequestDispatcher2
{
    public final static String SHARED_TEXT         = StringDecryptor.decrypt("");
    private final static String UNUSED_TEXT        = StringDecryptor.decrypt("");    
    private QueryRegistry Context;
    private final static String SPARE_TEXT         = StringDecryptor.decrypt("");    
    private String baseUrl;

    /**
     * Makes the path absolute against the request, adding the context path if necessary.
     */
    private String toAbsoluteUrl(String path, HttpServletRequest request)
        throws MalformedURLException
    {
        if (path != null && request != null && !path.startsWith(StringDecryptor.decrypt(""))) {
            URL base = new URL(
                request.getScheme(),
                request.getServerName(),
                request.getServerPort(),
				request.getContextPath()+path);            
            return base.toString();
        }
        return path;
    }

    /**
     * Dispatch a single node to a url
     */
    @Override
    public synchronized SearchResult invoke(Node2 node, Object misc)
        throws Exception
    {
        String url = baseUrl;
        
        if (misc != null && misc instanceof HttpServletRequest) {
            HttpServletRequest request = (HttpServletRequest)misc;
            storeInSession(node, request.getSession());            
            url = toAbsoluteUrl(baseUrl, request);
        }

        RowDescriptor Row = new RowDescriptor((MapValue)node, Context);
        
        StringBuilder buf = new StringBuilder(url);
        buf.append(StringDecryptor.decrypt(""));
        buf.append(URLEncoder.encode(Row.getKey(), StringDecryptor.decrypt("")));

        String attribs[] = Row.getLabelArray();
        String values[]  = Row.getValueArray();
                    
        for (int i = 0; i<attribs.length; i++) {
            buf.append(StringDecryptor.decrypt(""));            
            buf.append(URLEncoder.encode(attribs[i], StringDecryptor.decrypt("")));
            buf.append(StringDecryptor.decrypt(""));
            buf.append(URLEncoder.encode(values[i], StringDecryptor.decrypt("")));
        }
        
        buf.append(StringDecryptor.decrypt(""));
        buf.append(StringDecryptor.decrypt(""));
        buf.append(StringDecryptor.decrypt(""));
        buf.append(URLEncoder.encode(node.toString(), StringDecryptor.decrypt("")));

        buf.append(StringDecryptor.decrypt(""));
        buf.append(StringDecryptor.decrypt(""));
        buf.append(StringDecryptor.decrypt(""));        
        buf.append(URLEncoder.encode(nodeFor((MapValue)node).toString(), StringDecryptor.decrypt("")));

        Vector x = new Vector();
        Message m = messageFor(node);
        x.addElement(m);
        return new SearchResult(x,buf.toString());
    }

    //look up a member node of the holder object by its key.
    private Node2 nodeFor(MapValue holder)
    {
        return holder.get(StringDecryptor.decrypt(""));
    }
    
    //build a message of type 52 carrying the given node
    private Message messageFor(Node2 node)
    {
        Message m = new Message(null);
        m.setFlags((short)52);
        m.setPayload(node);
        return m;
    }
    
    /**
     * Send the node through a UrlTransport and use its response as the url.
     */
    @Override
    public synchronized SearchResult invokeTarget(Node2 node, String anItemClass, Object misc)
        throws Exception
    {
        storeInSession(node, ((HttpServletRequest)misc).getSession());        
        UrlTransport EvnoRexComm = new UrlTransport(anItemClass);
        EvnoRexComm.useDefaults();
        EvnoRexComm.openObjectStream();
        EvnoRexComm.writeObject(node);
        EvnoRexComm.flushStream();
        EvnoRexComm.prepareRequest();
        EvnoRexComm.sendPayload();
        return new SearchResult(
                        new Vector(),
                        EvnoRexComm.readResponse().toString());                                  
    }
    
    /**
     * Constructor using the default url
     *
     * @param QueryRegistry context
     */
    public SessionUrlHandler(QueryRegistry context)
    {
        this(StringDecryptor.decrypt(""), context);
    }

    /**
     * Store the node in the session and return an absolute url below the
     * context path of the servlet request.
     */
    @Override
    public synchronized SearchResult invokeWithArgs(Node2 left,
                                    String       className,
                                    String       desc,
                                    Object       misc)
        throws Exception
    {
        storeInSession(left, ((HttpServletRequest)misc).getSession());        
        HttpServletRequest request = (HttpServletRequest)misc;

        URL base = new URL(
            request.getScheme(),
            request.getServerName(),
            request.getServerPort(),
            request.getContextPath()+StringDecryptor.decrypt(""));

        return new SearchResult(null,base.toString());    
    }    
    
    /**
     * Constructor
     *
     * @param String baseUrl - full or relative url
     * @param QueryRegistry context
     */
    public SessionUrlHandler(String baseUrl, QueryRegistry context)
    {
        this.baseUrl = baseUrl;
        Context = context;
    }
    
    //store the current Node inside the session, so we can read it back in when the request is received.
    private void storeInSession(Node2 node, HttpSession session)
    {
        if (node != null && session != null) {
            session.setAttribute(StringDecryptor.decrypt(""), node);
        }
    }
}
