package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Balloon;
import com.evnorex.personal.outlook.api.AssistantApi;
import com.evnorex.personal.outlook.api.AlertSound;
import com.evnorex.personal.outlook.api.WizardAction;
import com.evnorex.personal.outlook.api.AlertButtons;

/**
 * <p>JNIWrapper binding for the Microsoft Office Assistant COM interface.</p>
 */
public class AssistantObject extends Collection2 implements AssistantApi, com.evnorex.personal.outlook.api.OfficeAssistant {
    /** IID of the <strong>Office Assistant</strong> interface */
    public final static String INTERFACE_IDENTIFIER = "{000C0322-0000-0000-C000-000000000046}";
    /**
     * The IID is parsed once, when the class loads, and getIID returns this same instance on every
     * call.
     */
    private final static IID assistantIid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an uninitialized instance of Assistant object.
     */
    public AssistantObject() {
    }

    /**
     * Creates a binding for Assistant object using given <code>IUnknownImpl</code> instance.
     *
     * @param pVoid - IUnknownImpl instance to wrap
     * @throws com.jniwrapper.win32.com.ComException  in the case of error in IUnknown interface obtaining
     */
    protected AssistantObject(final IUnknownImpl pVoid) throws ComException {
        super(pVoid);
    }

    /**
     * Creates a binding for Assistant object using given <code>IUnknown</code> interface.
     *
     * @param iUnknown - instance of unknown interface
     * @throws com.jniwrapper.win32.com.ComException  in the case of error in IUnknown interface obtaining
     */
    public AssistantObject(final IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
     * Creates a binding for newly instance of Assistant object and initialize it.
     *
     * @param CLSID          - object CLSID
     * @param dwClsContext   execution context
     * @throws com.jniwrapper.win32.com.ComException  in the case of error
     */
    public AssistantObject(final CLSID CLSID, final ClsCtx dwClsContext) throws ComException {
        // Creates a new COM object from the CLSID. The IUnknown and IUnknownImpl constructors
        // instead wrap an object that already exists.
        super(CLSID, dwClsContext);
    }

    /**
     * Creates a binding for newly instance of Assistant object and initialize it.
     *
     * @param CLSID           - object CLSID
     * @param pUnkOuter       - IUnknownImpl instance
     * @param dwClsContext    - execution context
     * @throws com.jniwrapper.win32.com.ComException  in the case of error
     */
    public AssistantObject(final CLSID CLSID, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
        super(CLSID, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the <code>IDispatch</code> object for the <code>Assistant</code>
     * object.
     */
    public IDispatch getDispatch() throws ComException {
        // This is the out-parameter pattern used by every getter in this class. An empty wrapper
        // is created first and passed by pointer, the native method writes the result into it, and
        // the same object is returned. Returning the wrapper without making the call would hand
        // back an unbound object.
        final IDispatchImpl iDispatch = new IDispatchImpl();
        // Slot 9 is the first slot this class calls. Every later method uses the next slot in
        // declaration order, so inserting, removing or reordering a call shifts every call after
        // it. Every method here passes the same (byte) 2 as the second argument.
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{iDispatch == null ? PTR_NULL : new Pointer(iDispatch)});
        return iDispatch;
    }

    /**
     * Moves the Office Assistant object to the given position on the screen.
     */
    public void setPosition(final Int left, final Int top) throws ComException {
        // Left is passed before top, both by value.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{left, top});
    }

    /**
     * Sets the top position of the Office Assistant object on the screen.
     */
    public void setTop(final Int top) throws ComException {
        // Slots 11 to 14 alternate between set and get, first for top and then for left. Setters
        // pass the value itself and getters pass a pointer to the result.
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{top});
    }

    /**
     * Gets the top position of the Office Assistant object on the screen.
     *
     * @return  top position of the assistant object
     */
    public Int getTop() throws ComException {
        final Int top = new Int();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{top == null ? PTR_NULL : new Pointer(top)});
        return top;
    }

