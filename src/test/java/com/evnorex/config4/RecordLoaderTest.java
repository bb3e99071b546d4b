package com.evnorex.config4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.Test;

/** The record lookups RecordLoader runs on a given connection. */
public class RecordLoaderTest {
    /** The SQL texts the database was given, and the values bound to them. */
    private final List<String> sql = new ArrayList<>();
    private final List<Object> bound = new ArrayList<>();

    /** A stand-in of the interface that answers each call with answer(method, args), or with 0/false/null. */
    private static <T> T standIn(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            Object result = answer.apply(method.getName(), args);
            Class<?> returns = method.getReturnType();
            return result != null || !returns.isPrimitive() ? result : returns == boolean.class ? (Object) false : (Object) 0;
        }));
    }

    @Test
    public void aKeyWithAnApostropheIsBoundAndNotWrittenIntoTheQuery() {
        ResultSet noRows = standIn(ResultSet.class, (name, args) -> null);
        BiFunction<String, Object[], Object> statement = (name, args) -> {
            if (name.startsWith("execute") && args != null)
                sql.add((String) args[0]);
            else if (name.startsWith("set"))
                bound.add(args[1]);
            return name.equals("executeQuery") ? noRows : null;
        };
        Connection connection = standIn(Connection.class, (name, args) -> {
            if (name.equals("prepareStatement")) {
                sql.add((String) args[0]);
                return standIn(PreparedStatement.class, statement);
            }
            return name.equals("createStatement") ? standIn(Statement.class, statement) : null;
        });

        RecordLoader.runQuery("O'Brien", connection);

        assertFalse(sql.toString(), sql.stream().anyMatch(text -> text.contains("O'Brien")));
        assertEquals(Arrays.asList("O'Brien"), bound);
    }
}
