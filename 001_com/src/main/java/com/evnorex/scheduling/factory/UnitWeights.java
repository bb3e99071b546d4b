/*
 * Lucene similarity that keeps default scoring but fixes coordination and inverse document
 * frequency factors at 1, so neither affects scores.
 */
package com.evnorex.scheduling.factory;

import org.apache.lucene.search.DefaultSimilarity;

public final class UnitWeights extends DefaultSimilarity {
	@Override
	public float coord(int index, int size) {
		// Matched-clause count never changes the score.
		return 1.0f;
	}
	@Override
	public float idf(int index, int size) {
		// Rare and common terms count equally.
		return 1.0f;
	}
}
