package net.kit.core;

/**
 * An unchecked failure in reading a resource or in handling its data, described by a message.
 */

public class ResourceException extends RuntimeException {
	public ResourceException(String message) {
		super(message);
	}

	public ResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceException(String message, Object arg) {
		super(MessageFormatter.format(message, arg));
	}

	public ResourceException(String message, Object arg, Throwable cause) {
		super(MessageFormatter.format(message, arg), cause);
	}

	public ResourceException(String message, Object[] args) {
		super(MessageFormatter.format(message, args));
	}

	public ResourceException(String message, Object[] args, Throwable cause) {
		super(MessageFormatter.format(message, args), cause);
	}
}
