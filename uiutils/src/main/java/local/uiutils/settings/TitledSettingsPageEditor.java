/*
 * An editor component that supplies its own page title, used instead of SettingsPage.getTitle.
 */
package local.uiutils.settings;

public interface TitledSettingsPageEditor {
    String getPageTitle();
}
