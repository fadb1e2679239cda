/*
 * A settings page: its title, optional sub-pages and editor component.
 */
package local.uiutils.settings;

import java.awt.Component;

public interface SettingsPage {
    String getTitle();
    SettingsPage[] getSubPages();
    Component createEditor();
}
