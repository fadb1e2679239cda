/*
 * Builds a settings page with a description label above a grid of ten output rows, each with a
 * label and three combo boxes for function, pulse width and inversion. initComponents creates the
 * description and four bold header labels in a GridBagLayout panel. initOutputTable reuses the
 * header labels' constraints for each row and binds each combo's selected item, read-write, to a
 * property of the matching element of the settings' outputs array. A nested renderer turns each
 * item value into a resource key so that the combos show localized text instead of raw numbers.
 * The constructor's call order matters because the table step reads the header labels' layout
 * constraints.
 */
package local.avrconfig.settings.pages;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

import org.jdesktop.application.ResourceMap;

/**
 * This panel (combined with description) provides
 * GUI components for setting the function, pulse width and inversion of each output
 */
public class OutputPagePanelV5 extends AbstractDeviceSettingsPagePanel {
    /**
     * Creates new form OutputPagePanelV5
     */
    public OutputPagePanelV5(DeviceSettings deviceSettings) {
        super(deviceSettings);
        // The generated components must exist before initOutputTable, which adds rows to
        // jTablePanel and copies constraints from the header labels.
        initComponents();
        initOutputTable();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jTablePanel = new javax.swing.JPanel();
        jOutputHeadLabel = new javax.swing.JLabel();
        jFunctionHeadLabel = new javax.swing.JLabel();
        jPulseHeadLabel = new javax.swing.JLabel();
        jInvertHeadLabel = new javax.swing.JLabel();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("OutputPagePanelV5"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // Every header text is looked up in the application's resource map for this class, so
        // labels change through resources, not code.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV5.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // The fixed preferred height keeps room at the top of the border layout for the
        // description even when its text is short.
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        jTablePanel.setLayout(new java.awt.GridBagLayout());

        // OR-ing BOLD into the current style keeps any style the font already has, such as italic.
        jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
        jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The four header weights are 0.05, 0.45, 0.2 and 0.3, which sum to 1.0, so extra width is
        // shared in those proportions; each row reuses the same constraints, so the row cells line
        // up under the headers.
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
        // REMAINDER ends the header row, and because each row's invert combo reuses these
        // constraints, it ends its row too, so the next output starts on a new line.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 0);
        jTablePanel.add(jInvertHeadLabel, gridBagConstraints);

        // The settings panel has only the table panel, stretched horizontally and kept at its
        // preferred height at the top, with a growable gap below it.
        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
        );
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 289, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jSettingsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(262, Short.MAX_VALUE)))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Fills the grid with one row per output slot and binds each row's three combos to the
     * settings model, activating all of the bindings in one step at the end.
     */
    private void initOutputTable() {
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV5.class);

        // The group collects 30 bindings (ten rows times three combos), so that one bind call
        // starts them all.
        outputBindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The function list runs from 0 to 55 and then jumps to 57 and 58, so function 56 is
        // absent from the combos that use it.
        Integer[] func_values = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
            22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55,
            57, 58};
        // The same as func_values except that 56 is present.
        Integer[] func_values_pulse = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
            22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55,
            56, 57, 58};
        // One renderer is shared by all function combos; it holds only the resource map and the
        // key format, so sharing it is stateless.
        ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");

        // Pulse widths are indices 0 to 7, each shown through its own PulseWidth resource text.
        Integer[] pulse_values = {0, 1, 2, 3, 4, 5, 6, 7};
        ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");

        // False renders through key index 0 and true through index 1.
        Boolean[] invert_value = {false, true};
        ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");

        // The cast holds because initComponents set a GridBagLayout on jTablePanel.
        GridBagLayout layout = (GridBagLayout) jTablePanel.getLayout();
        // getConstraints returns a copy and setConstraints stores a copy, so the header labels
        // keep their own constraints and one object can be applied to every row.
        GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
        GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);
        GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);
        GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);

        // The row count comes from jOutputLabel, so the other three arrays must be at least as
        // long.
        // Each row binds to the element outputs[i] itself: beansbinding resolves no array index.
        final Object[] outputs = (Object[]) org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.outputs}").getValue(this);
        for (int i = 0; i < jOutputLabel.length; i++) {
            // Output
            jOutputLabel[i] = new JLabel(resourceMap.getString("jOutputLabel.text", i + 1));
            layout.setConstraints(jOutputLabel[i], name_col);
            // Per row, the order of adds is label, function, pulse and invert: GridBagLayout
            // places each of them in the next cell, and only the invert combo's REMAINDER closes
            // the row.
            jTablePanel.add(jOutputLabel[i]);

            // Output function; output 9 also offers function 56
            jOutputFunctionComboBox[i] = new JComboBox(new DefaultComboBoxModel(i == 8 ? func_values_pulse : func_values));
            jOutputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jOutputFunctionComboBox[i], func_col);
            jTablePanel.add(jOutputFunctionComboBox[i]);
            // A selection in the combo writes the chosen Integer to the function property of
            // outputs[i], and changes to that property are shown in the combo.
            outputBindingGroup.addBinding(
                    org.jdesktop.beansbinding.Bindings.createAutoBinding(
                    org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i],
                    org.jdesktop.beansbinding.BeanProperty.create("function"),
                    jOutputFunctionComboBox[i],
                    org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));

            // Output pulse width
            jOutputPulseWidthComboBox[i] = new JComboBox(new DefaultComboBoxModel(pulse_values));
            // All pulse combos share one renderer, like the function combos.
            jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
            layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
            jTablePanel.add(jOutputPulseWidthComboBox[i]);
            // Binds pulseWidth of outputs[i] both ways to the combo's selected Integer.
            outputBindingGroup.addBinding(
                    org.jdesktop.beansbinding.Bindings.createAutoBinding(
                    org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i],
                    org.jdesktop.beansbinding.BeanProperty.create("pulseWidth"),
                    jOutputPulseWidthComboBox[i],
                    org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));

            // Output invert
            jOutputInvertComboBox[i] = new JComboBox(new DefaultComboBoxModel(invert_value));
            // The invert renderer maps the Boolean items to the Invert resource texts.
            jOutputInvertComboBox[i].setRenderer(invert_renderer);
            layout.setConstraints(jOutputInvertComboBox[i], invert_col);
            jTablePanel.add(jOutputInvertComboBox[i]);
            // Binds inverted of outputs[i] both ways to the combo's selected Boolean.
            outputBindingGroup.addBinding(
                    org.jdesktop.beansbinding.Bindings.createAutoBinding(
                    org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i],
                    org.jdesktop.beansbinding.BeanProperty.create("inverted"),
                    jOutputInvertComboBox[i],
                    org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));
        }

        // On binding, each read-write binding first copies the model's current value into its
        // combo, so the page opens showing the stored settings.
        outputBindingGroup.bind();
    }

    /**
     * Shows each combo item as localized text by formatting the item value into a resource key and
     * looking that key up.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

        public InternalListCellRenderer(ResourceMap resourceMap, String labelKeyFormat) {
            this.resourceMap = resourceMap;
            this.labelKeyFormat = labelKeyFormat;
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            // Boolean items map to 0 or 1; other items are cast to Integer, so only Boolean or
            // Integer values may be rendered.
            int res_key_index;
            if (value instanceof Boolean) {
                res_key_index = (Boolean) value ? 1 : 0;
            } else {
                res_key_index = (Integer) value;
            }
            // For example, the value 12 with "Function.%d.text" gives "Function.12.text", and true
            // with "Invert.%d.text" gives "Invert.1.text".
            String res_key = String.format(labelKeyFormat, res_key_index);
            // The default renderer first sets the selection colors and focus state, then only its
            // text is replaced by the resource string.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;
        }

        /**
         * The resource map and key format are fixed at construction and are the renderer's only
         * state.
         */
        private final ResourceMap resourceMap;
        private final String labelKeyFormat;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JLabel jFunctionHeadLabel;
    private javax.swing.JLabel jInvertHeadLabel;
    private javax.swing.JLabel jOutputHeadLabel;
    private javax.swing.JLabel jPulseHeadLabel;
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JPanel jTablePanel;
    private org.jdesktop.beansbinding.BindingGroup outputBindingGroup;
    // End of variables declaration//GEN-END:variables

    private final javax.swing.JLabel[] jOutputLabel = new JLabel[10];
    /**
     * Each of the four arrays holds ten slots, one for each output row, and initOutputTable fills
     * them all.
     */
    private final javax.swing.JComboBox[] jOutputFunctionComboBox = new JComboBox[10];
    private final javax.swing.JComboBox[] jOutputPulseWidthComboBox = new JComboBox[10];
    private final javax.swing.JComboBox[] jOutputInvertComboBox = new JComboBox[10];
}
