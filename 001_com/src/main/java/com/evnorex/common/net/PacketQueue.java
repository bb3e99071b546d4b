package com.evnorex.common.net;

import java.util.Vector;

import unnamed.StringDecryptor;

public final class PacketQueue {

	private Vector packets = null;
	private Vector kinds = null;
	private int frontCount;
	private int timedCount;
	private int sequence;
	private long createdAt;
	public static final byte MODE_FRONT = 1;
	public static final byte MODE_BACK = 2;
	public static final byte MODE_TIMED = 3;
	public static final byte MODE_DEFAULT = 4;
	private static final short[] triggerOpcodes = new short[] {};

	public PacketQueue() {
		frontCount = 0;
		timedCount = 0;
		sequence = 0;
		createdAt = System.currentTimeMillis();
		packets = new Vector();
		kinds = new Vector();
	}
/**
 * Appends a packet at the end of the queue with MODE_DEFAULT.
 * @param p_packet_
 * @return false if the packet is null
 */
	public synchronized boolean add(ViewItem p_packet_) {
		if (p_packet_ == null) {
			return false;
		} else {
			insertAt(p_packet_, packets.size(), MODE_DEFAULT);
			return true;
		}
	}

	private void insertAt(ViewItem p_packet_, int posWithinMode, byte postion) {
		packets.insertElementAt(p_packet_.clone(), posWithinMode);
		kinds.insertElementAt(new Byte(postion), posWithinMode);
	    int size = packets.size();
	}

	public synchronized void clear() {
		packets.removeAllElements();
		kinds.removeAllElements();
		frontCount = 0;
		timedCount = 0;
	}
/**
 *	Adds a packet to the queue at a position that depends on its mode:
 * 	MODE_FRONT and MODE_BACK go behind the front packets already queued,
	MODE_TIMED goes behind the front and timed packets,
	any other mode is appended at the end as MODE_DEFAULT.
	@param p_packet_ the packet to be enacted
	@param evtType the mode of the packet
 */
	public synchronized boolean enqueue(ViewItem p_packet_, byte evtType) {
		if (p_packet_ == null) {
			return false;
		}else {
			int posWithinMode = 0;
			switch (evtType) {
			default:
				evtType = MODE_DEFAULT;
				posWithinMode = packets.size();
				break;
			case 1: // '\001'
				posWithinMode = frontCount++;
				break;
			case 2: // '\002'
				posWithinMode = frontCount;
				frontCount++;
				break;
			case 3: // '\003'
				posWithinMode = (frontCount + timedCount);
				timedCount++;
				break;
			}
			insertAt(p_packet_, posWithinMode, evtType);
		}
		return true;
	}

	/**
	 * Takes first position from packets and decrements the current depth
	 * @return : the packet that was removed
	 */
	public synchronized ViewItem poll() {
		if(kinds.size()==0){
			return null;
		}
		ViewItem packet = getAt(0);
		byte mode = ((Byte) kinds.elementAt(0)).byteValue();
		if (packet != null) {
			packets.removeElementAt(0);
			kinds.removeElementAt(0);
			switch (mode) {
			case 1: // '\001'
			case 2: // '\002'
				frontCount = ((frontCount > 0) ? frontCount - 1 : 0);
				break;

			case 3: // '\003'
				timedCount = ((timedCount > 0) ? timedCount - 1 : 0);
				break;
			}
		}
		handleOpcodeTrigger(packet.getOpcode());
		return packet;
	}
	private void handleOpcodeTrigger(short opcode) {

		for(int i = 0; i < triggerOpcodes.length; i++){
			if(opcode == triggerOpcodes[i]){
				removeByOpcode(opcode);
			}
		}
	}
/**
 * 	Returns the packet at the given index, if the vector is not empty and the index is not negative
	@param p_index index of packet to recieve from
	@return the packet at index, if index is negative or vector is empty return null
 */	
	private ViewItem getAt(int p_index) {
		if (packets.isEmpty() || p_index < 0)
			return null;
		else
			return (ViewItem) packets.elementAt(p_index);
	}

	public synchronized boolean isEmpty() {
		return packets.isEmpty();
	}


	public synchronized ViewItem peek() {
		return getAt(0);
	}


	public synchronized int removeByOpcode(short opcode) {
	    int size = packets.size();
	    int removed = 0;
	    for(int i = 0; i != size; i++){
	    	ViewItem forChecking = getAt(i);
	    	if(forChecking!=null && forChecking.getOpcode()== opcode){
	    		
	    		byte mode = ((Byte) kinds.elementAt(i)).byteValue();
	    		packets.removeElementAt(i);
	    		kinds.removeElementAt(i);
	    		switch(mode){
	    		case 1: // '\001'
	    		case 2: // '\002'
	    			frontCount--;
	    			break;
	    		case 3:
	    			timedCount--;
	    			break;
	    		
	    		}
	    		removed++;
	    		//decrement index so it doesn't skip items
	    		i--;
	    		//update size since the vector has shrunk
	    		size = packets.size();
	    	}
	    }
		return removed;
	}

	public int size() {
		return packets.size();
	}

	public synchronized String toString() {
		int size = size();
		String returned = StringDecryptor.decryptXorString("");
		for (int i = 0; i < size; i++) {
			returned += getAt(i).getOpcode() + StringDecryptor.decryptXorString("");
		}
		return returned;
	}
	
	/**
	 *	If the queue already holds pairedPacketsStack packets with the same opcode, the last of them
	    is overwritten with the given packet; otherwise the packet is enqueued.
	    @param p_packet_ to be added to queue
	    @param evtType the mode of the packet, used when it is enqueued
	    @param pairedPacketsStack which matching packet is overwritten, at least 1
	    @return true if a queued packet was overwritten
	 */
	
	
	
	public synchronized boolean enqueueUnique(ViewItem p_packet_, byte evtType, int pairedPacketsStack) {
		if (p_packet_ == null)
			return false;
		int size = size();
		int occurances = 1;
		if (pairedPacketsStack <= 0)
			pairedPacketsStack = 1;
		for (int i = 0; i < size; i++) {
			ViewItem tempPacket = getAt(i);
			if (tempPacket != null) {
				if (tempPacket.getOpcode() == p_packet_.getOpcode()) {
					if (occurances++ == pairedPacketsStack) {
						p_packet_.copyTo(tempPacket);
						return true;
					}
				}
			}
		}
		enqueue(p_packet_, evtType);
		return false;
	}


}
