package com.evnorex.personal.model.attribute;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Date;

/**
 * One value of an attribute on one thought: a row of AttributeDoubleData, AttributeTimestampData
 * or AttributeStringData. The type is the id of the attribute the value belongs to.
 */
public class AttributeData implements Cloneable {

	private int id;
	private String guid;
	private int attributeId;
	private int thoughtId;
	private Date createdDate;
	private Date modifiedDate;
	private Date deletedDate;
	private Object value;
	private int status;

	public AttributeData(int id, String guid, int attributeId, int thoughtId,
			Date createdDate, Date modifiedDate, Date deletedDate, Object value) {
		this.id = id;
		this.guid = guid;
		this.attributeId = attributeId;
		this.thoughtId = thoughtId;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
		this.deletedDate = deletedDate;
		this.value = value;
	}

	/** Row id in its data table; -1 while the value is not stored. */
	public int getId() {
		return id;
	}

	void setId(int id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	/** Id of the attribute this value belongs to. */
	public int getType() {
		return attributeId;
	}

	public int getTypeId() {
		return attributeId;
	}

	public int getAttributeId() {
		return attributeId;
	}

	void setAttributeId(int attributeId) {
		this.attributeId = attributeId;
	}

	public ThoughtId getThoughtId() {
		return ThoughtIdConverter.fromId(thoughtId);
	}

	int getThoughtNumber() {
		return thoughtId;
	}

	public Object getValue() {
		return value;
	}

	public Object getData() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreated(Date date) {
		createdDate = date;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModified(Date date) {
		modifiedDate = date;
	}

	public void setModifiedDate(Date date) {
		modifiedDate = date;
	}

	public Date getDeletedDate() {
		return deletedDate;
	}

	public void setDeleted(Date date) {
		deletedDate = date;
	}

	/** 0 marks a live value; a restored value is set back to 0 before it is stored again. */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		if (status == 0) {
			deletedDate = null;
		}
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
