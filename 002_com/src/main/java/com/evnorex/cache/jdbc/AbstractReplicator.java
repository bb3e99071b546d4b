package com.evnorex.cache.jdbc;

import com.evnorex.connection.AbstractGraphStore;
import com.evnorex.connection.Evaluator;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.Vertex;
import com.evnorex.data.model.TitledList;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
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

/**
 Base class that builds queries from the cached element graph
 and runs them on a data source defined in a subclass.
 */

public abstract class AbstractReplicator extends AbstractGraphStore implements Evaluator {
   /** Support logging */
   private static org.apache.log4j.Logger LOG2 =
      org.apache.log4j.Logger.getLogger(AbstractReplicator.class);

   protected RelationTextWriter sqlBuilder = new RelationTextWriter();

   /**
    Execute a SQL query on a data source defined in a subclass
    for every element that has constraints.
    Represent the results in an EdgeTable.

    @param sql the search text used to build the constraint clause
    @param optionFlag selects how the constraint clause is built
    @return an EdgeTable holding the results
    @exception Exception if the query is invalid or
    the data source does not exist.
    */
   @Override
   public EdgeTable collectNodes(String sql, int optionFlag)
      throws Exception {
      Vector constraints = null;
      String clause = null;
      Enumeration vertices = graph.getEntries();

   EdgeTable nodes = new EdgeTable();

   for (;vertices.hasMoreElements();)
   {
        EdgeTable edgeTable = new EdgeTable();

       Vertex v = (Vertex) vertices.nextElement();

       Constraint c = ((ElementGroup) v).getChild(StringDecryptor
                   .decrypt(""));

       if (c != null && (constraints = c.getEntries()).size() > 0)
       {
           clause = sqlBuilder.describeEntity((ElementGroup) v)
               .toString();

           // add the relation and table name with alias
           String query = clause + StringDecryptor.decrypt("") + v.getName() + StringDecryptor.decrypt("");

           String restrictionClause =
                   buildClause(
                       optionFlag,
                       sql,
                       (ElementGroup) v);

               if (restrictionClause.length() != 0)
               {
                   query += restrictionClause;
                   executeRecord(query, (byte) 0, v, null, edgeTable, null);

                   nodes.copyFrom(edgeTable); // add each node to the EdgeTable
               }
      }
   }

   return nodes;
    }

   /**
    * Run the union queries in both directions between two records.
    * Errors of both queries are collected and thrown together.
    *
    * @param source an MapValue object
    * @param dest an MapValue object
    * @exception Exception if the operation fails
    */
   @Override
   public synchronized void syncRecords(MapValue source, MapValue dest)
      throws Exception {
        String sql = null,   errorMessage=StringDecryptor.decrypt("");

      sql =
         sqlBuilder.describeUnion(graph, source, dest);

      // catch an error here
      try
      {
         LOG2.debug(
            StringDecryptor.decrypt("") + sql);
         countRows(sql);
      }
      catch (Exception e)
      {
         errorMessage += e.getMessage();
      }

      sql =
         sqlBuilder.describeUnion(graph, dest, source);

      // catch an error here
      try
      {
         LOG2.debug(
            StringDecryptor.decrypt("") + sql);
         countRows(sql);
      }
      catch (Exception e)
      {
         errorMessage += e.getMessage();
      }

      if (errorMessage != null && errorMessage.length() > 0)
         throw (new Exception(errorMessage));
   }

   /**

    construct an MapValue for a neighboring vertex

*/

    protected MapValue buildNeighborRecord(MapValue source, byte direction) throws Exception {
        MapValue neighbor;
        StringValue sName = (StringValue) source.get(StringDecryptor.decrypt(""));

        String keyValue = sName.toString();
        Vertex v = graph.getEntry(keyValue);

        Vector valueVector = null;

      // 1: parents, 2: links, 3: children
      switch (direction)
      {
      case 1:
         valueVector = v.getParents();
         break;
      case 2:
         valueVector = v.getLinks();
         break;
      case 3:
         valueVector = v.getChildren();
         break;
      }

      // take the end of the first link that is not this vertex

      TransitionGraph g = (TransitionGraph) valueVector.firstElement();
      Vertex endNode = null;

      endNode = g.getNodeAt(0).equals(v)
          ? g.getNode(g.getNodeCount())
          : g.getNodeAt(0);

      neighbor = new MapValue();

      neighbor.put(StringDecryptor.decrypt(""), rootValue);

      neighbor.put(StringDecryptor.decrypt(""), new StringValue(endNode.getName()));

      return neighbor;
    }

   /**
    * look for a label among the constrained elements
    * @return the first label found, or null
    */

