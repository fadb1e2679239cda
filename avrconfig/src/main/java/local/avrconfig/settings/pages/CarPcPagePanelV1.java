/*
 * Builds a settings page whose only control is a checkbox, tied in both directions to
 * features.carPc under this panel's settingsRoot. The constructor passes the settings to the
 * superclass, then initComponents takes the texts from the resource map for CarPcPagePanelV1. It
 * puts the description at the top and the checkbox panel in the center, and it binds the group
 * last, so the checkbox starts from the stored value.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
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

public class CarPcPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    public CarPcPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jActivateCheckBox = new JCheckBox();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("CarPcPagePanelV1"); // NOI18N
        setLayout(new BorderLayout());

        // Texts are looked up by key in CarPcPagePanelV1's resource map, such as
        // jActivateCheckBox.text.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(CarPcPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActivateCheckBox.setText(resourceMap.getString("jActivateCheckBox.text")); // NOI18N
        jActivateCheckBox.setName("jActivateCheckBox"); // NOI18N
        // With READ_WRITE, the box shows features.carPc when bound, and each click writes its
        // selected state back.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.carPc}"), jActivateCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // The checkbox has a preferred width of 392 and may grow without limit, so it fills the
        // panel's width.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jActivateCheckBox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );
        // A standard gap sits above the checkbox. The gap of 8 below it grows to take up spare
        // height, so the checkbox stays at the top.
        jSettingsPanelLayout.setVerticalGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActivateCheckBox)
                .addContainerGap(8, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Runs after the binding is added; it activates the binding and copies the stored value
        // into the checkbox.
        bindingGroup.bind();

    }

    private JCheckBox jActivateCheckBox;
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;

    private BindingGroup bindingGroup;
    
}
