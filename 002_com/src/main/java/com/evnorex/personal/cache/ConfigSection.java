package com.evnorex.personal.cache;

import java.util.Date;

/**
 * A page of the page cache: one kind of entry of an owner, with the type of
 * its values (1 number, 2 date, else text), as PageCache reads and writes it.
 */
public class ConfigSection {

	private int index;
	private int size;
	private String label;
	private String name;
	private String typeName;
	private Date defaultDate;
	private Date lastModified;
	private Date updated;
	private boolean nullable;
	private boolean required;
	private int scale;
	private int typeCode;

	/** index: the owner; size: the page id (0 until inserted); typeCode: the value type. */
	public ConfigSection(int index, int size, String label, String name, String typeName,
			Date defaultDate, Date lastModified, Date updated, boolean nullable,
			boolean required, int scale, int typeCode) {
		this.index = index;
		this.size = size;
		this.label = label;
		this.name = name;
		this.typeName = typeName;
		this.defaultDate = defaultDate;
		this.lastModified = lastModified;
		this.updated = updated;
		this.nullable = nullable;
		this.required = required;
		this.scale = scale;
		this.typeCode = typeCode;
	}

	/** The table that holds the entries of the given value type. */
	public static String nameForType(int type) {
		if (type == 1)
			return "NumberEntries";
		if (type == 2)
			return "DateEntries";
		return "TextEntries";
	}

	public int getIndex() { return index; }
	public int getSize() { return size; }
	public void setSize(int size) { this.size = size; }
	public String getLabel() { return label; }
	public String getName() { return name; }
	public String getTypeName() { return typeName; }
	public Date getDefaultDate() { return defaultDate; }
	public Date getLastModified() { return lastModified; }
	public void setLastModified(Date lastModified) { this.lastModified = lastModified; }
	public Date getUpdated() { return updated; }
	public boolean isNullable() { return nullable; }
	public boolean isRequired() { return required; }
	public int getScale() { return scale; }
	public int getTypeCode() { return typeCode; }
}
