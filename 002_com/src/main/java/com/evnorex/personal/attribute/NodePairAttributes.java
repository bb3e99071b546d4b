package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import unnamed.StringDecryptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Page entry describing a pair of nodes.
 */
public final class NodePairAttributes implements PageEntry {
    public static final String KEY = StringDecryptor.decrypt("");

    /**
     * the pair's description.
     */
    protected String name;

    /**
     * the pair's position.
     */
    protected int
            position;

    /**
     * the pair's name.
     */
    protected String
            pairName;

    /**
     * static logger.
     */
    static final Logger LOG = LoggerFactory.getLogger(NodePairAttributes.class);
    /**
     * get defined tags by this page*
     *
     * @return the array of names.
     */
    @Override
    public String[] getNames() {
        String[] names = new String[1];
        names[0] = StringDecryptor.decrypt("");
        return names;
    }

    /**
     * gets the value's object.
     *
     * @return the object as a string.
     */
    @Override
    public Object getObject() {
        return null;
    }

    /**
     * returns the pair's name.
     *
     * @return the pair name.
     */
    @Override
    public String getName() {
        return pairName;
    }

    /**
     * get's the pair's description if available.
     *
     * @return the description's string.
     */
    @Override
    public String getDescription() {
        return name;
    }

    /**
     * splits our pair name in two nodes.
     *
     * @param pairName the pair's name such as 12.15
     * @return the two nodes, or null if the name holds no separator.
     */
    public static Node2[] splitPair(String pairName) {
        int separatorIndex;
        if (pairName != null && (separatorIndex = pairName.indexOf('.')) != -1) {
            String node1 = pairName.substring(0, separatorIndex);
            String node2 = pairName.substring(separatorIndex + 1);
            Node2[] result = new Node2[2];
            result[0] = PersonalFacade.parseNode(node1);
            result[1] = PersonalFacade.parseNode(node2);
            return result;
        }
        return null;
    }

    /**
     * builds the pair's name.
     *
     * @param targetNode the first node
     * @param sourceNode the second node
     * @return the pair name
     */
    public static String buildPairName(Node2 targetNode, Node2 sourceNode) {
        String name;
        if (targetNode != null && sourceNode != null && !targetNode.toString().equals(sourceNode.toString())) {
            int first = ValueHelper.toIntChecked(targetNode);
            int second = ValueHelper.toIntChecked(sourceNode);
            if (first < second) {
                name = targetNode.toString() + StringDecryptor.decrypt("") + sourceNode.toString();
            }
            else {
                name = sourceNode.toString() + StringDecryptor.decrypt("") + targetNode.toString();
            }
        }
        else {
            name = null;
        }
        return name;
    }

    /**
     * public constructor
     *
     * @param targetNode the pair's first element
     * @param sourceNode the pair's second element
     * @param position   the pair's position
     * @param name       the pair's type
     */
    public NodePairAttributes(Node2 targetNode, Node2 sourceNode, int position, String name) {
        this.pairName = buildPairName(targetNode, sourceNode);
        this.position = position;
        this.name = name;
    }

    /**
     * gets the associated page's type
     *
     * @return the page's type
     */
    @Override
    public String getPageName() {
        return StringDecryptor.decrypt("");
    }

    /**
     * looks for a nested template value by a given key.
     *
     * @param key the key
     * @return the template value if found or null.
     */
    @Override
    public TemplateValue getChild(String key) {
        if (key != null && key.equals(StringDecryptor.decrypt(""))) {
            try {
                return new TemplateValue(StringDecryptor.decrypt(""), Integer.toString(position));
            }
            catch (Exception ex) {
                LOG.error(StringDecryptor.decrypt(""), ex);
                return null;
            }
        }
        return null;
    }

    /**
     * gets the page's uid for identification purposes.
     *
     * @return the page's uid.
     */
    @Override
    public String getPrefix() {
        return StringDecryptor.decrypt("");
    }
}
