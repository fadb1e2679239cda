/*
 * Builds a settings page that turns a sound-volume feature on or off and edits two multipliers on
 * the DeviceSettings tree through two-way bindings. The constructor passes the settings to the
 * superclass and then builds the widgets. initComponents ties a checkbox to
 * settingsRoot.features.soundVolume and two spinners to settingsRoot.soundVolume.singleMultiplier
 * and doubleMultiplier. The three bindings sit in one BindingGroup, which activates them only as
 * the final step. The layout is a description label above a checkbox and two label–spinner rows.
 */
package local.avrconfig.settings.pages;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

public class SoundVolumePagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /** Creates new form SoundVolumePagePanelV1 */
    public SoundVolumePagePanelV1(DeviceSettings settings) {
        // super(settings) necessarily runs first. initComponents must follow it because its
        // bindings resolve settingsRoot through this panel, which does not declare that property
        // itself.
        super(settings);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each binding created below is added here. Nothing syncs until bind() runs at the end of
        // this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jActivateCheckBox = new javax.swing.JCheckBox();
        jSingleRepeatLabel = new javax.swing.JLabel();
        jSingleRepeatSpinner = new javax.swing.JSpinner();
        jDoubleRepeatLabel = new javax.swing.JLabel();
        jDoubleRepeatSpinner = new javax.swing.JSpinner();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("SoundVolumePagePanelV1"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Each string comes from this class's resource map under the component name plus ".text",
        // so component names and resource keys must change together.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(SoundVolumePagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // PAGE_START takes only the preferred height, a fixed 100 pixels. TOP alignment keeps
        // shorter text at the top of that space.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActivateCheckBox.setText(resourceMap.getString("jActivateCheckBox.text")); // NOI18N
        jActivateCheckBox.setName("jActivateCheckBox"); // NOI18N

        // Two-way binding: the checkbox shows the stored flag, and each click writes the new
        // selected state back to features.soundVolume.
        org.jdesktop.beansbinding.Binding binding =
        org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.soundVolume}"), jActivateCheckBox,
                org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        // setLabelFor links the label to its spinner for focus transfer and accessibility.
        jSingleRepeatLabel.setLabelFor(jSingleRepeatSpinner);
        jSingleRepeatLabel.setText(resourceMap.getString("jSingleRepeatLabel.text")); // NOI18N
        jSingleRepeatLabel.setName("jSingleRepeatLabel"); // NOI18N

        // No model is set here, so JSpinner keeps its default SpinnerNumberModel. That model
        // starts at Integer 0, steps by 1 and has no minimum or maximum. The range accepted is
        // therefore whatever the bound property and its consumers allow.
        jSingleRepeatSpinner.setName("jSingleRepeatSpinner"); // NOI18N

        // READ_WRITE: the stored singleMultiplier replaces the default 0 on bind, and each spinner
        // change is written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.soundVolume.singleMultiplier}"), jSingleRepeatSpinner,
                org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jDoubleRepeatLabel.setLabelFor(jDoubleRepeatSpinner);
        jDoubleRepeatLabel.setText(resourceMap.getString("jDoubleRepeatLabel.text")); // NOI18N
        jDoubleRepeatLabel.setName("jDoubleRepeatLabel"); // NOI18N

        jDoubleRepeatSpinner.setName("jDoubleRepeatSpinner"); // NOI18N

        // This follows the same pattern for doubleMultiplier. It is also unbounded, since this
        // spinner keeps the default model too.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.soundVolume.doubleMultiplier}"), jDoubleRepeatSpinner,
                org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Labels sit in a TRAILING, non-resizable column, so they share the width of the longer
        // label and end flush against the spinners. The spinner column is also fixed, and both
        // spinners stretch to its preferred width of 102. The checkbox spans the row at a
        // preferred 294, and a default gap closes the right edge.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jSettingsPanelLayout.createSequentialGroup()
                        .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jDoubleRepeatLabel)
                            .addComponent(jSingleRepeatLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jDoubleRepeatSpinner)
                            .addComponent(jSingleRepeatSpinner, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)))
                    .addComponent(jActivateCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom, the layout places the checkbox and then two BASELINE rows that align each
        // label's text with its spinner's text. The final gap has a default preferred size and
        // grows without limit, so extra height collects below the controls.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActivateCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jSingleRepeatSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSingleRepeatLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jDoubleRepeatSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jDoubleRepeatLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);

        // Binding last means the widgets exist and are laid out before the first values arrive
        // from the settings.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jActivateCheckBox;
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JLabel jDoubleRepeatLabel;
    private javax.swing.JSpinner jDoubleRepeatSpinner;
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JLabel jSingleRepeatLabel;
    private javax.swing.JSpinner jSingleRepeatSpinner;
    /**
     * This group holds all three bindings. unbind() on it detaches the page from the settings.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
