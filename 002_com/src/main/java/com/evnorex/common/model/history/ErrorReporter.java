package com.evnorex.common.model.history;

/**
 * Interface for gathering and reporting errors.
 */
public interface ErrorReporter {

	void report(String errorKey, Exception e);

	void report(String errorKey);
}
