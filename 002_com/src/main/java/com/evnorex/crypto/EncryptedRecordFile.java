/*
 * Turns a Record into one delimited line of text and encrypts it, or encrypts any given text, with
 * a fresh Encryptor. It keeps the Base64 result so that save or saveTo can write it to a file
 * between fixed lines. encrypt and encryptRecord both overwrite the shared result field, so saving
 * writes whatever was encrypted last, and callers must encrypt before they save. decrypt builds a
 * Decryptor from the same CipherConfig and does not touch that field.
 */
package com.evnorex.crypto;

import com.evnorex.app.records.Record;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EncryptedRecordFile {

	/**
	 * Holds the last ciphertext from encrypt or encryptRecord. It is null until one of them
	 * succeeds, and in that case saveTo prints the text null in its place.
	 */
	private String result;
	private String path = unnamed.z.c( "" );
	private CipherConfig cipherConfig;
	/**
	 * Written after every field value in serialize, including the last one.
	 */
	private char separator = '|';

	private static final String label = unnamed.z.c( "" );

	private static final String marker = unnamed.z.c( "" );

	private static final String header = unnamed.z.c( "" );

	private static final String footer = unnamed.z.c( "" );

	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger
			.getLogger( EncryptedRecordFile.class );

	/**
	 * Turns a missing value into a checked ValidationException that carries the given message.
	 */
	private void requireNonNull( Object item, String m )
			throws ValidationException {
		if ( item == null ) {
			throw new ValidationException( m );
		}
	}

	/**
	 * Only validates, because the parsed value is discarded. Text that is not a decimal int throws
	 * the unchecked NumberFormatException, not ValidationException.
	 */
	private void checkInteger( String integer ) {
		Integer.parseInt( integer );
	}

	/**
	 * Same as checkInteger but accepts the long range, so a value such as 3000000000 passes here
	 * although it would fail checkInteger.
	 */
	private void checkLong( String l ) {
		Long.parseLong( l );
	}

	/**
	 * Checks the fields one at a time in a fixed order and stops at the first failure, so later
	 * fields go unchecked. The line is built only when all ten fields pass. Any ValueStore that is
	 * not a Record throws ValidationException with its default message.
	 */
	private String serialize( ValueStore valueStore ) throws ValidationException {
		StringBuilder buffer = new StringBuilder();

		if ( valueStore instanceof Record ) {
			Record cr = ( Record ) valueStore;

			String host = cr.getHost();
			requireNonNull( host, unnamed.z.c( "" ) );

			String referer = cr.getReferer();
			requireNonNull( referer, unnamed.z.c( "" ) );
			checkInteger( referer );

			String contentType = cr.getContentType();
			requireNonNull( contentType, unnamed.z.c( "" ) );
			checkInteger( contentType );

			String port = cr.getPort();
			requireNonNull( port, unnamed.z.c( "" ) );
			checkInteger( port );

			// This local holds the record's value and hides the path field for the rest of the
			// method.
			String path = cr.getPath();
			requireNonNull( path, unnamed.z.c( "" ) );
			checkInteger( path );

			String subject = cr.getSubject();
			requireNonNull( subject, unnamed.z.c( "" ) );
			checkInteger( subject );

			String cookie = cr.getCookie();
			requireNonNull( cookie, unnamed.z.c( "" ) );
			checkInteger( cookie );

			String user = cr.getUser();
			requireNonNull( user, unnamed.z.c( "" ) );
			checkInteger( user );

			String agent = cr.getAgent( );
			requireNonNull( agent, unnamed.z.c( "" ) );
			checkInteger( agent );

			String expiry = cr.getExpiry();
			// The value is logged before its null check, so a null expiry still reaches the debug
			// log.
			logger.debug( new StringBuilder( unnamed.z.c( "" ) ).append( expiry ).toString( ) );
			requireNonNull( expiry, unnamed.z.c( "" ) );
			checkLong( expiry );

			// Each field is written as a prefix, its value and the separator. Ten fields therefore
			// give ten separators, one of them trailing at the end of the line.
			buffer.append( unnamed.z.c( "" ) ).append( host ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( referer ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( contentType ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( port ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( path ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( subject ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( cookie ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( user ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( agent ).append( separator );
			buffer.append( unnamed.z.c( "" ) ).append( expiry ).append( separator );

			return	buffer.toString( );

		} else {
			throw new ValidationException( );
		}

	}

	/**
	 * Writes to the path field, which only its initializer sets.
	 */
	public void save( ) throws FileNotFoundException, IOException {
		File file = new File( path );
		saveTo( file );
	}

	public String decrypt( String cipherText ) throws Exception, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, IOException,
			IllegalBlockSizeException {
		
		// A new Decryptor, and with it a new Cipher, is built on every call.
		Decryptor decryptor = new Decryptor( cipherConfig );
		
		logger.debug( new StringBuilder( unnamed.z.c( "" ) ).append( cipherText ).toString( ) );
		return decryptor.decrypt( cipherText );
	}

	public void saveTo( File file ) throws FileNotFoundException, IOException {
		// FileOutputStream truncates an existing file. PrintWriter does not throw on write errors,
		// so only opening the file raises the declared exceptions.
		PrintWriter printWriter = new PrintWriter( new FileOutputStream( file ) );

		// Three fixed lines come before the ciphertext and one comes after it. The ciphertext
		// itself may span several lines, because Encryptor wraps its Base64 output.
		printWriter.println( unnamed.z.c( "" ) );
		printWriter.println( unnamed.z.c( "" ) );
		printWriter.println( unnamed.z.c( "" ) );
		printWriter.println( result );
		printWriter.println( unnamed.z.c( "" ) );
		printWriter.close( );
	}

	/**
	 * Round trip with the default SecretKeyConfig: encrypts a fixed text, decrypts it and prints
	 * both results.
	 */
	public static void main( String argv[] ) {

		CipherConfig cipherConfig = new SecretKeyConfig();
		EncryptedRecordFile file = new EncryptedRecordFile( cipherConfig );

		String text = unnamed.z.c( "" );
		try {
			String ciphertext = file.encrypt( text);
			String cleartext = file.decrypt( ciphertext );
			System.out.println( ciphertext + unnamed.z.c( "" ) + cleartext );
		} catch( Exception ex ) {
		}

	}

	public String encrypt( String cleartext ) throws ValidationException, Exception, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, IOException,
			IllegalBlockSizeException  {
		
		Encryptor encryptor = new Encryptor( cipherConfig );

		// the clear text itself is kept out of the log
		logger.debug( unnamed.z.c( "" ) );
		// Stored so that a later save writes this ciphertext.
		this.result = encryptor.encrypt( cleartext );

		return result;
	}

	public String encryptRecord( ValueStore record ) throws ValidationException, Exception, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, IOException,
			IllegalBlockSizeException  {
		// Validation runs before any cipher is created, so an invalid record fails before any key
		// setup.
		String serializedRecord = serialize( record );

		
		Encryptor encryptor = new Encryptor( cipherConfig );

		// the serialized record itself is kept out of the log
		logger.debug( unnamed.z.c( "" ) );
		this.result = encryptor.encrypt( serializedRecord );

		return result;
	}


	/**
	 * The config is not checked here. A null config fails with NullPointerException only when
	 * encrypt, encryptRecord or decrypt builds its cipher.
	 */
	public EncryptedRecordFile( CipherConfig cipherConfig ) {
		this.cipherConfig = cipherConfig;
	}

}
