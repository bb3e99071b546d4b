/*
 * Holds service configurations in a Hashtable keyed by name, and register replaces any earlier
 * entry with the same name. Lookups go by name directly or, in getEntry, by a linear scan over
 * real paths.
 */
package com.evnorex.cache.servlet2;

import java.util.Enumeration;
import java.util.Hashtable;

import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;

/**
/* Implementation of a registry class for use in the servlet
/* context of this module.
/* @see com.evnorex.config3.HandlerRegistry
/**/

public final class ServiceRegistry implements HandlerRegistry{
	
	// Services Hashtable
	private Hashtable services = new Hashtable();

	@Override
	public int size(){
		return services.size();
	}

	@Override
	public ServerConfig findEntry(String name){
		return (ServerConfig)services.get(name);
	}

	@Override
	public Enumeration names(){
		return services.keys();
	}

	public void register(ServiceConfig service){
		services.put(service.getName(), service);
	}

	/**
	 * Returns the stored configurations, not their names; names gives the keys.
	 */
	@Override
	public Enumeration keys(){
		return services.elements();
	}
	
	/**
	 * Returns the first match in Hashtable enumeration order, which is unspecified, or null when
	 * nothing matches.
	 */
	@Override
	public ServerConfig getEntry(String realPath){
		ServerConfig serv;
		for(  Enumeration e = services.elements(); e.hasMoreElements(); ){
			if((( serv = (ServerConfig)e.nextElement())).getRealPath().equals(realPath))
				return serv;
		}
		return null;
	}
}
