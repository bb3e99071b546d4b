package com.evnorex.web.session;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.cache.ObjectSource;
import com.evnorex.cache.servlet.ServletSettings;

import javax.servlet.ServletConfig;

/**
 * The source of the services that a servlet keeps in its pool: each one is made by the component
 * factory of the settings that the servlet's registry holds under the given name.
 */
public final class ConfigLoader implements ObjectSource {

    private final ServletConfig config;

    private final String name;

    public ConfigLoader(ServletConfig config, String name) {
        this.config = config;
        this.name = name;
    }

    /** Creates the service that the settings describe. */
    public static AbstractService create(ServletSettings settings) throws Exception {
        return (AbstractService) settings.getHandler().create();
    }

    public Object getObject() throws Exception {
        return create(ServiceContext.getInstance(config).findNode(name));
    }

    /** The settings are read when the pool asks, so the pool need not wait before it fills. */
    public long getDelay() {
        return 0;
    }
}
