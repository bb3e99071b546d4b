package com.evnorex.config3;

import static org.junit.Assert.assertTrue;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.common.node.Node2;
import com.evnorex.core.cache.ConfigSource;
import com.evnorex.data.Context;
import com.evnorex.data.model.SearchResult;
import com.evnorex.ids.IntValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.pool.ConfigurablePool;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.servlet.context.ContextAccessor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Properties;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import org.junit.Test;

/** The response TransactionRouter builds through the request processors of the servlets' pool. */
public class TransactionRouterTest {

    /** A request processor that finds no entry for any key. */
    private static class EmptyHandler extends AbstractHandler {
        public EdgeTable request(Node2 side, int distance, boolean up, boolean down, boolean in, Object data) {
            return new EdgeTable();
        }

        public EdgeTable invoke(Object param, Object context) { return new EdgeTable(); }
        public Node2 currentKey() { return null; }
        public void submit(Node2 handle) { }
        public void handleUpdate(Item item, Object data) { }
        public void transfer(Node2 source, Node2 target, Object data) { }
        public DataNode fetch(String name, Object cookie) { return null; }
        public Context getHandle() { return null; }
        public void flush(Object cookie) { }
        public boolean isActive() { return true; }
        public Link2 process(Node2 source, Node2 target, byte bits, Object cookie) { return null; }
        public void sendOn(Node2 handle, Object data) { }
        public void handleEvent(Link2 event, Object cookie) { }
        public Item transform(Item source, Item target, byte bits, Object cookie) { return null; }
        public SearchResult invoke(Node2 key, Object data) { return null; }
        public SearchResult invokeTarget(Node2 key, String target, Object data) { return null; }
        public SearchResult invokeWithArgs(Node2 key, String target, String args, Object data) { return null; }
        public void process(CacheRequest request, Object data) { }
        public void prepare(CacheRequest request, Object data) { }
        public void cleanup(Object data) { }
    }

    @Test
    public void aKeyWithNoEntryGivesAnEmptyResponse() throws Exception {
        final ConfigurablePool pool = new ConfigurablePool(new ConfigSource() {
            public Properties loadProperties() { return new Properties(); }
            public Object create() { return new EmptyHandler(); }
        }, 0, 3600, 10, 100, 3600);
        final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ServletContext.class }, (proxy, method, args) -> pool);
        ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ServletConfig.class }, (proxy, method, args) -> context);
        Constructor<ContextAccessor> make = ContextAccessor.class.getDeclaredConstructor(ServletConfig.class);
        make.setAccessible(true);

        EdgeTable found = new TransactionRouter(make.newInstance(config))
                .createResponse(new IntValue(1), 1, true, false, false, null);

        assertTrue(found.isEmpty());
    }
}
