/*
 * Extends Document2 with read-only BStr accessors for formula, address, sheet name, path, text,
 * note and label, plus an Int32 row count; no setters are declared.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface TextRangeDispatch extends Document2 {
  String interfaceId = StringDecoder.decrypt("");

  BStr getFormula() throws ComException;

  Int32 getRowCount() throws ComException;

  BStr getAddress2() throws ComException;

  BStr getSheetName() throws ComException;

  BStr getPath4() throws ComException;

  BStr getText3() throws ComException;

  BStr getNote() throws ComException;

  BStr getLabel() throws ComException;
}
