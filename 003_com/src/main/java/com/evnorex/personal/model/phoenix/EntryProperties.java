package com.evnorex.personal.model.phoenix;

import java.util.Date;

/**
 * The stored properties of one note entry, as BrainDatabase.loadThoughtRecord reads them.
 */
public class EntryProperties {

	public int id;
	public String guid;
	/** The text of the entry; "" when it has none. */
	public String notes = "";
	public Date createdDate;
	public Date modifiedDate;
	public Date deletedDate;
}
