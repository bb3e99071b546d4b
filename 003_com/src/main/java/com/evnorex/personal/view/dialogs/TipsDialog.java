/*
 * Shows one tip at a time from a per-language resource file, read as lines, with previous and next
 * buttons that wrap around and a checkbox bound to the showTipsAtStartup user setting. The shown
 * position is kept in a static field and passed to WelcomePanel on each move. The constructor
 * starts from WelcomePanel's index, so a later dialog continues where the last one ended. Closing
 * advances by one before disposing, so the next opening shows a different tip.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.WelcomePanel;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TipsDialog extends BaseDialog implements ActionListener
{
    JButton previousButton, nextButton, closeButton;
    JCheckBox startupCheckBox;
    JLabel tipLabel;
    String tips[];
    /**
     * Static, so every dialog shares it; moveTip steps from this value.
     */
    static int currentTip = 0;

    public TipsDialog( MainFrame mainWindow )
    {
        super( mainWindow );

        UiTextKeys languageManager = UiTextKeys.getInstance();

        setTitle( languageManager.getLabel( "DIALOG_TIPS_TEXT" ) );
        Container contentPane = getContentPane();

        contentPane.setLayout( new BorderLayout() );
        // The file name comes from the language labels, so each language can supply its own tips;
        // a missing file gives a single not-found message as the only tip.
        File tipsFile = new File( App.getResPath() + "/" + 
                languageManager.getLabel( UiTextKeys.tipsHtml ) );
        if( tipsFile.exists() )
        {
            loadTips( tipsFile );
        }
        else
        {
            tips = new String[]{ languageManager
                    .getLabel( "DIALOG_TIPS_FILE_NOT_FOUND_TEXT" ) };
        }

        tipLabel = new JLabel();
        tipLabel.setIcon( new ImageIcon( App.getResPath() + "/help.png" ) );        
        tipLabel.setIconTextGap( 10 );
        tipLabel.setBorder( BorderFactory.createEmptyBorder(0,10,0,10 ) );
        tipLabel.setBackground( Color.white );
        contentPane.add( tipLabel, BorderLayout.CENTER );
        // tips must be filled before this call, since showTip indexes into it.
        showTip( WelcomePanel.getTipIndex() );

        JPanel buttonPanel = new JPanel( new BorderLayout() );

        // The next/prev buttons

        JPanel nextPrevPanel = new JPanel( new FlowLayout() );
        nextPrevPanel.setBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ) );
        JPanel closePanel = new JPanel( new FlowLayout() );
        closePanel.setBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ) );

        previousButton = new JButton( languageManager
                .getLabel( "BUTTON_PREVIOUS_TEXT" ) );
        nextButton = new JButton( languageManager
                .getLabel( "BUTTON_NEXT_TEXT" ) );
        nextPrevPanel.add( previousButton );
        nextPrevPanel.add( nextButton );
        buttonPanel.add( nextPrevPanel, BorderLayout.WEST );

        // The startup checkbox
        String s = languageManager.getLabel( "DIALOG_TIPS_SHOW_AT_STARTUP_TEXT" );
        startupCheckBox = new JCheckBox( s, App.getMainWindow().userSettings.showTipsAtStartup );
        closePanel.add( startupCheckBox );
        closeButton = new JButton( languageManager.getLabel( "BUTTON_CLOSE_TEXT" ) );
        closePanel.add( closeButton );
        startupCheckBox.addActionListener( this );
        closeButton.addActionListener( this );
        nextButton.addActionListener( this );
        previousButton.addActionListener( this );
        startupCheckBox.addActionListener( this );
        buttonPanel.add( closePanel, BorderLayout.EAST );
        contentPane.add( buttonPanel, BorderLayout.SOUTH );

    }

    private void showTip( int tipNum )
    {
        UiTextKeys languageManager = UiTextKeys.getInstance();
        // An index past the end restarts at the first tip; the label is fixed at 300x120 so the
        // dialog's layout doesn't change with tip length.
        if( tipNum >= tips.length )
        {
            tipNum = 0;
        }
    
        tipLabel.setText( "<html>" + tips[ tipNum ] + "</html>" );
        tipLabel.setMinimumSize( new Dimension( 300, 120 ) );
        tipLabel.setPreferredSize( new Dimension( 300, 120 ) );
        tipLabel.setSize( new Dimension( 300, 120 ) );

        currentTip = tipNum;
        // The title counts from one: index 2 of 5 tips reads as tip 3 of 5.
        setTitle( languageManager.getLabel( "DIALOG_TIPS_PERSONALBRAIN_TIP_TEXT" ) + " " 
                + ( tipNum + 1 )
                + " " + languageManager.getLabel( "DIALOG_TIPS_PERSONALBRAIN_TIP_OF_TEXT" ) + " " 
                + tips.length );
    }

    /**
     * Wraps both ways: with 5 tips, +1 from index 4 gives 0, and -1 from 0 gives 4.
     */
    private void moveTip( int delta )
    {
        currentTip += delta;
        if( currentTip >= tips.length )
        {
            currentTip = 0;
        }
        if( currentTip < 0 )
        {
            currentTip = tips.length - 1;
        }
        showTip( currentTip );
        WelcomePanel.setTipIndex( currentTip );
    }

    private void loadTips( File tipsFile )
    {
        // Read the tips file, one tip per line
        try
        {
            FileReader fr = new FileReader( tipsFile );
            // The buffer is sized from the file length and is filled until the end of the file.
            int len = (int)tipsFile.length();
            char[] buf = new char[ len ];
            int total = 0;
            int n;
            while( total < len && ( n = fr.read( buf, total, len - total ) ) > 0 )
            {
                total += n;
            }
            fr.close();
            String content = new String( buf, 0, total );
            // An empty file gives one empty tip; any read failure falls back to the not-found
            // message.
            tips = content.split( "\n" );
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
            tips = new String[]{ UiTextKeys.getInstance()
                    .getLabel( "DIALOG_TIPS_FILE_NOT_FOUND_TEXT" ) };
        }
    }

    /**
     * Places the packed dialog 50 px right of and 100 px below the main window's corner, and gives
     * the close button focus.
     */
    public static TipsDialog showDialog( MainFrame mainWindow )
    {
        TipsDialog dialog = new TipsDialog( mainWindow );
        dialog.pack();
        int x = mainWindow.getX() + 50;
        int y = mainWindow.getY() + 100;
        dialog.setLocation( x, y );
        dialog.setVisible( true );
        dialog.closeButton.requestFocus();
        return dialog;
    }

    public void actionPerformed( ActionEvent e )
    {
        Object src = e.getSource();
        // Sources are compared with the dialog's own components; an event from any other source
        // does nothing.
        if( src.equals( closeButton ) )
        {
            moveTip( 1 );
            this.dispose();
        }
        else if( src.equals( nextButton ) )
        {
            moveTip( 1 );
        }
        else if( src.equals( previousButton ) )
        {
            moveTip( -1 );
        }
        else if( src.equals( startupCheckBox ) )
        {
            App.getMainWindow().userSettings.showTipsAtStartup = startupCheckBox.isSelected();
        }
    }
}
