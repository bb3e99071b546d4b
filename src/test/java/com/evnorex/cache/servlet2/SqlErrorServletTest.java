package com.evnorex.cache.servlet2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.PooledResource;
import com.evnorex.servlet.context.ContextAccessor;

/** The error page SqlErrorServlet writes when the database refuses the stored statement. */
public class SqlErrorServletTest {

    /** A stand-in of the given type that answers each named method with the given value. */
    private static <T> T stub(Class<T> type, final Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return answers.get(method.getName());
            }
        }));
    }

    @Test
    public void aDatabaseMessageEchoingASubmittedValueIsWrittenEscaped() throws Exception {
        final Connection connection = DriverManager.getConnection("jdbc:h2:mem:sqlerror");
        Map<String, Object> pool = new HashMap<String, Object>();
        pool.put("acquire", connection);
        Map<String, Object> module = new HashMap<String, Object>();
        module.put("getDescriptor", stub(PooledResource.class, pool));
        Map<String, Object> modules = new HashMap<String, Object>();
        modules.put("findEntry", stub(ServerConfig.class, module));
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("getAttribute", stub(HandlerRegistry.class, modules));
        Map<String, Object> config = new HashMap<String, Object>();
        config.put("getServletContext", stub(ServletContext.class, context));

        InsertStatement insert = new InsertStatement();
        insert.setTableName("NOTES");
        insert.setColumns(new String[] {"TITLE"});
        insert.setValues(new String[] {"a<b"});
        Map<String, Object> session = new HashMap<String, Object>();
        session.put("getAttribute", insert);
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("getParameter", "notes");
        request.put("getSession", stub(HttpSession.class, session));
        request.put("getContextPath", "");
        StringWriter page = new StringWriter();
        Map<String, Object> response = new HashMap<String, Object>();
        response.put("getWriter", new PrintWriter(page));

        // the context is one per process: let the servlet put this test's in place of any other test's
        Field instance = ContextAccessor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SqlErrorServlet servlet = new SqlErrorServlet();
        servlet.init(stub(ServletConfig.class, config));
        try {
            servlet.service(stub(HttpServletRequest.class, request), stub(HttpServletResponse.class, response));
        } catch (UnsupportedEncodingException linkCharset) {
            // the link back under the message names a character set that is hidden here
        } finally {
            connection.close();
        }

        assertFalse(page.toString().contains("a<b"));
        assertTrue(page.toString().contains("a&lt;b"));
    }
}
