/*
 * Captures the reflective handles for a JavaBean-style type: its add and remove
 * PropertyChangeListener methods, Object's hashCode and toString, and its bean property
 * descriptors. There is one binding slot per descriptor, in the introspector's order; each slot
 * starts empty and is filled by property name. Construction fails with a RuntimeException when
 * either listener method is not declared directly on the type.
 */
package local.avrconfig.settings.impl;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import local.avrconfig.settings.DeviceSettingsBinding;

public class DeviceSettingsStructure<T> {

    public DeviceSettingsStructure(final Class<T> type) {
        this.type = type;
        try {
           this.addPropertyChangeListenerMethod = type.getDeclaredMethod("addPropertyChangeListener", PropertyChangeListener.class);
           this.removePropertyChangeListenerMethod = type.getDeclaredMethod("removePropertyChangeListener", PropertyChangeListener.class);
           this.hashCodeMethod =  Object.class.getDeclaredMethod("hashCode");
           this.toStringMethod = Object.class.getDeclaredMethod("toString");
        } catch (final NoSuchMethodException ex) {
            throw new RuntimeException(ex);
        }
        try {
            final BeanInfo bean_info = Introspector.getBeanInfo(type);
            this.properties = bean_info.getPropertyDescriptors();
            // The bindings array runs parallel to properties, so both have the same length and
            // order.
            this.bindings = new DeviceSettingsBinding[this.properties.length];

        } catch (final IntrospectionException ex) {
            throw new RuntimeException(ex);
        }
    }

    public Class<?> getType() {
        return this.type;
    }

    public void setPropertyBinding(final String name, final DeviceSettingsBinding binding) {
        int index = -1;
        // The loop stops at the first matching name. An unknown name throws, and binding the same
        // name again replaces its earlier binding.
        for (int i = 0; (index == -1) && (i < this.properties.length); i++) {
            if (this.properties[i].getName().equals(name)) {
                index = i;
                this.bindings[i] = binding;
            }
        }
        if (index == -1) {
            throw new RuntimeException("PropertyNotFound: " + name);
        }
    }
    final Class<T> type;
    final DeviceSettingsBinding[] bindings;
    final PropertyDescriptor[] properties;
    final Method addPropertyChangeListenerMethod;
    final Method removePropertyChangeListenerMethod;
    final Method hashCodeMethod;
    final Method toStringMethod;
}
