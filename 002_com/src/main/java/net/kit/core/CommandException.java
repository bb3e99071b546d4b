package net.kit.core;

/**
 * A checked failure of a tree, dictionary file or database command, described by a message.
 */

public class CommandException extends Exception {
	public CommandException(String message) {
		super(message);
	}

	public CommandException(String message, Throwable cause) {
		super(message, cause);
	}

	public CommandException(String message, Object arg) {
		super(MessageFormatter.format(message, arg));
	}

	public CommandException(String message, Object arg, Throwable cause) {
		super(MessageFormatter.format(message, arg), cause);
	}

	public CommandException(String message, Object[] args) {
		super(MessageFormatter.format(message, args));
	}

	public CommandException(String message, Object[] args, Throwable cause) {
		super(MessageFormatter.format(message, args), cause);
	}
}
