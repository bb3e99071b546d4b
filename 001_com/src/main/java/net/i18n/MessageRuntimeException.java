/*
 * Unchecked counterpart of MessageException. Each constructor resolves its key through Messages
 * directly, with one argument or with an argument array, so the message is localised when the
 * exception is built, and a cause may be attached.
 */
package net.i18n;

public final class MessageRuntimeException extends RuntimeException {

	public MessageRuntimeException(String key, Object arg) {
		super(Messages.getMessage(key, arg));
	}
	public MessageRuntimeException(String key, Object arg, Throwable cause) {
		super(Messages.getMessage(key, arg), cause);
	}
	public MessageRuntimeException(String key) {
		super(Messages.getMessage(key));
	}
	public MessageRuntimeException(String key, Throwable cause) {
		super(Messages.getMessage(key), cause);
	}
	public MessageRuntimeException(String key, Object[] args) {
		super(Messages.format(key, args));
	}
	public MessageRuntimeException(String key, Object[] args, Throwable t) {
		super(Messages.format(key, args), t);
	}
	
}
