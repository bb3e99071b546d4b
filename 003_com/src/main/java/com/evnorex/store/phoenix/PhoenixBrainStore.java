/*
 * Reads one brain's thoughts, links, tags, notes and statistics from the brain database through
 * pooled prepared statements, and builds Thought and Link objects that carry property maps. Most
 * lookups funnel through loadThoughts, which binds the source id, makes up to two attempts at the
 * query and files each row into a Generation by direction. loadGenerations picks the queries for
 * stored, folder and tag ids, and asks the FileStore built over this store for folder-backed
 * thoughts. Filtering reads Settings on every call, and timing totals go into static counters.
 * forEachThought walks all thought rows for callbacks such as those in getMainThoughts.
 */
package com.evnorex.store.phoenix;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.store.settings.Settings;
import com.evnorex.database.schema.BrainDatabase;
import com.evnorex.database.schema.DatabaseConnection;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.model.file.FileStore;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.notes.NoteConverter;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.TagUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PhoenixBrainStore
{
  private BrainDatabase brainDb;
  /**
   * Bound into the brain-preference query, the thought walk in forEachThought and the user-tag
   * queries.
   */
  private int brainId;
  /**
   * Shared reader for attachment locations, icons and infos; getMainThoughts builds its own reader
   * instead of using this one.
   */
  private AttachmentReader attachments;
  /**
   * Number of forEachThought walks in progress; isBusy reports true while it is above zero.
   */
  private int activeCalls = 0;
  /**
   * Set by cancel() and checked before each row in forEachThought; each new walk clears it first,
   * so a cancel only stops a walk that is already running.
   */
  private boolean cancelled = false;
  /**
   * Builds the graphs of folder-backed virtual thoughts; it is given this store, and
   * loadGenerations and loadForeignThoughts call into it.
   */
  private FileStore generator;

  /**
   * Running totals in milliseconds, shared by all instances and never reset here; loadGenerations
   * adds to them and getInfo prints them.
   */
  static long getGenerationMillis = 0;
  static long coreGenerationMillis = 0;
  static long trueGenerationMillis = 0;
  static long virtualTreeMillis = 0;
  static long preGenerationMillis = 0;

  public PhoenixBrainStore(BrainDatabase dbHelper, int brainId)
  {
    brainDb = dbHelper;
    this.brainId = brainId;
    attachments = new AttachmentReader(dbHelper);
    generator = new FileStore(this);
  }

  public String getBrainGuid()
  {
    return brainDb.queryString(SqlQueries.getBrainPrefsSql(), brainId);
  }

  public boolean isBusy()
  {
    boolean ret = false;

    if (activeCalls > 0)
    {
      ret = true;
    }
    return ret;
  }

  /** The time spent loading generations so far, for the statistics. */
  public String getInfo()
  {
    return "Generations: " + getGenerationMillis + " ms (core " + coreGenerationMillis + " ms, true "
        + trueGenerationMillis + " ms, virtual tree " + virtualTreeMillis + " ms, before "
        + preGenerationMillis + " ms)";
  }

  public void cancel()
  {
    cancelled = true;
  }

  /**
   * fields is the column list for the query; null becomes just "id", which every row needs because
   * the id is read by name before the callback sees the row.
   */
  public void forEachThought(ThoughtCallback callback, boolean includeForgotten, String fields)
  {
    if (fields == null)
    {
      fields = "id";
    }
    activeCalls++;
    cancelled = false;
    // Counted before the walk so the callback can report progress as count of total.
    int total = brainDb.countRecords(SqlQueries.countThoughtsSql(includeForgotten));
    Statement stat = null;
    PooledStatement pse = null;
    ResultSet result = null;
    try
    {
      String sql = SqlQueries.getThoughtFieldsSql(includeForgotten, brainId, fields);
      DatabaseConnection psCache = brainDb.getStatementCache();
      pse = psCache.prepare(sql, false);
      result = pse.getStatement().executeQuery();
      int count = 0;
      int idNum;
      boolean continueCalling = true;
      // Stops after the last row, when the callback returns false, or once cancel() has been
      // called; the ResultSet passed on is positioned on the current row, so the callback must
      // read it before returning.
      while (result.next() && continueCalling && !cancelled)
      {
        idNum = result.getInt("id");
        count++;
        continueCalling = callback.onThought(PhoenixAPI.getThoughtID(idNum), count, total, result);
      }
      // onDone runs after a normal end and also after an SQL error, with the cancel flag as its
      // argument.
      callback.onDone(cancelled);
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
      callback.onDone(cancelled);
    }
    finally
    {
      try
      {
        if (result != null)
        {
          result.close();
        }
        if (stat != null)
        {
          stat.close();
        }
      }
      catch (SQLException error)
      {

      }
      // The pooled statement goes back to the cache in every case, after the result set is closed.
      if (pse != null)
      {
        pse.release();
      }
    }
    activeCalls--;
  }

  public AttachmentReader getAttachments()
  {
    return attachments;
  }

  public boolean isTypeOne(ThoughtId id)
  {
    // True only when the thought's type query yields exactly 1; any other value gives false.
    int rs = brainDb.queryInt(SqlQueries.getThoughtTypeSql(), id);
    if (rs == 1)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public boolean isTypeTwo(ThoughtId id)
  {
    int rs = brainDb.queryInt(SqlQueries.getThoughtTypeSql(), id);
    if (rs == 2)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /** The id of the event that the event thought with the id holds: an event is kept as its own thought (type 2). */
  public ThoughtId getEventId(ThoughtId id)
  {
    return id;
  }

  public boolean isTypeIdValid(int id)
  {
    // True only when the link type query for this number yields 1.
    int rs = brainDb.queryInt(SqlQueries.getLinkIsTypeSql(), id);
    if (rs == 1)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Loads the thought's direction-1 elements with the query variant whose last argument is 2; when
   * recursive, each of those adds its own result after the whole list of direct ones. Returns null
   * when the first load fails.
   */
  public Vector getTypes(ThoughtId id, boolean recursive)
  {
    Vector types = null;
    Generation gen = new Generation();
    String sql = null;

    sql = SqlQueries.getLinkedThoughtsSql(true, false, false, id, true, true, 2);
    try
    {
      loadThoughts(gen, sql, id, null, true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    Enumeration e = gen.getElements(1);
    types = new Vector();
    while (e.hasMoreElements())
    {
      Thought parent = (Thought) e.nextElement();
      types.add(parent);
    }

    if (recursive)
    {
      // A clone is enumerated because types grows inside the loop; only the direct results are
      // expanded here, since the appended ones were already expanded by the recursive call.
      e = ((Vector) types.clone()).elements();
      while (e.hasMoreElements())
      {
        Thought t = (Thought) e.nextElement();
        ThoughtId tId = t.getId();
        // Example: A has types B and C, and B has type D, so the result is [B, C, D].
        Vector otherTypes = getTypes(tId, recursive);
        types.addAll(otherTypes);
      }
    }
    return types;
  }

  /** The thoughts linked as the thought's children whatever the view shows (types and events too); recursive: theirs too. */
  public Vector getChildThoughts(ThoughtId id, boolean recursive)
  {
    Generation gen = new Generation();
    try
    {
      loadThoughts(gen, SqlQueries.getLinkedThoughtsSql(true, false, false, id, true, false, 0), id, null, true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    Vector children = new Vector();
    Enumeration e = gen.getElements(1);
    while (e.hasMoreElements())
    {
      Thought child = (Thought) e.nextElement();
      children.add(child);
      if (recursive)
      {
        // Descendants follow their parent directly, so the order is depth-first: A's children B
        // and C, with B's child D, give [B, D, C].
        children.addAll(getChildThoughts(child.getId(), true));
      }
    }
    return children;
  }

  /**
   * Same shape as getTypes with 3 as the last query argument: direct results first, then, when
   * recursive, each one's own results appended.
   */
  public Vector getEvents(ThoughtId id, boolean recursive)
  {
    Vector events = null;
    Generation gen = new Generation();
    String sql = null;

    sql = SqlQueries.getLinkedThoughtsSql(true, false, false, id, true, false, 3);
    try
    {
      loadThoughts(gen, sql, id, null, true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    Enumeration e = gen.getElements(1);
    events = new Vector();
    while (e.hasMoreElements())
    {
      Thought parent = (Thought) e.nextElement();
      events.add(parent);
    }

    if (recursive)
    {
      e = ((Vector) events.clone()).elements();
      while (e.hasMoreElements())
      {
        Thought t = (Thought) e.nextElement();
        ThoughtId tId = t.getId();
        Vector otherTypes = getEvents(tId, recursive);
        events.addAll(otherTypes);
      }
    }

    return events;
  }

  /**
   * Queries with the second flag set and reads the direction-2 elements, the set getParents also
   * reads; getMainType takes the first of these.
   */
  public Vector getParentTypes(ThoughtId id, boolean recursive)
  {
    Vector types = null;
    Generation gen = new Generation();
    String sql = SqlQueries.getLinkedThoughtsSql(false, true, false, id, true, true, 2);
    try
    {
      loadThoughts(gen, sql, id, null, true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    Enumeration e = gen.getElements(2);
    types = new Vector();
    while (e.hasMoreElements())
    {
      Thought parent = (Thought) e.nextElement();
      types.add(parent);
    }
    if (recursive)
    {
      e = ((Vector) types.clone()).elements();
      while (e.hasMoreElements())
      {
        Thought t = (Thought) e.nextElement();
        ThoughtId tId = t.getId();
        Vector otherTypes = getParentTypes(tId, recursive);
        types.addAll(otherTypes);
      }
    }
    return types;
  }

  /**
   * Keeps the direction-1 elements whose pDP property lacks the named attribute; a null attribute
   * name keeps every one. When recursive, only kept children whose iT attribute is 1 are walked
   * further, so a child that has the attribute is dropped together with everything below it.
   */
  public Vector getTypesByProperty(ThoughtId id, String propertyAttribute, boolean recursive)
  {
    Vector types = null;
    Generation gen = new Generation();
    String sql = SqlQueries.getLinkedThoughtsSql(true, false, false, id, true, true, 0);
    try
    {
      loadThoughts(gen, sql, id, null, true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    Enumeration e = gen.getElements(1);

    types = new Vector();
    while (e.hasMoreElements())
    {
      Thought childTht = (Thought) e.nextElement();
      // createThought always sets pDP, and loadThoughts builds its full rows through
      // createThought.
      ThoughtProperty displayProperty = childTht.getProperty("pDP");
      PropertyAttribute atr = null;
      if (propertyAttribute != null)
      {
        atr = displayProperty.getAttribute(propertyAttribute);
      }
      if (atr == null)
      {
        types.add(childTht);

        // Walk down the hierarchy only if the child is a type
        atr = displayProperty.getAttribute("iT");
        if (atr != null && ((Integer) atr.getValue()).intValue() == 1)
        {
          if (recursive)
          {
            types.addAll(getTypesByProperty(childTht.getId(), propertyAttribute, recursive));
          }
        }
      }
    }
    return types;
  }

  // Get a list of nested types from the thought type ID
  public Vector getNestedTypes(ThoughtId thoughtTypeID)
  {
    Vector thoughtTypes = new Vector();
    Generation generations = new Generation();
    String sqlString = SqlQueries.getLinkedThoughtsSql(true, false, false, thoughtTypeID, true, true, 2);

    try
    {
      //-- Load a list of nested types in the generations
      loadThoughts(generations, sqlString, thoughtTypeID, null, true);

      Enumeration enumeration = generations.getElements(1);
      while (enumeration.hasMoreElements())
      {
        // Get the thought from the enumeration
        Thought childThought = (Thought) enumeration.nextElement();
        ThoughtProperty displayProperties = childThought.getProperty("pDP");

        //-- Only include the nested thought types
        PropertyAttribute attribute = displayProperties.getAttribute("iT");
        if (attribute != null)
        {
          if (((Integer) attribute.getValue()).intValue() == 1)
          {
            //-- this is a thought type -- add it to the list
            thoughtTypes.add(childThought);

            // Recursively get nested types
            thoughtTypes.addAll(getNestedTypes(childThought.getId()));
          }

        }
      }
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return thoughtTypes;
  }

  public Date getModificationDate(ThoughtId id)
  {
    Date dt = null;

    dt = brainDb.queryDate(SqlQueries.getDisplayModificationSql(), id);

    return dt;
  }

  public Date getCreationDate(ThoughtId id)
  {
    Date dt = null;

    dt = brainDb.queryDate(SqlQueries.getActivationDateSql(), id);

    return dt;
  }

  public Date getActivationDate(ThoughtId id)
  {
    return brainDb.queryDate(SqlQueries.getActivationDateSql(), id);
  }

  public String getThoughtName(ThoughtId thoughtID)
  {
    String ret = null;

    // Virtual ids never touch the thought table: a folder id gives the file name part of its path,
    // a tag id looks the tag up by its number written as text, and any other virtual id gives
    // null.
    if (ThoughtIdConverter.isVirtual(thoughtID))
    {
      if (ThoughtFolders.isFolderThought(thoughtID))
      {
        String path = ThoughtFolders.getFolderPath(thoughtID);
        ret = FileNameUtils.getFileName(path);
      }
      else if (ThoughtIdConverter.isTagId(thoughtID))
      {
        Tag t = getTagByName(Integer.toString(ThoughtIdConverter.getTagNumber(thoughtID)));
        if (t != null)
        {
          ret = t.getName();
        }
      }
    }
    else
    {
      ret = brainDb.queryString(SqlQueries.getThoughtNameSql(), thoughtID);
    }
    return ret;
  }

  public String getThoughtGuid(ThoughtId thtId)
  {
    String ret = null;

    // Virtual ids have no row and so no GUID.
    if (ThoughtIdConverter.isVirtual(thtId))
    {
      ret = null;
    }
    else
    {
      ret = brainDb.queryString(SqlQueries.getThoughtGuidSql(), thtId);
    }
    return ret;
  }

  /**
   * Runs sql with the source id as parameter 1 and, when cal is given, its time as parameter 2;
   * each full row adds a Thought to gen under its direction, plus a Link from source to it when
   * the direction is not 0. Returns true only when at least one full thought row was added.
   * makeLinkUntypeable marks each link from a full row with an empty iNT property. Throws the last
   * SQLException once both attempts fail.
   */
  public boolean loadThoughts(Generation gen, String sql, ThoughtId source, GregorianCalendar cal,
      boolean makeLinkUntypeable) throws SQLException
  {
    boolean thoughtsRetrieved = false;

    String name;
    ThoughtId id;
    int idn;
    int dir;
    String cachedIconPath;
    String cachedLabel;
    int cachedColor;
    String iconPath;
    String label;
    int color;
    String cachedLinkName;
    int cachedLinkColor;
    int cachedThickness;
    String linkName;
    int linkId;
    int isType;
    int thickness;
    int linkColor;
    int idb;
    // Two attempts in all: the first failure is logged and the statement prepared again; a second
    // failure ends the loop with result still null.
    int retriesLeft = 2;
    ResultSet result = null;
    PooledStatement pse = null;
    SQLException lastException = null;

    while (retriesLeft > 0)
    {
      pse = brainDb.getStatementCache().prepare(sql, false);
      PreparedStatement ps = pse.getStatement();

      // The binding must match the parameter the chosen query expects: the row number for stored
      // thoughts, the tag number for tag ids, and the id's string form for any other virtual id,
      // such as a folder.
      if (!ThoughtIdConverter.isVirtual(source))
      {
        ps.setInt(1, ThoughtIdConverter.toRowId(source));
      }
      else
      {
        if (ThoughtIdConverter.isTagId(source))
        {
          ps.setInt(1, ThoughtIdConverter.getTagNumber(source));
        }
        else
        {
          ps.setString(1, source.toString());
        }
      }
      Timestamp t = null;
      if (cal != null)
      {
        t = new Timestamp(cal.getTimeInMillis());
        ps.setTimestamp(2, t);
      }
      try
      {
        result = ps.executeQuery();
        // retriesLeft is still 2 only on the first attempt, so this message marks a success after
        // a failure.
        if (retriesLeft != 2)
        {
          System.out.println("Retry succeeded");
        }
        retriesLeft = 0;
      }
      catch (SQLException ex)
      {
        System.out.println("**** getThoughts SQLException: " + ex.getMessage());
        System.out.println("Retrying...");
        lastException = ex;
        // Released before the next prepare, so each attempt holds only one pooled statement.
        pse.release();
        retriesLeft--;
      }
    }
    if (result == null)
    {
      brainDb.logFailure(sql, lastException);
      long time = 0;
      if (cal != null)
      {
        time = cal.getTimeInMillis();
      }
      System.err.println("All retries failed - thoughts could not be loaded for ID: " + source + " Time: "
          + time);
      System.err.println("  Using SQL: " + sql);

      lastException.printStackTrace();
      throw lastException;
    }

    while (result.next())
    {
      ResultSetMetaData rsmd = result.getMetaData();
      // The column count tells the row shapes apart: more than 10 columns means a full thought row
      // with its link columns; otherwise the row holds only link columns and the target's number
      // in idb.
      boolean hasThoughts = rsmd.getColumnCount() > 10;
      if (hasThoughts)
      {
        idn = result.getInt("id");
        id = ThoughtIdConverter.toThoughtId(idn);

        // Ids that Settings excludes are skipped before anything else is read, so they add neither
        // a thought nor a link.
        if (isDeleted(id))
          continue;

        name = result.getString("name");
        cachedIconPath = result.getString("cachedIconPath");
        cachedLabel = result.getString("cachedLabel");
        cachedColor = result.getInt("cachedColor");
        iconPath = result.getString("iconPath");
        label = result.getString("label");
        color = result.getInt("color");
        isType = result.getInt("isType");
        dir = result.getInt("dir");
        Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
        int accessControlType = result.getInt("ACType");
        int cachedNotesCount = result.getInt("cachedNotesCount");

        Thought t = createThought(id, name, cachedIconPath, cachedLabel, cachedColor, iconPath, label, color,
            isType, forgottenDateTime, accessControlType, cachedNotesCount);

        thoughtsRetrieved = true;

        // Direction 0 is the thought itself, as when the query fetches one thought by id; only the
        // other directions carry link columns.
        gen.add(t, dir);
        if (dir != 0)
        {
          cachedLinkColor = result.getInt("cachedLinkColor");
          linkColor = result.getInt("linkColor");
          cachedThickness = result.getInt("cachedThickness");
          thickness = result.getInt("thickness");
          cachedLinkName = result.getString("cachedLinkLabel");
          linkName = result.getString("linkLabel");
          linkId = result.getInt("linkId");
          Link link = createLink(source, dir, id, cachedLinkName, cachedLinkColor, cachedThickness,
              linkName, linkColor, thickness, linkId);

          if (makeLinkUntypeable)
          {
            link.setProperty("iNT", new PropertyMap());
          }
          gen.add(link, dir);
        }
      }
      else
      {

        // A link-only row adds the link but no Thought for its target, and does not set
        // thoughtsRetrieved.
        dir = result.getInt("dir");
        if (dir != 0) //-- it's a link
        {
          cachedLinkColor = result.getInt("cachedLinkColor");
          linkColor = result.getInt("linkColor");
          cachedThickness = result.getInt("cachedThickness");
          thickness = result.getInt("thickness");
          cachedLinkName = result.getString("cachedLinkLabel");
          linkName = result.getString("linkLabel");
          linkId = result.getInt("linkId");
          idb = result.getInt("idb");
          id = ThoughtIdConverter.toThoughtId(idb);
          Link link = createLink(source, dir, id, cachedLinkName, cachedLinkColor, cachedThickness,
              linkName, linkColor, thickness, linkId);

          gen.add(link, dir);
        }
      }
    }
    result.close();
    pse.release();

    return thoughtsRetrieved;
  }

  /**
   * Loads link targets held as composite ids rather than table rows. Each row's id is parsed, only
   * folder ids are kept, and the folder's thought is built by the FileStore with one generation
   * and added under the row's direction, with a Link from source when the direction is not 0.
   * Unlike loadThoughts it does not throw once both attempts fail; it logs and returns, leaving
   * gen as it was.
   */
  public void loadForeignThoughts(Generation gen, String sql, ThoughtId source) throws SQLException
  {
    ThoughtId id;
    String idString;
    int dir;
    String cachedLinkName;
    int cachedLinkColor;
    int cachedThickness;
    String linkName;
    int linkId;
    int thickness;
    int linkColor;
    int retriesLeft = 2;
    ResultSet result = null;
    PooledStatement pse = null;
    Exception lastException = null;

    while (retriesLeft > 0)
    {
      pse = brainDb.getStatementCache().prepare(sql, false);
      PreparedStatement ps = pse.getStatement();

      if (!ThoughtIdConverter.isVirtual(source))
      {
        ps.setInt(1, ThoughtIdConverter.toRowId(source));
      }
      else
      {
        ps.setString(1, source.toString());
      }
      try
      {
        result = ps.executeQuery();
        if (retriesLeft != 2)
        {
          System.out.println("Retry succeeded");
        }
        retriesLeft = 0;
      }
      catch (SQLException ex)
      {
        System.out.println("**** getForeignThoughts SQLException: " + ex.getMessage());
        System.out.println("Retrying...");
        lastException = ex;
        pse.release();
        retriesLeft--;
      }
    }
    if (result == null)
    {
      System.err.println("All retries failed - thoughts could not be loaded for ID " + source + " using SQL "
          + sql);
      lastException.printStackTrace();
      return;
    }

    while (result.next())
    {
      idString = result.getString("id");
      dir = result.getInt("dir");

      id = CompositeIdParser.parse(idString);
      // Rows that don't parse to a folder id, or whose graph fails to load, are logged and skipped
      // so the remaining rows still load.
      if (!ThoughtIdConverter.isFolderId(id))
      {
        System.err.println("Could not create a foreign thought from ID " + idString);
        continue;
      }
      Generation vGen = null;
      try
      {
        vGen = generator.loadThoughtGraph(id, 1, false, false, false);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        continue;
      }
      // Level 0 of the loaded graph holds the folder thought itself.
      Thought t = vGen.findThought(id, 0);
      gen.add(t, dir);
      if (dir != 0)
      {
        cachedLinkColor = result.getInt("cachedLinkColor");
        linkColor = result.getInt("linkColor");
        cachedThickness = result.getInt("cachedThickness");
        thickness = result.getInt("thickness");
        cachedLinkName = result.getString("cachedLinkLabel");
        linkName = result.getString("linkLabel");
        linkId = result.getInt("linkId");

        Link link = createLink(source, dir, id, cachedLinkName, cachedLinkColor, cachedThickness, linkName,
            linkColor, thickness, linkId);

        gen.add(link, dir);
      }
    }
    result.close();
    pse.release();
  }

  /**
   * Builds a Link from source to idc with a pDP map. Cached and direct name, colour and thickness
   * are stored only when non-blank or non-zero, so 0 means unset; lID is always stored, even when
   * 0. Example: linkId 7, name "x", colour 0 and thickness 0 with no cached values give only l and
   * lID.
   */
  public Link createLink(ThoughtId source, int dir, ThoughtId idc, String cachedName, int cachedColor,
      int cachedThickness, String name, int color, int thickness, int linkId)
  {
    Link link = new Link(source, idc, (byte) dir);
    ThoughtProperty prop = new PropertyMap();
    PropertyAttribute atr;
    if (!StringUtils2.isBlank(cachedName))
    {
      atr = new PropertyValue(12, cachedName);
      prop.setAttribute("cL", atr);
    }
    if (cachedColor != 0)
    {
      atr = new PropertyValue(4, new Integer(cachedColor));
      prop.setAttribute("cC", atr);
    }
    if (cachedThickness != 0)
    {
      atr = new PropertyValue(4, new Integer(cachedThickness));
      prop.setAttribute("cT", atr);
    }
    if (!StringUtils2.isBlank(name))
    {
      atr = new PropertyValue(12, name);
      prop.setAttribute("l", atr);
    }
    if (color != 0)
    {
      atr = new PropertyValue(4, new Integer(color));
      prop.setAttribute("c", atr);
    }
    if (thickness != 0)
    {
      atr = new PropertyValue(4, new Integer(thickness));
      prop.setAttribute("t", atr);
    }
    atr = new PropertyValue(4, new Integer(linkId));
    prop.setAttribute("lID", atr);
    link.setProperty("pDP", prop);

    return link;
  }

  public int getChildCount(ThoughtId id)
  {
    return brainDb.queryInt(SqlQueries.getThoughtACTypeSql(), id);
  }

  /**
   * Null gives null. Virtual ids are built through loadGenerations with no direction flags and
   * read from level 0. Stored ids are fetched under the forgotten and filter settings unless
   * ignoreFilters is set, so a thought hidden by the current filter comes back null, as does one
   * with no row.
   */
  public Thought getThought(ThoughtId id, boolean ignoreFilters)
  {
    if (id == null)
    {
      return null;
    }
    if (ThoughtIdConverter.isVirtual(id))
    {
      try
      {
        Generation gen = loadGenerations(id, 1, false, false, false);
        return gen.findThought(id, 0);
      }
      catch (Exception ex2)
      {
        ex2.printStackTrace();
        return null;
      }
    }
    int idNum = ThoughtIdConverter.toRowId(id);
    Thought thought = null;

    boolean showForgotten = Settings.isShowForgotten();

    PooledStatement pse = null;
    String sql = null;
    PreparedStatement ps = null;

    sql = SqlQueries.getThoughtByIdSql(showForgotten, ignoreFilters, Settings.getFilterMode());
    // getStatement can return null, which ends the lookup with null rather than an exception.
    pse = brainDb.getStatementCache().getStatement(sql, false);
    if (pse == null) return null;

    ps = pse.getStatement();

    try
    {
      ps.setInt(1, idNum);
      if (!ignoreFilters)
      {
        // Filter mode 4 binds a cut-off time as parameter 2: the current time less filterDays
        // days, for example 30 days before now when filterDays is 30.
        if (Settings.getFilterMode() == 4)
        {
          GregorianCalendar filterDate = new GregorianCalendar();
          filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));
          Timestamp t = new Timestamp(filterDate.getTimeInMillis());
          ps.setTimestamp(2, t);
        }
      }
      int idn;
      String name, cachedIconPath, cachedLabel, iconPath, label;
      int cachedColor;
      int isType;
      int color;
      ResultSet result = ps.executeQuery();
      if (result.next())
      {
        idn = result.getInt("id");

        name = result.getString("name");
        cachedIconPath = result.getString("cachedIconPath");
        cachedLabel = result.getString("cachedLabel");
        iconPath = result.getString("iconPath");
        label = result.getString("label");
        color = result.getInt("color");
        isType = result.getInt("isType");
        cachedColor = result.getInt("cachedColor");
        Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
        int accessControlType = result.getInt("ACType");
        int cachedNotesCount = result.getInt("cachedNotesCount");

        CompositeId idc = ThoughtIdConverter.toThoughtId(idn);

        thought = createThought(idc, name, cachedIconPath, cachedLabel, cachedColor, iconPath, label, color,
            isType, forgottenDateTime, accessControlType, cachedNotesCount);
      }
      result.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Released even when binding or reading throws; the exception is printed and null is
      // returned.
      pse.release();
    }
    return thought;
  }

  /**
   * Builds the Thought with two property maps: pBd holds the database under aBd, and pDP holds the
   * display values. cIP, aCT and cNC are always set; the other values only when non-blank,
   * non-zero or non-null, so readers must treat a missing attribute as the default. iF is set to 1
   * whenever forgottenDateTime is present.
   */
  public Thought createThought(ThoughtId id, String name, String cachedIconPath, String cachedLabel,
      int cachedColor, String iconPath, String label, int color, int isType, Date forgottenDateTime,
      int accessControlType, int cachedNotesCount)
  {
    Thought t = new Thought(brainDb.getStoreNumber(), id, name);

    ThoughtProperty prop = new PropertyMap();
    prop.setAttribute("aBd", new PropertyValue(2000, brainDb));
    t.setProperty("pBd", prop);

    prop = new PropertyMap();

    PropertyAttribute atr = new PropertyValue(12, cachedIconPath);
    prop.setAttribute("cIP", atr);

    if (!StringUtils2.isBlank(cachedLabel))
    {
      atr = new PropertyValue(12, cachedLabel);
      prop.setAttribute("cL", atr);
    }
    if (cachedColor != 0)
    {
      atr = new PropertyValue(4, new Integer(cachedColor));
      prop.setAttribute("cC", atr);
    }
    if (isType != 0)
    {
      atr = new PropertyValue(4, new Integer(isType));
      prop.setAttribute("iT", atr);
    }
    if (!StringUtils2.isBlank(iconPath))
    {
      atr = new PropertyValue(12, iconPath);
      prop.setAttribute("iP", atr);
    }
    if (!StringUtils2.isBlank(label))
    {
      atr = new PropertyValue(12, label);
      prop.setAttribute("l", atr);
    }
    if (color != 0)
    {
      atr = new PropertyValue(4, new Integer(color));
      prop.setAttribute("c", atr);
    }
    if (forgottenDateTime != null)
    {
      prop.setAttribute("iF", new PropertyValue(4, new Integer(1)));
    }

    prop.setAttribute("aCT", new PropertyValue(4, new Integer(accessControlType)));

    prop.setAttribute("cNC", new PropertyValue(4, new Integer(cachedNotesCount)));
    // Each call runs a tag query for the id, so building a thought costs one extra query; tag ids
    // get an empty list without a query.
    Vector tags = getTags(id);
    PropertyAttribute tagsAttribute;
    if (tags.size() > 0)
    {
      tagsAttribute = new PropertyValue(-2, tags);
      prop.setAttribute("tg", tagsAttribute);
    }
    // tg, tgV and tgS are each set only when non-empty; tgV holds the tags TagUtils reports as
    // visible, and tgS their joined string.
    Vector visibleTags = TagUtils.getVisibleTags(tags);
    PropertyAttribute visibleTagsAttribute;
    if (visibleTags.size() > 0)
    {
      visibleTagsAttribute = new PropertyValue(-2, visibleTags);
      prop.setAttribute("tgV", visibleTagsAttribute);
    }
    String tagsString = TagUtils.joinTags(tags);
    PropertyAttribute tagsStringAttribute;
    if (tagsString.length() > 0)
    {
      tagsStringAttribute = new PropertyValue(12, tagsString);
      prop.setAttribute("tgS", tagsStringAttribute);
    }
    t.setProperty("pDP", prop);

    return t;
  }

  /**
   * Builds a Thought from the row the ResultSet is already on, reading the same named columns as
   * getThought; it doesn't move the cursor, and the query must have selected all these columns.
   */
  public Thought readThought(ResultSet result) throws SQLException
  {
    String name = result.getString("name");
    int id = result.getInt("id");
    String cachedIconPath = result.getString("cachedIconPath");
    String cachedLabel = result.getString("cachedLabel");
    String iconPath = result.getString("iconPath");
    String label = result.getString("label");
    int color = result.getInt("color");
    int isType = result.getInt("isType");
    int cachedColor = result.getInt("cachedColor");
    Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
    int accessControlType = result.getInt("ACType");
    int cachedNotesCount = result.getInt("cachedNotesCount");

    Thought t = createThought(ThoughtIdConverter.toThoughtId(id), name, cachedIconPath, cachedLabel,
        cachedColor, iconPath, label, color, isType, forgottenDateTime, accessControlType, cachedNotesCount);

    return t;
  }

  /**
   * Folder ids map to the folder path itself, and other virtual ids to null. A stored thought's
   * path is the brain folder, the platform separator and the thought's GUID, so folder /data/brain
   * and GUID G give /data/brain/G where the separator is a slash. A missing or empty GUID gives
   * null with a console message.
   */
  public String getAttachmentPath(ThoughtId id)
  {
    String thoughtGUID = null;
    File brainFolder;

    if (ThoughtIdConverter.isFolderId(id))
    {
      return ThoughtFolders.getFolderPath(id);
    }
    else
    {
      if (ThoughtIdConverter.isVirtual(id))
      {
        return null;
      }
      else
      {
        thoughtGUID = brainDb.queryString(SqlQueries.getThoughtGuidSql(), id);

        if (thoughtGUID == null || thoughtGUID.length() == 0)
        {
          // Do not throw an exception if the GUID does not exist.
          System.out
              .println("Thought GUID is empty for ID " + id + ". Attachment path is returning null.");
          return null;
        }
        else
        {
          brainFolder = brainDb.getBrainFolder();
          return String.valueOf(brainFolder) + OperatingSystem.folderSeparator + thoughtGUID;
        }
      }
    }
  }

  public ThoughtId getAttachmentOwner(int attachmentID)
  {
    ThoughtId id = null;
    int thtNum = 0;

    thtNum = brainDb.queryInt(SqlQueries.getThoughtIdsForAttachmentSql(), attachmentID);
    // -1 is the no-owner result; it leaves the id null.
    if (thtNum != -1)
    {
      id = ThoughtIdConverter.toThoughtId(thtNum);
    }

    return id;
  }

  /**
   * Collects the ids of thoughts tied to a file system location in two ways: by a thought's own
   * folder under the brain folder, and by attachments recorded at that location. Thoughts the
   * current filter hides are dropped unless ignoreFilters is set. An id found both ways is added
   * twice.
   */
  public Vector getThoughtsAtPath(String location, boolean ignoreFilters)
  {
    Vector ret = new Vector();
    String guid;
    int thtNum;
    ThoughtId id;

    if (attachments.isUnderBrainFolder(location))
    {
      // Cuts off the brain folder and the separator after it, then turns backslashes into slashes
      // so both separators split alike. Example: brain folder /b and location /b/G/note.txt leave
      // "G/note.txt", two segments, so G is taken as the GUID; /b/G/sub/x.txt has three segments
      // and skips this step.
      guid = location.substring(brainDb.getBrainFolder().getAbsolutePath().length() + 1);
      guid = StringUtils2.replace(guid, "\\", "/");
      int cut = guid.indexOf("/");
      String[] folders = guid.split("/");
      if (folders.length <= 2)
      {
        if (cut != -1)
        {
          guid = guid.substring(0, cut);
        }
        thtNum = brainDb.queryInt(SqlQueries.getThoughtIdByGuidSql(), guid);
        if (thtNum != -1)
        {
          id = ThoughtIdConverter.toThoughtId(thtNum);
          if (!ignoreFilters && isFilteredOut(id))
          {
            id = null;
          }
          if (id != null)
          {
            ret.add(id);
          }
        }
      }
    }
    // This lookup runs even when the folder step found a thought; each matching attachment row is
    // mapped to its owner, and an owner of -1 is skipped.
    String sql = SqlQueries.getAttachmentIdByLocationSql(location);
    Statement stat = null;
    try
    {
      stat = brainDb.getConnection().createStatement();
      ResultSet result = stat.executeQuery(sql);
      int num;

      while (result.next())
      {
        num = result.getInt(1);
        thtNum = brainDb.queryInt(SqlQueries.getThoughtIdsForAttachmentSql(), num);
        if (thtNum != -1)
        {
          id = ThoughtIdConverter.toThoughtId(thtNum);
          if (!ignoreFilters && isFilteredOut(id))
          {
            id = null;
          }
          if (id != null)
          {
            ret.add(id);
          }
        }
      }
      result.close();
    }
    catch (Exception e)
    {
      System.err.println("SQL error, statement = " + sql);
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (stat != null)
        {
          stat.close();
        }
      }
      catch (SQLException error)
      {
      }
    }
    return ret;
  }

  public FileStore getGenerator()
  {
    return generator;
  }

  public Enumeration getParents(ThoughtId id) throws Exception
  {
    Enumeration enumeration = null;
    if (id != null)
    {
      Generation gen;
      // One generation with only the parent flag; a null id gives null, otherwise the direction-2
      // elements.
      gen = loadGenerations(id, 1, false, true, false);
      if (gen != null)
      {
        enumeration = gen.getElements(2);
      }
    }
    return enumeration;
  }

  public Enumeration getChildren(ThoughtId id) throws Exception
  {
    Enumeration enu = null;
    if (id != null)
    {
      // One generation with only the child flag; the direction-1 elements are returned.
      Generation gen = loadGenerations(id, 1, true, false, false);
      if (gen != null)
      {
        enu = gen.getElements(1);
      }
    }
    return enu;
  }

  public Enumeration getJumps(ThoughtId id) throws Exception
  {
    Enumeration enu = null;
    if (id != null)
    {
      // One generation with only the jump flag; the direction-3 elements are returned.
      Generation gen = loadGenerations(id, 1, false, false, true);
      if (gen != null)
      {
        enu = gen.getElements(3);
      }
    }
    return enu;
  }

  /**
   * Loads the thought's neighbours in the requested directions into a new Generation. Folder ids
   * go to the FileStore, with the thoughts that own the folder added first as parents when asked;
   * tag ids go to loadForeignGenerations; any other virtual id throws. Stored ids run the
   * linked-thoughts query, then the foreign link targets and attached folders when the virtual
   * tree is enabled. numberOfGenerations is passed on only for folder and tag ids.
   */
  public Generation loadGenerations(ThoughtId id, int numberOfGenerations, boolean children, boolean parents,
      boolean jumps) throws Exception
  {
    long trueStart = System.currentTimeMillis();

    Generation gen = new Generation();
    String sql = null;

    if (ThoughtIdConverter.isVirtual(id))
    {
      if (ThoughtIdConverter.isFolderId(id))
      {
        if (parents)
        {
          String path = ThoughtFolders.getFolderPath(id);
          Vector parentIDs = getThoughtsAtPath(path, false);
          for (int index = 0; index < parentIDs.size(); ++index)
          {
            ThoughtId parentId = (ThoughtId) parentIDs.get(index);
            Thought parent = getThought(parentId, false);
            // The parent link runs from the folder id to the owner under direction 2 and is marked
            // untypeable with an empty iNT map.
            gen.add(parent, 2);
            Link link = new Link(id, parentId, (byte) 2);
            link.setProperty("iNT", new PropertyMap());
            gen.add(link, 2);
          }
        }
        Generation vGen = getGenerator().loadThoughtGraph(id, numberOfGenerations, children, parents, jumps);
        gen.addAll(vGen);
      }
      else if (ThoughtIdConverter.isTagId(id))
      {
        Generation vGen = loadForeignGenerations(id, numberOfGenerations, children, parents, jumps);
        gen.addAll(vGen);
      }
      else
      {
        throw new Exception("PhoenixBrainStore cannot retrieve foreign ID. id=" + id);
      }

      return gen;
    }

    boolean showForgotten = Settings.isShowForgotten();

    // With no direction asked for, only the thought's own row is fetched, under direction 0.
    if (!children && !parents && !jumps && !ThoughtIdConverter.isVirtual(id))
    {
      sql = SqlQueries.getThoughtByIdSql(showForgotten, false, Settings.getFilterMode());
      GregorianCalendar filterDate = null;
      if (Settings.getFilterMode() == 4)
      {
        filterDate = new GregorianCalendar();
        filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));
      }
      loadThoughts(gen, sql, id, filterDate, false);
    }

    // Figure Children and Parents and Jumps
    if (children || parents || jumps)
    {
      long start = System.currentTimeMillis();

      // Time spent before the link query is counted as preGenerationMillis.
      preGenerationMillis += start - trueStart;

      sql = SqlQueries.getLinkedThoughtsSql(children, parents, jumps, id, showForgotten, false,
          Settings.getFilterMode());
      GregorianCalendar filterDate = null;
      if (Settings.getFilterMode() == 4)
      {
        filterDate = new GregorianCalendar();
        filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));
      }
      loadThoughts(gen, sql, id, filterDate, false);

      long coreGetGenTime = System.currentTimeMillis() - start;

      if (Settings.isVirtualTreeEnabled())
      {
        // Adds links whose targets are folders held as composite ids; their time counts in
        // getGenerationMillis but not in coreGenerationMillis.
        sql = SqlQueries.getLinkTargetsSql(children, parents, jumps, id);
        loadForeignThoughts(gen, sql, id);
      }
      long getGenTime = System.currentTimeMillis() - start;

      coreGenerationMillis += coreGetGenTime;
      getGenerationMillis += getGenTime;
    }
    // Add attached folders as untypeable child thoughts
    if (Settings.isVirtualTreeEnabled() && children && !ThoughtIdConverter.isVirtual(id))
    {
      long startVT = System.currentTimeMillis();

      // Each attached location that is a directory and not a link becomes a virtual folder thought
      // under direction 1, joined by an untypeable link; attached files are ignored.
      String[] locations = attachments.getLocations(id, null, true, false, false);
      for (int index = 0; locations != null && index < locations.length; ++index)
      {
        File f = new File(locations[index]);
        if (f.isDirectory() && !OperatingSystem.isLink(f))
        {
          ThoughtId vID = ThoughtFolders.pathToId(locations[index]);
          Generation vGen = getGenerator().loadThoughtGraph(vID, 1, false, false, false);
          Enumeration e = vGen.getElements(0);
          while (e.hasMoreElements())
          {
            Thought t = (Thought) e.nextElement();
            gen.add(t, 1);
            Link link = new Link(id, t.getId(), (byte) 1);
            link.setProperty("iNT", new PropertyMap());
            gen.add(link, 1);
          }
        }
      }
      virtualTreeMillis += System.currentTimeMillis() - startVT;
    }
    // Load the thought itself when nothing was found for a full request
    if (gen.isEmpty() && children && parents && jumps && !ThoughtIdConverter.isVirtual(id))
    {
      sql = SqlQueries.getThoughtByIdSql(showForgotten, false, Settings.getFilterMode());
      GregorianCalendar filterDate = null;
      if (Settings.getFilterMode() == 4)
      {
        filterDate = new GregorianCalendar();
        filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));
      }
      loadThoughts(gen, sql, id, filterDate, false);
    }
    long trueGetGenTime = System.currentTimeMillis() - trueStart;
    // Covers the whole call for stored ids; folder and tag ids return earlier and add nothing to
    // any counter.
    trueGenerationMillis += trueGetGenTime;

    return gen;
  }

  /**
   * The tag becomes a synthetic Thought at direction 0, named after it, with the default label and
   * icon and the tag's colour (0 when it has none). With children asked for, the tag's member
   * thoughts are loaded with untypeable links; parents, jumps and numberOfGenerations have no
   * effect. An unknown tag gives an empty generation.
   */
  private Generation loadForeignGenerations(ThoughtId id, int numberOfGenerations, boolean children,
      boolean parents, boolean jumps) throws Exception
  {
    Generation gen = new Generation();

    Tag tag = getTagOfThought(id);
    if (tag == null)
    {
      return gen;
    }
    int color = 0;
    if (tag.getColor() != null)
    {
      color = tag.getColor().intValue();
    }
    String label = Settings.getDefaultLabel();
    String iconPath = Settings.getDefaultIconPath();
    Thought t = createThought(id, tag.getName(), iconPath, label, color, iconPath, label, color, 0, null, 0,
        0);
    gen.add(t, 0);

    if (children)
    {
      boolean showForgotten = Settings.isShowForgotten();
      String sql = SqlQueries.getSetThoughtsSql(showForgotten, false);

      GregorianCalendar filterDate = null;
      if (Settings.getFilterMode() == 4)
      {
        filterDate = new GregorianCalendar();
        filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));
      }
      // The tag id is bound by its tag number through loadThoughts's tag branch.
      loadThoughts(gen, sql, id, filterDate, true);
    }

    return gen;
  }

  /**
   * Non-tag ids, and tags without a name row, give null; the GUID is fetched separately and may be
   * null.
   */
  public Tag getTagOfThought(ThoughtId id)
  {
    if (!ThoughtIdConverter.isTagId(id))
    {
      return null;
    }
    int idNum = ThoughtIdConverter.getTagNumber(id);
    String name = null, guid;

    name = brainDb.queryString(SqlQueries.getThoughtSetNameSql(), idNum);
    guid = brainDb.queryString(SqlQueries.getThoughtSetGuidSql(), idNum);

    if (name == null)
    {
      return null;
    }
    return new Tag(idNum, guid, name);
  }

  public boolean isDeleted(ThoughtId id)
  {

    // loadThoughts calls this for every full row, so the exclusion list in Settings decides which
    // thoughts are skipped there.
    return Settings.isExcluded(id);
  }

  /**
   * Runs the single-id query again under the current forgotten and filter settings; a result of -1
   * (no row) counts as filtered out. Filter mode 4 also passes the date cut-off of filterDays days
   * ago.
   */
  private boolean isFilteredOut(ThoughtId id)
  {
    int idNum = ThoughtIdConverter.toRowId(id);
    boolean showForgotten = Settings.isShowForgotten();

    int testIdNum = -1;

    if (Settings.getFilterMode() == 4)
    {
      GregorianCalendar filterDate = new GregorianCalendar();
      filterDate.add(Calendar.DAY_OF_YEAR, -(Settings.getFilterDays()));

      testIdNum = brainDb.queryIntWithDate(
          SqlQueries.getThoughtIdSql(showForgotten, false, Settings.getFilterMode()), new Integer(idNum),
          filterDate);
    }
    else
    {
      testIdNum = brainDb.queryInt(SqlQueries.getThoughtIdSql(showForgotten, false, Settings.getFilterMode()),
          idNum);
    }

    if (testIdNum != -1)
    {
      return false;
    }
    return true;
  }

  /**
   * Counter that starts at 100; getTags raises and lowers it and prints it whenever it hasn't
   * returned to 100 after a call.
   */
  int inOutDepth = 100; // Use this to dump debugging info if in/out are unbalanced

  public synchronized Thought getMainType(Thought thought)
  {
    // The first parent type in query order is taken as the main one; no types, or a failed load,
    // give null.
    Vector types = getParentTypes(thought.getId(), false);
    if (types != null && types.size() > 0)
    {
      return (Thought) types.get(0);
    }
    return null;
  }

  /**
   * Tag ids carry no tags and give an empty Vector without a query. The query is bound to brainId
   * and the thought's row number; errors are printed and return the tags read so far.
   */
  public synchronized Vector getTags(ThoughtId thoughtID)
  {
    Vector tags = new Vector();
    if (ThoughtIdConverter.isTagId(thoughtID))
    {
      return tags;
    }
    inOutDepth++;
    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getThoughtUserTagsSql(), false);
      psEntry.getStatement().setInt(1, brainId);
      psEntry.getStatement().setInt(2, ThoughtIdConverter.toRowId(thoughtID));
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      while (resultSet.next())
      {
        tags.add(new Tag(resultSet.getInt("id"), resultSet.getString("guid"), resultSet.getString("name")));
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    inOutDepth--;
    if (inOutDepth != 100)
    {
      System.out.println("inOut: " + inOutDepth);
    }
    return tags;
  }

  /**
   * Lists the ids of the thoughts in the tag set with that number; errors return the ids read so
   * far.
   */
  public Vector getTagThoughts(int tagID)
  {
    Vector thoughts = new Vector();

    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getSetThoughtIdsSql(), false);
      psEntry.getStatement().setInt(1, tagID);
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      while (resultSet.next())
      {
        thoughts.add(ThoughtIdConverter.toThoughtId(resultSet.getInt("thoughtId")));
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return thoughts;
  }

  public String getNotes(ThoughtId id) throws Exception
  {
    // Allows five retries of the body read.
    return loadNotes(id, 5);
  }

  /**
   * Tag ids and other non-folder virtual ids have no notes and give null. Folder ids read the
   * notes HTML file in that folder as UTF-8, with a missing file or read error giving null. Stored
   * thoughts read the body of the first entry row. Every text result passes through NoteConverter,
   * with the empty string when there is no body.
   */
  public String loadNotes(ThoughtId id, int retries) throws Exception
  {

    StringBuffer notesSB = new StringBuffer();
    String ret;
    String notes;

    if (ThoughtIdConverter.isTagId(id))
    {
      return null;
    }
    if (ThoughtIdConverter.isFolderId(id))
    {
      String path = ThoughtFolders.getFolderPath(id);
      path = path + "/" + "PersonalBrain Notes.html";
      File f = new File(path);
      if (!f.exists())
      {
        return null;
      }
      try
      {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(f),
            "UTF-8"));
        String nextLine = null;
        while ((nextLine = bufferedReader.readLine()) != null)
        {
          // readLine drops each line ending, so "\n" is added back; "a\r\nb" becomes "a\nb\n".
          notesSB.append(nextLine + "\n");
        }
        bufferedReader.close();
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        return null;
      }

      return NoteConverter.convertNotes(notesSB.toString());
    }
    if (ThoughtIdConverter.isVirtual(id))
    {
      return null;
    }
    ret = "";
    PooledStatement pse = null;
    int len = 0;
    try
    {
      String sql = SqlQueries.getEntriesForThoughtSql();
      pse = brainDb.getStatementCache().prepare(sql, false);
      pse.getStatement().setInt(1, ThoughtIdConverter.toRowId(id));

      ResultSet result = pse.getStatement().executeQuery();
      if (result.next())
      {
        Clob clob = result.getClob("body");
        if (clob != null)
        {
          // A null or zero-length body leaves ret as the empty string.
          len = (int) clob.length();
          if (len > 0)
          {
            try
            {
              BufferedReader bufferedReader = new BufferedReader(clob.getCharacterStream());
              notesSB.setLength(0);
              String nextLine = null;
              while ((nextLine = bufferedReader.readLine()) != null)
              {
                notesSB.append(nextLine + "\n");
              }
              ret = notesSB.toString();
            }
            catch (Exception ex)
            {
              // A failed read closes this attempt's statement and recurses with one retry fewer,
              // so getNotes's 5 allows up to six reads. When none are left the error is printed
              // and the empty text is converted and returned.
              if (retries > 0)
              {
                System.out.println("Exception " + ex.getMessage() + " retrieving notes for " + id + " len = "
                    + len + ". **** Attempting again to load notes from the database. (max retries = "
                    + retries + ")");
                result.close();
                pse.release();
                notes = loadNotes(id, retries - 1);
                System.out.println("Attempting again to load notes from the database was successful.");
                return notes;
              }
              else
              {
                System.err.println("Exception  " + ex.getMessage() + " retrieving notes for " + id + " len = "
                    + len + ". **** Maximum number of retries have been attempted. FAILURE TO LOAD NOTES");
                ex.printStackTrace();
              }
            }
          }
        }
      }
      result.close();
      pse.release();
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
    }
    return NoteConverter.convertNotes(ret);
  }

  // Get a list of the user created tags
  public Vector getBrainTags()
  {
    // Bound to brainId; errors are printed and return the tags read so far.
    Vector tags = new Vector();
    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getUserTagSetsSql(), false);
      psEntry.getStatement().setInt(1, brainId);
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      while (resultSet.next())
      {
        tags.add(new Tag(resultSet.getInt("id"), resultSet.getString("guid"), resultSet.getString("name")));
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return tags;
  }

  // Get a tag given the ID (not GUID)
  public Tag getTagByName(String tagID)
  {
    Tag tag = null;

    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getUserTagSetByIdSql(), false);
      psEntry.getStatement().setInt(1, brainId);
      psEntry.getStatement().setString(2, tagID);
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      if (resultSet.next())
      {
        tag = new Tag(resultSet.getInt("id"), resultSet.getString("guid"), resultSet.getString("name"));
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return tag;
  }

  /**
   * Looks up by GUID alone, without the brain id; null when no row matches or the query fails.
   */
  public Tag getTagByGuid(String GUID)
  {
    Tag tag = null;

    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getThoughtSetByGuidSql(),
          false);
      psEntry.getStatement().setString(1, GUID);
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      if (resultSet.next())
      {
        tag = new Tag(resultSet.getInt("id"), resultSet.getString("guid"), resultSet.getString("name"));
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }

    return tag;
  }

  // Get a tag given its name
  public Tag findTag(String tagName)
  {
    return findTag(tagName, true);
  }

  /**
   * First binds the name followed by a tab and '%'; when that finds no row it releases the
   * statement and retries once with the bare name. Only the first matching row is used, and errors
   * are printed and give null.
   */
  private Tag findTag(String tagName, boolean useSeparator)
  {
    Tag tag = null;
    String extraInfo = "";

    if (useSeparator)
    {
      extraInfo = "\t%";
    }

    try
    {
      PooledStatement psEntry = brainDb.getStatementCache().prepare(SqlQueries.getUserTagSetsByNameSql(),
          false);
      psEntry.getStatement().setInt(1, brainId);
      psEntry.getStatement().setString(2, tagName + extraInfo);
      ResultSet resultSet = psEntry.getStatement().executeQuery();
      if (resultSet.next())
      {
        // If a tag was found, then return it
        tag = new Tag(resultSet.getInt("id"), resultSet.getString("guid"), resultSet.getString("name"));
      }
      else
      {
        // No tag was found, but the name might be OK and just missing the separator, try again.
        if (useSeparator)
        {
          resultSet.close();
          psEntry.release();
          return findTag(tagName, false);
        }
      }
      resultSet.close();
      psEntry.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return tag;
  }

  /**
   * Copies a thought's icon, attachments and notes into destFolder. Returns false only when the
   * notes step throws; the earlier copies are not checked.
   */
  public boolean exportThought(ThoughtId id, String destFolder)
  {
    AttachmentInfo aInfo;
    ArrayList infos;

    // A child named void is used so that mkParentDirs creates destFolder itself; nothing named
    // void is written.
    File toBeCreated = new File(destFolder + File.separatorChar + "void");
    FileOps.mkParentDirs(toBeCreated);

    File iconFile = attachments.getIconFile(id);
    if (iconFile != null && iconFile.exists())
    {
      FileOps.copyFile(iconFile.getAbsolutePath(), destFolder + OperatingSystem.folderSeparator
          + "ThoughtIcon" + ".png");
    }
    // Attachment type 3 is copied as a shortcut, type 2 as its link target, and any other type as
    // a recursive copy named after the attachment.
    infos = (ArrayList) attachments.getAttachmentInfos(id, true).clone();
    for (int i = 0; i < infos.size(); i++)
    {
      aInfo = (AttachmentInfo) infos.get(i);
      if (aInfo.type == 3)
      {
        OperatingSystem.copyShortcut(aInfo.path, aInfo.name, destFolder);
      }
      else if (aInfo.type == 2)
      {
        OperatingSystem.copyLinkTarget(aInfo.path, aInfo.name, destFolder);
      }
      else
        FileOps.copyRecursive(aInfo.path, destFolder + File.separatorChar + aInfo.name);
    }

    try
    {
      String htmlNotes = loadNotes(id, 5);
      if (htmlNotes != null && htmlNotes.trim().length() > 0)
      {
        int pos;
        String tmp;
        // Every occurrence of the marker is removed and the rest of the HTML is kept; notes
        // without it are written unchanged.
        while ((pos = htmlNotes.indexOf("<!--thoughtBaseURL-->")) >= 0)
        {
          tmp = htmlNotes.substring(0, pos);
          htmlNotes = tmp + htmlNotes.substring(pos + "<!--thoughtBaseURL-->".length());
        }
        String htmlFile = destFolder + File.separatorChar + "PersonalBrain Notes.html";
        File destFile = new File(htmlFile);
        OutputStream out = new FileOutputStream(destFile);
        try
        {
          // Written as UTF-8, the encoding loadNotes uses when it reads folder notes back.
          out.write(htmlNotes.getBytes("UTF-8"));
        }
        finally
        {
          out.close();
        }

        // The notes folder beside the attachments is copied only when there are notes to write.
        FileOps.copyRecursive(
            String.valueOf(attachments.getFolderPath(id)) + File.separatorChar + "PersonalBrain Notes", destFolder
                + File.separatorChar + "PersonalBrain Notes");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * Ranks thoughts by a score. Each thought first scores from its attachments, note entries and
   * links; then each generation adds dropRate times every neighbour's score. Returns the
   * ThoughtScore objects sorted by their own ordering. Forgotten thoughts are left out of both
   * walks. The crawl flags pick the link directions used in the spreading, while the initial link
   * count query is built with all three flags set.
   */
  public List getMainThoughts(float dropRate, int attachmentValue, int noteValue, int linkValue,
      int generations, boolean crawlParents, boolean crawlJumps, boolean crawlChildren, boolean considerPins,
      int decreaseScoreAfterDayCount)
  {
    System.out.println("Analyzing Thoughts and Links to determine the main thoughts...");

    final HashMap thtMap = new HashMap();
    // A separate reader, not the shared attachments field.
    final AttachmentReader attachmentReader = new AttachmentReader(brainDb);

    // Step 1 - dish out initial scores to all the selected thoughts
    ThoughtCallback callback = new ThoughtCallback()
    {
      boolean failed = false;

      public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet)
      {
        if (count % 100 == 0)
        {
          System.out.println("Initial analysis " + count + " of " + total);
        }

        String name = null;
        int acType = -1;
        Date modificationDateTime = null;

        try
        {
          name = resultSet.getString("name");
          // A row without a name sets failed and returns false, which ends the whole walk at that
          // row.
          if (name == null)
          {
            failed = true;
            return false;
          }
          acType = resultSet.getInt("ACType");
          modificationDateTime = resultSet.getTimestamp("displayModificationDateTime");
        }
        catch (SQLException error)
        {
          failed = true;
          error.printStackTrace();
        }
        if (failed)
        {
          return false;
        }

        ThoughtScore thtScoreInfo = new ThoughtScore();
        thtScoreInfo.thoughtId = thoughtID;
        thtScoreInfo.name = name;
        thtScoreInfo.setModifiedDate(modificationDateTime);
        thtScoreInfo.setLatestDate(modificationDateTime);
        thtScoreInfo.setAcType(acType);

        thtScoreInfo.score = (float) 0;

        // Add attachment score
        if (attachmentValue != 0)
        {
          ArrayList attachList = attachmentReader.getAttachmentInfos(thoughtID, true);
          // Null entries, unnamed entries and notes.rtf in any case are not counted; three infos
          // with one notes.rtf and attachmentValue 2 add 4.
          int aCount = attachList.size();
          int sub = 0;
          for (int index = 0; index < aCount; ++index)
          {
            AttachmentInfo aInfo = (AttachmentInfo) attachList.get(index);
            if (aInfo == null)
            {
              ++sub;
            }
            else if (aInfo.name == null)
            {
              ++sub;
            }
            else if (aInfo.name.equalsIgnoreCase("notes.rtf"))
            {
              ++sub;
            }
          }
          aCount -= sub;
          thtScoreInfo.score += aCount * attachmentValue;
        }

        // Add Note Blob score
        if (noteValue != 0)
        {
          // Adds noteValue times the number of the thought's entries that have a body.
          thtScoreInfo.score += (noteValue * brainDb.queryInt(SqlQueries.countEntriesWithBodySql(),
              ThoughtIdConverter.toRowId(thoughtID)));
        }

        // Add link score
        if (linkValue != 0)
        {
          thtScoreInfo.score += linkValue
              * brainDb.queryInt(SqlQueries.buildLinkQuery(thoughtID, false, 1, true, true, true), thoughtID);
        }

        // These two options only print a message; they don't change the score.
        if (decreaseScoreAfterDayCount > 0)
        {
          System.err.println("Decreasing score based on age is not supported.");
        }
        if (considerPins)
        {
          System.err.println("Score based on pins is not supported.");
        }
        thtMap.put(thoughtID, thtScoreInfo);

        return true;
      }

      public void onDone(boolean forcedStop)
      {
        // Once onDone has run, failed stays true, so this callback would reject any later rows.
        failed = true;
      }
    };
    // The field list supplies the columns the callback reads by name; forgotten thoughts are not
    // walked.
    forEachThought(callback, false, "id, name, displayModificationDateTime, ACType");

    // Generations (crawl generations steps out from source thought doing math)
    for (int gen = 0; gen < generations; ++gen)
    {
      final int genNum = gen;

      callback = new ThoughtCallback()
      {
        boolean failed = false;

        public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet callbackResultSet)
        {
          if (count % 100 == 0)
          {
            System.out.println("Generational analysis " + genNum + ", " + count + " of " + total);
          }

          ThoughtScore thtScoreInfo = (ThoughtScore) thtMap.get(thoughtID);
          // Thoughts with no initial entry are passed over, and the walk goes on.
          if (thtScoreInfo == null)
          {
            return true;
          }

          // nextScore is built from the neighbours' scores of the previous generation and copied
          // into score only after the full pass, so the walk order doesn't matter. Example: score
          // 2 with neighbours at 4 and 1 and dropRate 0.5 gives 2 + 2 + 0.5 = 4.5.
          thtScoreInfo.nextScore = thtScoreInfo.score;

          String sql = SqlQueries.buildLinkQuery(thoughtID, false, 1, crawlChildren, crawlParents,
              crawlJumps, true);
          PooledStatement psEntry = brainDb.getStatementCache().getStatement(sql, false);
          if (psEntry == null)
          {
            failed = true;
            return false;
          }
          try
          {
            psEntry.getStatement().setInt(1, ThoughtIdConverter.toRowId(thoughtID));

            ResultSet resultSet = psEntry.getStatement().executeQuery();
            while (resultSet.next())
            {
              int otherIdNum = resultSet.getInt("idB");
              ThoughtId otherID = ThoughtIdConverter.toThoughtId(otherIdNum);

              float otherScore = 0.0F;
              ThoughtScore otherThtScoreInfo = (ThoughtScore) thtMap.get(otherID);
              // A neighbour with no entry, such as a forgotten thought, adds 0.
              if (otherThtScoreInfo != null)
              {
                otherScore = otherThtScoreInfo.score;
              }

              // points from neighbor = drop rate of neighbor (neighbor = .5 then 50% of .5)
              thtScoreInfo.nextScore += (otherScore * dropRate);

              //-- Make latest date the most recent date in the generation
              if (genNum == 0 && otherThtScoreInfo != null)
              {
                if (otherThtScoreInfo.getModifiedDate().compareTo(thtScoreInfo.getLatestDate()) > 0)
                {
                  thtScoreInfo.setLatestDate(otherThtScoreInfo.getModifiedDate());
                }
              }
            }

            resultSet.close();
            psEntry.release();
          }
          catch (SQLException error)
          {
            failed = true;
            error.printStackTrace();
            return false;
          }

          return true;
        }

        public void onDone(boolean forcedStop)
        {
          failed = true;
        }
      };
      forEachThought(callback, false, "id");

      // Set the score to the next score for all thoughts
      Iterator iterator = thtMap.values().iterator();
      while (iterator.hasNext())
      {
        ThoughtScore info = (ThoughtScore) iterator.next();
        info.score = info.nextScore;
      }
    }
    ArrayList list = new ArrayList(thtMap.values());
    // The order comes from ThoughtScore's own comparison.
    Collections.sort(list);
    return list;
  }

  public int countTypes()
  {
    return brainDb.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL AND "
        + "forgottenDateTime IS NULL AND isType = 1"));
  }

  public float getAverageLinksPerThought()
  {
    // Half the count of undeleted links with meaning 0; for example 10 such links give 5.0.
    return ((float) brainDb.countRows(SqlQueries.countLinksWhereSql("deletedDateTime IS NULL AND meaning = 0")) / (float) 2);
  }

  public int countThoughtsWithNotes()
  {
    // Counts undeleted entry rows whose body is neither null nor empty.
    return brainDb
        .countRows(SqlQueries.countEntriesWhereSql("body IS NOT NULL AND body <> '' AND deletedDateTime IS NULL"));
  }

  public int countAllThoughts()
  {
    return brainDb.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL"));
  }

  public int countFileAttachments()
  {
    // Attachment types 1, 2 and 3 are counted by these three methods, each leaving out deleted
    // rows.
    return brainDb.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 1 AND deletedDateTime IS NULL"));
  }

  public int countLinkAttachments()
  {
    return brainDb.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 2 AND deletedDateTime IS NULL"));
  }

  public int countNoteAttachments()
  {
    return brainDb.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 3 AND deletedDateTime IS NULL"));
  }

  public String getThoughtLabel(ThoughtId thoughtID)
  {
    String thoughtLabel = brainDb.queryString(SqlQueries.getThoughtLabelSql(), thoughtID);
    // A missing label becomes the empty string, so this method never returns null.
    if (thoughtLabel == null)
    {
      thoughtLabel = "";
    }
    return thoughtLabel;
  }
}
