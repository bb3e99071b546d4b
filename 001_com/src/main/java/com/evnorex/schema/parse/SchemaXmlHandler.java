package com.evnorex.schema.parse;

import com.evnorex.c.d.d.binding.Catalog;
import com.evnorex.c.d.d.binding.ColumnList;
import com.evnorex.c.d.d.binding.Group;
import com.evnorex.core.model.graph.binding.Task;
import com.evnorex.c.d.d.binding.Section;
import com.evnorex.db.pool.Junction;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Tag2;
import com.evnorex.db.pool.Vertex;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;

import unnamed.StringDecryptor;

public final class SchemaXmlHandler {

    private Network schema;
    private Vector tagStack = new Vector();
    private String typeName = null;
    private int typeCode;
    private SchemaRegistry registry = new SchemaRegistry();

    private Catalog collector = null;
    private String keyName = null;
    private Section groupNode = null;
    private String targetName = null;
    private String valueName = null;
    private Route handler = null;

    Group pathNode = null;
    Task indexNode = null;
    ColumnList sink = null;

    private String rightName, textValue, leftName, refName;

    private static Logger log = Logger.getLogger(SchemaXmlHandler.class);

    /*
     * post processing
     */
    public Network getSchema() {
        return schema;
    }

    /**
     * Returns all columns parsed so far.
     *
     * @return Vector
     */
    public Vector getColumns() {
        return registry.getColumns();
    }

    /**
     * Returns number of unclosed tags.
     *
     * @return int
     */
    public int reportUnclosed() {
        if (tagStack.size() > 0)
            log.info((Object) (StringDecryptor.decryptXorString("") + (String) tagStack.elementAt(0)));
        return tagStack.size();
    }

    /*
     * value assignment handling
     */
    /**
     * Handles the value attribute.
     *
     * @param atts Attributes
     */
    public void readValueName(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        valueName = atts.getValue(StringDecryptor.decryptXorString(""));
    }

    /**
     * Handles the end of a value. Tries to map the value onto a
     * previously defined container: the catalog, the registry or the
     * link handler.
     *
     * @param s String
     */
    public void endValue(String s) {
        boolean taskDone = false;
        if (valueName == null)
            return;
        if (isTopTag(StringDecryptor.decryptXorString(""))) {
            if (collector != null) {
                collector.setAttribute(valueName, s);
                taskDone = true;
            }
        }
        else if (isTopTag(StringDecryptor.decryptXorString(""))) {
            registry.putProperty(valueName, s);
            taskDone = true;
        }
        else if (isTopTag(StringDecryptor.decryptXorString(""))) {
            if (handler != null) {
                handler.setProperty(valueName, s);
                taskDone = true;
            }
        }

        if (taskDone) {
            valueName = null;
            tagStack.removeElement(StringDecryptor.decryptXorString(""));
        }
    }

    /*
    * group handling
    */
    /**
     * Reads the attributes of a detail depending on the enclosing tag.
     *
     * @param atts Attributes
     */
    public void startDetail(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        if (isTopTag(StringDecryptor.decryptXorString(""))) {
            targetName = atts.getValue(StringDecryptor.decryptXorString(""));
        }
        else if (isTopTag(StringDecryptor.decryptXorString(""))) {
            groupNode = new Section(atts.getValue(StringDecryptor.decryptXorString("")));
            groupNode.setTitle(atts.getValue(StringDecryptor.decryptXorString("")));
        }
        else if (isTopTag(StringDecryptor.decryptXorString("")) ||
                   isTopTag(StringDecryptor.decryptXorString(""))) {
            sink = new ColumnList(atts.getValue(StringDecryptor.decryptXorString("")));
        }
    }

    /**
     * Depending on the enclosing tag adds the current section to the
     * catalog or the current column list to the node list.
     *
     * @param s String
     */
    public void endGroup(String s) {
        if (isTopTag(StringDecryptor.decryptXorString(""))) {
            if (groupNode != null) {
                collector.putItem(groupNode);
                groupNode = null;
            }
        }
        else if (isTopTag(StringDecryptor.decryptXorString("")) ||
                   isTopTag(StringDecryptor.decryptXorString(""))) {
            if (indexNode != null && sink != null) {
                indexNode.add(sink);
                sink = null;
            }
        }
        // clean up current group
        targetName = null;
        tagStack.removeElement(StringDecryptor.decryptXorString(""));
    }

    /*
     * column handling
     */

    public void startColumn(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        typeCode = registry.sqlTypeCode(atts.getValue(StringDecryptor.decryptXorString("")));
        typeName = atts.getValue(StringDecryptor.decryptXorString(""));
    }

    /**
     * Tries to assign the current column to its enclosing element:
     * a registry slot, the current section or the current column list.
     *
     * @param s String
     */
    public void endColumn(String s) {
        // put column definition into the registry
        Tag2 col = new Tag2(s, typeCode, typeName);
        int idx = registry.addColumn(col);
        // look where this column belongs to
        if (isTopTag(StringDecryptor.decryptXorString(""))) {
            registry.applyAttribute(idx, targetName);
        }
        else if (isTopTag(StringDecryptor.decryptXorString(""))) {
            if (groupNode != null)
                groupNode.addElement(registry.columnAt(idx));
        }
        else if (isTopTag(StringDecryptor.decryptXorString("")) || isTopTag(StringDecryptor.decryptXorString(""))) {
            if (sink != null)
                sink.addValue(s);
        }
        typeName = null;

        // clean up
        tagStack.removeElement(StringDecryptor.decryptXorString(""));
    }

