package com.evnorex.scheduling.factory;

import org.apache.b.a.pi;

public final class UnitWeights extends pi {
	@Override
	public float H(int index, int size) {
		return 1.0f;
	}
	@Override
	public float d(int index, int size) {
		return 1.0f;
	}
}
