/*
 * Shows one radio button per CommandAction in a titled panel, plus a button that closes the
 * dialog. The constructor builds, registers and shows the dialog itself. Each radio button is
 * built from its action, so choosing it runs that action, and every activation then asks the host
 * window to hide the dialog. Up and Down move focus cyclically through the buttons, and Enter
 * selects and runs the focused one. showChoices opens a page instead of the dialog when the host
 * has a floating view open on the Swing platform.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UnsupportedLookAndFeelException;

import unnamed.StringDecryptor;

/**
 * Application shows radio button choices
 */
public final class RadioChoiceDialog extends EscapeDialog implements ActionListener, KeyListener{
	/**
	 * Index into radioButtons of the button that keys last focused. Mouse clicks do not update it.
	 */
	private int focusIndex=0;
	public static String borderTitle;
	/**
	 * Both titles are looked up once, when the class loads.
	 */
	public static String dialogTitle=EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
	private Vector radioButtons=new Vector();
	private MainFrame callback;

	static{
		borderTitle=EncodedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptForCaller("") );
	}

	public static void main( String[] args ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException{
		showChoices( null,new Vector<CommandAction>(),null );
	}

	/**
	 * Set up and show the dialog.
	 */
	public RadioChoiceDialog( Frame frame,Vector items,MainFrame mainWindow ){
		super( frame,true );
		callback=mainWindow;
		setTitle( dialogTitle );
		Container contentPane=getContentPane( );
		contentPane.setLayout( new BorderLayout( ) );
		JPanel choicePanel=new JPanel( );
		choicePanel.setLayout( new BoxLayout( choicePanel,BoxLayout.Y_AXIS ) );
		choicePanel.setBorder( BorderFactory.createTitledBorder( borderTitle ) );
		ButtonGroup group=new ButtonGroup( );
		for ( int i=0;i<items.size( );i++ ){
			CommandAction action=(CommandAction) items.get( i );
			// The button takes its text and behaviour from the action. The dialog itself is added
			// as a second listener so that any choice closes it.
			JRadioButton button=new JRadioButton( action );
			button.addActionListener( this );
			button.addKeyListener(this);
			group.add( button );
			choicePanel.add( button );
			radioButtons.add( button );
		}
		contentPane.add( choicePanel,StringDecryptor.decryptForCaller("") );
		JPanel buttonPanel=new JPanel( );
		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
		JButton okButton=new JButton( StringDecryptor.decryptForCaller("") );
		okButton.addActionListener( this );
		buttonPanel.add( okButton );
		contentPane.add( buttonPanel,StringDecryptor.decryptForCaller("") );
		((JRadioButton)radioButtons.get(focusIndex)).requestFocus();
		pack( );
		setLocationRelativeTo( frame );
		// Registration with the host happens before setVisible, and the host later hides the
		// dialog through hideDialog.
		callback.registerDialog(this);
		setVisible( true );
	}
	public void keyReleased( KeyEvent e ){
	}

	/**
	 * Up from index 0 wraps to the last button, so with 3 buttons the focus goes from 0 to 2. Down
	 * from the last wraps to 0. Enter marks the focused button selected, runs its action with a
	 * null event and closes the dialog.
	 */
	public void keyPressed( KeyEvent e ){
		if (e.getKeyCode()==KeyEvent.VK_UP){
			focusIndex--;
			if (focusIndex<0)focusIndex=radioButtons.size()-1;
			((JRadioButton)radioButtons.get(focusIndex)).requestFocusInWindow();
		}
		else if (e.getKeyCode()==KeyEvent.VK_DOWN){
			focusIndex++;
			if (focusIndex>=radioButtons.size())focusIndex=0;
			((JRadioButton)radioButtons.get(focusIndex)).requestFocusInWindow();
		}else if (e.getKeyCode()==KeyEvent.VK_ENTER){
			JRadioButton button=((JRadioButton)radioButtons.get(focusIndex));
			button.setSelected(true);
				button.getAction().actionPerformed(null);
			actionPerformed(null);
		}
	}
	public void keyTyped( KeyEvent e ){
	}


	/**
	 * With a floating view open on the Swing platform, a page named by a localized string is
	 * opened and no dialog is created.
	 */
	public static void showChoices( Frame frame, Vector items,MainFrame mainWindow ){
	if (mainWindow.floatingOpen&&FileDialogs.isSwingPlatform()){
		mainWindow.openPage(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		return;
	}
		new RadioChoiceDialog( frame,items, mainWindow);
	}

	/**
	 * A choice or the OK button was activated; hide the dialog.
	 */
	public void actionPerformed( ActionEvent evt ){
		callback.hideDialog(this);
	}
}
