package com.evnorex.core.model.graph.binding;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Container2;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.db.pool.DataStore;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Tag2;
import com.evnorex.db.pool.Vertex;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.c.d.d.binding.Binding;
import com.evnorex.c.d.d.binding.Catalog;
import com.evnorex.c.d.d.binding.Section;
import com.evnorex.cache.links.ThoughtNode;
import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/** Produces textual command descriptions for links, edges, joins,
 *  nodes and routes.
 */
public final class Animator
{
    public static final String LEFT_MARK = StringDecryptor.decryptXorString("");

    public static final String RIGHT_MARK = StringDecryptor.decryptXorString("");

    private static final int MAX_CACHE_SIZE = 10000;

    /** Long column names; the index of a name is used to build its alias. */
    private static String[] cache = new String[MAX_CACHE_SIZE];

    protected boolean useFullNames = true;

    /** Initializes the animator. */
    public Animator(boolean useFullNames) {
        this.useFullNames = useFullNames;
    }

    /** Initializes the animator with the default setting. */
    public Animator() {}


    /** Creates a command for a link.
     * @param link Link data.
     * @param host Network that holds the node.
     */
    public String describeLink(NodeSet link,
                               Network host) {
        NodeSet connArgs = null;
        StringBuilder sb = null;
        StringValue strChild = null;
        Vertex childVertex = null;

        strChild = (StringValue) link.get(StringDecryptor.decryptXorString(""));
        childVertex = host.getNode(strChild.toString());
        connArgs = (NodeSet) link.get(StringDecryptor.decryptXorString(""));
        sb = new StringBuilder();
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(childVertex.getName());
        sb.append(' ');
        sb.append(appendNodeFields(childVertex, link, null));
        return sb.toString();
    }


    /** Appends a clause that describes the tag pairs in the route.
     * @param r Route.
     * @param leftmost Selects the names used for the ends of the route.
     * @param rightmost Keeps the tags next to the head unchanged.
     */
    public StringBuilder formatPairs(Route r, boolean leftmost, boolean rightmost) {

        int n = -1;
        Tag2 leftTagObj = null;
        int rMax = -1;
        Tag2 rightTagObj = null;
        StringBuilder sb = null;

        String tagStr = null;
        String nodeStr = null;

        sb = new StringBuilder();
        rMax = r.getLastIndex();
        for (n = 0; n <= rMax; ++n) {
            leftTagObj = r.getTagAt(n);
            rightTagObj = r.getPairedTag(n);

            if (leftTagObj != null && rightTagObj != null) {
                if (!rightmost && (n == r.indexOfHead())) {
                    leftTagObj = r.getPairedTag(n - 1);
                }
                if (!rightmost && (n == (r.indexOfHead() - 1))) {
                    rightTagObj = r.getTagAt(n + 1);
                }

                if (n == 0) {
                    nodeStr = (leftmost) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
                } else {
                    tagStr = StringDecryptor.decryptXorString("");
                    nodeStr = new StringBuilder(tagStr).append(Integer.toString(n)).toString();
                }

                if (n == rMax) {
                    tagStr = (leftmost) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
                } else {
                    tagStr = StringDecryptor.decryptXorString("");
                    tagStr = new StringBuilder(tagStr).append(Integer.toString(n + 1)).toString();
                }

                sb.append(StringDecryptor.decryptXorString(""));
                sb.append(nodeStr);

                sb.append('.').append(leftTagObj.getName());
                sb.append('=');
                sb.append(tagStr);

                sb.append('.').append(rightTagObj.getName());
                sb.append(' ');
            }
        }

        return sb;
    }


