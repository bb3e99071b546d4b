/*
 * Runs SQL through a Cell helper and turns the result rows into data. runQuery takes a connection
 * through the inherited getConnection and hands the inherited connection field to helper.connect,
 * so it has to run before executeSql, executeComposed, executeUpdate or fetchRows. A query is
 * either given as text by the caller or composed from prefix, name, suffix and rowCount. fetchRows
 * then walks the helper's rows, turns each into a Hashtable keyed by column label, collects them
 * in a Vector and calls helper.close. The main method is a standalone run that borrows a pool
 * connection, runs a callable statement with one int argument and logs every column of every row.
 */
package com.evnorex.c.f.a.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;

import unnamed.StringDecryptor;

public final class QueryExecutor extends ConnectionHolder
{

   private String name;
   private String columnNames[];
   private String prefix;
   private String suffix;
   private Cell helper;
   /**
    * Kept as an int with package access; getRowCount and setRowCount convert it to and from text,
    * and executeComposed appends it last.
    */
   int rowCount;
   private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(QueryExecutor.class);


   public String[] getColumnNames()
   {
      return columnNames;
   }


   public void setColumnNames(String s[])
   {
      columnNames = s;
   }


   public String getName()
   {
      return name;
   }


   public String getRowCount()
   {
      return Integer.toString(rowCount);
   }

   public void setName(String s)
   {
      name = s;
   }

   public void setSuffix(String s)
   {
      suffix = s;
   }

    /**
     * Text such as "25" becomes 25; non-numeric or null text throws NumberFormatException and
     * leaves the old count in place.
     */
    public void setRowCount(String s)
    throws NumberFormatException
    {
       rowCount = Integer.parseInt(s);
    }


    public void executeComposed() 
    throws SQLException
    {
       // The parts are joined with two fixed separators; a null prefix, name or suffix is appended
       // as the text "null", as Java string concatenation does.
       String s = prefix + name + 
                  StringDecryptor.decryptXorString("") +
                  suffix+
                  StringDecryptor.decryptXorString("") +
                  rowCount;

       helper.executeQuery(s);
    }



   /**
    * Executes a query that returns a result set
    */
   public void executeSql(String s)
      throws SQLException
   {
      helper.executeQuery(s);
   }

   /**
    * Executes an update statement and returns its result count
    */
   public int executeUpdate(String s)
      throws SQLException
   {
      return helper.executeUpdate(s);
   }

   /**
    * Reads the remaining rows of the current result set into a Vector of row tables,
    * then closes the result set
    */
   public Vector fetchRows()
      throws SQLException
   {
      int i = helper.getColumnCount();
      Vector vector = new Vector();
      // The column count is read once before the loop, and each readRow call reads the helper's
      // current row.
      for (; helper.nextRow(); vector.addElement(readRow(i)));
      helper.close();
      return vector;
   }



    /**
     * prefix gets a fixed text and the helper is created last, so a failure constructing Cell
     * propagates out of the constructor.
     */
    public QueryExecutor()
       throws SQLException, Exception
    {
        name = null;
        columnNames = null;
        prefix = StringDecryptor.decryptXorString("");
        suffix = null;
        helper = null;
        rowCount = 0;
        helper = new Cell();
    }

   /**
    * Reads the current row into a hash table of column label to value, skipping null values
    */
   private Hashtable readRow(int i)
      throws SQLException
   {
      Hashtable hashtable = new Hashtable();

      // Columns are numbered from 1 through i inclusive.
      for (int j = 1; j <= i; j++)
      {
         // Hashtable rejects null values, so columns whose value is null are left out: a row with
         // A="1" and B null yields {A=1}. Two columns with the same label collapse into one entry,
         // and the later column wins.
         if (helper.getString(j) != null)
         {
            String s = helper.getColumnLabel(j);
            hashtable.put(s, helper.getString(j));
         }
      }

      return hashtable;
   }

   public void runQuery()
      throws SQLException, Exception
   {
      // getConnection must fill the inherited connection field before that field is passed to the
      // helper.
      getConnection();
      helper.connect(connection);
   }


    public static void main(String argv[])
    {
        ConnectionPool pool=null;
        BasicConfigurator.configure();
        try
        {
            pool = new ConnectionPool();
            Connection c = pool.getConnection();


            CallableStatement entity = c.prepareCall(StringDecryptor.decryptXorString(""));
            // Binds 3 to the first parameter of the callable statement before it runs.
            entity.setInt(1, 3);
            ResultSet rs = entity.executeQuery();
            boolean flag = false;

            ResultSetMetaData rsmd=null;
            ResultSet rs2=null;
            if(rs != null)
            {
                rsmd = rs.getMetaData();
                rs2=rs;
                flag=true;
            }

            // A pass with flag true advances rs2 and logs every column of that row, then clears
            // flag. The next pass only resets rs2 to rs and sets flag again, so the loop ends once
            // next returns false.
            while(true)
            {
                if(!flag)
                {
                    rs2=rs;
                    flag=true;
                    continue;
                }
                if(!rs2.next())
                    break;
                for( int i = 1; i <= rsmd.getColumnCount(); i++)
                {
                    String entry = rs.getString(i);
                    log.debug(entry);
                }
                flag=false;
            }
            pool.releaseConnection(c);
        }

        catch(Exception exception)
        {
           log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
           exception.printStackTrace();
        }
        finally
        {
            // The pool is shut down whether or not the run succeeded.
            pool.shutdown();
        }
    }

   /**
    * Always returns null
    */
   public String getSqlText()
      throws SQLException
   {
      return null;
   }

} // QueryExecutor
