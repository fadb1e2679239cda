/*
 * Builds a settings page with two sections, each a checkbox followed by two labelled number
 * spinners with unit labels, and keeps every control in two-way sync with properties under the
 * panel's settingsRoot. The constructor passes the settings to the superclass and then runs
 * initComponents(). That method creates the controls, loads their texts from the application's
 * ResourceMap, registers one READ_WRITE binding per control in a shared BindingGroup, lays
 * everything out with GroupLayout, and binds the group last. The checkboxes map to flags under
 * settingsRoot.features, and the four spinners map to values under settingsRoot.buzzAlarm.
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

public class BuzzAlarmPagePanelV1 extends AbstractDeviceSettingsPagePanel {
    
    /**
     * super(settings) must run before initComponents(), because every EL path there starts at
     * settingsRoot read from this panel, and bind() at the end reads it.
     */
    public BuzzAlarmPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }
    
    /**
     * Each control is created, given its text and bound in turn, then the layout is built, and
     * only after that is the whole group bound, so no binding acts while the panel is half built.
     */
    private void initComponents() {
        // The group is created first so each binding can be added to it as soon as its control is
        // configured; the bindings stay inactive until bindingGroup.bind() at the end.
        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jRPMActiveCheckBox = new JCheckBox();
        jShift1Label = new JLabel();
        jShift1Spinner = new JSpinner();
        jShift1UnitsLabel = new JLabel();
        jShift2Label = new JLabel();
        jShift2Spinner = new JSpinner();
        jShift2UnitsLabel = new JLabel();
        jSpeedActiveCheckBox = new JCheckBox();
        jSpeed1Label = new JLabel();
        jSpeed1Spinner = new JSpinner();
        jSpeed2Label = new JLabel();
        jSpeed1UnitsLabel = new JLabel();
        jSpeed2Spinner = new JSpinner();
        jSpeed2UnitsLabel = new JLabel();

        // A 4-pixel empty border on every side insets the description and the settings block from
        // the panel edges; BorderLayout puts the description at PAGE_START and the settings block
        // in CENTER.
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("BuzzAlarmPagePanelV1");
        setLayout(new BorderLayout());

        // Texts come from the ResourceMap kept for this class, looked up by key; each key is the
        // component name plus ".text", matching the names given with setName.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(BuzzAlarmPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // The preferred size of 300 by 100 reserves room for the description at the top; with TOP
        // vertical alignment a shorter text sits at the top of that area instead of being centred.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jRPMActiveCheckBox.setText(resourceMap.getString("jRPMActiveCheckBox.text")); // NOI18N
        jRPMActiveCheckBox.setName("jRPMActiveCheckBox"); // NOI18N
        // READ_WRITE keeps the checkbox's selected state and settingsRoot.features.shiftAlarm in
        // step both ways: bind() first copies the flag into the checkbox, and each later click
        // writes the new state back.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.shiftAlarm}"), jRPMActiveCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        jShift1Label.setText(resourceMap.getString("jShift1Label.text")); // NOI18N
        jShift1Label.setName("jShift1Label"); // NOI18N

        // The model allows 20 to 80 in steps of 1, and its int arguments make it hold Integer
        // values; the starting value 20 shows only until bind() replaces it with
        // settingsRoot.buzzAlarm.shift1, and from 80 the up arrow does nothing.
        jShift1Spinner.setModel(new SpinnerNumberModel(20, 20, 80, 1));
        jShift1Spinner.setName("jShift1Spinner"); // NOI18N
        // The binding variable is reused for every control; each binding stays reachable only
        // through the group it is added to.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.buzzAlarm.shift1}"), jShift1Spinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jShift1UnitsLabel.setText(resourceMap.getString("jShift1UnitsLabel.text")); // NOI18N
        jShift1UnitsLabel.setName("jShift1UnitsLabel"); // NOI18N

        jShift2Label.setText(resourceMap.getString("jShift2Label.text")); // NOI18N
        jShift2Label.setName("jShift2Label"); // NOI18N

        // Same 20 to 80 range and step as jShift1Spinner, bound to shift2; the two values are
        // bound separately and can be set in any order.
        jShift2Spinner.setModel(new SpinnerNumberModel(20, 20, 80, 1));
        jShift2Spinner.setName("jShift2Spinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.buzzAlarm.shift2}"), jShift2Spinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jShift2UnitsLabel.setText(resourceMap.getString("jShift2UnitsLabel.text")); // NOI18N
        jShift2UnitsLabel.setName("jShift2UnitsLabel"); // NOI18N

        jSpeedActiveCheckBox.setText(resourceMap.getString("jSpeedActiveCheckBox.text")); // NOI18N
        jSpeedActiveCheckBox.setName("jSpeedActiveCheckBox"); // NOI18N
        // Same pattern as the first checkbox, bound to settingsRoot.features.speedAlarm; neither
        // checkbox enables or disables the spinners below it, so both spinner pairs stay editable
        // whatever the flags hold.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.features.speedAlarm}"), jSpeedActiveCheckBox, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        jSpeed1Label.setText(resourceMap.getString("jSpeed1Label.text")); // NOI18N
        jSpeed1Label.setName("jSpeed1Label"); // NOI18N

        // Range 1 to 250 in steps of 1; the value 110 is shown only until bind() loads
        // settingsRoot.buzzAlarm.speed1.
        jSpeed1Spinner.setModel(new SpinnerNumberModel(110, 1, 250, 1));
        jSpeed1Spinner.setName("jSpeed1Spinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.buzzAlarm.speed1}"), jSpeed1Spinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jSpeed2Label.setText(resourceMap.getString("jSpeed2Label.text")); // NOI18N
        jSpeed2Label.setName("jSpeed2Label"); // NOI18N

        // Controls are configured in a different order than they appear; position comes only from
        // the GroupLayout groups below, which place jSpeed1UnitsLabel on the first speed row.
        jSpeed1UnitsLabel.setText(resourceMap.getString("jSpeed1UnitsLabel.text")); // NOI18N
        jSpeed1UnitsLabel.setName("jSpeed1UnitsLabel"); // NOI18N

        // Same 1 to 250 range as jSpeed1Spinner; the starting value 150 is replaced at bind() by
        // settingsRoot.buzzAlarm.speed2.
        jSpeed2Spinner.setModel(new SpinnerNumberModel(150, 1, 250, 1));
        jSpeed2Spinner.setName("jSpeed2Spinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.buzzAlarm.speed2}"), jSpeed2Spinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jSpeed2UnitsLabel.setText(resourceMap.getString("jSpeed2UnitsLabel.text")); // NOI18N
        jSpeed2UnitsLabel.setName("jSpeed2UnitsLabel"); // NOI18N

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Horizontally each section is a full-width checkbox plus three columns: labels, spinners,
        // unit labels. The label and spinner columns are non-resizable parallel groups, so their
        // members share the widest one's width and the two rows line up; each spinner column
        // prefers at least the 80 set on its first spinner. The stretchable trailing gaps, 125 and
        // 164 preferred, absorb extra width.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jRPMActiveCheckBox, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jShift2Label, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jShift1Label, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jShift2Spinner)
                    .addComponent(jShift1Spinner, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jShift2UnitsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jShift1UnitsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(125, Short.MAX_VALUE))
            .addComponent(jSpeedActiveCheckBox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jSpeed1Label, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSpeed2Label, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jSpeed2Spinner)
                    .addComponent(jSpeed1Spinner, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSpeed1UnitsLabel)
                    .addComponent(jSpeed2UnitsLabel))
                .addContainerGap(164, Short.MAX_VALUE))
        );
        // Rows stack top to bottom: jRPMActiveCheckBox, two shift rows, jSpeedActiveCheckBox, two
        // speed rows. Each row is a BASELINE group so label, spinner and unit text share one
        // baseline, spinners are held at their preferred height, UNRELATED gaps set the speed
        // section further apart than the RELATED gaps inside a section, and the bottom gap of 31
        // stretches to take spare height.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jRPMActiveCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jShift1Label)
                    .addComponent(jShift1Spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jShift1UnitsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jShift2Label)
                    .addComponent(jShift2Spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jShift2UnitsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSpeedActiveCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpeed1Label)
                    .addComponent(jSpeed1Spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSpeed1UnitsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpeed2Label)
                    .addComponent(jSpeed2Spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSpeed2UnitsLabel))
                .addContainerGap(31, Short.MAX_VALUE))
        );

        // Added once its layout is complete; it fills the CENTER region below the description.
        add(jSettingsPanel, BorderLayout.CENTER);

        // Binding last activates all six bindings together: each control takes its value from the
        // settings, replacing the model defaults, and from then on edits are written back.
        bindingGroup.bind();
    }
    
    private JLabel jDescriptionLabel;
    private JCheckBox jRPMActiveCheckBox;
    private JPanel jSettingsPanel;
    private JLabel jShift1Label;
    private JSpinner jShift1Spinner;
    private JLabel jShift1UnitsLabel;
    private JLabel jShift2Label;
    private JSpinner jShift2Spinner;
    private JLabel jShift2UnitsLabel;
    private JLabel jSpeed1Label;
    private JSpinner jSpeed1Spinner;
    private JLabel jSpeed1UnitsLabel;
    private JLabel jSpeed2Label;
    private JSpinner jSpeed2Spinner;
    private JLabel jSpeed2UnitsLabel;
    private JCheckBox jSpeedActiveCheckBox;
    /**
     * Held in a field so the group, and through it every binding, stays reachable for the panel's
     * lifetime; nothing here unbinds it.
     */
    private BindingGroup bindingGroup;
    
}
