/*
 * Fills a custom toolbar combo box from configuration: it scans the toolbars for a
 * customToolbarComboBox node named after this dropdown, trying the name and then "tlb" plus the
 * name, and turns each element child into an action through the action handler. Only the first
 * toolbar with a matching node is used, and the result is empty when none matches.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LorvoriaCustomDropdownAction extends LorvoriaAction {

    private Log log3 = LogFactory.getLog(LorvoriaCustomDropdownAction.class);
    /**
     * Attributes copied from each item element into the definition map handed to
     * ActionHandler.getAction.
     */
    protected final static String[] itemAttributes = {
            "name", "text", "action", "value"
    };

    private ActionHandler actionHandler;

    private XMLConfig config;
    private String dropdownName;

    public LorvoriaCustomDropdownAction(ActionHandler handler, XMLConfig config2, String name) {
        this.config = config2;
        this.actionHandler = handler;
        dropdownName = name;
    }

    /**
     * @return List of LorvoriaActions for sub-items, empty if no items.
     */
    public List createStaticSubItems() {
        List result = new ArrayList();

		/* load the custom combo elements */
        Vector toolbars = config.getList("toolbars");

        for (int i = 0; i < toolbars.size(); i++) {
            Hashtable bar = (Hashtable) toolbars.get(i);
            String idAttribute = getToolbarId(bar);

            Node n = findCustomComboNode(idAttribute);
            if (n != null) {
                addItemsFrom(result, n);
                // The search stops at the first matching node even if it has no element children,
                // so later toolbars are never read.
                break;
            }
        }
        return result;
    }

    void addItemsFrom(List result, Node n) {
        NodeList children = n.getChildNodes();
        for (int j = 0; j < children.getLength(); j++) {
            Node child = children.item(j);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                addItem(result, child);
            }
        }
    }

    void addItem(List result, Node child) {
        Element el = (Element) child;
        Map def = new HashMap();
        for (int k = 0; k < itemAttributes.length; k++) {
            def.put(itemAttributes[k], el.getAttribute(itemAttributes[k]));
        }
        if (def.get("name") == null) {
            log3.debug("Detected null name!: + " + child);
            def.put("name", ""); //override null to prevent problems
        }
        // Each item becomes whatever action the handler returns for its definition, added in
        // document order.
        LorvoriaAction entry = actionHandler.getAction(def);
        result.add(entry);
    }

    /**
     * Uses the bar's "name" when present, else its "XMLID"; e.g. a bar with XMLID "a" and name "b"
     * is searched under "toolbars.b".
     */
    String getToolbarId(Hashtable bar) {
        String idAttribute = (String) bar.get("XMLID"); //we get the id from the xml
        if (bar.get("name") != null) {
            //or from a "name" attribute if supplied
            idAttribute = (String) bar.get("name");
        }
        return idAttribute;
    }

    Node findCustomComboNode(String idAttribute) {
        Node n = config.getNodeFor("toolbars." + idAttribute + ".customToolbarComboBox", dropdownName);
        // For a dropdown named "font" the second lookup uses "tlbfont".
        if (n == null) {
            //fall back to the name with a "tlb" prefix
            n = config.getNodeFor("toolbars." + idAttribute + ".customToolbarComboBox", "tlb" + dropdownName);
        }
        return n;
    }
}
