package com.evnorex.access.filter;

import com.evnorex.core.links.Link;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Access rule - denies access when the looked-up node of the link's
 * node set starts with one of two prefixes.
 */
public final class RestrictedPathChecker implements AccessRule
{

    @Override
    public boolean isAllowed(Link link2, HttpServletRequest request)
    {
        NodeSet nodeSet = (NodeSet) link2.getData();
        Node2 firstNode = nodeSet.get(StringDecryptor
                .decryptXorString(""));

        if (firstNode != null)
        {

            String t = firstNode.toString();

            if (t.startsWith(StringDecryptor
                    .decryptXorString(""))
                    || t.startsWith(StringDecryptor
                    .decryptXorString(""))
                    )
            {
                return false;
            }
        }

        return true;

    }
}
