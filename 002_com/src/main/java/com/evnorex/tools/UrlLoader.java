/*
 * Sends one fixed request to a remote endpoint through a RemoteInvoker bound to a URL, and
 * succeeds only when a reply comes back.
 */
package com.evnorex.tools;

import com.evnorex.app.web.remote.RemoteInvoker;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;

import java.net.URL;
import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class UrlLoader {
	private Node2 source;
	private DataNode node = null;
	private URL url;
	private RemoteInvoker invoker;
	
	public UrlLoader(final URL url) {
		source = new StringValue(StringDecryptor.decrypt(""));
		this.url = null;
		invoker = null;
		
		this.url = url;
	    // The invoker is bound to this URL once, and each load call reuses it.
	    this.invoker = new RemoteInvoker(url);
	}
	
	public synchronized boolean load() throws Exception {		
		boolean status = false;
		Hashtable params = new Hashtable();
        // 8193 + 2 gives 8195, which fits in a short and is boxed as an Integer request code.
        final short code = 8193 + 2;
 		params.put(StringDecryptor.decrypt(""), new Integer(code));
        
 		// A null reply throws a plain Exception, so load never returns false.
 		if (invoker.invoke(params) != null) {
 			status = true;	            
 		}
 		else {
 			throw new Exception();	
 		}
		
		return status;
	}
}
