/*
 * Declares read-only accessors for a server setup: several path and name strings, host and port, a
 * secure flag, the ServletConfig, and objects of the Counters, PooledResource, XmlModelParser,
 * ComponentFactory and ModuleFactory types. Implementations supply every value.
 */
package com.evnorex.config3;

import com.evnorex.config2.ComponentFactory;
import com.evnorex.config2.Counters;
import com.evnorex.config2.ModuleFactory;
import com.evnorex.connection.PooledResource;
import com.evnorex.report.xml.XmlModelParser;

import javax.servlet.ServletConfig;

public interface ServerConfig {
       
       
        public String getPath();
        
        public ServletConfig getServletConfig();
        
        public Counters getSettings();
        
        public boolean isSecure();
        
        public String getServletName();
        
        public String getHost();
        
        public PooledResource getDescriptor();
        
        public String getContextPath();
        
        public XmlModelParser getHandle();
        
        public int getPort();
        
        public ComponentFactory getPolicy();
        
        public String getRealPath();
        
        public ModuleFactory getOptions();
        
        public String getName();
        
        public String getBasePath();
                    
}
