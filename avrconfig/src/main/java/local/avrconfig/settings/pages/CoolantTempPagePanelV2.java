/*
 * Builds a settings page for coolant temperature options and keeps each control in two-way sync
 * with the device settings. initComponents creates the controls, reads their texts from the
 * application's resource map, and attaches one READ_WRITE binding per setting under
 * settingsRoot.coolantTemp (variant, showAtStart, tempThreshold, showHighTemp, tempThresholdHigh).
 * It then lays the controls out and calls bind() last, so every binding starts at once. The
 * variant combo box holds the integers 0 and 1, and a private renderer turns each integer into
 * localized text by using it as an index into an array of resource keys.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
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

public class CoolantTempPagePanelV2 extends AbstractDeviceSettingsPagePanel {

    /**
     * initComponents runs only after super(settings) has finished, so whatever the superclass sets
     * up from settings already exists when the bindings are bound at the end of initComponents.
     */
    public CoolantTempPagePanelV2(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    /**
     * Items are Integer objects, so a bound variant shows as a list entry only when it equals
     * Integer 0 or 1. DefaultComboBoxModel preselects its first item, 0, until the binding
     * replaces the selection.
     */
    private DefaultComboBoxModel createVariantComboBoxModel() {
        return new DefaultComboBoxModel<>(new Integer[]{0, 1});
    }

    /**
     * Key order must match the model values: 0 shows "Variant.off.text" and 1 shows
     * "Variant.ecn.text". A model value with no key here makes rendering throw
     * ArrayIndexOutOfBoundsException.
     */
    private ListCellRenderer createVariantComboBoxCellRenderer() {
        // Looks up the map through getClass(), the runtime class, while initComponents asks for
        // the map of CoolantTempPagePanelV2 by name. For an instance of this exact class both give
        // the same map.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(getClass());
        return new InternalListCellRenderer(resourceMap, new String[]{"Variant.off.text", "Variant.ecn.text"});
    }

    private void initComponents() {
        // The group is created first so each binding can be added as its control is built. No
        // binding is active until bindingGroup.bind() runs at the end of this method.
        bindingGroup = new BindingGroup();

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jVariantLabel = new JLabel();
        jVariantComboBox = new JComboBox<>();
        jShowAtStartCheckBox = new JCheckBox();
        jTempThresholdLabel = new JLabel();
        jTempThresholdSpinner = new JSpinner();
        jShowHighTempCheckBox = new JCheckBox();
        jTempThresholdHighLabel = new JLabel();
        jTempThresholdHighSpinner = new JSpinner();
        jTempThresholdUnitsLabel = new JLabel();
        jTempThresholdHighUnitsLabel = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("CoolantTempPagePanelV2"); // NOI18N
        setLayout(new BorderLayout());

        // Each text below is fetched from this class's resource map under the key
        // "<componentName>.text", for example "jVariantLabel.text".
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(CoolantTempPagePanelV2.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // In BorderLayout's PAGE_START slot only the preferred height of 100 pixels is used, and
        // the width stretches to the panel. The settings panel added to CENTER later takes all
        // remaining space.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jVariantLabel.setText(resourceMap.getString("jVariantLabel.text")); // NOI18N
        jVariantLabel.setName("jVariantLabel"); // NOI18N

        jVariantComboBox.setModel(createVariantComboBoxModel());
        jVariantComboBox.setName("jVariantComboBox"); // NOI18N
        // Without this renderer the list would show the raw values "0" and "1". The renderer
        // replaces them with the localized texts.
        jVariantComboBox.setRenderer(createVariantComboBoxCellRenderer());

        // Two-way link between the combo's selectedItem and settingsRoot.coolantTemp.variant.
        // Picking an entry writes its Integer back into the settings, and a change in the settings
        // moves the selection once the group is bound.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.variant}"), jVariantComboBox, BeanProperty.create("selectedItem")); // NOI18N
        bindingGroup.addBinding(binding);

        jShowAtStartCheckBox.setText(resourceMap.getString("jShowAtStartCheckBox.text")); // NOI18N
        jShowAtStartCheckBox.setName("jShowAtStartCheckBox"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.showAtStart}"), jShowAtStartCheckBox, BeanProperty.create("selected")); // NOI18N
        bindingGroup.addBinding(binding);

        // setLabelFor ties the label to the spinner, so accessibility tools and mnemonics on the
        // label reach the spinner.
        jTempThresholdLabel.setLabelFor(jTempThresholdSpinner);
        jTempThresholdLabel.setText(resourceMap.getString("jTempThresholdLabel.text")); // NOI18N
        jTempThresholdLabel.setName("jTempThresholdLabel"); // NOI18N

        // Initial 0, minimum 0, maximum 80, step 1. The model is installed before bind(), so the
        // initial 0 is replaced by the bound tempThreshold value rather than the bound value being
        // lost to a later model swap.
        jTempThresholdSpinner.setModel(new SpinnerNumberModel(0, 0, 80, 1));
        jTempThresholdSpinner.setName("jTempThresholdSpinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.tempThreshold}"), jTempThresholdSpinner, BeanProperty.create("value")); // NOI18N
        bindingGroup.addBinding(binding);

        jShowHighTempCheckBox.setText(resourceMap.getString("jShowHighTempCheckBox.text")); // NOI18N
        jShowHighTempCheckBox.setName("jShowHighTempCheckBox"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.showHighTemp}"), jShowHighTempCheckBox, BeanProperty.create("selected")); // NOI18N
        bindingGroup.addBinding(binding);

        jTempThresholdHighLabel.setLabelFor(jTempThresholdHighSpinner);
        jTempThresholdHighLabel.setText(resourceMap.getString("jTempThresholdHighLabel.text")); // NOI18N
        jTempThresholdHighLabel.setName("jTempThresholdHighLabel"); // NOI18N

        // Initial 105, range 90 to 140, step 1. The two spinner ranges do not overlap: the lower
        // threshold tops out at 80 and this one starts at 90.
        jTempThresholdHighSpinner.setModel(new SpinnerNumberModel(105, 90, 140, 1));
        jTempThresholdHighSpinner.setName("jTempThresholdHighSpinner"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${settingsRoot.coolantTemp.tempThresholdHigh}"), jTempThresholdHighSpinner, BeanProperty.create("value")); // NOI18N
        bindingGroup.addBinding(binding);

        jTempThresholdUnitsLabel.setText(resourceMap.getString("jTempThresholdUnitsLabel.text")); // NOI18N
        jTempThresholdUnitsLabel.setName("jTempThresholdUnitsLabel"); // NOI18N

        jTempThresholdHighUnitsLabel.setText(resourceMap.getString("jTempThresholdHighUnitsLabel.text")); // NOI18N
        jTempThresholdHighUnitsLabel.setName("jTempThresholdHighUnitsLabel"); // NOI18N

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Each control row is a label fixed at 160 pixels, a control fixed at 140 and, for
        // spinners, a units label. A trailing gap that can grow to Short.MAX_VALUE keeps the rows
        // left-aligned with their columns lined up. The two check boxes have a preferred width of
        // 469 and stretch with the panel.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addComponent(jVariantLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jVariantComboBox, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(165, Short.MAX_VALUE))
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addComponent(jTempThresholdLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTempThresholdSpinner, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTempThresholdUnitsLabel)
                .addContainerGap(149, Short.MAX_VALUE))
            .addComponent(jShowAtStartCheckBox, GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addComponent(jTempThresholdHighLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTempThresholdHighSpinner, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTempThresholdHighUnitsLabel)
                .addContainerGap(149, Short.MAX_VALUE))
            .addComponent(jShowHighTempCheckBox, GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE)
        );
        // Top to bottom: variant row, a wider UNRELATED gap, show-at-start box, the threshold row,
        // a fixed 7-pixel gap, show-high-temp box, then the high-threshold row. Label, spinner and
        // units share a baseline so their text lines up. The final gap prefers 57 pixels and
        // absorbs any extra height.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jVariantLabel)
                    .addComponent(jVariantComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jShowAtStartCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTempThresholdLabel)
                    .addComponent(jTempThresholdSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTempThresholdUnitsLabel))
                .addGap(7, 7, 7)
                .addComponent(jShowHighTempCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTempThresholdHighLabel)
                    .addComponent(jTempThresholdHighSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTempThresholdHighUnitsLabel))
                .addContainerGap(57, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);

        // Activates every binding together. READ_WRITE first copies each settings value into its
        // control, overriding the spinners' initial values and the combo's preselected 0. After
        // that, user edits flow back into the settings.
        bindingGroup.bind();
    }

    /**
     * Keeps the selection colours, font and border of the default renderer and changes only the
     * text.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

        private final ResourceMap resourceMap;
        private final String[] labelResourceKeys;

        public InternalListCellRenderer(ResourceMap resourceMap, String[] labelResourceKeys) {
            this.resourceMap = resourceMap;
            this.labelResourceKeys = labelResourceKeys;
        }

        @Override
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            // The cell value itself is the array index. For example, value 1 selects
            // labelResourceKeys[1], "Variant.ecn.text", and that key's localized string becomes
            // the text. The cast requires every model item to be an Integer.
            String res_key = labelResourceKeys[(Integer) value];
            // The superclass call is made first so the label gets the standard selected or
            // unselected look. Only its text is overwritten afterwards.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));

            return label;
        }
    }

    /**
     * Each component is created once in initComponents and held for the panel's lifetime.
     * bindingGroup keeps the bindings reachable after bind().
     */
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JLabel jVariantLabel;
    private JComboBox jVariantComboBox;
    private JCheckBox jShowAtStartCheckBox;
    private JLabel jTempThresholdLabel;
    private JSpinner jTempThresholdSpinner;
    private JCheckBox jShowHighTempCheckBox;
    private JLabel jTempThresholdHighLabel;
    private JSpinner jTempThresholdHighSpinner;
    private JLabel jTempThresholdUnitsLabel;
    private JLabel jTempThresholdHighUnitsLabel;
    private BindingGroup bindingGroup;
}
