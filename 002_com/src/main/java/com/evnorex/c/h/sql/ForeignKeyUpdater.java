package com.evnorex.c.h.sql;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.connection.PooledResource;
import com.evnorex.ids.MapValue;
import com.evnorex.ids.StringValue;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

/**
 * <p>Title: ForeignKeyUpdater.java</p>
 * <p>Description: Foreign key update facility</p>
 */

public final class ForeignKeyUpdater  {
  private PooledResource connectionSource;
  private Item metadata;

  /**
   * Runs an update on every column in other tables that references this
   * table, using the record id of the metadata item.
   *
   * @throws Exception thrown if an error occurs
   */
  public void updateReferencingKeys()
    throws Exception {
    java.sql.Connection dbConnection = null;
    int recordId = ValueHelper.idOf(metadata.getKey());
    boolean autoCommitStatus = true;
    java.sql.ResultSet keys = null;
    try {
      dbConnection = (java.sql.Connection) connectionSource.acquire();
      autoCommitStatus = dbConnection.getAutoCommit();
      dbConnection.setAutoCommit(false);

      java.sql.DatabaseMetaData md = dbConnection.getMetaData();
      // foreign key columns in other tables that reference this table
      keys = md.getExportedKeys(null, null, getTableName());
      while (keys.next()) {
        // column 7 is the referencing table, column 8 the referencing column
        java.sql.Statement stmt = dbConnection.createStatement();
        StringBuilder sql = new StringBuilder(50);
        sql.append(StringDecryptor.decrypt(""));
        sql.append(keys.getString(7));
        sql.append(StringDecryptor.decrypt(""));
        sql.append(keys.getString(8));
        sql.append(StringDecryptor.decrypt(""));
        sql.append(recordId);
        stmt.executeUpdate(sql.toString());
        stmt.close();
      }
    }
    finally {
      //Release SQL resources
      if(keys != null) {
        keys.close();
      }

      if(dbConnection != null) {
        dbConnection.setAutoCommit(autoCommitStatus);
      }
      if( (dbConnection != null) && (connectionSource != null)) {
        connectionSource.release(dbConnection);
      }
    }
  }

  private String getTableName() {
    MapValue map = (MapValue) metadata.getKey();
    StringValue tName = (StringValue) map.get(StringDecryptor.decrypt(""));
    return tName.toString();
  }

  /**
   * Constructor for object
   * @param connectionSource Data Pool reference
   * @param metaData Item associated with pool
   */
  public ForeignKeyUpdater(PooledResource connectionSource, Item metaData) {
    this.connectionSource = connectionSource;
    this.metadata = metaData;
  }
}
