package com.evnorex.cache.servlet;

import static org.junit.Assert.assertTrue;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.ObjectSource;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.server.request.Remote2;
import com.evnorex.web.session.AbstractService;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import org.junit.Test;

/** The searches QueryExecutor runs through the graph services of the servlets' pool. */
public class QueryExecutorTest {

    /** A graph service that finds no thought for any key. */
    private static class EmptyGraph extends AbstractService {
        public ThoughtLinkGroups query(Node2 key, int depth, boolean first, boolean second, boolean third,
                Object request) {
            return new ThoughtLinkGroups();
        }

        public ThoughtLinkGroups execute(Object params, Object request) { return new ThoughtLinkGroups(); }
        public void send(Thought thought, Object request) { }
        public Relation transfer(Node2 source, Node2 target, byte direction, Object request) { return null; }
        public ThoughtNode lookup(String name, Object request) { return null; }
        public ServiceResponse queryService(Node2 key, Object params) { return null; }
        public ServiceResponse invokeService(Node2 key, String service, Object params) { return null; }
        public ServiceResponse invokeCommand(Node2 key, String service, String command, Object params) {
            return null;
        }
        public void register(Node2 key, Object request) { }
        public void deliver(Relation relation, Object request) { }
        public Thought exchange(Thought source, Thought target, byte direction, Object request) { return null; }
        public void sendTo(Node2 source, Node2 target, Object request) { }
        public boolean isReady() { return true; }
        public Node2 getIdentity() { return null; }
        public Remote2 getCore() { return null; }
        public void shutdown(Object request) { }
    }

    @Test
    public void aKeyWithNoThoughtFindsNoLinks() throws Exception {
        final ConfiguredObjectPool pool = new ConfiguredObjectPool(new ObjectSource() {
            public Object getObject() { return new EmptyGraph(); }
            public long getDelay() { return 0; }
        }, 0, 3600, 10, 100, 3600);
        final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ServletContext.class }, (proxy, method, args) -> pool);
        ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ServletConfig.class }, (proxy, method, args) -> context);
        Constructor<ServiceContext> make = ServiceContext.class.getDeclaredConstructor(ServletConfig.class);
        make.setAccessible(true);

        ThoughtLinkGroups found = new QueryExecutor(make.newInstance(config))
                .search(new IntValue(1), 1, true, false, false, null);

        assertTrue(found.isEmpty());
    }
}
