/*
 * Servlet that sets up the store connection pool. initialize creates the pool and a property
 * table, reads a ConfigDocument from the path given as an init parameter, and configures the pool
 * from its settings. It then publishes itself and the configuration as servlet context attributes.
 * destroy removes both attributes and shuts the pool down before the superclass destroy runs. Any
 * setup failure is printed and rethrown as a ServletException.
 */
package com.evnorex.config3;

import com.evnorex.cache.servlet2.ConnectionPool;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

/**
 * Manages store connections.
 */
public final class DispatchServlet extends com.evnorex.cache.servlet2.DatabaseServlet {

    /**
     * Stays null until initialize has parsed the document, so getConfiguration returns null before
     * then or after a failed setup.
     */
    private ConfigDocument configuration = null;

    public static final String CONFIG_PARAM = StringDecryptor.decrypt("");

    private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(DispatchServlet.class);

    @Override
    public void destroy() {
        getServletContext().removeAttribute(StringDecryptor.decrypt(""));
        getServletContext().removeAttribute(StringDecryptor.decrypt(""));

        // Guards against a pool that was never assigned, for example when initialize did not run.
        if (connectionPool != null) {
            this.connectionPool.shutdown();
        }

        super.destroy();
    }

    @Override
    protected void initialize() throws ServletException {
        this.connectionPool = new ConnectionPool();
        log.info(StringDecryptor.decrypt(""));

        this.settings = new com.evnorex.data.stream.PropertyTable();

        String configPath = this.getInitParameter(StringDecryptor
                .decrypt(""));

        try {
            configuration = new ConfigDocument(configPath);

            // The pool is configured only after the document parses; a parse failure leaves a pool
            // that was created but not configured.
            connectionPool.initFromConfig(configuration.getSettings());

            // The context attributes are set only after the pool is configured, so other
            // components see them only after a fully successful setup.
            getServletContext().setAttribute(StringDecryptor.decrypt(""), this);
            getServletContext().setAttribute(StringDecryptor.decrypt(""), configuration);

            log.info(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            // Only the message is carried into the ServletException; the original stack trace
            // appears only in the printStackTrace output above.
            throw new ServletException(e.getMessage());
        }
    }

    public ConfigDocument getConfiguration() {
        return (configuration);
    }

}
