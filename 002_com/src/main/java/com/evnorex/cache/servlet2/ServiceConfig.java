/*
 * Mutable holder for one service's settings: CacheServlet.createService fills it through setters,
 * and callers read it back through the ServerConfig getters. Many getters return a field whose
 * name does not match the getter, so the pairing of setter and getter must be read from the code.
 * Besides plain values, it keeps the service's model parser, connection pool, counters and filter
 * and option factories, and it hands out a new pool wrapper on each getDescriptor call.
 */
package com.evnorex.cache.servlet2;

import javax.servlet.ServletConfig;

import com.evnorex.config2.ComponentFactory;
import com.evnorex.config2.Counters;
import com.evnorex.config2.ModuleFactory;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.PooledConnectionFactory;
import com.evnorex.connection.PooledResource;
import com.evnorex.report.xml.XmlModelParser;

public final class ServiceConfig implements ServerConfig {

    public ServiceConfig() {
        limits = null;
    }
    
    /**
     * Returned by getOptions; it stays null unless setLimits is called, which createService does
     * only when an options table exists.
     */
    private ModuleFactory limits;

    /**
     *
     * @param o ModuleFactory
     */
    public void setLimits(ModuleFactory o) {
        limits = o;
    }

    /**
     * Returned by getPolicy; it stays null unless setFilters is called.
     */
    private ComponentFactory filters = null;

    /**
     * Set by setName and returned by getPath, not by getName.
     */
    private String name;
    private XmlModelParser database;
    private ConnectionPool handler;
    private Counters settings;
    private ServletConfig servletConfig;
    /**
     * Set by setDescription and returned by getName; createService stores the service's name entry
     * here.
     */
    private String description;
    private boolean enabled;
    private String url;
    private String alias;
    private String path;
    private String mode;
    private String title;
    /**
     * Set by setPriority and returned by getPort.
     */
    private int priority;

    /**
     *
     * @param port String
     */
    public void setName(String port) {
        this.name = port;
    }

    @Override
    public XmlModelParser getHandle() {
        return database;
    }

    @Override
    public int getPort() {
        return this.priority;
    }

    /**
     *
     * @param servletConfig ServletConfig
     */
    public void setServletConfig(ServletConfig servletConfig) {
        this.servletConfig = servletConfig;
    }

    /**
     *
     * @param alias String
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public Counters getSettings() {
        return settings;
    }

    /**
     *
     * @param mode String
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     *
     * @param keyPath String
     */
    public void setPath(String keyPath) {
        this.path = keyPath;
    }

    /**
     *
     * @param settings Counters
     */
    public void setSettings(Counters settings) {
        this.settings = settings;
    }

    /**
     *
     * @param enabled boolean
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getServletName() {
        return title;
    }

    @Override
    public String getName() {
        return this.description;
    }

    /**
     *
     * @param priority int
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean isSecure() {
        // Reports the enabled flag that setEnabled stored.
        return this.enabled;
    }

    @Override
    public ServletConfig getServletConfig() {
        return servletConfig;
    }

    /**
     * Not an interface method; CacheServlet.destroy uses it to shut the pool down. It is null for
     * a service configured without a url.
     */
    public ConnectionPool getHandler() {
        return handler;
    }

    /**
     *
     * @param database XmlModelParser
     */
    public void setDatabase(XmlModelParser database) {
        this.database = database;
    }

    /**
     *
     * @param handler ConnectionPool
     */
    public void setHandler(ConnectionPool handler) {
        this.handler = handler;
    }


    @Override
    public ComponentFactory getPolicy() {
        return this.filters;
    }

    /**
     *
     * @param url String
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getHost() {
        // Returns what setUrl stored, which createService fills with the basePath entry.
        return this.url;
    }

    @Override
    public String getRealPath() {
        // Returns the value from setMode, which createService fills with the group entry.
        return this.mode;
    }

    @Override
    public String getBasePath() {
        // Returns the value from setPath, which createService fills with the host entry.
        return this.path;
    }

    @Override
    public String getContextPath() {
        // Returns the value from setAlias, which createService fills with the path entry.
        return this.alias;
    }

    @Override
    public String getPath() {
        return this.name;
    }
    
    @Override
    public PooledResource getDescriptor() {
        // Builds a new PooledConnectionFactory around the current pool on every call; the pool may
        // be null when no url was configured.
        return new PooledConnectionFactory(handler);
    }

    @Override
    public ModuleFactory getOptions() {
        return this.limits;
    }

    /**
     *
     * @param description String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @param filters ComponentFactory
     */
    public void setFilters(ComponentFactory filters) {
        this.filters = filters;
    }

    /**
     *
     * @param servletName String
     */
    public void setTitle(String servletName) {
        this.title = servletName;
    }

}
