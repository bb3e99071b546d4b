/*
 * Builds query-style text fragments from entity definitions held in a QueryRegistry, the
 * TransitionGraph paths between them and MapValue argument maps. resolveLinks finds the graph that
 * joins two entities and picks out its relation vertex and key, left and right labels;
 * describeRelation, describeLinkWithType and describeUnion start from that result. describeFull
 * joins six fragments in a fixed order: describeEntity, describeDiff, buildHeader,
 * describeColumns, describeSteps and describeKeyFlag, and the numbered aliases made from graph
 * positions in buildHeader line up with those in describeDiff and describeSteps. The shortForm
 * flag picks one of two fixed texts in several builders, and nameCache is one static table that
 * every instance shares.
 */
package com.evnorex.cache.jdbc;

import com.evnorex.connection.Evaluator;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.Vertex;
import com.evnorex.model.DataStore;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;

import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public final class RelationTextWriter  {
    /**
     * Chooses between two alternative fixed texts in describeEntries, buildHeader,
     * describeSelection and describeEntity; it is true unless the boolean constructor sets it
     * otherwise.
     */
    protected boolean shortForm = true;
    public static final String prefixText = StringDecryptor.decrypt("");
    public static final String suffixText = StringDecryptor.decrypt("");

    private static final int NAME_CACHE_SIZE = 10000;
    /**
     * Static, so all instances and threads share it; slots fill from index 0 upward and are never
     * cleared, and a slot's index becomes the short name handed out for the key stored there.
     */
    private static String[] nameCache = new String[NAME_CACHE_SIZE];


    public RelationTextWriter() {
    }

    public RelationTextWriter(boolean shortForm) {
        this.shortForm = shortForm;
    }

    /**
     * The arguments are joined as entityName + highLevelRelationName + the filtered relationName.
     * Under 30 characters, the joined key is returned as it is. Longer keys get a fixed prefix
     * plus a cache slot number: for example, a 35-character key with slots 0 and 1 holding other
     * keys is stored in slot 2 and yields prefix + "2", and the same key in any letter case later
     * yields "2" again. Callers pass the parts by position only; describeEntries passes the entry
     * value first.
     */
    public static String shortenName(String entityName, String highLevelRelationName,
                              String relationName) {
        int i;
        // relationName goes through a regular-expression replacement before it is joined, so both
        // the length check and the cache compare the filtered text.
        String keyName = relationName.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        keyName = highLevelRelationName + keyName;
        keyName = entityName + keyName;
        if (keyName.length() < 30)
            return keyName;
        // Because slots are filled in order, reaching the first null slot means no earlier slot
        // matched, so the key is stored there and the scan stops.
        for (i = 0; i < NAME_CACHE_SIZE; i++) {
            if (nameCache[i] == null) {
                nameCache[i] = new String(keyName);
                break;
            }
            else if (nameCache[i].equalsIgnoreCase(keyName))
                break;

        }

        // The loop runs to the end only when all 10000 slots hold other keys, and then no short
        // name can be given.
        if (i == NAME_CACHE_SIZE) // not enough room in short name grid
            return null;
        return StringDecryptor.decrypt("") + (Integer.toString(i));
    }

    /**
     * Holds the result of resolveLinks; when that method returns, all four fields are set.
     */
    protected final class LinkElementContainer {
        public Vertex relation;
        public QuotedValue keyElement;
        public QuotedValue leftElement;
        public QuotedValue rightElement;
    }

    /**
     * Each map's type name is read and resolved to a Vertex, then every graph in the registry is
     * tested. Assignment happens on every match without a break, so if several graphs join the two
     * entities, the last one in registry order is used. It throws when no graph matches, when the
     * chosen graph is not ready, or when any of the four elements stays null after the scan.
     */
    protected LinkElementContainer resolveLinks(QueryRegistry registry, MapValue left,
                                                MapValue right) throws Exception {
        LinkElementContainer elements = new LinkElementContainer();
        StringValue entityKeyValue;
        StringValue referenceKeyValue;
        Vertex entity;
        Vertex reference;
        Vector graphs;
        TransitionGraph graph = null;
        TransitionGraph tempGraph;
        boolean flippedPath = false;

        entityKeyValue = (StringValue) left.get(StringDecryptor.decrypt(""));
        referenceKeyValue = (StringValue) right.get(StringDecryptor.decrypt(""));
        entity = registry.getEntry(entityKeyValue.toString());
        reference = registry.getEntry(referenceKeyValue.toString());
        graphs = registry.getItems();
        for (Enumeration e = graphs.elements(); e.hasMoreElements();) {
            tempGraph = (TransitionGraph) e.nextElement();
            // && binds tighter than ||, so this accepts either pairing: getNodeAt(0) with
            // getNode(count), or getNode(0) with getNodeAt(count).
            if (entity.equals(tempGraph.getNodeAt(0)) &&
                reference.equals(tempGraph.getNode(tempGraph.getNodeCount())) ||
                entity.equals(tempGraph.getNode(0)) &&
                reference.equals(tempGraph.getNodeAt(tempGraph.getNodeCount())))
                graph = tempGraph;
        }
        if (graph == null)
            throw new Exception(StringDecryptor.decrypt(""));
        if (graph.isReady() == false)
            throw new Exception(StringDecryptor.decrypt(""));
        elements.relation = graph.getRoot();
        elements.keyElement = graph.getStartNode();
        // True when the entity was matched through getNode(0) and not getNodeAt(0); in that case
        // left and right are swapped in the scan below.
        flippedPath = !entity.equals(graph.getNodeAt(0));

        // The bound is inclusive because positions run from 0 to getNodeCount(), the same range
        // used for the endpoint test above.
        for (int i = 0; i <= graph.getNodeCount(); ++i) {
            // At the position where getNodeAt reports the root relation, its label is the left
            // element, or the right element on a flipped path.
            if (graph.getNodeAt(i).equals(elements.relation)) {
                if (flippedPath)
                    elements.rightElement = graph.getLabelAt(i);
                else
                    elements.leftElement = graph.getLabelAt(i);
            }
            // At the position where getNode reports the root relation, its edge is the right
            // element, or the left element on a flipped path.
            if (graph.getNode(i).equals(elements.relation)) {
                if (flippedPath)
                    elements.leftElement = graph.getEdgeAt(i);
                else
                    elements.rightElement = graph.getEdgeAt(i);
            }
        }
        if (elements.relation == null || elements.rightElement == null ||
            elements.keyElement == null || elements.leftElement == null)
            throw new Exception(StringDecryptor.decrypt(""));
        return elements;
    }

    /**
     * For each child constraint of the entity, the data store entry with the same name is a map
     * from column label to target. Each constraint entry's label is looked up in that map, and a
     * Slot of label and target is added only when a target exists. Results are ordered by child
     * enumeration, then by entry index, and the list may be empty.
     */
    private ArrayList collectLinks(ElementGroup linkedEntity, DataStore map) {
        Enumeration relations;
        String relationName;
        TypedValue relationTarget;
        Constraint relation;
        ArrayList collector = new ArrayList();

        relations = linkedEntity.getChildNames();
        while (relations.hasMoreElements()) {
            relationName = (String) relations.nextElement();
            relation = linkedEntity.getChild(relationName);

            // look in link list
            NodeMap linkMap = map.get(relationName);
            if (linkMap == null)
                continue;
            // One reserved child name is skipped, even when the store has a map for it.
            if (relationName.equals(StringDecryptor.decrypt("")))
                continue;
            for (int i = 0; i < relation.size(); ++i) {
                QuotedValue label = relation.getEntry(i);
                relationTarget = linkMap.get(label.getValue());
                // The target's value is cast to String, so a non-string target throws
                // ClassCastException here.
                if (relationTarget != null)
                    collector.add(new Slot(label, (String)relationTarget.getValue()));
            }
        }
        return collector;
    }


    /**
     * Resolves the query's entity by the name stored in its argument map, gathers its linked
     * columns and writes one of two forms. When the edge table reports complete, it writes a
     * column list and then a value list. Otherwise it writes column/value pairs followed by the
     * column filter from describeColumns. It returns null only when walkEdges throws.
     */
    public String describeQuery(QueryRegistry registry, Evaluator evaluator,
                                Item query) {
        StringBuilder description = new StringBuilder(50);
        StringValue queryNameValue;
        ArrayList links;
        MapValue args;
        ElementGroup entity;
        EdgeTable table = new EdgeTable();

        args = (MapValue) query.getData();
        queryNameValue = (StringValue) args.get(StringDecryptor.decrypt(""));
        entity = (ElementGroup) registry.getEntry(queryNameValue.toString());

        // walkEdges runs only when this argument is present; otherwise the table stays as newly
        // constructed when isComplete is checked.
        if (args.get(StringDecryptor.decrypt("")) != null)
            try {
                evaluator.walkEdges(args, (byte) 0, table);
            }
            catch (Exception ex) {
                // failed to evaluate query -- complain as appropriate
                ex.printStackTrace();
                return null;
            }
        links = collectLinks(entity, query);
        if (table.isComplete()) {
            description.append(StringDecryptor.decrypt("")).append(entity.getName());
            description.append(StringDecryptor.decrypt(""));
            for (int i = 0; i < links.size(); ++i) {
                if (i != 0)
                    description.append(StringDecryptor.decrypt(""));
                description.append(((Slot)links.get(i)).getElement().getValue());
            }
            description.append(StringDecryptor.decrypt(""));
            // Both loops go through links in the same order, so the i-th escaped value lines up
            // with the i-th column written above.
            for (int i = 0; i < links.size(); ++i) {
                if (i != 0)
                    description.append(StringDecryptor.decrypt(""));
                QuotedValue element = ((Slot)links.get(i)).getElement();
                String linkName = ((Slot)links.get(i)).getName();
                description.append(element.escape(linkName, StringDecryptor.decrypt("")));
            }
            description.append(StringDecryptor.decrypt(""));
        }
        else {
            description.append(StringDecryptor.decrypt("")).append(entity.getName());
            description.append(StringDecryptor.decrypt(""));
            for (int i = 0; i < links.size(); ++i) {
                if (i != 0)
                    description.append(StringDecryptor.decrypt(""));
                QuotedValue element = ((Slot)links.get(i)).getElement();
                String linkName = ((Slot)links.get(i)).getName();
                description.append(element.getValue());
                description.append(StringDecryptor.decrypt(""));
                description.append(element.escape(linkName, StringDecryptor.decrypt("")));
            }
            description.append(StringDecryptor.decrypt(""));
            description.append(describeColumns(entity, args, null));
        }
        return description.toString();
    }

    /**
     * Returns an empty builder when the graph is not ready or dir is 0, so describeFull can always
     * append the result. Otherwise it writes the start node's value set to one of two fixed texts,
     * chosen by whether dir is 3.
     */
    public StringBuilder describeKeyFlag(TransitionGraph graph, byte dir) {
        StringBuilder description = new StringBuilder();

        if (graph.isReady() && dir != 0) {
            description.append(StringDecryptor.decrypt(""));
            description.append(graph.getStartNode().getValue());
            description.append('=');
            description.append(dir == 3 ?
                                       StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        }
        return description;
    }

    /**
     * entity must be an ElementGroup that has the named constraint, and columnFilter must hold a
     * nested column map. Entry j is matched with the column value stored under a prefix plus j+1;
     * for three entries, the keys end in 1, 2 and 3. Every such key must be present, because
     * value.toString() is called on whatever the lookup returns.
     */
    public StringBuilder describeColumns(Vertex entity, MapValue columnFilter,
                                         String entityName) {
        StringBuilder out = new StringBuilder();
        QuotedValue entry;
        MapValue columns;
        Node2 value;
        String columnName;
        String name;
        String quotedValue;
        Vector entries;

        columns = (MapValue) columnFilter.get(StringDecryptor.decrypt(""));
        entries =
                ((Constraint)((ElementGroup)entity).getChildrenByName().get(StringDecryptor.decrypt(""))).getEntries();
        for (int j = 0; j < entries.size(); ++j) {
            entry = (QuotedValue) entries.elementAt(j);
            columnName = entry.getValue();
            name = StringDecryptor.decrypt("") + Integer.toString(j + 1);
            value = columns.get(name);
            quotedValue = entry.escape(value.toString(), StringDecryptor.decrypt(""));
            // The first column gets a different leading text from the ones that follow, so the
            // joined list needs no trimming.
            out.append(j == 0 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            if (entityName == null)
                out.append(columnName);
            else
                out.append(entityName).append('.').append(columnName);
            out.append('=').append(quotedValue).append(' ');
        }
        return out;
    }

    /**
     * Joins the entries of every child constraint. leadingAnd only decides whether the very first
     * entry gets a separator: for example, with leadingAnd false and two constraints of two
     * entries each, three of the four entries get one.
     */
    private StringBuilder describeAll(ElementGroup entity, String prefix,
                                      boolean leadingAnd) {
        StringBuilder criterion = new StringBuilder();
        Enumeration entries;
        Constraint relation;


        entries = entity.getChildNames();
        while (entries.hasMoreElements()) {
            relation = entity.getChild((String) entries.nextElement());
            criterion.append(describeEntries(entity, relation, prefix, leadingAnd));

            leadingAnd = true; // immediately switch on for rest of list
        }
        return criterion;
    }

    /**
     * Each entry becomes prefix + entry value, then one of two fixed texts, then the short name
     * from shortenName(entry value, relation name, entity name).
     */
    private StringBuilder describeEntries(ElementGroup entity,
                                          Constraint relation, String prefix,
                                          boolean leadingAnd) {
        StringBuilder out = new StringBuilder(30);
        QuotedValue entry;
        Vector constraints;
        String name;

        constraints = relation.getEntries();
        for (int i = 0; i < constraints.size(); ++i) {
            if (leadingAnd)
                out.append(StringDecryptor.decrypt(""));
            entry = (QuotedValue) constraints.elementAt(i);
            out.append(prefix + entry.getValue());
            name =
                    shortenName(entry.getValue(), relation.getName(), entity.getName());

            out.append(shortForm ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")).append(name);
            leadingAnd = true; // immediately switch on for rest of criterion
        }

        return out;
    }

    /**
     * Lists the entity first, then the graph nodes at positions 1 through getNodeCount() with
     * aliases made from a prefix and the position, then the anchor. For a count of 2, the aliases
     * end in 1 and 2, which are the same numbers that describeDiff and describeSteps use.
     */
    public StringBuilder buildHeader(ElementGroup entity, ElementGroup anchor,
                                     TransitionGraph graph) {
        StringBuilder out =
            new StringBuilder(StringDecryptor.decrypt(""));
        String name = null;
        String alias = null;

        out.append(entity.getName()).append(' ');
        out.append((shortForm ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
        for (int i = 1; i <= graph.getNodeCount(); ++i) {
            name = graph.getNodeAt(i).getName();
            alias = StringDecryptor.decrypt("") + Integer.toString(i);
            out.append(name).append(' ');
            out.append(shortForm ?
                               StringDecryptor.decrypt("") :
                               StringDecryptor.decrypt(""));
            out.append(' ').append(alias).append(StringDecryptor.decrypt(""));
        }
        out.append(anchor.getName()).append(' ');
        out.append(shortForm ? StringDecryptor.decrypt("") :
                           StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
        return out;
    }

    private StringBuilder describeDiff(ElementGroup entity, ElementGroup anchor,
                                       TransitionGraph graph) {
        StringBuilder criterion = new StringBuilder();
        ElementGroup referent;
        String queryCriterion;

        // The comparison is by reference; when entity and anchor are the same object, its
        // constraints are left out because describeEntity has already written the anchor's.
        if (entity != anchor)
            criterion.append(describeAll(entity, StringDecryptor.decrypt(""), true));

        // Each referent's prefix is built from its position i, so its criteria point at the alias
        // that buildHeader gives to that node.
        for (int i = 1; i <= graph.getNodeCount(); ++i) {
            referent = (ElementGroup) graph.getNodeAt(i);
            queryCriterion =
                    StringDecryptor.decrypt("") + Integer.toString(i) + StringDecryptor.decrypt("");
            criterion.append(describeAll(referent, queryCriterion, true));
        }

        return criterion;
    }

    /**
     * The fragments are concatenated in this fixed order. entityValue only reaches
     * describeColumns, useShort and useLong only reach describeSteps, and anchorState only reaches
     * describeKeyFlag.
     */
    public String describeFull(MapValue entityValue, TransitionGraph graph,
                               Vertex entity, Vertex anchor, byte anchorState,boolean useShort, boolean useLong) {

        return describeEntity((ElementGroup) anchor).append(
                    describeDiff((ElementGroup) entity, (ElementGroup) anchor, graph)).append(
                    buildHeader((ElementGroup) entity, (ElementGroup)anchor, graph)).append(
                    describeColumns(entity, entityValue, StringDecryptor.decrypt(""))).append(
                    describeSteps(graph, useShort, useLong)).append(describeKeyFlag(graph, anchorState)).toString();
    }

    /**
     * Writes one join step for each position from 0 to getNodeCount(), skipping positions where
     * the label or the edge is null. Each step pairs the left side's label with the right side's
     * edge. The left side is a fixed start text at 0 and the alias for i elsewhere; the right side
     * is a fixed end text at the last position and the alias for i+1 elsewhere. With a count of 2,
     * the steps are start to 1, 1 to 2, and 2 to end.
     */
    public StringBuilder describeSteps(TransitionGraph graph, boolean useShortForm, boolean useLong) {
        QuotedValue relationValue = null;
        QuotedValue pointer = null;
        StringBuilder traversal = new StringBuilder();
        String lhs = null;
        String rhs = null;
        int last = graph.getNodeCount();
        int origin = -1;
        int lawyer = -1;

        for (int i = 0; i <= last; ++i) {
            relationValue = graph.getLabelAt(i);
            pointer = graph.getEdgeAt(i);
            if (relationValue == null || pointer == null)
                continue;
            // When useLong is false, the root's own label is replaced by the previous position's
            // edge, and the edge just before the root by the root's label, so the two steps that
            // meet at the root use each other's column.
            if (!useLong)
                if (i == graph.indexOfRoot())
                    relationValue = graph.getEdgeAt(i - 1);
            if (!useLong)
                if (i == graph.indexOfRoot() - 1)
                    pointer = graph.getLabelAt(i + 1);

            if (i == 0)
                lhs = useShortForm ? StringDecryptor.decrypt("") :
                                     StringDecryptor.decrypt("");
            else
                lhs = StringDecryptor.decrypt("") + Integer.toString(i);
            if (i == last)
                rhs = useShortForm ? StringDecryptor.decrypt("") :
                                     StringDecryptor.decrypt("");
            else
                rhs = StringDecryptor.decrypt("") + Integer.toString(i + 1);
            traversal.append(StringDecryptor.decrypt("")).append(lhs);
            traversal.append('.').append(relationValue.getValue());
            traversal.append('=').append(rhs);
            traversal.append('.').append(pointer.getValue());
            traversal.append(' ');
        }
        return traversal;
    }

    /**
     * Passes useLong as true, so the steps keep every label and edge exactly as the graph gives
     * them, with no substitution around the root.
     */
    public StringBuilder describeRule(TransitionGraph graph, boolean useShortForm) {
        return describeSteps(graph, useShortForm, true);
    }

    public String describeRelation(QueryRegistry registry,Link2 ln) {

        MapValue entityValue = (MapValue) ln.getSource();
        MapValue referenceValue = (MapValue) ln.getTarget();
        // A code of 3 means the reverse direction, and a code of 1 puts the target (the reference)
        // on the left; any other code keeps the source on the left.
        byte dirCode =
                ln.kindFor(entityValue);
        boolean forward = (dirCode != 3);
        MapValue left = null;
        MapValue right = null;
        StringBuilder description = new StringBuilder();
        MapValue entityKeyValue;
        MapValue referenceKeyValue;
        ArrayList linkedElements;
        Slot link;
        LinkElementContainer elements = null;
        QuotedValue element;
        String linkName;

        if (forward)
            {
                if (dirCode == 1)
                {
                    left = referenceValue;
                    right = entityValue;
                }
                else
                {
                    left = entityValue;
                    right = referenceValue;
                }
            }
        else
        {
            left = entityValue;
            right = referenceValue;
        }
          // The key maps follow left and right, not source and target: for code 1, entityKeyValue
          // holds the reference's keys.
          entityKeyValue =
                    (MapValue) left.get(StringDecryptor.decrypt(""));
        referenceKeyValue =
                (MapValue) right.get(StringDecryptor.decrypt(""));

        try {
            elements = resolveLinks(registry, left, right);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        description.append(StringDecryptor.decrypt("")).append(elements.relation.getName());
        // The link itself is the data store here, so each column's value comes from the link, not
        // from either endpoint.
        linkedElements =
                collectLinks((ElementGroup) elements.relation, ln);

        description.append(StringDecryptor.decrypt(""));
        for (int i = 0; i < linkedElements.size(); ++i) {
            if (i != 0)
                description.append(StringDecryptor.decrypt(""));
            link = (Slot) linkedElements.get(i);
            element = link.getElement();
            linkName = link.getName();
            description.append(element.getValue());
            description.append(StringDecryptor.decrypt(""));
            // The key column does not take a stored value; it gets one of two fixed texts chosen
            // by direction.
            if (element.getValue().equals(elements.keyElement.getValue()))
                description.append(forward ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            else
                description.append(element.escape(linkName, StringDecryptor.decrypt("")));
        }
        description.append(StringDecryptor.decrypt(""));
        // The values cross over: the right element is paired with the left map's key and the left
        // element with the right map's key.
        description.append(elements.rightElement.getValue());
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.rightElement.escape(((StringValue)entityKeyValue.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.leftElement.getValue());
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.leftElement.escape(((StringValue)referenceKeyValue.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));
        return description.toString();
    }


    /**
     * Only direction 1 keeps entity as the entity side; every other direction, 3 included, swaps
     * the two maps, and 3 affects only the final fixed text. The output names the relation, the
     * right, left and key columns, then the escaped key values, then one of two texts chosen by
     * direction.
     */
    public String describeLinkWithType(QueryRegistry registry,
                                       MapValue refEntity,
                                       MapValue entity,byte direction) {
        MapValue referenceValue;
        MapValue entityValue;
        StringBuilder description = new StringBuilder();
        MapValue entityKeyValue;
        MapValue referenceKeyValue;
        LinkElementContainer elements = null;
        boolean forward = (direction != 3);

        if (forward)
                if (direction == 1)
                {
                    entityValue = entity;
                    referenceValue = refEntity;
                }
                else
                {
                    entityValue = refEntity;
                    referenceValue = entity;

                }
        else {
            entityValue = refEntity;
            referenceValue = entity;
        }
        entityKeyValue =
                (MapValue) entityValue.get(StringDecryptor.decrypt(""));
        referenceKeyValue =
                (MapValue) referenceValue.get(StringDecryptor.decrypt(""));

        try {
            elements =
                    resolveLinks(registry, entityValue, referenceValue);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        description.append(StringDecryptor.decrypt("")).append(elements.relation.getName());
        description.append(StringDecryptor.decrypt("")).append(elements.rightElement.getValue());
        description.append(StringDecryptor.decrypt("")).append(elements.leftElement.getValue());

        description.append(StringDecryptor.decrypt("")).append(elements.keyElement.getValue());

        description.append(StringDecryptor.decrypt(""));
        description.append(elements.rightElement.escape(((StringValue)entityKeyValue.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.leftElement.escape(((StringValue)referenceKeyValue.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));
        description.append(StringDecryptor.decrypt(""));
        description.append(forward ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        description.append(StringDecryptor.decrypt(""));

        return description.toString();
    }

    /**
     * Has no direction: the maps go to resolveLinks as given. As in describeRelation, the right
     * element escapes a value from leftEntity and the left element one from rightEntity.
     */
    public String describeUnion(QueryRegistry registry, MapValue leftEntity,
                                MapValue rightEntity) {
        MapValue left;
        MapValue right;
        StringBuilder description = new StringBuilder();
        LinkElementContainer elements = null;

        left = (MapValue) leftEntity.get(StringDecryptor.decrypt(""));
        right = (MapValue) rightEntity.get(StringDecryptor.decrypt(""));

        try {
            elements = resolveLinks(registry, leftEntity, rightEntity);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        description.append(StringDecryptor.decrypt("")).append(elements.relation.getName());
        description.append(StringDecryptor.decrypt("")).append(elements.rightElement.getValue());
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.rightElement.escape(((StringValue)left.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));
        description.append(StringDecryptor.decrypt("")).append(elements.leftElement.getValue());
        description.append(StringDecryptor.decrypt(""));
        description.append(elements.leftElement.escape(((StringValue)right.get(StringDecryptor.decrypt(""))).toString(),StringDecryptor.decrypt("")));

         return description.toString();

    }

    /**
     * Writes the entity's criteria, then the entity's name with a qualifier, then its columns
     * qualified by that same fixed name, so the column list refers to the qualified entity.
     */
    public String describeSelection(MapValue entityValue, Vertex entity) {
        StringBuilder description = new StringBuilder();

        description.append(describeEntity((ElementGroup) entity));
        description.append(StringDecryptor.decrypt("")).append(entity.getName());
        description.append(' ').append((shortForm ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
        description.append(describeColumns(entity, entityValue, StringDecryptor.decrypt("")));
        return description.toString();
    }

    /**
     * Opens with a fixed text, then describes all constraints without a leading separator. If the
     * named constraint exists, each of its entries is written with an alias numbered from 1, the
     * same numbering describeColumns uses for its value keys. It ends with a space so later
     * fragments can follow directly.
     */
    public StringBuilder describeEntity(ElementGroup entity) {
        StringBuilder description = new StringBuilder();
        String queryCriterion = null;
        QuotedValue entry;
        Vector entries;
        Constraint entity2;

        description.append(StringDecryptor.decrypt(""));

        description.append(describeAll(entity, StringDecryptor.decrypt(""), false));
        if ((entity2 = entity.getChild(StringDecryptor.decrypt(""))) != null) {
            entries = entity2.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                queryCriterion = StringDecryptor.decrypt("") + Integer.toString(j + 1);
                description.append(StringDecryptor.decrypt(""));
                description.append(((QuotedValue)entries.elementAt(j)).getValue());
                description.append(shortForm ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")).append(queryCriterion);

            }
        }
        description.append(' ');

        return description;
    }

    /**
     * Looks up the entity by the name held in the map, then builds its columns with the same map
     * as the filter and no qualifier on the column names.
     */
    public String describeRef(MapValue entityValue, QueryRegistry registry) {
        Vertex queryEntity;
        MapValue arguments;
        StringValue entityValueString;

        entityValueString = (StringValue)entityValue.get(StringDecryptor.decrypt(""));
        queryEntity = registry.getEntry(entityValueString.toString());
        arguments = (MapValue)entityValue.get(StringDecryptor.decrypt(""));
        StringBuilder description = new StringBuilder();
        description.append(StringDecryptor.decrypt("")).append(queryEntity.getName());
        description.append(' ');
        description.append(describeColumns(queryEntity, entityValue, null));
        return description.toString();
    }
}
