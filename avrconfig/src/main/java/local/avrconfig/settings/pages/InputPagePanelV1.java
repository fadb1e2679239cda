/*
 * Builds a settings page with a description at the top and a grid with one header row and four
 * input rows, each pairing a numbered label with a combo box of function codes 0 to 4. The
 * constructor must run initComponents before initInputTable, because the latter reads the grid
 * layout and the header labels' constraints to place each row. Each combo box is bound read-write
 * to the function property of the matching element of the settings' inputs. A renderer shared by
 * all four boxes shows each code as resource text.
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

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;

import org.jdesktop.application.ResourceMap;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class InputPagePanelV1 extends AbstractDeviceSettingsPagePanel {

    /** Creates new form InputPagePanelV1 */
    public InputPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
        // Must follow initComponents, which creates jTablePanel with its GridBagLayout and adds
        // the header labels whose constraints the rows copy.
        initInputTable();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jDescriptionLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jTablePanel = new JPanel();
        jInputHeadLabel = new JLabel();
        jFunctionHeadLabel = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("InputPagePanelV1");
        setLayout(new BorderLayout());

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(InputPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text", new Object[0])); // NOI18N
        jDescriptionLabel.setVerticalAlignment(JLabel.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        jDescriptionLabel.setPreferredSize(new Dimension(300, 100));
        add(jDescriptionLabel, BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jTablePanel.setName("jTablePanel"); // NOI18N
        jTablePanel.setLayout(new GridBagLayout());

        jInputHeadLabel.setFont(jInputHeadLabel.getFont().deriveFont(jInputHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jInputHeadLabel.setText(resourceMap.getString("jInputHeadLabel.text", new Object[0])); // NOI18N
        jInputHeadLabel.setName("jInputHeadLabel"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The header sets the column shares: the input column gets 0.05 of spare width and the
        // function column 0.95, so the combo boxes take almost all widening.
        gridBagConstraints.weightx = 0.05;
        gridBagConstraints.insets = new Insets(0, 0, 2, 1);
        jTablePanel.add(jInputHeadLabel, gridBagConstraints);

        jFunctionHeadLabel.setFont(jFunctionHeadLabel.getFont().deriveFont(jFunctionHeadLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jFunctionHeadLabel.setText(resourceMap.getString("jFunctionHeadLabel.text", new Object[0])); // NOI18N
        jFunctionHeadLabel.setName("jFunctionHeadLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // REMAINDER makes this label end the header row; each combo box reuses these constraints,
        // so it also ends its row and the next input label starts a new one.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.95;
        gridBagConstraints.insets = new Insets(0, 1, 2, 1);
        jTablePanel.add(jFunctionHeadLabel, gridBagConstraints);

        GroupLayout jSettingsPanelLayout = new GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTablePanel, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );
        // The table fills the width (preferred 392, no upper limit) and keeps its preferred height
        // below the top gap; the trailing gap (preferred 165, unbounded) takes any extra height,
        // so the rows stay at the top.
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(165, Short.MAX_VALUE))
        );

        add(jSettingsPanel, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void initInputTable() {
        // getClass() resolves the resource map of the runtime class, which is this class unless a
        // subclass is instantiated; the keys used below are looked up there.
        final org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application
                .getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(getClass());
        
        inputBindingGroup = new BindingGroup();
        
        // Only these five codes are offered; each appears through the key Function.<code>.text, so
        // 3 shows the text of Function.3.text.
        final Integer[] func_values = { 0, 1, 2, 3, 4 };
        final ListCellRenderer func_renderer = new InternalListCellRenderer(resourceMap, "Function.%d.text");
        
        final GridBagLayout layout = (GridBagLayout)jTablePanel.getLayout();
        // GridBagLayout hands out copies, so reusing these two objects for every row leaves the
        // header's own constraints untouched.
        final GridBagConstraints name_col = layout.getConstraints(jInputHeadLabel);
        final GridBagConstraints func_col = layout.getConstraints(jFunctionHeadLabel);
        // Evaluated against this panel; the array must hold at least four elements, one per row,
        // because the loop indexes it up to jInputLabel.length - 1.
        final Object[] inputs = (Object[]) ELProperty.create("${settingsRoot.inputs}").getValue(this);
        for (int i = 0; i < jInputLabel.length; ++i) {
            jInputLabel[i] = new JLabel(resourceMap.getString("jInputLabel.text", i + 1));
            layout.setConstraints(jInputLabel[i], name_col);
            jTablePanel.add(jInputLabel[i]);
            
            // Each row gets its own model, so the four selections stay independent while the
            // renderer is shared.
            jInputFunctionComboBox[i] = new JComboBox<>(new DefaultComboBoxModel(func_values));
            jInputFunctionComboBox[i].setRenderer(func_renderer);
            layout.setConstraints(jInputFunctionComboBox[i], func_col);
            jTablePanel.add(jInputFunctionComboBox[i]);
            
            // Row i is bound to the element inputs[i] itself: beansbinding resolves no array index.
            inputBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, inputs[i],
                    BeanProperty.create("function"), jInputFunctionComboBox[i], BeanProperty.create("selectedItem")));
        }
        // Binding the group once activates all four bindings; READ_WRITE first copies each input's
        // function into its combo box, then writes the user's choices back.
        inputBindingGroup.bind();
    }
    
    /**
     * Turns a combo-box value into the resource text whose key is the format pattern with the
     * value filled in.
     */
    private static class InternalListCellRenderer extends DefaultListCellRenderer {
        
        public InternalListCellRenderer(ResourceMap resourceMap, String labelKeyFormat) {
            this.resourceMap = resourceMap;
            this.labelKeyFormat = labelKeyFormat;
        }
        
        /**
         * true maps to key index 1 and false to 0; any other value must be an Integer and is used
         * directly.
         */
        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            final int res_key_index;
            if (value instanceof Boolean)
                res_key_index = ((boolean)value) ? 1 : 0;
            else
                res_key_index = (int)value;
            final String res_key = String.format(labelKeyFormat, res_key_index);
            
            // The superclass applies selection colors and focus border and sets text from the
            // value, so the resource text has to be set afterwards to replace it.
            final JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setText(resourceMap.getString(res_key));
            return label;
        }
        
        private final ResourceMap resourceMap;
        private final String labelKeyFormat;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jDescriptionLabel;
    private JLabel jFunctionHeadLabel;
    private JLabel jInputHeadLabel;
    private JPanel jSettingsPanel;
    private JPanel jTablePanel;
    // End of variables declaration//GEN-END:variables

    private BindingGroup inputBindingGroup;
    
    /**
     * The length of four fixes how many rows initInputTable builds and how many elements of inputs
     * it reads.
     */
    private final JLabel[] jInputLabel = new JLabel[4];
    private final JComboBox[] jInputFunctionComboBox = new JComboBox[4];
    private final JComboBox[] jInputTypeComboBox = new JComboBox[4];
}
