/*
 * Shows ten outputs as table rows on a settings page, each with a number label and drop-downs for
 * function, pulse width and inversion, below a description and a bold header row. After the
 * constructor has built the fixed layout, initOutputTable adds the rows: each cell copies the
 * constraints of its column header. Each drop-down is bound both ways to one property of the
 * matching element of the outputs array. The drop-downs hold raw Integer or Boolean entries, and a
 * per-column renderer shows each entry as text from the resource map, keyed by its value.
 */
package local.avrconfig.settings.pages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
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

public class OutputPagePanelV2 extends AbstractDeviceSettingsPagePanel {

    /**
     * initComponents has to run before initOutputTable, which takes the table panel's layout and
     * reads the header labels' constraints that initComponents sets.
     */
    public OutputPagePanelV2 (final DeviceSettings settings) {
        super(settings);
        initComponents();
        initOutputTable();
    }

    private void initComponents () {
        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jTablePanel = new JPanel();
        jOutputHeadLabel = new JLabel();
        jFunctionHeadLabel = new JLabel();
        jPulseHeadLabel = new JLabel();
        jInvertHeadLabel = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("OutputPagePanelV2"); // NOI18N
        setLayout(new BorderLayout());

        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).
                getContext().getResourceMap(OutputPagePanelV2.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // A preferred size of 300 by 100 keeps the description block fixed, and top alignment puts
        // short texts at its top instead of centring them.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        jTablePanel.setLayout(new GridBagLayout());

        jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
        jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
        // The column weights 0.05, 0.45, 0.2 and 0.3 add up to 1 and divide any spare width in
        // that ratio; for 200 spare pixels the columns gain 10, 90, 40 and 60.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.05;
        // Each cell gets 2 pixels of space below and 1 pixel on each inner side, so neighbouring
        // columns sit 2 pixels apart and the outer edges have no inset.
        gridBagConstraints.insets = new Insets(0, 0, 2, 1);
        jTablePanel.add(jOutputHeadLabel, gridBagConstraints);

        jFunctionHeadLabel.setFont(jFunctionHeadLabel.getFont().deriveFont(jFunctionHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jFunctionHeadLabel.setText(resourceMap.getString("jFunctionHeadLabel.text")); // NOI18N
        jFunctionHeadLabel.setName("jFunctionHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.45;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        jTablePanel.add(jFunctionHeadLabel, gridBagConstraints);

        jPulseHeadLabel.setFont(jPulseHeadLabel.getFont().deriveFont(jPulseHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jPulseHeadLabel.setText(resourceMap.getString("jPulseHeadLabel.text")); // NOI18N
        jPulseHeadLabel.setName("jPulseHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        jTablePanel.add(jPulseHeadLabel, gridBagConstraints);

        jInvertHeadLabel.setFont(jInvertHeadLabel.getFont().deriveFont(jInvertHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jInvertHeadLabel.setText(resourceMap.getString("jInvertHeadLabel.text")); // NOI18N
        jInvertHeadLabel.setName("jInvertHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // With REMAINDER this header is the row's last cell and the next added component opens a
        // new row; the invert boxes copy these constraints and so close each output row the same
        // way.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.insets = new Insets(0, 1, 2, 0);
        jTablePanel.add(jInvertHeadLabel, gridBagConstraints);

        // The table stays at its preferred height at the top, pushed up by the growable gap
        // beneath it, and stretches to the panel's width; the zero-minimum gaps make the settings
        // panel prefer at least 392 by 289.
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

        add(jSettingsPanel, BorderLayout.CENTER);
    }

    private void initOutputTable () {
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).
                getContext().getResourceMap(OutputPagePanelV2.class);

        outputBindingGroup = new BindingGroup();

        // Function codes 0 to 53, 54 entries; since the model holds Integers, the bound function
        // property exchanges Integer values with the box.
        final Integer[] func_values = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                                        10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                                        20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
                                        30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
                                        40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
                                        50, 51, 52, 53 };
        // This single renderer is shared by the ten function boxes and turns, for example, the
        // value 7 into the key Function.7.text.
        final ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");

        final Integer[] pulse_values = { 0, 1, 2, 3, 4, 5, 6, 7 };
        final ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");

        // Two inversion entries; the renderer looks up Invert.0.text for false and Invert.1.text
        // for true.
        final Boolean[] invert_value = { false, true };
        final ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");

        // each output row reuses the column constraints of the header labels
        GridBagLayout layout = (GridBagLayout) jTablePanel.getLayout();
        // These are copies of the header constraints, and setConstraints copies them again for
        // each cell, so no row shares a constraints object; with gridx and gridy left RELATIVE,
        // the cells are placed in the order of adding.
        GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
        GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);
        GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);
        GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);

        // Each row binds to the element outputs[i] itself: beansbinding resolves no array index.
        final Object[] outputs = (Object[]) ELProperty.create("${settingsRoot.outputs}").getValue(this);
        // jOutputLabel sets the row count, so the three combo box arrays must have the same length
        // as it.
        for (int i = 0; i < jOutputLabel.length; i++) {
            // The argument i + 1 is formatted into the label text, numbering the rows from 1 to
            // 10.
            jOutputLabel[i] = new JLabel(resourceMap.getString("jOutputLabel.text", i + 1));
            layout.setConstraints(jOutputLabel[i], name_col);
            // Cells are added in row order, label first and invert box last, and the invert box
            // ends the row.
            jTablePanel.add(jOutputLabel[i]);
            
            jOutputFunctionComboBox[i] = new JComboBox(new DefaultComboBoxModel(func_values));
            jOutputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jOutputFunctionComboBox[i], func_col);
            jTablePanel.add(jOutputFunctionComboBox[i]);
            // With READ_WRITE, a pick in the box updates the function property and a change to the
            // property updates the box, once the group is bound.
            outputBindingGroup.addBinding(Bindings.createAutoBinding(
                    AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i], BeanProperty.create("function"),
                    jOutputFunctionComboBox[i], BeanProperty.create("selectedItem")));

            jOutputPulseWidthComboBox[i] = new JComboBox(new DefaultComboBoxModel(pulse_values));
            jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
            layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
            jTablePanel.add(jOutputPulseWidthComboBox[i]);
            outputBindingGroup.addBinding(Bindings.createAutoBinding(
                    AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i], BeanProperty.create("pulseWidth"),
                    jOutputPulseWidthComboBox[i], BeanProperty.create("selectedItem")));

            jOutputInvertComboBox[i] = new JComboBox(new DefaultComboBoxModel(invert_value));
            jOutputInvertComboBox[i].setRenderer(invert_renderer);
            layout.setConstraints(jOutputInvertComboBox[i], invert_col);
            jTablePanel.add(jOutputInvertComboBox[i]);
            outputBindingGroup.addBinding(Bindings.createAutoBinding(
                    AutoBinding.UpdateStrategy.READ_WRITE,
                    outputs[i], BeanProperty.create("inverted"),
                    jOutputInvertComboBox[i], BeanProperty.create("selectedItem")));
        }

        // All 30 bindings start together here, and binding copies each output's current values
        // into its boxes; until this call the boxes show no settings.
        outputBindingGroup.bind();
    }

    /**
     * Displays a combo entry as a resource text whose key is made from the entry's value.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {
        public InternalListCellRenderer (final ResourceMap resourceMap, final String labelKeyFormat) {
            this.resourceMap = resourceMap;
            this.labelKeyFormat = labelKeyFormat;
        }

        @Override
        public Component getListCellRendererComponent (final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
            int res_key_index;
            if (value instanceof Boolean)
                res_key_index = ((Boolean) value) ? 1 : 0;
            else
                res_key_index = (Integer) value;
            String res_key = String.format(labelKeyFormat, res_key_index);
            // The superclass call applies colours and selection state, sets a default text and
            // returns the label; the resource text must be set after it, or the default text would
            // stay.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;
        }

        private final ResourceMap resourceMap;
        private final String labelKeyFormat;
    }

    private JLabel jDescriptionLabel;
    private JLabel jFunctionHeadLabel;
    private JLabel jInvertHeadLabel;
    private JLabel jOutputHeadLabel;
    private JLabel jPulseHeadLabel;
    private JPanel jSettingsPanel;
    private JPanel jTablePanel;

    /**
     * Ten rows; row i's label and three boxes sit at index i of these four arrays.
     */
    private final JLabel[] jOutputLabel = new JLabel[10];
    private final JComboBox[] jOutputFunctionComboBox = new JComboBox[10];
    private final JComboBox[] jOutputPulseWidthComboBox = new JComboBox[10];
    private final JComboBox[] jOutputInvertComboBox = new JComboBox[10];

    /**
     * Gathers the thirty row bindings, three per output, that initOutputTable binds as one group.
     */
    private BindingGroup outputBindingGroup;

}
