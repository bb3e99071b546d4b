package com.evnorex.common.model.sync;

public interface Notifier
{
	public void onStatus(String status);

	public void onStatusDetail(String status, String details); 
}
