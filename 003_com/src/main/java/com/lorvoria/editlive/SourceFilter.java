package com.lorvoria.editlive;

/**
 * A host program's filter of the document source, which the editor keeps for the host program;
 * nothing in the editor calls it.
 */
public interface SourceFilter {
}
