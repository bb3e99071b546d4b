/*
 * Turns registry vertices, transition graphs and keyed map data into single-line text statements
 * assembled from fixed text pieces, label values and escaped data values. The pair, range and
 * relation methods first call resolveContainer, which finds the graph joining two vertices and
 * takes from it a relation vertex and three labels. describeBlock joins describeHead,
 * describeSegment, describeElements, describeLinks and describeFlag in that fixed order. When a
 * lookup or walk fails, the exception is printed and the method returns null instead of text. The
 * verbose flag selects between two text variants in describeSide and describeSegment.
 */
package com.evnorex.connection;

import java.util.Enumeration;
import java.util.Vector;

import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.ids.MapValue;
import com.evnorex.ids.StringValue;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

public final class ConfigSource 
{
    private static final String openText = StringDecryptor.decrypt("");
    
    /**
     * This is true unless the boolean constructor sets it. It only picks between two fixed word
     * variants and never changes which data is read.
     */
    protected boolean verbose = true;
    
    private static final String closeText = StringDecryptor.decrypt("");

    /**
     * Looks up the vertex named by a keyed string in data, then appends its name and its element
     * pairs with no alias prefix.
     */
    public String describeLink(MapValue data, QueryRegistry registry)
    {
        MapValue extra = null;
        // A value of another type under this key gives a ClassCastException. A missing key gives
        // null, and the following toString call then throws a NullPointerException.
        StringValue key = (StringValue)data.get(StringDecryptor.decrypt(""));
        Vertex vertex = registry.getEntry(key.toString());
        extra = (MapValue)data.get(StringDecryptor.decrypt(""));
        StringBuilder text = new StringBuilder();
        text.append(StringDecryptor.decrypt("")).append(vertex.getName());
        text.append(' ').append(describeElements(vertex, data, null));
        
        return text.toString();
        
    }

