package com.evnorex.connection;

import com.evnorex.common.node.Node2;
import com.evnorex.ids.MapValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;

/**
 * Reads and writes the records of a graph store: thoughts (items), their links and the
 * neighbours of a record.
 */
public interface Evaluator
{
    void parseRequest(DataNode request, Node2 link) throws Exception;

    void syncRecords(MapValue source, MapValue dest) throws Exception;

    void walkEdges(MapValue source, byte direction, EdgeTable result) throws Exception;

    Link2 linkRecords(MapValue source, MapValue target, byte direction) throws Exception;

    Item transferItem(Item source, Item target, byte direction) throws Exception;

    void saveRecord(MapValue source) throws Exception;

    void saveRelation(Link2 relation) throws Exception;

    void saveItem(Item item) throws Exception;

    String findLabel() throws Exception;
}
