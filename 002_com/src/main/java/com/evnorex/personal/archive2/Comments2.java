package com.evnorex.personal.archive2;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One row of the database copy that DbImporter reads: its id, its name and the reference of its
 * file (null for a row that only holds other rows), in the first three columns of the query.
 */
final class Comments2
{
  int id;

  String name;

  String fileRef;

  void load(ResultSet rs) throws SQLException
  {
    id = rs.getInt(1);
    name = rs.getString(2);
    fileRef = rs.getString(3);
  }

  @Override
  public String toString()
  {
    return id + " " + name + " " + fileRef;
  }
}
