/*
 * Builds a settings page that edits two temperature-relay values, value1 and value2, on the
 * DeviceSettings tree through two-way bound spinners. The constructor passes the settings to the
 * superclass and then runs initComponents. initComponents gives each spinner a -40..50 integer
 * model and binds it to settingsRoot.tempRelay.value1 or value2. Both bindings are collected in
 * one BindingGroup that starts syncing only at the end. The layout is a description label over a
 * grid of label, spinner and units rows.
 */
package local.avrconfig.settings.pages;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

public class TempRelayPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /**
     * initComponents runs after super(settings) because its bindings resolve settingsRoot through
     * this panel. The panel does not declare that property itself.
     */
    public TempRelayPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Both bindings join this group as they are made. They stay inactive until bind() is
        // called last.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jValue1Label = new javax.swing.JLabel();
        jValue1Spinner = new javax.swing.JSpinner();
        jValue2Label = new javax.swing.JLabel();
        jValue2Spinner = new javax.swing.JSpinner();
        jValue1UnitsLabel = new javax.swing.JLabel();
        jValue2UnitsLabel = new javax.swing.JLabel();

        setName("Form"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Labels take their text from this class's resource map under the component name plus
        // ".text", so a rename needs a matching key.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(TempRelayPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // As the PAGE_START child, the description gets a fixed height of 100 pixels from its
        // preferred size. TOP alignment starts the text at the top.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jValue1Label.setLabelFor(jValue1Spinner);
        jValue1Label.setText(resourceMap.getString("jValue1Label.text")); // NOI18N
        jValue1Label.setName("jValue1Label"); // NOI18N

        // The arguments are initial 0, minimum -40, maximum 50 and step 1. That allows 91 whole
        // values from -40 to 50, and the arrows stop at both ends. The initial 0 shows only until
        // bind() loads value1.
        jValue1Spinner.setModel(new javax.swing.SpinnerNumberModel(0, -40, 50, 1));
        jValue1Spinner.setName("jValue1Spinner"); // NOI18N

        // READ_WRITE: value1 is copied into the spinner on bind and on later source changes. Each
        // spinner change is written back to value1 as an Integer, since the model was built from
        // ints.
        org.jdesktop.beansbinding.Binding binding =
        org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.tempRelay.value1}"), jValue1Spinner,
                org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jValue2Label.setLabelFor(jValue2Spinner);
        jValue2Label.setText(resourceMap.getString("jValue2Label.text")); // NOI18N
        jValue2Label.setName("jValue2Label"); // NOI18N

        // This is the same -40..50 range as value1, so both relay values share one limit.
        jValue2Spinner.setModel(new javax.swing.SpinnerNumberModel(0, -40, 50, 1));
        jValue2Spinner.setName("jValue2Spinner"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this,
                org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.tempRelay.value2}"), jValue2Spinner,
                org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jValue1UnitsLabel.setText(resourceMap.getString("jValue1UnitsLabel.text")); // NOI18N
        jValue1UnitsLabel.setName("jValue1UnitsLabel"); // NOI18N

        jValue2UnitsLabel.setText(resourceMap.getString("jValue2UnitsLabel.text")); // NOI18N
        jValue2UnitsLabel.setName("jValue2UnitsLabel"); // NOI18N

        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // The rows form three columns. The label and spinner columns are non-resizable, so their
        // members stretch to a shared width, with the spinners at a preferred 80. The units column
        // is resizable and holds both units labels. The 212-pixel trailing gap grows to absorb
        // extra width.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jValue2Label, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jValue1Label, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jValue2Spinner)
                    .addComponent(jValue1Spinner, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jValue1UnitsLabel)
                    .addComponent(jValue2UnitsLabel))
                .addContainerGap(212, Short.MAX_VALUE))
        );
        // The first BASELINE row starts at the panel's top edge with no leading gap. Each row
        // aligns label, spinner and units text on one baseline. The 154-pixel bottom gap grows to
        // take any spare height.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jValue1Label)
                    .addComponent(jValue1Spinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jValue1UnitsLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jValue2Label)
                    .addComponent(jValue2Spinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jValue2UnitsLabel))
                .addContainerGap(154, Short.MAX_VALUE))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);

        // Binding comes after the models are set, so stored values land in spinners that already
        // carry their -40..50 limits.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JLabel jValue1Label;
    private javax.swing.JSpinner jValue1Spinner;
    private javax.swing.JLabel jValue1UnitsLabel;
    private javax.swing.JLabel jValue2Label;
    private javax.swing.JSpinner jValue2Spinner;
    private javax.swing.JLabel jValue2UnitsLabel;
    /**
     * This group holds both bindings and is the handle for unbinding them together.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
