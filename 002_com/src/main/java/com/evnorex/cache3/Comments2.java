package com.evnorex.cache3;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public final class Comments2 implements ServletConfig
{
    private Hashtable initParams = new Hashtable();
    private String displayName;
    private ServletContext servletContext;
    private String servletName;

    /*
     * Return the init parameter specified by the given name
     */
    @Override
    public String getInitParameter(String name)
    {
        return (String) initParams.get(name);
    }

    /*
     * Return an enumeration of the init parameters of the servlet config
     */
    @Override
    public Enumeration getInitParameterNames()
    {
        return initParams.keys();
    }

    /*
     * Return the servlet name
     */
    @Override
    public String getServletName()
    {
        return servletName;
    }

    /*
     * Return the servlet context
     */
    @Override
    public ServletContext getServletContext()
    {
        return servletContext;
    }

    /*
     * Set the servlet context
     */
    public void setServletContext(ServletContext servlet)
    {
        servletContext = servlet;
    }

    /*
     * Set the specified init parameter
     */
    public void setInitParameter(String name, String value)
    {
        initParams.put(name, value);
    }

    /*
     * Set the servlet name
     */
    public void setServletName(String id)
    {
        servletName = id;
    }

}
