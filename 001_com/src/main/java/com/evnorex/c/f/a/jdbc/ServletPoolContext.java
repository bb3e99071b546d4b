/*
 * Holds per-servlet settings set through package-private setters and exposes them through the
 * ServletSettings getters. Most getters return a field with a differently named purpose: getScheme
 * returns hostName, getUser returns contextPath, getPassword returns displayName, getPort returns
 * maxSize, getHost returns realPath and getQuery returns requestPath. getTransport wraps the
 * shared ConnectionPool in a new PoolConnectionSource on every call.
 */
package com.evnorex.c.f.a.jdbc;

import com.evnorex.cache.servlet.ServletSettings;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.PoolConnectionSource;
import com.evnorex.params.ComponentFactory;
import com.evnorex.params.DynamicFactory;
import com.evnorex.params.TimedCounters;
import com.evnorex.schema.parse.XmlReader;
import javax.servlet.ServletConfig;

public final class ServletPoolContext implements ServletSettings {
    /**
     * Null until setDataSource runs; returned by getSession.
     */
    private DynamicFactory dataSource;
    private XmlReader cacheStore;
    private String servletName;
    private ComponentFactory requestHandler = null;
    private ServletConfig servletConfig;
    private String contextPath;
    private String realPath;
    private String basePath;
    private TimedCounters sessionConfig;
    private String hostName;
    private String requestPath;
    /**
     * False unless setEnabled runs; returned by isSecure.
     */
    private boolean enabled;
    private String displayName;
    private ConnectionPool pool;
    /**
     * 0 until setMaxSize runs; returned by getPort.
     */
    private int maxSize;

    @Override
	public String getScheme() {
        return hostName;
    }

    void setServletConfig(ServletConfig servletConfig) {
        this.servletConfig = servletConfig;
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSessionConfig(TimedCounters sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    @Override
	public String getUser() {
        return contextPath;
    }

    void setCacheStore(XmlReader cacheStore) {
        this.cacheStore = cacheStore;
    }

    public ServletPoolContext() {
        dataSource = null;
    }

    @Override
	public String getPath() {
        return basePath;
    }

    @Override
	public ServletConfig getConfig() {
        return servletConfig;
    }

    void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    void setMaxSize(int maxQuantity) {
        this.maxSize = maxQuantity;
    }

    @Override
	public ComponentFactory getHandler() {
        return requestHandler;
    }

    void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public ConnectionPool getPool() {
        return pool;
    }

    void setHostName(String hostName) {
        this.hostName = hostName;
    }

    void setDataSource(DynamicFactory dataSource) {
        this.dataSource = dataSource;
    }

    @Override
	public String getName() {
        return servletName;
    }

    @Override
	public int getPort() {
        return maxSize;
    }

    @Override
	public boolean isSecure() {
        return enabled;
    }

    /**
     * Builds a new wrapper on each call around the current pool, passing null along if setPool was
     * never called.
     */
    @Override
	public ConnectionSource getTransport() {
        return new PoolConnectionSource(pool);
    }

    void setRequestHandler(ComponentFactory requestHandler) {
        this.requestHandler = requestHandler;
    }

    void setServletName(String servletName) {
        this.servletName = servletName;
    }

    @Override
	public String getPassword() {
        return displayName;
    }

    @Override
	public String getHost() {
        return realPath;
    }

    @Override
	public DynamicFactory getSession() {
        return dataSource;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    @Override
	public String getQuery() {
        return requestPath;
    }

    @Override
	public XmlReader getRealm() {
        return cacheStore;
    }

    void setPool(ConnectionPool pool) {
        this.pool = pool;
    }

    void setRequestPath(String requestPath) {
        this.requestPath = requestPath;
    }

    @Override
	public TimedCounters getOptions() {
        return sessionConfig;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
