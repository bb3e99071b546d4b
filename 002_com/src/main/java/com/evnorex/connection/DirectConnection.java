/*
 * Adapts one JDBC Connection to PooledResource: acquire always hands out that same connection, and
 * release closes whatever Connection it is given.
 */
package com.evnorex.connection;

import java.sql.Connection;
import java.sql.SQLException;

public final class DirectConnection implements PooledResource
{
    public DirectConnection(Connection connection)
    {
        this.connection = connection;
    }

    @Override
    public Object acquire()
    {
        return connection;
    }

    @Override
    public void release(Object o)
    {
        // Objects that are not Connections are ignored, and a close failure is printed rather than
        // thrown; once the wrapped connection is released, acquire keeps returning it closed.
        if (o instanceof Connection)
        {
            try
            {
                Connection connection = (Connection) o;
                connection.close();
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
    }

    private Connection connection;
}
