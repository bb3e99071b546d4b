package com.evnorex.common.model.sync;

import unnamed.StringDecryptor;

public final class NullSafeEquals
{
	public static boolean equalsWithDefault(Integer object1, Integer object2, int def)
	{
		if(object1 == null)
			object1 = def;
		if(object2 == null)
			object2 = def;
		return object1.equals(object2);
	}

	public static boolean equalsNullAsEmpty(String object1, String object2)
	{
		if(object1 == null)
			object1 = StringDecryptor.decryptXorString("");
		if(object2 == null)
			object2 = StringDecryptor.decryptXorString("");
		return object1.equals(object2);
	}
};
