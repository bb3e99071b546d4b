package com.evnorex.personal.model.attribute;

import java.util.Date;

/**
 * One row of the Attributes table: a named kind of value that thoughts can carry. The data type
 * tells which table holds its values: 1 number (AttributeDoubleData), 2 date and time
 * (AttributeTimestampData), 3 text (AttributeStringData).
 */
public class Attribute {

	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_DATE = 2;
	public static final int TYPE_TEXT = 3;

	private int id;
	private String guid;
	private String name;
	private Date createdDate;
	private Date modifiedDate;
	private Date deletedDate;
	private boolean displayed;
	private boolean editable;
	private int orderRank;
	private int dataType;

	public Attribute(int id, String guid, String name, Date createdDate,
			Date modifiedDate, Date deletedDate, boolean displayed,
			boolean editable, int orderRank, int dataType) {
		this.id = id;
		this.guid = guid;
		this.name = name;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
		this.deletedDate = deletedDate;
		this.displayed = displayed;
		this.editable = editable;
		this.orderRank = orderRank;
		this.dataType = dataType;
	}

	public int getId() {
		return id;
	}

	/** Id of the attribute, which its values carry as their type. */
	public int getTypeId() {
		return id;
	}

	public String getGuid() {
		return guid;
	}

	public String getName() {
		return name;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public Date getDeletedDate() {
		return deletedDate;
	}

	public boolean isDisplayed() {
		return displayed;
	}

	public boolean isEditable() {
		return editable;
	}

	public int getOrderRank() {
		return orderRank;
	}

	public int getDataType() {
		return dataType;
	}
}
