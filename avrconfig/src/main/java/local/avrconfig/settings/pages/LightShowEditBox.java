/*
 * Implements a modal dialog for editing an ordered list of light-show steps. Each step has a
 * duration and front and rear light flags. The shared `steps` list feeds a two-column table
 * through InternalTableModel, and selecting a row makes that step the selected step. The selected
 * step's flags are then bound both ways to a grid of checkboxes, and each checkbox in turn shows
 * or hides an icon on a preview picture. Structural edits (insert, delete, move) all go through
 * the table model, which recomputes the derived properties insertEnabled, moveUpEnabled and
 * moveDownEnabled and fires property changes so the bound buttons enable or disable. Steps are
 * seeded with addStep. Once the dialog is disposed, getResult and the per-index getters read the
 * outcome back.
 */
package local.avrconfig.settings.pages;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import local.avrconfig.tool.AVRConfigToolApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

public class LightShowEditBox extends JDialog {
    /**
     * Passing true makes the dialog modal. The steps below must run in this order: each one
     * depends on what the one before it has built.
     */
    public LightShowEditBox(java.awt.Frame parent) {
        super(parent, true);
        
        // The field must be assigned before initComponents, because the table model's
        // getColumnName reads it. Setting the model on the table makes the table ask for column
        // names straight away.
        this.resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(LightShowEditBox.class);
        
        // Builds all components and the bindings to the stepSelected, insertEnabled, moveUpEnabled
        // and moveDownEnabled properties. It also calls bind on that group, so each bound control
        // takes its starting state from the getters at this point.
        initComponents();
        // Can only run after initComponents, because the table and its columns must already exist
        // to attach the duration editor and the selection listener.
        initTable();
        // Links each checkbox's selected state to the visibility of its preview icon. This needs
        // both the checkboxes and the icon labels created above.
        initIconLabelBindings();
        // Pressing Enter in the dialog triggers the OK button and so calls approve.
        getRootPane().setDefaultButton(jOKButton);
        pack();
        // Fixes the packed size as the smallest size, so the user can enlarge the dialog but never
        // shrink it below its laid-out size.
        setMinimumSize(getSize());
        // With no step selected yet, this takes the else branch of setSelectedStep and clears
        // every checkbox. Through the icon bindings, that hides every preview icon at start.
        setSelectedStep(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Collects the bindings built in this method; they only take effect when bind() is called
        // near the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jEditPanel = new javax.swing.JPanel();
        jStepsScrollPane = new javax.swing.JScrollPane();
        jStepsTable = new javax.swing.JTable();
        jLightsPanel = new javax.swing.JPanel();
        jBlankPanelL1 = new javax.swing.JPanel();
        jLabelL = new javax.swing.JLabel();
        jBlankPanelC1 = new javax.swing.JPanel();
        jLabelR = new javax.swing.JLabel();
        jBlankPanelR1 = new javax.swing.JPanel();
        jBlankPanelL2 = new javax.swing.JPanel();
        jFULCheckBox = new javax.swing.JCheckBox();
        jBlankPanelC2 = new javax.swing.JPanel();
        jFURCheckBox = new javax.swing.JCheckBox();
        jBlankPanelR2 = new javax.swing.JPanel();
        jFTLCheckBox = new javax.swing.JCheckBox();
        jFLLCheckBox = new javax.swing.JCheckBox();
        jBlankPanelC3 = new javax.swing.JPanel();
        jFLRCheckBox = new javax.swing.JCheckBox();
        jFTRCheckBox = new javax.swing.JCheckBox();
        jBlankPanelL4 = new javax.swing.JPanel();
        jFPLCheckBox = new javax.swing.JCheckBox();
        jFFCheckBox = new javax.swing.JCheckBox();
        jFPRCheckBox = new javax.swing.JCheckBox();
        jBlankPanelR4 = new javax.swing.JPanel();
        jSTLCheckBox = new javax.swing.JCheckBox();
        jBlankPanelL5 = new javax.swing.JPanel();
        jBlankPanelC5 = new javax.swing.JPanel();
        jBlankPanelR5 = new javax.swing.JPanel();
        jSTRCheckBox = new javax.swing.JCheckBox();
        jBlankPanelL6 = new javax.swing.JPanel();
        jRSLCheckBox = new javax.swing.JCheckBox();
        jRSCCheckBox = new javax.swing.JCheckBox();
        jRSRCheckBox = new javax.swing.JCheckBox();
        jBlankPanelR6 = new javax.swing.JPanel();
        jRTLCheckBox = new javax.swing.JCheckBox();
        jRPLCheckBox = new javax.swing.JCheckBox();
        jBlankPanelC7 = new javax.swing.JPanel();
        jRPRCheckBox = new javax.swing.JCheckBox();
        jRTRCheckBox = new javax.swing.JCheckBox();
        jPanel20 = new javax.swing.JPanel();
        jRRLCheckBox = new javax.swing.JCheckBox();
        jPanel21 = new javax.swing.JPanel();
        jRRRCheckBox = new javax.swing.JCheckBox();
        jPanel22 = new javax.swing.JPanel();
        jPanel23 = new javax.swing.JPanel();
        jRFCheckBox = new javax.swing.JCheckBox();
        jRNCheckBox = new javax.swing.JCheckBox();
        jPanel24 = new javax.swing.JPanel();
        jPanel25 = new javax.swing.JPanel();
        jButtonsPanel = new javax.swing.JPanel();
        jOKButton = new javax.swing.JButton();
        jCancelButton = new javax.swing.JButton();
        jInsertButton = new javax.swing.JButton();
        jDeleteButton = new javax.swing.JButton();
        jMoveUpButton = new javax.swing.JButton();
        jMoveDownButton = new javax.swing.JButton();
        jPreviwPanel = new javax.swing.JPanel();
        jFLRIconLabel = new javax.swing.JLabel();
        jFURIconLabel = new javax.swing.JLabel();
        jFTRIconLabel = new javax.swing.JLabel();
        jFPRIconLabel = new javax.swing.JLabel();
        jFULIconLabel = new javax.swing.JLabel();
        jFLLIconLabel = new javax.swing.JLabel();
        jFTLIconLabel = new javax.swing.JLabel();
        jFPLIconLabel = new javax.swing.JLabel();
        jFFIconLabel1 = new javax.swing.JLabel();
        jFFIconLabel2 = new javax.swing.JLabel();
        jRSCIconLabel = new javax.swing.JLabel();
        jRTLIconLabel = new javax.swing.JLabel();
        jRTRIconLabel = new javax.swing.JLabel();
        jRRLIconLabel = new javax.swing.JLabel();
        jRRRIconLabel = new javax.swing.JLabel();
        jRSLIconLabel = new javax.swing.JLabel();
        jRSRIconLabel = new javax.swing.JLabel();
        jRPLIconLabel = new javax.swing.JLabel();
        jRPRIconLabel = new javax.swing.JLabel();
        jRFIconLabel = new javax.swing.JLabel();
        jRNIconLabel1 = new javax.swing.JLabel();
        jRNIconLabel2 = new javax.swing.JLabel();
        jSTRIconLabel = new javax.swing.JLabel();
        jSTLIconLabel = new javax.swing.JLabel();
        jBackgroundLabel = new javax.swing.JLabel();

        // The close box does nothing by itself. The windowClosing handler below routes it to
        // cancel, so closing the window behaves like pressing Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This local resourceMap shadows the field for the rest of the method. Both come from the
        // same lookup for this class.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(LightShowEditBox.class);
        setTitle(resourceMap.getString("LightShowEditBox.title")); // NOI18N
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setName("LightShowEditBox"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jEditPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jEditPanel.setName("jEditPanel"); // NOI18N
        jEditPanel.setLayout(new java.awt.BorderLayout());

        // Minimum and preferred size are both 300x200, so the steps table keeps that area when the
        // dialog is packed.
        jStepsScrollPane.setMinimumSize(new java.awt.Dimension(300, 200));
        jStepsScrollPane.setName("jStepsScrollPane"); // NOI18N
        jStepsScrollPane.setPreferredSize(new java.awt.Dimension(300, 200));

        // The table registers itself as a listener on tableModel here. From then on, every event
        // from fireTableChanged reaches it, and it adjusts rows and selection from those events.
        jStepsTable.setModel(tableModel);
        jStepsTable.setFillsViewportHeight(true);
        jStepsTable.setName("jStepsTable"); // NOI18N
        jStepsScrollPane.setViewportView(jStepsTable);

        jEditPanel.add(jStepsScrollPane, java.awt.BorderLayout.CENTER);

        jLightsPanel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEmptyBorder(4, 0, 0, 0), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED)));
        jLightsPanel.setMinimumSize(new java.awt.Dimension(300, 170));
        jLightsPanel.setName("jLightsPanel"); // NOI18N
        jLightsPanel.setPreferredSize(new java.awt.Dimension(300, 170));
        // A 9 by 5 grid has 45 cells, and GridLayout fills them row by row in the order components
        // are added. The blank panels below are spacers that put each checkbox and label into its
        // intended cell, so adding, removing or reordering any add call shifts every later cell.
        jLightsPanel.setLayout(new java.awt.GridLayout(9, 5));