    @Override
    public String findLabel() throws Exception {
        Enumeration vertices = graph.getEntries();
        ElementGroup eGroup = null;

        Constraint constraint = null;
        Vector values = null;
        String result = null;
        Vector resultVector = null;
        String message = null;

        for (; vertices.hasMoreElements();) {
            eGroup = (ElementGroup) vertices.nextElement();

            if ((constraint =
                eGroup.getChild(StringDecryptor.decrypt("")))
                != null
                && eGroup.getChild(
                        StringDecryptor.decrypt("")) != null) {
                values = constraint.getEntries();
                for (int i = 0; i < values.size(); i++) {
                    QuotedValue value = (QuotedValue) values.elementAt(i);
                    result = StringDecryptor.decrypt("")
                        + value.getValue()
                        + StringDecryptor.decrypt("")
                        + eGroup.getName();
                    resultVector =
                        queryEdges(
                            result,
                            value.getValue());
                    if (resultVector.size() > 0) {
                        message = eGroup.getName() + StringDecryptor.decrypt("") + (String) (resultVector.elementAt(0));
                        return message;
                    }
                }
            }
        }

        return null;
    }

   /**
    * Return a TitledList of results
    */
    @Override
    public TitledList fetchNodeRecord(Vertex anElement,
                                    String element,
                                    String keyword)
      throws IOException, SQLException {
      Vector constraints = null;
      Constraint c =
         ((ElementGroup) anElement).getChild(StringDecryptor.decrypt(""));
      TitledList result = null;
      int optionFlag = Integer.parseInt(keyword);

      if (c != null && (constraints = c.getEntries()).size() > 0)
      {
          StringBuilder query = new StringBuilder();
          query.append(sqlBuilder.describeEntity((ElementGroup) anElement));

          // add the table name
          query.append(StringDecryptor.decrypt(""));
          query.append(anElement.getName());
          query.append(StringDecryptor.decrypt(""));

          String row = buildClause(
                  optionFlag,
                  element,
                  (ElementGroup) anElement);

              if (row.length() != 0)
              {
                  query.append(row);
                  result = queryNode(
                      query.toString(),
                      (byte) 0,
                      anElement);
              }
      }
      return result;
    }

   /**
    Execute SQL queries on a data source defined in a subclass.
    Add Elements to the EdgeTable, which represents an edge
    in the data network.

    @param source the record whose links are followed
    @param direction 1 for parents, 2 for links, 3 for children
    @param result a collection of Elements for the edge
    @exception Exception if the query is invalid or
    the data source does not exist.
    */

   @Override
   public synchronized
      void walkEdges(MapValue source, byte direction,
         EdgeTable result) throws Exception {
      StringValue sName = null;
      Vertex vertex = null, startNode, endNode;

      Vector valueVector = null;
      String sql = null;
      TransitionGraph aTransitionGraph = null;
      boolean isNaturalOrder = true;

      sName = (StringValue) source.get(StringDecryptor.decrypt(""));

      vertex = graph.getEntry(sName.toString());
      if (vertex == null)
      {
         LOG2.error(StringDecryptor.decrypt(""));
         LOG2.error(StringDecryptor.decrypt(""));
         LOG2.error(
            StringDecryptor.decrypt("")
               + source.toString()
               + StringDecryptor.decrypt("")
               + sName
               + StringDecryptor.decrypt("")
               + graph);
      }

      switch (direction)
      {
      case 1:
         valueVector = vertex.getParents();
         break;
      case 2:
         valueVector = vertex.getLinks();
         break;
      case 3:
         valueVector = vertex.getChildren();
         break;
      default:
            valueVector = null;
            break;
        }

      if (valueVector != null)

      {
          for (int j = 0;j < valueVector.size(); j++) {
            // build MapValues for all links
            aTransitionGraph = (TransitionGraph) (valueVector.elementAt(j));

            isNaturalOrder = !(vertex.equals(aTransitionGraph.getNodeAt(0)))
                  || vertex.equals(aTransitionGraph.getNode(aTransitionGraph.getNodeCount()))
                        && direction == aTransitionGraph.getKind();

            if (isNaturalOrder) {
               startNode = aTransitionGraph.getNode(aTransitionGraph.getNodeCount());
               endNode = aTransitionGraph.getNodeAt(0);
            } else {
               startNode = aTransitionGraph.getNodeAt(0);
               endNode = aTransitionGraph.getNode(aTransitionGraph.getNodeCount());
            }

            // a ready link is queried in the requested directions
            if(aTransitionGraph.isReady()) {
               if (direction == 2
                     || direction == 3) {
                  sql =
                        sqlBuilder.describeFull(
                              source,
                              aTransitionGraph,
                              startNode,
                              endNode,
                              direction,
                              isNaturalOrder,
                              true);

                  executeRecord(
                           sql,
                           direction,
                           endNode,
                           source,
                           result,
                           nonEmpty(aTransitionGraph));
               }
               if (direction == 1
                     || direction == 3) {
                  sql =
                        sqlBuilder.describeFull(
                  source,
                              aTransitionGraph,
                              startNode,
                              endNode,
                              direction,
                              isNaturalOrder,
                              false);

                  executeRecord(
                     sql,
                     direction,
                     endNode,
                     source,
                     result,
                     nonEmpty(aTransitionGraph));
               }
            }
            else
            {
                sql =
                        sqlBuilder.describeFull(
                  source,
                            aTransitionGraph,
                            startNode,
                            endNode,
                            direction,
                            isNaturalOrder,
                            true);

                executeRecord(
                   sql,
                   direction,
                   endNode,
                   source,
                   result,
                   nonEmpty(aTransitionGraph));
            }
        }
      }
        else
        // run a simple query on the vertex itself
        {
        sql = sqlBuilder.describeSelection(source, vertex);

            executeRecord(sql, direction, vertex, source, result, null);
      }
   }