    /**
     * Sets the left position of the Office Assistant object on the screen.
     */
    public void setLeft(final Int left) throws ComException {
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{left});
    }

    /**
     * Gets the left position of the Office Assistant object on the screen.
     *
     * @return  left position of the assistant object
     */
    public Int getLeft() throws ComException {
        final Int top = new Int();
        // The local is named top, but slot 14 fills it with the left position.
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{top == null ? PTR_NULL : new Pointer(top)});
        return top;
    }


    /**
     * Resets the Office Assistant object.
     */
    public void reset() throws ComException {
        // Takes no arguments. It still occupies slot 15, which keeps the slots after it in place.
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    /**
     * Starts a wizard session with the Office Assistant.
     *
     * @param on whether the wizard is on
     * @param callback name of the callback procedure
     * @param procedur private value passed to the wizard
     * @param animation animation to play
     * @param customTeaser custom teaser
     * @param top top position
     * @param left left position
     * @param bottom bottom position
     * @param right right position
     * @return id of the started wizard
     */
    public Int32 createWizard(final VariantBool on, final BStr callback, final Int32 procedur,
                              final Variant animation, final Variant customTeaser,
                              final Variant top, final Variant left,
                              final Variant bottom, final Variant right) throws ComException {
        final Int32 id = new Int32();
        // The argument order must match the COM signature exactly. The id out value comes last. A
        // null callback is sent as a null pointer, and the other arguments are passed as given.
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{on,
                                                                       callback == null ? PTR_NULL : new Const(callback),
                                                                       procedur, animation, customTeaser, top, left, bottom, right,
                                                                       id == null ? PTR_NULL : new Pointer(id)});
        return id;
    }

    /**
     * Indicates that the wizard with the given id is finished.
     *
     * @param pIdWizard a wizard which is finished
     * @param success whether the wizard finished successfully
     * @param animation animation to play
     */
    public void finishWizard(final Int32 pIdWizard, final VariantBool success, final Variant animation) throws ComException {
        // The pIdWizard value passed here is the id returned by createWizard.
        this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{pIdWizard, success, animation});
    }

    /**
     * Performs an action for the wizard specified by <code>pIdWizard</code>.
     *
     * @param pIdWizard a wizard for which the action is performed
     * @param action the action to perform
     * @param animation animation to play
     */
    public void invokeWizardAction(final Int32 pIdWizard, final WizardAction action, final Variant animation) throws ComException {
        // Takes the same wizard id as finishWizard, with the action in the middle position.
        this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{pIdWizard, action, animation});
    }

    /**
     * Stops the Office Assistant.
     */
    public void stop() throws ComException {
        this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{});
    }

    /**
     * Returns the <code>Balloon</code> object for the Office Assistant.
     *
     * @return the assistant's balloon
     */
    public Balloon getBalloon() throws ComException {
        final CommandBarInterface cbInterface = new CommandBarInterface();
        // Slot 20 writes into a CommandBarInterface, which is then returned as a Balloon.
        // CommandBarInterface must therefore stay assignable to Balloon.
        this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{cbInterface == null ? PTR_NULL : new Pointer(cbInterface)});
        return cbInterface;
    }

    public com.evnorex.personal.outlook.api.BalloonView getBalloonView() throws ComException {
        final com.evnorex.personal.outlook.api.BalloonView bVi = new com.evnorex.personal.outlook.api.BalloonView();
        // Slot 21 fills a BalloonView through the pointer in the same way.
        this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{bVi == null ? PTR_NULL : new Pointer(bVi)});
        return bVi;
    }

    /**
     * Returns or sets whether the Office Assistant is visible.
     */
    public VariantBool isVisible() throws ComException {
        final VariantBool visible = new VariantBool();
        // From slot 22 to slot 27 each property uses a getter slot followed by its setter: visible
        // uses 22 and 23, current animation 24 and 25, and reduced 26 and 27.
        this.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{visible == null ? PTR_NULL : new Pointer(visible)});
        return visible;
    }

    public void setVisible(final VariantBool visible) throws ComException {
        this.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{visible});
    }

    /**
     * Returns or sets the current animation that the Office Assistant uses.
     */
    public com.evnorex.personal.outlook.api.Animation getCurrentAnimation() throws ComException {
        final com.evnorex.personal.outlook.api.Animation anim = new com.evnorex.personal.outlook.api.Animation();
        this.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{anim == null ? PTR_NULL : new Pointer(anim)});
        return anim;
    }

    public void setCurrentAnimation(final com.evnorex.personal.outlook.api.Animation animation) throws ComException {
        // The Animation is passed by value, not through a pointer.
        this.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{animation});
    }

    /**
     * Returns or sets whether the Office Assistant is reduced.
     */
    public VariantBool isReduced() throws ComException {
        final VariantBool reduced = new VariantBool();
        this.invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{reduced == null ? PTR_NULL : new Pointer(reduced)});
        return reduced;
    }

    public void setReduced(final VariantBool reduce) throws ComException {
        this.invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{reduce});
    }

    /**
     * Indicates whether the Office Assistant assists with Help.
     *
     * @param bAssistWithHelp to assist user
     */
    public void setAssistWithHelp(final VariantBool bAssistWithHelp) throws ComException {
        // From slot 28 to slot 51 the order is reversed: each property's setter comes first and
        // its getter second. Keep that order when matching methods to slots.
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{bAssistWithHelp});
    }

    public VariantBool isAssistWithHelp() throws ComException {
        final VariantBool assistWithHelp = new VariantBool();
        // The returned VariantBool holds the COM VARIANT_BOOL value, where true is -1 and false is
        // 0.
        this.invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{assistWithHelp == null ? PTR_NULL : new Pointer(assistWithHelp)});
        return assistWithHelp;
    }

    /**
     * Indicates whether the Office Assistant assists with wizards.
     *
     * @param bAssistWithWizards to help user
     */
    public void setAssistWithWizards(final VariantBool bAssistWithWizards) throws ComException {
        this.invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{bAssistWithWizards});
    }

    public VariantBool isAssistWithWizards() throws ComException {
        final VariantBool assistWithWizards = new VariantBool();
        this.invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{assistWithWizards == null ? PTR_NULL : new Pointer(assistWithWizards)});
        return assistWithWizards;
    }

    /**
     * Indicates whether the Office Assistant should display alert messages.
     */
    public void setAssistWithAlerts(final VariantBool bAssistWithAlerts) throws ComException {
        this.invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{bAssistWithAlerts});
    }

    public VariantBool isAssistWithAlerts() throws ComException {
        final VariantBool assistWithAlerts = new VariantBool();
        this.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{assistWithAlerts == null ? PTR_NULL : new Pointer(assistWithAlerts)});
        return assistWithAlerts;
    }

    /**
     * Indicates whether the Office Assistant moves when in the way.
     */
    public void setMove(final VariantBool bMove) throws ComException {
        this.invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{bMove});
    }

    public VariantBool isMove() throws ComException {
        final VariantBool move = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{move == null ? PTR_NULL : new Pointer(move)});
        return move;
    }

    /**
     * Indicates whether the Office Assistant's sound effects are enabled.
     */
    public void setSounds(final VariantBool bSounds) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{bSounds});
    }

    public VariantBool isSounds() throws ComException {
        final VariantBool sounds = new VariantBool();
        this.invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{sounds == null ? PTR_NULL : new Pointer(sounds)});
        return sounds;
    }

    /**
     * Indicates whether the Office Assistant gives tips about features.
     */
    public void setFeatures(final VariantBool bFeatures) throws ComException {
        this.invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{bFeatures});
    }

    public VariantBool isFeatures() throws ComException {
        final VariantBool features = new VariantBool();
        this.invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{features == null ? PTR_NULL : new Pointer(features)});
        return features;
    }

    /**
     * Indicates whether the Office Assistant gives tips about the mouse.
     */
    public void setMouse(final VariantBool bMouse) throws ComException {
        this.invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{bMouse});
    }

    public VariantBool isMouse() throws ComException {
        final VariantBool mouse = new VariantBool();
        this.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{mouse == null ? PTR_NULL : new Pointer(mouse)});
        return mouse;
    }

    /**
     * Indicates whether the Office Assistant gives tips about keyboard shortcuts.
     */
    public void setKeyboardShortcuts(final VariantBool bKeyboardShortcuts) throws ComException {
        this.invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{bKeyboardShortcuts});
    }

    public VariantBool isKeyboardShortcuts() throws ComException {
        final VariantBool keyboardShortcuts = new VariantBool();
        this.invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{keyboardShortcuts == null ? PTR_NULL : new Pointer(keyboardShortcuts)});
        return keyboardShortcuts;
    }

    /**
     * Indicates whether the Office Assistant shows only high priority tips.
     */
    public void setHighPriorityTips(final VariantBool bHighPriorityTips) throws ComException {
        this.invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{bHighPriorityTips});
    }

    public VariantBool isHighPriorityTips() throws ComException {
        final VariantBool highPriorityTips = new VariantBool();
        this.invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{highPriorityTips == null ? PTR_NULL : new Pointer(highPriorityTips)});
        return highPriorityTips;
    }

    /**
     * Gets/<code>setTipOfDay</code> Indicates whether to display Tip of the Day.
     */
    public void setTipOfDay(final VariantBool bTipOfDay) throws ComException {
        // Slots 46 and 47 are the tip-of-the-day pair. They keep the setter-then-getter order,
        // even though the getter's local is named tipOfTheDay.
        this.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{bTipOfDay});
    }

    public VariantBool isTipOfDay() throws ComException {
        final VariantBool tipOfTheDay = new VariantBool();
        this.invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{tipOfTheDay == null ? PTR_NULL : new Pointer(tipOfTheDay)});
        return tipOfTheDay;
    }

    /**
     * Gets/<code>setGuessHelp</code> Indicates whether the Office Assistant guesses Help topics.
     */

    public void setGuessHelp(final VariantBool bGuessHelp) throws ComException {
        this.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{bGuessHelp});
    }

    public VariantBool isGuessHelp() throws ComException {
        final VariantBool guessHelp = new VariantBool();
        this.invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{guessHelp == null ? PTR_NULL : new Pointer(guessHelp)});
        return guessHelp;
    }

    /**
     * Gets/<code>setSearchInProgram</code> Indicates whether the Office Assistant searches in the program.
     */
    public void setSearchInProgram(final VariantBool bSearchInProgram) throws ComException {
        this.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{bSearchInProgram});
    }

    public VariantBool isSearchInProgram() throws ComException {
        final VariantBool searchInProgram = new VariantBool();
        this.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{searchInProgram == null ? PTR_NULL : new Pointer(searchInProgram)});
        return searchInProgram;
    }

    /**
     * Returns the name of the Assistant object.
     */
    public BStr getName() throws ComException {
        final BStr name = new BStr();
        // Slot 52 has no setter. The name can only be read.
        this.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{name == null ? PTR_NULL : new Pointer(name)});
        return name;
    }

    /**
     * Returns or sets the text of the Assistant object.
     */
    public BStr getText() throws ComException {
        final BStr name = new BStr();
        // Slots 53 and 54 return to getter-then-setter order for the text.
        this.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{name == null ? PTR_NULL : new Pointer(name)});
        return name;
    }

    public void setText(final BStr baName) throws ComException {
        // String inputs are wrapped in Const and passed by value. A null BStr is sent as a null
        // pointer, not as an empty string.
        this.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{baName == null ? PTR_NULL : new Const(baName)});
    }

    /**
     * Returns the display name of the Assistant object.
     */
    public BStr getDisplayName() throws ComException {
        final BStr displayName = new BStr();
        // Slot 55, like slot 52, can only be read.
        this.invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{displayName == null ? PTR_NULL : new Pointer(displayName)});
        return displayName;
    }

    /**
     * Returns or sets whether the Office Assistant is on.
     */
    public VariantBool isOn() throws ComException {
        final VariantBool bOn = new VariantBool();
        // Slots 56 and 57 are again getter first, then setter.
        this.invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{bOn == null ? PTR_NULL : new Pointer(bOn)});
        return bOn;
    }

    public void setOn(final VariantBool On) throws ComException {
        this.invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{On});
    }

    /**
     * Shows an alert and returns which button the user chose.
     *
     * @param alertTitle title of the alert message
     * @param alertText text of the alert message
     * @param alertOwner buttons option of the alert
     * @param alertIcon icon option of the alert
     * @param alertButtons default option of the alert
     * @param alertSound cancel option of the alert
     * @param systemAlert whether a system alert is shown
     * @return the button the user chose
     */
    public Int showAlert(final BStr alertTitle, final BStr alertText,
                         final com.evnorex.personal.outlook.api.AlertOwner alertOwner, final com.evnorex.personal.outlook.api.AlertIcon alertIcon,
                         final AlertButtons alertButtons, final AlertSound alertSound,
                         final VariantBool systemAlert) throws ComException {
        final Int userChoice = new Int();

        // Title and text are passed as constants, and a null for either becomes a null pointer.
        // The owner, icon, buttons, sound and system-alert flag follow in that order. The chosen
        // button is written through the last pointer and can be read once the call returns.
        this.invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{alertTitle == null ? PTR_NULL : new Const(alertTitle), alertText == null ? PTR_NULL : new Const(alertText),
                                                                       alertOwner,
                                                                       alertIcon, alertButtons, alertSound, systemAlert,
                                                                       userChoice == null ? PTR_NULL : new Pointer(userChoice)});
        return userChoice;
    }

    /**
     * Returns <strong>Assistant</strong> object's IID.
     *
     * @return <strong>Assistant</strong> object's IID
     */
    public IID getIID() {
        return assistantIid;
    }


    public Object clone() {
        // Creates a new binding around this object's interface. No new Assistant instance is
        // created, so the clone and the original act on the same COM object.
        return new AssistantObject(this);
    }
}
