package com.evnorex.personal.backup;

import com.evnorex.policy.Policy;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;

/**
 * rules that determine what is allowed to be changed in a model.
 */
public final class AccessPolicy
        implements Policy<Node2> {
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
    public boolean canRead(final Node2 node)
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
    public boolean canCopy(final Node2 child,
                           final Node2 newParent)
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
    public boolean canCopyWithMode(final Node2 child,
                                   final Node2 newParent,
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
    public boolean canDelete(final Node2 node)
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
    public boolean canMerge(final Node2 preModel,
                            final Node2 postNode,
                            final byte hint)
            throws Exception {
        if ((preModel == null) || (postNode == null)) {
            return false;
        }

        // look at all possible cases of locks
        final boolean preLocked = model.hasOwner(preModel);
        final boolean postLocked = model.hasOwner(postNode);

        if ((preLocked || postLocked) && (hint == 3)) {
            return false;
        }

        if (preLocked && (!postLocked) && (hint == 2)) {
            return false;
        }

        if ((!preLocked) && postLocked && (hint == 1)) {
            return false;
        }

        if (!ValueUtil.isNotNull(preModel) && !ValueUtil.isNotNull(postNode)) {
            return true;
        }

        boolean invert = false;

        Node2 parent = null;
        Node2 child = null;

        if (ValueUtil.isFalse(preModel) && (!ValueUtil.isNotNull(postNode))
                    && (hint == 1)) {
            invert = true;
            parent = preModel;
            child = postNode;
        }

        if (ValueUtil.isFalse(postNode) && (!ValueUtil.isNotNull(preModel))
                    && (hint == 2)) {
            invert = true;
            parent = postNode;
            child = preModel;
        }

        if (invert) {
            DocumentFacade dSet = new DocumentFacade(ProjectSession.findInstance(session.getCurrentName()));

            dSet.setParent(ValueUtil.intIfFalse(parent), child);

            return false;
        }

        if (ValueUtil.isEmptyValue(preModel)
                    && (!ValueUtil.isNotNull(postNode))
                    && (hint == 2)) {
            return true;
        }

        if (ValueUtil.isEmptyValue(postNode)
                    && (!ValueUtil.isNotNull(preModel))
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
    public boolean canOpen(final Node2 preModel,
                           final byte hint)
            throws Exception {
        if (preModel == null) {
            return true;
        }

        final boolean l = model.hasOwner(preModel);

        if (l && (hint == 3)) {
            return false;
        }

        if (!ValueUtil.isNotNull(preModel)) {
            return true;
        }

        if (ValueUtil.isFalse(preModel) && (hint == 1)) {
            return true;
        }

        if (ValueUtil.isEmptyValue(preModel) && (hint == 2)) {
            return true;
        }

        return false;
    }
}
