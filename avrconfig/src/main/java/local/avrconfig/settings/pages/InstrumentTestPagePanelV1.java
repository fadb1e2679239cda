/*
 * Settings page with a description label at the top and a single check box below it, kept in step
 * with the boolean at settingsRoot.features.instrumentTest through a read-write binding. The
 * constructor passes the settings to the shared page base class and then builds the components.
 * The binding group is bound as the last step of initComponents.
 */
package local.avrconfig.settings.pages;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

public class InstrumentTestPagePanelV1
        extends AbstractDeviceSettingsPagePanel {

    /**
     * initComponents binds to this panel's settingsRoot property, so it runs only after the
     * superclass constructor has finished.
     */
    public InstrumentTestPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jActivateCheckBox = new javax.swing.JCheckBox();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("InstrumentTestPagePanelV1"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Texts come from the resource map of this class, so the keys jDescriptionLabel.text and
        // jActivateCheckBox.text must exist there.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(InstrumentTestPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // With top alignment, the 300 by 100 preferred size reserves a fixed block at the page
        // start for the description text.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActivateCheckBox.setText(resourceMap.getString("jActivateCheckBox.text")); // NOI18N
        jActivateCheckBox.setName("jActivateCheckBox"); // NOI18N

        // READ_WRITE: the check mark shows the stored flag, and each click writes the new state
        // back into the settings.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.instrumentTest}"), jActivateCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // The check box stretches across the panel, from its default width up to any width,
        // preferring 392 pixels.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jActivateCheckBox, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActivateCheckBox)
                .addContainerGap(8, Short.MAX_VALUE))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);

        // None of the bindings added to the group act until this call, which also sets the check
        // box from the current settings.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jActivateCheckBox;
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JPanel jSettingsPanel;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
