package com.evnorex.access.filter;

import static org.junit.Assert.assertFalse;

import com.evnorex.c.h.tree.EntityMapper;
import com.evnorex.db.pool.ConnectionSource;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.junit.Test;

/** Whether the rows of a table are shown to the user of a request. */
public class AccessServletTest {

    /** A database that cannot be reached. */
    private static class Unreachable implements ConnectionSource {
        public Object getConnection() { throw new IllegalStateException("database not reachable"); }
        public void release(Object conn) { }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = AccessServlet.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void aTableListThatCannotBeLoadedGrantsNoAccess() throws Exception {
        AccessServlet rule = new AccessServlet("Projects");
        ConnectionSource database = new Unreachable();
        set(rule, "config", database);
        set(rule, "sessionLister", new EntityMapper(database));
        final Token2 token = new Token2() {
            public int getCode() { return 7; }
            public int getLevel() { return Token2.STATE_OPEN; }
        };
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpSession.class }, (proxy, method, args) -> token);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletRequest.class }, (proxy, method, args) -> session);
        assertFalse(rule.isAllowed(null, request));
    }
}
