package com.evnorex.access.rules;

import com.evnorex.model.Item;

/**
 * Rule-checking interface
 * @see RuleEvaluator
 */
public interface RuleChecker {

    /**
     * Checks rule for destination
     */
    public boolean checkCurrent(Item dest) throws Exception;
    
    public boolean checkState(Item pair, byte cmd) throws Exception;

    /**
     * Authorize an operation on the entire node
     */
    public boolean checkNode(Item curr) throws Exception;
    
	/**
	 * Authorize an operation on a pair of nodes.
     * @param src
     * @param dest
     */
	public boolean checkPair(Item src, Item dest) throws Exception;
    
	/**
	 * Authorize an operation on a pair of nodes for a command.
     * @param src
     * @param dest
     * @param cmd
     */
	public boolean checkPairMode(Item src, Item dest, byte cmd) throws Exception;
    
	/**
	 * Authorize an operation on a pair of nodes for a command.
     * @param src
     * @param dest
     * @param cmd
     */
	public boolean checkPairMode2(Item src, Item dest, byte cmd) throws Exception;
}
