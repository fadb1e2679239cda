/*
 * Builds dynamic proxies of a settings interface whose getters and setters read and write one
 * window of a settings region. Each stub pairs a proxy with an InternalInvocationHandler wrapping
 * a DeviceSettingsRegionImpl built from the parent region, offset and size; the array variant
 * repeats this per element. The handler answers hashCode, toString and listener calls itself, then
 * matches the called method against the structure's property descriptors by index and routes it
 * through the binding at the same index. Nested structure properties become child stubs built
 * lazily and cached, and setters fire property change events.
 */
package local.avrconfig.settings.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import local.avrconfig.settings.DeviceSettingsBinding;
import local.avrconfig.settings.DeviceSettingsRegion;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

public class DeviceSettingsStubBuilder<T> {
	public static <T> T createDeviceSettingsStub(DeviceSettingsStructure<T> structure, DeviceSettingsRegion settingsRegion, int offset, int size) {
		InternalInvocationHandler<T> handler = new InternalInvocationHandler<T>(structure, new DeviceSettingsRegionImpl(settingsRegion, offset, size));
		@SuppressWarnings("unchecked")
		T stub = (T)Proxy.newProxyInstance(
			structure.type.getClassLoader(),
			new Class<?>[] { structure.type },
			handler);
		// Assigned only after the proxy exists, because the proxy itself must be the event source;
		// the handler's pcs stays null until here, which is why this runs before the stub is
		// returned.
		handler.pcs = new PropertyChangeSupport(stub);
		return stub;
	}
	
	/**
	 * Element i gets its own region starting at offset + i * itemSize, each itemSize long; for
	 * example offset 10, itemSize 4 and length 3 give regions at 10, 14 and 18.
	 */
	public static <T> T[] createDeviceSettingsStubArray(DeviceSettingsStructure<T> structure, DeviceSettingsRegion settingsRegion, int offset, int length, int itemSize) {
		// Array.newInstance with the structure's interface creates an array of that real component
		// type, so the cast to T[] holds at runtime.
		@SuppressWarnings({ "unchecked", "null" })
		T[] stubs = (T[]) Array.newInstance(
			structure.type,
			length);
		for (int i = 0; i < stubs.length; i++) {
			InternalInvocationHandler<T> handler = new InternalInvocationHandler<T>(structure, new DeviceSettingsRegionImpl(settingsRegion, offset + i * itemSize, itemSize));
			@SuppressWarnings("unchecked")
			T stub = (T)Proxy.newProxyInstance(
				structure.type.getClassLoader(),
				new Class<?>[] { structure.type },
				handler);
			stubs[i] = stub;
			handler.pcs = new PropertyChangeSupport(stubs[i]);
		}
		return stubs;
	}
	
	private DeviceSettingsStubBuilder() {
	}
	
	/**
	 * Invocation handler that backs a settings stub with a settings region.
	 */
	private static class InternalInvocationHandler<T> implements InvocationHandler {
		/**
		 * Both arguments are required; nestedStubs is sized to the property count so slot i lines
		 * up with properties[i] and bindings[i].
		 */
		public InternalInvocationHandler(DeviceSettingsStructure<T> structure, DeviceSettingsRegion settingsRegion) {
			if (structure == null) {
				throw new NullPointerException("structure");
			}
			if (settingsRegion == null) {
				throw new NullPointerException("settingsRegion");
			}
			
			this.structure = structure;
			this.nestedStubs = new Object[this.structure.properties.length];
			this.settingsRegion = settingsRegion;
		}
		
		/**
		 * Object and listener methods are checked first, then property accessors; a method
		 * matching neither, including any interface method without a property, ends in
		 * NoSuchMethodException. The hashCode and toString results come from this handler, not
		 * from the region's contents.
		 */
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if (method.equals(structure.hashCodeMethod)) {
				return hashCode();
			} else if (method.equals(structure.toStringMethod)) {
				return toString();
			} else if (method.equals(structure.addPropertyChangeListenerMethod)) {
				pcs.addPropertyChangeListener((PropertyChangeListener)args[0]);
				return null;
			} else if (method.equals(structure.removePropertyChangeListenerMethod)) {
				pcs.removePropertyChangeListener((PropertyChangeListener)args[0]);
				return null;
			}
			
