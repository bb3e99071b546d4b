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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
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

    /**
     * Runs the servlet on the given connection for a stored insert of one column and value, and gives the page it
     * wrote. The form names the module "notes" (the servlet's own field names read as empty here) and holds the
     * given text in every other field.
     */
    private static String serve(Connection connection, String column, String value, final String fields,
            RequestDispatcher next) throws Exception {
        Map<String, Object> pool = new HashMap<String, Object>();
        pool.put("acquire", connection);
        Map<String, Object> module = new HashMap<String, Object>();
        module.put("getDescriptor", stub(PooledResource.class, pool));
        Map<String, Object> modules = new HashMap<String, Object>();
        modules.put("findEntry", stub(ServerConfig.class, module));
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("getAttribute", stub(HandlerRegistry.class, modules));
        context.put("getRequestDispatcher", next);
        Map<String, Object> config = new HashMap<String, Object>();
        config.put("getServletContext", stub(ServletContext.class, context));

        InsertStatement insert = new InsertStatement();
        insert.setTableName("NOTES");
        insert.setColumns(new String[] {column});
        insert.setValues(new String[] {value});
        Map<String, Object> session = new HashMap<String, Object>();
        session.put("getAttribute", insert);
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("getSession", stub(HttpSession.class, session));
        request.put("getContextPath", "");
        HttpServletRequest form = new HttpServletRequestWrapper(stub(HttpServletRequest.class, request)) {
            public String getParameter(String name) {
                return name.isEmpty() ? "notes" : fields;
            }
        };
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
            servlet.service(form, stub(HttpServletResponse.class, response));
        } catch (UnsupportedEncodingException linkCharset) {
            // the link back under the message names a character set that is hidden here
        }
        return page.toString();
    }

    @Test
    public void aDatabaseMessageEchoingASubmittedValueIsWrittenEscaped() throws Exception {
        final Connection connection = DriverManager.getConnection("jdbc:h2:mem:sqlerror");
        String page;
        try {
            page = serve(connection, "TITLE", "a<b", "notes", null);
        } finally {
            connection.close();
        }

        assertFalse(page.contains("a<b"));
        assertTrue(page.contains("a&lt;b"));
    }

    @Test
    public void aFormThatSetsNoColumnGoesOnToTheNextPage() throws Exception {
        // the stored row has one column, ID, whose field the form leaves blank
        Map<String, Object> meta = new HashMap<String, Object>();
        meta.put("getColumnCount", 1);
        meta.put("getColumnType", Types.INTEGER);
        meta.put("getColumnTypeName", "INTEGER");
        meta.put("getColumnLabel", "ID");
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("next", true);
        row.put("getMetaData", stub(ResultSetMetaData.class, meta));
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("executeQuery", stub(ResultSet.class, row));
        Map<String, Object> connection = new HashMap<String, Object>();
        connection.put("createStatement", stub(Statement.class, query));
        final boolean[] forwarded = {false};
        RequestDispatcher next = (RequestDispatcher) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RequestDispatcher.class}, (proxy, method, args) -> forwarded[0] = true);

        String page = serve(stub(Connection.class, connection), "ID", "1", " ", next);

        assertTrue(page, forwarded[0]);
    }
}
