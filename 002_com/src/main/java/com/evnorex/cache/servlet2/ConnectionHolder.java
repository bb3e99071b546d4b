/*
 * Keeps one pooled JDBC connection in a shared field. getConnection fills that field from the
 * source set by setConfig or setConnectionSource, and releaseConnection returns it to that source.
 */
package com.evnorex.cache.servlet2;

import java.sql.Connection;

import com.evnorex.connection.PooledConnectionFactory;
import com.evnorex.connection.PooledResource;

public class ConnectionHolder {
		private PooledResource connectionSource;
		protected Connection connection;
		public ConnectionHolder() {

		}
		public Connection getConnection() {
			// This overwrites the field. If getConnection is called twice before a release, only
			// the later connection is released, and an unset source throws NullPointerException.
			connection=(Connection)connectionSource.acquire();
			return connection;
		}
		public void setConfig(ConnectionPool configuration) {
			connectionSource=new PooledConnectionFactory(configuration);
		}
		public void releaseConnection() {
			connectionSource.release(connection);
		}
		public void setConnectionSource(PooledResource pr) {
			connectionSource=pr;
		}
}
