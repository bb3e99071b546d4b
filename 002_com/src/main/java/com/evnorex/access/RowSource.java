/*
 * A StatusCodes that can also supply a list of rows, whose retrieval may throw.
 */
package com.evnorex.access;

import java.util.List;

public interface RowSource extends StatusCodes {

    public List getRows() throws Exception;
}
