/*
 * Reads one string column for the stored offset and returns it as a list, one entry per result
 * row. fetchFrom overwrites the offset before reading, so a later fetchAll reuses it. Each read
 * opens and closes its own Session from DataAccessFactory.
 */
package com.evnorex.c.h.sql;

import com.evnorex.model2.Paginator;
import com.evnorex.exception.ConfigException;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * <p>Title: ColumnReader.java</p>
 * <p>Description: Reads a column of data</p>
 */

public final class ColumnReader implements Paginator {

  private int offset;
  private Object source;

  @Override
  public void setOffset(int offset) {
    this.offset = offset;
  }

  public ColumnReader(int offset, Object source) throws ConfigException, com.evnorex.c.h.tree.RecordNotFoundException {
    // The check runs before the offset is stored. The one-argument constructor skips it and leaves
    // the offset at 0.
    Session.checkPositive(offset,
                             StringDecryptor.decrypt(""
                                           ) + offset);
    setOffset(offset);
    this.source = source;
  }

  @Override
  public int getOffset() {
    return offset;
  }

  public ColumnReader(Object source) throws ConfigException {
    this.source = source;
  }

  @Override
  public boolean hasRow(int id) throws Exception {
    // Answers false for every id.
    return false;
  }

  @Override
  public List fetchFrom(int offset) throws Exception {
    setOffset(offset);
    return fetchAll();
  }

  @Override
  public List fetchAll() throws Exception {
    Session session = null;
    List list = new ArrayList();
    ResultSet results = null;
    try {
      session = DataAccessFactory.create(source);
      StringBuilder sb = new StringBuilder(50);
      sb.append(StringDecryptor.decrypt(""));
      sb.append(getOffset());
      sb.append(StringDecryptor.decrypt(""));
      // The query text embeds the current offset, so the offset must be set before this call.
      results = session.query(sb.toString());
      while (results.next()) {
        list.add(results.getString(StringDecryptor.decrypt("")));
      }
      return list;
    }
    finally {
      // The results close before the session, and both close even if the query or a row read
      // throws.
      if(results != null) {
        results.close();
      }
      if(session != null) {
        session.close();
      }
    }
  }
}
