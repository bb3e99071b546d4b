package com.evnorex.common.model.sync;

public interface ErrorListener
{
	public void logMessage(String msg);
	
	public void logError(String msg, Exception ex);
};
