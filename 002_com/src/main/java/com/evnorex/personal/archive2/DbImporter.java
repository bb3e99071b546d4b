/*
 * Imports a database copy into the tree beneath a target node. runImport marks FileImporter as
 * pending and shows the wait cursor around importDatabase. importDatabase picks a configuration
 * section, copies a database file inside that section's path and opens a JDBC connection on the
 * copy. It then runs two queries whose rows readRows turns into Comments2 objects, and importRows
 * walks each list. Rows with a non-blank name and no fileRef become containers filled recursively
 * from a child query, and rows with a fileRef become items with content. Every query goes through
 * the one shared statement, which importDatabase must create before importRows or queryFirstValue
 * run.
 */
package com.evnorex.personal.archive2;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import org.apache.commons.lang.StringEscapeUtils;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/*** Import the rows of a database copy as items beneath a target node.
 * Rows without a file reference become containers holding their child
 * rows; rows with one become items with imported content.
 */
public final class DbImporter
{
  /**
   * Facade looked up for the window in the constructor; it creates items, imports their content
   * and sends update notices.
   */
  private PersonalFacade manager;

  private static final String fixedText = StringDecryptor.decrypt("");

  /**
   * Window whose wait cursor runImport toggles and whose views importRows repaints after each row.
   */
  private MainFrame window;

  static final Logger log
    = LoggerFactory.getLogger(DbImporter.class);

  /*** Client supplied parent. */
  private Node2 target = null;

  /**
   * Shared statement created in importDatabase; running a new query on it closes the statement's
   * previous ResultSet under JDBC rules.
   */
  private Statement statement;

  /*** JDBC handle. */
  private Connection connection = null;


  /*** Query returned results to List of Comments2 wrappers. */
  public List readRows(ResultSet rs)
  {
    // Rows are copied into memory so the ResultSet can be closed, and the statement reused, before
    // any row is processed.
    ArrayList results = new ArrayList();
    try
    {
      while (rs.next())
      {
        Comments2 comments2 = new Comments2();
        // Each Comments2 fills itself from the current cursor row.
        comments2.load(rs);
        results.add(comments2);
        log.debug(comments2.toString());
      }
      rs.close();
    }
    catch (SQLException ex)
    {
      // On an SQLException the rows read before the failure are still returned, so the list may be
      // partial.
      log.error(StringDecryptor.decrypt(""),ex);
    }
    return results;
  }


  /*** Kick off the import. */
  public static void runImport(
    MainFrame window,
    Node2 parent)
  {
    DbImporter importer = new DbImporter(window, parent);

    // The pending flag is raised before any item is created and lowered only after the connection
    // is closed.
    com.evnorex.personal.brainfile.FileImporter.setPending(true);
    importer.window.setWaitCursor(true);
    importer.importDatabase();

    // importDatabase's finally block has usually closed the connection already; under JDBC,
    // closing an already closed Connection does nothing.
    importer.closeConnection();
    importer.window.setWaitCursor(false);
    com.evnorex.personal.brainfile.FileImporter.setPending(false);
  }


  /*** JDBC teardown. */
  private void closeConnection()
  {
    if (connection != null)
    {
      try
      {
        connection.close();
      }
      catch (SQLException ex)
      {
        log.error(StringDecryptor.decrypt(""),ex);
      }
    }
  }


  /*** Copy a file; return false on failure. */
  public static boolean copyFile(String source, String destination)
  {
    log.debug(new StringBuilder(StringDecryptor.decrypt(""))
      .append(source)
      .append(StringDecryptor.decrypt(""))
      .append(destination)
      .toString());

    try
    {
      File in  = new File(source);
      File out = new File(destination);
      InputStream  fin  = new FileInputStream(in);
      OutputStream fout = new FileOutputStream(out);

      // Copies in 1024-byte chunks: a 2500-byte file is read as 1024, 1024 and 452 bytes, then
      // read returns -1 and the loop ends.
      byte[] buffer = new byte[1024];
      int length;
      while ((length = fin.read(buffer)) > 0)
      {
        fout.write(buffer, 0, length);
      }
      fin.close();
      fout.close();
      return true;
    }
    catch (IOException ex)
    {
      log.error(StringDecryptor.decrypt(""),ex);
      // A failed copy may leave a partial destination file; importDatabase deletes it.
      return false;
    }
  }


  /*** Return first value for query or null. */
  private String queryFirstValue(String value)
  {
    try
    {
      String sql = new StringBuilder(StringDecryptor.decrypt(""))
        .append(value)
        .toString();
      ResultSet resultSet;
      // The SQL is a fixed prefix followed by the raw reference value.
      resultSet = statement.executeQuery(sql);
      resultSet.next();
      // Only column 1 of the first row is used. With no row, getString throws, and with a SQL
      // NULL, startsWith throws; the catch block turns both into null.
      String result = resultSet.getString(1);
      resultSet.close();
      // References whose value starts with the fixed prefix count as having no cached file, so the
      // row is skipped.
      if (result.startsWith(StringDecryptor.decrypt("")))
        return null;
      return result;
    }
    catch (Exception ex)
    {
      log.debug(new StringBuilder(StringDecryptor.decrypt(""))
        .append(value).toString());
      log.error(StringDecryptor.decrypt(""), ex);
      return null;
    }
  }


