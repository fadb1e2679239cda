/*
 * Builds a Swing settings page with a table of ten device outputs, one row per output, each row
 * holding a numbered label and combo boxes for function, pulse width, invert and sleep. The combo
 * boxes stay in two-way sync with the output objects in the shared settings. The constructor runs
 * initComponents first, which lays out the description text and a bold header row in a
 * GridBagLayout panel. It then runs initOutputTable, which copies each header's grid constraints
 * onto the cells below it and binds every cell. Shown text comes from the application's resource
 * map, and a nested renderer turns each combo value into a resource key.
 */
package local.avrconfig.settings.pages;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

import org.jdesktop.application.ResourceMap;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class OutputPagePanelV7 extends AbstractDeviceSettingsPagePanel {

    /**
     * The order matters: initOutputTable reads the layout and header constraints of jTablePanel,
     * so it must run after initComponents has built them.
     */
    public OutputPagePanelV7(DeviceSettings settings) {
        super(settings);
        initComponents();
        initOutputTable();
    }

    private void initComponents() {
        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jTablePanel = new javax.swing.JPanel();
        jOutputHeadLabel = new javax.swing.JLabel();
        jFunctionHeadLabel = new javax.swing.JLabel();
        jPulseHeadLabel = new javax.swing.JLabel();
        jInvertHeadLabel = new javax.swing.JLabel();
        jSleepHeadLabel = new javax.swing.JLabel();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("OutputPagePanelV7"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Texts are looked up per class, so the keys used here and in initOutputTable must exist
        // in this panel's own resource bundle.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV7.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // The fixed preferred size reserves a 300 by 100 block at the top, and the TOP alignment
        // keeps wrapped description text starting at its upper edge.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        jTablePanel.setLayout(new java.awt.GridBagLayout());

        // OR-ing BOLD into the current style keeps any italic already set; the same is done for
        // every header label.
        jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
        jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
        // No gridx or gridy is set, so each component is placed right after the one added before
        // it. The weightx values 0.05, 0.45, 0.2, 0.15 and 0.15 add up to 1.0, so 100 extra pixels
        // of width go 5, 45, 20, 15 and 15 to the five columns.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.05;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 2, 1);
        jTablePanel.add(jOutputHeadLabel, gridBagConstraints);

        jFunctionHeadLabel.setFont(jFunctionHeadLabel.getFont().deriveFont(jFunctionHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jFunctionHeadLabel.setText(resourceMap.getString("jFunctionHeadLabel.text")); // NOI18N
        jFunctionHeadLabel.setName("jFunctionHeadLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.45;
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 1);
        jTablePanel.add(jFunctionHeadLabel, gridBagConstraints);

        jPulseHeadLabel.setFont(jPulseHeadLabel.getFont().deriveFont(jPulseHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jPulseHeadLabel.setText(resourceMap.getString("jPulseHeadLabel.text")); // NOI18N
        jPulseHeadLabel.setName("jPulseHeadLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 1);
        jTablePanel.add(jPulseHeadLabel, gridBagConstraints);

        jInvertHeadLabel.setFont(jInvertHeadLabel.getFont().deriveFont(jInvertHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jInvertHeadLabel.setText(resourceMap.getString("jInvertHeadLabel.text")); // NOI18N
        jInvertHeadLabel.setName("jInvertHeadLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.15;
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 1);
        jTablePanel.add(jInvertHeadLabel, gridBagConstraints);

        jSleepHeadLabel.setFont(jSleepHeadLabel.getFont().deriveFont(jSleepHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jSleepHeadLabel.setText(resourceMap.getString("jSleepHeadLabel.text")); // NOI18N
        jSleepHeadLabel.setName("jSleepHeadLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        // REMAINDER ends the row after this column; because each row's sleep combo reuses these
        // constraints, every output row also wraps here.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.15;
        // The outer columns get no inset on their outer edge: zero right here, zero left on the
        // first header.
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 0);
        jTablePanel.add(jSleepHeadLabel, gridBagConstraints);

        // The gaps give the panel a preferred size of 392 by 289. The table sits at its preferred
        // height under a container gap, and the growing bottom gap takes any extra height, which
        // keeps the rows pinned to the top.
        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTablePanel, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
        );
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 289, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jSettingsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(262, Short.MAX_VALUE)))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);
    }

    private void initOutputTable() {
        // Same resource map as in initComponents; it is final because the renderers created below
        // capture it.
        final org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV7.class);

        // Collecting every binding in one group lets them all be bound with a single call once the
        // loop is done.
        outputBindingGroup = new BindingGroup();

        // Function codes 0 to 59 without 56; only the row at index 8, shown as output 9, gets the
        // full list below that includes 56.
        final Integer[] func_values = {
            0,  1,  2,  3,  4,  5,  6,  7,  8,  9,
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
            30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
            50, 51, 52, 53, 54, 55,     57, 58, 59
        };
        final Integer[] func_values_pulse = { // For Channel 9
            0,  1,  2,  3,  4,  5,  6,  7,  8,  9,
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
            30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
            50, 51, 52, 53, 54, 55, 56, 57, 58, 59
        };
        // One renderer instance serves all ten function combos; it keeps no per-row state, only
        // the map and the key pattern.
        final ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");

        // Pulse-width choices are the codes 0 to 7, each shown through its own PulseWidth resource
        // text.
        final Integer[] pulse_values = { 0, 1, 2, 3, 4, 5, 6, 7 };
        final ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");

        // The renderer maps false and true to key indexes 0 and 1, so each Invert and Sleep key
        // needs a .0 and a .1 text.
        final Boolean[] invert_value = {false, true};
        final ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");

        final Boolean[] sleep_value = {false, true};
        final ListCellRenderer sleep_renderer = new InternalListCellRenderer(resourceMap, "Sleep.%d.text");

        // GridBagLayout.getConstraints returns a copy, and setConstraints stores its own copy, so
        // one header object can serve every row of its column.
        final java.awt.GridBagLayout layout = (java.awt.GridBagLayout) jTablePanel.getLayout();
        final java.awt.GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
        final java.awt.GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);;
        final java.awt.GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);;
        final java.awt.GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);
        final java.awt.GridBagConstraints sleep_col = layout.getConstraints(jSleepHeadLabel);

        // All five component arrays must have the same length as jOutputLabel, or the indexing
        // below fails.
        // Each row binds to the element outputs[i] itself: beansbinding resolves no array index.
        final Object[] outputs = (Object[]) ELProperty.create("${settingsRoot.outputs}").getValue(this);
        for (int i = 0; i < jOutputLabel.length; i++) {
            // Output
            jOutputLabel[i] = new javax.swing.JLabel(resourceMap.getString("jOutputLabel.text", i + 1));
            // add without constraints keeps the constraints set just before it. Adding in the
            // order label, function, pulse, invert, sleep therefore fills one grid row left to
            // right.
            layout.setConstraints(jOutputLabel[i], name_col);
            jTablePanel.add(jOutputLabel[i]);

            // Function
            jOutputFunctionComboBox[i] = new javax.swing.JComboBox(
                new javax.swing.DefaultComboBoxModel((i == 8) ? func_values_pulse : func_values)
            );
            jOutputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jOutputFunctionComboBox[i], func_col);
            jTablePanel.add(jOutputFunctionComboBox[i]);
            // READ_WRITE keeps both sides in step: a change to the output's function property
            // moves the selection, and a user choice writes the Integer back to the output.
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                outputs[i], BeanProperty.create("function"),
                jOutputFunctionComboBox[i], BeanProperty.create("selectedItem")));

            // Pulse
            jOutputPulseWidthComboBox[i] = new javax.swing.JComboBox(
                new javax.swing.DefaultComboBoxModel(pulse_values)
            );
            jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
            layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
            jTablePanel.add(jOutputPulseWidthComboBox[i]);
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                outputs[i], BeanProperty.create("pulseWidth"),
                jOutputPulseWidthComboBox[i], BeanProperty.create("selectedItem")));

            // Invert
            jOutputInvertComboBox[i] = new javax.swing.JComboBox(
                new javax.swing.DefaultComboBoxModel(invert_value)
            );
            jOutputInvertComboBox[i].setRenderer(invert_renderer);
            layout.setConstraints(jOutputInvertComboBox[i], invert_col);
            jTablePanel.add(jOutputInvertComboBox[i]);
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                outputs[i], BeanProperty.create("inverted"),
                jOutputInvertComboBox[i], BeanProperty.create("selectedItem")));

            // Sleep
            jOutputSleepComboBox[i] = new javax.swing.JComboBox(
                new javax.swing.DefaultComboBoxModel(sleep_value)
            );
            jOutputSleepComboBox[i].setRenderer(sleep_renderer);
            layout.setConstraints(jOutputSleepComboBox[i], sleep_col);
            jTablePanel.add(jOutputSleepComboBox[i]);
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                outputs[i], BeanProperty.create("sleep"),
                jOutputSleepComboBox[i], BeanProperty.create("selectedItem")));
        }

        // Binding copies each source property into its combo box first, so the page opens showing
        // the current settings. From then on, edits on either side propagate.
        outputBindingGroup.bind();
    }

    /**
     * Renders a combo value as localized text by filling the value into a key pattern and looking
     * that key up in the resource map.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

        public InternalListCellRenderer(final ResourceMap resourceMap, final String labelKeyFormat) {
            this.resourceMap = resourceMap;
            this.labelKeyFormat = labelKeyFormat;
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Booleans become 0 or 1; every other value is cast to Integer and used directly as
            // the key index.
            int res_key_index;
            if (value instanceof Boolean) {
                res_key_index = ((Boolean) value) ? 1 : 0;
            } else {
                res_key_index = (Integer) value;
            }
            // For example, the pattern "PulseWidth.%d.text" with value 3 gives
            // "PulseWidth.3.text", and Boolean false with "Invert.%d.text" gives "Invert.0.text".
            final String res_key = String.format(labelKeyFormat, res_key_index);
            // The superclass sets up selection colours, focus and font; only the text is then
            // replaced with the looked-up string.
            final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;
        }

        private final ResourceMap resourceMap;
        private final String labelKeyFormat;
    }

    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JPanel jTablePanel;
    private javax.swing.JLabel jOutputHeadLabel;
    private javax.swing.JLabel jFunctionHeadLabel;
    private javax.swing.JLabel jPulseHeadLabel;
    private javax.swing.JLabel jInvertHeadLabel;
    private javax.swing.JLabel jSleepHeadLabel;
    /**
     * Ten rows; the loop runs over this array's length, so the other four arrays must have the
     * same size.
     */
    private final javax.swing.JLabel[] jOutputLabel = new JLabel[10];
    private final javax.swing.JComboBox[] jOutputFunctionComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputPulseWidthComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputInvertComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputSleepComboBox = new javax.swing.JComboBox[10];

    /**
     * Holds every row binding, created and bound in initOutputTable.
     */
    private BindingGroup outputBindingGroup;
}
