/*
 * Assembles one device-settings model. It introspects a structure type, wraps the whole image in a
 * region that starts at 0, and builds the settings root from the two through
 * DeviceSettingsStubBuilder. It also keeps an ordered list of settings pages. Each page builds its
 * editor reflectively by passing this settings object to the editor class's DeviceSettings
 * constructor. Pages can hold sub-pages, and a page's title is the simple name of its editor
 * class.
 */
package local.avrconfig.settings.impl;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.settings.DeviceSettingsRegion;
import local.uiutils.settings.SettingsPage;

class DeviceSettingsImpl<T> implements DeviceSettings {

    DeviceSettingsImpl(final Class<T> type, final DeviceSettingsImage settingsImage) {

        this.structure = new DeviceSettingsStructure<T>(type);
        // The region spans the full image, so root addresses equal image addresses.
        this.settingsRegion = new DeviceSettingsRegionImpl(settingsImage, 0, settingsImage.getSize());
        // The structure and the region must exist before the stub is built over them.
        this.settingsRoot = DeviceSettingsStubBuilder.createDeviceSettingsStub(this.structure, this.settingsRegion, 0, this.settingsRegion.getSize());

    }

    public DeviceSettingsStructure<T> getStructure() {
        return this.structure;
    }

    @Override
    public DeviceSettingsImage getSettingsImage() {
        return this.settingsRegion.getImage();
    }

    @Override
    public Object getSettingsRoot() {
        return this.settingsRoot;
    }

    public SettingsPage[] getPages() {
        // Returns a new array on each call, so callers cannot change the page list through it.
        return this.pages.toArray(new SettingsPage[this.pages.size()]);
    }

    public void addPage(final Class<? extends Component> editorClass) {
        this.pages.add(new InternalSettingsPage(editorClass));
    }

    private class InternalSettingsPage implements SettingsPage {

        public InternalSettingsPage(final Class<? extends Component> editorClass) {
            this.editorClass = editorClass;
        }

        public Component createEditor() {
            try {
                // The editor class needs a public constructor that takes exactly DeviceSettings.
                // Any reflective failure, including an exception thrown inside that constructor,
                // surfaces as an unchecked RuntimeException.
                return this.editorClass.getConstructor(DeviceSettings.class).newInstance(DeviceSettingsImpl.this);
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
            return InternalSettingsPage.this.pages.toArray(new SettingsPage[InternalSettingsPage.this.pages.size()]);
        }

        public String getTitle() {
            return this.editorClass.getSimpleName();
        }

        public void addSubPage(final SettingsPage page) {
            InternalSettingsPage.this.pages.add(page);
        }
        private final List<SettingsPage> pages = new ArrayList<SettingsPage>();
        private final Class<? extends Component> editorClass;
    }
    private final List<SettingsPage> pages = new ArrayList<SettingsPage>();
    private final DeviceSettingsRegion settingsRegion;
    private final DeviceSettingsStructure<T> structure;
    private final Object settingsRoot;
}