    /**
     * Builds one of two text forms for an item's clause. The choice depends on whether the edge
     * table is complete after an optional walk. The complete form lists labels first and quoted
     * values after them. The other form puts each label next to its quoted value and then adds the
     * clause's element pairs. If the walk throws, the method returns null.
     */
    public String describeFull(QueryRegistry registry, Evaluator evaluator, Item item)
    {
        MapValue data = null;
        EdgeTable edges = new EdgeTable();
        data = (MapValue)item.getData();
        StringValue key = (StringValue)data.get(StringDecryptor.decrypt(""));
        // The registry entry must be a Clause; any other Vertex type fails this cast.
        Clause clause = (Clause)registry.getEntry(key.toString());
        // The evaluator fills the edge table only when this keyed entry is present in the data.
        if(data.get(StringDecryptor.decrypt("")) != null)
        {
            try
            {
                evaluator.walkEdges(data, (byte)0, edges);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return null;
            }

        }

        // Tracks the labels already emitted. A role label equal to an earlier one is written only
        // once. For example, if the secondary label equals the primary label, the secondary text
        // is skipped.
        Vector used = new Vector();
        StringBuilder text = new StringBuilder();
        if(edges.isComplete())
        {
            text.append(StringDecryptor.decrypt(""));
            QuotedValue label = clause.getPrimaryLabel();
            text.append(StringDecryptor.decrypt("")).append(clause.getName());
            text.append(StringDecryptor.decrypt("")).append(label.getValue());
            used.addElement(label);
            label = clause.getSecondaryLabel();
            if(label != null)
            {
                // The secondary label is written only when it is new and the item has secondary
                // text. The value list below applies the same two tests.
                if(!used.contains(label) && item.getSecondaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append(label.getValue());
                    used.addElement(label);
                }

            }

            label = clause.getTertiaryLabel();
            if(label != null)
            {
                if(!used.contains(label) && item.getTertiaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append(label.getValue());
                    used.addElement(label);
                }

            }

            // The list is reset so the value list repeats the same skip decisions as the label
            // list, which keeps labels and values matched in count and order. Example: with
            // primary A, secondary A, tertiary B and all three texts set, the labels are A, B and
            // the values are the primary text and the tertiary text.
            used = new Vector();
            text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getPrimaryText())).append('\'');
            used.addElement(clause.getPrimaryLabel());
            label = clause.getSecondaryLabel();
            if(label != null)
            {
                if(!used.contains(label) && item.getSecondaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getSecondaryText())).append('\'');
                    used.addElement(label);
                }

            }

            label = clause.getTertiaryLabel();
            if(label != null)
            {
                if(!used.contains(label) && item.getTertiaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getTertiaryText())).append('\'');
                    used.addElement(label);
                }

            }

            // Closes the complete form with three fixed pieces followed by a literal 1.
            text.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append('1');
        }
        else
        {
            // The incomplete form writes each role label directly next to its quoted value, using
            // the same skip rules as the complete form.
            text.append(StringDecryptor.decrypt("")).append(clause.getName());
            text.append(StringDecryptor.decrypt("")).append(clause.getPrimaryLabel().getValue());
            text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getPrimaryText())).append('\'');
            used.addElement(clause.getPrimaryLabel());
            QuotedValue label = clause.getSecondaryLabel();
            if(label != null)
            {
                if(!used.contains(label) && item.getSecondaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append(label.getValue());
                    text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getSecondaryText())).append('\'');
                    used.addElement(label);
                }

            }

            label = clause.getTertiaryLabel();
            if(label != null)
            {
                if(!used.contains(label) && item.getTertiaryText() != null)
                {
                    text.append(StringDecryptor.decrypt("")).append(clause.getTertiaryLabel().getValue());
                    text.append(StringDecryptor.decrypt("")).append('\'').append(escapeQuotes(item.getTertiaryText())).append('\'').append(StringDecryptor.decrypt(""));
                    used.addElement(label);
                }

            }

            // Adds the clause's element label/value pairs from data without an alias prefix.
            text.append(this.describeElements(clause, data, null));
        }

        return text.toString();
        
    }

    /**
     * Puts two data maps in order from kind and formats the relation that joins their vertices.
     * forward is false only for kind 3. Only kind 1 puts target before source: with kind 1,
     * forward is true and kind != 1 is false, so the else branch swaps them. Kind 3 and every
     * other kind keep source first.
     */
    public String describeRange(QueryRegistry registry, MapValue source, MapValue target, byte kind)
    {
        MapValue first = null;
        MapValue second = null;
        LinkElementContainer container = null;
        boolean forward = kind != 3;
        if(!forward || kind != 1)
        {
            first = source;
            second = target;
        }
        else
        {
            first = target;
            second = source;
        }

        // Each side's values sit in a nested map under a fixed key. They are read here and escaped
        // later through the container's labels.
        MapValue firstValues = (MapValue)first.get(StringDecryptor.decrypt(""));
        MapValue secondValues = (MapValue)second.get(StringDecryptor.decrypt(""));
        try
        {
            // If no graph joins the two vertices, or it is incomplete, the exception is printed
            // and null is returned without building any text.
            container = this.resolveContainer(registry, first, second);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }

        StringBuilder text = new StringBuilder();
        text.append(StringDecryptor.decrypt("")).append(container.relation.getName());
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.endEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.escape(((StringValue)firstValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.escape(((StringValue)secondValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        // The closing word depends on forward, so kind 3 gives one ending and every other kind
        // gives the other.
        text.append(StringDecryptor.decrypt("")).append((forward ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
        return text.toString();
    }

    /**
     * Concatenates the five parts in order: the header from last, the node chain from first to
     * last, first's element pairs under a fixed alias, the graph links and the optional flag.
     */
    public String describeBlock(MapValue data, TransitionGraph graph, Vertex first, Vertex last, byte mode, boolean aliasEnds, boolean keepRoot)
    {
        StringBuilder text = new StringBuilder();
        text.append(this.describeHead(last));
        text.append(this.describeSegment(first, last, graph));
        text.append(this.describeElements(first, data, StringDecryptor.decrypt("")));
        text.append(this.describeLinks(graph, aliasEnds, keepRoot));
        text.append(this.describeFlag(graph, mode));
        return text.toString();
    }

    public ConfigSource()
    {
        
    }

    /**
     * Walks positions 0 to getNodeCount inclusive and writes one equality between the label at i
     * and the edge at i. Positions where either value is null produce nothing. Sides are named by
     * position aliases so that consecutive steps chain together.
     */
    public String describeLinks(TransitionGraph graph, boolean aliasEnds, boolean keepRoot)
    {
        QuotedValue left = null;
        QuotedValue right = null;
        StringBuilder text = new StringBuilder();
        String leftName = null;
        String rightName = null;
        int last = graph.getNodeCount();
        int firstIndex = -1;
        int lastIndex = -1;
        int i = 0;
        while(i <= last)
        {
            left = graph.getLabelAt(i);
            right = graph.getEdgeAt(i);
            if(left != null && right != null)
            {
                // Without keepRoot, the entries next to the root are bridged over it
                if(!keepRoot)
                {
                    // Example with the root at index 2: at i=1 the right side uses the label at 2,
                    // and at i=2 the left side uses the edge at 1.
                    if(i == graph.indexOfRoot())
                    {
                        left = graph.getEdgeAt(i - 1);
                    }

                }

                if(!keepRoot)
                {
                    if(i == graph.indexOfRoot() - 1)
                    {
                        right = graph.getLabelAt(i + 1);
                    }

                }

                // Numbered aliases are i for the left side and i+1 for the right side, the same
                // numbering describeSegment gives to nodes 1 to getNodeCount. The two ends use
                // fixed names, and aliasEnds chooses between two such names.
                if(i != 0)
                {
                    leftName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(i)).toString();
                }
                else
                {
                    if(aliasEnds)
                    {
                        leftName = StringDecryptor.decrypt("");
                    }
                    else
                    {
                        leftName = StringDecryptor.decrypt("");
                    }

                }

                if(i != last)
                {
                    rightName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(i + 1)).toString();
                }
                else
                {
                    if(aliasEnds)
                    {
                        rightName = StringDecryptor.decrypt("");
                    }
                    else
                    {
                        rightName = StringDecryptor.decrypt("");
                    }

                }

                text.append(StringDecryptor.decrypt("")).append(leftName);
                text.append('.').append(left.getValue());
                text.append('=').append(rightName);
                text.append('.').append(right.getValue());
                text.append(' ');
            }

            i += 1;
        }

        return text.toString();
    }

    /**
     * head is the same builder as text because append returns its receiver, so every piece goes
     * into one buffer in the order written.
     */
    public String describeSide(MapValue data, Vertex vertex)
    {
        StringBuilder text = new StringBuilder();
        StringBuilder head = text.append(this.describeHead(vertex));
        head.append(StringDecryptor.decrypt("")).append(vertex.getName());
        head.append(' ').append((this.verbose ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
        text.append(this.describeElements(vertex, data, StringDecryptor.decrypt("")));
        return text.toString();
    }

    /**
     * Writes the vertex's role labels, then each element label with an alias numbered from 1 in
     * getLabels order. describeElements reads the data with that same numbering. The vertex must
     * be a Clause, or the casts throw. The primary label must be non-null, while the secondary and
     * tertiary labels are optional.
     */
    public String describeHead(Vertex vertex)
    {
        QuotedValue label = null;
        String alias = null;
        StringBuilder text = new StringBuilder();
        text.append(StringDecryptor.decrypt(""));
        text.append(((Clause)vertex).getPrimaryLabel().getValue());
        text.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
        if(((Clause)vertex).getSecondaryLabel() != null)
        {
            text.append(StringDecryptor.decrypt("")).append(((Clause)vertex).getSecondaryLabel().getValue());
            text.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
        }

        if(((Clause)vertex).getTertiaryLabel() != null)
        {
            text.append(StringDecryptor.decrypt("")).append(((Clause)vertex).getTertiaryLabel().getValue());
            text.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
        }

        Vector labels = ((Clause)vertex).getLabels();
        int i = 0;
        while(i < labels.size())
        {
            alias = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(i + 1)).toString();
            text.append(StringDecryptor.decrypt("")).append(((QuotedValue)labels.elementAt(i)).getValue());
            text.append(StringDecryptor.decrypt("")).append(alias);
            i += 1;
        }

        text.append(' ');
        return text.toString();
    }

    public ConfigSource(boolean verbose)
    {
        
        this.verbose = verbose;
    }

    /**
     * Returns empty text unless the graph is ready and mode is nonzero. Mode 3 selects one fixed
     * ending and every other nonzero mode selects the other, each written after the start node's
     * value.
     */
    public String describeFlag(TransitionGraph graph, byte mode)
    {
        StringBuilder text = new StringBuilder();
        if(graph.isReady())
        {
            if(mode != 0)
            {
                text.append(StringDecryptor.decrypt(""));
                text.append(graph.getStartNode().getValue());
                text.append('=');
                if(mode == 3)
                {
                    text.append(StringDecryptor.decrypt(""));
                }
                else
                {
                    text.append(StringDecryptor.decrypt(""));
                }

            }

        }

        return text.toString();
    }

    /**
     * Names first, then nodes 1 to getNodeCount with numbered aliases matching those in
     * describeLinks, then last. Example: with getNodeCount 2, the graph nodes get aliases ending
     * in 1 and 2 between first and last.
     */
    public String describeSegment(Vertex first, Vertex last, TransitionGraph graph)
    {
        StringBuilder text = new StringBuilder(StringDecryptor.decrypt(""));
        String nodeName = null;
        String alias = null;
        text.append(first.getName()).append(' ');
        text.append((this.verbose ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
        int i = 1;
        while(i <= graph.getNodeCount())
        {
            nodeName = graph.getNodeAt(i).getName();
            alias = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(i)).toString();
            text.append(nodeName).append(' ');
            text.append((this.verbose ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))).append(' ').append(alias).append(StringDecryptor.decrypt(""));
            i += 1;
        }

        text.append(last.getName()).append(' ');
        text.append((this.verbose ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
        return text.toString();
    }

    /**
     * Works like describeRange, except the maps are used in the order given, with no kind-based
     * swap and no direction ending.
     */
    public String describePair(QueryRegistry registry, MapValue first, MapValue second)
    {
        LinkElementContainer container = null;
        MapValue firstValues = (MapValue)first.get(StringDecryptor.decrypt(""));
        MapValue secondValues = (MapValue)second.get(StringDecryptor.decrypt(""));
        try
        {
            container = this.resolveContainer(registry, first, second);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }

        StringBuilder text = new StringBuilder();
        text.append(StringDecryptor.decrypt("")).append(container.relation.getName());
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.getValue());
        // Each value is passed to its label's escape method along with a fixed second argument
        // before it is appended.
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.escape(((StringValue)firstValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.escape(((StringValue)secondValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        return text.toString();
        
    }

    /**
     * For each element label at index i, reads the node stored under a key numbered i+1 in the
     * nested value map, escapes it with the label and appends label=value. The first pair starts
     * with one fixed separator and later pairs with another. A null prefix writes the bare label;
     * otherwise the label is written as prefix.label. An empty label list gives empty text, and a
     * missing key throws at toString.
     */
    public String describeElements(Vertex vertex, MapValue data, String prefix)
    {
        StringBuilder text = new StringBuilder();
        Vector labels = null;
        String labelValue = null;
        String key = null;
        QuotedValue label = null;
        MapValue values = null;
        Node2 node = null;
        String escaped = null;
        values = (MapValue)data.get(StringDecryptor.decrypt(""));
        labels = ((Clause)vertex).getLabels();
        int i = 0;
        while(i < labels.size())
        {
            label = (QuotedValue)labels.elementAt(i);
            labelValue = label.getValue();
            key = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(i + 1)).toString();
            node = values.get(key);
            escaped = label.escape(node.toString(), StringDecryptor.decrypt(""));
            StringBuilder part = text.append(i == 0 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            if(prefix == null)
            {
                part.append(labelValue);
            }
            else
            {
                part.append(prefix).append('.').append(labelValue);
            }

            part.append('=').append(escaped).append(' ');
            i += 1;
        }

        return text.toString();
    }

    public String describeLinkList(TransitionGraph graph, boolean aliasEnds)
    {
        // keepRoot is true here, so no entries are bridged over the root.
        return this.describeLinks(graph, aliasEnds, true);
    }

    /**
     * Doubles each single quote so the value stays inside the surrounding single quotes, for
     * example it's becomes it''s. A null value stays null, and StringBuilder.append then writes
     * the word null.
     */
    private static String escapeQuotes(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Scans every registry item as a TransitionGraph for one whose end nodes are the two vertices.
     * From that graph it takes the root as the relation, the start node as endEntry, and the label
     * and edge at the relation's position as the two end labels. It throws when no graph matches,
     * when the match is not ready, or when any part is still null.
     */
    protected LinkElementContainer resolveContainer(QueryRegistry registry, MapValue from, MapValue to)
        throws Exception
    {
        LinkElementContainer container = new LinkElementContainer();
        Vertex fromVertex = null;
        Vertex toVertex = null;
        StringValue fromKey = null;
        StringValue toKey = null;
        Vector graphs = null;
        TransitionGraph match = null;
        boolean reversed = false;
        fromKey = (StringValue)from.get(StringDecryptor.decrypt(""));
        toKey = (StringValue)to.get(StringDecryptor.decrypt(""));
        fromVertex = registry.getEntry(fromKey.toString());
        toVertex = registry.getEntry(toKey.toString());
        graphs = registry.getItems();
        Enumeration graphEnum = graphs.elements();
        while(graphEnum.hasMoreElements())
        {
            TransitionGraph candidate = (TransitionGraph)graphEnum.nextElement();
            // The last graph joining both vertices, in either direction, wins
            if(fromVertex.equals(candidate.getNodeAt(0)) && toVertex.equals(candidate.getNode(candidate.getNodeCount())))
            {
                match = candidate;
            }
            else if(fromVertex.equals(candidate.getNode(0)) && toVertex.equals(candidate.getNodeAt(candidate.getNodeCount())))
            {
                match = candidate;
            }

        }

        if(match == null)
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        else
        {
            if(!match.isReady())
            {
                throw new Exception(StringDecryptor.decrypt(""));
            }

        }

        container.relation = match.getRoot();
        container.endEntry = match.getStartNode();
        // reversed is true when from is not node 0 of the match, which means the graph matched
        // through its other accessors.
        reversed = !fromVertex.equals(match.getNodeAt(0));
        int i = 0;
        while(i <= match.getNodeCount())
        {
            // When not reversed, the label at the relation goes to beginEntry and the edge goes to
            // startEntry; reversed swaps the two, so startEntry stays tied to the from side.
            if(match.getNodeAt(i).equals(container.relation))
            {
                if(reversed)
                {
                    container.startEntry = match.getLabelAt(i);
                }
                else
                {
                    container.beginEntry = match.getLabelAt(i);
                }

            }

            if(match.getNode(i).equals(container.relation))
            {
                if(reversed)
                {
                    container.beginEntry = match.getEdgeAt(i);
                }
                else
                {
                    container.startEntry = match.getEdgeAt(i);
                }

            }

            i += 1;
        }

        // This check guarantees that callers get a container with all four fields set or an
        // exception, which they print before returning null.
        if(container.relation == null || container.startEntry == null || container.endEntry == null || container.beginEntry == null)
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }

        return container;
    }

    /**
     * Takes kind from the link for its source and orders the two sides exactly as describeRange
     * does. The relation text includes endEntry's value and a word chosen by forward, which is
     * false only for kind 3.
     */
    public String describeRelation(QueryRegistry registry, Link2 link)
    {
        MapValue source = null;
        MapValue target = null;
        LinkElementContainer container = null;
        source = (MapValue)link.getSource();
        target = (MapValue)link.getTarget();
        byte kind = link.kindFor(source);
        boolean forward = kind != 3;
        MapValue first = null;
        MapValue second = null;
        if(!forward || kind != 1)
        {
            first = source;
            second = target;
        }
        else
        {
            first = target;
            second = source;
        }

        MapValue firstValues = (MapValue)first.get(StringDecryptor.decrypt(""));
        MapValue secondValues = (MapValue)second.get(StringDecryptor.decrypt(""));
        try
        {
            container = this.resolveContainer(registry, first, second);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }

        StringBuilder text = new StringBuilder();
        text.append(StringDecryptor.decrypt("")).append(container.relation.getName());
        text.append(StringDecryptor.decrypt("")).append(container.endEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(forward ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.startEntry.escape(((StringValue)firstValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.getValue());
        text.append(StringDecryptor.decrypt("")).append(container.beginEntry.escape(((StringValue)secondValues.get(StringDecryptor.decrypt(""))).toString(), StringDecryptor.decrypt("")));
        return text.toString();
        
    }
    
    /**
     * Holds the relation vertex and three labels taken from one graph. Only resolveContainer fills
     * it, and that method makes sure none of the fields is null before returning it.
     */
    protected final class LinkElementContainer
    {
        
        
        public QuotedValue beginEntry;
        
        public Vertex relation;
        
        public QuotedValue startEntry;
        
        public QuotedValue endEntry;
        
        
    }

}
