/*
 * Reads an image from a URL and writes it into a folder through BackupState.writeImage for the
 * session's node. The file name is built from the last segment of the URL path. On success the
 * main frame refreshes that node unless the license state is disabled. revert deletes the written
 * file and refreshes the node the same way. file is set only by execute, so revert before execute
 * returns false.
 */
package com.evnorex.personal.sync.tasks;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbSession;
import com.evnorex.ids.PathUtil;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.BackupState;

import unnamed.StringDecryptor;

/**
 * <h2>ImageFileWriteTask</h2>
 */
public final class ImageFileWriteTask extends SyncTask3 {
	private final DbSession settings;
	private final String folder;
	private final Thought session;
	private final URL url;
	static final Logger log = LoggerFactory.getLogger(ImageFileWriteTask.class );

	private File file;


	public ImageFileWriteTask(
			String name,
			DbSession dbSession,
			Thought session,
			String folder,
			URL fileName) {
		super( name, dbSession );
		
		this.settings = dbSession;
		this.session = session;
		this.folder = folder;
		this.url = fileName;
	}
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		String resourceName = PathUtil.getFileName( this.url.getPath());
		BufferedImage image = null;
		try {
			// ImageIO.read returns null when no registered reader handles the data; a read error
			// is logged and also ends in false.
			image = ImageIO.read(this.url);
		} catch ( IOException e ) {
			log.error(StringDecryptor.decryptXorString(""), e );
		}
		
		if ( image == null ) {
			return false;
		}
		
		// A name equal to one fixed value is swapped for another before the fixed prefix is added.
		if ( resourceName.equals( StringDecryptor.decryptXorString( "" ))) {
			resourceName = StringDecryptor.decryptXorString( "" );
		}
		String fileName = new StringBuilder( StringDecryptor.decryptXorString( "" ))
			.append( resourceName )
			.toString();

		try {
			// file is assigned before the write, so revert has a path to delete even if the write
			// fails later.
			this.file = new File( folder, fileName );
			
			boolean written = BackupState.writeImage(
					this.session.getNode(),
					image,
					this.file.getAbsolutePath(),
					false,
					0);
			log.debug( new StringBuilder( StringDecryptor.decryptXorString( "" ))
					.append( written )
					.toString());
			if ( !( written )) {
				return false;
			}
			
		} catch ( Exception ex ) {
			// An exception while writing is only logged; control falls through to the refresh and
			// returns true.
			log.error(StringDecryptor.decryptXorString( "" ), ex );
		}

		if ( !(LicenseState.isDisabled())) {
			Launcher.getMainFrame()
			.refreshNode(
					session.getNode(),
					false );
		}
		
		return true;
	}
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		if ( file == null ) {
			return false;
		}
		// The delete result is ignored; success is judged by exists afterwards, so a file that was
		// never created also counts as removed.
		file.delete();
		if ( file.exists()) {
			return false;
		}
		
		if ( !(LicenseState.isDisabled())) {
			Launcher.getMainFrame()
			.refreshNode(
					session.getNode(),
					false );
		}
		
		return true;
	}

}
