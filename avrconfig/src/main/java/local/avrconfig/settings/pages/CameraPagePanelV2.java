/*
 * Builds a settings page with two number spinners and a checkbox, each tied to a property under
 * this panel's settingsRoot: camera.speed, camera.delay and features.parkCamDelay. The constructor
 * hands the settings to the superclass and then runs initComponents. That method creates the
 * widgets, fills their texts from the application resource map, registers one READ_WRITE binding
 * per control in bindingGroup and lays everything out. Nothing is connected until the final
 * bindingGroup.bind() call; after it the widgets show the stored values, and each user edit is
 * written back.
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

public class CameraPagePanelV2 extends AbstractDeviceSettingsPagePanel {

    public CameraPagePanelV2(DeviceSettings settings) {
        // The superclass constructor has to finish before initComponents, because the bindings
        // made there read settingsRoot from this panel as soon as they are bound.
        super(settings);
        initComponents();
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jSpeedSpinner = new JSpinner();
        jSpeedLabel = new JLabel();
        jDelaySpinner = new JSpinner();
        jDelayLabel = new JLabel();
        jSpeedUnitsLabel = new JLabel();
        jDelayUnitsLabel = new JLabel();
        jParkCamDelayCheckBox = new JCheckBox();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("CameraPagePanelV2"); // NOI18N
        setLayout(new BorderLayout());

        // All texts come from the resource map of CameraPagePanelV2, looked up by key such as
        // jSpeedLabel.text, and each widget's name uses the same prefix as its keys.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(CameraPagePanelV2.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // BorderLayout gives the north component its preferred height, so the description always
        // gets 100 pixels, with its text pinned to the top.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        // Starts at 1 and lets the user step from 1 to 20 in steps of 1. The start value is
        // replaced by camera.speed once the group is bound.
        jSpeedSpinner.setModel(new SpinnerNumberModel(1, 1, 20, 1));
        jSpeedSpinner.setName("jSpeedSpinner"); // NOI18N
        // READ_WRITE copies camera.speed into the spinner's value when bound and writes every
        // later spinner change back; the Integer-based model hands Integer values to the property.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.camera.speed}"), jSpeedSpinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jSpeedLabel.setLabelFor(jSpeedSpinner);
        jSpeedLabel.setText(resourceMap.getString("jSpeedLabel.text")); // NOI18N
        jSpeedLabel.setName("jSpeedLabel"); // NOI18N

        // Same scheme for camera.delay, but with a range of 1 to 30.
        jDelaySpinner.setModel(new SpinnerNumberModel(1, 1, 30, 1));
        jDelaySpinner.setName("jDelaySpinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.camera.delay}"), jDelaySpinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jDelayLabel.setText(resourceMap.getString("jDelayLabel.text")); // NOI18N
        jDelayLabel.setName("jDelayLabel"); // NOI18N

        jSpeedUnitsLabel.setText(resourceMap.getString("jSpeedUnitsLabel.text")); // NOI18N
        jSpeedUnitsLabel.setName("jSpeedUnitsLabel"); // NOI18N

        jDelayUnitsLabel.setText(resourceMap.getString("jDelayUnitsLabel.text")); // NOI18N
        jDelayUnitsLabel.setName("jDelayUnitsLabel"); // NOI18N

        jParkCamDelayCheckBox.setText(resourceMap.getString("jParkCamDelayCheckBox.text")); // NOI18N
        jParkCamDelayCheckBox.setName("jParkCamDelayCheckBox"); // NOI18N
        // The checkbox's selected state mirrors features.parkCamDelay in both directions.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.parkCamDelay}"), jParkCamDelayCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // One row holds three columns: labels, spinners and unit labels, with the checkbox below
        // starting at the left edge. The label column is a non-resizable group, so it takes the
        // width of its widest label (166 preferred for the speed label), and both labels stretch
        // to it. The trailing gap of 110 grows with the panel, keeping the controls at the left.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jSettingsPanelLayout.createSequentialGroup()
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jDelayLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jSpeedLabel, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jDelaySpinner, GroupLayout.Alignment.LEADING)
                            .addComponent(jSpeedSpinner, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSpeedUnitsLabel)
                            .addComponent(jDelayUnitsLabel)))
                    .addComponent(jParkCamDelayCheckBox))
                .addContainerGap(110, Short.MAX_VALUE))
        );
        // Each row is a BASELINE group, so label, spinner and unit text share one text baseline.
        // The spinners keep their preferred height, and the growable gap of 110 at the bottom
        // holds the rows at the top.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpeedLabel)
                    .addComponent(jSpeedSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSpeedUnitsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jDelaySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jDelayLabel)
                    .addComponent(jDelayUnitsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jParkCamDelayCheckBox)
                .addContainerGap(110, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Must come after every addBinding call: it activates the group and copies each stored
        // value into its widget. Before this call, the controls show only their model defaults.
        bindingGroup.bind();

    }

    private JLabel jDelayLabel;
    private JSpinner jDelaySpinner;
    private JLabel jDelayUnitsLabel;
    private JLabel jDescriptionLabel;
    private JCheckBox jParkCamDelayCheckBox;
    private JPanel jSettingsPanel;
    private JLabel jSpeedLabel;
    private JLabel jSpeedUnitsLabel;
    private JSpinner jSpeedSpinner;

    /**
     * Kept as a field; it holds the three bindings created in initComponents.
     */
    private BindingGroup bindingGroup;
    
}