   /**
    * build a SQL query constraint clause
    * @param direction
    * @param keyword
    * @param element
    * @return a String representing the constraint
    */
   private String buildClause(int direction,
      String keyword, ElementGroup element) {
      StringTokenizer columnTokens = null;
      Constraint constraint = null;
      Vector constraints = null;
      String columnToken = null;
      String constraintValue = null;
      int columnCount = 0;
      int i = 0, j = 0;
      String clause = new String();

      columnTokens = new StringTokenizer(keyword, StringDecryptor.decrypt(""));
      columnCount = columnTokens.countTokens();

      switch (direction)
      {
      case 1:
         // iterate through field constraints and append one condition per token
         if ((constraint =
            element.getChild(StringDecryptor.decrypt(""))) != null
            && (constraints = constraint.getEntries()).size() > 0)
         {
            for (i = 0; i < constraints.size(); i++)
            {
               constraintValue =
                  ((QuotedValue) constraints.elementAt(i)).getValue();

               for (j = 1; j <= columnCount; j++)
               {
                  columnToken = columnTokens.nextToken();
                  clause +=
                     StringDecryptor.decrypt("")
                        + constraintValue
                        + StringDecryptor.decrypt("")
                        + columnToken.trim()
                        + StringDecryptor.decrypt("");
                  if (j != columnCount)
                     clause += StringDecryptor.decrypt("");
               }
               if (i != constraints.size() - 1)
                  clause += StringDecryptor.decrypt("");
            }
         }

         break;

      case 2:
         // iterate through field constaints and append the keyword
         if ((constraint =
            element.getChild(StringDecryptor.decrypt(""))) != null
            && (constraints = constraint.getEntries()).size() > 0)
         {
            for (i = 0; i < constraints.size(); i++)
            {
               columnToken =
                  ((QuotedValue) constraints.elementAt(i)).getValue();
               clause +=
                  StringDecryptor.decrypt("")
                     + columnToken
                     + StringDecryptor.decrypt("")
                     + keyword
                     + StringDecryptor.decrypt("");
               if (i != constraints.size() - 1)
                  clause += StringDecryptor.decrypt("");
            }
         }
         break;
        default:
      {
         if ((constraint =
            element.getChild(StringDecryptor.decrypt("")))
            != null
            && (constraints = constraint.getEntries()).size() > 0)
         {
            for (i = 0; i < constraints.size(); i++)
            {
               constraintValue =
                  ((QuotedValue) constraints.elementAt(i)).getValue();
               clause +=
                  StringDecryptor.decrypt("")
                     + constraintValue
                     + StringDecryptor.decrypt("")
                     + keyword
                     + StringDecryptor.decrypt("");
               if (i != constraints.size() - 1)
                  clause += StringDecryptor.decrypt("");
            }
         }
      }
         break;
      }
      return clause;
   }

   /**
    * Constructs an Evaluator given a Node2
    * @param type a Node2
    * @param aRegistry an QueryRegistry
    */
   public AbstractReplicator(Node2 type, QueryRegistry aRegistry)
   {
      super(type, aRegistry);
   }

   /**
    *   @return a TransitionGraph if it is not empty
    */
   private TransitionGraph nonEmpty(TransitionGraph t) {
   if(!t.stepIterator().hasNext() &&
           t.getAttributes().isEmpty())
         return null;
      else
         return t;
    }

   /**
    * Sync both records, then store the link between them.
    */
    @Override
    public synchronized Link2 linkRecords(MapValue source,
                                            MapValue target,
                                            byte direction) throws Exception {
        String sql;
        syncRecords(source, target);

        sql =
            sqlBuilder.describeLinkWithType(
                graph,
                source,
                target,
                direction);
                LOG2.debug(StringDecryptor.decrypt("") + sql);
                countRows(sql);

                return new Link2(source, target, direction);
    }