    /** Describes the nodes of the route, from the head to the tail.
      * @param from Head of route.
      * @param to Tail of route.
      * @param r Route.
      */
    public StringBuilder formatRelations(Catalog from,
                                         Catalog to,
                                         Route r) {
        int i = -1;
        int max = -1;
        StringBuilder sb = null;

        String nodeName = null;
        String tagStr = null;

        sb = new StringBuilder(StringDecryptor.decryptXorString(""));
        sb.append(from.getName()).append(' ');
        sb.append((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString();

        i = 1;
        max = r.getLastIndex();
        while (i <= max) {
            nodeName = r.getNodeAt(i).getName();
            tagStr = new StringBuilder(StringDecryptor.decryptXorString("")).append(Integer.toString(i)).toString();
            sb.append(nodeName).append(' ');
            sb.append(((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))).append(' ');
            sb.append(tagStr).append(StringDecryptor.decryptXorString(""));
            ++i;
        }
        sb.append(to.getName()).append(' ');
        sb.append(((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString(""));
        return sb;
    }


    /** Returns a command that connects the two specified nodes, or null
     *  if no complete route joins them.
     *
     * @param host Network with the routes.
     * @param from Values describing the from node.
     * @param to Values describing the to node.
     */
    public String describeConnection(Network host,
                                     NodeSet from, NodeSet to) {
        LinkElementContainer links = null;
        NodeSet fromName = (NodeSet) from.get(StringDecryptor.decryptXorString(""));
        NodeSet toName = (NodeSet) to.get(StringDecryptor.decryptXorString(""));
        StringBuilder sb = null;

        try {
            links = resolveEndpoints(host, from, to);
        } catch(Exception exc) {
            exc.printStackTrace();
            return null;
        }

        sb = new StringBuilder();
        sb.append(StringDecryptor.decryptXorString("")).append(links.relation.getName());
        sb.append(StringDecryptor.decryptXorString("")).append(links.leftEnd.getName());
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(links.leftEnd.quote(((StringValue) fromName.get(StringDecryptor.decryptXorString(""))).toString(),
                                      StringDecryptor.decryptXorString("")));
        sb.append(StringDecryptor.decryptXorString("")).append(links.rightEnd.getName());
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(links.rightEnd.quote(((StringValue) toName.get(StringDecryptor.decryptXorString(""))).toString(),
                                       StringDecryptor.decryptXorString("")));
        return sb.toString();
    }


    /** Resolves the link elements that connect the two
     *  specified nodes.
     */
    protected LinkElementContainer resolveEndpoints(Network host,
                                                    NodeSet from, NodeSet to)
        throws Exception {
        Route match = null;
        boolean wrapped = false;
        StringValue aFrom = null;
        StringValue bTo = null;
        Enumeration links = null;
        LinkElementContainer container = new LinkElementContainer();
        Route link = null;
        Vertex fromVertex = null;
        Vertex toVertex = null;
        Vector routes = null;

        // Resolve the relation and attributes.
        // The last route joining the two nodes is used.
        aFrom = (StringValue) from.get(StringDecryptor.decryptXorString(""));
        bTo = (StringValue) to.get(StringDecryptor.decryptXorString(""));
        fromVertex = host.getNode(aFrom.toString());
        toVertex = host.getNode(bTo.toString());

        links = (routes = host.getRoutes()).elements();
        while (links.hasMoreElements()) {
            link = (Route) links.nextElement();
            if ((fromVertex.equals(link.getNodeAt(0)) && toVertex.equals(link.getPairedNode(link.getLastIndex())))
                || (fromVertex.equals(link.getPairedNode(0)) && toVertex.equals(link.getNodeAt(link.getLastIndex())))) {
                match = link;
            }
        }

        if (match == null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        if (!match.isComplete()) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        container.relation = match.getHead();
        container.midAttr = match.getTag();
        wrapped = (fromVertex.equals(match.getNodeAt(0)) == false);

        for (int i = 0; i <= match.getLastIndex(); ++i) {
            if (match.getNodeAt(i).equals(container.relation)) {
                if (wrapped) {
                    container.leftEnd = match.getTagAt(i);
                } else {
                    container.rightEnd = match.getTagAt(i);
                }
            }
            if (match.getPairedNode(i).equals(container.relation)) {
                if (wrapped) {
                    container.rightEnd = match.getPairedTag(i);
                } else {
                    container.leftEnd = match.getPairedTag(i);
                }
            }
        }
        if (container.relation == null
            || container.leftEnd == null
            || container.midAttr == null
            || container.rightEnd == null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        return container;
    }


    /** Appends route direction information. The function appends
     *  a direction if the route is complete and the type is set.
     */
    public StringBuilder appendDirection(Route r, byte typeFlag) {
        StringBuilder sb = new StringBuilder();
        if (r.isComplete() && (typeFlag != 0)) {
            sb.append(StringDecryptor.decryptXorString(""));
            sb.append(r.getTag().getName());
            sb.append('=');
            sb.append((typeFlag == 3) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""));
        }
        return sb;
    }


    /** Returns a command for a new edge, or null if its ends
     *  cannot be resolved.
     *
     * @param host Network with the routes.
     * @param e  Edge data.
     */
    public String describeEdge(Network host,
                               Relation e) {
        NodeSet from = (NodeSet) e.getFrom();
        NodeSet to = (NodeSet) e.getTo();
        byte edgeType = e.typeFor(from);
        NodeSet nParent = null;
        NodeSet pot = null;
        LinkElementContainer container = null;
        String attrValue = null;
        Tag2 genTag = null;
        ArrayList matches = null;
        StringBuilder sb = null;
        boolean uOrder = (edgeType != 3);
        boolean uEquals = (uOrder && (edgeType == 1));

        if (uEquals) {
            nParent = to;
            pot = from;
        } else {
            nParent = from;
            pot = to;
        }
        from = (NodeSet) nParent.get(StringDecryptor.decryptXorString(""));
        to = (NodeSet) pot.get(StringDecryptor.decryptXorString(""));

        try {
            container = resolveEndpoints(host, nParent, pot);
        } catch(Exception exc) {
            exc.printStackTrace();
            return null;
        }

        sb = new StringBuilder();
        sb.append(StringDecryptor.decryptXorString("")).append(container.relation.getName());

        genTag = null;
        matches = collectMatches((Catalog) container.relation, e);

        sb.append(StringDecryptor.decryptXorString(""));
        for (int i = 0; i < matches.size(); ++i) {
            if (i != 0) {
                sb.append(StringDecryptor.decryptXorString(""));
            }

            genTag = ((Binding) matches.get(i)).getTarget();
            attrValue = ((Binding) matches.get(i)).getLabel();
            sb.append(genTag.getName());
            sb.append(StringDecryptor.decryptXorString(""));
            if (genTag.getName().equals(container.midAttr.getName())) {
                // The middle attribute takes the direction value.
                sb.append((uOrder) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""));
            } else {
                sb.append(genTag.quote(attrValue, StringDecryptor.decryptXorString("")));
            }
        }

        sb.append(StringDecryptor.decryptXorString("")).append(container.leftEnd.getName());
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(container.leftEnd.quote(((StringValue) from.get(StringDecryptor.decryptXorString(""))).toString(),
                                          StringDecryptor.decryptXorString("")));

        sb.append(StringDecryptor.decryptXorString("")).append(container.rightEnd.getName());
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(container.rightEnd.quote(((StringValue) to.get(StringDecryptor.decryptXorString(""))).toString(),
                                           StringDecryptor.decryptXorString("")));
        return sb.toString();
    }


    /** Appends the tables and key columns of a node.
     *
     * @param to Node whose tables are described.
     */
    public StringBuilder appendColumns(Catalog to) {
        StringBuilder sb = new StringBuilder();
        String keyName = null;
        Section keyTable = null;
        Vector keys = null;
        int i = 0;

        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(appendTable(to, StringDecryptor.decryptXorString(""), false));

        if ((keyTable = to.findItem(StringDecryptor.decryptXorString(""))) != null) {
            keys = keyTable.getElements();

            i = 0;
            while (i < keys.size()) {
                keyName = new StringBuilder(StringDecryptor.decryptXorString("")).append(Integer.toString(i+1)).toString();

                sb.append(StringDecryptor.decryptXorString(""));
                sb.append(((Tag2) keys.elementAt(i)).getName());
                sb.append((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")).append(keyName);
                ++i;
            }
        }
        sb.append(' ');
        return sb;
    }


    /** Returns a join command, or null if the ends cannot be resolved.
     *
     * @param host Network with the routes.
     */
    public String describeJoin(Network host,
                               NodeSet from, NodeSet to,
                               byte edgeType) {
        LinkElementContainer container = null;
        boolean origOrder = (edgeType != 3);
        boolean origEquals = (origOrder && (edgeType == 1));
        NodeSet nParent = null;
        NodeSet pot = null;

        if (origEquals) {
            nParent = to;
            pot = from;
        } else {
            nParent = from;
            pot = to;
        }
        from = (NodeSet) nParent.get(StringDecryptor.decryptXorString(""));
        to = (NodeSet) pot.get(StringDecryptor.decryptXorString(""));

        try {
            container = resolveEndpoints(host, nParent, pot);
        } catch(Exception exc) {
            exc.printStackTrace();
            return null;
        }
        StringBuilder sb = null;
        sb = new StringBuilder();
        sb.append(StringDecryptor.decryptXorString("")).append(container.relation.getName());
        sb.append(StringDecryptor.decryptXorString("")).append(container.leftEnd.getName());
        sb.append(StringDecryptor.decryptXorString("")).append(container.rightEnd.getName());
        sb.append(StringDecryptor.decryptXorString("")).append(container.midAttr.getName());
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(container.leftEnd.quote(((StringValue) from.get(StringDecryptor.decryptXorString(""))).toString(),
                                          StringDecryptor.decryptXorString("")));
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(container.rightEnd.quote(((StringValue) to.get(StringDecryptor.decryptXorString(""))).toString(),
                                           StringDecryptor.decryptXorString("")));
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append((origOrder) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""));
        sb.append(StringDecryptor.decryptXorString(""));
        return sb.toString();
    }


    /** Creates a command for a single node, followed by its fields.
     *
     * @param from Values of the node.
     * @param onlyNode The node.
     */
    public String describeNode(NodeSet from,
                               Vertex onlyNode) {
        StringBuilder sb = null;

        sb = new StringBuilder();

        sb.append(appendColumns((Catalog) onlyNode));

        sb.append(StringDecryptor.decryptXorString("")).append(onlyNode.getName());
        sb.append(' ').append(((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString(""));

        sb.append(appendNodeFields(onlyNode, from, StringDecryptor.decryptXorString("")));
        return sb.toString();
    }


    /** Returns a command for a node, or null if its links cannot be loaded.
     *
     * @param host Network that holds the node type.
     * @param ds Store the links are loaded from.
     * @param n Node data.
     */
    public String describeQuery(Network host,
                                DataStore ds,
                                ThoughtNode n) {
        ThoughtLinkGroups guidLinks = new ThoughtLinkGroups();
        NodeSet data = null;
        StringValue aName = null;
        Catalog nodeType = null;
        ArrayList matches = null;
        StringBuilder sb = null;
        Tag2 genTag = null;
        String attrValue = null;

        sb = null;
        data = (NodeSet) n.key;
        aName = (StringValue) data.get(StringDecryptor.decryptXorString(""));
        nodeType = (Catalog) host.getNode(aName.toString());

        if (data.get(StringDecryptor.decryptXorString("")) != null) {
            try {
                ds.expandNode(data, (byte) 0, guidLinks);
            } catch(Exception exc) {
                exc.printStackTrace();
                return null;
            }
        }

        matches = collectMatches(nodeType, n);


        sb = new StringBuilder(50);

        if (guidLinks.isEmpty()) {
            sb.append(StringDecryptor.decryptXorString("")).append(nodeType.getName());
            sb.append(StringDecryptor.decryptXorString(""));
            for (int i =0; i < matches.size(); ++i) {
                if (i != 0) {
                    sb.append(StringDecryptor.decryptXorString(""));
                }
                genTag = ((Binding) matches.get(i)).getTarget();
                sb.append(genTag.getName());
            }
            sb.append(StringDecryptor.decryptXorString(""));

            for (int i =0; i < matches.size(); ++i) {
                if (i != 0) {
                    sb.append(StringDecryptor.decryptXorString(""));
                }
                genTag = ((Binding) matches.get(i)).getTarget();
                attrValue = ((Binding) matches.get(i)).getLabel();
                sb.append(genTag.quote(attrValue, StringDecryptor.decryptXorString("")));
            }
            sb.append(StringDecryptor.decryptXorString(""));
        } else {
            sb.append(StringDecryptor.decryptXorString("")).append(nodeType.getName());
            sb.append(StringDecryptor.decryptXorString(""));
            for (int i =0; i < matches.size(); ++i) {
                if (i != 0) {
                    sb.append(StringDecryptor.decryptXorString(""));
                }
                genTag = ((Binding) matches.get(i)).getTarget();
                attrValue = ((Binding) matches.get(i)).getLabel();
                sb.append(genTag.getName());
                sb.append(StringDecryptor.decryptXorString(""));
                sb.append(genTag.quote(attrValue, StringDecryptor.decryptXorString("")));
            }
            sb.append(StringDecryptor.decryptXorString(""));
            sb.append(appendNodeFields(nodeType, data, null));
        }
        return sb.toString();
    }


    /** Returns the concatenated column name. A name of 30 or more
     *  characters is replaced by an alias built from its index in
     *  a shared cache; null is returned if the cache is full.
     *
     * @param suffix Attribute name, more significant.
     * @param format Attribute format, less significant.
     * @param nodeName Node name, least significant.
     */
    public static String shortenName(String suffix, String format, String nodeName) {
        String s = nodeName.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        s = new StringBuilder(String.valueOf(suffix)).append(format).append(s).toString();
        if (s.length() < 30) {
            return s;
        }
        int i = 0;
        while(i < MAX_CACHE_SIZE) {
            if (cache[i] == null) {
                cache[i] = new String(s);
                break;
            }
            if (cache[i].equalsIgnoreCase(s)) {
                break;
            }
            ++i;
        }
        if (i == MAX_CACHE_SIZE) {
            return null;
        }
        return StringDecryptor.decryptXorString("") + i;
    }


    /** Appends the attributes of one section of a node, each with
     *  its shortened column name.
     *
     * @param host Node that owns the section.
     * @param t Section with the attributes.
     * @param prefix Prefix of each attribute name.
     * @param preferPrefix Whether a separator precedes the first attribute.
     */
    private StringBuilder appendAttributes(Catalog host, Section t, String prefix, boolean preferPrefix) {
        StringBuilder sb = new StringBuilder(30);
        Vector keys = null;
        Tag2 desc = null;
        String asName = null;
        String tempS = null;

        keys = t.getElements();

        for (int k = 0; k < keys.size(); ++k) {
            if (preferPrefix) {
                sb.append(StringDecryptor.decryptXorString(""));
            }
            desc = (Tag2) keys.elementAt(k);
            asName = prefix + desc.getName();
            sb.append(asName);

            tempS = shortenName(desc.getName(), t.getKey(), host.getName());
            sb.append(((useFullNames) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))).append(tempS);

            preferPrefix = true;
        }
        return sb;
    }


    /** Appends the attributes of all sections of a node.
     *
     * @param host Node whose sections are described.
     * @param prefix Prefix of each attribute name.
     * @param preferPrefix Whether a separator precedes the first attribute.
     */
    private StringBuilder appendTable(Catalog host, String prefix, boolean preferPrefix) {
        StringBuilder sb = new StringBuilder();
        Enumeration names = null;

        names = host.itemKeys();
        while (names.hasMoreElements()) {
            sb.append(appendAttributes(host,
                                       host.findItem((String) names.nextElement()),
                                       prefix,
                                       preferPrefix));
            preferPrefix = true;
        }
        return sb;
    }


    /** Collects the attributes of the node type that have a
     *  corresponding value in the node data.
     * @param nodeType Type of node.
     * @param n Node data.
     */
    private ArrayList collectMatches(Catalog nodeType,
                                     Container2 n) {
        ArrayList matches = new ArrayList();
        Enumeration names = null;
        String attrName = null;
        Section keys = null;
        Attribute attrValue = null;
        Attribute2 genValue = null;
        Tag2 genTag = null;

        names = nodeType.itemKeys();
        while (names.hasMoreElements()) {
            attrName = (String) names.nextElement();

            keys = nodeType.findItem(attrName);
            attrValue = n.getChild(attrName);
            if (attrValue != null && attrName.equals(StringDecryptor.decryptXorString("")) == false) {
                for (int i = 0; i < keys.getCount(); ++i) {
                    genTag = keys.getElement(i);
                    if ((genValue = attrValue.get(genTag.getName())) != null) {
                        matches.add(new Binding(genTag, (String) genValue.getValue()));
                    }
                }
            }
        }
        return matches;
    }


    /** Describes the tables, relations, fields, tag pairs and direction
     *  of a route between two nodes.
     */
    public String describeTable(NodeSet row,
                                Route header,
                                Vertex vertex, Vertex target,
                                byte dir, boolean showHead, boolean showTail) {
        StringBuilder sb = null;

        sb = new StringBuilder();
        sb.append(appendColumns((Catalog) target));
        sb.append(appendJoinedTables((Catalog) vertex, (Catalog) target, header));

        sb.append(formatRelations((Catalog) vertex, (Catalog) target, header));
        sb.append(appendNodeFields(vertex, row, StringDecryptor.decryptXorString("")));

        sb.append(formatPairs(header, showHead, showTail));
        sb.append(appendDirection(header, dir));
        return sb.toString();
    }


    /** Appends the tables of the nodes along a route.
     *
     * @param from Head of the route.
     * @param to Tail of the route.
     * @param header Route from from to to.
     */
    private StringBuilder appendJoinedTables(Catalog from,
                                             Catalog to,
                                             Route header) {
        StringBuilder sb = new StringBuilder();
        String prefix = null;

        if (from != to) {
            sb.append(appendTable(from, StringDecryptor.decryptXorString(""), true));
        }
        for (int i = 1; i <= header.getLastIndex(); ++i) {
            Vertex nextT = header.getNodeAt(i);
            prefix = new StringBuilder(StringDecryptor.decryptXorString("")).append(Integer.toString(i)).append(StringDecryptor.decryptXorString("")).toString();
            sb.append(appendTable((Catalog) nextT, prefix, true));
        }
        return sb;
    }


    /** Formats the tag pairs of the route, keeping the tags next
     *  to the head unchanged.
     *
     * @param t Route.
     */
    public StringBuilder formatTable(Route t,
                                     boolean showTail) {
        return formatPairs(t, showTail, true);
    }


    /** Appends the field values of a node.
     *
     * @param host Node whose fields are described.
     * @param values Values of the node.
     * @param prefix Prefix of each field name, may be null.
     */
    public StringBuilder appendNodeFields(Vertex host,
                                          NodeSet values,
                                          String prefix) {
        StringBuilder sb = new StringBuilder();
        Section t = null;
        Vector desc = null;
        String attrName = null;
        String argPos = null;
        Tag2 genTag = null;
        NodeSet argSet = null;
        Node2 arg = null;
        String strValue = null;

        argSet = (NodeSet) values.get(StringDecryptor.decryptXorString(""));
        t = (Section) ((Catalog) host).getItems().get(StringDecryptor.decryptXorString(""));
        desc = t.getElements();

        for (int i = 0; i < desc.size(); ++i) {
            genTag = (Tag2) desc.elementAt(i);
            attrName = genTag.getName();
            argPos = new StringBuilder(StringDecryptor.decryptXorString("")).append(Integer.toString(i+1)).toString();
            arg = argSet.get(argPos);
            strValue = genTag.quote(arg.toString(), StringDecryptor.decryptXorString(""));

            sb.append((i == 0)
                      ? StringDecryptor.decryptXorString("")
                      : StringDecryptor.decryptXorString(""));
            if (prefix == null) {
                sb.append(attrName);
            } else {
                sb.append(prefix).append('.').append(attrName);
            }
            sb.append('=').append(strValue).append(' ');
        }
        return sb;
    }

    protected final class LinkElementContainer {
        public Vertex relation;
        public Tag2 leftEnd;
        public Tag2 rightEnd;
        public Tag2 midAttr;
    }

}
