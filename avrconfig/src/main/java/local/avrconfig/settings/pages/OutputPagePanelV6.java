/*
 * Builds a settings page that shows a grid of ten output rows, each with a label and three combo
 * boxes for function, pulse width and invert. The constructor calls initComponents first, which
 * lays out a bold header row in a GridBagLayout table panel, and then initOutputTable.
 * initOutputTable copies each header's grid constraints onto that column's cells, so the rows line
 * up under the headers. It ties each combo box to the matching settingsRoot.outputs[i] property
 * through one binding group, with READ_WRITE updates. A shared renderer per column turns each
 * stored value into a resource-map text.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.tool.AVRConfigToolApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class OutputPagePanelV6 extends AbstractDeviceSettingsPagePanel {
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jSettingsPanel;
    private JPanel jTablePanel;
    private JLabel jDescriptionLabel;
    private JLabel jFunctionHeadLabel;
    private JLabel jInvertHeadLabel;
    private JLabel jOutputHeadLabel;
    private JLabel jPulseHeadLabel;
    // End of variables declaration//GEN-END:variables

    public OutputPagePanelV6(DeviceSettings settings) {
        super(settings);
        initComponents();
        // Must run after initComponents, because it reads the header labels' constraints from
        // jTablePanel's GridBagLayout and adds its rows after the headers.
        initOutputTable();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jTablePanel = new JPanel();
        jOutputHeadLabel = new JLabel();
        jFunctionHeadLabel = new JLabel();
        jPulseHeadLabel = new JLabel();
        jInvertHeadLabel = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("OutputPagePanelV6"); // NOI18N
        setLayout(new BorderLayout());

        // Texts are looked up by key in the resource map tied to this class; the row code fetches
        // the same map again.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV6.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // BorderLayout keeps the preferred height of 100 for the PAGE_START region and stretches
        // the width, so the description always takes a 100-pixel band at the top.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        jTablePanel.setLayout(new GridBagLayout());

        // Adds bold to whatever style the default font already has, rather than replacing it.
        jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | Font.BOLD));
        jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
        jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The four header weights are 0.05, 0.45, 0.2 and 0.3, which sum to 1.0. Spare width is
        // split 5%/45%/20%/30%, and every row cell inherits its column's share.
        gridBagConstraints.weightx = 0.05;
        gridBagConstraints.insets = new Insets(0, 0, 2, 1);
        jTablePanel.add(jOutputHeadLabel, gridBagConstraints);

        jFunctionHeadLabel.setFont(jFunctionHeadLabel.getFont().deriveFont(jFunctionHeadLabel.getFont().getStyle() | Font.BOLD));
        jFunctionHeadLabel.setText(resourceMap.getString("jFunctionHeadLabel.text")); // NOI18N
        jFunctionHeadLabel.setName("jFunctionHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.45;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        jTablePanel.add(jFunctionHeadLabel, gridBagConstraints);

        jPulseHeadLabel.setFont(jPulseHeadLabel.getFont().deriveFont(jPulseHeadLabel.getFont().getStyle() | Font.BOLD));
        jPulseHeadLabel.setText(resourceMap.getString("jPulseHeadLabel.text")); // NOI18N
        jPulseHeadLabel.setName("jPulseHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        jTablePanel.add(jPulseHeadLabel, gridBagConstraints);

        jInvertHeadLabel.setFont(jInvertHeadLabel.getFont().deriveFont(jInvertHeadLabel.getFont().getStyle() | Font.BOLD));
        jInvertHeadLabel.setText(resourceMap.getString("jInvertHeadLabel.text")); // NOI18N
        jInvertHeadLabel.setName("jInvertHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // REMAINDER closes the header row. Each later row ends the same way, because its invert
        // cell copies these constraints, so the next output label wraps to a new grid row.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.insets = new Insets(0, 1, 2, 0);
        jTablePanel.add(jInvertHeadLabel, gridBagConstraints);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        jSettingsPanelLayout.setHorizontalGroup(
                jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 392, Short.MAX_VALUE)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTablePanel, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
        );
        // Keeps the table panel at its preferred height, under a container gap, with a trailing
        // gap that prefers 262 and can grow. The rows therefore stay pinned to the top as the page
        // is resized.
        jSettingsPanelLayout.setVerticalGroup(
                jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 289, Short.MAX_VALUE)
                .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(262, Short.MAX_VALUE)))
        );

        add(jSettingsPanel, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Holds every row binding (three per row, thirty in all), so they are all activated together
     * by a single bind call.
     */
    private BindingGroup outputBindingGroup;
    private void initOutputTable() {
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV6.class);

        // create the cell renderers and combobox models first

        outputBindingGroup = new BindingGroup();

        // Contains 0 to 59 without 56, which is 59 entries; every row except index 8 offers this
        // list.
        final Integer[] func_values = { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,57,58,59 };
        // The full 0 to 59 list, which includes 56; only row index 8 (shown as output 9) uses it.
        final Integer[] func_values_pulse = { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59 };
        // One renderer instance serves every function combo box. It holds only the resource map
        // and the key format, so sharing it across rows keeps no per-row state.
        ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");

        // Eight pulse-width choices, rendered through the keys PulseWidth.0.text to
        // PulseWidth.7.text.
        final Integer[] pulse_values = { 0,1,2,3,4,5,6,7 };
        ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");

        // Invert choices are Booleans. The renderer maps false to Invert.0.text and true to
        // Invert.1.text.
        final Boolean[] invert_value = {false,true};
        ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");

        // get the constraints for the table header columns
        GridBagLayout layout = (GridBagLayout)jTablePanel.getLayout();
        // These header constraints carry the fill, weight, insets and gridwidth that each column's
        // cells reuse. gridx and gridy stay RELATIVE, so cells are placed one after another in the
        // order they are added.
        GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
        GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);
        GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);
        GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);

        // The loop runs over jOutputLabel's length, ten. The three combo box arrays must be at
        // least that long, or indexing them throws.
        for (int i = 0; i < jOutputLabel.length; i++) {
            // create the data for this row, in the same order as the table headers
            // output
            jOutputLabel[i] = new JLabel(resourceMap.getString("jOutputLabel.text", i+1));
            // The label text is formatted with i+1, so row index 0 is shown as output 1.
            layout.setConstraints(jOutputLabel[i], name_col);
            jTablePanel.add(jOutputLabel[i]);
            // function
            jOutputFunctionComboBox[i] = new JComboBox<>(new DefaultComboBoxModel(i==8?func_values_pulse:func_values));
            jOutputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jOutputFunctionComboBox[i], func_col);
            // The binding that follows links this panel's EL path to the combo box's selectedItem.
            // For i=2 the path is ${settingsRoot.outputs[2].function}. Nothing syncs until the
            // group is bound at the end.
            jTablePanel.add(jOutputFunctionComboBox[i]);
            // bind it to the model
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this,
                    ELProperty.create(String.format("${settingsRoot.outputs[%d].function}", i)), jOutputFunctionComboBox[i],
                    BeanProperty.create("selectedItem")));
            // pulse width
            jOutputPulseWidthComboBox[i] = new JComboBox<>(new DefaultComboBoxModel(pulse_values));
            jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
            layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
            // Bound the same way as the function column, through outputs[i].pulseWidth.
            jTablePanel.add(jOutputPulseWidthComboBox[i]);
            // bind it to the model
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this,
                    ELProperty.create(String.format("${settingsRoot.outputs[%d].pulseWidth}", i)), jOutputPulseWidthComboBox[i],
                    BeanProperty.create("selectedItem")));
            // invert
            jOutputInvertComboBox[i] = new JComboBox<>(new DefaultComboBoxModel(invert_value));
            jOutputInvertComboBox[i].setRenderer(invert_renderer);
            layout.setConstraints(jOutputInvertComboBox[i], invert_col);
            // This cell ends the row, because invert_col carries gridwidth REMAINDER. Its binding
            // uses outputs[i].inverted, with the Boolean values as the selected items.
            jTablePanel.add(jOutputInvertComboBox[i]);
            // bind it to the model
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this,
                    ELProperty.create(String.format("${settingsRoot.outputs[%d].inverted}", i)), jOutputInvertComboBox[i],
                    BeanProperty.create("selectedItem")));
        }
        // Binds every collected binding at once, after all rows exist. This loads the current
        // settings into the combo boxes and starts two-way updates.
        outputBindingGroup.bind();
    }

    /**
     * Renders a combo box value as localized text. The value is turned into an integer index,
     * placed into a key format such as Function.%d.text, and that key is looked up in the resource
     * map.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {
        private final ResourceMap resourceMap;
        private final String labelKeyFormat;

        public InternalListCellRenderer(ResourceMap resourceMap, String labelKeyFormat) {
            this.resourceMap = resourceMap;
            this.labelKeyFormat = labelKeyFormat;
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // TODO: is this always safe?
            int res_key_index;
            // Booleans become key index 1 for true and 0 for false, so the invert column can share
            // the integer key scheme.
            if (value instanceof Boolean) {
                // hack for inversion values
                res_key_index = ((Boolean)value)?1:0;
            } else {
                // Any other value is cast to Integer and used directly, so the value 3 with the
                // function format gives the key Function.3.text.
                res_key_index = (Integer)value;
            }
            // get the index of the resourceMap key that holds our label
            String res_key = String.format(labelKeyFormat, res_key_index);
            // get a label renderer from the base
            JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // change the label to the appropriate text and return it
            label.setText(resourceMap.getString(res_key));
            // The base class has already set the list's colors, font and selection state. Only the
            // text was replaced with the resource string before the label is returned.
            return label;
        }
    }

    /**
     * These arrays are declared last, but they are field initializers. They run right after
     * super(settings) returns and before initComponents, so they already exist when
     * initOutputTable fills them.
     */
    private final JLabel[] jOutputLabel = new JLabel[10];
    private final JComboBox[] jOutputFunctionComboBox = new JComboBox[10];
    private final JComboBox[] jOutputPulseWidthComboBox = new JComboBox[10];
    private final JComboBox[] jOutputInvertComboBox = new JComboBox[10];
    // end of the real variable declarations
}
