package com.evnorex.personal.model.phoenix;

import java.util.Date;

import com.evnorex.bfc.brain.Link;

/**
 * The stored properties of one link, as BrainDatabase reads them from its row.
 */
public class LinkProperties {

	public int id;
	public int linkId;
	public String guid;
	public String name;
	public String label;
	public String labelForward;
	public String labelBackward;
	public String cachedName;
	public int idA;
	public int idB;
	public int dir;
	public int isBackward;
	public int meaning;
	public String foreignIdA;
	public String foreignIdB;
	public Date modificationDateTime;
	public Date creationDateTime;
	public Date deletedDateTime;
	public Date followDateTime;
	public int cachedColor;
	public int color;
	public int cachedThickness;
	public int thickness;
	public int isType;
	public int linkType;
	public int linkTypeId;
	public Link[] types;
	// flags of earlier exports; no column of the link row sets them
	public int isDeleted;
	public int hidden;
}
