/*
 * Declares operations over Node2 nodes, AccessFlags groups, Item entries and Command2 records,
 * most of them taking one or more Token2 values from the caller. Every method declares both
 * AccessException2 and Exception. Because AccessException2 is a subclass of Exception, a caller
 * that catches both must catch AccessException2 first. Several methods come in pairs that differ
 * by a single argument, such as grant and grantWithFlag, or fetchRecord and fetchRecordFor.
 */
package com.evnorex.access.filter;

import com.evnorex.cache.Command2;
import com.evnorex.core.item.Item;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.policy.AccessFlags;
import com.evnorex.common.node.Node2;

import java.util.List;

/**
 * Operations on nodes, access flags and items, performed on behalf of a token.
 */
public interface ResourceService
{
    /**
     * none
     */
    public final static int NONE = -1;

    /**
     * Takes the same arguments as grant, in the same order, and adds isReverse at the end.
     */
    public void grantWithFlag(
            Node2 node, AccessFlags group, Item entry, Token2 t, boolean isReverse)
            throws AccessException2, Exception;

    public void revokeAll(Node2 node, Token2 t)
            throws AccessException2, Exception;

    /**
     * Takes the same four arguments as grant, in the same order, though the node parameter is
     * named link here.
     */
    public void revoke(
            Node2 link, AccessFlags group, Item entry, Token2 t)
            throws AccessException2, Exception;

    /**
     * moveEntry and linkWith share this signature: one node, then a source token, then a target
     * token.
     */
    public void moveEntry(
            Node2 node, Token2 source,
            Token2 target)
            throws AccessException2, Exception;

    /**
     * findEntry and createEntry both map a node and a token to an AccessFlags.
     */
    public AccessFlags findEntry(
            Node2 node, Token2 from)
            throws AccessException2, Exception;

    public Token2 findToken(Node2 node)
            throws AccessException2, Exception;

    public void removeEntry(
            Node2 node, AccessFlags group, Item entry,
            Token2 source)
            throws AccessException2, Exception;

    public AccessFlags createEntry(
            Node2 node, Token2 from)
            throws AccessException2, Exception;

    public List listEntries(Node2 node)
            throws AccessException2, Exception;

    public void applyChange(
            Command2 command, Token2 target, Token2 t)
            throws AccessException2, Exception;

    public void grant(
            Node2 node, AccessFlags group, Item entry, Token2 t)
            throws AccessException2, Exception;

    /**
     * transfer and merge share a shape: a node, an AccessFlags source and two tokens, with the
     * client token before the other one.
     */
    public void transfer(Node2 node, AccessFlags source,
                         Token2 client, Token2 dest)
            throws AccessException2, Exception;

    /**
     * openChannelSimple also returns ThoughtLinkGroups, but it takes a boolean top instead of an
     * int and no AccessFlags.
     */
    public ThoughtLinkGroups openChannel(
            Node2 direction, int top, boolean groups,
            boolean group,
            boolean style, AccessFlags source,
            Token2 target)
            throws AccessException2, Exception;

    public void unbind(
            Node2 node, Token2 t)
            throws AccessException2, Exception;

    /**
     * fetchRecordFor repeats these five arguments and adds a token; both return a Command2.
     */
    public Command2 fetchRecord(
            Node2 link, int prob, boolean fb, boolean percent, boolean index)
            throws AccessException2, Exception;

    public Command2 fetchRecordFor(
            Node2 link, int prob, boolean fb, boolean percent, boolean index,
            Token2 t)
            throws AccessException2, Exception;

    public void bind(Token2 t1, Token2 t2)
            throws AccessException2, Exception;

    public void linkWith(
            Node2 node, Token2 source,
            Token2 target)
            throws AccessException2, Exception;

    public void assign(
            Node2 group, Item item, Token2 t)
            throws AccessException2, Exception;

    /**
     * Takes a ThoughtLinkGroups, the type that openChannel returns, together with a client token
     * and a target token.
     */
    public void relink(
            ThoughtLinkGroups link, Token2 client,
            Token2 target)
            throws AccessException2, Exception;

    public void merge(
            Node2 node, AccessFlags source,
            Token2 client, Token2 target)
            throws AccessException2, Exception;

    public ThoughtLinkGroups openChannelSimple(Node2 nodeSet,
                                               boolean top,
                                               boolean usePath,
                                               boolean size,
                                               Token2 source)
            throws AccessException2, Exception;


}
