/*
 * Plain holder for one thought's fields, all public, with no behaviour or validation.
 */
package com.evnorex.personal.model.phoenix;

import java.util.Date;

public class ThoughtRecord {
	public int kind;
	public String title;
	public String uuid;
	public Date createdDate;
	public Date modifiedDate;
	public Date accessedDate;
	public int sortOrder;
	public String owner;
	public int flags;
	public String note;
}
