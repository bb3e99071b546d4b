package com.evnorex.personal.view.transfer;

/**
 * The payloads of one drag from the file list.
 */
public class PayloadBatch extends TransferBundle {
}
