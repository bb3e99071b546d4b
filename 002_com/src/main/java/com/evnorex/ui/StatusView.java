/*
 * Supplies a node style whose background color and caption are derived from the node's relation to
 * its owner's root item and from the node's attributes. setSettings stores the ViewSettings that
 * both getBackgroundColor and getCaption read, so it has to be called before either of them. The
 * color comes from a switch on the relation code, and the caption from the settings font title
 * plus a label picked from the node's name ending.
 */
package com.evnorex.ui;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.ViewSettings;

import java.awt.Color;

import unnamed.StringDecryptor;

public final class StatusView extends NodeStyle
{
    /**
     * Set only through setSettings.
     */
    private ViewSettings statusSource;

    @Override
    public Color getBackgroundColor()
    {
        // Settings color 2 is the default; it survives only for a relation outside 1 to 3 when the
        // node is the root item itself.
        Color color = statusSource.getColor(2);
        Item item = getNode().getOwner().getRootItem();
        Node2 nodeId = getNode().getId();
        // For example, relation 2 gives green, while relation 0 for a node that is not the root
        // gives light gray.
        switch(item.relationTo(nodeId))
        {
        case 1:
            color = Color.white;
            break;

        case 2:
            color = Color.green;
            break;

        case 3:
            color = Color.cyan;
            break;

        default:
            if(!nodeId.equals(item.getId()))
                color = Color.lightGray;
            break;
        }
        return color;
    }

    @Override
    public void setSettings(ViewSettings settings)
    {
        super.setSettings(settings);
        statusSource = settings;
    }

    @Override
    public String getCaption()
    {
        String caption = StringDecryptor.decrypt("");
        // Every caption starts with the settings font title plus a fixed suffix; without the
        // attribute map or the property nothing more is added.
        caption = new StringBuilder(String.valueOf(statusSource.getFontTitle())).append(StringDecryptor.decrypt("")).toString();
        Item item = getNode();
        getNode().getPayload();
        NodeMap attributes;
        TypedValue property;
        if((attributes = item.getAttributes(StringDecryptor.decrypt(""))) != null && (property = attributes.get(StringDecryptor.decrypt(""))) != null)
        {
            // The property value is cast to String and compared ignoring case; a non-matching
            // value appends one fixed string instead of a type label.
            if(((String)property.getValue()).equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                String typeLabel = StringDecryptor.decrypt("");
                // Each test lowercases the name, the first matching ending picks the label and
                // skips the rest, and when none match typeLabel keeps its initial value.
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                else
                if(item.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    typeLabel = StringDecryptor.decrypt("");
                // The chosen label is appended after the font title and suffix.
                caption = new StringBuilder(String.valueOf(caption)).append(typeLabel).toString();
            } else
            {
                caption = new StringBuilder(String.valueOf(caption)).append(StringDecryptor.decrypt("")).toString();
            }
        }
        return caption;
    }
}
