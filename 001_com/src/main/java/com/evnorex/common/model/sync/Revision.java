package com.evnorex.common.model.sync;

import java.util.Date;

public final class Revision
{
	public String author;
	public Date timestamp;
};
