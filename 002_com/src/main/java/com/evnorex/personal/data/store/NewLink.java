package com.evnorex.personal.data.store;

/**
 * The values of a link to be stored (see NodeModel.addLink).
 */
public class NewLink {

    public String title;
    public int targetId;
    public int contextId;
    public Integer relationType;
}
