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
    private ViewSettings statusSource;

    @Override
    public Color getBackgroundColor()
    {
        Color color = statusSource.getColor(2);
        Item icell = getNode().getOwner().getRootItem();
        Node2 cmap = getNode().getId();
        switch(icell.relationTo(cmap))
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
            if(!cmap.equals(icell.getId()))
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
        String s = StringDecryptor.decrypt("");
        s = new StringBuilder(String.valueOf(statusSource.getFontTitle())).append(StringDecryptor.decrypt("")).toString();
        Item icell = getNode();
        getNode().getPayload();
        NodeMap hashtable;
        TypedValue propertyvalue;
        if((hashtable = icell.getAttributes(StringDecryptor.decrypt(""))) != null && (propertyvalue = hashtable.get(StringDecryptor.decrypt(""))) != null)
        {
            if(((String)propertyvalue.getValue()).equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                String s1 = StringDecryptor.decrypt("");
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                else
                if(icell.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")))
                    s1 = StringDecryptor.decrypt("");
                s = new StringBuilder(String.valueOf(s)).append(s1).toString();
            } else
            {
                s = new StringBuilder(String.valueOf(s)).append(StringDecryptor.decrypt("")).toString();
            }
        }
        return s;
    }
}
