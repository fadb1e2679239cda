/*
 * Supplies the top-level settings pages that SettingsPanel shows as a tree.
 */
package local.uiutils.settings;

public interface Settings {
    SettingsPage[] getPages();
}