        jBlankPanelL1.setName("jBlankPanelL1"); // NOI18N

        javax.swing.GroupLayout jBlankPanelL1Layout = new javax.swing.GroupLayout(jBlankPanelL1);
        jBlankPanelL1.setLayout(jBlankPanelL1Layout);
        jBlankPanelL1Layout.setHorizontalGroup(
            jBlankPanelL1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelL1Layout.setVerticalGroup(
            jBlankPanelL1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        // The first row is: spacer, left heading, spacer, right heading, spacer.
        jLightsPanel.add(jBlankPanelL1);

        jLabelL.setText(resourceMap.getString("jLabelL.text")); // NOI18N
        jLabelL.setName("jLabelL"); // NOI18N
        jLightsPanel.add(jLabelL);

        jBlankPanelC1.setName("jBlankPanelC1"); // NOI18N

        javax.swing.GroupLayout jBlankPanelC1Layout = new javax.swing.GroupLayout(jBlankPanelC1);
        jBlankPanelC1.setLayout(jBlankPanelC1Layout);
        jBlankPanelC1Layout.setHorizontalGroup(
            jBlankPanelC1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelC1Layout.setVerticalGroup(
            jBlankPanelC1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelC1);

        jLabelR.setText(resourceMap.getString("jLabelR.text")); // NOI18N
        jLabelR.setName("jLabelR"); // NOI18N
        jLightsPanel.add(jLabelR);

        jBlankPanelR1.setName("jBlankPanelR1"); // NOI18N

        javax.swing.GroupLayout jBlankPanelR1Layout = new javax.swing.GroupLayout(jBlankPanelR1);
        jBlankPanelR1.setLayout(jBlankPanelR1Layout);
        jBlankPanelR1Layout.setHorizontalGroup(
            jBlankPanelR1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelR1Layout.setVerticalGroup(
            jBlankPanelR1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelR1);

        jBlankPanelL2.setName("jBlankPanelL2"); // NOI18N

        javax.swing.GroupLayout jBlankPanelL2Layout = new javax.swing.GroupLayout(jBlankPanelL2);
        jBlankPanelL2.setLayout(jBlankPanelL2Layout);
        jBlankPanelL2Layout.setHorizontalGroup(
            jBlankPanelL2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelL2Layout.setVerticalGroup(
            jBlankPanelL2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelL2);

        jFULCheckBox.setText(resourceMap.getString("jFULCheckBox.text")); // NOI18N
        jFULCheckBox.setToolTipText(resourceMap.getString("jFULCheckBox.toolTipText")); // NOI18N
        jFULCheckBox.setName("jFULCheckBox"); // NOI18N
        // Each light checkbox is enabled only while stepSelected is true. Without a selected step
        // there is no step for its READ_WRITE binding to write into.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFULCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFULCheckBox);

        jBlankPanelC2.setName("jBlankPanelC2"); // NOI18N

        javax.swing.GroupLayout jBlankPanelC2Layout = new javax.swing.GroupLayout(jBlankPanelC2);
        jBlankPanelC2.setLayout(jBlankPanelC2Layout);
        jBlankPanelC2Layout.setHorizontalGroup(
            jBlankPanelC2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelC2Layout.setVerticalGroup(
            jBlankPanelC2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelC2);

        jFURCheckBox.setText(resourceMap.getString("jFURCheckBox.text")); // NOI18N
        jFURCheckBox.setToolTipText(resourceMap.getString("jFURCheckBox.toolTipText")); // NOI18N
        jFURCheckBox.setName("jFURCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFURCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFURCheckBox);

        jBlankPanelR2.setName("jBlankPanelR2"); // NOI18N

        javax.swing.GroupLayout jBlankPanelR2Layout = new javax.swing.GroupLayout(jBlankPanelR2);
        jBlankPanelR2.setLayout(jBlankPanelR2Layout);
        jBlankPanelR2Layout.setHorizontalGroup(
            jBlankPanelR2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelR2Layout.setVerticalGroup(
            jBlankPanelR2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelR2);

        jFTLCheckBox.setText(resourceMap.getString("jFTLCheckBox.text")); // NOI18N
        jFTLCheckBox.setToolTipText(resourceMap.getString("jFTLCheckBox.toolTipText")); // NOI18N
        jFTLCheckBox.setName("jFTLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFTLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFTLCheckBox);

        // This row holds FTL, FLL, a centre spacer, FLR and FTR.
        jFLLCheckBox.setText(resourceMap.getString("jFLLCheckBox.text")); // NOI18N
        jFLLCheckBox.setToolTipText(resourceMap.getString("jFLLCheckBox.toolTipText")); // NOI18N
        jFLLCheckBox.setName("jFLLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFLLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFLLCheckBox);

        jBlankPanelC3.setName("jBlankPanelC3"); // NOI18N

        javax.swing.GroupLayout jBlankPanelC3Layout = new javax.swing.GroupLayout(jBlankPanelC3);
        jBlankPanelC3.setLayout(jBlankPanelC3Layout);
        jBlankPanelC3Layout.setHorizontalGroup(
            jBlankPanelC3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelC3Layout.setVerticalGroup(
            jBlankPanelC3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelC3);

        jFLRCheckBox.setText(resourceMap.getString("jFLRCheckBox.text")); // NOI18N
        jFLRCheckBox.setToolTipText(resourceMap.getString("jFLRCheckBox.toolTipText")); // NOI18N
        jFLRCheckBox.setName("jFLRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFLRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFLRCheckBox);

        jFTRCheckBox.setText(resourceMap.getString("jFTRCheckBox.text")); // NOI18N
        jFTRCheckBox.setToolTipText(resourceMap.getString("jFTRCheckBox.toolTipText")); // NOI18N
        jFTRCheckBox.setName("jFTRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFTRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFTRCheckBox);

        jBlankPanelL4.setName("jBlankPanelL4"); // NOI18N

        javax.swing.GroupLayout jBlankPanelL4Layout = new javax.swing.GroupLayout(jBlankPanelL4);
        jBlankPanelL4.setLayout(jBlankPanelL4Layout);
        jBlankPanelL4Layout.setHorizontalGroup(
            jBlankPanelL4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelL4Layout.setVerticalGroup(
            jBlankPanelL4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelL4);

        // This row holds a spacer, then FPL, FF and FPR, then a spacer.
        jFPLCheckBox.setText(resourceMap.getString("jFPLCheckBox.text")); // NOI18N
        jFPLCheckBox.setToolTipText(resourceMap.getString("jFPLCheckBox.toolTipText")); // NOI18N
        jFPLCheckBox.setName("jFPLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFPLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFPLCheckBox);

        jFFCheckBox.setText(resourceMap.getString("jFFCheckBox.text")); // NOI18N
        jFFCheckBox.setToolTipText(resourceMap.getString("jFFCheckBox.toolTipText")); // NOI18N
        jFFCheckBox.setName("jFFCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFFCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFFCheckBox);

        jFPRCheckBox.setText(resourceMap.getString("jFPRCheckBox.text")); // NOI18N
        jFPRCheckBox.setToolTipText(resourceMap.getString("jFPRCheckBox.toolTipText")); // NOI18N
        jFPRCheckBox.setName("jFPRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jFPRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jFPRCheckBox);

        jBlankPanelR4.setName("jBlankPanelR4"); // NOI18N

        javax.swing.GroupLayout jBlankPanelR4Layout = new javax.swing.GroupLayout(jBlankPanelR4);
        jBlankPanelR4.setLayout(jBlankPanelR4Layout);
        jBlankPanelR4Layout.setHorizontalGroup(
            jBlankPanelR4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelR4Layout.setVerticalGroup(
            jBlankPanelR4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelR4);

        // STL and STR sit at the ends of this row with three spacers between them.
        jSTLCheckBox.setText(resourceMap.getString("jSTLCheckBox.text")); // NOI18N
        jSTLCheckBox.setToolTipText(resourceMap.getString("jSTLCheckBox.toolTipText")); // NOI18N
        jSTLCheckBox.setName("jSTLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jSTLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jSTLCheckBox);

        jBlankPanelL5.setName("jBlankPanelL5"); // NOI18N

        javax.swing.GroupLayout jBlankPanelL5Layout = new javax.swing.GroupLayout(jBlankPanelL5);
        jBlankPanelL5.setLayout(jBlankPanelL5Layout);
        jBlankPanelL5Layout.setHorizontalGroup(
            jBlankPanelL5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelL5Layout.setVerticalGroup(
            jBlankPanelL5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelL5);

        jBlankPanelC5.setName("jBlankPanelC5"); // NOI18N

        javax.swing.GroupLayout jBlankPanelC5Layout = new javax.swing.GroupLayout(jBlankPanelC5);
        jBlankPanelC5.setLayout(jBlankPanelC5Layout);
        jBlankPanelC5Layout.setHorizontalGroup(
            jBlankPanelC5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelC5Layout.setVerticalGroup(
            jBlankPanelC5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelC5);

        jBlankPanelR5.setName("jBlankPanelR5"); // NOI18N

        javax.swing.GroupLayout jBlankPanelR5Layout = new javax.swing.GroupLayout(jBlankPanelR5);
        jBlankPanelR5.setLayout(jBlankPanelR5Layout);
        jBlankPanelR5Layout.setHorizontalGroup(
            jBlankPanelR5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelR5Layout.setVerticalGroup(
            jBlankPanelR5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelR5);

        jSTRCheckBox.setText(resourceMap.getString("jSTRCheckBox.text")); // NOI18N
        jSTRCheckBox.setToolTipText(resourceMap.getString("jSTRCheckBox.toolTipText")); // NOI18N
        jSTRCheckBox.setName("jSTRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jSTRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jSTRCheckBox);

        jBlankPanelL6.setName("jBlankPanelL6"); // NOI18N

        javax.swing.GroupLayout jBlankPanelL6Layout = new javax.swing.GroupLayout(jBlankPanelL6);
        jBlankPanelL6.setLayout(jBlankPanelL6Layout);
        jBlankPanelL6Layout.setHorizontalGroup(
            jBlankPanelL6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelL6Layout.setVerticalGroup(
            jBlankPanelL6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelL6);

        // This row holds a spacer, then RSL, RSC and RSR, then a spacer.
        jRSLCheckBox.setText(resourceMap.getString("jRSLCheckBox.text")); // NOI18N
        jRSLCheckBox.setToolTipText(resourceMap.getString("jRSLCheckBox.toolTipText")); // NOI18N
        jRSLCheckBox.setName("jRSLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRSLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRSLCheckBox);

        jRSCCheckBox.setText(resourceMap.getString("jRSCCheckBox.text")); // NOI18N
        jRSCCheckBox.setToolTipText(resourceMap.getString("jRSCCheckBox.toolTipText")); // NOI18N
        jRSCCheckBox.setName("jRSCCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRSCCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRSCCheckBox);

        jRSRCheckBox.setText(resourceMap.getString("jRSRCheckBox.text")); // NOI18N
        jRSRCheckBox.setToolTipText(resourceMap.getString("jRSRCheckBox.toolTipText")); // NOI18N
        jRSRCheckBox.setName("jRSRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRSRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRSRCheckBox);

        jBlankPanelR6.setName("jBlankPanelR6"); // NOI18N

        javax.swing.GroupLayout jBlankPanelR6Layout = new javax.swing.GroupLayout(jBlankPanelR6);
        jBlankPanelR6.setLayout(jBlankPanelR6Layout);
        jBlankPanelR6Layout.setHorizontalGroup(
            jBlankPanelR6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelR6Layout.setVerticalGroup(
            jBlankPanelR6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelR6);

        // This row holds RTL, RPL, a centre spacer, RPR and RTR.
        jRTLCheckBox.setText(resourceMap.getString("jRTLCheckBox.text")); // NOI18N
        jRTLCheckBox.setToolTipText(resourceMap.getString("jRTLCheckBox.toolTipText")); // NOI18N
        jRTLCheckBox.setName("jRTLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRTLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRTLCheckBox);

        jRPLCheckBox.setText(resourceMap.getString("jRPLCheckBox.text")); // NOI18N
        jRPLCheckBox.setToolTipText(resourceMap.getString("jRPLCheckBox.toolTipText")); // NOI18N
        jRPLCheckBox.setName("jRPLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRPLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRPLCheckBox);

        jBlankPanelC7.setName("jBlankPanelC7"); // NOI18N

        javax.swing.GroupLayout jBlankPanelC7Layout = new javax.swing.GroupLayout(jBlankPanelC7);
        jBlankPanelC7.setLayout(jBlankPanelC7Layout);
        jBlankPanelC7Layout.setHorizontalGroup(
            jBlankPanelC7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jBlankPanelC7Layout.setVerticalGroup(
            jBlankPanelC7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jBlankPanelC7);

        jRPRCheckBox.setText(resourceMap.getString("jRPRCheckBox.text")); // NOI18N
        jRPRCheckBox.setToolTipText(resourceMap.getString("jRPRCheckBox.toolTipText")); // NOI18N
        jRPRCheckBox.setName("jRPRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRPRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRPRCheckBox);

        jRTRCheckBox.setText(resourceMap.getString("jRTRCheckBox.text")); // NOI18N
        jRTRCheckBox.setToolTipText(resourceMap.getString("jRTRCheckBox.toolTipText")); // NOI18N
        jRTRCheckBox.setName("jRTRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRTRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRTRCheckBox);

        // The last two rows use the plain jPanel20 to jPanel25 spacers. They place RRL and RRR in
        // one row and RF and RN in the next, which completes the 45 cells.
        jPanel20.setName("jPanel20"); // NOI18N

        javax.swing.GroupLayout jPanel20Layout = new javax.swing.GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel20);

        jRRLCheckBox.setText(resourceMap.getString("jRRLCheckBox.text")); // NOI18N
        jRRLCheckBox.setToolTipText(resourceMap.getString("jRRLCheckBox.toolTipText")); // NOI18N
        jRRLCheckBox.setName("jRRLCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRRLCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRRLCheckBox);

        jPanel21.setName("jPanel21"); // NOI18N

        javax.swing.GroupLayout jPanel21Layout = new javax.swing.GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel21);

        jRRRCheckBox.setText(resourceMap.getString("jRRRCheckBox.text")); // NOI18N
        jRRRCheckBox.setToolTipText(resourceMap.getString("jRRRCheckBox.toolTipText")); // NOI18N
        jRRRCheckBox.setName("jRRRCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRRRCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRRRCheckBox);

        jPanel22.setName("jPanel22"); // NOI18N

        javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel22);

        jPanel23.setName("jPanel23"); // NOI18N

        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel23);

        jRFCheckBox.setText(resourceMap.getString("jRFCheckBox.text")); // NOI18N
        jRFCheckBox.setToolTipText(resourceMap.getString("jRFCheckBox.toolTipText")); // NOI18N
        jRFCheckBox.setName("jRFCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRFCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRFCheckBox);

        jRNCheckBox.setText(resourceMap.getString("jRNCheckBox.text")); // NOI18N
        jRNCheckBox.setName("jRNCheckBox"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jRNCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLightsPanel.add(jRNCheckBox);

        jPanel24.setName("jPanel24"); // NOI18N

        javax.swing.GroupLayout jPanel24Layout = new javax.swing.GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel24);

        jPanel25.setName("jPanel25"); // NOI18N

        javax.swing.GroupLayout jPanel25Layout = new javax.swing.GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
            jPanel25Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 79, Short.MAX_VALUE)
        );
        jPanel25Layout.setVerticalGroup(
            jPanel25Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLightsPanel.add(jPanel25);

        // The checkbox grid goes below the table inside the edit panel. The table in CENTER takes
        // any extra height.
        jEditPanel.add(jLightsPanel, java.awt.BorderLayout.PAGE_END);

        getContentPane().add(jEditPanel, java.awt.BorderLayout.CENTER);

        jButtonsPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 0, 4, 4));
        jButtonsPanel.setName("jButtonsPanel"); // NOI18N

        // Looks up the Action objects made from this class's @Action methods (approve, cancel,
        // insertRow, deleteRow, moveRowUp, moveRowDown). Setting them on the buttons supplies
        // their click behaviour and their resource-based text.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getActionMap(LightShowEditBox.class, this);
        jOKButton.setAction(actionMap.get("approve")); // NOI18N
        jOKButton.setName("jOKButton"); // NOI18N

        jCancelButton.setAction(actionMap.get("cancel")); // NOI18N
        jCancelButton.setName("jCancelButton"); // NOI18N

        jInsertButton.setAction(actionMap.get("insertRow")); // NOI18N
        jInsertButton.setName("jInsertButton"); // NOI18N
        // The Insert button follows insertEnabled, which becomes false at 42 steps. insertRow and
        // deleteRow fire insertEnabled whenever that value flips.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${insertEnabled}"), jInsertButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jDeleteButton.setAction(actionMap.get("deleteRow")); // NOI18N
        jDeleteButton.setName("jDeleteButton"); // NOI18N
        // Delete needs a selected row, because deleteRow works on selectedStepIndex.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${stepSelected}"), jDeleteButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jMoveUpButton.setAction(actionMap.get("moveRowUp")); // NOI18N
        jMoveUpButton.setName("jMoveUpButton"); // NOI18N
        // Move Up is enabled only when a step is selected and it is not the first row. This
        // protects moveRowUp from reading index -1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${moveUpEnabled}"), jMoveUpButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jMoveDownButton.setAction(actionMap.get("moveRowDown")); // NOI18N
        jMoveDownButton.setName("jMoveDownButton"); // NOI18N
        // Move Down is enabled only when a step is selected and a row follows it. This protects
        // moveRowDown from reading past the end.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, this, org.jdesktop.beansbinding.ELProperty.create("${moveDownEnabled}"), jMoveDownButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout jButtonsPanelLayout = new javax.swing.GroupLayout(jButtonsPanel);
        jButtonsPanel.setLayout(jButtonsPanelLayout);
        jButtonsPanelLayout.setHorizontalGroup(
            jButtonsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jOKButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addComponent(jCancelButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addComponent(jInsertButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addComponent(jDeleteButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addComponent(jMoveUpButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addComponent(jMoveDownButton, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
        );
        // The buttons are stacked in a column with small gaps. A larger UNRELATED gap separates
        // OK/Cancel from the row-editing buttons, and the trailing container gap takes any
        // leftover height.
        jButtonsPanelLayout.setVerticalGroup(
            jButtonsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jButtonsPanelLayout.createSequentialGroup()
                .addComponent(jOKButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCancelButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jInsertButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDeleteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jMoveUpButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jMoveDownButton)
                .addContainerGap(197, Short.MAX_VALUE))
        );

        getContentPane().add(jButtonsPanel, java.awt.BorderLayout.EAST);

        // The preview width is fixed at 280 to match the 280x380 background image; only its height
        // may vary.
        jPreviwPanel.setMaximumSize(new java.awt.Dimension(280, 32767));
        jPreviwPanel.setMinimumSize(new java.awt.Dimension(280, 0));
        jPreviwPanel.setName("jPreviwPanel"); // NOI18N
        jPreviwPanel.setPreferredSize(new java.awt.Dimension(280, 378));
        // AbsoluteLayout places each child at fixed pixel coordinates, so the icon positions below
        // are offsets into the background picture.
        jPreviwPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jFLRIconLabel.setIcon(resourceMap.getIcon("jFLRIconLabel.icon")); // NOI18N
        jFLRIconLabel.setName("jFLRIconLabel"); // NOI18N
        // Each icon is a separate label placed over the background. It is shown or hidden by its
        // checkbox's binding in initIconLabelBindings.
        jPreviwPanel.add(jFLRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 80, -1, -1));

        jFURIconLabel.setIcon(resourceMap.getIcon("jFURIconLabel.icon")); // NOI18N
        jFURIconLabel.setName("jFURIconLabel"); // NOI18N
        jPreviwPanel.add(jFURIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(27, 80, -1, -1));

        jFTRIconLabel.setIcon(resourceMap.getIcon("jFTRIconLabel.icon")); // NOI18N
        jFTRIconLabel.setName("jFTRIconLabel"); // NOI18N
        jPreviwPanel.add(jFTRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 63, -1, -1));

        jFPRIconLabel.setIcon(resourceMap.getIcon("jFPRIconLabel.icon")); // NOI18N
        jFPRIconLabel.setName("jFPRIconLabel"); // NOI18N
        jPreviwPanel.add(jFPRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 87, -1, -1));

        jFULIconLabel.setIcon(resourceMap.getIcon("jFULIconLabel.icon")); // NOI18N
        jFULIconLabel.setName("jFULIconLabel"); // NOI18N
        jPreviwPanel.add(jFULIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 78, -1, -1));

        jFLLIconLabel.setIcon(resourceMap.getIcon("jFLLIconLabel.icon")); // NOI18N
        jFLLIconLabel.setName("jFLLIconLabel"); // NOI18N
        jPreviwPanel.add(jFLLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(236, 79, -1, -1));

        jFTLIconLabel.setIcon(resourceMap.getIcon("jFTLIconLabel.icon")); // NOI18N
        jFTLIconLabel.setName("jFTLIconLabel"); // NOI18N
        jPreviwPanel.add(jFTLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 62, -1, -1));

        jFPLIconLabel.setIcon(resourceMap.getIcon("jFPLIconLabel.icon")); // NOI18N
        jFPLIconLabel.setName("jFPLIconLabel"); // NOI18N
        jPreviwPanel.add(jFPLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(248, 85, -1, -1));

        // FF has two icons, at different coordinates; both follow the single jFFCheckBox.
        jFFIconLabel1.setIcon(resourceMap.getIcon("jFFIconLabel1.icon")); // NOI18N
        jFFIconLabel1.setName("jFFIconLabel1"); // NOI18N
        jPreviwPanel.add(jFFIconLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 132, -1, -1));

        jFFIconLabel2.setIcon(resourceMap.getIcon("jFFIconLabel2.icon")); // NOI18N
        jFFIconLabel2.setName("jFFIconLabel2"); // NOI18N
        jPreviwPanel.add(jFFIconLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(251, 129, -1, -1));

        jRSCIconLabel.setIcon(resourceMap.getIcon("jRSCIconLabel.icon")); // NOI18N
        jRSCIconLabel.setName("jRSCIconLabel"); // NOI18N
        jPreviwPanel.add(jRSCIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 182, -1, -1));

        jRTLIconLabel.setIcon(resourceMap.getIcon("jRTLIconLabel.icon")); // NOI18N
        jRTLIconLabel.setName("jRTLIconLabel"); // NOI18N
        jPreviwPanel.add(jRTLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 238, -1, -1));

        jRTRIconLabel.setIcon(resourceMap.getIcon("jRTRIconLabel.icon")); // NOI18N
        jRTRIconLabel.setName("jRTRIconLabel"); // NOI18N
        jPreviwPanel.add(jRTRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(242, 238, -1, -1));

        jRRLIconLabel.setIcon(resourceMap.getIcon("jRRLIconLabel.icon")); // NOI18N
        jRRLIconLabel.setName("jRRLIconLabel"); // NOI18N
        jPreviwPanel.add(jRRLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 262, -1, -1));

        jRRRIconLabel.setIcon(resourceMap.getIcon("jRRRIconLabel.icon")); // NOI18N
        jRRRIconLabel.setName("jRRRIconLabel"); // NOI18N
        jPreviwPanel.add(jRRRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(242, 262, -1, -1));

        jRSLIconLabel.setIcon(resourceMap.getIcon("jRSLIconLabel.icon")); // NOI18N
        jRSLIconLabel.setName("jRSLIconLabel"); // NOI18N
        jPreviwPanel.add(jRSLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 252, -1, -1));

        jRSRIconLabel.setIcon(resourceMap.getIcon("jRSRIconLabel.icon")); // NOI18N
        jRSRIconLabel.setName("jRSRIconLabel"); // NOI18N
        jPreviwPanel.add(jRSRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(247, 252, -1, -1));

        jRPLIconLabel.setIcon(resourceMap.getIcon("jRPLIconLabel.icon")); // NOI18N
        jRPLIconLabel.setName("jRPLIconLabel"); // NOI18N
        jPreviwPanel.add(jRPLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(38, 252, -1, -1));

        jRPRIconLabel.setIcon(resourceMap.getIcon("jRPRIconLabel.icon")); // NOI18N
        jRPRIconLabel.setName("jRPRIconLabel"); // NOI18N
        jPreviwPanel.add(jRPRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 252, -1, -1));

        jRFIconLabel.setIcon(resourceMap.getIcon("jRFIconLabel.icon")); // NOI18N
        jRFIconLabel.setName("jRFIconLabel"); // NOI18N
        jPreviwPanel.add(jRFIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(47, 252, -1, -1));

        // RN also has two icons, side by side, both driven by jRNCheckBox.
        jRNIconLabel1.setIcon(resourceMap.getIcon("jRNIconLabel1.icon")); // NOI18N
        jRNIconLabel1.setName("jRNIconLabel1"); // NOI18N
        jPreviwPanel.add(jRNIconLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 320, -1, -1));

        jRNIconLabel2.setIcon(resourceMap.getIcon("jRNIconLabel2.icon")); // NOI18N
        jRNIconLabel2.setName("jRNIconLabel2"); // NOI18N
        jPreviwPanel.add(jRNIconLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 320, -1, -1));

        jSTRIconLabel.setIcon(resourceMap.getIcon("jSTRIconLabel.icon")); // NOI18N
        jSTRIconLabel.setName("jSTRIconLabel"); // NOI18N
        jPreviwPanel.add(jSTRIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 48, -1, -1));

        jSTLIconLabel.setIcon(resourceMap.getIcon("jSTLIconLabel.icon")); // NOI18N
        jSTLIconLabel.setName("jSTLIconLabel"); // NOI18N
        jPreviwPanel.add(jSTLIconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 48, -1, -1));

        // The background is added last. In Swing, the component added first is painted on top, so
        // all the icon labels added earlier draw over this picture.
        jBackgroundLabel.setIcon(resourceMap.getIcon("jPreviewLabel.icon")); // NOI18N
        jBackgroundLabel.setMaximumSize(new java.awt.Dimension(280, 380));
        jBackgroundLabel.setMinimumSize(new java.awt.Dimension(280, 380));
        jBackgroundLabel.setName("jPreviewLabel"); // NOI18N
        jBackgroundLabel.setPreferredSize(new java.awt.Dimension(280, 380));
        jPreviwPanel.add(jBackgroundLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        getContentPane().add(jPreviwPanel, java.awt.BorderLayout.WEST);

        // Activates every binding built above. At this point isStepSelected, isMoveUpEnabled and
        // isMoveDownEnabled are false, so the light checkboxes, Delete and both Move buttons start
        // disabled. Insert starts enabled because the list is empty.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Routes the window close box to cancel, so closing the window records a rejection.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        cancel();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Records approval and closes the dialog. The edited steps stay in `steps` for the getters to
     * read.
     */
    @org.jdesktop.application.Action
    public void approve() {
        result = RESULT_APPROVED;
        dispose();
    }

    /**
     * Records rejection, then drops the selected step before closing. That unbinds the checkboxes
     * from the step and removes its change listener.
     */
    @org.jdesktop.application.Action
    public void cancel() {
        result = RESULT_REJECTED;
        setSelectedStep(null);
        dispose();
    }

    /**
     * Adds a default step directly after the selected row, or at the end when nothing is selected.
     */
    @org.jdesktop.application.Action
    public void insertRow() {
        // Example: with 3 steps and row 1 selected, the new step goes to index 2; with no
        // selection it goes to index 3. The default step has duration 500, which lies inside the
        // editor's 100 to 5000 range, and lightsFront and lightsRear both 0.
        tableModel.insertRow(selectedStep != null ? selectedStepIndex + 1 : steps.size(), new LightShowStep((short) 500, (short) 0, (short) 0));
    }

    /**
     * Removes the selected row, then selects a neighbouring row so the user can keep deleting or
     * editing.
     */
    @org.jdesktop.application.Action
    public void deleteRow() {
        // The index is copied first. The delete event makes the table adjust its selection, and
        // the selection listener then overwrites selectedStepIndex.
        int new_selected_step_index = selectedStepIndex;
        tableModel.deleteRow(selectedStepIndex);

        // Example with 3 rows: deleting row 1 leaves 2 rows, and 1 < 2 reselects row 1, the step
        // that moved up into that slot. Deleting row 2 fails that test, and 2 > 0 selects row 1,
        // the new last row. Deleting the only row leaves nothing selected.
        if (new_selected_step_index != -1) {
            if (new_selected_step_index < tableModel.getRowCount()) {
                jStepsTable.getSelectionModel().setSelectionInterval(new_selected_step_index, new_selected_step_index);
            } else if (new_selected_step_index > 0) {
                jStepsTable.getSelectionModel().setSelectionInterval(new_selected_step_index - 1, new_selected_step_index - 1);
            }
        }
    }

    /**
     * Moves the selected step one place toward the top. Only the neighbouring step is actually
     * taken out and put back, as traced in InternalTableModel.moveRowUp.
     */
    @org.jdesktop.application.Action
    public void moveRowUp() {
        tableModel.moveRowUp(selectedStepIndex);
    }

    /**
     * Moves the selected step one place toward the bottom by moving its neighbour, as traced in
     * InternalTableModel.moveRowDown.
     */
    @org.jdesktop.application.Action
    public void moveRowDown() {
        tableModel.moveRowDown(selectedStepIndex);
    }

    // <editor-fold defaultstate="collapsed">                          
    public boolean isStepSelected() {
        // These getters back the bean properties stepSelected, insertEnabled, moveUpEnabled and
        // moveDownEnabled that the button and checkbox bindings read. They are computed, not
        // stored, so any code that changes steps or the selection must fire a change for them.
        return selectedStep != null;
    }

    public boolean isInsertEnabled() {
        // The list is capped at 42 steps. Only the Insert button's enabled state follows this
        // value.
        return steps.size() < 42;
    }

    public boolean isMoveUpEnabled() {
        // Example: with 3 rows, rows 1 and 2 can move up and row 0 cannot.
        return selectedStep != null && selectedStepIndex > 0;
    }

    public boolean isMoveDownEnabled() {
        // Example: with 3 rows, selected index 1 gives 1 + 1 < 3, which is true; index 2 gives 3 <
        // 3, which is false, because the last row cannot move down.
        return selectedStep != null && selectedStepIndex + 1 < steps.size();
    }
    // </editor-fold>

    public void addStep(short duration, short lightsFront, short lightsRear) {
        // Uses the same placement rule as insertRow: after the selected row, or at the end when
        // nothing is selected. Called before the dialog is shown, nothing is selected, so steps
        // are appended in call order.
        tableModel.insertRow(selectedStep != null ? selectedStepIndex + 1 : steps.size(), new LightShowStep(duration, lightsFront, lightsRear));
    }

    /**
     * These getters read the list after the dialog closes. An index outside 0 to getNumSteps() - 1
     * makes the list's get throw IndexOutOfBoundsException.
     */
    public int getNumSteps() {
        return steps.size();
    }

    public short getStepDuration(int index) {
        return steps.get(index).getDuration();
    }

    public short getStepLightsFront(int index) {
        return steps.get(index).getLightsFront();
    }

    public short getStepLightsRear(int index) {
        return steps.get(index).getLightsRear();
    }

    /**
     * Holds RESULT_APPROVED or RESULT_REJECTED. Before approve or cancel runs, the field is still
     * 0, which equals RESULT_REJECTED.
     */
    public int getResult() {
        return result;
    }

    // <editor-fold defaultstate="collapsed" desc="Private initialization methods">
    private void initIconLabelBindings() {
        // These bindings live in their own group, separate from bindingGroup. They never change
        // after construction, unlike the per-step group that setSelectedStep rebuilds.
        BindingGroup binding_group = new BindingGroup();

        // With READ, each icon label's visibility follows its checkbox's selected state, one way
        // only. Hiding a label never touches the checkbox.
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFULCheckBox, BeanProperty.create("selected"),
                jFULIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFURCheckBox, BeanProperty.create("selected"),
                jFURIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFLLCheckBox, BeanProperty.create("selected"),
                jFLLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFLRCheckBox, BeanProperty.create("selected"),
                jFLRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFTLCheckBox, BeanProperty.create("selected"),
                jFTLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFTRCheckBox, BeanProperty.create("selected"),
                jFTRIconLabel, BeanProperty.create("visible")));
        // jFFCheckBox drives two labels, jFFIconLabel1 and jFFIconLabel2, so both FF icons appear
        // and disappear together.
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFFCheckBox, BeanProperty.create("selected"),
                jFFIconLabel1, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFFCheckBox, BeanProperty.create("selected"),
                jFFIconLabel2, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFPLCheckBox, BeanProperty.create("selected"),
                jFPLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jFPRCheckBox, BeanProperty.create("selected"),
                jFPRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jSTLCheckBox, BeanProperty.create("selected"),
                jSTLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jSTRCheckBox, BeanProperty.create("selected"),
                jSTRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRSLCheckBox, BeanProperty.create("selected"),
                jRSLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRSRCheckBox, BeanProperty.create("selected"),
                jRSRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRTLCheckBox, BeanProperty.create("selected"),
                jRTLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRTRCheckBox, BeanProperty.create("selected"),
                jRTRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRPLCheckBox, BeanProperty.create("selected"),
                jRPLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRPRCheckBox, BeanProperty.create("selected"),
                jRPRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRRLCheckBox, BeanProperty.create("selected"),
                jRRLIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRRRCheckBox, BeanProperty.create("selected"),
                jRRRIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRFCheckBox, BeanProperty.create("selected"),
                jRFIconLabel, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRSCCheckBox, BeanProperty.create("selected"),
                jRSCIconLabel, BeanProperty.create("visible")));
        // jRNCheckBox likewise drives both RN icon labels.
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRNCheckBox, BeanProperty.create("selected"),
                jRNIconLabel1, BeanProperty.create("visible")));
        binding_group.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                jRNCheckBox, BeanProperty.create("selected"),
                jRNIconLabel2, BeanProperty.create("visible")));

        // When bound, the checkboxes are still unselected, so every icon starts hidden.
        binding_group.bind();
    }

    /**
     * Sets up the steps table after its columns exist: it installs the duration editor, enforces
     * single-row selection and attaches the listener that tracks the selected step.
     */
    @SuppressWarnings("LeakingThisInConstructor")
    private void initTable() {
        // Looking up the view column by the model constant works because the table created its
        // columns in model order and no columns have been moved yet.
        jStepsTable.getColumnModel().getColumn(InternalTableModel.COLUMN_DURATION).setCellEditor(new DurationEditor());

        ListSelectionModel sel_model = jStepsTable.getSelectionModel();

        // Single selection keeps getSelectedRow meaningful as the one selected step that every row
        // action works on.
        sel_model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The inner listener instance keeps a reference to this dialog, which the annotation above
        // acknowledges.
        sel_model.addListSelectionListener(new LightShowEditBox.InternalTableSelectionListener());
    }
    // </editor-fold>

    private void setSelectedStep(LightShowStep selectedStep) {
        // Rule: selectedStepBindingGroup is non-null exactly while selectedStep is non-null, so
        // the old group and listener exist whenever there is an old step to detach.
        if (this.selectedStep != null) {
            // Unbinding comes first. Otherwise clearing or rebinding the checkboxes below would
            // write through the READ_WRITE bindings into the step being left.
            selectedStepBindingGroup.unbind();
            selectedStepBindingGroup = null;
            this.selectedStep.removePropertyChangeListener(selectedStepListener);
        }

        // The same step can be passed again. It is then detached and rebound, which copies its
        // flags into the checkboxes afresh.
        this.selectedStep = selectedStep;

        if (this.selectedStep != null) {

            // The listener lets changes to this step's light flags refresh its row's lights
            // description in the table.
            this.selectedStep.addPropertyChangeListener(selectedStepListener);

            selectedStepBindingGroup = new BindingGroup();

            // READ_WRITE copies the step's flag into the checkbox at bind time. After that, a user
            // click on the checkbox writes back into the step property named here.
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFUL"), jFULCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFUR"), jFURCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFLL"), jFLLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFLR"), jFLRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFTL"), jFTLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFTR"), jFTRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFPL"), jFPLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFPR"), jFPRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFF"), jFFCheckBox, BeanProperty.create("selected")));
            // The side pair uses step properties lightFSL and lightFSR, bound to the jSTL and jSTR
            // boxes. The property names and the checkbox names do not share the same letters.
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFSL"), jSTLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightFSR"), jSTRCheckBox, BeanProperty.create("selected")));

            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRSL"), jRSLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRSR"), jRSRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRSC"), jRSCCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRPL"), jRPLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRPR"), jRPRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRRL"), jRRLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRRR"), jRRRCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRF"), jRFCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRN"), jRNCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRTL"), jRTLCheckBox, BeanProperty.create("selected")));
            selectedStepBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    this.selectedStep, BeanProperty.create("lightRTR"), jRTRCheckBox, BeanProperty.create("selected")));
            // Binding now loads the new step's flags into the checkboxes. Through
            // initIconLabelBindings, that also updates the preview icons.
            selectedStepBindingGroup.bind();
        } else {
            // With no selected step, every checkbox is cleared, so the preview shows no icons.
            // Because the old group was already unbound, these calls change no step.
            jFLRCheckBox.setSelected(false);
            jFLLCheckBox.setSelected(false);
            jFURCheckBox.setSelected(false);
            jFULCheckBox.setSelected(false);
            jFTRCheckBox.setSelected(false);
            jFTLCheckBox.setSelected(false);
            jSTRCheckBox.setSelected(false);
            jSTLCheckBox.setSelected(false);
            jFPRCheckBox.setSelected(false);
            jFPLCheckBox.setSelected(false);

            jRSCCheckBox.setSelected(false);
            jRSLCheckBox.setSelected(false);
            jRSRCheckBox.setSelected(false);
            jRSLCheckBox.setSelected(false);
            jRSRCheckBox.setSelected(false);
            jRPLCheckBox.setSelected(false);
            jRPRCheckBox.setSelected(false);
            jRRLCheckBox.setSelected(false);
            jRRRCheckBox.setSelected(false);
            jRTLCheckBox.setSelected(false);
            jRTRCheckBox.setSelected(false);
            jRFCheckBox.setSelected(false);
            jFFCheckBox.setSelected(false);
            jFFCheckBox.setSelected(false);
            jRNCheckBox.setSelected(false);
            jRNCheckBox.setSelected(false);
        }
    }

    /**
     * Table cell editor that takes text and yields a Short. It holds the parsed value in `value`
     * so that getCellEditorValue returns the number rather than the raw text.
     */
    private static class GenericEditor extends DefaultCellEditor {
        public GenericEditor() {
            // Built on a JTextField, so super.getCellEditorValue() returns the field's text as a
            // String.
            super(new JTextField());
            getComponent().setName("Table.editor");
        }

        /**
         * Decides whether the current edit may end. Returning false keeps the editor open, and the
         * table then does not call setValueAt.
         */
        @Override
        public boolean stopCellEditing() {
            String s = (String) super.getCellEditorValue();
            
            // Empty text commits without parsing. value is then null, also after a rejected
            // attempt in the same edit, and setValueAt ignores null, so the duration stays
            // unchanged.
            if ("".equals(s)) {
                return super.stopCellEditing();
            }

            try {
                // Text that is not a whole number in short range, such as "abc" or "40000", makes
                // parseShort throw. The catch below treats that the same as an out-of-range value.
                value = Short.parseShort(s);
                
                // Accepted values are 100 to 5000 in steps of 100. Example: "1200" passes; "250"
                // fails because 250 % 100 = 50; "5100" and "0" fail the range test.
                if (value < 100 || value > 5000 || value % 100 != 0) {
                    throw new Exception();
                }
            } catch (Exception e) {
                // A rejected attempt clears `value` and marks the field with a red border. The
                // user stays in the editor to correct the text or empty it.
                value = null;
                ((JComponent)getComponent()).setBorder(new LineBorder(Color.red));
                return false;
            }
            
            // The superclass stops editing and notifies the table. The table then reads
            // getCellEditorValue, which is the parsed Short, and passes it to setValueAt.
            return super.stopCellEditing();
        }

        /**
         * Called at the start of each edit. It resets `value` and the black border so that a red
         * border or number left from the previous edit does not carry over.
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            this.value = null;
            ((JComponent)getComponent()).setBorder(new LineBorder(Color.black));
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }
        
        /**
         * Returns the parsed Short from the last accepted stopCellEditing, or null when the text
         * was empty.
         */
        @Override
        public Object getCellEditorValue() {
            return value;
        }
        
        /**
         * Null until a valid number is parsed in the current edit.
         */
        Short value;
    }

    /**
     * The duration editor is the generic numeric editor with right-aligned text.
     */
    private static class DurationEditor extends GenericEditor {
        public DurationEditor() {
            ((JTextField)getComponent()).setHorizontalAlignment(JTextField.RIGHT);
        }
    }

    /**
     * Table model over the dialog's `steps` list. Column 0 is the editable duration and column 1
     * is the read-only lights description. It also owns every structural change to the list, so
     * that table events and the derived button properties stay in step with the data.
     */
    private class InternalTableModel implements TableModel {
        @Override
        public int getColumnCount() {
            // The column count is fixed. Any index other than COLUMN_DURATION or COLUMN_LIGHTS
            // reaches the AssertionError branches below.
            return 2;
        }

        @Override
        public int getRowCount() {
            return steps.size();
        }

        /**
         * Reporting Short for the duration column lets the table render it as a number. The editor
         * installed in initTable replaces the default editor for that type.
         */
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case COLUMN_DURATION:
                    return Short.class;

                case COLUMN_LIGHTS:
                    return String.class;

                default:
                    throw new AssertionError();
            }
        }

        /**
         * Headings come from the resource map. For this reason the field must be set before the
         * table first asks for them during initComponents.
         */
        @Override
        public String getColumnName(int columnIndex) {
            switch (columnIndex) {
                case COLUMN_DURATION:
                    return resourceMap.getString("column.duration.text");

                case COLUMN_LIGHTS:
                    return resourceMap.getString("column.lights.text");

                default:
                    throw new AssertionError();
            }
        }

        /**
         * The lights column shows the step's own description text. updateLightsColumn fires an
         * event so the table asks for it again after a flag changes.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            LightShowStep step = steps.get(rowIndex);

            switch (columnIndex) {
                case COLUMN_DURATION:
                    return step.getDuration();

                case COLUMN_LIGHTS:
                    return step.getLightsDescription();

                default:
                    throw new AssertionError();
            }
        }

        /**
         * Only durations can be edited in the table. Light flags change through the checkboxes
         * instead.
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case COLUMN_DURATION:
                    return true;

                case COLUMN_LIGHTS:
                    return false;

                default:
                    throw new AssertionError();
            }
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // A null value arrives when the editor finished on empty text. Returning here leaves
            // the old duration in place.
            if (aValue == null) {
                return;
            }

            LightShowStep step = steps.get(rowIndex);

            switch (columnIndex) {
                case COLUMN_DURATION:
                    // The cast holds because the only editor for this column yields a Short or
                    // null, and null was handled above.
                    step.setDuration((Short) aValue);
                    break;

                default:
                    throw new AssertionError();
            }
        }

        /**
         * Inserts a step at `index` in the range 0 to size. It tells the table, then fires any
         * derived property that flipped, so the buttons bound to them update.
         */
        public void insertRow(int index, LightShowStep step) {
            // Snapshots of the derived properties taken before the change. Comparing them with the
            // values after the change shows which ones flipped.
            boolean old_value_move_up = isMoveUpEnabled();
            boolean old_value_move_down = isMoveDownEnabled();
            boolean old_value_insert = isInsertEnabled();

            // Inserting after the selected row, as insertRow and addStep in the dialog do, leaves
            // selectedStepIndex still pointing at the same step.
            LightShowEditBox.this.steps.add(index, step);
            // A single-row INSERT event. The table uses it to add the row and to shift any
            // selection at or after `index` down by one.
            TableModelEvent event = new TableModelEvent(this, index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
            fireTableChanged(event);

            // New values are read only after the event, because the table's selection handling may
            // already have updated selectedStepIndex.
            boolean new_value_move_up = isMoveUpEnabled();

            if (old_value_move_up != new_value_move_up) {
                LightShowEditBox.this.firePropertyChange("moveUpEnabled", old_value_move_up, new_value_move_up);
            }

            boolean new_value_move_down = isMoveDownEnabled();

            if (old_value_move_down != new_value_move_down) {
                LightShowEditBox.this.firePropertyChange("moveDownEnabled", old_value_move_down, new_value_move_down);
            }

            boolean new_value_insert = isInsertEnabled();

            if (old_value_insert != new_value_insert) {
                LightShowEditBox.this.firePropertyChange("insertEnabled", old_value_insert, new_value_insert);
            }
        }

        /**
         * Precondition: index >= 1. The step above the selected one is taken out and put back
         * below it, and the selected row itself is never removed. Example: A,B,C with B at 1
         * selected: deleting A gives B,C and the table shifts the selection to 0, then inserting A
         * at 1 gives B,A,C with B still selected at 0.
         */
        public void moveRowUp(int index) {
            LightShowStep step = steps.get(index - 1);
            deleteRow(index - 1);
            insertRow(index, step);
        }

        /**
         * Precondition: index + 1 < size. Example: A,B,C with B at 1 selected: C is taken from 2,
         * giving A,B. Inserting C at 1 gives A,C,B, and the insert event shifts B's selection from
         * 1 to 2.
         */
        public void moveRowDown(int index) {
            LightShowStep step = steps.get(index + 1);
            deleteRow(index + 1);
            insertRow(index, step);
        }

        /**
         * Removes the step at `index` and tells the table. It fires any derived properties that
         * changed, as insertRow does.
         */
        public void deleteRow(int index) {
            boolean old_value_move_up = isMoveUpEnabled();
            boolean old_value_move_down = isMoveDownEnabled();
            boolean old_value_insert = isInsertEnabled();

            // Removing the row can change the selection through the table and its selection
            // listener, which updates selectedStepIndex and the selected step.
            LightShowEditBox.this.steps.remove(index);
            TableModelEvent event = new TableModelEvent(this, index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
            // The DELETE event is what makes the table drop the row and adjust its selection. It
            // must follow the list removal so the table sees the new row count.
            fireTableChanged(event);

            boolean new_value_move_up = isMoveUpEnabled();

            if (old_value_move_up != new_value_move_up) {
                LightShowEditBox.this.firePropertyChange("moveUpEnabled", old_value_move_up, new_value_move_up);
            }

            boolean new_value_move_down = isMoveDownEnabled();

            if (old_value_move_down != new_value_move_down) {
                LightShowEditBox.this.firePropertyChange("moveDownEnabled", old_value_move_down, new_value_move_down);
            }

            boolean new_value_insert = isInsertEnabled();

            if (old_value_insert != new_value_insert) {
                LightShowEditBox.this.firePropertyChange("insertEnabled", old_value_insert, new_value_insert);
            }
        }

        /**
         * Refreshes only the lights cell of the selected row, since the selected step is the only
         * one with the change listener attached.
         */
        public void updateLightsColumn() {
            TableModelEvent event = new TableModelEvent(this, selectedStepIndex, selectedStepIndex, COLUMN_LIGHTS, TableModelEvent.UPDATE);
            fireTableChanged(event);
        }

        /**
         * The JTable registers itself here when given this model. Access to the list is
         * synchronized on the list itself.
         */
        @Override
        public void addTableModelListener(TableModelListener l) {
            synchronized (listeners) {
                listeners.add(l);
            }
        }

        @Override
        public void removeTableModelListener(TableModelListener l) {
            synchronized (listeners) {
                listeners.remove(l);
            }
        }

        /**
         * Sends the event to each registered listener in registration order while holding the
         * list's lock.
         */
        protected void fireTableChanged(TableModelEvent e) {
            synchronized (listeners) {
                for (TableModelListener l : listeners) {
                    l.tableChanged(e);
                }
            }
        }

        private final List<TableModelListener> listeners = new ArrayList<>();
        /**
         * Model column indices, also used by initTable to find the duration column.
         */
        public static final int COLUMN_DURATION = 0;
        public static final int COLUMN_LIGHTS = 1;
    }

    /**
     * Keeps selectedStepIndex and selectedStep in line with the table's selection. It fires
     * stepSelected and the two move properties when they flip, which enables or disables the bound
     * checkboxes and buttons.
     */
    private class InternalTableSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Snapshots are taken before the index and step change, because all three getters read
            // those fields.
            boolean old_value_selected = isStepSelected();
            boolean old_value_move_up = isMoveUpEnabled();
            boolean old_value_move_down = isMoveDownEnabled();

            // getSelectedRow gives -1 when nothing is selected. No sorter is set on the table, so
            // the view row equals the index into `steps`.
            selectedStepIndex = jStepsTable.getSelectedRow();

            // A selected row swaps the checkbox bindings to that step. No selection detaches them
            // and clears the boxes.
            if (selectedStepIndex != -1) {
                LightShowStep step = steps.get(selectedStepIndex);
                setSelectedStep(step);
            } else {
                setSelectedStep(null);
            }

            // Example: selecting row 0 of 2 when nothing was selected flips stepSelected and
            // moveDownEnabled to true. moveUpEnabled stays false, so no event is fired for it.
            boolean new_value_selected = isStepSelected();

            if (old_value_selected != new_value_selected) {
                LightShowEditBox.this.firePropertyChange("stepSelected", old_value_selected, new_value_selected);
            }

            boolean new_value_move_up = isMoveUpEnabled();

            if (old_value_move_up != new_value_move_up) {
                LightShowEditBox.this.firePropertyChange("moveUpEnabled", old_value_move_up, new_value_move_up);
            }

            boolean new_value_move_down = isMoveDownEnabled();

            if (old_value_move_down != new_value_move_down) {
                LightShowEditBox.this.firePropertyChange("moveDownEnabled", old_value_move_down, new_value_move_down);
            }
        }
    }

    /**
     * Listens on the currently selected step only, as attached and removed in setSelectedStep.
     */
    private class InternalStepPropertyChangeListener implements PropertyChangeListener{
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only the lightsFront and lightsRear property names trigger a refresh of the lights
            // cell. Events with any other name are ignored.
            if (evt.getPropertyName().equals("lightsFront") || evt.getPropertyName().equals("lightsRear")) {
                tableModel.updateLightsColumn();
            }
        }
    }

    /**
     * Values returned by getResult. The result field starts at 0, which equals RESULT_REJECTED.
     */
    public static int RESULT_APPROVED = -1;
    public static int RESULT_REJECTED = 0;

    /**
     * The resource map for this class, used for the table column headings.
     */
    private final ResourceMap resourceMap;
    /**
     * The list of steps in show order. The table rows, the index-based getters and the insert,
     * delete and move operations all work on this one list.
     */
    private final LinkedList<LightShowStep> steps = new LinkedList<>();
    /**
     * Created in the field initializer, which runs before the constructor body, so initComponents
     * can hand it to the table.
     */
    private final InternalTableModel tableModel = new InternalTableModel();
    /**
     * A single listener instance, so setSelectedStep can remove exactly the object it added.
     */
    private final InternalStepPropertyChangeListener selectedStepListener = new InternalStepPropertyChangeListener();
    /**
     * The step whose flags the checkboxes are bound to, or null. It always equals
     * steps.get(selectedStepIndex) when non-null.
     */
    private LightShowStep selectedStep = null;
    /**
     * -1 means no selection, matching what getSelectedRow returns.
     */
    private int selectedStepIndex = -1;
    /**
     * Holds the per-step checkbox bindings. It is replaced each time setSelectedStep is called
     * with a step and is null while no step is selected.
     */
    private org.jdesktop.beansbinding.BindingGroup selectedStepBindingGroup;
    /**
     * Starts at 0, the RESULT_REJECTED value, until approve or cancel sets it.
     */
    private int result;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jBackgroundLabel;
    private javax.swing.JPanel jBlankPanelC1;
    private javax.swing.JPanel jBlankPanelC2;
    private javax.swing.JPanel jBlankPanelC3;
    private javax.swing.JPanel jBlankPanelC5;
    private javax.swing.JPanel jBlankPanelC7;
    private javax.swing.JPanel jBlankPanelL1;
    private javax.swing.JPanel jBlankPanelL2;
    private javax.swing.JPanel jBlankPanelL4;
    private javax.swing.JPanel jBlankPanelL5;
    private javax.swing.JPanel jBlankPanelL6;
    private javax.swing.JPanel jBlankPanelR1;
    private javax.swing.JPanel jBlankPanelR2;
    private javax.swing.JPanel jBlankPanelR4;
    private javax.swing.JPanel jBlankPanelR5;
    private javax.swing.JPanel jBlankPanelR6;
    private javax.swing.JPanel jButtonsPanel;
    private javax.swing.JButton jCancelButton;
    private javax.swing.JButton jDeleteButton;
    private javax.swing.JPanel jEditPanel;
    private javax.swing.JCheckBox jFFCheckBox;
    private javax.swing.JLabel jFFIconLabel1;
    private javax.swing.JLabel jFFIconLabel2;
    private javax.swing.JCheckBox jFLLCheckBox;
    private javax.swing.JLabel jFLLIconLabel;
    private javax.swing.JCheckBox jFLRCheckBox;
    private javax.swing.JLabel jFLRIconLabel;
    private javax.swing.JCheckBox jFPLCheckBox;
    private javax.swing.JLabel jFPLIconLabel;
    private javax.swing.JCheckBox jFPRCheckBox;
    private javax.swing.JLabel jFPRIconLabel;
    private javax.swing.JCheckBox jFTLCheckBox;
    private javax.swing.JLabel jFTLIconLabel;
    private javax.swing.JCheckBox jFTRCheckBox;
    private javax.swing.JLabel jFTRIconLabel;
    private javax.swing.JCheckBox jFULCheckBox;
    private javax.swing.JLabel jFULIconLabel;
    private javax.swing.JCheckBox jFURCheckBox;
    private javax.swing.JLabel jFURIconLabel;
    private javax.swing.JButton jInsertButton;
    private javax.swing.JLabel jLabelL;
    private javax.swing.JLabel jLabelR;
    private javax.swing.JPanel jLightsPanel;
    private javax.swing.JButton jMoveDownButton;
    private javax.swing.JButton jMoveUpButton;
    private javax.swing.JButton jOKButton;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPreviwPanel;
    private javax.swing.JCheckBox jRFCheckBox;
    private javax.swing.JLabel jRFIconLabel;
    private javax.swing.JCheckBox jRNCheckBox;
    private javax.swing.JLabel jRNIconLabel1;
    private javax.swing.JLabel jRNIconLabel2;
    private javax.swing.JCheckBox jRPLCheckBox;
    private javax.swing.JLabel jRPLIconLabel;
    private javax.swing.JCheckBox jRPRCheckBox;
    private javax.swing.JLabel jRPRIconLabel;
    private javax.swing.JCheckBox jRRLCheckBox;
    private javax.swing.JLabel jRRLIconLabel;
    private javax.swing.JCheckBox jRRRCheckBox;
    private javax.swing.JLabel jRRRIconLabel;
    private javax.swing.JCheckBox jRSCCheckBox;
    private javax.swing.JLabel jRSCIconLabel;
    private javax.swing.JCheckBox jRSLCheckBox;
    private javax.swing.JLabel jRSLIconLabel;
    private javax.swing.JCheckBox jRSRCheckBox;
    private javax.swing.JLabel jRSRIconLabel;
    private javax.swing.JCheckBox jRTLCheckBox;
    private javax.swing.JLabel jRTLIconLabel;
    private javax.swing.JCheckBox jRTRCheckBox;
    private javax.swing.JLabel jRTRIconLabel;
    private javax.swing.JCheckBox jSTLCheckBox;
    private javax.swing.JLabel jSTLIconLabel;
    private javax.swing.JCheckBox jSTRCheckBox;
    private javax.swing.JLabel jSTRIconLabel;
    private javax.swing.JScrollPane jStepsScrollPane;
    private javax.swing.JTable jStepsTable;
    /**
     * Holds the enabled-state bindings created in initComponents, bound once at the end of that
     * method.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
