/*
 * Builds a settings page with a check box and a speed spinner, each kept in two-way sync with the
 * device settings. initComponents creates the controls and fills their texts from the resource map
 * of DoorLockPagePanelV1. It binds the check box to settingsRoot.features.speedLock and the
 * spinner to settingsRoot.doorLock.speed, lays them under a fixed-height description, and calls
 * bind() last so both bindings start together.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.tool.AVRConfigToolApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class DoorLockPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /**
     * super(settings) completes before initComponents, so the bindings created there resolve
     * settingsRoot only after the superclass is set up.
     */
    public DoorLockPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jActivateCheckBox = new JCheckBox();
        jSpeedLabel = new JLabel();
        jSpeedSpinner = new JSpinner();
        jSpeedUnitsLabel = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("DoorLockPagePanelV1"); // NOI18N
        setLayout(new BorderLayout());

        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(DoorLockPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActivateCheckBox.setText(resourceMap.getString("jActivateCheckBox.text")); // NOI18N
        jActivateCheckBox.setName("jActivateCheckBox"); // NOI18N

        // The check box writes to the features branch of the settings, not to doorLock like the
        // spinner. Both paths are resolved against this panel's settingsRoot.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.speedLock}"), jActivateCheckBox, BeanProperty.create("selected")); // NOI18N
        bindingGroup.addBinding(binding);

        // setLabelFor ties the label to the spinner for accessibility and mnemonics.
        jSpeedLabel.setLabelFor(jSpeedSpinner);
        jSpeedLabel.setText(resourceMap.getString("jSpeedLabel.text")); // NOI18N
        jSpeedLabel.setName("jSpeedLabel"); // NOI18N

        // Initial 2, range 2 to 20, step 1. Because the model is set before bind(), the bound
        // doorLock.speed value replaces the initial 2 when the group binds.
        jSpeedSpinner.setModel(new SpinnerNumberModel(2, 2, 20, 1));
        jSpeedSpinner.setName("jSpeedSpinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.doorLock.speed}"), jSpeedSpinner, BeanProperty.create("value")); // NOI18N
        bindingGroup.addBinding(binding);

        jSpeedUnitsLabel.setText(resourceMap.getString("jSpeedUnitsLabel.text")); // NOI18N
        jSpeedUnitsLabel.setName("jSpeedUnitsLabel"); // NOI18N

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // The speed label keeps its natural width, the spinner is fixed at 122 pixels, and a
        // growable trailing gap keeps the row left-aligned. The check box prefers 392 pixels and
        // stretches with the panel.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addComponent(jSpeedLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSpeedSpinner, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSpeedUnitsLabel)
                .addContainerGap(128, Short.MAX_VALUE))
            .addComponent(jActivateCheckBox, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );
        // The check box sits above the speed row. Label, spinner and units are baseline-aligned,
        // and the final container gap grows to take any extra height.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActivateCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpeedLabel)
                    .addComponent(jSpeedSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSpeedUnitsLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Binding last means both controls first receive the current settings values. After that,
        // user edits are written back into the settings.
        bindingGroup.bind();
    }

    private JCheckBox jActivateCheckBox;
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JLabel jSpeedLabel;
    private JSpinner jSpeedSpinner;
    private JLabel jSpeedUnitsLabel;
    private BindingGroup bindingGroup;
}
