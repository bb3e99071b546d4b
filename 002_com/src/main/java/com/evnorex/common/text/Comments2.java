/*
 * Wraps one JDBC connection with helpers that run SQL text holding one or more semicolon-separated
 * statements, and turn the first columns of the results into an int, long, string, timestamp,
 * list, pair array or map. Most parameterized helpers split the text with splitStatements and take
 * a prepared statement for each piece from the StatementCache pool. They hand each piece the next
 * arguments by its placeholder count, bind them through bindParameters, and execute; when a
 * DatabaseCache is set, loadIds runs before and storeIds after under a lock on the cache. Failures
 * are passed to handleError, which defers to the ErrorHandler2 when one is set. Update paths
 * commit when autoCommit is false, and static helpers run statements on a plain Statement of any
 * connection they are given.
 */
package com.evnorex.common.text;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public class Comments2 {
   /**
    * When false, runUpdate, executeAndCommit and executeStatements call commit on the connection
    * after running their statements; when true, no explicit commit is made.
    */
   boolean autoCommit;
   /**
    * Optional; when non-null, every pooled execution is wrapped by loadIds before and storeIds
    * after, with the execute and the store inside a lock on this object. flush calls it without a
    * null check.
    */
   DatabaseCache cache;
   /**
    * Source of CachedStatement objects; every acquire on a statement taken from it is meant to be
    * followed by a release once results are read or the execution fails.
    */
   StatementCache pool;
   /**
    * Attempts per statement. At 1, the while loop runs once: success sets retries to 0, and a
    * caught SQLException lowers it from 1 to 0, so no second attempt is made.
    */
   public static final int RETRY_COUNT = 1;
   /**
    * May be null, in which case handleError logs the error itself instead of forwarding it.
    */
   ErrorHandler2 errorHandler;
   
   /**
    * Shared static logger; every error path here logs through it.
    */
   static final Logger log = LoggerFactory.getLogger(Comments2.class);
   
   /**
    * Used for commits, for plain Statements in the static-style helpers, and as the lock object
    * for statements whose text starts with the decrypted prefix.
    */
   Connection connection;
   
   /**
    * Passed on to the cache whenever it is set.
    */
   private boolean verbose=false;
   
   /*********************************************************************
    * Runs the statements and collects the first column of every row
    * of the results into a list.
    * @param sql
    * @param args
    * @return
    *********************************************************************/
   public List<String> queryStrings(String sql, Object[] args) {
      // Read once into a local, so the choice between the locked and unlocked execute stays the
      // same for every statement of this call.
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      // Raw list that collects the first-column string of every row of every statement whose
      // execute returned a result set; rows from earlier statements come before rows from later
      // ones.
      final List ret = new ArrayList();
      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         // Cursor into args shared by all statements, so each statement takes the arguments after
         // those used by the statements before it.
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            // Remembers where this statement's arguments start, so a repeated attempt rebinds the
            // same values instead of moving further into args.
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               // Fetches the prepared statement cached for this one piece of text; acquire hands
               // out the PreparedStatement to bind and run.
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               // Counts the placeholders in this piece, using the marker string returned by
               // StringDecryptor.decrypt.
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               // When the piece has placeholders, their count must equal the length of the whole
               // args array. Otherwise the thrown exception skips every remaining statement and
               // reaches the outer catch, which logs and returns the rows gathered so far.
               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               // A piece with no placeholders gets an empty array, which bindParameters accepts
               // without touching the statement.
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               // Runs outside the inner try, so a binding SQLException is not retried; it goes to
               // the outer catch and ends the whole call.
               bindParameters(ps, params);
               
               try {

                  // loadIds runs before the lock is taken; the execute and storeIds then run as
                  // one step for any other code that locks the same cache object.
                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        // true means the first result is a result set; false means an update count
                        // or no result, which decides below whether rows are read.
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  // Hook called after every successful execution here; empty in this class and
                  // protected, so a subclass can add work per execution.
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  // Ends the attempt loop after a successful execution.
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            // The error of the last failed attempt is reported with the full SQL text; the loop
            // then goes on with the next statement instead of stopping.
            if (e!=null) {
               handleError(sql,e);
            }
            
            // Only statements whose execute returned a result set add rows; update statements add
            // nothing to the list.
            if (success) {

               ResultSet rs = ps.getResultSet();
               while (rs != null && rs.next()) {
                  String res = (rs.getString(1));
                  ret.add(res);
               }
               rs.close();
            }
            // Releases the statement after its results have been read.
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
   }

   /**
    * Runs the same per-statement steps as queryStrings, but only the last statement's result is
    * used. Earlier statements run for their effects, and the answer is the first column of the
    * first row of the last statement. The answer is null when that statement returns no result
    * set, returns no rows, or when an exception reaches the outer catch.
    */
   public String queryString(String sql, Object[] args) {
      final boolean hasCache = (cache!=null);
      String ret = null;
      PreparedStatement ps = null;

      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               // Counts placeholders in this piece with the same decrypted marker as queryStrings.
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               // As in queryStrings, the placeholder count must match the full args length, or the
               // call ends in the outer catch with a null result.
               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     // Execute and storeIds are done together under the cache lock; loadIds runs
                     // just before, outside it.
                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            // Reports the error and keeps going, so later statements still run and may still set
            // the result.
            if (e!=null) {
               handleError(sql,e);
            }
            
            // The result is taken only from the last statement; for example, with "set x; select
            // name from t" only the select's first row counts.
            if (i==(stmts.length-1)) {
               if (!success) {
                  ret = null;
               }
               else {
                  // Only the first row is read; any further rows are ignored.
                  ResultSet rs  = ps.getResultSet();
                  if (rs != null && rs.next()) {
                     ret = (rs.getString(1));
                  }
                  else {
                     ret = null;
                  }
                  rs.close();
               }
            }
            // Releases the statement for every piece, the last one included, after its result is
            // read.
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
   }
   

   /**************************************************************************
    * Core update method: returns the update count, the generated key
    * or the first int of the last result, and -1 on any error.
    * @param sql
    * @param args
    * @param returnKeys
    * @return
    **************************************************************************/
   
   private int runUpdate(String sql, Object[] args, boolean returnKeys) {
      // Stays 0 when the last statement's result set has a first value that cannot be read as an
      // int.
      int ret = 0;
      final boolean hasCache = (cache!=null);
   
      // Set by any reported statement error or any exception in the outer try, and turns the final
      // result into -1.
      boolean hadError=false;
      try {
         
         PreparedStatement ps = null;
         CachedStatement cs = null;
         // Unlike the query helpers, the placeholder count of the whole text is checked once
         // before splitting. For example, "update a set x=?; update b set y=?" with args {1,2}
         // passes with 2, and the first statement then takes args[0] while the second takes
         // args[1].
         final int locCount = StringUtils2.countPlaceholders(
               sql, StringDecryptor.decrypt(""));
         if (locCount > 0 && locCount != args.length) {
            throw new Exception(StringDecryptor.decrypt("")
                  + sql);
         }

         boolean success;
         int retries;
         Exception e;
         int argIndex0;
         
         String[] stmts = splitStatements(sql);
         int argIndex = 0;

         for (int i=0; i<stmts.length; i++) {
            success=false;
            retries= RETRY_COUNT;
            e =null;
            argIndex0 = argIndex;
            while (retries>0) {
               argIndex=argIndex0;
               // Uses openStatement with the returnKeys flag rather than getStatement, so the
               // prepared statement can serve getGeneratedKeys below.
               cs = pool.openStatement(stmts[i], 
                  true, returnKeys);
               ps = cs.acquire();

               // A missing prepared statement counts as a failure: an exception is recorded, the
               // text is logged, the statement is released and the attempt loop is left, so the
               // call ends with -1.
               if (ps == null) {
                  retries=0;
                  e = new NullPointerException();
                  log.error(
                        StringDecryptor.decrypt("")+sql+StringDecryptor.decrypt("")
                     , e);

                  cs.release();
                  break;
               }

               // This piece's own placeholder count decides how many arguments it takes from the
               // shared cursor.
               final int locCount2 = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));
               final Object[] params = new Object[locCount2];
               for (int
                    j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               // A binding failure escapes to the outer catch, which also makes the call return
               // -1.
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e =null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries=0;

               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(), e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }
            // Any reported error marks the call as failed, even when later statements succeed.
            if (e!=null) {
               handleError(sql,e);
               hadError=true;
            }
            // Only the last statement decides the value. When its execute returned false, the
            // value is the first generated key if returnKeys is set, or else the update count. For
            // example, an insert that generates key 42 returns 42, and an update touching 3 rows
            // returns 3.
            if (i ==(stmts.length-1)) {
               if (!success) {
                  if (returnKeys) {
                     ResultSet rs = ps.getGeneratedKeys();
                     if (rs.next())
                        ret = rs.getInt(1);
                  }
                  else
                     ret = ps.getUpdateCount();
               }
               else {
                  // When the last statement returned rows, the first int of the first row becomes
                  // the value, and 0 when there are no rows.
                  ResultSet rs = ps.getResultSet();
                  if (rs != null && rs.next()) {
                     try {
                        ret = (rs.getInt(1));
                     }
                     catch (Exception ee) {
                        // a value that is not an int is ignored
                     }
                  }
                  else {
                     ret = 0;
                  }
                  rs.close();
               }
            }
            cs.release();
         }
         // Commits once after all statements; a failing commit goes to the outer catch and turns
         // the result into -1.
         if (!autoCommit)
            connection.commit();
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
         hadError = true;
      }
      // -1 signals failure, so a caller cannot tell it apart from a genuine result of -1.
      if (hadError)
         return -1;
      return ret;
   }

   /**
    * Returns the first int of the first row of the last statement, or -1 when there is no row, no
    * result set or an error. Text with no placeholder skips the pool entirely and runs on a plain
    * Statement through queryIntOn.
    */
   private int executeScalarInt(String sql, Object[] args) {
      final boolean hasCache = (cache!=null);
      if(!StatementCache.hasPlaceholder(sql)) {
         return queryIntOn(sql, connection);
      }
      // Default result that every failure path leaves in place.
      int ret = -1;
      PreparedStatement ps = null;

      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               
               ps = cs.acquire();
               
               // Without a prepared statement, the call returns -1 at once and runs no further
               // statements.
               if (ps == null)
                  return ret;
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               // The placeholder count must match the whole args length, or the call logs and
               // returns -1.
               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  // Besides the message and the SQL text, each bound value is logged to show what
                  // the failed statement was run with.
                  log.error(StringDecryptor.decrypt(
                        "")+e2.getMessage()+StringDecryptor.decrypt("")+sql,e2);
                  for (Object item : params) {
                	  log.error(StringDecryptor.decrypt("")+item);
                  }
                  
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            
            // Only the last statement's result decides the value; for example, a select returning
            // rows 7 and 9 gives 7.
            if (i==(stmts.length-1)) {
               if (!success) {
                  ret = -1;
               }
               else {
                  ResultSet rs  = ps.getResultSet();
                  if (rs != null && rs.next()) {
                     // getInt reads the first column as an int, so a SQL NULL there yields 0 under
                     // standard JDBC rules.
                     ret = (rs.getInt(1));
                  }
                  else {
                     ret = -1;
                  }
                  rs.close();
               }
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
   }
   
   
   
   
   
   
   
   /*******************************************************************
    * Entry points to the core methods. Statements with a certain prefix
    * run while holding the lock on the connection.
    *******************************************************************/
   
   public int executeUpdate(String sql, Object[] args, boolean grabKey) {
      // Holds the connection's lock for the whole update when the trimmed, lower-cased text starts
      // with the decrypted prefix; other text runs without that lock. Both branches call runUpdate
      // with the same arguments.
      if (sql.trim().toLowerCase().startsWith(StringDecryptor.decrypt("")))
         synchronized(connection) {
            return runUpdate(sql, args, grabKey);
         }
      else
         return runUpdate(sql, args, grabKey);
   }
   
   /**
    * Same prefix rule as executeUpdate, applied to executeScalarInt.
    */
   public int queryInt(String sql, Object[] args) {
      if (sql.trim().toLowerCase().startsWith(StringDecryptor.decrypt("")))
         synchronized(connection) {
            return executeScalarInt(sql, args);
         }
      else
         return executeScalarInt(sql, args);
   }
   
   
   /****************************************************************************
    * bindParameters is a method that takes a set of objects and inserts them into the prepared
    * statement.
    * @param ps
    * @param params
    * @throws SQLException
    ***************************************************************************/
   private void bindParameters(PreparedStatement ps,Object[] params) throws SQLException{
      // Empty parameter arrays return before any metadata call, so statements without placeholders
      // never query parameter metadata.
      if(params.length==0)
         return;
      PreparedStatement ps2 = ps;
      // The driver's parameter count must equal the number of values given; otherwise the
      // SQLException reaches the caller's outer catch, which ends the call.
      if(ps2.getParameterMetaData().getParameterCount() != params.length){
         throw new SQLException(StringDecryptor.decrypt(""));
      }
      
      ParameterMetaData md = ps2.getParameterMetaData();
      // Bind the prepared statement proper
      for (int i = 0; i < params.length; i++) {
         // Nulls are bound with the type the driver reports for that position, falling back to
         // VARCHAR when the driver cannot report it.
         if (params[i] == null) {
        	 int t = java.sql.Types.VARCHAR;
        	 try{ t=md.getParameterType(1+i);}catch(Exception e){}
            ps2.setNull(1 + i, t);
         }
         else if (params[i] instanceof Node2) {
            // A Node2 is bound as the int that ValueHelper.toIntChecked derives from it.
            int num = ValueHelper.toIntChecked((Node2)params[i]);//convert node to int
            ps2.setInt(1+i, num);
         }
         else if(params[i] instanceof Item) {//stored as the int of its node
            // An Item is bound as the int of its node. When that gives -1 and the node is a string
            // type, ValueHelper.toStringTypeInt supplies the int instead.
            int num = ValueHelper.toIntChecked(((Item)params[i]).getNode());
            if(num == -1 && ValueHelper.isStringType(((Item)params[i]).getNode())){
               num = ValueHelper.toStringTypeInt(((Item)params[i]).getNode());
            }
            ps2.setInt(1+i, num);
         }
         else if (params[i] instanceof Byte)
            ps2.setInt(1 + i, ((Byte) params[i]).intValue());
         else if (params[i] instanceof Short)
            ps2.setInt(1 + i, ((Short) params[i]).intValue());
         else if (params[i] instanceof Integer)
            ps2.setInt(1 + i, ((Integer) params[i]).intValue());
         else if (params[i] instanceof Long)
            ps2.setLong(1 + i, ((Long) params[i]).longValue());
         else if (params[i] instanceof Float)
            ps2.setFloat(1 + i, ((Float) params[i]).floatValue());
         else if (params[i] instanceof Double)
            ps2.setDouble(1 + i, ((Double) params[i]).doubleValue());
         else if (params[i] instanceof Boolean) {
            // Booleans are stored as integers: true becomes 1 and false becomes 0.
            Boolean b = (Boolean) params[i];
            int i2 = 0;
            if (b.booleanValue())
               i2 = 1;
            ps2.setInt(1 + i, i2);
         }
         else if (params[i] instanceof String) {
            
            String s = (String) params[i];
            // The reported parameter type decides how a string is bound, with VARCHAR assumed when
            // the driver cannot report a type.
            int pt =java.sql.Types.VARCHAR;
            try{ pt =md.getParameterType(1+i);}catch(Exception e){}
            
            // CLOB parameters get a character stream over the string, with its length in chars; a
            // failure here is logged with the value and not rethrown.
            if (pt==java.sql.Types.CLOB) {
               try{
                  StringReader sr = new StringReader(s);
                  ps2.setCharacterStream(1+i, sr, s.length());
               }
               catch (Exception e){
                  log.error(StringDecryptor.decrypt("") + s, e);
               }
            }
            else {
               ps2.setString(1 + i, (String)params[i]);
            }
         }
         else if(params[i] instanceof java.util.Date){
            // Any java.util.Date, including java.sql subclasses such as Timestamp, is bound as a
            // Timestamp with the same milliseconds.
            Timestamp ts = new Timestamp(((Date)params[i]).getTime());
            ps2.setTimestamp(1+i, ts);
         }
         else if(params[i] instanceof Calendar){
            // A Calendar is bound by its instant in milliseconds. Values of any type not matched
            // by a branch above are not set by this method.
            Timestamp ts = new Timestamp(((Calendar)params[i]).getTimeInMillis());
            ps2.setTimestamp(1+i, ts);
         }
      }
   }
   
   
   /*******************************************************************************
    * Returns the underlying connection.
    * @return
    *******************************************************************************/
   public Connection getConnection(){
      return connection;
   }
   
   /**
    * Empty hook called after each successful pooled execution, after executeAndCommit, and once
    * more by queryIntAndFinish.
    */
   protected void afterExecute(){
      
   }
   
   
   /**
    * Wraps the one argument in an array, so it has to fill the statement's single placeholder.
    */
   public int queryInt(String sql, Object arg) {
      return queryInt(sql,new Object[]{arg});
   }
   
   public String queryString(String sql,
         Object arg1, Object arg2, Object arg3) {
      return queryString(sql,new Object[]{arg1,arg2,arg3});
   }
   
   public List<String> queryStrings(String sql) {
      return queryStrings(sql, new Object[0]);
   }
   
   
   
   /**
    * Goes through update and executeUpdate without key retrieval, so the result is the update
    * count, the first int of a result, or -1 on error.
    */
   public int executeUpdate(String sql) {
      return update(sql, new Object[0]);
   }
   
	public int queryInt(String sql) {
	   return queryInt(sql,new Object[0]);
	}
	public String queryString(String sql,Object arg1) {
	   return queryString(sql,new Object[]{arg1});
	}
	
	public String queryString(String sql,Object arg1,Object arg2) {
      return queryString(sql,new Object[]{arg1,arg2});
   }
	
   /**
    * When the check itself fails, the connection is treated as closed and true is returned.
    */
   public boolean isClosed() {
      try {
         return connection.isClosed();
      }
      catch (SQLException e) {
         log.error(StringDecryptor.decrypt(""), e);
         return true;
      }
   }
	
	public String queryString(String sql) {
	   return queryString(sql,new Object[0]);
	}

   public int queryInt(String sql,Object arg1,Object arg2){
      return queryInt(sql,new Object[]{arg1,arg2});
   }
	
   /**
    * Stores the collaborators as given; cache and errorHandler may be null. The verbose flag is
    * not pushed to the cache here, only by setVerbose and setCache.
    */
   public Comments2(boolean autoCommit, DatabaseCache cache,
         Connection conn, StatementCache pool, ErrorHandler2 errorHandler2) {
      this.cache = cache;
      this.autoCommit = autoCommit;
      this.connection = conn;
      this.pool = pool;
      this.errorHandler=errorHandler2;
   }
   
	
	public int queryInt(String sql,Object arg1,Object arg2,
	      Object arg3) {
	   return queryInt(sql,new Object[]{arg1,arg2,arg3});
	}
	
   /**
    * Splits the text at semicolons that are not inside single quotes,
    * dropping blank statements.
    */
   public static String[] splitStatements(String text) {
      // Scans char by char, and each single quote flips the inside-text state, so semicolons
      // inside quoted literals do not split. For example, "insert into t values('a;b'); select 1"
      // gives "insert into t values('a;b')" and " select 1", whose leading space is kept. Blank
      // pieces are dropped, so a trailing semicolon adds nothing, and empty text yields an empty
      // array on which callers execute nothing.
      List<String> list = new ArrayList<String>();
      
      int count = text.length();
      boolean inText = false;
      int lastIndex = 0;
      
      for(int i = 0; i < count; i++) {
         if(text.charAt(i) == '\'') {
            // A doubled quote inside a literal flips the state twice, so it leaves the state
            // unchanged.
            inText = !inText;
         }
         
         if(text.charAt(i) == ';' && !inText) {
            final String stmt = text.substring(lastIndex, i);
            
            if(stmt.trim().length() > 0) {
               list.add(stmt);
            }
            
            lastIndex = i + 1;
         } else {
            // At the last char, when it did not end a statement, the remaining text becomes the
            // final piece.
            if(i == (count - 1)) {
               final String stmt = text.substring(lastIndex, i + 1);

               if(stmt.trim().length() > 0) {
                  list.add(stmt);
               }
            }
         }
      }
      
      return list.toArray(new String[0]);
   }
   
   public String queryString(String sql,int arg1) {
      return queryString(sql, new Object[]{new Integer(arg1)});
   }
   /**
    * Truncate string.
    *  
    * @param value
    * @param maxSize
    * 
    * @return the truncated string
    */
   public static String truncate(final String value, int maxSize) {
      // Null stays null; a value no longer than maxSize comes back as is, and "abcdef" with
      // maxSize 3 gives "abc".
      if(value == null) {
         return null;
      }
      if(value.length() <= maxSize) {
         return value;
      }
      
      return value.substring(0, maxSize);
   }
  
	/**
	 * Runs the text through executeAndCommit with logging enabled.
	 */
	public int executeInt(String sql) {
	   return executeAndCommit(sql,false);
	}
	
   /**
    * Same steps as executeScalarInt's pooled path, but reads the first column as a long; -1 means
    * no row, no result set or an error, and there is no bypass for text without placeholders.
    */
   public long queryLong(String sql,Object[] args) {
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      long ret = -1;

      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               // Without a prepared statement, -1 is returned at once.
               if (ps == null)
                  return ret;
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")+e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            
            // As elsewhere, only the last statement gives the value; earlier ones run for their
            // effects.
            if (i==(stmts.length-1)) {
               if (!success) {
                  ret = -1;
               }
               else {
                  ResultSet rs  = ps.getResultSet();
                  if (rs != null && rs.next()) {
                     ret = (rs.getLong(1));
                  }
                  else {
                     ret = -1;
                  }
                  rs.close();
               }
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
      
   }
   
   
   public long queryLong(String sql, Object arg1) {
      return queryLong(sql, new Object[]{arg1});
   }
	
	public long queryLong(String sql) {
	   return queryLong(sql, new Object[0]);
	}

   public long queryLong(String sql, Object arg1, Object arg2) {
      return queryLong(sql,new Object[]{arg1,arg2});
   }

   /**
    * Boxes the int so it binds through the Integer branch of bindParameters.
    */
   public long queryLong(String sql, int arg1) {
      return queryLong(sql, new Object[]{new Integer(arg1)});
   }

   public List<String> queryStrings(String sql, int arg1) {
      return queryStrings(sql, new Object[]{new Integer(arg1)});
   }
   
	public long queryLong(String sql,Object arg1, Object arg2,
         Object arg3) {
      return queryLong(sql,new Object[]{arg1, arg2, arg3});
   }
	
	/**
	 * Runs the text on this object's connection through executeOn, holding the connection lock
	 * when the text starts with the decrypted prefix. It then calls afterExecute and commits when
	 * autoCommit is false. A failing commit returns -1, logged unless silent is set; otherwise the
	 * value from executeOn is returned.
	 */
	public int executeAndCommit(String commands, boolean silent) {
	   final int res;
	   if (commands.trim().toLowerCase().startsWith(StringDecryptor.decrypt("")))
	      synchronized(connection) {
	         res =executeOn(commands, connection, silent);
	      }
	   else
	      res = executeOn(commands, connection, silent);

	   afterExecute();
	   if (!autoCommit)
         try {
            connection.commit();
         }
         catch (SQLException e) {
            if (!silent)
            log.error(StringDecryptor.decrypt(""), e);
            return -1;
         }
         return res;
   }
	
   /**
    * Forwards to the error handler when one is set; otherwise the message and SQL text are logged
    * with the exception.
    */
   public void handleError(String sql, Exception e) {
      if (errorHandler!=null) {
         errorHandler.onError(sql,e);
      } else {
         log.error(
               StringDecryptor.decrypt("")+e.getMessage()+
               StringDecryptor.decrypt("")+sql,e);
      }
   }

   
   /**
	 * Runs the statements on the given connection with this object's cache
	 * and commit setting.
	 * @param sql The string containing the SQL text to execute
	 * @param conn The connection to run on
	 * @param silent Whether errors are left unlogged
	 * @return int - the update count, or the first int of the last result
	 */
	public int executeOn(String sql,Connection conn, boolean silent) {
	   // Uses this object's cache and autoCommit setting on the given connection, so a different
	   // connection gets the cache only when the cache reports that same connection.
	   return executeStatements(sql, conn, silent, cache, autoCommit);
	}
	
   /**
    * Runs the statements on the given connection and commits.
    * @param sql The string containing the SQL text to execute
    * @param conn The connection to run on
    * @param silent Whether errors are left unlogged
    * @param cache The cache manager
    * @return int - the update count, or the first int of the last result
    */
   public static int executeOn(String sql,Connection conn, boolean silent,
         DatabaseCache cache) {
      // Passes false for autoCommit, so executeStatements always commits the given connection
      // after running.
      return executeStatements(sql,conn,silent,cache,false);
   }

   /**
    * Runs every piece on one plain Statement. A failing piece is logged and skipped, and the loop
    * goes on. After a commit when autoCommit is false, the result comes from the Statement's
    * current result: the update count when the last recorded execute returned false, or else the
    * first int of the first row, with 0 when there are no rows.
    */
   private static int executeStatements(String sql, Connection conn, boolean silent,
         DatabaseCache cache, boolean autoCommit) {
      int ret = 0;
      Statement statement = null;
      String sub = null;
      try {
         statement = conn.createStatement();
         String[] all = splitStatements(sql);
         boolean success = false;
         for (int i=0; i<all.length; i++) {
            sub = all[i];
            // the cache is only used when it tracks this connection
            boolean useCache = false;
            Connection cacheConn;
            // The cache is used only when its own connection equals the one given here, so
            // statements on other connections neither query nor update it.
            if (cache != null && (cacheConn = cache.getConnection()) != null
                  && cacheConn.equals(conn)) {
               useCache = true;
            }
            try {
               if (useCache) {
                  // Ids are read before the lock; the execute and the cache update then run
                  // together under the cache lock.
                  int[] ids = cache.query(sub);
                  synchronized (cache) {
                     success = statement.execute(sub);
                     cache.update(sub, ids);
                  }
               } else {
                  success = statement.execute(sub);
               }
            }
            catch (Exception e) {
               log.error(StringDecryptor.decrypt("")+sub, e);
            }
         }
         if (!autoCommit)
            conn.commit();
         // success holds the value of the last execute that did not throw, so a failing last piece
         // leaves the earlier piece's outcome in place.
         if (!success) {
            ret = statement.getUpdateCount();
         }
         else {
            ResultSet rs = statement.getResultSet();
            if (rs != null && rs.next()) {
               ret = rs.getInt(1);
            }
            else {
               ret = 0;
            }
            rs.close();
         }
      }
      catch (Exception e) {
         // silent suppresses only this outer log and the close error below; failures of single
         // pieces are logged regardless.
         if (!silent)
            log.error(StringDecryptor.decrypt("")+sub, e);
      }
      finally {
         // The Statement is closed whether or not the run succeeded.
         try {
            if (statement!=null)
               statement.close();
         }
         catch (SQLException e) {
            if (!silent)
               log.error(StringDecryptor.decrypt(""), e);
         }
      }
      return ret;
   }

   /**
    * Runs the statements and returns the timestamp in the first column
    * of the last result.
    * @param stmt
    * @param connection
    * @return
    */
   
   public static Date queryTimestampOn(String stmt, Connection connection) {
      // Runs all but the last piece with execute and the last with executeQuery, then returns the
      // first column of the first row as a timestamp. The result is null when there are no rows,
      // and an empty statement list ends in the catch with null.
      Date result = null;
      Statement statement = null;
      String sub = null;
      try {
         statement = connection.createStatement();
         String[] all = splitStatements(stmt);
         ResultSet last = null;
         for (int i=0; i<all.length; i++) {
            sub = all[i];
            if (i==all.length-1){
               last = statement.executeQuery(sub);
            }
            else {
               statement.execute(sub);
            }
         }
         if (last.next()) {
            result = last.getTimestamp(1);
         }
         last.close();
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+stmt,e);
      }
      finally {
         // The close failure is swallowed, so it never changes the returned value.
         if (statement!=null) {
            try {
               statement.close();
            }
            catch (SQLException e) {
            }
         }
      }
      return result;
   }
   
   /**
    * Pooled counterpart of queryTimestampOn, with the same binding, cache and error steps as the
    * other query helpers. It returns the first column of the first row of the last statement as a
    * Timestamp, or null when nothing usable comes back.
    */
   public Date queryTimestamp(String sql, Object[] args) {
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      Timestamp ret = null;
      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            
            if (i==(stmts.length-1)) {
               if (!success) {
                  ret = null;
               }
               else {
                  ResultSet rs  = ps.getResultSet();
                  if (rs != null && rs.next()) {
                     // An SQLException from reading the timestamp whose message contains the
                     // decrypted text is taken as no value; any other one is rethrown to the outer
                     // catch, which logs and returns null.
                     try {
                        ret = (rs.getTimestamp(1));
                     }
                     catch (SQLException exc) {
                        String errmsg = exc.getMessage();
                        if (errmsg.contains(StringDecryptor.decrypt(""))){
                           ret = null;
                        }
                        else
                           throw exc;
                     }
                  }
                  else {
                     ret = null;
                  }
                  rs.close();
               }
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
   }
   
   /**
    * Works like queryTimestampOn but reads an int. -1 is returned on no row or error, and the log
    * names the piece that was running. executeScalarInt uses it for text without placeholders.
    */
   public static int queryIntOn(String stmt, Connection connection) {
      int result = -1;
      Statement statement = null;
      String sub = null;
      try {
         statement = connection.createStatement();
         String[] all = splitStatements(stmt);
         ResultSet last = null;
         for (int i=0; i<all.length; i++) {
            sub = all[i];
            if (i==all.length-1){
               last = statement.executeQuery(sub);
            }
            else {
               statement.execute(sub);
            }
         }
         if (last.next()) {
            result = last.getInt(1);
         }
         last.close();
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sub,e);
      }
      finally {
         if (statement!=null) {
            try {
               statement.close();
            }
            catch (SQLException e) {
            }
         }
      }
      return result;
   }

   /**
    * Builds one row of two ints per list position; for example, lists {1,2} and {10,20} give
    * {{1,10},{2,20}}. Both lists are filled together in queryIntPairsWith, so they have the same
    * length.
    */
   private int[][] toIntPairs(ArrayList list1, ArrayList list2) {
      int[][] result = new int[list1.size()][2];
      for (int i = 0; i < list1.size(); i++) {
         result[i][0] = ((Integer) list1.get(i)).intValue();
         result[i][1] = ((Integer) list2.get(i)).intValue();
      }
      return result;
   }

   /**
    * Stores the flag and, when a cache is set, passes it to the cache's clear-on-open setting;
    * setCache applies it again to any later cache.
    */
   public void setVerbose(boolean verb) {
      this.verbose=verb;
      if(cache!=null)
         cache.setClearOnOpen(verb);
   }
   
   /**
    * Runs the prefixed query on a plain statement and returns the int
    * in the first column of the first row.
    * @param sql
    * @return
    */
	public int queryIntRaw(String sql) {
	   // Prepends the decrypted prefix to the SQL and returns the first column of the first row as
	   // an int. It returns 0 when there is no row or on any error, and it uses neither the pool,
	   // the cache nor commit.
	   int result = 0;
	   Statement statement =null;
	   String prof=null;
	   try {
	      statement = connection.createStatement();
	      prof = StringDecryptor.decrypt("")+sql;
	      ResultSet rs = statement.executeQuery(prof);
	      if (rs.next()) {
	         result = rs.getInt(1);
	      }
	      rs.close();
	   }
	   catch (Exception e) {
	      log.error(StringDecryptor.decrypt("")+sql,e);
	   }
	   finally {
	      try{
	      if (statement!=null)
	         statement.close();
	      }
	      catch (SQLException sqe) {
	         log.error(StringDecryptor.decrypt(""),sqe);
	      }
	   }
	   return result;
	}
	
	/**
	 * Same as queryIntRaw, but the value is read by the decrypted column label rather than by
	 * position.
	 */
	public int queryIntByColumn(String sql) {
		   int result = 0;
		   Statement statement =null;
		   String prof=null;
		   try {
		      statement = connection.createStatement();
		      prof = StringDecryptor.decrypt("")+sql;
		      ResultSet rs = statement.executeQuery(prof);
		      if (rs.next()) {
		         result = rs.getInt(StringDecryptor.decrypt(""));
		      }
		      rs.close();
		   }
		   catch (Exception e) {
		      log.error(StringDecryptor.decrypt("")+sql,e);
		   }
		   finally {
		      try{
		      if (statement!=null)
		         statement.close();
		      }
		      catch (SQLException sqe) {
		         log.error(StringDecryptor.decrypt(""),sqe);
		      }
		   }
		   return result;
		}
	
	
	/**
	 * Same as queryInt, but afterExecute is called once more afterwards.
	 */
	public int queryIntAndFinish(String sql) {
	   // For text with placeholders the pooled path has already called afterExecute, so the hook
	   // runs twice. For text without them, queryIntOn is used and this is the only call.
	   int result = queryInt(sql);
	   afterExecute();
	   return result;
	}
	
	/**
	 * Boxes the int argument so it binds through the Integer branch.
	 */
	public int queryInt(String sql,int arg1) {
	   return queryInt(sql,new Object[]{new Integer(arg1)});
	}
	
	/**
	 * Collects the first-column int of every row of every statement whose execute returned a
	 * result set, following the same per-statement steps as queryStrings. A missing prepared
	 * statement returns the list gathered so far.
	 */
	public List<Integer> queryIntList(String sql, Object[] args) {
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      final List ret = new ArrayList();
      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               if (ps == null)
                  return ret;
               
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            
            if (success) {

               ResultSet rs = ps.getResultSet();
               while (rs != null && rs.next()) {
                  // A SQL NULL in the first column is read as 0 by getInt and added as 0.
                  int res = (rs.getInt(1));
                  ret.add(new Integer(res));
               }
               rs.close();
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
	   
	}
	
	
	public List<Integer> queryIntList(String sql) {
      return queryIntList(sql, new Object[0]);
   }

	public List<Integer> queryIntList(String sql, int arg) {
      return queryIntList(sql, new Object[]{new Integer(arg)});
   }
	
	/**
	 * Runs a single prepared statement without splitting, cache or retry, binding ids in order to
	 * positions 1..n. For example, ids {4,9} set position 1 to 4 and position 2 to 9. Each row
	 * goes to the collector until it returns false; the statement is released in finally, and
	 * errors are only logged.
	 */
	public void forEachRow(String sql, int[] ids, ResultCollector collector){
		CachedStatement cs=null;
		try {
			PreparedStatement ps;
            cs = pool.getStatement(sql, false);
            ps = cs.acquire();

            if (ps == null)
               return;
			for (int i = 0; i < ids.length; i++){
				ps.setInt(i+1, ids[i]);
			}
			ps.execute();
			ResultSet rs = ps.getResultSet();
			while (rs.next()){
				boolean tmp=collector.addRow(rs);
				if (!tmp) break;
			}
			return;
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt("")+sql, e);
		} finally{
			if (cs!=null)
				cs.release();
		}
	}
	
	   /**
	    * Gets the cached statement for this text and releases it at once without running it; the
	    * release in finally also runs if getStatement throws after returning nothing.
	    */
	   public void releaseStatement(String sql) {
	     CachedStatement cs=null;
	     try {
	      cs = pool.getStatement(sql, false);
	     } finally {
	        if (cs!=null) {
	           cs.release();
	        }
	     }
	   }
	
   public Date queryTimestamp(String sql,Object arg1) {
      return queryTimestamp(sql,new Object[]{arg1});
   }
   
   public Date queryTimestamp(String sql,Object arg1, Object arg2) {
      return queryTimestamp(sql,new Object[]{arg1,arg2});
   }

	public Date queryTimestamp(String sql,Object arg1, Object arg2, Object arg3) {
	   return queryTimestamp(sql,new Object[]{arg1,arg2,arg3});
	}

	public Date queryTimestamp(String sql,int arg1) {
	   return queryTimestamp(sql,new Object[]{new Integer(arg1)});
	}
	
	/*****
	 *  update - Simple wrapping of executeUpdate
	 * @param sql
	 * @param vars
	 * @return
	 *****/
	public int update(String sql, Object ... vars) {
	   // Varargs wrapper over executeUpdate without key retrieval; a call with no extra values
	   // passes an empty array, so the text must have no placeholders.
	   return executeUpdate(sql,vars,false);
	}
	
	/**
	 * Runs the text with no arguments.
	 */
	public int[][] queryIntPairs(String sql) {
	   return queryIntPairsWith(sql,new Object[0]);
	}
	/**
    * Extracts a resultset that contains an assumed 2 columns of integers.  Then 
    * passes these back in an array of arrays.  
    * @param sql
    * @return
    */
	public int[][] queryIntPairsWith(String sql, Object[] args) {
      // Collects the first two int columns of each row into two parallel lists and turns them into
      // pairs at the end. Unlike queryStrings, rows are read only when no error was reported for
      // that statement. A missing prepared statement returns the pairs gathered so far.
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      final ArrayList l1=new ArrayList();
      final ArrayList l2=new ArrayList();
      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               if (ps == null)
                  return toIntPairs(l1,l2);
               
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            else {
               if (success) {
   
                  ResultSet rs = ps.getResultSet();
                  while (rs != null && rs.next()) {
                     int res = (rs.getInt(1));
                     l1.add(new Integer(res));
                     // The second column goes to its own list at the same index, keeping the two
                     // lists the same length.
                     res = (rs.getInt(2));
                     l2.add(new Integer(res));
                  }
               }
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return toIntPairs(l1,l2);
	}
	
	/**
	 * Passes an empty String array, which serves as the Object[] of arguments.
	 */
	public Map queryIntStringMap(String sql) {
	   return queryIntStringMap(sql, new String[0]);
	}

	/**
	 * Maps the int in the first column to the string in the second column.
	 * @param sql
	 * @param args
	 * @return
	 */
	public Map queryIntStringMap(String sql, Object[] args) {
      // Maps the first-column int of each row to its second-column string across all statements
      // that returned rows. Statements with a reported error add nothing.
      final boolean hasCache = (cache!=null);
      PreparedStatement ps = null;
      final HashMap ret = new HashMap();
      
      try {
         
         CachedStatement cs = null;
         String[] stmts = splitStatements(sql);
         int argIndex = 0;
         
         boolean success;
         int retries;
         Exception e;
         int argIndex0;

         for (int i = 0; i < stmts.length; i++) {
            success = false;
            retries = RETRY_COUNT;
            argIndex0 = argIndex;
            e = null;
            while (retries>0) {
               argIndex=argIndex0;
               cs = pool.getStatement(stmts[i],
                              false);
               ps = cs.acquire();
               
               if (ps == null)
                  return ret;
               
               final int locCount = StringUtils2.countPlaceholders(
                     stmts[i], StringDecryptor.decrypt(""));

               if (locCount > 0 && locCount != args
                     .length) {
                  throw new Exception(StringDecryptor.decrypt(
                        "")
                              + sql);
               }
               final Object[] params = new Object[locCount];
               for (int
                     j = 0; j < params.length; j++) {
                  params[j] = args[argIndex++];
               }
               
               bindParameters(ps, params);
               
               try {

                  if (hasCache) {
                     int cacheParams[] = cache.loadIds(sql, args);

                     synchronized (cache) {
                        success = ps.execute();
                        cache.storeIds(sql, args, cacheParams);
                     }
                  } else {
                     success = ps.execute();
                  }
                  afterExecute();
                  e = null;
                  if (retries!=RETRY_COUNT)
                     log.info(StringDecryptor.decrypt(""));
                  retries = 0;
               }
               catch (SQLException e2) {
                  log.error(StringDecryptor.decrypt(
                        "")
                        +e2.getMessage(),e2);
                  log.info(StringDecryptor.decrypt(""));
                  e = e2;
                  cs.release();
                  retries--;
               }
            }

            if (e!=null) {
               handleError(sql,e);
            }
            else {
               if (success) {
   
                  ResultSet rs = ps.getResultSet();
                  while (rs != null && rs.next()) {
                     // Later rows overwrite earlier ones with the same key; rows (1,'a') then
                     // (1,'b') leave {1='b'}.
                     ret.put(new Integer(rs.getInt(1)), rs.getString(2));
                  }
               }
            }
            cs.release();
         }
         
      }
      catch (Exception e) {
         log.error(StringDecryptor.decrypt(
               "")+sql, e);
      }
      return ret;
	}

   /**
    * Needs a cache to be set, since the field is used without a null check.
    */
   public void flush() {
     cache.flush();
   }

   /**
    * Replaces the cache and applies the current verbose flag to it; the argument must be non-null.
    */
   public void setCache(DatabaseCache cache2) {
      this.cache=cache2;
      cache2.setClearOnOpen(verbose);
   }

   /**
    * Does nothing when no cache is set; otherwise asks the cache to save everything.
    */
   public void flushCache() {
      if(cache!=null) {
         cache.saveAll();
      }
   }

   /**
    * Exposes the shared statement pool that all pooled helpers here draw from.
    */
   public StatementCache getPool() {
      return pool;
   }
   
}
