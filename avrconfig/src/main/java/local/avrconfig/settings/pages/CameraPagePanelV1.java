/*
 * Builds a settings page with two number spinners, each set between a text label and a unit label
 * beneath a description, and keeps both in two-way sync with settingsRoot.camera.speed and
 * settingsRoot.camera.delay. The constructor passes the settings to the superclass and then calls
 * initComponents(). That method creates the controls, loads their texts from the application's
 * ResourceMap, collects one READ_WRITE binding per spinner in a BindingGroup, builds a GroupLayout
 * and binds the group last. After bind() a spinner edit is written into the settings object.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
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

public class CameraPagePanelV1 extends AbstractDeviceSettingsPagePanel {
    
    /**
     * super(settings) must come first, because the EL paths in initComponents() read this
     * panel's settingsRoot property when bind() runs.
     */
    public CameraPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    /**
     * Builds everything in one pass and binds only at the end, so the bindings stay inactive while
     * the controls and layout are being set up.
     */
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

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("CameraPagePanelV1");
        setLayout(new BorderLayout());

        // Texts are looked up by key in this class's ResourceMap; each key is the component name
        // plus ".text", matching the names given with setName.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(CameraPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // The preferred size of 300 by 100 reserves room for the description at PAGE_START; TOP
        // alignment keeps a short text at the top of that space instead of centred.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        // Int arguments make the model hold Integer values from 1 to 20 in steps of 1; the
        // starting 1 shows only until bind() loads settingsRoot.camera.speed, and the up arrow
        // stops at 20.
        jSpeedSpinner.setModel(new SpinnerNumberModel(1, 1, 20, 1));
        jSpeedSpinner.setName("jSpeedSpinner"); // NOI18N
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.camera.speed}"), jSpeedSpinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        // This ties the label to the spinner, so a mnemonic or assistive technology acting on the
        // label targets jSpeedSpinner.
        jSpeedLabel.setLabelFor(jSpeedSpinner);
        jSpeedLabel.setText(resourceMap.getString("jSpeedLabel.text")); // NOI18N
        jSpeedLabel.setName("jSpeedLabel"); // NOI18N

        // Delay allows 1 to 30 in steps of 1; as with speed, the starting value is replaced at
        // bind().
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

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Three columns of labels, spinners and unit labels, then a trailing gap of 110 preferred
        // that absorbs extra width. The label and spinner groups are non-resizable, so the two
        // labels share one width, preferring at least 166, and the two spinners share one width,
        // preferring at least 86, which keeps the rows aligned.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(jDelayUnitsLabel))
                .addContainerGap(110, Short.MAX_VALUE))
        );
        // Two BASELINE rows keep each label, spinner and unit text on one baseline; order inside a
        // parallel group does not affect placement, so listing jDelaySpinner before jDelayLabel
        // changes nothing. The bottom gap of 135 stretches to take spare height.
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
                .addContainerGap(135, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Activates both bindings: each spinner takes its value from the settings, and later edits
        // are written back.
        bindingGroup.bind();
    }

    
    private JLabel jDescriptionLabel;
    private JSpinner jDelaySpinner;
    private JLabel jDelayLabel;
    private JSpinner jSpeedSpinner;
    private JLabel jSpeedLabel;
    private JLabel jSpeedUnitsLabel;
    private JLabel jDelayUnitsLabel;
    private JPanel jSettingsPanel;
    /**
     * Kept in a field so the group and its bindings stay reachable for the panel's lifetime.
     */
    private BindingGroup bindingGroup;
    
}
