package com.evnorex.bfc.server.servlet.support;

import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;
import com.evnorex.bfc.util.session.DataSession;
import com.evnorex.db.pool.ConnectionSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;

/**
 * The brain server's store as the servlets reach it: data sessions over the pooled store adapters
 * and database connections of the default store (see BrainContext). The connections a thread
 * takes go back to the store at the thread's next closeSession, unless they were closed before; so
 * a connection is used only until then.
 */
public class ServletUtil {

    private static ServletUtil instance;

    private BrainContext context;

    private ThreadLocal taken = new ThreadLocal();

    protected ServletUtil(BrainContext context) {
        this.context = context;
    }

    public static synchronized ServletUtil getInstance(ServletConfig config) throws Exception {
        if (instance == null) {
            BrainContext context = BrainContext.getInstance(config);
            if (context == null) {
                throw new Exception("The brain server is not configured.");
            }
            instance = new ServletUtil(context);
        }
        return instance;
    }

    public DataSession openSession() throws Exception {
        return new DataSession(context.getPooledAdapter());
    }

    /**
     * Gives the session's adapter back (null or a session closed before is ignored), and the
     * connections this thread took.
     */
    public void closeSession(DataSession session) throws SQLException {
        if (session != null) {
            StoreAdapter adapter = session.close();
            if (adapter != null) {
                context.releaseAdapter(adapter);
            }
        }
        List list = (List) taken.get();
        taken.set(null);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Connection conn = (Connection) list.get(i);
                if (!conn.isClosed()) {
                    getFactory().releaseConnection(conn);
                }
            }
        }
    }

    /** A connection of the default store. */
    public Connection getConnection() throws SQLException {
        Connection conn = getFactory().getConnection();
        List list = (List) taken.get();
        if (list == null) {
            list = new ArrayList();
            taken.set(list);
        }
        list.add(conn);
        return conn;
    }

    /** The default store's connections, for the classes that take a ConnectionSource. */
    public ConnectionSource getConnectionSource() {
        return new ConnectionSource() {
            public Object getConnection() {
                try {
                    return getFactory().getConnection();
                } catch (SQLException e) {
                    return null;
                }
            }

            public void release(Object conn) {
                try {
                    getFactory().releaseConnection((Connection) conn);
                } catch (SQLException ignored) {
                }
            }
        };
    }

    private ConnectionFactory getFactory() throws SQLException {
        ConnectionFactory factory = context.getDefaultStoreInfo();
        if (factory == null) {
            throw new SQLException("The default store has no database connection.");
        }
        return factory;
    }
}
