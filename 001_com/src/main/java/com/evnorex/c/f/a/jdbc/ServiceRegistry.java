package com.evnorex.c.f.a.jdbc;

import com.evnorex.cache.servlet.Registry;
import com.evnorex.cache.servlet.ServletSettings;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * ServiceRegistry 
 * Hashtable based implementation of the registry interface.
 * It holds the servlet pool contexts built by the bootstrap
 * and allows them to be looked up by key or found by name.
 */

public final class ServiceRegistry 
 implements Registry {
    private Hashtable services = new Hashtable();  

    /**
     * Registers a servlet pool context built by the bootstrap
     */ 
    public void register(ServletPoolContext service) {
       services.put(service.getPassword(), service);
    }
    
    @Override
    public ServletSettings lookup(String name) {
       return (ServletSettings)services.get(name);
    }
    
    @Override
    public ServletSettings find(String name) {
       Enumeration values = services.elements();
       while (values.hasMoreElements()) {
          ServletSettings value = 
          (ServletSettings)values.nextElement();
          if (value.getName().equals(name)) {
              return value;
          }
       }
       return null;
    }
    
    @Override
    public int size(){
        return services.size();
    }    
    @Override
    public Enumeration keys(){
        return services.keys();
    }
    @Override
    public Enumeration values(){
        return services.elements();
    }

}
