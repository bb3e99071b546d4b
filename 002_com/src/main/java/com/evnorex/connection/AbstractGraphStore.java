/*
 * Builds query text for graph-store operations and hands it to abstract execution methods that
 * subclasses implement: countRows, runNodeStatement, queryNode, executeWith and queryEdges. The
 * query text comes from a ConfigSource working against the QueryRegistry of Vertex entries held in
 * graph. Reads walk a vertex's parent, link or child transitions and collect rows into a
 * caller-supplied EdgeTable. Writes run generated statements through countRows. The public write
 * and walk methods are synchronized on the instance, so one store runs them one at a time.
 * linkRecords runs syncRecords before its own statement, and transferItem ends by calling
 * saveItem.
 */
package com.evnorex.connection;

import com.evnorex.access.AccessChecker;
import com.evnorex.data.model.TitledList;
import com.evnorex.data.stream.PropertyTable;
import com.evnorex.event.Message;
import com.evnorex.ids.MapValue;
import com.evnorex.ids.NodeParser;
import com.evnorex.ids.StringValue;
import com.evnorex.common.node.Node2;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;

import unnamed.StringDecryptor;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class AbstractGraphStore implements Evaluator
{
  /**
   * Registry of vertices, looked up by name in walkEdges and buildNeighborRecord, iterated by
   * collectNodes and findLabel, and passed to every ConfigSource describe call that takes it.
   */
  protected QueryRegistry graph = null;
  /**
   * The constructor replaces this initial value; it is stored under a fixed key in each record
   * that buildNeighborRecord creates.
   */
  protected Node2 rootValue = new StringValue(StringDecryptor.decrypt(""));
  private static org.apache.log4j.Logger LOG;
  protected ConfigSource queryBuilder;
  protected PropertyTable config;

  /**
   * The message is built with a null argument, and only its code and payload are set.
   */
  protected Message createQuery(Node2 value, short code)
  {
    Message message = new Message(null);
    message.setCode(code);
    message.setPayload(value);
    return message;
  }

  public abstract TitledList queryNode(String paramString, byte paramByte, Vertex paramVertex)
    throws SQLException, IOException;
  public abstract void runNodeStatement(String paramString, byte paramByte, Vertex paramVertex, MapValue paramMapValue, EdgeTable paramEdgeTable)
    throws SQLException, IOException;

  /** Gives back what the store holds open. */
  public abstract void releaseAll();

  /** Clears what the store keeps between calls. */
  public abstract void reset();

  /** Takes the access checker that filters what the store reads. */
  public abstract void appendNodeKey(AccessChecker checker) throws Exception;

  /**
   * Parses a name with no separator as a whole through NodeParser. Otherwise it stores a map
   * holding the source, the part before the first separator, and a nested map of the later tokens.
   * It writes into value.first rather than returning anything.
   */
  @Override
  public synchronized void parseRequest(DataNode value, Node2 source) throws Exception
  {
    int current_pos = value.name.indexOf(StringDecryptor.decrypt(""), 0);
    if (current_pos == -1)
    {
      Node2 node = NodeParser.parse(value.name);
      value.first = node;
      return;
    }
    // Uses the first separator only; later separators stay in crumb and split the tokens in the
    // loop below.
    String gridName = value.name.substring(0, current_pos);
    String crumb = value.name.substring(current_pos + 1);

    MapValue map1 = new MapValue();
    map1.put(StringDecryptor.decrypt(""), source);
    map1.put(StringDecryptor.decrypt(""), new StringValue(gridName));

    MapValue top_map = new MapValue();

    String tag = null;
    int count = 1;
    // Each pass removes one token from the front of crumb, and the loop ends once nothing remains.
    // An empty token, as between two adjacent separators, makes charAt(0) throw.
    while (crumb.length() > 0)
    {
      current_pos = crumb.indexOf(StringDecryptor.decrypt(""), 0);
      if (current_pos == -1)
      {
        tag = crumb;
        crumb = StringDecryptor.decrypt("");
      } else {
        tag = crumb.substring(0, current_pos);
        crumb = crumb.substring(current_pos + 1);
      }
      // Quoted tokens lose their first and last characters: 'abc' is stored as abc. A token that
      // is a single quote makes substring throw.
      if (tag.charAt(0) == '\'')
      {
        tag = tag.substring(1, tag.length() - 1);
        top_map.put(StringDecryptor.decrypt("") + Integer.toString(count), new StringValue(tag));
      }
      else {
        // unquoted tokens must be numeric; a NumberFormatException aborts the parse
        Integer.valueOf(tag);
        top_map.put(StringDecryptor.decrypt("") + Integer.toString(count), new StringValue(tag));
      }
      // Keys get a 1-based suffix in token order, so the third token is stored under the prefix
      // plus "3".
      count++;
    }
    map1.put(StringDecryptor.decrypt(""), top_map);
    value.first = map1;
  }

  /**
   * Each store gets its own ConfigSource; the registry is shared with whoever passed it in.
   */
  public AbstractGraphStore(Node2 rootValue, QueryRegistry registry)
  {
    this.queryBuilder = new ConfigSource();
    this.rootValue = rootValue;
    this.graph = registry;
  }

  /**
   * Turns query into a filter fragment for node. Only relType 1 splits query into tokens; any
   * other value uses the whole string with the primary label.
   */
  private String buildClause(int relType, String query, Clause node)
  {
    StringTokenizer crumbs = new StringTokenizer(query, StringDecryptor.decrypt(""));
    int crumb_count = crumbs.countTokens();
    String clause = StringDecryptor.decrypt("");
    switch (relType)
    {
    // Needs a tertiary label. The loop emits one fragment per trimmed token and puts a connector
    // only between fragments, so three tokens give three fragments and two connectors.
    case 1:
      String tertiaryLabel = node.getTertiaryLabel().getValue();
      int crumbLoc = 1;
      while (crumbLoc <= crumb_count)
      {
        clause = clause + StringDecryptor.decrypt("") + tertiaryLabel + StringDecryptor.decrypt("") + crumbs.nextToken().trim() + StringDecryptor.decrypt("");
        if (crumbLoc != crumb_count)
        {
          clause = clause + StringDecryptor.decrypt("");
        }
        crumbLoc++;
      }
      break;
    // The primary label and the untokenized query each appear twice in this fragment.
    default:
      String rootLabel = node.getPrimaryLabel().getValue();
      clause = clause + StringDecryptor.decrypt("") + rootLabel + StringDecryptor.decrypt("") + query + StringDecryptor.decrypt("") + rootLabel + StringDecryptor.decrypt("") + query + StringDecryptor.decrypt("");
    }

    return clause;
  }

  /**
   * Writes the pair once in each direction. A failure in the first direction does not stop the
   * second. Both error messages are joined and thrown as one Exception after both attempts.
   */
  @Override
  public synchronized void syncRecords(MapValue startItem, MapValue destination)
    throws Exception
  {
    String query = null;
    String saveStatus = StringDecryptor.decrypt("");
    query = this.queryBuilder.describePair(this.graph, startItem, destination);
    try
    {
      LOG.debug(StringDecryptor.decrypt("") + query);
      countRows(query);
    } catch (Exception e) {
      saveStatus = saveStatus + e.getMessage();
    }
    query = this.queryBuilder.describePair(this.graph, destination, startItem);
    try {
      LOG.debug(StringDecryptor.decrypt("") + query);
      countRows(query);
    } catch (Exception e) {
      saveStatus = saveStatus + e.getMessage();
    }

    if ((saveStatus != null) && (saveStatus.length() > 0))
      throw new Exception(saveStatus);
  }

  /**
   * Runs one statement per registry entry that has a primary label and merges every batch into one
   * table. With no such entries it returns an empty table.
   */
  public EdgeTable collectNodes(String query, int relType)
    throws Exception
  {
    String primaryLabelDesc = null;
    Enumeration e = this.graph.getEntries();
    EdgeTable holder = new EdgeTable();
    while (e.hasMoreElements())
    {
      EdgeTable batchSet = new EdgeTable();
      Vertex node = (Vertex)e.nextElement();
      if (((Clause)node).getPrimaryLabel() != null)
      {
        primaryLabelDesc = this.queryBuilder.describeHead(node);
        String clause = primaryLabelDesc + StringDecryptor.decrypt("") + node.getName() + StringDecryptor.decrypt("");

        clause = clause + buildClause(relType, query, (Clause)node);
        runNodeStatement(clause, (byte)0, node, null, batchSet);

        // Each entry gets a fresh batchSet, so earlier rows are not passed to runNodeStatement
        // again.
        holder.copyFrom(batchSet);
      }
    }
    return holder;
  }

  @Override
  public synchronized void saveRecord(MapValue value)
    throws Exception
  {
    String query = this.queryBuilder.describeLink(value, this.graph);
    countRows(query);
  }

  /**
   * Builds the head, name and separators that fetchNodeRecord extends; collectNodes assembles the
   * same prefix inline.
   */
  private StringBuilder appendNodeKey(Vertex node)
  {
    StringBuilder labelBuilder = new StringBuilder();
    labelBuilder.append(this.queryBuilder.describeHead(node));
    labelBuilder.append(StringDecryptor.decrypt(""));
    labelBuilder.append(node.getName());
    labelBuilder.append(StringDecryptor.decrypt(""));

    return labelBuilder;
  }

  public abstract Vector queryEdges(String paramString1, String paramString2)
    throws SQLException;

  /**
   * Looks up the record named in value. relType 1 selects parents, 2 links and 3 children; any
   * other value queries the record itself through describeSide. An empty neighbour list runs no
   * query at all.
   */
  @Override
  public synchronized void walkEdges(MapValue value, byte relType, EdgeTable neighbortable)
    throws Exception
  {
    StringValue fieldValue = null;
    Vertex currentRec = null;
    Vector neighborArray = null;
    String query = null;
    TransitionGraph trans = null;
    boolean transDirectionFunc = true;
    Vertex aSide = null;
    Vertex bSide = null;
    fieldValue = (StringValue)value.get(StringDecryptor.decrypt(""));
    currentRec = this.graph.getEntry(fieldValue.toString());
    switch (relType)
    {
    case 1:
      neighborArray = currentRec.getParents();
      break;
    case 2:
      neighborArray = currentRec.getLinks();
      break;
    case 3:
      neighborArray = currentRec.getChildren();
      break;
    default:
      neighborArray = null;
    }

    if (neighborArray != null)
    {
      int items = 0;
      while (items < neighborArray.size())
      {
        trans = (TransitionGraph)neighborArray.elementAt(items);
        // Marks the transition as oriented toward currentRec. That holds when currentRec is not
        // the node at position 0, or when it is the node at getNodeCount() and the transition kind
        // equals relType. When true, aSide is the node at getNodeCount() and bSide the node at
        // position 0.
        transDirectionFunc = (!currentRec.equals(trans.getNodeAt(0))) || ((currentRec.equals(trans.getNode(trans.getNodeCount()))) && (relType == trans.getKind()));
        if (transDirectionFunc)
        {
          aSide = trans.getNode(trans.getNodeCount());
          bSide = trans.getNodeAt(0);
        } else {
          aSide = trans.getNodeAt(0);
          bSide = trans.getNode(trans.getNodeCount());
        }
        // For a ready transition, relType 3 passes both tests below and runs two statements, the
        // first built with true and the second with false. relType 1 runs only the false form and
        // relType 2 only the true form. A transition that is not ready always runs the true form
        // once.
        if (trans.isReady())
        {
          if ((relType == 2) || (relType == 3))
          {
            query = this.queryBuilder.describeBlock(value, trans, aSide, bSide, relType, transDirectionFunc, true);
            runNodeStatement(query, relType, bSide, value, neighbortable);
          }
          if ((relType == 1) || (relType == 3))
          {
            query = this.queryBuilder.describeBlock(value, trans, aSide, bSide, relType, transDirectionFunc, false);
            runNodeStatement(query, relType, bSide, value, neighbortable);
          }
        } else {
          query = this.queryBuilder.describeBlock(value, trans, aSide, bSide, relType, transDirectionFunc, true);
          runNodeStatement(query, relType, bSide, value, neighbortable);
        }
        items++;
      }
    } else {
      query = this.queryBuilder.describeSide(value, currentRec);
      runNodeStatement(query, relType, currentRec, value, neighbortable);
    }
  }

  /**
   * Returns null when the vertex has no primary label. relType must be a decimal integer, since
   * Integer.parseInt throws NumberFormatException otherwise; 1 selects the token-by-token clause.
   */
  public TitledList fetchNodeRecord(Vertex rootDesc, String query, String relType)
    throws IOException, SQLException
  {
    if (rootDesc.getPrimaryLabel() == null)
      return null;
    int crumbType = Integer.parseInt(relType);

    StringBuilder labelBuilder = appendNodeKey(rootDesc);

    String cleanClause = buildClause(crumbType, query, (Clause)rootDesc);
    labelBuilder.append(cleanClause);

    labelBuilder.append(StringDecryptor.decrypt(""));
    labelBuilder.append(rootDesc.getPrimaryLabel().getValue());

    return queryNode(labelBuilder.toString(), (byte)0, rootDesc);
  }

  /**
   * Returns the first match, joining the entry name with the first value from queryEdges. Entries
   * with no labels or no primary label are skipped. Labels are tried in list order, and null comes
   * back when nothing matches.
   */
  @Override
  public String findLabel()
    throws Exception
  {
    Enumeration e = this.graph.getEntries();
    Clause currentRec = null;
    Vector labelList = null;
    Object firstTransLabel = null;
    while (e.hasMoreElements())
    {
      currentRec = (Clause)e.nextElement();
      labelList = currentRec.getLabels();
      if ((labelList == null) || (labelList.size() == 0))
        continue;
      if (currentRec.getPrimaryLabel() != null)
      {
        for (int listLoc = 0; listLoc < labelList.size(); listLoc++)
        {
          QuotedValue label = (QuotedValue)labelList.elementAt(listLoc);
          String query = StringDecryptor.decrypt("") + label.getValue() + StringDecryptor.decrypt("") + label.getValue() + StringDecryptor.decrypt("") + currentRec.getName();

          Vector transList = queryEdges(query, StringDecryptor.decrypt("") + label.getValue());

          if (transList.size() > 0)
          {
            return currentRec.getName() + StringDecryptor.decrypt("") + (String)transList.elementAt(0);
          }
        }
      }
    }
    return null;
  }

  /**
   * Wraps the node as a message with code 52.
   */
  protected Message createDefaultQuery(Node2 message)
  {
    return createQuery(message, (short)52);
  }

  public abstract int countRows(String paramString)
    throws SQLException;

  /**
   * Uses only the first transition in the list chosen by relType and names whichever end is not
   * currentRec. A relType outside 1 to 3 leaves the list null, and an empty list makes
   * firstElement throw, so the caller needs at least one neighbour of that kind.
   */
  private MapValue buildNeighborRecord(MapValue startRec, byte relType)
    throws Exception
  {
    StringValue fieldValue = (StringValue)startRec.get(StringDecryptor.decrypt(""));
    Vertex currentRec = this.graph.getEntry(fieldValue.toString());
    Vector neighborArray = null;
    switch (relType)
    {
    case 1:
      neighborArray = currentRec.getParents();
      break;
    case 2:
      neighborArray = currentRec.getLinks();
      break;
    case 3:
      neighborArray = currentRec.getChildren();
      break;
    }

    TransitionGraph trans = (TransitionGraph)neighborArray.firstElement();

    Vertex neighbor = null;
    if (trans.getNodeAt(0).equals(currentRec))
      neighbor = trans.getNode(trans.getNodeCount());
    else {
      neighbor = trans.getNodeAt(0);
    }

    MapValue neighborRec = new MapValue();
    neighborRec.put(StringDecryptor.decrypt(""), this.rootValue);
    neighborRec.put(StringDecryptor.decrypt(""), new StringValue(neighbor.getName()));

    return neighborRec;
  }

  /**
   * startRec's payload must be a MapValue. neighborRec is given a new payload, saved through
   * saveItem, and returned as the same object.
   */
  @Override
  public Item transferItem(Item startRec, Item neighborRec, byte relType)
    throws Exception
  {
    MapValue startRecField = (MapValue)startRec.getPayload();
    MapValue neighborRecField = buildNeighborRecord(startRecField, relType);

    neighborRec.setPayload(neighborRecField);
    saveItem(neighborRec);
    return neighborRec;
  }

  @Override
  public synchronized void saveRelation(Link2 relation)
    throws Exception
  {
    String query = this.queryBuilder.describeRelation(this.graph, relation);
    countRows(query);
  }

  public abstract void executeWith(String paramString1, byte paramByte, String paramString2, MapValue paramMapValue, EdgeTable paramEdgeTable)
    throws SQLException, IOException;

  /**
   * The pair statements run first. If either fails, syncRecords throws and the range statement is
   * never run. The returned Link2 just records the arguments.
   */
  @Override
  public synchronized Link2 linkRecords(MapValue nodeA, MapValue nodeB, byte relType)
    throws Exception
  {
    syncRecords(nodeA, nodeB);
    String query = this.queryBuilder.describeRange(this.graph, nodeA, nodeB, relType);
    LOG.debug(StringDecryptor.decrypt("") + query);
    countRows(query);
    return new Link2(nodeA, nodeB, relType);
  }

  /**
   * Fills a null name or label with a default before building the statement, so describeFull
   * always sees both. This passes the store itself into describeFull.
   */
  @Override
  public synchronized void saveItem(Item value)
    throws Exception
  {
    if (value.getName() == null)
      value.setName(StringDecryptor.decrypt(""));
    if (value.getLabel() == null)
    {
      value.setLabel(StringDecryptor.decrypt(""));
    }
    String query = this.queryBuilder.describeFull(this.graph, this, value);

    EdgeTable holder = new EdgeTable();
    executeWith(query, (byte)0, null, null, holder);

    // When the result table is not complete, a nested map is taken from the payload of its first
    // entry. It is copied into the item's payload only when that key is absent, so an existing
    // value is kept.
    if (!holder.isComplete())
    {
      MapValue outgoing = (MapValue)value.getPayload();
      MapValue incoming = (MapValue)holder.entries(0).nextElement().getPayload();

      MapValue incomingFieldValue = (MapValue)incoming.get(StringDecryptor.decrypt(""));

      if (outgoing.get(StringDecryptor.decrypt("")) == null)
      {
        outgoing.put(StringDecryptor.decrypt(""), incomingFieldValue);
      }
    }
  }

  /**
   * Initialises the logger when the class loads; syncRecords and linkRecords write debug output
   * through it.
   */
  static
  {
    LOG = org.apache.log4j.Logger.getLogger(AbstractGraphStore.class);
  }
}