  /*** Create item for record. */
  private Item importFile(
    String name,
    boolean importContent,
    String cachedName,
    Node2 parent)
  {
    Item newItem;
    name = normalizeName(name);
    // Items are created even when no content is imported, so container rows get an item of the
    // same kind as file rows.
    newItem = manager.createItem(parent, name, (byte) 1, false);
    if (importContent)
    {
      // URLs are imported by name with a name extracted from the URL; any other value is treated
      // as a local file path.
      if (CacheFileUtils.isUrl(cachedName))
      {
        manager.importNamed(newItem.getNode(),
          cachedName, CacheFileUtils.extractName(cachedName, false), false);
      }
      else
      {
        log.debug(new StringBuilder(StringDecryptor.decrypt(""))
          .append(cachedName)
          .toString());
        manager.importFile(newItem.getNode(),
          new File(cachedName), false, false);
      }
    }
    // Notified for every new item, containers included.
    manager.notifyUpdated(newItem.getNode());
    return newItem;
  }


  public DbImporter(MainFrame window, Node2 target)
  {
    this.window = window;
    this.target = target;
    // Only stores state; no connection is opened until importDatabase runs.
    manager = PersonalFacade.forWindow(window);
  }


  /*** Process rows as containers or files. */
  public void importRows(List resultSet, Node2 target)
  {
    int i = 0;
    Comments2 row;
    while (i < resultSet.size())
    {
      // Checked before each row at every nesting depth; once FileImporter.isBusy() is true, this
      // call returns and the remaining rows at that level are left unimported.
      if (FileImporter.isBusy())
        return;

      row = (Comments2) resultSet.get(i);
      // A row with no fileRef and a null or blank name matches neither branch and is skipped.
      if ((row.fileRef == null) &&
        (row.name != null) && (row.name.trim().length() > 0))
      {
        log.debug(new StringBuilder(StringDecryptor.decrypt(""))
          .append(row.name)
          .toString());
        try
        {
          // Child rows are selected by the parent row's id.
          ResultSet contents = statement.executeQuery(new StringBuilder(StringDecryptor.decrypt(""))
            .append(row.id)
            .toString());
          // The child rows are read fully before the recursion, because the nested queries reuse
          // the statement and would close this ResultSet.
          List subRows = readRows(contents);

          Item holder = importFile(row.name, false, null, target);
          Node2 container = holder.getNode();

          // Recursion depth follows the nesting of rows in the database.
          importRows(subRows, container);
        }
        catch (SQLException ex)
        {
          log.error(StringDecryptor.decrypt(""),ex);
        }
      }
      else if (row.fileRef != null)
      {
        String cachedName = queryFirstValue(row.fileRef);
        // A reference that resolves to null produces no item.
        if (cachedName != null)
          importFile(row.name, true, cachedName, target);
      }
      // Repaints after every row, including skipped ones.
      window.repaintViews();
      i++;
    }
  }


  /*** Normalize a record name; null gets a default. */
  private static String normalizeName(String name)
  {
    if (name == null)
      return StringDecryptor.decrypt("");
    // HTML entities in stored names are decoded, for example "&amp;" becomes "&".
    return StringEscapeUtils.unescapeHtml(name);
  }


  /*** Workhorse for importing one database. */
  private void importDatabase()
  {
    ConfigSelector selector
      = new ConfigSelector(
        FileDialogs.lookupSetting(StringDecryptor.decrypt(""))
        + StringDecryptor.decrypt(""));
    ConfigSection section = selector.selected;
    log.debug(String.valueOf(section));
    // A null selection means no section was chosen; nothing is copied or opened.
    if (section == null)
      return;

    String path     = new StringBuilder(String.valueOf(section.getPath())).append(java.io.File.separator).append(StringDecryptor.decrypt("")).toString();
    // The source and the copy both sit in the selected section's directory, so only the copy is
    // ever opened.
    String dbCopy   = new StringBuilder(String.valueOf(section.getPath())).append(java.io.File.separator).append(StringDecryptor.decrypt("")).toString();
    File   tmpl     = new File(dbCopy);

    /*** Work on a copy of the database; the copy is deleted afterwards. */
    if (!copyFile(path, dbCopy))
    {
      // Removes any partial copy left by a failed copy.
      tmpl.delete();
      return;
    }
    try
    {
      // Loads the JDBC driver class by name so DriverManager can find it.
      Class.forName(StringDecryptor.decrypt(""));
      connection = DriverManager.getConnection(
        new StringBuilder(StringDecryptor.decrypt(""))
        .append(dbCopy)
        .toString());
      statement  = connection.createStatement();
      ResultSet resultSet;
      // Two top-level queries are run in turn, and the rows of both are imported directly under
      // the target.
      resultSet = statement.executeQuery(StringDecryptor.decrypt(""));
      List rows = readRows(resultSet);
      importRows(rows, target);
      resultSet = statement.executeQuery(StringDecryptor.decrypt(""));
      rows = readRows(resultSet);
      importRows(rows, target);
    }
    catch (Exception ex)
    {
      // Any failure ends the import; items created up to that point stay in place.
      log.error(StringDecryptor.decrypt(""),ex);
    }
    finally
    {
      try
      {
        if (connection != null)
          connection.close();
      }
      catch (SQLException ex)
      {
        log.error(StringDecryptor.decrypt(""),ex);
      }
    }
    // Runs after the connection is closed in finally, so the copy is no longer open when it is
    // deleted.
    tmpl.delete();
  }
}
