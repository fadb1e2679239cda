/*
 * Builds a settings page with two checkboxes, tied in both directions to features.windowsComfort
 * and features.alarmComfort under this panel's settingsRoot. initComponents runs after the
 * superclass constructor and takes the texts from the resource map for ComfortPagePanelV1. It
 * registers one READ_WRITE binding per checkbox, stacks the two boxes in the center below the
 * description and binds the group last.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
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

public class ComfortPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    public ComfortPagePanelV1(DeviceSettings settings) {
        // initComponents runs after super(settings), so the bindings find this panel set up when
        // they read settingsRoot.
        super(settings);
        initComponents();
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jCloseWindowsCheckBox = new JCheckBox();
        jActivateAlarmSystemCheckBox = new JCheckBox();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("ComfortPagePanelV1"); // NOI18N
        setLayout(new BorderLayout());

        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(ComfortPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // The north slot of BorderLayout uses the preferred height, so the description keeps 100
        // pixels, with its text aligned to the top.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jCloseWindowsCheckBox.setText(resourceMap.getString("jCloseWindowsCheckBox.text")); // NOI18N
        jCloseWindowsCheckBox.setName("jCloseWindowsCheckBox"); // NOI18N
        // On bind, the box takes the value of features.windowsComfort; each later toggle writes it
        // back.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.windowsComfort}"), jCloseWindowsCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        jActivateAlarmSystemCheckBox.setText(resourceMap.getString("jActivateAlarmSystemCheckBox.text")); // NOI18N
        jActivateAlarmSystemCheckBox.setName("jActivateAlarmSystemCheckBox"); // NOI18N
        // Same two-way link for features.alarmComfort, added to the same group so that one bind()
        // call covers both.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.alarmComfort}"), jActivateAlarmSystemCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Both boxes sit in one left-aligned column, each 392 wide by preference and free to grow,
        // so they stretch to the panel's width.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jCloseWindowsCheckBox, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addComponent(jActivateAlarmSystemCheckBox, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );
        // The boxes are stacked with a related gap between them. The bottom gap of 11 grows with
        // spare height and keeps them at the top.
        jSettingsPanelLayout.setVerticalGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jCloseWindowsCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jActivateAlarmSystemCheckBox)
                .addContainerGap(11, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Must stay after both addBinding calls; this is the moment the checkboxes take the stored
        // values and start writing changes back.
        bindingGroup.bind();

    }

    private JCheckBox jActivateAlarmSystemCheckBox;
    private JCheckBox jCloseWindowsCheckBox;
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;

    private BindingGroup bindingGroup;
    
}
