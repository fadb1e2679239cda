/*
 * Builds a settings page with a combo box for coolantTemp.variant and a spinner for
 * coolantTemp.tempThreshold, both tied in both directions to this panel's settingsRoot. The combo
 * box holds the plain integers 0, 1 and 2. A custom renderer shows each integer as a localized
 * text taken from a matching array of resource keys, so the bound property sees the integer while
 * the user sees words. initComponents builds and lays out the widgets, registers the two bindings
 * and binds the group last, so both controls start from the stored values.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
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
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class CoolantTempPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    public CoolantTempPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }
    
    /**
     * The order of these integers must match the key order in createVariantComboBoxCellRenderer,
     * because the renderer uses each integer as an index into its key array. Adding a variant
     * means adding an integer here and a key there at the same position. Each call returns a new
     * model.
     */
    private DefaultComboBoxModel createVariantComboBoxModel() {
        return new DefaultComboBoxModel<> (new Integer[]{0, 1, 2});
    }
    
    /**
     * Index 0 shows "Variant.off.text", 1 shows "Variant.ecn.text" and 2 shows
     * "Variant.speedometer.text". Keys are looked up in the resource map of the runtime class.
     */
    private ListCellRenderer createVariantComboBoxCellRenderer() {
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).
                getContext().getResourceMap(getClass());
        return new InternalListCellRenderer(resourceMap, new String[]{"Variant.off.text", "Variant.ecn.text", 
            "Variant.speedometer.text"});
    }

    // Shows each integer variant as the resource text at that index.
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

        /**
         * The order of the key array decides the text for each integer: position i labels value i.
         */
        public InternalListCellRenderer(ResourceMap resourceMap, String[] labelResourceKeys) {
            this.resourceMap = resourceMap;
            this.labelResourceKeys = labelResourceKeys;
        }
        /**
         * The value must be a non-null Integer from 0 to labelResourceKeys.length - 1. A null
         * value fails on unboxing, and any other number fails on the array index. For example,
         * value 2 shows the text under "Variant.speedometer.text".
         */
        @Override
        public Component getListCellRendererComponent(JList list,
                Object value, int index, boolean isSelected, boolean cellHasFocus) {  
            // The key is chosen from the value rather than from index, because the combo box
            // paints its closed, selected item with an index of -1.
            String res_key = labelResourceKeys[(Integer)value];
            // The superclass call sets the colors, font and selection look, and sets the text to
            // the number; the next line replaces that text with the resource text.
            JLabel label = (JLabel)super.getListCellRendererComponent(list, 
                    value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;  
        }
        
        private final ResourceMap resourceMap;
        private final String[] labelResourceKeys;
    }
    private void initComponents() {

        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jVariantLabel = new JLabel();
        jVariantComboBox = new JComboBox<>();
        jTempThresholdLabel = new JLabel();
        jTempThresholdSpinner = new JSpinner();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("CoolantTempPagePanelV1"); // NOI18N
        setLayout(new BorderLayout());

        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(CoolantTempPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jVariantLabel.setText(resourceMap.getString("jVariantLabel.text")); // NOI18N
        jVariantLabel.setName("jVariantLabel"); // NOI18N

        // Model and renderer are in place before the group is bound, so the stored variant is
        // matched against 0, 1 and 2. A non-editable JComboBox only selects an item found in its
        // model, so any other stored value leaves the selection unchanged.
        jVariantComboBox.setModel(createVariantComboBoxModel());
        jVariantComboBox.setName("jVariantComboBox"); // NOI18N
        jVariantComboBox.setRenderer(createVariantComboBoxCellRenderer());
        // Binding selectedItem means the property receives the Integer itself, 0, 1 or 2, and
        // never the displayed text.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.variant}"), jVariantComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        jTempThresholdLabel.setText(resourceMap.getString("jTempThresholdLabel.text")); // NOI18N
        jTempThresholdLabel.setName("jTempThresholdLabel"); // NOI18N

        // Starts at 0 and steps by 1 between 0 and 80; the bound tempThreshold replaces the start
        // value when the group is bound.
        jTempThresholdSpinner.setModel(new SpinnerNumberModel(0, 0, 80, 1));
        jTempThresholdSpinner.setName("jTempThresholdSpinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.tempThreshold}"), jTempThresholdSpinner, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Two columns: labels, then the combo box and spinner. The label column is a non-resizable
        // group that takes the width of its wider label (149 preferred for the variant label), and
        // both labels stretch to it. The combo box prefers 120 with a minimum of 0, and the
        // growable gap of 119 keeps the controls at the left.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jTempThresholdLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jVariantLabel, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jTempThresholdSpinner, GroupLayout.Alignment.LEADING)
                    .addComponent(jVariantComboBox, GroupLayout.Alignment.LEADING, 0, 120, Short.MAX_VALUE))
                .addContainerGap(119, Short.MAX_VALUE))
        );
        // Each row is a BASELINE group, so the label text lines up with the text in the combo box
        // or spinner. The growable gap of 135 below pushes both rows to the top.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jVariantComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jVariantLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTempThresholdSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTempThresholdLabel))
                .addContainerGap(135, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Comes last, after both bindings are added, so one call activates both and copies the
        // stored variant and threshold into the controls.
        bindingGroup.bind();

    }

    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JLabel jTempThresholdLabel;
    private JSpinner jTempThresholdSpinner;
    /**
     * Raw JComboBox; its items are the Integer values 0 to 2 set by createVariantComboBoxModel.
     */
    private JComboBox jVariantComboBox;
    private JLabel jVariantLabel;

    private BindingGroup bindingGroup;
    
}
