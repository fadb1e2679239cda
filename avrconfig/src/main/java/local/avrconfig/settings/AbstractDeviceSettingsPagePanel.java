/*
 * A Swing panel base for settings pages that holds one DeviceSettings object, fixed at
 * construction through any of four constructors that mirror JPanel's. The page title is looked up
 * in the application's resource map under the key page.title, and the settings root is delegated
 * to the held settings object.
 */
package local.avrconfig.settings;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import local.avrconfig.tool.AVRConfigToolApp;
import local.uiutils.settings.TitledSettingsPageEditor;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class AbstractDeviceSettingsPagePanel extends JPanel implements TitledSettingsPageEditor {

    public AbstractDeviceSettingsPagePanel(final DeviceSettings settings) {
        super();
        this.settings = settings;
    }

    public AbstractDeviceSettingsPagePanel(final boolean isDoubleBuffered, final DeviceSettings settings) {
        super(isDoubleBuffered);
        this.settings = settings;
    }

    public AbstractDeviceSettingsPagePanel(final LayoutManager layout, final DeviceSettings settings) {
        super(layout);
        this.settings = settings;
    }

    public AbstractDeviceSettingsPagePanel(final LayoutManager layout, final boolean isDoubleBuffered, final DeviceSettings settings) {
        super(layout, isDoubleBuffered);
        this.settings = settings;
    }

    public String getPageTitle() {
        // Uses the runtime class rather than this base class, so each concrete page must supply
        // its own page.title resource.
        final ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(this.getClass());
        return resourceMap.getString("page.title");
    }

    public Object getSettingsRoot() {
        return this.settings.getSettingsRoot();
    }

    public DeviceSettings getSettings() {
        return this.settings;
    }

    private final DeviceSettings settings;

}
