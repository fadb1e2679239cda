/*
 * Builds the video-switch settings page: a description at the top and, below it, three rows that
 * each pair a label with a control, and two of them with a units label. The controls are an EHU
 * type combo box whose model holds the integers 0 to 2, which a private renderer shows as
 * localized text, and two number spinners. Each control gets a two-way Beans Binding to a path
 * under settingsRoot.videoSwitch evaluated on this panel. All bindings are collected in one group
 * and activated together at the end of initComponents. All visible text comes from the application
 * resource map.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.tool.AVRConfigToolApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class VideoSwitchPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /**
     * The settings go only to the superclass; initComponents then binds controls to
     * ${settingsRoot...} paths on this panel, so it must run after that call.
     */
    public VideoSwitchPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    private void initComponents() {
        // The group is created before any control so every binding below can be added to it and
        // activated at once by bind() at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jEHUTypeComboBox = new javax.swing.JComboBox();
        jEHUTypeLabel = new javax.swing.JLabel();
        jTempSwitchTimeLabel = new javax.swing.JLabel();
        jTempSwitchTimeSpinner = new javax.swing.JSpinner();
        jStartupDelayLabel = new javax.swing.JLabel();
        jStartupDelaySpinner = new javax.swing.JSpinner();
        jTempSwitchTimeUnitsLabel = new javax.swing.JLabel();
        jStartupDelayUnitsLabel = new javax.swing.JLabel();

        //======== this ========
        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("VideoSwitchPagePanelV1"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        //---- jDescriptionLabel ----
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(VideoSwitchPagePanelV1.class);
        // The resource map is looked up through the AVRConfigToolApp singleton for
        // VideoSwitchPagePanelV1.class, so keys such as jDescriptionLabel.text resolve against
        // this class's resources.
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // PAGE_START in BorderLayout keeps the preferred height, so the description gets 100
        // pixels and the settings panel in CENTER takes the rest.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        //======== jSettingsPanel ========
        {
            jSettingsPanel.setName("jSettingsPanel"); // NOI18N

            //---- jEHUTypeComboBox ----
            jEHUTypeComboBox.setModel(createEHUTypeComboBoxModel());
            jEHUTypeComboBox.setName("jEHUTypeComboBox"); // NOI18N
            // The model holds the plain indices 0, 1 and 2; without this renderer the list would
            // show those numbers instead of their localized names.
            jEHUTypeComboBox.setRenderer(createEhuTypeComboBoxCellRenderer());
            // READ_WRITE copies ehuType into selectedItem when bound and writes the chosen Integer
            // back when the user picks another entry.
            org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.videoSwitch.ehuType}"), jEHUTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            //---- jEHUTypeLabel ----
            jEHUTypeLabel.setText(resourceMap.getString("jEHUTypeLabel.text")); // NOI18N
            jEHUTypeLabel.setName("jEHUTypeLabel"); // NOI18N

            //---- jTempSwitchTimeLabel ----
            jTempSwitchTimeLabel.setText(resourceMap.getString("jTempSwitchTimeLabel.text")); // NOI18N
            jTempSwitchTimeLabel.setName("jTempSwitchTimeLabel"); // NOI18N

            //---- jTempSwitchTimeSpinner ----
            jTempSwitchTimeSpinner.setModel(new SpinnerNumberModel(2, 0, 5, 1));
            jTempSwitchTimeSpinner.setEditor(new JSpinner.NumberEditor(jTempSwitchTimeSpinner, ""));
            jTempSwitchTimeSpinner.setName("jTempSwitchTimeSpinner"); // NOI18N
            // The spinner model limits the value to 0 to 5 in steps of 1; its initial 2 is
            // replaced by tempSwitchTime once bind() runs, and later spinner changes are written
            // back.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.videoSwitch.tempSwitchTime}"), jTempSwitchTimeSpinner, org.jdesktop.beansbinding.BeanProperty.create("value"));
            bindingGroup.addBinding(binding);

            //---- jStartupDelayLabel ----
            jStartupDelayLabel.setText(resourceMap.getString("jStartupDelayLabel.text")); // NOI18N
            jStartupDelayLabel.setName("jStartupDelayLabel"); // NOI18N

            //---- jStartupDelaySpinner ----
            jStartupDelaySpinner.setModel(new SpinnerNumberModel(10, 0, 60, 1));
            jStartupDelaySpinner.setName("jStartupDelaySpinner"); // NOI18N
            // Same two-way sync for startupDelay, within the 0 to 60 range of the model set above,
            // whose initial 10 stands only until bind().
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.videoSwitch.startupDelay}"), jStartupDelaySpinner, org.jdesktop.beansbinding.BeanProperty.create("value"));
            bindingGroup.addBinding(binding);

            //---- jTempSwitchTimeUnitsLabel ----
            jTempSwitchTimeUnitsLabel.setText(resourceMap.getString("jTempSwitchTimeUnitsLabel.text")); // NOI18N
            jTempSwitchTimeUnitsLabel.setName("jTempSwitchTimeUnitsLabel"); // NOI18N

            //---- jStartupDelayUnitsLabel ----
            jStartupDelayUnitsLabel.setText(resourceMap.getString("jStartupDelayUnitsLabel.text")); // NOI18N
            jStartupDelayUnitsLabel.setName("jStartupDelayUnitsLabel"); // NOI18N

            // The layout forms three columns (labels, input controls, units labels) and three rows
            // (EHU type, switch time, startup delay).
            GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
            jSettingsPanel.setLayout(jSettingsPanelLayout);
            // The label column is not resizable and its members stretch to its widest, so all
            // labels share one width; the controls start at 181 pixels and take any extra width,
            // and the combo box may shrink to 0.
            jSettingsPanelLayout.setHorizontalGroup(
                jSettingsPanelLayout.createParallelGroup()
                    .addGroup(jSettingsPanelLayout.createSequentialGroup()
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jStartupDelayLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jTempSwitchTimeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jEHUTypeLabel, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup()
                            .addComponent(jTempSwitchTimeSpinner, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                            .addComponent(jEHUTypeComboBox, 0, 181, Short.MAX_VALUE)
                            .addComponent(jStartupDelaySpinner, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup()
                            .addComponent(jTempSwitchTimeUnitsLabel)
                            .addComponent(jStartupDelayUnitsLabel))
                        .addContainerGap())
            );
            // Each row aligns on the text baseline, and the trailing gap of 109 that can grow
            // keeps the rows at the top when the panel is taller.
            jSettingsPanelLayout.setVerticalGroup(
                jSettingsPanelLayout.createParallelGroup()
                    .addGroup(jSettingsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jEHUTypeLabel)
                            .addComponent(jEHUTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTempSwitchTimeLabel)
                            .addComponent(jTempSwitchTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTempSwitchTimeUnitsLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jStartupDelayLabel)
                            .addComponent(jStartupDelaySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jStartupDelayUnitsLabel))
                        .addContainerGap(109, Short.MAX_VALUE))
            );
        }
        // The settings panel fills the CENTER area below the description.
        add(jSettingsPanel, BorderLayout.CENTER);

        // Activating the group reads every bound property once into its control and starts
        // listening in both directions; the bindings do nothing before this call.
        bindingGroup.bind();
    }

    /**
     * The values are indices into the key array passed to the renderer, so both must keep the same
     * order and length (three entries here).
     */
    private DefaultComboBoxModel createEHUTypeComboBoxModel() {
        return new DefaultComboBoxModel(new Integer[]{0, 1, 2});
    }

    private ListCellRenderer createEhuTypeComboBoxCellRenderer() {
        // getClass() makes a subclass look the labels up in its own resource map, while
        // initComponents always uses VideoSwitchPagePanelV1.class.
        final ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(getClass());
        return new InternalListCellRenderer(resourceMap,
                new String[]{"EHUType.not_installed.text", "EHUType.cd30_cd3mp3.text", "EHUType.cdc40_opera.text"});
    }

    /**
     * Shows each EHU type index as its localized label.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

        /**
         * labelResourceKeys is indexed by the cell value, so entry n holds the key for model value
         * n.
         */
        public InternalListCellRenderer(ResourceMap resourceMap, String[] labelResourceKeys) {
            this.resourceMap = resourceMap;
            this.labelResourceKeys = labelResourceKeys;
        }
        private final ResourceMap resourceMap;
        private final String[] labelResourceKeys;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The cell value must be an Integer inside the key array; for example value 1 selects
            // EHUType.cd30_cd3mp3.text, which resourceMap then turns into display text.
            String res_key = labelResourceKeys[(Integer) value];
            // The superclass sets the selection and focus colours and text from value.toString(),
            // so the localized text must be set after this call to replace the number.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;
        }
    }

    /**
     * Holds every binding of this page so they are activated together by one bind() call.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JComboBox jEHUTypeComboBox;
    private JLabel jEHUTypeLabel;
    private JLabel jTempSwitchTimeLabel;
    private JSpinner jTempSwitchTimeSpinner;
    private JLabel jStartupDelayLabel;
    private JSpinner jStartupDelaySpinner;
    private JLabel jTempSwitchTimeUnitsLabel;
    private JLabel jStartupDelayUnitsLabel;
}
