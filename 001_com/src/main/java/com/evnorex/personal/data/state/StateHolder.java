package com.evnorex.personal.data.state;

/**
 * The state kept by a brain model (common.model.BrainModel declares one; no code of the tree reads or sets it,
 * so it has no members yet).
 */
public final class StateHolder {
}
