/*
 * Builds a settings page that shows a grid of ten output rows. Each row has a numbered label and
 * four combo boxes (function, pulse width, invert, sleep), bound two-way to one element of the
 * settings' outputs array. The constructor first lays out a description label and a header row of
 * five bold labels. initOutputTable then reuses each header's grid constraints to place one
 * component per column in every row. A shared renderer builds each item's text from a resource key
 * made from the item's value, so the models hold plain Integer and Boolean values. All bindings
 * sit in one group that is bound once, after every row exists.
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
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class OutputPagePanelV8 extends AbstractDeviceSettingsPagePanel {

    public OutputPagePanelV8(DeviceSettings settings) {
	super(settings);
	initComponents();
	// Must run after initComponents, because it reads jTablePanel's GridBagLayout and the header
	// labels' constraints, which are still null before that.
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
	setName("OutputPagePanelV8"); // NOI18N
	setLayout(new java.awt.BorderLayout());

	org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV8.class);
	jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
	jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
	jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
	// The fixed preferred size of 300 by 100 reserves a block for the description text, since
	// BorderLayout gives PAGE_START its preferred height.
	jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
	add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

	jSettingsPanel.setName("jSettingsPanel"); // NOI18N

	jTablePanel.setName("jTablePanel"); // NOI18N
	// With the default RELATIVE gridx and gridy, each added component goes right of the previous
	// one, and a row ends only at a component whose gridwidth is REMAINDER.
	jTablePanel.setLayout(new java.awt.GridBagLayout());

	jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
	jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
	jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
	java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
	gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
	// The column weights 0.05, 0.45, 0.2, 0.15 and 0.15 sum to 1.0, so extra width is shared in
	// those proportions and the function column gets the largest share.
	gridBagConstraints.weightx = 0.05;
	// Insets leave 2 pixels under each header and 1 pixel between neighbouring columns, with none
	// at the outer left edge here or the outer right edge at the sleep column.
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
	// REMAINDER ends the header row here, and the data rows copy these constraints, so every sleep
	// combo box also closes its row and the next output label starts a new line.
	gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
	gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
	gridBagConstraints.weightx = 0.15;
	gridBagConstraints.insets = new java.awt.Insets(0, 1, 2, 0);
	jTablePanel.add(jSleepHeadLabel, gridBagConstraints);

	javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
	jSettingsPanel.setLayout(jSettingsPanelLayout);
	// The table panel stretches to the panel width, with 392 as its preferred width.
	jSettingsPanelLayout.setHorizontalGroup(
	    jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    .addGap(0, 392, Short.MAX_VALUE)
	    .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    .addComponent(jTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
	    );
	// The table keeps its preferred height below a container gap, and the trailing gap of up to
	// Short.MAX_VALUE takes any extra height so the rows do not spread out vertically.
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

    }

    private void initOutputTable() {
	final org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV8.class);

	// Collects the forty bindings built below, four per row for ten rows, and is bound once at the
	// end.
	outputBindingGroup = new BindingGroup();

	// These are the function choices for every row except the one at index 8; the only difference
	// from func_values_pulse is that 56 is missing here.
	final Integer[] func_values = new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 57, 58, 59, 60, 61};
	final Integer[] func_values_pulse = new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61};	
	// One renderer instance serves all ten combo boxes of its column, and it holds nothing but the
	// resource map and the key format.
	final ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");

	// Pulse width items run from 0 to 7; with the format PulseWidth.%d.text, item 3 shows the text
	// of key PulseWidth.3.text.
	final Integer[] pulse_values = new Integer[]{0, 1, 2, 3, 4, 5, 6, 7};
	final ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");

	// Invert and sleep hold the same false/true items but use separate renderers, so each column
	// reads its own Invert or Sleep keys, with false as index 0 and true as index 1.
	final Boolean[] invert_value = new Boolean[]{false, true};
	final Boolean[] sleep_value = new Boolean[]{false, true};
	final ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");
	final ListCellRenderer sleep_renderer = new InternalListCellRenderer(resourceMap, "Sleep.%d.text");

	// Daten eintragen
	GridBagLayout layout = (GridBagLayout) jTablePanel.getLayout();
	// getConstraints returns a copy and setConstraints below stores another copy, so these five
	// objects can be reused for every row without the rows affecting each other.
	GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
	GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);
	GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);
	GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);
	GridBagConstraints sleep_col = layout.getConstraints(jSleepHeadLabel);
	// Each row binds to the element outputs[i] itself: beansbinding resolves no array index.
	final Object[] outputs = (Object[]) ELProperty.create("${settingsRoot.outputs}").getValue(this);
	// Each iteration adds five components in header order, so they line up under the headers, and
	// row i is output number i + 1.
	for (int i = 0; i < jOutputLabel.length; i++) {
	    // getString formats the resource text with i + 1, so the first row gets argument 1 and the
	    // last row 10.
	    jOutputLabel[i] = new JLabel(resourceMap.getString("jOutputLabel.text", i + 1));
	    layout.setConstraints(jOutputLabel[i], name_col);
	    jTablePanel.add(jOutputLabel[i]);

	    // Set Functiona
	    jOutputFunctionComboBox[i] = new JComboBox(new DefaultComboBoxModel(i == 8 ? func_values_pulse : func_values));
	    jOutputFunctionComboBox[i].setRenderer(func_renderer);
	    layout.setConstraints(jOutputFunctionComboBox[i], func_col);
	    jTablePanel.add(jOutputFunctionComboBox[i]);
	    // READ_WRITE keeps the element's function property and the combo box's selectedItem in
	    // step in both directions once the group is bound.
	    outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, outputs[i], BeanProperty.create("function"), jOutputFunctionComboBox[i], BeanProperty.create("selectedItem")));
	    // Puls-Breite
	    jOutputPulseWidthComboBox[i] = new JComboBox(new DefaultComboBoxModel(pulse_values));
	    jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
	    layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
	    jTablePanel.add(jOutputPulseWidthComboBox[i]);
	    outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, outputs[i], BeanProperty.create("pulseWidth"), jOutputPulseWidthComboBox[i], BeanProperty.create("selectedItem")));
	    // Invertieren
	    jOutputInvertComboBox[i] = new JComboBox(new DefaultComboBoxModel(invert_value));
	    jOutputInvertComboBox[i].setRenderer(invert_renderer);
	    layout.setConstraints(jOutputInvertComboBox[i], invert_col);
	    jTablePanel.add(jOutputInvertComboBox[i]);
	    outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, outputs[i], BeanProperty.create("inverted"), jOutputInvertComboBox[i], BeanProperty.create("selectedItem")));
	    // Sleep
	    jOutputSleepComboBox[i] = new JComboBox(new DefaultComboBoxModel(sleep_value));
	    jOutputSleepComboBox[i].setRenderer(sleep_renderer);
	    layout.setConstraints(jOutputSleepComboBox[i], sleep_col);
	    jTablePanel.add(jOutputSleepComboBox[i]);
	    outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, outputs[i], BeanProperty.create("sleep"), jOutputSleepComboBox[i], BeanProperty.create("selectedItem")));
	}
	// Binding after all rows exist loads the current settings into every combo box; before this
	// call no value flows in either direction.
	outputBindingGroup.bind();
    }

    /**
     * Renders a combo box item by replacing the default text with a resource string, whose key is
     * labelKeyFormat filled with a number taken from the item.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {

	private final ResourceMap resourceMap;
	private final String labelKeyFormat;

	public InternalListCellRenderer(ResourceMap resourceMap, String labelKeyFormat) {
	    this.resourceMap = resourceMap;
	    this.labelKeyFormat = labelKeyFormat;
	}

	@Override
	public Component getListCellRendererComponent(
	    JList list,
	    Object value,
	    int index,
	    boolean isSelected,
	    boolean cellHasFocus) {
	    // Resourcekey erzeugen
	    final int res_key_index;
	    // A Boolean maps to 0 for false and 1 for true, and any other item is cast to Integer and
	    // used as it is, so every model here holds only Boolean or Integer items.
	    if (value instanceof Boolean) {
		res_key_index = (Boolean) value ? 1 : 0;
	    } else {
		res_key_index = (Integer) value;
	    }
	    // For example, the format Function.%d.text with item 12 gives the key Function.12.text.
	    final String res_key = String.format(labelKeyFormat, res_key_index);
	    // The superclass call still sets the selection and focus colours, font and border, so only
	    // the text is replaced afterwards.
	    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    // Und label überschreiben.
	    label.setText(resourceMap.getString(res_key));
	    return label;
	}
    };

    //<editor-fold defaultstate="collapsed" desc=" Variablendefinition ">
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JLabel jFunctionHeadLabel;
    private javax.swing.JLabel jInvertHeadLabel;
    private javax.swing.JLabel jOutputHeadLabel;
    private javax.swing.JLabel jPulseHeadLabel;
    /**
     * Ten entries per array fix the number of output rows; the loop runs over jOutputLabel.length,
     * so the other four arrays must be at least as long.
     */
    private final javax.swing.JLabel[] jOutputLabel = new javax.swing.JLabel[10];
    private final javax.swing.JComboBox[] jOutputFunctionComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputPulseWidthComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputInvertComboBox = new javax.swing.JComboBox[10];
    private final javax.swing.JComboBox[] jOutputSleepComboBox = new javax.swing.JComboBox[10];
    private javax.swing.JPanel jSettingsPanel;
    private javax.swing.JLabel jSleepHeadLabel;
    private javax.swing.JPanel jTablePanel;
    /**
     * Holds the bindings of all rows and is bound once at the end of initOutputTable.
     */
    private BindingGroup outputBindingGroup;
    //</editor-fold>

}