			// The loop index is the shared key into properties, bindings and nestedStubs, so those
			// arrays must keep the same order.
			for (int i = 0; i < structure.properties.length; i++) {
				PropertyDescriptor prop_desc = structure.properties[i];
				if (prop_desc.getReadMethod() != null &&
					method.equals(prop_desc.getReadMethod())) {
					return readProperty(i);
				} else if (prop_desc.getWriteMethod() != null &&
					method.equals(prop_desc.getWriteMethod())) {
					writeProperty(i, args[0]);
					return null;
				}
			}
			
			throw new NoSuchMethodException(method.toGenericString());
		}
		
		/**
		 * Simple bindings read the region on every call, so no value is cached; complex bindings
		 * return a child stub created once, so repeated getter calls give the same object and any
		 * listeners on it stay attached. A property with no binding, or a binding of another kind,
		 * throws UnsupportedOperationException.
		 */
		private Object readProperty(int prop_index) {
			DeviceSettingsBinding binding = structure.bindings[prop_index];
			if (binding == null) {
				throw new UnsupportedOperationException("Property: " + structure.properties[prop_index].getName());
			}
			
			if (binding instanceof DeviceSettingsSimpleTypeBinding) {
				DeviceSettingsSimpleTypeBinding s_binding = (DeviceSettingsSimpleTypeBinding)binding;
				return s_binding.getValue(settingsRegion);
			} else if (binding instanceof DeviceSettingsComplexTypeBinding) {
				// The lock stops two threads from each building a child stub for the same property
				// and returning different objects.
				synchronized (nestedStubs) {
					if (structure.properties[prop_index].getPropertyType().isArray()) {
						if (nestedStubs[prop_index] == null) {
							DeviceSettingsComplexTypeBinding c_binding = (DeviceSettingsComplexTypeBinding)binding;
							// The child's offsets are relative to this stub's own region, so
							// nesting composes windows within windows.
							nestedStubs[prop_index] = createDeviceSettingsStubArray(c_binding.getStructure(), settingsRegion, c_binding.getOffset(), c_binding.getLength(), c_binding.getItemSize());
						}
						return nestedStubs[prop_index];
					} else {
						if (nestedStubs[prop_index] == null) {
							DeviceSettingsComplexTypeBinding c_binding = (DeviceSettingsComplexTypeBinding)binding;
							nestedStubs[prop_index] = createDeviceSettingsStub(c_binding.getStructure(), settingsRegion, c_binding.getOffset(), c_binding.getItemSize());
						}
						return nestedStubs[prop_index];
					}
				}
			}
			throw new UnsupportedOperationException("Property: " + structure.properties[prop_index].getName());
		}
		
		/**
		 * Only simple bindings can be set; a complex property, or one with no binding, throws
		 * UnsupportedOperationException. A change event fires only when old and new values differ,
		 * so writing 5 over a stored 5 updates the region but notifies nobody.
		 */
		private void writeProperty(int prop_index, Object value) {
			DeviceSettingsBinding binding = structure.bindings[prop_index];
			if (binding == null) {
				throw new UnsupportedOperationException("Property: " + structure.properties[prop_index].getName());
			}
	
			if (binding instanceof DeviceSettingsSimpleTypeBinding) {
				DeviceSettingsSimpleTypeBinding s_binding = (DeviceSettingsSimpleTypeBinding)binding;
				// Read before the write so the event can carry the prior value; the binding's own
				// range check in setValue can still throw, in which case no event fires.
				Object old_value = s_binding.getValue(settingsRegion);
				s_binding.setValue(settingsRegion, value);
				if (!compare(old_value, value)) {
					pcs.firePropertyChange(structure.properties[prop_index].getName(), old_value, value);
				}
			} else {
				throw new UnsupportedOperationException("Read-only property: " + structure.properties[prop_index].getName());
			}
		}
		
		private final DeviceSettingsStructure<T> structure;
	
		/**
		 * Region of the settings image this stub reads and writes.
		 */
		private final DeviceSettingsRegion settingsRegion;
	
		/**
		 * Holds data stubs for nested structural property values.
		 */
		private final Object[] nestedStubs;
	
		/**
		 * Package-visible so the builder can set it after creating the proxy.
		 */
		PropertyChangeSupport pcs;
	}
	
	/**
	 * Equality that treats two nulls as equal and a null against a non-null as different.
	 */
	private static boolean compare(Object a, Object b) {
		if (a == null)
			return b == null;
		else
			return a.equals(b);
	}
}
