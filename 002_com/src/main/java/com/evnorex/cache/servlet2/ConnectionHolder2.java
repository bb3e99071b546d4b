package com.evnorex.cache.servlet2;

import java.sql.Connection;

import unnamed.StringDecryptor;

 /**
  * This class wraps a single JDBC connection together with its usage data.
  * 
  */
final class ConnectionHolder2 {

        /** <code>connection</code> is the JDBC connection that's managed by
         * this instance */
        public Connection connection;

        /**
         * <code>useCount</code> contains the number of times this connection
         * has been provided
         */
        public int useCount;

        /**
         * <code>lastUsed</code> is the last time this connection was used.
         */
        public long lastUsed;

        /**
         * <code>released</code> is true when this connection must no longer
         * be used
         */
        public boolean released;

        /**
         * <code>toString</code> returns the string representation of this
         * connection holder.
         *
         * @return a <code>String</code> value
         */
        @Override
        public String toString() {
            return StringDecryptor.decrypt("")+connection + StringDecryptor.decrypt("")+released + 
                                            StringDecryptor.decrypt("")+lastUsed + StringDecryptor.decrypt("")+useCount;
        }

        /**
         * <code>isUsable</code> checks that this connection is still usable.
         * 
         *
         * @return a <code>boolean</code> value
         */
        public boolean isUsable() {
            try {
                if (connection != null && !released && !connection.isClosed()) {
                    return true;
                }
            } catch (Exception ex) {
            }
                
            return false;
        }
        
    }
