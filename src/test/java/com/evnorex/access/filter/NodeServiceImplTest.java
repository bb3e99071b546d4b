package com.evnorex.access.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.ObjectSource;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.pool.ObjectPool;
import com.evnorex.server.request.Remote2;
import com.evnorex.web.session.AbstractService;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import org.junit.Test;

/** The node service's changes and walks over the entries of a graph service borrowed from the pool. */
public class NodeServiceImplTest {

    /** The entries of the graph, each with the thoughts linked to it. */
    private final Map<Node2, ThoughtLinkGroups> graph = new HashMap<Node2, ThoughtLinkGroups>();

    /** The thoughts the graph services were asked to save. */
    private final List<Thought> sent = new ArrayList<Thought>();

    /** A graph service answering from the graph above. */
    private class Graph extends AbstractService {
        public ThoughtLinkGroups query(Node2 key, int depth, boolean first, boolean second, boolean third,
                Object request) {
            return graph.get(key);
        }

        public void send(Thought thought, Object request) {
            sent.add(thought);
        }

        public Relation transfer(Node2 source, Node2 target, byte direction, Object request) { return null; }
        public ThoughtLinkGroups execute(Object params, Object request) { return null; }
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

    private static Token2 token(final int code, final int level) {
        return new Token2() {
            public int getCode() { return code; }
            public int getLevel() { return level; }
        };
    }

    /** A thought for the key whose owner is the given code. */
    private static Thought owned(Node2 key, int owner) {
        Thought thought = new Thought(key, "Thought " + key);
        TagMap entry = new TagMap();
        entry.put("", new TaggedValue(4, Integer.toString(owner)));
        thought.setAttribute("", entry);
        return thought;
    }

    private ConfiguredObjectPool pool;

    /** A service over a pool of graph services, as the servlets' context holds it. */
    private NodeServiceImpl service() throws Exception {
        pool = new ConfiguredObjectPool(new ObjectSource() {
            public Object getObject() { return new Graph(); }
            public long getDelay() { return 0; }
        }, 0, 3600, 10, 100, 3600);
        final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServletContext.class }, (proxy, method, args) -> pool);
        ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServletConfig.class }, (proxy, method, args) -> context);
        Constructor<ServiceContext> make = ServiceContext.class.getDeclaredConstructor(ServletConfig.class);
        make.setAccessible(true);
        NodeServiceImpl service = new NodeServiceImpl(null, null);
        Field manager = NodeServiceImpl.class.getDeclaredField("connectionManager");
        manager.setAccessible(true);
        manager.set(service, make.newInstance(config));
        return service;
    }

    private int borrowed() throws Exception {
        Field active = ObjectPool.class.getDeclaredField("activeItems");
        active.setAccessible(true);
        return ((Stack) active.get(pool)).size();
    }

    @Test
    public void aRestrictedUserCannotHandItsEntryToAnother() throws Exception {
        Node2 key = new IntValue(1);
        ThoughtLinkGroups entry = new ThoughtLinkGroups();
        entry.addThought(owned(key, 7), 0);
        graph.put(key, entry);
        NodeServiceImpl service = service();

        try {
            service.moveEntry(key, token(7, Token2.STATE_NEW), token(8, 23));
            fail("a user of level 21 changed the owner of an entry");
        } catch (AccessException2 refused) {
        }
        assertEquals(0, sent.size());
    }

    @Test
    public void aWalkOverTheOwnersOfTheChildrenGivesBackEveryConnection() throws Exception {
        Node2 top = new IntValue(1);
        Node2 child = new IntValue(2);
        ThoughtLinkGroups children = new ThoughtLinkGroups();
        children.addThought(owned(top, 7), 0);
        children.addThought(owned(child, 7), 1);
        graph.put(top, children);
        ThoughtLinkGroups own = new ThoughtLinkGroups();
        own.addThought(owned(child, 7), 0);
        graph.put(child, own);
        NodeServiceImpl service = service();

        service.fetchRecordFor(top, 1, false, false, false, token(7, 23));

        assertEquals(0, borrowed());
    }
}
