/*
 * Builds a settings page that edits a shift-alarm flag and two shift values on the DeviceSettings
 * tree through two-way bindings, with no listeners. The constructor passes the settings to the
 * superclass and then calls initComponents. initComponents ties a checkbox to
 * settingsRoot.features.shiftAlarm and two spinners to settingsRoot.shiftAlarm.shift1 and shift2.
 * All three bindings share one BindingGroup, which starts syncing only when bind() runs as the
 * last step. A fixed-height description label sits above the grid of controls.
 */
package local.avrconfig.settings.pages;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

public class ShiftAlarmPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /**
     * Java runs super(settings) before initComponents. That order matters: the bindings resolve
     * settingsRoot through this panel, and this class does not declare that property.
     */
    public ShiftAlarmPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group exists first so each binding can join it as it is made. None of them copies
        // anything until bind() runs at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jActiveCheckBox = new javax.swing.JCheckBox();
        jShift1Label = new javax.swing.JLabel();
        jShift1Spinner = new javax.swing.JSpinner();
        jShift1UnitsLabel = new javax.swing.JLabel();
        jShift2Label = new javax.swing.JLabel();
        jShift2Spinner = new javax.swing.JSpinner();
        jShift2UnitsLabel = new javax.swing.JLabel();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("ShiftAlarmPagePanelV1"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Text is looked up in this class's resource map under the component name plus ".text".
        // Renaming a component means renaming its resource key as well.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(ShiftAlarmPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // In PAGE_START, BorderLayout honours only the preferred height, so the description always
        // gets 100 pixels. TOP alignment pins short text to the top of that box instead of
        // centring it.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActiveCheckBox.setText(resourceMap.getString("jActiveCheckBox.text")); // NOI18N
        jActiveCheckBox.setName("jActiveCheckBox"); // NOI18N

        // READ_WRITE copies the feature flag into the checkbox on bind and whenever the source
        // changes. It also writes each click back to the source.
        org.jdesktop.beansbinding.Binding binding =
        org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.shiftAlarm}"),
                jActiveCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        jShift1Label.setText(resourceMap.getString("jShift1Label.text")); // NOI18N
        jShift1Label.setName("jShift1Label"); // NOI18N

        // The arguments are initial 20, minimum 20, maximum 80 and step 1. The arrows walk the 61
        // whole numbers from 20 to 80 and stop at either end. The model was built from ints, so
        // the value written back to shift1 is an Integer.
        jShift1Spinner.setModel(new javax.swing.SpinnerNumberModel(20, 20, 80, 1));
        jShift1Spinner.setName("jShift1Spinner"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.shiftAlarm.shift1}"),
                jShift1Spinner, org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jShift1UnitsLabel.setText(resourceMap.getString("jShift1UnitsLabel.text")); // NOI18N
        jShift1UnitsLabel.setName("jShift1UnitsLabel"); // NOI18N

        jShift2Label.setText(resourceMap.getString("jShift2Label.text")); // NOI18N
        jShift2Label.setName("jShift2Label"); // NOI18N

        // This uses the same 20..80 range as the first spinner, so both shifts share one limit.
        // Change both models together to keep them alike.
        jShift2Spinner.setModel(new javax.swing.SpinnerNumberModel(20, 20, 80, 1));
        jShift2Spinner.setName("jShift2Spinner"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.shiftAlarm.shift2}"),
                jShift2Spinner, org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jShift2UnitsLabel.setText(resourceMap.getString("jShift2UnitsLabel.text")); // NOI18N
        jShift2UnitsLabel.setName("jShift2UnitsLabel"); // NOI18N

        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // The checkbox spans the full width, at a preferred 392. Below it, the rows form three
        // columns: labels, spinners and units. Each column group is built with resizable false, so
        // it holds its preferred width and both members stretch to match, which lines the rows up.
        // The 85-pixel trailing gap can grow to Short.MAX_VALUE and takes any extra width.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jActiveCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jShift2Label, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jShift1Label, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jShift2Spinner)
                    .addComponent(jShift1Spinner, javax.swing.GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jShift2UnitsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jShift1UnitsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE))
                .addContainerGap(85, Short.MAX_VALUE))
        );
        // The checkbox comes first, then one BASELINE row per shift so the label, spinner and
        // units text share a baseline. The spinners stay at their preferred height, and the
        // 114-pixel bottom gap grows to take extra height.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActiveCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jShift1Label)
                    .addComponent(jShift1Spinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jShift1UnitsLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jShift2Label)
                    .addComponent(jShift2Spinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jShift2UnitsLabel))
                .addContainerGap(114, Short.MAX_VALUE))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);

        // This activates all three bindings at once and fills the widgets from the settings. It
        // comes last so the spinners already hold their 20..80 models when the stored values
        // arrive.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jActiveCheckBox;
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JLabel jShift1Label;
    private javax.swing.JSpinner jShift1Spinner;
    private javax.swing.JLabel jShift1UnitsLabel;
    private javax.swing.JLabel jShift2Label;
    private javax.swing.JSpinner jShift2Spinner;
    private javax.swing.JLabel jShift2UnitsLabel;
    /**
     * This is the one handle on the page's three bindings. Calling unbind() on it stops all
     * syncing with the settings.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
