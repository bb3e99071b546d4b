/*
 * Passes its settings straight to ModelTask: enabled and dynamic as given, plus an id and a bit
 * flag taken from the downstream node; a null node gives a null id.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

final class ModelStateTask extends ModelTask {

	private static final String NAME = StringDecryptor
			.decryptXorString("");

	public ModelStateTask(Integer enabled, Integer dynamic, Node2 downstream,
			DbSession db) {
		super(StringDecryptor
				.decryptXorString(""), enabled,
				dynamic,
				downstream != null ? (new Integer(ValueUtil
						.intOrDefault(downstream))) : null,
				ValueUtil.toBitFlag(downstream), db);
	}
}
