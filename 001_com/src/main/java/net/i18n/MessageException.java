/*
 * Checked exception whose message text is resolved by key through Messages: looked up directly,
 * filled with one argument, or formatted with an argument array, with or without a wrapped cause.
 */
package net.i18n;

public final class MessageException extends Exception {
	
	public MessageException(String key, Object arg) {
		super(Messages.getMessage(key, arg));
	}
	public MessageException(String key) {
		super(Messages.getMessage(key));
	}
	public MessageException(String key, Object[] args) {
		super(Messages.format(key, args));
	}
	public MessageException(String key, Object[] args, Throwable t) {
		super(Messages.format(key, args), t);
	}
	public MessageException(String key, Throwable t) {
		super(Messages.getMessage(key), t);
	}
	public MessageException(String key, Object arg, Throwable t) {
		super(Messages.getMessage(key, arg), t);
	}
	
}
