/*
 * Stores, loads, updates and deletes group records in the groups table through DbHelper objects
 * that DbHelperFactory builds from the connection manager given to the constructor. Inserts open
 * an updatable result set and pass each Group to writeGroupRow, which fills in default values,
 * inserts the row and writes the new ID back onto the caller's Group. Reads turn each row into a
 * GroupImpl through readGroup. Each public method that reaches the database gets its own helper
 * and releases it in a finally block, closing any result set first. Only insertGroups commits or
 * rolls back explicitly.
 */
package com.evnorex.bfc.group;

import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.group.GroupManager;
import com.evnorex.bfc.security.permission.PermissionState;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class JdbcGroupManager implements GroupManager
{
  /**
   * Kept only to hand to DbHelperFactory; each database call builds a fresh helper from it.
   */
  private Object connectionManager;

    /**
     * Used only as an updatable cursor for inserts: it gives the column layout that writeGroupRow
     * writes Name, Priority and DefaultPermission into.
     */
    private static final String SAMPLE_GROUP_QUERY =
    "select ID, Name, Priority, DefaultPermission from Groups where ID = 0";

  public JdbcGroupManager( Object dbHelperFactory )
  {
    this.connectionManager = dbHelperFactory;
  }

  /**
   * Insert group to database.
   */
  public void insertGroup( Group group ) throws Exception
  {
    DbHelper helper = null;
    ResultSet rs = null;
    try
    {
        // Each Group is written and its ID filled in by writeGroupRow; no explicit commit happens
        // here, unlike insertGroups.
        helper = DbHelperFactory.createHelper( connectionManager );

      rs = helper.executeUpdatableQuery( SAMPLE_GROUP_QUERY );

      writeGroupRow( rs, group );
    }
    finally
    {
      if( rs != null ) rs.close();
      if( helper != null ) helper.release();
    }
  }

  public void insertGroups( List groups ) throws Exception
  {
    // An empty list is rejected before any connection is made.
    DbHelper.checkPositive( groups.size(), " You can not add empty list of groups." );
    DbHelper helper = null;
    ResultSet rs = null;
    try
    {
        // All rows share one helper and one cursor and are committed together once the loop ends.
        // A failure on any row rolls back the whole batch, and the rethrown Exception keeps only
        // the original message.
        helper = DbHelperFactory.createHelper( connectionManager, false );
      rs = helper.executeUpdatableQuery( SAMPLE_GROUP_QUERY );

      for( int index = 0; index < groups.size(); index++)
      {
        Group grp = (Group)groups.get( index );
        writeGroupRow( rs, grp );

      }
      helper.commit();
    }
    catch( Exception e )
    {
      if( helper != null ) helper.rollback();
      throw new Exception(e.getMessage());
    }
    finally
    {
      if( rs != null ) rs.close();
      if( helper != null ) helper.release();
    }

  }

  public void deleteGroup( int groupID ) throws Exception
  {
    DbHelper helper = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      int deleted = helper.executeUpdate( "delete from groups where ID = " + groupID );

      // A count of zero, meaning no row has this ID, goes to checkPositive with its message.
      DbHelper.checkPositive( deleted,  " No records was deleted " );
    }
    finally
    {
      if( helper != null ) helper.release();
    }

  }

  /**
   * Get groups object by groups ID
   * @exception ModelException if group does not exist
  */
  public Group getGroup( int groupID ) throws Exception
  {
    // The ID is checked before any connection is opened.
    DbHelper.checkPositive( groupID,
               " Groups id specified not correctly " );
    DbHelper helper = null;
    ResultSet rset = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      rset = helper.executeQuery( "select * from groups where ID = " +  groupID );
      // With no matching row this throws ModelException; otherwise only the first row is read.
      if( rset.next() == false )
      {
        throw new com.evnorex.bfc.permission.group.exception.ModelException( " Group with ID : " + groupID  + " does not exist " );
      }

      return readGroup( rset );
    }
    finally
    {
      if( rset != null ) rset.close();
      if( helper != null ) helper.release();
    }
  }

  /**
   * Return list of groups containing id's included in the collection
   */
  public List getGroups( Set set ) throws Exception
  {
    List groupList = new ArrayList();

    // An empty set returns the empty list at once, without connecting.
    if( set.size() == 0 ) return groupList;

    String query = "SELECT * FROM Groups WHERE ";

    int count = 0;
    for( Iterator i = set.iterator(); i.hasNext(); )
    {
      // Elements must be Strings holding integers; anything else fails here with
      // ClassCastException or NumberFormatException before a query runs.
      String groupId = (String)i.next();
      DbHelper.checkPositive( Integer.parseInt( groupId ),
                  " Groups id not specified correctly " );
      // The IDs are joined with OR in set iteration order; for example {"3", "7"} gives "SELECT *
      // FROM Groups WHERE ID = 3 OR ID = 7". With no ORDER BY, the rows come back in whatever
      // order the database returns them.
      if( count != 0 )
      {
        query += " OR ";
      }
      query += ( "ID = " + groupId );
      count++;
    }
    DbHelper helper = null;
    ResultSet rset = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      rset = helper.executeQuery( query );
      while( rset.next() )
      {
        Group g = readGroup( rset );
        groupList.add( g );
      }

      return groupList;
    }
    finally
    {
      if( rset != null ) rset.close();
      if( helper != null ) helper.release();
    }


  }

   /**
  * Get groups object by groups Name
  * @returns null if group does not exist
  */
  public Group getGroupByName( String groupName ) throws Exception
  {
    DbHelper helper = null;
    ResultSet rset = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      // The name is escaped before it is placed inside the quoted SQL literal.
      groupName = com.evnorex.bfc.util.db.sql.SqlEscaper.escape( groupName );
      rset = helper.executeQuery( "select * from groups where Name = '" +  groupName +"'" );
      if( rset.next() == false )
      {
        return null;
      }
      return readGroup( rset );
    }
    finally
    {
      if( rset != null ) rset.close();
      if( helper != null ) helper.release();
    }
  }

  /**
   * Maps the current row's four columns onto a new GroupImpl and wraps DefaultPermission in a
   * PermissionState. The caller must already have moved the cursor onto a row.
   */
  static Group readGroup( ResultSet rset ) throws Exception
  {
    Group group = new GroupImpl();

    int ID = rset.getInt( "ID" );
    String name = rset.getString( "Name" );
    int priority = rset.getInt( "Priority" );
    int permission = rset.getInt( "DefaultPermission" );

    group.setId( ID );
    group.setName( name );
    group.setPriority( priority );
    group.setDefaultPermission( new PermissionState( permission ) );

    return group;
  }


  public List getAllGroups() throws Exception
  {
    List groups = new ArrayList();
    DbHelper helper = null;
    ResultSet rset = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      System.out.println( "Got helper " + (helper != null ) );
      // Rows come back sorted by Name.
      rset = helper.executeQuery( "select * from groups ORDER BY Name " );

      System.out.println( "Got result set: " + (rset != null ) );
      while( rset.next() )
      {
        Group group = readGroup( rset );

        System.out.println( "Got result set for group: " + group.getName() );
        groups.add( group );

      }
      return groups;
    }
    finally
    {
      if( rset != null ) rset.close();
      if( helper != null ) helper.release();
    }
  }

  /**
  * Change the field of group. Only specified fields of newGroup will be set.
  */
  public void updateGroup( Group oldGroup, Group newGroup ) throws Exception
  {
    // Builds a SET clause from newGroup's fields: a non-null name, a priority above zero and a
    // non-null permission. For example, name "A", priority 0, no permission and old ID 5 give
    // "update groups set  Name = 'A'  where ID = 5".
    StringBuffer buffer = new StringBuffer( "update groups set ");

    /**
     * Variable indicates it is not the first field
     */
    boolean flag = false;

    DbHelper.checkNotNull( oldGroup, "Group object is null " );
    DbHelper.checkPositive( oldGroup.getId(), "Group not specified correctly " + oldGroup );

    if( newGroup.getName() != null )
    {
      buffer.append( " Name = '" );
      String groupName = com.evnorex.bfc.util.db.sql.SqlEscaper.escape( newGroup.getName() );
      buffer.append( groupName );
      buffer.append( "' ");
      flag = true;
    }
    if( newGroup.getPriority() > 0 )
    {
      if( flag ) buffer.append( " , " );
      buffer.append( " Priority = ");
      buffer.append( newGroup.getPriority() );
      flag = true;
    }

    // This branch does not set flag because no field follows it.
    if( newGroup.getDefaultPermission() != null )
    {
      if( flag ) buffer.append( " , " );
      buffer.append( " DefaultPermission = " );
      buffer.append( newGroup.getDefaultPermission().getValue() );
    }

    // If no field was given, the method returns without connecting, since the UPDATE would have an
    // empty SET clause.
    if( !flag && newGroup.getDefaultPermission() == null ) return;

    buffer.append( " where ID = " );
    buffer.append( oldGroup.getId() );
    DbHelper helper = null;
    try
    {
      helper = DbHelperFactory.createHelper( connectionManager );
      int updated = helper.executeUpdate( buffer.toString() );

      // A count of zero, for example when no row has oldGroup's ID, goes to checkPositive.
      DbHelper.checkPositive( updated,
                  " Group was not updated" + oldGroup );
    }
    finally
    {
      if( helper != null ) helper.release();
    }

  }

  private void writeGroupRow( ResultSet rs, Group group ) throws Exception
  {
    String name = group.getName();
    DbHelper.checkNotNull( name, "Group Name not specified " );
    // A priority of zero or below becomes 1, and a missing permission becomes 1, before the row is
    // written.
    int priority = 1;
    if( group.getPriority() > 0 )
    {
      priority = group.getPriority();
    }
    int defaultPermission = 1;
    PermissionState permState = group.getDefaultPermission();
    if( permState != null )
      defaultPermission = permState.getValue();

    rs.updateString( "Name", name );
    rs.updateInt( "Priority", priority );
    rs.updateInt( "DefaultPermission", defaultPermission );
    rs.insertRow();

    // Code specific to Oracle driver
    String driverDatabaseName = rs.getStatement().getConnection().getMetaData().getDatabaseProductName();
    // Matching is by substring, so any product name that contains "Oracle" takes the sequence
    // path.
    String databaseName = "Oracle";

    int groupid = 0;
    // On Oracle the new ID is read from groups_sequence.CurrVal, which holds the value last taken
    // in. That query runs on a separate statement so the cursor that was passed in stays open.
    if( driverDatabaseName != null && driverDatabaseName.indexOf( databaseName ) != -1 )
    {
      Statement st = rs.getStatement().getConnection().createStatement();
      rs = st.executeQuery(   " select groups_sequence.CurrVal as value from dual " );
      rs.next();
      groupid = rs.getInt( "value" );
      rs.close();
      st.close();
    }
    else
    {
      // On other databases the ID is read back from the same cursor after insertRow.
      groupid = rs.getInt( "ID" );
    }
    // The caller's Group then holds the stored ID and the defaulted priority and permission.
    group.setId( groupid );
    group.setPriority( priority );
    group.setDefaultPermission( new PermissionState( defaultPermission ) );
  }


}
