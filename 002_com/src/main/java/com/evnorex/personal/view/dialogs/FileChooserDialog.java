/*
 * Shows a modal file picker whose list combines files found in the logs root directory with
 * entries from the static label and path tables, then returns the picked path through the static
 * showDialog. showDialog stores the host window and builds a dialog. The constructor runs the
 * one-time platform scan in initialize, waits for the initialized flag, fills the list in
 * loadFiles and then wires the buttons in setupComponents. The result lives in static fields
 * shared by every instance. Each handler sets selectedPath, chosen and autoSelected before calling
 * finish, and showDialog reads selectedPath once the modal setVisible call returns.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.archive2.ScreenUtils;
import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileChooserDialog extends JDialog {
	JButton openButton;
	private static ImageIcon secondIcon;
	private static ImageIcon firstIcon;
	/**
	 * Path handed back by showDialog. showDialog resets it to null before showing the dialog, so
	 * Escape, cancel and the folder-creation paths all return null.
	 */
	private static String selectedPath;
	/**
	 * List entries, filled once per dialog by loadFiles and sorted in place before being handed to
	 * the JList.
	 */
	Vector<FileInfo> files = new Vector<FileInfo>();
	Component spacer;
	JScrollPane listScroll;
	private static ImageIcon thirdIcon;
	/**
	 * Keys are entry names and values are display labels. loadFiles resolves each key's path
	 * through primaryFiles first and then fallbackFiles.
	 */
	public static java.util.Hashtable labelsByName;
	JButton createButton;
	JLabel messageLabel;
	private static ImageIcon defaultIcon;
	JButton newFolderButton;
	/**
	 * Set to true by the browse and schedule handlers and cleared by a plain list pick, so callers
	 * can tell how the path was obtained.
	 */
	public static boolean chosen;
	JButton scheduleButton = new JButton();
	public static final String title = StringDecryptor.decryptForCaller("");
	JList fileList;
	public static java.util.Hashtable fallbackFiles;
	/**
	 * initialized and busy together keep initialize from running its scan twice or while a scan is
	 * already under way.
	 */
	private static boolean initialized;
	public static java.util.Hashtable recentFiles;
	static final Logger log= LoggerFactory.getLogger(FileChooserDialog.class);
	public static boolean autoSelected;
	DialogLayout dialogLayout;
	public static Hashtable recentSelections;
	public static java.util.Hashtable primaryFiles;
	JButton deleteButton;
	private static MainFrame host;
	private static boolean busy;

	/** True while the dialog is busy (the file importer waits for it). */
	public static boolean isBusy() {
		return busy;
	}

	static{
		// Icons are loaded once per class. setupComponents replaces them with 32x32 copies.
		firstIcon=new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decryptForCaller("")));
		secondIcon=new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decryptForCaller("")));
		thirdIcon=new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decryptForCaller("")));
		defaultIcon=null;
		selectedPath=null;
		chosen=false;
		autoSelected=false;
		initialized=false;
		busy=false;
		primaryFiles=new java.util.Hashtable();
		fallbackFiles=new java.util.Hashtable();
		recentFiles=new java.util.Hashtable();
		labelsByName=new java.util.Hashtable();
		recentSelections=new Hashtable();
	}

	/**
	 * Runs the look-and-feel setup and the one-time initialization without opening a dialog.
	 */
	public static void main( final String[] args ){
		FileDialogs.initLookAndFeel();
		initialize();
	}

	/**
	 * Starts in the last directory, or in the launcher's effective directory when none is stored.
	 * Only an existing file is accepted. On the Swing platform a name containing the marker string
	 * is refused with a message, and the dialog stays open.
	 */
	public void browseFile( final ActionEvent event ){
		String directory=MainFrame.current.lastDirectory;
		if ( directory.length( )==0 )
			directory=Launcher.getEffectiveDir();
		final EncodedStrings strings=EncodedStrings.getInstance();
		final String fileName=FileDialogs.chooseFile(Launcher.getMainWindow( ).getFrame( ),strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),directory, strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		if ( fileName!=null )
			if ( new File( fileName ).exists( ) ){
				if ( FileDialogs.isSwingPlatform( )&&fileName.indexOf(StringDecryptor.decryptForCaller("") )>=0 ){
					Launcher.showInfo( strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) );
					return;
				}
				chosen=true;
				autoSelected=false;
				selectedPath=fileName;
				// Stores the full file name, not its parent folder, as the next starting point.
				MainFrame.current.lastDirectory=fileName;
				finish( );
			}
			else
				Launcher.showInfo( strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) );
	}

	/**
	 * The host window does the hiding, which is what lets the modal setVisible in showDialog
	 * return.
	 */
	private void finish( ){
		host.hideDialog( this );
	}

	/**
	 * Builds the entries: one per file in the logs root, with the text after the last dot dropped
	 * (for example "notes.txt" becomes "notes", and "a.tar.gz" becomes "a.tar"). These are flagged
	 * as directories so they sort first. Then comes one entry per labelsByName key, followed by
	 * one fixed entry.
	 */
	private void loadFiles( ){
		final String primaryFolder=Launcher.getLogsRootDir( );
		File found[]=new File( primaryFolder ).listFiles( new VisibleFileFilter( ) );
		// listFiles yields null when the folder is missing or unreadable, so the loop then adds
		// nothing.
		if ( found==null )
			found=new File[0];
		for ( int i=0; i<found.length; i++ ){
			String anItem=found[i].getName( );
			int dotPosition=anItem.lastIndexOf('.' );
			if (dotPosition!=-1)
				anItem=anItem.substring( 0,dotPosition );
			files.add( new FileInfo( anItem,found[i].getAbsolutePath( ),true ) );
		}
		final Enumeration keys=labelsByName.keys();
		Vector<String> ordering=new Vector<String>();
		while ( keys.hasMoreElements( ) )
			ordering.add((String) keys.nextElement( ) );
		Collections.sort( ordering );
		final Enumeration iterator=ordering.elements();
		while ( iterator.hasMoreElements( ) ){
			final String current=(String) iterator.nextElement();
			final String label=(String) labelsByName.get( current );
			// Path lookup order is primaryFiles, then fallbackFiles, and when neither holds the
			// key, the key itself is used as the path.
			File destination=(File) primaryFiles.get( current );
			if ( destination==null )
				destination=(File) fallbackFiles.get( current );
			if (destination==null)
				files.add( new FileInfo( label,current,false ) );
			if (destination!=null)
				files.add( new FileInfo( label,destination.getPath( ),false ) );
		}
		files.add( new FileInfo( EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),StringDecryptor.decryptForCaller(""),false ) );
		if ( files.size( )==0 ){
			final String message=EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
			Vector items=new Vector();
			items.add( message );
			fileList=new JList(items);
		}
		else{
			// Sorting uses FileInfo.compareTo, so directory-flagged entries come first and each
			// group is ordered by name.
			Collections.sort( files );
			fileList=new JList(files);
			fileList.setCellRenderer(new FileListCellRenderer( ) );
		}
		fileList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// With horizontal wrap and a visible row count of -1, the list fills each row as far as
		// the width allows. Entry 0 starts out selected.
		fileList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		fileList.setVisibleRowCount(-1);
		fileList.setSelectedIndex( 0 );
		fileList.addKeyListener( new KeyListener( ) {
			public void keyTyped( final KeyEvent event ){
				;
			}

			public void keyReleased( final KeyEvent event ){
				;
			}

			public void keyPressed( final KeyEvent keyEvent ){
				if ( keyEvent.getKeyCode( )==KeyEvent.VK_ENTER ){
					// Enter acts like a mouse click on the current selection.
					onListActivated( (MouseEvent) null );
				}
				else if ( keyEvent.getKeyCode( )==KeyEvent.VK_UP&&fileList.getSelectedIndex( )==0 ){
					// The arrow keys wrap between the first and last entries. Consuming the event
					// stops the list's own key handling from moving the selection again.
					fileList.setSelectedIndex( fileList.getModel( ).getSize( )-1 );
					keyEvent.consume( );
				}
				else if ( keyEvent.getKeyCode( )==KeyEvent.VK_DOWN&&fileList.getSelectedIndex( )==fileList.getModel( ).getSize( )-1 ){
					fileList.setSelectedIndex( 0 );
					keyEvent.consume( );
				}
			}
		} );
	}

	/**
	 * Order matters here: loadFiles replaces the placeholder fileList, and it must do so before
	 * setupComponents attaches the mouse listener and places the list in the scroll pane.
	 */
	public FileChooserDialog( final Frame owner ){
		super( owner,EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),true );
		newFolderButton=new JButton();
		openButton=new JButton();
		createButton=new JButton();
		deleteButton=new JButton();
		messageLabel=new JLabel();
		dialogLayout=new DialogLayout();
		fileList=new JList();
		listScroll=new JScrollPane( );
		spacer=Box.createVerticalStrut( 8 );
		// defaultIcon is static and is resolved only once. On the alternate platform, unless
		// Launcher.checked is set, an image from the data directory is tried first, and the fixed
		// icon path is the fallback.
		if ( defaultIcon==null ){
			if ( FileDialogs.isAlternatePlatform( )&&!Launcher.checked ){
				final String directory=FileDialogs.getDataDir();
				if ( directory!=null ){
					Image image=IconCache.loadIconFile( new File( directory ) );
					if ( image!=null ){
						defaultIcon=new ImageIcon( image );
					}
				}
			}
			if ( defaultIcon==null )
				defaultIcon=new ImageIcon( IconCache.lookupIconPath( StringDecryptor.decryptForCaller("") ) );
		}
		initialize();
		// wait until the platform scan has finished
		boolean busyFlag=initialized;
		// Polls the flag every 500 ms. An interrupt is swallowed and the wait continues.
		while ( !busyFlag ){
			log.info(StringDecryptor.decryptForCaller(""));
			try{
				Thread.sleep( 500 );
			}
			catch ( InterruptedException ignoreMe ){
			}
			busyFlag=initialized;
		}
		loadFiles( );
		try{
			setupComponents( );
		}
		catch ( Exception ia ){
			// A failure while building the components is only logged, and the dialog is still
			// packed and positioned.
			log.error(StringDecryptor.decryptForCaller(""),ia );
		}
		// Escape closes the dialog without setting a path.
		this.getRootPane( ).registerKeyboardAction( new AbstractAction( ) {
			public void actionPerformed( final ActionEvent event ){
				finish( );
			}
		}, javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_ESCAPE,0 ),javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW );
		this.pack();
		this.setLocationRelativeTo(owner);
	}

	/**
	 * Creates the logs root if it is absent, then asks the file-dialog handler to open it. mkdir
	 * creates only the last level of the path. An IOException from opening is logged.
	 */
	private void ensureFolder( ){
		try{
			File folder=new File( Launcher.getLogsRootDir( ) );
			if ( !folder.exists( ) )
				folder.mkdir( );
			FileDialogs.createHandler( ).openDirectory(Launcher.getLogsRootDir( ) );
		}
		catch ( java.io.IOException e ){
			log.error(StringDecryptor.decryptForCaller(""),e );
		}
	}

	/**
	 * compareTo orders directory entries before the rest, so (true,"b") sorts before (false,"a").
	 * Within a group it uses String.compareTo, which is case-sensitive, so "Z" comes before "a".
	 */
	final class FileInfo implements Comparable<FileInfo>{
		String path;
		String name;
		boolean directory;

		public int compareTo( FileInfo second ){
			if ( directory!=second.directory )
				return directory ? -1 : 1;
			else
				return name.compareTo( second.name );
		}

		FileInfo( final String label,final String uri,boolean folder ){
			name=label;
			path=uri;
			directory=folder;
		}
	}

	/**
	 * Shared by mouse clicks and by the Enter key, which passes a null event.
	 */
	public void onListActivated( final MouseEvent event ){
		if ( fileList.getSelectedIndex( )!=-1 ){
			if ( fileList.getSelectedIndex( )==0&&files.size( )==0 ){
				final EncodedStrings strings=EncodedStrings.getInstance();
				int answer=Launcher.askConfirm((Object) strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) ,strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), JOptionPane.YES_NO_OPTION );
				if ( answer==0 ){
					ensureFolder( );
					selectedPath=null;
					finish( );
				}
			}
			else{
				FileInfo aFile=(FileInfo) fileList.getSelectedValue( );
				// A list pick clears chosen and autoSelected, unlike the browse and schedule
				// handlers.
				selectedPath=aFile.path;
				chosen=false;
				autoSelected=false;
				finish( );
			}
		}
	}

	/**
	 * The icons are static, so each new dialog scales the copies left by the previous one. Each
	 * button's text comes from the string table, and its listener is set here. The toolbar grid
	 * fills row by row: the first row holds newFolderButton and createButton, the second
	 * deleteButton and openButton.
	 */
	private void setupComponents( ) throws Exception{
		firstIcon=scaleIcon( firstIcon );
		secondIcon=scaleIcon( secondIcon );
		defaultIcon=scaleIcon( defaultIcon );
		thirdIcon=scaleIcon( thirdIcon );
		EncodedStrings strings=EncodedStrings.getInstance();
		scheduleButton.setText( strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) );
		scheduleButton.addActionListener(event -> onCancel( event ));
		newFolderButton.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		newFolderButton.setIcon(firstIcon);
		newFolderButton.addActionListener(new RelayActionListener( this ));
		openButton.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		openButton.setIcon(defaultIcon);
		openButton.addActionListener(event -> onScheduleClick( event ));
		deleteButton.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		deleteButton.setIcon(secondIcon);
		deleteButton.addActionListener( new DelegatingActionListener( this ) );
		createButton.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		createButton.setIcon(thirdIcon);
		createButton.addActionListener(event -> onCreateFolder( event ));
		JPanel toolbar=new JPanel(new GridLayout(2,2,4,4));
		toolbar.add(newFolderButton);
		toolbar.add( createButton );
		toolbar.add( deleteButton );
		toolbar.add( openButton );
		JPanel bottomBar=new JPanel( new FlowLayout( FlowLayout.CENTER ) );
		bottomBar.add( scheduleButton );
		messageLabel.setBorder(null);
		messageLabel.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		getContentPane().setLayout(dialogLayout);
		setResizable(false);
		listScroll.setBorder(BorderFactory.createLineBorder(Color.black));
		fileList.setBorder(BorderFactory.createLoweredBevelBorder());
		// A single click is enough to pick an entry.
		fileList.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { onListActivated(e); } });
		getContentPane().add(messageLabel, null);
		getContentPane().add(listScroll);
		listScroll.getViewport().add(fileList);
		getContentPane().add(toolbar, null);
		getContentPane().add(bottomBar, null);
	}

	private ImageIcon scaleIcon( ImageIcon icon ){
		// Produces a smooth 32x32 copy. Flushing the source image releases its cached pixel data
		// once the copy exists.
		final ImageIcon altered=new ImageIcon(icon.getImage().getScaledInstance(32,32,Image.SCALE_SMOOTH));
		icon.getImage().flush();
		return altered;
	}

	/**
	 * Closes the dialog with no path.
	 */
	public void onCancel( final ActionEvent event ){
		selectedPath=null;
		finish( );
	}

	public void onScheduleClick( final ActionEvent event ){
		EncodedStrings strings=EncodedStrings.getInstance();
		// Asks for a path and stores it 250 ms later. The storing runs on the java.util.Timer
		// thread rather than the event thread, with chosen and autoSelected both set.
		String path=(String) Launcher.askInput(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), JOptionPane.QUESTION_MESSAGE, null, StringDecryptor.decryptForCaller(""));
		new Timer( ).schedule( new TimerTask( ) {
			public void run( ){
				chosen=true;
				autoSelected=true;
				selectedPath=path;
				finish( );
			}
		}, 250 );
	}

	public void onCreateFolder( final ActionEvent event ){
		EncodedStrings strings=EncodedStrings.getInstance();
		int answer=Launcher.askConfirm((Object) strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), JOptionPane.YES_NO_OPTION );
		// Only answer 0 creates and opens the folder and closes the dialog. Any other answer
		// leaves the dialog open.
		if ( answer==0 ){
			ensureFolder();
			selectedPath=null;
			finish( );
		}
	}

	/**
	 * Does nothing if a scan is running or has finished. Only the alternate platform scans the
	 * registry associations, and it does so on the calling thread with busy set. Every path that
	 * gets past the guard ends with initialized true.
	 */
	public static void initialize( ){
		if ( busy||initialized )
			return;
		if ( FileDialogs.isAlternatePlatform( ) ){
			busy=true;
			log.info(StringDecryptor.decryptForCaller("") );
			SystemIntegration.scanRegistryAssociations();
			log.info(StringDecryptor.decryptForCaller(""));
		}
		initialized=true;
		busy=false;
	}

	/**
	 * Works like browseFile but keeps its own last directory and has no check on the file name.
	 */
	public void browseAlternate( final ActionEvent event ){
		String directory=MainFrame.current.lastAlternateDirectory;
		if ( directory.length( )==0 )
			directory=Launcher.getEffectiveDir( );
		final EncodedStrings strings=EncodedStrings.getInstance();
		final String fileName=FileDialogs.chooseFileDialog(Launcher.getMainWindow( ).getFrame( ),strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),directory);
		if ( fileName!=null ){
			if ( new File( fileName ).exists( ) ){
				chosen=true;
				autoSelected=false;
				selectedPath=fileName;
				MainFrame.current.lastAlternateDirectory=fileName;
				finish( );
			}
			else
				Launcher.showInfo( strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) );
		}
	}

	/**
	 * The returned path is whatever the closing handler stored. If the packed dialog is taller
	 * than the screen, the list is cut to two thirds of the screen height, for example a screen
	 * 900 high gives a list height of 600, and the dialog is repacked.
	 */
	public static String showDialog( MainFrame mainWindow ){
		host=mainWindow;
		final FileChooserDialog dialog=new FileChooserDialog( mainWindow.getFrame( ) );
		selectedPath=null;
		mainWindow.registerDialog( dialog );
		final int screenHeight=ScreenUtils.getScreenBounds(mainWindow.getFrame().getLocation()).height;
		// shrink the list if the dialog does not fit on the screen
		if ( dialog.getSize( ).height>screenHeight ){
			final Dimension size=dialog.listScroll.getPreferredSize( );
			size.height=screenHeight*2/3;
			dialog.listScroll.setPreferredSize( size );
			dialog.pack( );
		}
		dialog.setVisible( true );
		return selectedPath;
	}
}
