package com.evnorex.a.filter;

import java.io.IOException;

import org.apache.b.d.x;
import org.apache.b.d.z;

final class OffsetTrackingReader extends z
{
	private z wrapped;
	private int         offset;
	
	public OffsetTrackingReader (z reader)
	{
		wrapped = reader;
		offset  = 0; 
	}

  @Override
  public void c ()
	throws IOException
	{
		if (wrapped != null) wrapped.c();
	}

	@Override
	public x l ()
	throws IOException
	{
		if (wrapped != null) {
			x token = wrapped.l();
			if (token != null) offset = token.E();
			return token;			
		}
		return null;
	} 
	
  public int getOffset ()
  {
    return offset;
  }
}
