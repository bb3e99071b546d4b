package com.evnorex.request.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.common.node.Node2;
import com.evnorex.data.Context;
import com.evnorex.data.model.SearchResult;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.net.message.*;
import com.evnorex.servlet.AbstractHandler;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import org.junit.Test;

/** A request message, written and read back as the service servlet reads it, is handled by its handler. */
public class HandlerFactoryTest {
    private String call;

    private final AbstractHandler service = new AbstractHandler() {
        private Object c(String name, Object... args) { call = name + Arrays.deepToString(args); return null; }
        public Node2 currentKey() { c("currentKey"); return new StringValue("current"); }
        public void submit(Node2 h) { c("submit", h); }
        public void handleUpdate(Item i, Object d) { c("handleUpdate", i); }
        public void transfer(Node2 s, Node2 t, Object d) { c("transfer", s, t); }
        public EdgeTable request(Node2 s, int d, boolean a, boolean b, boolean i, Object o) { c("request", s, d, a, b, i); return null; }
        public DataNode fetch(String n, Object o) { c("fetch", n); return null; }
        public Context getHandle() { return null; }
        public void flush(Object o) { c("flush"); }
        public boolean isActive() { c("isActive"); return true; }
        public Link2 process(Node2 s, Node2 t, byte b, Object o) { c("process", s, t, b); return null; }
        public void sendOn(Node2 h, Object d) { c("sendOn", h); }
        public void handleEvent(Link2 e, Object o) { c("handleEvent", e.getSource(), e.getTarget()); }
        public Item transform(Item s, Item t, byte b, Object o) { c("transform", b); return null; }
        public EdgeTable invoke(Object p, Object o) { c("invokeMap"); return null; }
        public SearchResult invoke(Node2 n, Object o) { c("invoke", n); return null; }
        public SearchResult invokeTarget(Node2 n, String s, Object o) { c("invokeTarget", n, s); return null; }
        public SearchResult invokeWithArgs(Node2 n, String s, String t, Object o) { c("invokeWithArgs", n, s, t); return null; }
        public void process(CacheRequest r, Object o) { c("processRequest"); }
        public void prepare(CacheRequest r, Object o) { c("prepare"); }
        public void cleanup(Object o) { c("cleanup"); }
    };

    private Object handle(Message message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(message);
        out.close();
        Message read = (Message) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        call = null;
        return HandlerFactory.create(read, service).handle(null);
    }

    @Test
    public void eachRequestReachesItsServiceCallWithItsValues() throws Exception {
        Node2 a = new StringValue("a"), b = new StringValue("b");
        AccessMessage access = new AccessMessage();
        access.setTargetAndFlags(a, 0, true, false, true);
        handle(access);
        assertEquals("request[a, 1, true, false, true]", call);

        LabelledReferenceMessage labelled = new LabelledReferenceMessage();
        labelled.assign(a, "Person", 3);
        handle(labelled);
        assertEquals("invokeWithArgs[a, Person, 3]", call);

        NamedReferenceMessage named = new NamedReferenceMessage();
        named.assign(b, "Project");
        handle(named);
        assertEquals("invokeTarget[b, Project]", call);

        KeyPairMessage pair = new KeyPairMessage();
        pair.assign(a, b, (byte) 2);
        handle(pair);
        assertEquals("process[a, b, 2]", call);

        ReferenceRangeMessage range = new ReferenceRangeMessage();
        range.assign(a, b);
        assertTrue(handle(range) instanceof SuccessResult);
        assertEquals("transfer[a, b]", call);

        DescriptorMessage link = new DescriptorMessage();
        link.setDescriptor(new Link2(a, b, (byte) 1));
        handle(link);
        assertEquals("handleEvent[a, b]", call);

        assertEquals(new StringValue("current"), handle(new EmptyMessage()));
        assertEquals(Boolean.TRUE, handle(new ReservedMessage()));
    }

    @Test
    public void aContainerRequestWithoutItsContainerIsRefused() throws Exception {
        try {
            handle(new ContainerMessage());
            fail("no container");
        } catch (CacheException expected) {
            assertEquals(null, call);
        }
    }
}
