/*
 * Extends the Windows look and feel with its own id, name and description and with extra icon
 * defaults. initialize registers a property change listener on UIManager; when the look and feel
 * property changes to this instance, the listener puts the key and icon pairs from
 * installIconDefaults into the current UI defaults and then calls LookAndFeelRefresher.refresh.
 * The icons are built with makeIcon against the superclass, so their paths resolve relative to
 * WindowsLookAndFeel.
 */
package net.java.solrator.windows;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import net.java.solrator.LookAndFeelRefresher;

import unnamed.StringDecryptor;

/**
 * Windows look and feel that installs additional icon defaults once it
 * has become the current look and feel.
 */
final public class CustomWindowsLookAndFeel extends WindowsLookAndFeel
{

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------


    public void uninitialize()
    {
        super.uninitialize();
    }

    @Override
    public String getID()
    {
        // The identifier, and likewise the description and name below, are fixed strings from
        // StringDecryptor.decrypt.
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getDescription()
    {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getName()
    {
        return StringDecryptor.decrypt("");
    }
    
    /**
     * Static bridge that lets the anonymous listener call the private installIconDefaults on the
     * given instance.
     */
    static void installDefaults(CustomWindowsLookAndFeel windowsinstance, UIDefaults uiDefaults) {
        windowsinstance.installIconDefaults(uiDefaults);
    }

    private void installIconDefaults(UIDefaults uiDefaults) {
        // makeIcon returns a lazy value, so each image is loaded only when something first asks
        // the defaults for its key.
        final Object fourthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object fifthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object sixthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object seventhIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object eighthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object ninthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object tenthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object eleventhIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object twelfthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        final Object thirteenthIcon = makeIcon(getParentClass(), StringDecryptor.decrypt(""));
        // putDefaults reads this array as alternating key and value entries, so its length must
        // stay even; it holds seventeen key and icon pairs.
        final Object[] defaultsNeeded = {
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), fourthIcon,
            StringDecryptor.decrypt(""), fifthIcon,
            StringDecryptor.decrypt(""), sixthIcon,
            StringDecryptor.decrypt(""), seventhIcon,
            StringDecryptor.decrypt(""), eighthIcon,
            StringDecryptor.decrypt(""), ninthIcon,
            StringDecryptor.decrypt(""), tenthIcon,
            StringDecryptor.decrypt(""), eleventhIcon,
            StringDecryptor.decrypt(""), twelfthIcon,
            StringDecryptor.decrypt(""), thirteenthIcon,
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""), makeIcon(getParentClass(), StringDecryptor.decrypt(""))
        };
            uiDefaults.putDefaults(defaultsNeeded);
        }
    
    private Class getParentClass(){
        // The class is final, so the runtime class is always this one and its superclass is
        // WindowsLookAndFeel.
        return this.getClass().getSuperclass();
    }
    
    @Override
    public void initialize()
    {
        super.initialize();
        // One-shot listener: installs the icon defaults when this look and feel is set
        javax.swing.UIManager.addPropertyChangeListener(
            new PropertyChangeListener()
            {
                private final CustomWindowsLookAndFeel laf = CustomWindowsLookAndFeel.this;

                public void propertyChange( PropertyChangeEvent evt )
                {
                    // The property name is tested first and && short-circuits, so the cast to
                    // LookAndFeel runs only for events that carry that property.
                    if ( StringDecryptor.decrypt("").equals( evt.getPropertyName() )
                        && ( ( LookAndFeel )evt.getNewValue() == laf ) )
                    {
                        // Defaults are installed only once this instance has become current, so
                        // they go into the UIDefaults that UIManager returns for it.
                        CustomWindowsLookAndFeel.installDefaults( laf, UIManager.getDefaults() );
                        LookAndFeelRefresher.refresh();
                    }
                    // The listener removes itself after handling its first event, whichever
                    // property that event names.
                    UIManager.removePropertyChangeListener( this );
                }
            }
        );
    }

}
