package com.evnorex.common.model.sync;

import java.util.Date;

public final class Timeline
{
	public Timeline(TypeCode owner, Date startDate, Date firstDate, Date nextDate, Date lastDate, Date endDate)
	{
		this.owner = owner;
		this.startDate = startDate;
		this.firstDate = firstDate;
		this.nextDate = nextDate;
		this.lastDate = lastDate;
		this.endDate = endDate;
	}
	TypeCode owner;
	Date startDate;
	Date firstDate;
	Date nextDate;
	Date lastDate;
	Date endDate;
	private Date syncTime;
	private Date modifiedTime;
	
	public Date getModifiedTime()
	{
		return modifiedTime;
	}
	
	public void setSyncTime(Date date)
	{
		syncTime = date;
	}
	
	public Date getSyncTime()
	{
		return syncTime;
	}
	
	public void setModifiedTime(Date date)
	{
		modifiedTime = date;
	}
};
