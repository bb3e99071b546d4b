package com.evnorex.loader.index;

/**
 * The tokens that an analyzer put into one field of an index.
 */
public interface AnalyzerTokens {
}
