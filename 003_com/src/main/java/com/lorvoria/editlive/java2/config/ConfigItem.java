/*
 * Wraps a W3C DOM element so configuration can be read and edited as named settings (the element's
 * attributes) and child items (the element's child elements). Every child lookup wraps the
 * matching DOM elements in new ConfigItem objects, so edits through any wrapper change the shared
 * DOM tree. Reads on a wrapper with a null element return null or an empty list, while the writing
 * methods and getSettings call the element directly.
 */
package com.lorvoria.editlive.java2.config;

import com.lorvoria.editlive.util.CaseInsensitiveMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigItem
{
    /**
     * The wrapped DOM element; equality and hash code depend only on it, so two wrappers of the
     * same node compare equal.
     */
    private Element _element;

    public ConfigItem(Element configElement)
    {
        _element = configElement;
    }

    public String getSetting(String name)
    {
        if (_element == null)
            return null;
        else
            return _element.getAttribute(name);
    }

    public List getChildItems(String childName)
    {
        if (_element == null)
            return Collections.EMPTY_LIST;
        // DOM getElementsByTagName matches all descendants in document order, not just direct
        // children, so nested elements with this name are included too.
        NodeList children = _element.getElementsByTagName(childName);
        return toConfigItems(children);
    }

    private List toConfigItems(NodeList children)
    {
        // Only element nodes are wrapped, so text and comment nodes from getChildNodes are
        // dropped, and the list can be shorter than the NodeList.
        List childConfigs = new ArrayList(children.getLength());
        for (int i = 0; i < children.getLength(); i++)
        {
            Node node = children.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
                childConfigs.add(new ConfigItem((Element)node));
        }
        return childConfigs;
    }

    public List getAllChildItems()
    {
        if (_element == null)
            return Collections.EMPTY_LIST;

        // Unlike getChildItems, getChildNodes yields only direct children, and all element names
        // are kept.
        return toConfigItems(_element.getChildNodes());
    }

    public ConfigItem getFirstChildItem(String childName)
    {
        List childItems = getChildItems(childName);
        if (childItems.size() == 0)
            return null;
        return (ConfigItem)childItems.get(0);
    }

    public Map getSettings()
    {
        // Keys are attribute names and values are their text, taken in the order the NamedNodeMap
        // gives.
        Map map = new CaseInsensitiveMap();
        NamedNodeMap attributes = _element.getAttributes();

        for (int i = 0; i < attributes.getLength(); i++)
        {
            Node item =  attributes.item(i);
            map.put(item.getNodeName(), item.getNodeValue());
        }
        return map;
    }

    public boolean getSettingAsBoolean(String name, boolean defaultValue)
    {
        String stringValue = getSetting(name);
        // DOM getAttribute does not signal a missing attribute with null, so hasAttribute decides
        // whether the default applies.
        if (stringValue == null || !_element.hasAttribute(name))
            return defaultValue;
        // Boolean.valueOf yields true only for "true" in any case, so "TRUE" gives true and "yes"
        // or "1" gives false.
        return Boolean.valueOf(stringValue).booleanValue();
    }

    public String getSettingFromFirstChildItem(String childName, String settingName)
    {
        String result = null;
        ConfigItem item = getFirstChildItem(childName);
        if (item!=null)
            result = item.getSetting(settingName);
        return result;
    }

    public ConfigItem getFirstChildItemWithSetting(String childElementName, String setting, String expectedValue)
    {
        List childItems = getChildItems(childElementName);
        for (Iterator i = childItems.iterator(); i.hasNext();)
        {
            ConfigItem child = (ConfigItem)i.next();
            // The first child in document order whose setting matches, ignoring case, wins; the
            // search includes nested descendants because getChildItems does.
            if (expectedValue.equalsIgnoreCase(child.getSetting(setting)))
                return child;
        }
        return null;
    }

    public ConfigItem addChildItem(String childName)
    {
        // The new element comes from the owner document and is appended last, so it follows any
        // existing children.
        Element domChild = _element.getOwnerDocument().createElement(childName);
        _element.appendChild(domChild);
        return new ConfigItem(domChild);
    }

    public void setSetting(String settingName, String settingValue)
    {
        _element.setAttribute(settingName, settingValue);
    }

    public String getName()
    {
        return _element.getNodeName();
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof ConfigItem))
            return false;
        else
            return _element.equals(((ConfigItem)obj)._element);
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_element == null) ? 0 : _element.hashCode());
        return result;
    }
}