    /*
     * definition handling
     */

    public void readKeyName(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        keyName = atts.getValue(StringDecryptor.decryptXorString(""));
    }

    /**
     * Builds an index named by the key name from the collected columns
     * and adds it to the schema.
     *
     * @param s String
     */
    public void endConstraint(String s) {
        // build an index from the collected columns
        Junction ind;
        if ((ind = registry.build(keyName)) != null) {
            schema.addNode(ind);
            keyName = null;
            tagStack.removeElement(StringDecryptor.decryptXorString(""));
        }
    }

    /*
     * item handling
     */

    /**
     * Creates a node list or a catalog depending on the enclosing tag.
     *
     * @param atts Attributes
     */
    public void startSource(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        if ((isTopTag(StringDecryptor.decryptXorString("")) || isTopTag(StringDecryptor.decryptXorString("")))) {
            indexNode = new Task(schema.getNode(atts.getValue(StringDecryptor.decryptXorString(""))));
        }
        else {
            collector = new Catalog(atts.getValue(StringDecryptor.decryptXorString("")));
        }
    }

    /**
     * Adds the current catalog to the schema or the current node list
     * to the path.
     *
     * @param s String
     */
    public void endCollector(String s) {
        if (isTopTag(StringDecryptor.decryptXorString(""))) {
            if (collector != null) {
                schema.addNode(collector);
                collector = null;
                tagStack.removeElement(StringDecryptor.decryptXorString(""));
            }
        }
        else if ((isTopTag(StringDecryptor.decryptXorString("")) || isTopTag(StringDecryptor.decryptXorString("")) )) {
            if (pathNode != null && indexNode != null) {
                pathNode.addEntry(indexNode);
                indexNode = null;
                tagStack.removeElement(StringDecryptor.decryptXorString(""));
            }
        }
    }

    /*
     * path handling
     */
    /**
     * Reads the name of the path.
     *
     * @param atts Attributes
     */
    public void startPath(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        pathNode = new Group(atts.getValue(StringDecryptor.decryptXorString("")));
    }

    /*
     * relation handling
     */

    public boolean endRelation(String string) throws Exception {
        refName = string;
        if (handler != null) {

            // try to retrieve both objects and the connecting columns
            Vertex objl, objr;
            Tag2 col, rcol;
            if ((objl = schema.getNode(textValue)) == null)
                return false;
            if ((objr = schema.getNode(refName)) == null)
                return false;
            if ((col = registry.findColumn(rightName)) == null)
                return false;
            if ((rcol = registry.findColumn(leftName)) == null)
                return false;

            // attach the nodes and columns to the link
            handler.addSegment(objl, col, objr, rcol);

            tagStack.removeElement(StringDecryptor.decryptXorString(""));
            return true;
        }
        return false;
    }

    /*
     * relation reference handling
     */
    public void readRightName(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        rightName = atts.getValue(StringDecryptor.decryptXorString(""));
    }

    public void setTextValue(String s) {
        textValue = s;
        tagStack.removeElement(StringDecryptor.decryptXorString(""));
    }

    public void readLeftName(Attributes atts) {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        leftName = atts.getValue(StringDecryptor.decryptXorString(""));
    }

    public void startRelationRef(Attributes atts) throws Exception {
        Vertex objl = schema.getNode(atts.getValue(StringDecryptor.decryptXorString("")));
        Tag2 col = registry.findColumn(atts.getValue(StringDecryptor.decryptXorString("")));

        tagStack.addElement(StringDecryptor.decryptXorString(""));

        // create new link
        if (objl != null && col != null)
            handler = new Route(schema, objl, col);
    }

    /*
     * relation handling
     */
    public void startRelationType(Attributes atts) throws Exception {
        tagStack.addElement(StringDecryptor.decryptXorString(""));
        handler = new Route(schema, SchemaRegistry.typeFromName(atts.getValue(StringDecryptor.decryptXorString(""))));
    }

    public boolean endHandlerReset(String string) throws Exception {
        if (handler != null) {
            schema.addRoute(handler);
            handler = null;
            tagStack.removeElement(StringDecryptor.decryptXorString(""));
            return true;
        }
        return false;
    }

    /*
     * conditional closing
     */
    /**
     * Adds the current path to the link handler if both exist.
     *
     * @param string String
     */
    public boolean closeHandler(String string) {
        if (handler != null && pathNode != null) {
            handler.addEntry(pathNode);
            pathNode = null;
            tagStack.removeElement(StringDecryptor.decryptXorString(""));
            return true;
        }
        return false;
    }


    /*
     * closes the link handler
     */
    /**
     * Closes a link handler by adding it to the schema.
     *
     * @param string String
     */
    public void endRelationHandler(String string) {
        if (handler != null) {
            schema.addRoute(handler);
            handler = null;
            tagStack.removeElement(StringDecryptor.decryptXorString(""));
        }
    }

    public SchemaXmlHandler(Network schema) {
        this.schema = schema;
    }

    /**
     * Tests whether the first tag on the tag stack equals the given tag.
     *
     * @param tag String
     * @return boolean
     */
    private boolean isTopTag(String tag) {
        String util = null;
        if ((util = (String) tagStack.firstElement()) != null && util.compareTo(tag) == 0)
            return true;
        return false;
    }

}
