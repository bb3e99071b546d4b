package com.evnorex.config4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.PooledResource;
import com.evnorex.servlet.context.ContextAccessor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import org.junit.Before;
import org.junit.Test;

/** The lookups of what the default database stores for a key. */
public class DatabaseConfigTest {
    /** The SQL texts the database was given, and the values bound to them. */
    private static final List<String> sql = new ArrayList<>();
    private static final List<Object> bound = new ArrayList<>();
    private static ServletConfig config;

    /** A stand-in of the interface that answers each call with answer(method, args), or with 0/false/null. */
    private static <T> T standIn(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            Object result = answer.apply(method.getName(), args);
            Class<?> returns = method.getReturnType();
            return result != null || !returns.isPrimitive() ? result : returns == boolean.class ? (Object) false : (Object) 0;
        }));
    }

    static {
        ResultSet noRows = standIn(ResultSet.class, (name, args) -> null);
        BiFunction<String, Object[], Object> statement = (name, args) -> {
            if (name.startsWith("execute") && args != null)
                sql.add((String) args[0]);
            else if (name.startsWith("set"))
                bound.add(args[1]);
            return name.equals("executeQuery") || name.equals("getResultSet") ? noRows : null;
        };
        Connection connection = standIn(Connection.class, (name, args) -> {
            if (name.equals("prepareStatement")) {
                sql.add((String) args[0]);
                return standIn(PreparedStatement.class, statement);
            }
            return name.equals("createStatement") ? standIn(Statement.class, statement) : null;
        });
        PooledResource pool = standIn(PooledResource.class, (name, args) -> connection);
        ServerConfig server = standIn(ServerConfig.class, (name, args) -> name.equals("getDescriptor") ? pool : null);
        HandlerRegistry registry = standIn(HandlerRegistry.class, (name, args) -> server);
        ServletContext context = standIn(ServletContext.class, (name, args) -> registry);
        config = standIn(ServletConfig.class, (name, args) -> context);
    }

    /** The context is one per process: put this test's in place of any other test's. */
    @Before
    public void useThisContext() throws Exception {
        Field instance = ContextAccessor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ContextAccessor.getInstance(config);
    }

    @Test
    public void aKeyWithAnApostropheIsBoundAndNotWrittenIntoTheQuery() {
        DatabaseConfig.queryValue("O'Brien");
        DatabaseConfig.lookupValue("O'Brien");
        assertFalse(sql.toString(), sql.stream().anyMatch(text -> text.contains("O'Brien")));
        assertEquals(Arrays.asList("O'Brien", "O'Brien"), bound);
    }
}
