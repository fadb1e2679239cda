/*
 * A settings page that builds its editor reflectively by passing a stored object to the editor
 * class's public constructor taking Object, and that keeps an ordered list of sub-pages. Its title
 * is the simple class name of the stored object, not of the editor.
 */
package local.avrconfig.settings.impl;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import local.uiutils.settings.SettingsPage;

public class DeviceSettingsPageImpl implements SettingsPage {

    public DeviceSettingsPageImpl(final Object editorInterfaceInstance, final Class<? extends Component> editorClass) {
        this.editorInterfaceInstance = editorInterfaceInstance;
        this.editorClass = editorClass;
}

    public Component createEditor() {
        try {
            // Only a constructor declared with parameter type Object matches. A constructor
            // declared with the stored object's own type is not found, and the lookup ends in a
            // RuntimeException.
            return this.editorClass.getConstructor(Object.class).newInstance(this.editorInterfaceInstance);
        } catch (final NoSuchMethodException ex) {
            throw new RuntimeException(ex);
        } catch (final InvocationTargetException ex) {
            throw new RuntimeException(ex);
        } catch (final InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (final IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (final SecurityException ex) {
            throw new RuntimeException(ex);
        }
    }

    public SettingsPage[] getSubPages() {
        // Returns a new array on each call.
        return this.pages.toArray(new SettingsPage[this.pages.size()]);
    }

    public String getTitle() {
        return this.editorInterfaceInstance.getClass().getSimpleName();
    }

    public void addSubPage(final SettingsPage page) {
        this.pages.add(page);
    }

    private final List<SettingsPage> pages = new ArrayList<SettingsPage>();
    private final Class<? extends Component> editorClass;
    private final Object editorInterfaceInstance;
}
