package com.evnorex.personal.backup;

import com.evnorex.cache.links.Link;
import com.evnorex.policy.Policy;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;

/**
 * rules that determine what is allowed to be changed in a model.
 */
public final class AccessPolicy
        implements Policy {
    /** model store. */
    ItemStore          model;
    /** database. */
    DbSession  session;

    /**
     * default constructor.
     * 
     * @param basis
     *            the model instance.
     */
    public AccessPolicy(final DbSession basis) {
        session = basis;
        model =
            new ItemStore(basis);
    }

    /**
     * @param node
     *            Link
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canRead(final Link node)
            throws Exception {
        return true;
    }

    /**
     * @param child
     *            Link
     * @param newParent
     *            Link
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canCopy(final Link child,
                           final Link newParent)
            throws Exception {
        return true;
    }

    /**
     * @param child
     *            Link
     * @param newParent
     *            Link
     * @param type
     *            byte
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canCopyWithMode(final Link child,
                                   final Link newParent,
                                   final byte type)
            throws Exception {
        return true;
    }

    /**
     * @param node
     *            Link
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canDelete(final Link node)
            throws Exception {
        return true;
    }

    /**
     * @param preModel
     *            Link
     * @param postNode
     *            Link
     * @param hint
     *            byte
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canMerge(final Link preModel,
                            final Link postNode,
                            final byte hint)
            throws Exception {
        if ((preModel == null) || (postNode == null)) {
            return false;
        }

        // look at all possible cases of locks
        final boolean l2 = model.hasOwner(preModel.getNode());
        final boolean l1 = model.hasOwner(postNode.getNode());

        if ((l2 || l1) && (hint == 3)) {
            return false;
        }

        if (l2 && (!l1) && (hint == 2)) {
            return false;
        }

        if ((!l2) && l1 && (hint == 1)) {
            return false;
        }

        if (!ValueUtil.isNotNull(preModel.getNode()) && !ValueUtil.isNotNull(postNode.getNode())) {
            return true;
        }

        boolean invert = false;

        Node2 parent = null;
        Node2 child = null;

        if (ValueUtil.isFalse(preModel.getNode()) && (!ValueUtil.isNotNull(postNode.getNode()))
                    && (hint == 1)) {
            invert = true;
            parent = preModel.getNode();
            child = postNode.getNode();
        }

        if (ValueUtil.isFalse(postNode.getNode()) && (!ValueUtil.isNotNull(preModel.getNode()))
                    && (hint == 2)) {
            invert = true;
            parent = postNode.getNode();
            child = preModel.getNode();
        }

        if (invert) {
            DocumentFacade dSet = DocumentFacade.fromSource(preModel);

            dSet.setParent(ValueUtil.intIfFalse(parent), child);

            return false;
        }

        if (ValueUtil.isEmptyValue(preModel.getNode())
                    && (!ValueUtil.isNotNull(postNode.getNode()))
                    && (hint == 2)) {
            return true;
        }

        if (ValueUtil.isEmptyValue(postNode.getNode())
                    && (!ValueUtil.isNotNull(preModel.getNode()))
                    && (hint == 1)) {
            return true;
        }

        return false;
    }

    /**
     * @param preModel
     *            Link
     * @param hint
     *            byte
     * @return boolean
     * @throws Exception
     */
    @Override
    public boolean canOpen(final Link preModel,
                           final byte hint)
            throws Exception {
        if (preModel == null) {
            return true;
        }

        final boolean l = model.hasOwner(preModel.getNode());

        if (l && (hint == 3)) {
            return false;
        }

        if (!ValueUtil.isNotNull(preModel.getNode())) {
            return true;
        }

        if (ValueUtil.isFalse(preModel.getNode()) && (hint == 1)) {
            return true;
        }

        if (ValueUtil.isEmptyValue(preModel.getNode()) && (hint == 2)) {
            return true;
        }

        return false;
    }
}
