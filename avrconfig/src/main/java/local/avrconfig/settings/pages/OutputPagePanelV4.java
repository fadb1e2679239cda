/*
 * Builds a settings page of ten output rows, each with a numbered label and combo boxes for
 * function, pulse width and inversion. Each combo box is bound both ways to a property of one
 * element of the outputs read through this panel's settingsRoot property. initComponents lays out
 * a description above a GridBag table headed by one bold label per column. initOutputTable then
 * copies those header constraints onto every row, so all rows line up under the headers. Values
 * are plain Integers or Booleans shown through localized keys, and the row with index 8 offers one
 * more function code than the others.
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

public class OutputPagePanelV4 extends AbstractDeviceSettingsPagePanel
{
    /**
     * initOutputTable needs jTablePanel and the header labels made by initComponents, so the two
     * calls must stay in this order.
     */
    public OutputPagePanelV4(DeviceSettings settings)
    {
        super(settings);
        initComponents();
        initOutputTable();
    }

    private void initComponents()
    {
        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jTablePanel = new JPanel();
        jOutputHeadLabel = new JLabel();
        jFunctionHeadLabel = new JLabel();
        jPulseHeadLabel = new JLabel();
        jInvertHeadLabel = new JLabel();

        // Puts an empty 4-pixel margin around the page.
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("OutputPagePanelV4"); // NOI18N
        setLayout(new BorderLayout());
        
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV4.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        // BorderLayout's PAGE_START slot honours only the preferred height, so the description
        // gets a 100-pixel band as wide as the page. The label's text is aligned to the top of
        // that band.
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        // Cells are added with RELATIVE gridx and gridy, so each new component goes to the right
        // of the previous one. The column order is fixed by the order of the add calls.
        jTablePanel.setLayout(new java.awt.GridBagLayout());

        // Combining the current style with BOLD keeps any existing style, such as italic, and adds
        // bold.
        jOutputHeadLabel.setFont(jOutputHeadLabel.getFont().deriveFont(jOutputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jOutputHeadLabel.setText(resourceMap.getString("jOutputHeadLabel.text")); // NOI18N
        jOutputHeadLabel.setName("jOutputHeadLabel"); // NOI18N
        
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The column weights 0.05, 0.45, 0.2 and 0.3 total 1 and share out spare width. With 200
        // spare pixels, the columns receive 10, 90, 40 and 60.
        gridBagConstraints.weightx = 0.05D;
        // The 1-pixel inner insets on both sides of a column boundary add up to a 2-pixel gap, the
        // outer edges get none, and each row gets 2 pixels underneath.
        gridBagConstraints.insets = new Insets(0, 0, 2, 1);
        
        jTablePanel.add(jOutputHeadLabel, gridBagConstraints);
        jFunctionHeadLabel.setFont(jFunctionHeadLabel.getFont().deriveFont(jFunctionHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jFunctionHeadLabel.setText(resourceMap.getString("jFunctionHeadLabel.text")); // NOI18N
        jFunctionHeadLabel.setName("jFunctionHeadLabel"); // NOI18N
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.45D;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        
        jTablePanel.add(jFunctionHeadLabel, gridBagConstraints);
        jPulseHeadLabel.setFont(jPulseHeadLabel.getFont().deriveFont(jPulseHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jPulseHeadLabel.setText(resourceMap.getString("jPulseHeadLabel.text")); // NOI18N
        jPulseHeadLabel.setName("jPulseHeadLabel"); // NOI18N
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2D;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        
        jTablePanel.add(jPulseHeadLabel, gridBagConstraints);
        jInvertHeadLabel.setFont(jInvertHeadLabel.getFont().deriveFont(jInvertHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jInvertHeadLabel.setText(resourceMap.getString("jInvertHeadLabel.text")); // NOI18N
        jInvertHeadLabel.setName("jInvertHeadLabel"); // NOI18N
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        // As the last cell of its row, the invert header makes the next added component begin a
        // new row. Each output row ends the same way because it copies these constraints.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3D;
        gridBagConstraints.insets = new Insets(0, 1, 2, 0);
        
        jTablePanel.add(jInvertHeadLabel, gridBagConstraints);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        // Horizontally the table panel fills the settings panel, preferring 392 pixels.
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTablePanel, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
        );
        // The table sits at its preferred height after a container gap. The trailing gap,
        // preferred 262 and growing without limit, takes all leftover height, pinning the table to
        // the top. The 289 gap sets the preferred height of the group.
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

    /**
     * Builds and binds the ten output rows, reading each row's data from the matching element of
     * settingsRoot.outputs.
     */
    private void initOutputTable()
    {
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(OutputPagePanelV4.class);
        
        outputBindingGroup = new BindingGroup();
        
        // Function codes 0 to 55, 56 values. Each code must have a Function.<code>.text resource,
        // because that is the key the renderer looks up.
        Integer[] func_values = new Integer[]{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55 };
        // The same codes plus 56, 57 values. This list is used only for the row with index 8, so
        // Function.56.text is needed as well.
        Integer[] func_values_pulse = new Integer[]{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56 };
        // A single renderer is shared by the ten function combo boxes; it keeps no per-row state.
        ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");
        
        // Eight pulse widths, 0 to 7, shown through the keys PulseWidth.0.text to
        // PulseWidth.7.text.
        Integer[] pulse_values = new Integer[]{ 0, 1, 2, 3, 4, 5, 6, 7 };
        ListCellRenderer pulse_renderer = new InternalListCellRenderer(resourceMap, "PulseWidth.%d.text");
        
        // The renderer turns false into 0 and true into 1, so the keys are Invert.0.text and
        // Invert.1.text.
        Boolean[] invert_value = new Boolean[]{ false, true };
        ListCellRenderer invert_renderer = new InternalListCellRenderer(resourceMap, "Invert.%d.text");
        
        GridBagLayout layout = (GridBagLayout)jTablePanel.getLayout();
        
        // getConstraints hands back a copy and setConstraints keeps its own copy, so one header's
        // constraints can be applied to all ten rows of its column.
        GridBagConstraints name_col = layout.getConstraints(jOutputHeadLabel);
        GridBagConstraints  func_col = layout.getConstraints(jFunctionHeadLabel);
        GridBagConstraints pulse_col = layout.getConstraints(jPulseHeadLabel);
        GridBagConstraints invert_col = layout.getConstraints(jInvertHeadLabel);
        
        // The loop runs over jOutputLabel's length, and the three combo box arrays must be at
        // least that long.
        // Each row binds to the element outputs[i] itself: beansbinding resolves no array index.
        final Object[] outputs = (Object[]) ELProperty.create("${settingsRoot.outputs}").getValue(this);
        // outputs must have at least ten elements, matching jOutputLabel's length; a shorter array
        // makes outputs[i] throw ArrayIndexOutOfBoundsException.
        for(int i = 0; i < jOutputLabel.length; ++i)
        {
            // The label text is formatted with i + 1, so index 0 is shown as output 1 and index 9
            // as output 10.
            jOutputLabel[i] = new JLabel(resourceMap.getString("jOutputLabel.text", i + 1));
            layout.setConstraints(jOutputLabel[i], name_col);
            jTablePanel.add(jOutputLabel[i]);
            
            // Output 9 offers one extra function
            jOutputFunctionComboBox[i] = new JComboBox(new DefaultComboBoxModel(i == 8 ? func_values_pulse : func_values));
            jOutputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jOutputFunctionComboBox[i], func_col);
            jTablePanel.add(jOutputFunctionComboBox[i]);
            
            // READ_WRITE copies the bean's function into the combo box when the group is bound,
            // and writes each later selection back to the bean.
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                            outputs[i], BeanProperty.create("function"), 
                                jOutputFunctionComboBox[i], BeanProperty.create("selectedItem")));
                        
            jOutputPulseWidthComboBox[i] = new JComboBox(new DefaultComboBoxModel(pulse_values));
            jOutputPulseWidthComboBox[i].setRenderer(pulse_renderer);
            layout.setConstraints(jOutputPulseWidthComboBox[i], pulse_col);
            jTablePanel.add(jOutputPulseWidthComboBox[i]);
            
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                            outputs[i], BeanProperty.create("pulseWidth"), 
                                jOutputPulseWidthComboBox[i], BeanProperty.create("selectedItem")));
            
            jOutputInvertComboBox[i] = new JComboBox(new DefaultComboBoxModel(invert_value));
            jOutputInvertComboBox[i].setRenderer(invert_renderer);
            layout.setConstraints(jOutputInvertComboBox[i], invert_col);
            jTablePanel.add(jOutputInvertComboBox[i]);
            
            outputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                            outputs[i], BeanProperty.create("inverted"), 
                                jOutputInvertComboBox[i], BeanProperty.create("selectedItem")));
        }

        // Binding once after the loop fills all thirty combo boxes from the settings in a single
        // step.
        outputBindingGroup.bind();
    }
     
    /**
     * Shows each list value as localized text. The key comes from labelKeyFormat with an index
     * taken from the value, and the superclass still handles selection colours and the focus
     * border.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer
    {
        private final ResourceMap resourceMap;
        private final String labelKeyFormat;
         
        public InternalListCellRenderer(ResourceMap resourceMap, String labelKeyFormat)
        {
           this.resourceMap = resourceMap;
           this.labelKeyFormat = labelKeyFormat;
        }
 
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
           int res_key_index;
           // Only Boolean and non-null Integer values reach this point in these models. A Boolean
           // maps to 0 or 1, and an Integer is its own index.
           if(value instanceof Boolean)
           {
               res_key_index = ((Boolean)value) ? 1 : 0;
           }
           else
           {
               res_key_index = (Integer)value;
           }

           // For example, pulse width 3 with PulseWidth.%d.text yields the key PulseWidth.3.text.
           String res_key = String.format(labelKeyFormat, res_key_index);

           // The superclass returns itself, a JLabel, with the colours already set, and only the
           // text is overwritten afterwards.
           JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
           label.setText(resourceMap.getString(res_key));
           return label;
        }
    }
    
    /**
     * Groups the bindings of all rows so that one bind() call activates them.
     */
    private BindingGroup outputBindingGroup;
    
    private JLabel jDescriptionLabel;
    private JPanel jSettingsPanel;
    private JPanel jTablePanel;
    private JLabel jOutputHeadLabel;
    private JLabel jFunctionHeadLabel;
    private JLabel jPulseHeadLabel;
    private JLabel jInvertHeadLabel;
    
    /**
     * The row count is ten, and the table-building loop takes its length from this array.
     */
    private final JLabel[] jOutputLabel = new JLabel[10];
    private final JComboBox[] jOutputFunctionComboBox = new JComboBox[10];
    private final JComboBox[] jOutputPulseWidthComboBox = new JComboBox[10];
    private final JComboBox[] jOutputInvertComboBox = new JComboBox[10];
}
