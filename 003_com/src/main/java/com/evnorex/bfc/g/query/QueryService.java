package com.evnorex.bfc.g.query;

/**
 * A source of thoughts that a query handler asks; the kinds of query it answers are given by the
 * interfaces that extend this one (SearchService).
 */
public interface QueryService
{
}
