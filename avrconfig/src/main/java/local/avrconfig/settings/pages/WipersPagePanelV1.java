/*
 * Builds the wipers settings page: a localized description at the top and a single checkbox below
 * it. The checkbox's selected state has a two-way Beans Binding to settingsRoot.features.wipers on
 * this panel, and the binding is activated by the group's bind() once the page is assembled.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

public class WipersPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /**
     * initComponents binds to a ${settingsRoot...} path on this panel, so it runs only after the
     * superclass constructor has received the settings.
     */
    public WipersPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jActivateCheckBox = new JCheckBox();

        //======== this ========
        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("WipersPagePanelV1"); // NOI18N
        setLayout(new BorderLayout());

        //---- jDescriptionLabel ----
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(WipersPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // At PAGE_START the 100-pixel preferred height is kept, leaving the rest of the page to
        // the checkbox panel.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        //======== jSettingsPanel ========
        {
            jSettingsPanel.setName("jSettingsPanel"); // NOI18N

            //---- jActivateCheckBox ----
            jActivateCheckBox.setText(resourceMap.getString("jActivateCheckBox.text")); // NOI18N
            jActivateCheckBox.setName("jActivateCheckBox"); // NOI18N
            // READ_WRITE puts the wipers value into the checkbox when bound and writes each user
            // toggle back to it.
            org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.wipers}"), jActivateCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
            bindingGroup.addBinding(binding);

            GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
            jSettingsPanel.setLayout(jSettingsPanelLayout);
            // The checkbox starts at 392 pixels wide and stretches with the panel.
            jSettingsPanelLayout.setHorizontalGroup(
                jSettingsPanelLayout.createParallelGroup()
                    .addComponent(jActivateCheckBox, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            );
            // The gap of 162 below the checkbox can grow, which keeps the checkbox at the top of a
            // taller panel.
            jSettingsPanelLayout.setVerticalGroup(
                jSettingsPanelLayout.createParallelGroup()
                    .addGroup(jSettingsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jActivateCheckBox)
                        .addContainerGap(162, Short.MAX_VALUE))
            );
        }
        add(jSettingsPanel, BorderLayout.CENTER);

        // No binding syncs until this call; it loads the wipers value into the checkbox and starts
        // two-way updates.
        bindingGroup.bind();
    }

    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JCheckBox jActivateCheckBox;
}
