/*
 * SessionHandler subclass that passes its ServletConfig to the superclass unchanged. Its request
 * override never returns an EdgeTable and always throws an Exception whose message comes from
 * StringDecryptor.
 */
package com.evnorex.ui;

import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.servlet.SessionHandler;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class ServletBridge extends SessionHandler
{

	public ServletBridge(ServletConfig config)
		throws ClassNotFoundException,
			   InstantiationException,
			   IllegalAccessException,
			   NoSuchMethodException,
			   InvocationTargetException,
			   Exception
	{
		super(config);
	}

	@Override
	public synchronized EdgeTable request(Node2 focus, int locator, boolean local, boolean remote, boolean reset, Object token)
		throws Exception
	{
		throw new Exception(StringDecryptor.decrypt(""));
	}
}
