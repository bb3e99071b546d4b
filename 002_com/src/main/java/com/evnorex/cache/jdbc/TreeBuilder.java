/*
 * Serves as a DataSource2 that describes a fixed set of groups in a QueryRegistry and gives out
 * JdbcQueryExecutor evaluators over it. getStatus builds two ElementGroups of Constraints over
 * QuotedValue entries, adds both to the registry, collects constraint entry values into NodeGroups
 * and TableGroups, and links the groups through a TransitionGraph. lookup and getStatus share one
 * registry instance, so every executor works on the object that getStatus fills.
 */
package com.evnorex.cache.jdbc;

import com.evnorex.cache.servlet.DataSource2;
import com.evnorex.connection.Evaluator;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * Data source that builds a fixed query registry of element groups
 * and hands out JdbcQueryExecutor instances working on it.
 *
 */
public final class TreeBuilder implements DataSource2 {

    /**
     * Creates an executor for the given node over this registry.
     */
    @Override
    public Evaluator lookup(Node2 node, PooledResource resource) throws Exception {
        // Each call makes a new executor; the node and pooled resource are passed through
        // unchanged, together with the shared registry.
        JdbcQueryExecutor exec = null;
        exec = new JdbcQueryExecutor(node, root, resource);
        return exec;
    }
    /**
     * Fills the registry with its groups, node lists, tables and edges
     * and returns it.
     */
    @Override
    public QueryRegistry getStatus() throws Exception {
        // Each column-like entry is built from two decrypted strings and a numeric code; ctgrnrm
        // is the only entry in the first group that uses code 4.
        QuotedValue ctgrnrm = new QuotedValue(
            StringDecryptor.decrypt(""),
            4,
            StringDecryptor.decrypt(""));
        QuotedValue key1 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        QuotedValue key2 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        QuotedValue data1 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        QuotedValue data3 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        QuotedValue data2 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        QuotedValue data4 = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        // The first group gets four constraints; krcst alone also gets a label.
        Constraint ctgrncst = new Constraint(StringDecryptor.decrypt(""));
        ctgrncst.addEntry(ctgrnrm);
        Constraint krcst = new Constraint(StringDecryptor.decrypt(""));
        krcst.addEntry(key1);
        krcst.addEntry(data3);
        krcst.setLabel(StringDecryptor.decrypt(""));
        Constraint dskrcst = new Constraint(StringDecryptor.decrypt(""));
        dskrcst.addEntry(key2);
        dskrcst.addEntry(data2);
        Constraint dtkrcst = new Constraint(StringDecryptor.decrypt(""));
        dtkrcst.addEntry(data1);
        dtkrcst.addEntry(data4);
        // addChild keys each constraint by its own name, so a later constraint with the same name
        // would replace an earlier one.
        ElementGroup ctgr = new ElementGroup(StringDecryptor.decrypt(""));
        ctgr.addChild(ctgrncst);
        ctgr.addChild(krcst);
        ctgr.addChild(dskrcst);
        ctgr.addChild(dtkrcst);
        // Entries are added to the registry on every call, not only the first.
        root.putEntry(ctgr);
        QuotedValue prntkrrnr = new QuotedValue(StringDecryptor.decrypt(""), 4, StringDecryptor.decrypt(""));
        QuotedValue chldnodnr = new QuotedValue(StringDecryptor.decrypt(""), 4, StringDecryptor.decrypt(""));
        QuotedValue kagrync = new QuotedValue(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        Constraint lnkcst = new Constraint(StringDecryptor.decrypt(""));
        lnkcst.addEntry(prntkrrnr);
        lnkcst.addEntry(chldnodnr);
        ElementGroup krctgr = new ElementGroup(StringDecryptor.decrypt(""));
        krctgr.addChild(lnkcst);
        root.putEntry(krctgr);
        // Each node list takes its name from a constraint and holds the values of that
        // constraint's entries.
        NamedStringList nodrwby1 = new NamedStringList(krcst.getName());
        nodrwby1.addItem(key1.getValue());
        nodrwby1.addItem(data3.getValue());
        NamedStringList nodrwby2 = new NamedStringList(dskrcst.getName());
        nodrwby1.addItem(key2.getValue());
        // Each NodeGroup wraps one ElementGroup and collects the node lists built for it.
        NodeGroup nodgrp1 = new NodeGroup(ctgr);
        nodgrp1.addNode(nodrwby1);
        nodgrp1.addNode(nodrwby2);
        NamedStringList nodrw2 = new NamedStringList(lnkcst.getName());
        nodrw2.addItem(prntkrrnr.getValue());
        nodrw2.addItem(chldnodnr.getValue());
        NodeGroup nodgrp2 = new NodeGroup(krctgr);
        nodgrp2.addNode(nodrw2);
        // Both table groups receive the same two node group objects, in the same order.
        TableGroup tblgrp1 = new TableGroup(StringDecryptor.decrypt(""));
        tblgrp1.add(nodgrp1);
        tblgrp1.add(nodgrp2);
        TableGroup tblgrp2 = new TableGroup(StringDecryptor.decrypt(""));
        tblgrp2.add(nodgrp1);
        tblgrp2.add(nodgrp2);
        TransitionGraph graph = null;
        // kagrync is created only for this constructor call and is not added to any constraint.
        graph = new TransitionGraph(root, krctgr, kagrync);
        // The two edges link the groups both ways: ctgrnrm of the first group to prntkrrnr of the
        // second, and chldnodnr of the second back to ctgrnrm.
        graph.addEdge(ctgr, ctgrnrm, krctgr, prntkrrnr);
        graph.addEdge(krctgr, chldnodnr, ctgr, ctgrnrm);
        graph.addStep(tblgrp1);
        graph.addStep(tblgrp2);
        return root;
    }
    /**
     * Created empty with the builder, then filled by getStatus.
     */
    private QueryRegistry root = new QueryRegistry();
}