   /**
    * Store this resource in the external data store.
    */
   @Override
   public synchronized void saveRecord(MapValue source)
      throws Exception {
        String sql = sqlBuilder.describeRef(source, graph);

        countRows(sql);
    }

   /**
    * Store this relation in the external data store.
    */
   @Override
   public synchronized void saveRelation(Link2 relation)
      throws Exception {
      String sql = sqlBuilder.describeRelation(graph, relation);
      countRows(sql);
    }

   /**
    * Parse the name of this request either into a node or into
    * a MapValue holding the link, the type and the numbered arguments.
    *
    * @param request a DataNode Object
    * @param link a Node2 Object
    * @exception Exception if the operation fails
    */
   @Override
   public synchronized
      void parseRequest(DataNode request, Node2 link)
         throws Exception {

         int intValue = 0;

         MapValue mv;
         MapValue argsvalue;
         String typeString, tmpStr;
         int i;

         intValue = request.name.indexOf(StringDecryptor.decrypt(""), 0);

         if (intValue == -1) {
            Node2 t = NodeParser.parse(request.name);
            request.first = t;
            return;
         }

         typeString = request.name.substring(0, intValue);
         String rest = request.name.substring(intValue + 1);

         tmpStr = null;

         // create a new MapValue holding the link and the type
         mv = new MapValue();
         mv.put(StringDecryptor.decrypt(""), link);

         mv.put(StringDecryptor.decrypt(""), new StringValue(typeString));

         argsvalue = new MapValue();
         i = 1;

         MapValue args = argsvalue;
         for (tmpStr = rest;
            tmpStr.length() > 0;
            tmpStr = rest) {

            intValue = rest.indexOf(StringDecryptor.decrypt(""), 0);
            if (intValue == -1) {
               tmpStr = rest;
               rest = StringDecryptor.decrypt("");
            } else {
               tmpStr = rest.substring(0, intValue);
               rest = rest.substring(intValue + 1);
            }

            boolean isQuoted = tmpStr.charAt(0) == '\'' ? true : false;

            if (isQuoted) {
               tmpStr = tmpStr.substring(1, tmpStr.length() - 1);
               args.put(
                  StringDecryptor.decrypt("") + Integer.toString(i),
                  new StringValue(tmpStr));

            } else {
               int arg = new Integer(tmpStr).intValue();
               args.put(StringDecryptor.decrypt("") + Integer.toString(i),
                  new StringValue(Integer.toString(arg)));
            }
            i++;
         }
         mv.put(StringDecryptor.decrypt(""), argsvalue);
         request.first = mv;
   }

   /**
    Execute a SQL update on a data source defined in a subclass.
    Used to update records and create links between tables.
    @param request a DTO to save
    @exception Exception if the update is invalid or the data source
    does not exist.
    */

   @Override
   public synchronized void saveItem(Item request)
                throws Exception
   {
      String sql;
      MapValue argsvalue;
      EdgeTable edge;
      Item pkValue;
      MapValue pkArgs;
      MapValue pkColumnValue;

      if ( request.getKey() == null )
         request.setKey(new StringValue(StringDecryptor.decrypt("")));
      if ( request.getTypeId() == null )
         request.setTypeId(StringDecryptor.decrypt(""));

      sql = sqlBuilder.describeQuery(graph, this, request);

      if(LOG2.isDebugEnabled())
         LOG2.debug(StringDecryptor.decrypt("")+sql);

      try
      {
         edge = new EdgeTable();

      runNodeStatement(sql, (byte) 0, null, (MapValue) (request.getData()), edge);

             if(!edge.isComplete())
             {
                 argsvalue = (MapValue) request.getData();
                 // copy the key of the first result into the request when it has none
                 if((pkColumnValue = (MapValue) argsvalue.get((StringDecryptor.decrypt("")))) == null)
                 {
                     pkValue = edge.entries(0).nextElement();
                     pkArgs = (MapValue) pkValue.getData();
                     pkColumnValue = (MapValue) pkArgs.get(StringDecryptor.decrypt(""));
                     argsvalue.put(StringDecryptor.decrypt(""), pkColumnValue);
                 }
             }
        }
        catch(Exception e)
        {
            LOG2.error(StringDecryptor.decrypt(""));
            e.printStackTrace();
        }
   }

   /**
    Execute a SQL query on a data source defined in this subclass.

    @param sql a String execution command
    @param direction a byte indicating which direction edges are passed
    @param currentVertex a Vertex
    @param source an MapValue
    @param edge an EdgeTable which receives the results
    @param propertyVector the link being followed, or null
    @exception IOException
    @exception CacheException
    @exception SQLException if something is wrong with the
    query or the database is in an inconsistent state.
    */

   public abstract void executeRecord(
      String sql,
      byte direction,
      Vertex currentVertex,
      MapValue source,
      EdgeTable edge,
      TransitionGraph propertyVector) throws SQLException, IOException, CacheException;
}
