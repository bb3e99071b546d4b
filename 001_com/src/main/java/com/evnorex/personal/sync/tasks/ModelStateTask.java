package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.core.model.Node;
import unnamed.StringDecryptor;

final class ModelStateTask extends ModelTask {

	private static final String NAME = StringDecryptor
			.decryptXorString("");

	public ModelStateTask(Integer enabled, Integer dynamic, Node downstream,
			DbSession db) {
		super(StringDecryptor
				.decryptXorString(""), enabled,
				dynamic,
				downstream != null ? (new Integer(ValueUtil
						.intOrDefault(downstream))) : null,
				ValueUtil.toBitFlag(downstream), db);
	}
}
