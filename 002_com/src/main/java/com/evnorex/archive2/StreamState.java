package com.evnorex.archive2;

/**
 * An entry of a project archive as the archive reader fills it in; the fields are those of Entry,
 * which the project writer reads.
 */
public final class StreamState extends Entry {
}
