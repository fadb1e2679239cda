/*
 * Builds a settings page with a description label and one check box, whose selected state is bound
 * two-way to ${settingsRoot.features.rearHazard}, resolved against this panel. Components are
 * created and laid out first, and the single binding joins a group that is bound as the last step
 * of initComponents.
 */
package local.avrconfig.settings.pages;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

import org.jdesktop.beansbinding.BindingGroup;

public class RearHazardPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    public RearHazardPagePanelV1(DeviceSettings settings) {
	super(settings);

	initComponents();
    }

    private void initComponents() {

	// Created before the components so the binding below can be added to it.
	bindingGroup = new BindingGroup();

	jDescriptionLabel = new javax.swing.JLabel();
	jSettingsPanel = new javax.swing.JPanel();
	jRearHazardActiveCheckBox = new javax.swing.JCheckBox();

	setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
	setName("Form"); // NOI18N
	setLayout(new java.awt.BorderLayout());

	org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(RearHazardPagePanelV1.class);
	jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
	jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
	jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
	// A preferred height of 100 reserves space for the description text, which BorderLayout uses
	// as the PAGE_START height.
	jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
	add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

	jSettingsPanel.setName("jSettingsPanel"); // NOI18N

	jRearHazardActiveCheckBox.setText(resourceMap.getString("jRearHazardActiveCheckBox.text")); // NOI18N
	jRearHazardActiveCheckBox.setName("jRearHazardActiveCheckBox"); // NOI18N

	// With READ_WRITE, the flag is copied into the check box when the group binds, and each toggle
	// writes it back through the EL path on this panel.
	org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.rearHazard}"), jRearHazardActiveCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
	bindingGroup.addBinding(binding);

	javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
	jSettingsPanel.setLayout(jSettingsPanelLayout);
	jSettingsPanelLayout.setHorizontalGroup(
	    jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    .addComponent(jRearHazardActiveCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
	    );
	// The trailing gap of up to Short.MAX_VALUE takes any extra height, so the check box stays
	// near the top.
	jSettingsPanelLayout.setVerticalGroup(
	    jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    .addGroup(jSettingsPanelLayout.createSequentialGroup()
	    .addContainerGap()
	    .addComponent(jRearHazardActiveCheckBox)
	    .addContainerGap(162, Short.MAX_VALUE))
	    );

	add(jSettingsPanel, java.awt.BorderLayout.CENTER);

	// Bound last, after the binding was added, so the check box reflects the settings from the
	// moment the page is shown.
	bindingGroup.bind();

    }

    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JCheckBox jRearHazardActiveCheckBox;
    private javax.swing.JPanel jSettingsPanel;
    private BindingGroup bindingGroup;

}
