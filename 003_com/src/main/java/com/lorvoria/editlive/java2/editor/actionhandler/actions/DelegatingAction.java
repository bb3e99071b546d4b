package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.java2.editor.actionhandler.EnabledFilter;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The aim of this is to provide a delegating action that may be configured to disable/enable itself based on some set of conditions.
 * It doesn't handle the complexities of menus and actions that may also have sub menu elements - but it should be enough to
 * handle things simply.
 */
public class DelegatingAction extends LorvoriaAction {

    private LorvoriaAction delegate;
    private ActionListener actionListener = null;
    private List listeners = new ArrayList();
    private Map values = new HashMap();

    /**
     * Forwards every property change of the delegate to the listeners registered here, so this
     * wrapper reports the delegate's changes as its own.
     */
    public DelegatingAction(LorvoriaAction action) {
        delegate = action;
        delegate.addPropertyChangeListener(new PropertyChangeListener() {
            /**
             * @param evt  A PropertyChangeEvent object describing the event source
             *          and the property that has changed.
             *
             * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
             */
            public void propertyChange(PropertyChangeEvent evt) {
                // don't want the enabled/disabled flag to be affected by the delegate.
                if (evt.getPropertyName().equals("enabled")) {
                    // The enabled event is rebuilt with this wrapper's combined state as the new
                    // value, so listeners never see the delegate's flag on its own.
                    evt = new PropertyChangeEvent(evt.getSource(), evt.getPropertyName(), evt.getOldValue(), isEnabled());
                }
                // Keys overridden through putValue are not forwarded, because getValue returns the
                // local value for them and not the delegate's.
                if (!values.containsKey(evt.getPropertyName())) {
                    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
                        PropertyChangeListener propertyChangeListener = (PropertyChangeListener) iter.next();
                        propertyChangeListener.propertyChange(evt);
                    }
                }
            }
        });
    }

    /**
     * The old value is read before storing, so it is the delegate's value when the key was not yet
     * overridden. Once put, a key stays local, even with a null value.
     */
    public void putValue(String key, Object newValue) {
        Object _oldValue = getValue(key);
        values.put(key, newValue);
        firePropertyChange(key, _oldValue, newValue);
    }

    public Object getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return delegate.getValue(key);
    }

    public void setSelected(boolean selected) {
        delegate.setSelected(selected);
    }

    public boolean isSelected() {
        return delegate.isSelected();
    }

    /**
     * Enabled only while both this wrapper, with its filters, and the delegate are enabled.
     */
    public boolean isEnabled() {
        return super.isEnabled() && delegate.isEnabled();
    }

    public void actionPerformed(ActionEvent e) {
        if (actionListener != null) {
            actionListener.actionPerformed(e);
        } else {
            // The source is replaced with this wrapper before the event reaches the delegate.
            e.setSource(this);
            delegate.actionPerformed(e);
        }
    }

    public List getSubItems() {
        return delegate.getSubItems();
    }

    public void addEnabledFilter(EnabledFilter filter) {
        super.addEnabledFilter(filter);
    }

    /**
     * Listeners are kept in both the base list and the local list. Only the local list receives
     * forwarded delegate events and is returned by getPropertyChangeListeners.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
        listeners.add(listener);
    }

    public Object[] getKeys() {
        return delegate.getKeys();
    }

    public PropertyChangeListener[] getPropertyChangeListeners() {
        return (PropertyChangeListener[]) (listeners.toArray(new PropertyChangeListener[listeners.size()]));
    }

    PropertyChangeListener[] getBasePropertyChangeListeners() {
        return super.getPropertyChangeListeners();
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
        listeners.remove(listener);
    }

    /**
     * Keeps one listener and replaces any earlier one. Once it is set, actionPerformed no longer
     * reaches the delegate.
     */
    public void addActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * Returns the single action listener set through addActionListener,
     * which replaces the delegate's handling of action events.
     */
    public List getActionListeners() {
        // When no listener has been set, the list holds a single null.
        return Collections.singletonList(actionListener);
    }
}
