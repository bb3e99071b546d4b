package com.evnorex.tooltip;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.spellcheck.SpellCheckField;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import unnamed.StringDecryptor;

/**
 * Provides keyboard friendly driven pop-up for creating links.
 * */
public final class SuggestionPopup implements EventSink, ActionListener, 
	KeyListener, MouseListener, ComponentListener{
	
	private static String placeholderText;  //what the hint label says

	private EventSink sink = null;          //who gets the message
	private Frame parentFrame = null;

	private static final int maxVisibleRows = 7;    //how many rows to show

	protected JDialog dialog;       //main dialog window

	private JLabel hintLabel;       //hint text shown together with the result list
	
	private TextComponent textComponent;  //AWT input field, used instead of inputField when the settings ask for it
	private String lastQuery;  //last text that was searched for
	private JTextField inputField;  //field in the dialog in which the user types

	protected ImageMessage message; //used when sending messages to the sink
	private JScrollPane scrollPane;   //to allow scrolling through the list
	private ChoiceList list;  //the list of possible links given the current text/search results

	private static TopicNode anchor = null;     //node the mode menu is placed around
	private static Rectangle anchorBounds = null; //bounds the mode menu is placed around

	private static Message menu = null;   //menu for picking the mode
	private static int selectedMode = 0;  //current link mode (1, 2, or 3)
	public static KeyStroke modeOneKey = null;   //which KeyStroke switches to mode one
	public static KeyStroke modeTwoKey = null;   //which KeyStroke switches to mode two
	public static KeyStroke modeThreeKey = null; //which KeyStroke switches to mode three
	public static String dialogTitle = StringDecryptor.decrypt("");       //title used when an item's text is shown for editing
	public static String listSuffix = StringDecryptor.decrypt(""); //start of the dialog title when a list entry is selected
	public static String modeOneSuffix = StringDecryptor.decrypt("");   //text appended to the dialog title when in mode one
	public static String modeTwoSuffix = StringDecryptor.decrypt("");   //text appended to the dialog title when in mode two
	public static String modeThreeSuffix = StringDecryptor.decrypt("");     //text appended to the dialog title when in mode three
	public static String selectionSuffix = StringDecryptor.decrypt("");   //text appended to the dialog title while shift is held in mode two
	
	public static ImageIcon cancelIcon = null;
	public static ImageIcon submitIcon = null;
	
	/**the default start of the dialog title*/
	public static String titlePrefix = StringDecryptor.decrypt("");
	private static String cancelLabel;    //the label for the window button that dismisses the dialog
	private static String submitLabel;    //the label for the window button that submits (accepts the user's input)
	
	private static final short SM_NEW_LINK = 353;   //secondary mode constant 
	
	private InstantSearch searchProvider; //search object for this dialog
	private JButton submitButton;    //submits the input
	private JButton cancelButton;    //cancels search

	private int currentMode;       //current mode

	private boolean fromCompletion;  //true while the dialog shows an existing item's text
	
	private Item currentItem;        //item the popup acts on

	private boolean suppressSearch;  //used to prevent search occurring when doing something else
	
	/**
	 * The GameCanvas this SuggestionPopup is attached to.
	 * */
	private GameCanvas host = null;

	/**
	 * Whether the shift key is held while in mode two.
	 * */
	private boolean shiftDown;   

	public SuggestionPopup(GameCanvas host_,  //attached to
			JTextComponent jtc, //not supported, only reported on stderr
			String prompt,      //contents of the hintLabel
			String submit,      //label of the submission button
			String cancel)      //and of the cancel button respectively
	{
		host = host_;
		settings = host.getSettings();
		message = new ImageMessage(this);
		
		if(prompt == null)
 			prompt = StringDecryptor.decrypt("");
		
		if(submit == null)
 			submit = StringDecryptor.decrypt("");
		
		if(cancel == null)
			cancel = StringDecryptor.decrypt("");
		
		placeholderText = prompt;
		submitLabel = submit;
		cancelLabel = cancel;
		
		rebuildInput(false);
		
		if(jtc != null)
		{
			System.err.println(StringDecryptor.decrypt(""));
		}
		
		if(SwingUtilities.isEventDispatchThread())
		{
			buildUi();
		}
		else
		{
			try
			{
				SwingUtilities.invokeAndWait(new Runnable(){
					public void run()
					{
						buildUi();
					}
				});
			}
			catch(InterruptedException ie)
			{
				ie.printStackTrace();
			}
			catch(InvocationTargetException ite)
			{
				ite.printStackTrace();
			}
		}
	}

	/**
	 * Sets the search used to fill the result list.
	 * */
	public void setSearchProvider(InstantSearch provider)
	{
		searchProvider = provider;
	}

	/**
	 * Recreates the input field, either as an AWT TextField or as a SpellCheckField
	 * depending on the settings, and optionally rebuilds the dialog.
	 * */
	public void rebuildInput(boolean rebuildUi)
	{
		if(textComponent != null)
			textComponent.removeKeyListener(this);

		if(inputField != null)
			inputField.removeKeyListener(this);

		if(settings.isOptionSet(37))
		{
			textComponent = new TextField(35);
			textComponent.addKeyListener(this);
			textComponent.addTextListener(new TextListener(){
				public void textValueChanged(TextEvent te)
				{
					onTextChanged();
				}
			});
			inputField = null;
		}
		else
		{
			inputField = new SpellCheckField(35);
			inputField.addKeyListener(this);
			inputField.getDocument().addDocumentListener(new DocumentListener(){
				public void removeUpdate(DocumentEvent de)
				{
					onTextChanged();
				}

				public void changedUpdate(DocumentEvent de)
				{
					onTextChanged();
				}

				public void insertUpdate(DocumentEvent de)
				{
					onTextChanged();
				}
			});
			textComponent = null;
		}

		if(rebuildUi)
			buildUi();
	}

	protected void createDialog()
	{
		Frame f = findFrame((Component)host);
		dialog = new JDialog(f, StringDecryptor.decrypt(""), true);
	}

	public void keyReleased(KeyEvent ke) 
	{
		if(ke.getKeyCode() == KeyEvent.VK_SHIFT)
			setShiftDown(false);
	}

	public void mouseClicked(MouseEvent me)
	{

	}

	public void mousePressed(MouseEvent me)
	{
		updateTitle();
	}

	public void mouseReleased(MouseEvent me)
	{

	}
	private void onTextChanged()
	{
		if (suppressSearch)
			return;
		handleKey(null);
	}

	public void keyPressed(KeyEvent ke)
	{
		switch(ke.getKeyCode())
		{
			case KeyEvent.VK_PAGE_UP:
				if(!list.isFocusOwner())
					for(int g = 0; g < maxVisibleRows; g++)
						moveUp(false);

				break;
			case KeyEvent.VK_PAGE_DOWN:
				if(!list.isFocusOwner())
					for(int g = 0; g < maxVisibleRows; g++)
						moveDown(false);

				break;
			case KeyEvent.VK_UP:
				if(!list.isFocusOwner())
					moveUp(true);
				break;
			case KeyEvent.VK_DOWN:
				if(!list.isFocusOwner())
					moveDown(true);
				break;
			case KeyEvent.VK_SHIFT:
				setShiftDown(true);
				return;
			default:
				handleKey(ke);
		}

		KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(ke);

		if(stroke.equals(modeOneKey))
		{
			if(selectedMode != 1)
			{
				dismiss();
				selectMode(1);
			}
		}
		else
			if(stroke.equals(modeTwoKey))
			{
				if(selectedMode != 2)
				{
					dismiss();
					selectMode(2);
				}
			}
			else 
				if (stroke.equals(modeThreeKey)) 
				{
					if(selectedMode != 3)
					{
						dismiss();
						selectMode(3);
					}
				}
				else updateTitle();
	}

	public void mouseEntered(MouseEvent me)
	{

	}

	public static void setAnchorBounds(Rectangle r)
	{
		anchorBounds = r;
	}

	public static Rectangle getAnchorBounds()
	{
		return anchorBounds;
	}

	public static void setMenu(Message menu_)
	{
		menu = menu_;
	}

	public static Message getMenu()
	{
		return menu;
	}

	public void mouseExited(MouseEvent me)
	{

	}

	public void keyTyped(KeyEvent ke)
	{
		handleKey(ke);
	}

	public void componentHidden(ComponentEvent ce)
	{

	}

	public void componentMoved(ComponentEvent ce)
	{
		if(host == null || settings == null)
			return;

		Rectangle r = dialog.getBounds();
		Point p = new Point((int)r.getCenterX(), (int)r.getCenterY());

		SwingUtilities.convertPointFromScreen(p, host);
		settings.setSizes(p.x, p.y);

		host.repaintLater();
	}

	public void componentResized(ComponentEvent ce)
	{
		componentMoved(ce);
	}
	public void componentShown(ComponentEvent ce)
	{

	}

	private ViewSettings settings = null;

	/**
	 * Returns the list of results the popup should display
	 * */
	public ChoiceList getList()
	{
		return list;
	}

	/**
	 * Builds the dialog and sets up window listeners and button listeners.
	 * */
	public void buildUi()
	{
		createDialog();

		dialog.getContentPane().removeAll();
		dialog.setResizable(false);
		dialog.getContentPane().setLayout(new BorderLayout());

		javax.swing.JPanel panel = new javax.swing.JPanel();
		int gap = 5;
		if(submitIcon != null)
		{
			submitButton  = new JButton(submitIcon);
			submitButton.setBorder(BorderFactory.createEmptyBorder(0,3,0,3));
			gap = 0;
		}
		else
		{
			submitButton = new JButton(submitLabel);
		}

		if(cancelIcon != null)
		{
			cancelButton = new JButton(cancelIcon);
			cancelButton.setBorder(BorderFactory.createEmptyBorder(0,3,0,3));
		}
		else
		{
			cancelButton = new JButton(cancelLabel);
		}

		panel.setLayout(new FlowLayout(FlowLayout.LEFT, gap, 5));
		if(textComponent != null)
			panel.add(textComponent);
		else
			panel.add(inputField);

		panel.add(submitButton);
		panel.add(cancelButton);
		dialog.getContentPane().add(panel, StringDecryptor.decrypt(""));

		hintLabel = new JLabel(placeholderText);
		hintLabel.setVisible(false);
		dialog.getContentPane().add(hintLabel, StringDecryptor.decrypt(""));

		list = new ChoiceList(this);
		list.setDoubleClick(true);
		scrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		scrollPane.setMaximumSize(new Dimension(200, 200));
		scrollPane.setVisible(false);
		dialog.getContentPane().add(scrollPane, StringDecryptor.decrypt(""));
		list.addKeyListener(this);
		list.addMouseListener(this);

		submitButton.addKeyListener(this);
		cancelButton.addKeyListener(this);

		submitButton.addActionListener(this);
		submitButton.setActionCommand(StringDecryptor.decrypt(""));

		cancelButton.addActionListener(this);
		cancelButton.setActionCommand(StringDecryptor.decrypt(""));

		dialog.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent we)
					{
						dismiss();
					}
				});

		dialog.pack();
		dialog.addComponentListener(this);
	}

	/**
	 * Returns the passed-in Component if it is a Frame, else the nearest Frame among its parents
	 * */
	public static Frame findFrame(Component c)
	{
		Frame f = null;

		Component parent = c;
		while(f == null && parent != null)
		{
			if(parent instanceof Frame)
				f = (Frame)parent;
			parent = parent.getParent();
		}
		return f;
	}

	private int computeListHeight()
	{
		int height_ = list.getCount() > 0 ? (list.getPreferredSize().height / list.getCount()) : 0;
		return (list.getCount() < maxVisibleRows) ? height_ * list.getCount() : (height_ * maxVisibleRows);
	}
	
	/**
	 * Use a custom {@link ItemRenderer} to render items in the {@link ChoiceList}.
	 * */
	public void setRenderer(ItemRenderer ir)
	{
		list.setCellRenderer(ir);
	}

	/**
	 * Responds to actions from the cancel/submit buttons
	 * */
	public void actionPerformed(ActionEvent ae)
	{
		String action = ae.getActionCommand();

		if(action.equals(StringDecryptor.decrypt("")))
			dismiss();

		if(action.equals(StringDecryptor.decrypt("")))
			submit();
	}

	private void setShiftDown(boolean shiftDown_)
	{
		if(this.shiftDown == shiftDown_)
			return;

		if(currentMode != 2)
			return;

		this.shiftDown = shiftDown_;
		updateTitle();
	}

	private void moveUp(boolean keyed)
	{
		if(list.getCount() > 0)
		{
			list.requestFocus();
			int index = list.getSelectedIndex();

			if(!keyed && index == 0)
				return;

			if(index == -1 || index == 0)
				index = list.getCount();

			list.selectIndex(--index);
			list.scrollRectToVisible(list.getCellBounds(index, index));
		}
	}

	private void moveDown(boolean keyed)
	{
		if(list.getCount() > 0)
		{
			list.requestFocus();
			int index = list.getSelectedIndex();
			if(!keyed && index == list.getCount() - 1)
				return;

			if(index == -1 || index == (list.getCount() - 1))
				index = -1;

			list.selectIndex(++index);
			list.scrollRectToVisible(list.getCellBounds(index, index));
		}
	}

	public static void setAnchor(TopicNode anchor_)
	{
		anchor = anchor_;
	}

	public static TopicNode getAnchor()
	{
		return anchor;
	}

	public static void setMode(int mode)
	{
		selectedMode = mode;
	}
	
	private void selectMode(int mode_)
	{
		if(menu == null)
			return;

		selectedMode = mode_;
		menu.setIndex(mode_);

		Point origin = null;
		int dx = 0;
		int dy = 0;

		if(mode_ == 1)
			dy = 1;
		else if(mode_ == 2)
			dy = -1;
		else if(mode_ == 3)
			dx = -1;

		if (anchor != null)
		{
			origin = new Point((int)anchor.getX(), (int)anchor.getY());
		}
		else
		{
			origin = anchorBounds.getLocation();
			origin.x += (anchorBounds.width / 2);
			origin.y += (anchorBounds.height / 2);
		}
		origin.x += (dx * (anchorBounds.width / 4));
		origin.y += (dy * (anchorBounds.height / 4));

		menu.setOrigin(origin.x, origin.y);
		host.sendMessage(menu);
	}

	private void submit()
	{
		if (shiftDown && currentMode == 2)
		{
			message.setCode((short) 158);
			message.setItem(currentItem);
			message.setDirty(true);
			message.setLocked(true);
			message.setOwner(this);

			Vector secondLevel = currentItem.getSecondLevel();

			for(int i = 0; i < secondLevel.size(); i++)
			{
				Node2 candidate = (Node2)secondLevel.get(i);

				message.addItem(new Item(candidate));
				sink.handlePacket(message);
			}
		}

		if(scrollPane.isVisible() && list.isEnabled() && !list.isSelectionEmpty())
		{
			Item items[] = (Item[])list.getSelectedItems();

			for(int i = 0; i < items.length; i++) 
			{
				message.setCode((short) 157);
				message.setItem(currentItem);
				message.addItem(items[i]);
				message.setMode(currentMode);
				message.setSecondaryMode(SM_NEW_LINK);
				message.setDirty(true);
				message.setLocked(true);
				message.setOwner(this);

				if(i == items.length - 1)
					message.setLastItem(true);

				sink.handlePacket(message);
			}

			scrollPane.setVisible(false);
		}
		else
		{
			String text;

			if(textComponent != null)
				text = textComponent.getText();
			else
				text = inputField.getText();

			String label = text.trim();

			if(label.length() != 0)
			{

				message.setAnchor(currentItem);
				message.setItem(currentItem);
				message.setLabel(label);
				message.setOwner(this);

				if(fromCompletion)
				{
					message.setCode((short) 154);
				}
				else
				{
					message.setMode(currentMode);
					message.setCode((short) 156);
				}
				message.setDirty(true);
				message.setLocked(true);

				sink.handlePacket(message);
			}
		}
		dismiss();
	}

	/**
	 * Keeps the dialog on screen.
	 * */
	private void positionDialog()
	{
		Rectangle bounds = dialog.getBounds();
		Rectangle next = bounds;

		ScreenUtils.keepVisible(dialog, next);
	}

	/**
	 * Appropriately updates the title bar of the popup window.
	 * */
	private void updateTitle()
	{
		if(fromCompletion)
			return;

		String title = titlePrefix + StringDecryptor.decrypt("");

		if(scrollPane.isVisible() && list.isEnabled() && !list.isSelectionEmpty())
			title = listSuffix + StringDecryptor.decrypt("");

		if(shiftDown && currentMode == 2)
			title += selectionSuffix + StringDecryptor.decrypt("");

		switch(currentMode)
		{
			case 1:
				title += modeOneSuffix;
				break;
			case 2: 
				title += modeTwoSuffix;
				break;
			case 3:
				title += modeThreeSuffix;
				break;
		}

		dialog.setTitle(title);
	}

	/**
	 * Decide if the submit button needs to be available/activated.
	 * */
	private void refreshSubmitState()
	{
		String text;
		if(textComponent != null)
		{
			text = textComponent.getText();
		}
		else
		{
			text = inputField.getText();
		}

		if(text.trim().length() > 0)
		{
			submitButton.setEnabled(true);
		}
		else
		{
			submitButton.setEnabled(false);
		}

	}

	/**
	 * Accepts user input and executes the appropriate behavior based on
	 * the state of the popup and its current mode.
	 * */
	public void handleKey(KeyEvent ke)
	{
		String text;
		if(textComponent != null)
			text = textComponent.getText();
		else
			text = inputField.getText();

		boolean handled = false;
		if(ke != null)
		{
			switch(ke.getKeyCode())
			{
				case KeyEvent.VK_ENTER:
					if(ke.getSource().equals(cancelButton))
					{
						dismiss();
					}
					else if(ke.getSource().equals(submitButton) || ke.getSource().equals(textComponent) || ke.getSource().equals(inputField))
						submit();

					handled = true;
					break;
				case KeyEvent.VK_ESCAPE:
					dismiss();
					handled = true;
					break;
			}

			if(handled)
				return;
		}

		refreshSubmitState();

		updateTitle();
		if(text.trim().length() == 0)
		{
			list.removeAll();
			scrollPane.setVisible(false);
			hintLabel.setVisible(false);
			dialog.pack();
			lastQuery = StringDecryptor.decrypt("");
			return;                                                                   
		}

		boolean hasFocus = textComponent != null ? textComponent.hasFocus() : inputField.hasFocus();

		if(!fromCompletion && !text.equals(lastQuery) && ((hasFocus) || (ke == null)))
		{
			lastQuery = text;

			if(searchProvider == null)
				return;

			if(text.trim().length() < 1)
				return;

			InstantSearch.InstantSearchCallback callback = new InstantSearch.InstantSearchCallback(){
				@Override
				public void onResults(Vector results, final boolean clear)
				{
					//if the field is empty, don't show results
					if(textComponent != null)
					{
						if(textComponent.getText().length() == 0)
							return;
					}
					else
					{
						if(inputField.getText().length() == 0)
							return;
					}

					final Vector copy = (Vector)results.clone();
					SwingUtilities.invokeLater(new Runnable(){
						public void run()
						{
							if(clear)
								list.removeAll();
							for(Enumeration e = copy.elements(); e.hasMoreElements();)
							{
								Item item = (Item)e.nextElement();

								list.addItem(item);
							}

							if(list.getCount() <= 0)
							{
								hintLabel.setVisible(false);
								scrollPane.setVisible(false);
							}
							else
							{
								hintLabel.setVisible(true);
								scrollPane.setVisible(true);
								updateTitle();

								int height = computeListHeight() + 4;
								Rectangle r = scrollPane.getBounds();
								r.height = height;
								scrollPane.setPreferredSize(r.getSize());
							}
							dialog.pack();
							positionDialog();
						}
					});
				}
				@Override
				public void onCancelled()
				{
					SwingUtilities.invokeLater(new Runnable(){
						public void run()
						{
							list.removeAll();
							hintLabel.setVisible(false);
							scrollPane.setVisible(false);
							updateTitle();
							dialog.pack();
							positionDialog();
						}
					});
				}

			};

			String userInput = text;

			searchProvider.search(userInput, currentItem.getNode(), callback);
		}
	}

	/**
	 * Handles messages that show or dismiss this popup or act on its list.
	 * */
	@Override
	public void handlePacket(final ImageMessage mesg)
	{
		Object owner = mesg.getOwner();

		if(owner instanceof PageListener)
		{
			this.owner = (PageListener)owner;
		}

		mesg.copyTo(message);
		message.setOwner(this);

		switch(message.getCode())
		{
			case 255:
				SwingUtilities.invokeLater(new Runnable(){
					public void run()
					{
						hintLabel.setVisible(false);
						scrollPane.setVisible(false);
						lastQuery = null;

						switch(message.getKind())
						{
							case 154:
								//show the item's current text, selected, without starting a search
								suppressSearch = true;
								if(textComponent != null)
								{
									textComponent.setText(message.getItem().getText());
									textComponent.selectAll();
								}
								else
								{
									inputField.setText(message.getItem().getText());
									inputField.selectAll();
								}
								fromCompletion = true;
								currentItem = message.getItem();
								dialog.setTitle(dialogTitle);

								new Thread() { 
									public void run() { 
										try 
										{ 
											sleep(20); 
										} 
										catch (InterruptedException e) 
										{ 
										}

										suppressSearch = false; 
									}; 
								}.start();
								break;
							case 156:
								handleShowFromKeyboardWrap(mesg);
								break;
							default:
								return;
						}

						refreshSubmitState();
						dialog.pack();

						Rectangle r = dialog.getBounds();
						Point center = new Point(mesg.getOriginX(), mesg.getOriginY());
						SwingUtilities.convertPointToScreen(center, mesg.getTicket());
						r.translate(center.x - (int)r.getCenterX(), center.y - (int)r.getCenterY());
						dialog.setBounds(r);
						positionDialog();
						
						dialog.setVisible(true);

						if(textComponent != null)
							textComponent.requestFocus();
						else
							inputField.requestFocus();
					}
				});
				break;
			case 363:
				dismiss();
				break;
			case 1261:
				if(message.getKind() == 1263)
				{
					applySelection();
				}
				if(message.getKind() == 1265)
				{
					submit();
				}
		}
	}

	/**
	 * Fills the input from the message payload and takes the item and mode from the message.
	 * */
	private void handleShowFromKeyboardWrap(ImageMessage mesg)
	{
		String text = StringDecryptor.decrypt("");

		Object payload;
		if((payload = mesg.getPayload()) != null && payload instanceof String)
		{
			text = (String)payload;
		}
		fromCompletion = false;
		currentItem = message.getItem();
		currentMode = message.getIndex();
		if(textComponent != null)
		{
			textComponent.setText(text);
		}
		else
		{
			inputField.setText(text);
		}
		updateTitle();
	}

	@Override
	public void attachTo(EventSink sink_)
	{
		sink = sink_;
	}

	/**
	 * Hide the window, return to a reset state, and tell the owner if it exists.
	 * */
	public void dismiss()
	{
		shiftDown = false;
		dialog.dispose();

		if(owner != null)
			owner.onTimeout(message);

		sendCommand((short) 362);
	}

	private void sendCommand(short code)
	{
		if(sink == null)
			return;
		message.setOwner(this);
		message.setCode(code);
		sink.handlePacket(message);
	}

	private PageListener owner = null;     //where we're called from

	/**
	 * Copies the text of the selected entries into the input field
	 * */
	private void applySelection()
	{
		if(!scrollPane.isVisible())
			return;

		String text = StringDecryptor.decrypt("");

		Item[] items = (Item[])list.getSelectedItems();


		for(int i = 0; i < items.length; i++)
		{
			if(text.length() > 0)
				text += StringDecryptor.decrypt("");
			text += items[i].getText();
		}

		if(text.length() == 0)
			return;

		suppressSearch = true;
		if(textComponent != null)
			textComponent.setText(text);
		else
			inputField.setText(text);

		new Thread() { 
			public void run() { 
				try 
				{ 
					sleep(20); 
				} 
				catch (InterruptedException e) 
				{ 
				}

				suppressSearch = false; 
			}; 
		}.start();
	}

}
