/*
 * Settings page for the light show: a check box bound to settingsRoot.features.lightShow, a
 * spinner bound to settingsRoot.lightShow.repeat, and three buttons wired through the application
 * action map to editProgram, loadProgram and saveProgram. All three actions work on the
 * LightShowSettingsSW100 object found at settingsRoot.lightShow. Editing copies its steps into a
 * LightShowEditBox and back. Loading and saving pass that object, with a file picked in a
 * JFileChooser, to LightShowHelper inside background tasks, whose failures end in an ErrorBox with
 * text from this class's resource map.
 */
package local.avrconfig.settings.pages;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import local.avrconfig.settings.AbstractDeviceSettingsPagePanel;
import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.structure.LightShowSettingsSW100;
import local.avrconfig.tool.AVRConfigToolApp;
import local.avrconfig.tool.ErrorBox;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.ELProperty;

public class LightShowPagePanelV1
        extends AbstractDeviceSettingsPagePanel {

    /**
     * The superclass constructor must finish before initComponents, whose bindings resolve
     * settingsRoot on this panel.
     */
    public LightShowPagePanelV1(DeviceSettings settings) {
        super(settings);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jDescriptionLabel = new javax.swing.JLabel();
        jSettingsPanel = new javax.swing.JPanel();
        jActiveCheckBox = new javax.swing.JCheckBox();
        jRepeatLabel = new javax.swing.JLabel();
        jRepeatSpinner = new javax.swing.JSpinner();
        jProgramPanel = new javax.swing.JPanel();
        jEditProgramButton = new javax.swing.JButton();
        jLoadButton = new javax.swing.JButton();
        jSaveButton = new javax.swing.JButton();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setName("LightShowPagePanelV1"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(LightShowPagePanelV1.class);
        jDescriptionLabel.setText(resourceMap.getString("jDescriptionLabel.text")); // NOI18N
        jDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N
        jDescriptionLabel.setPreferredSize(new java.awt.Dimension(300, 100));
        add(jDescriptionLabel, java.awt.BorderLayout.PAGE_START);

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N

        jActiveCheckBox.setText(resourceMap.getString("jActiveCheckBox.text")); // NOI18N
        jActiveCheckBox.setName("jActiveCheckBox"); // NOI18N

        // READ_WRITE binding: the check box shows the light-show feature flag and writes each
        // change back.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.features.lightShow}"), jActiveCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        jRepeatLabel.setLabelFor(jRepeatSpinner);
        jRepeatLabel.setText(resourceMap.getString("jRepeatLabel.text")); // NOI18N
        jRepeatLabel.setName("jRepeatLabel"); // NOI18N

        // The repeat count can be chosen from 0 to 20 in steps of 1; the starting 0 is replaced by
        // the stored value once the group is bound.
        jRepeatSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 20, 1));
        jRepeatSpinner.setEditor(new javax.swing.JSpinner.NumberEditor(jRepeatSpinner, ""));
        jRepeatSpinner.setName("jRepeatSpinner"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${settingsRoot.lightShow.repeat}"), jRepeatSpinner, org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        jProgramPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jProgramPanel.border.title"))); // NOI18N
        jProgramPanel.setName("jProgramPanel"); // NOI18N

        // Actions are looked up by method name on this instance, so the keys editProgram,
        // loadProgram and saveProgram must match the @Action methods below.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getActionMap(LightShowPagePanelV1.class, this);
        jEditProgramButton.setAction(actionMap.get("editProgram")); // NOI18N
        jEditProgramButton.setName("jEditProgramButton"); // NOI18N

        jLoadButton.setAction(actionMap.get("loadProgram")); // NOI18N
        jLoadButton.setName("jLoadButton"); // NOI18N

        jSaveButton.setAction(actionMap.get("saveProgram")); // NOI18N
        jSaveButton.setName("jSaveButton"); // NOI18N

        javax.swing.GroupLayout jProgramPanelLayout = new javax.swing.GroupLayout(jProgramPanel);
        jProgramPanel.setLayout(jProgramPanelLayout);
        jProgramPanelLayout.setHorizontalGroup(
            jProgramPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jProgramPanelLayout.createSequentialGroup()
                .addComponent(jEditProgramButton, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLoadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSaveButton))
        );
        jProgramPanelLayout.setVerticalGroup(
            jProgramPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jProgramPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jEditProgramButton)
                .addComponent(jLoadButton)
                .addComponent(jSaveButton))
        );

        javax.swing.GroupLayout jSettingsPanelLayout = new javax.swing.GroupLayout(jSettingsPanel);
        jSettingsPanel.setLayout(jSettingsPanelLayout);
        jSettingsPanelLayout.setHorizontalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jRepeatLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRepeatSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(108, Short.MAX_VALUE))
            .addComponent(jActiveCheckBox, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jProgramPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jSettingsPanelLayout.setVerticalGroup(
            jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jActiveCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jSettingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRepeatLabel)
                    .addComponent(jRepeatSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgramPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(69, Short.MAX_VALUE))
        );

        add(jSettingsPanel, java.awt.BorderLayout.CENTER);

        // Both bindings start working here and load the check box and spinner from the current
        // settings.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents

    // <editor-fold defaultstate="collapsed" desc=" Actions ">
    @Action
    public void editProgram() {
        // The edit dialog gets the main frame as owner and is filled with the stored steps, in
        // order, before it is shown.
        final JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
        LightShowEditBox dialog = new LightShowEditBox(mainFrame);
        // load current settings into data model
        LightShowSettingsSW100 ls_settings = getLightshowSettings();
        int size = ls_settings.getNumSteps();
        for (int i = 0; i < size; i++) {
            LightShowSettingsSW100.Step step = ls_settings.getSteps()[i];
            // Each value is narrowed to 16 bits for the dialog; values from 32768 to 65535 arrive
            // as negative shorts, e.g. 65535 becomes -1.
            dialog.addStep((short) step.getDuration(),
                (short) step.getLightsMaskFront(), (short) step.getLightsMaskRear());
        }
        // show the dialog
        AVRConfigToolApp.getApplication().show(dialog);
        // Only an approved dialog changes the settings; any other result leaves every step as it
        // was.
        if (dialog.getResult() == LightShowEditBox.RESULT_APPROVED) {
            // save from data model into settings
            int new_size = dialog.getNumSteps();
            // All 42 slots are rewritten, so the step array must hold at least 42 entries. Slots
            // from the new size upward are cleared to zero, and dialog steps past the 42nd are
            // dropped.
            for (int i = 0; i < 42; i++) {
                LightShowSettingsSW100.Step step = ls_settings.getSteps()[i];
                if (i < new_size) {
                    // Masking with 0xFFFF undoes the narrowing above: -1 & 0xFFFF is 65535, so the
                    // stored value is again in 0..65535.
                    step.setDuration(dialog.getStepDuration(i) & 0xFFFF);
                    step.setLightsMaskFront(dialog.getStepLightsFront(i) & 0xFFFF);
                    step.setLightsMaskRear(dialog.getStepLightsRear(i) & 0xFFFF);
                } else {
                    step.setDuration(0);
                    step.setLightsMaskFront(0);
                    step.setLightsMaskRear(0);
                }
            }
            // The count is capped to match the loop: 50 edited steps are stored as 42.
            ls_settings.setNumSteps(Math.min(42, new_size));
        }
    }

    /**
     * Runs on the event thread to pick a file, then returns a task that the framework runs in the
     * background. APPLICATION scope blocks input to the whole application until the task ends. A
     * cancelled dialog yields null, and no task runs.
     */
    @Action(block = Task.BlockingScope.APPLICATION)
    public Task loadProgram() {
        JFileChooser chooser = new JFileChooser();
        // build filter
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
            getResourceMap().getString("Chooser.filter.text"), FILE_SUFFIX);
        // FileNameExtensionFilter matches the suffix without regard to case; its label is the
        // Chooser.filter.text resource.
        chooser.setFileFilter(filter);
        chooser.setDialogTitle(getResourceMap().getString("Chooser.open.title"));
        // show dialog
        final JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
        // showOpenDialog returns once the user closes the modal dialog; only APPROVE_OPTION leads
        // to a task.
        int returnVal = chooser.showOpenDialog(mainFrame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The task takes the file and, in its constructor, the current light-show settings
            // object, before any background work starts.
            return new LoadProgramTask(Application.getInstance(),
                    chooser.getSelectedFile());
        }

        return null;
    }

    /**
     * Same pattern as loadProgram, with a save dialog and a SaveProgramTask.
     */
    @Action(block = Task.BlockingScope.APPLICATION)
    public Task saveProgram() {
        JFileChooser chooser = new JFileChooser();
        // build filter
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
            getResourceMap().getString("Chooser.filter.text"), FILE_SUFFIX);
        chooser.setFileFilter(filter);
        chooser.setDialogTitle(getResourceMap().getString("Chooser.save.title"));
        // show dialog
        final JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
        int returnVal = chooser.showSaveDialog(mainFrame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            // The suffix is added only while the light-show filter is selected and the name lacks
            // it, compared in lower case. 'show' becomes 'show.lightshow', 'show.LightShow' is
            // kept, and with any other filter the name stays as typed.
            if (chooser.getFileFilter() == filter) {
                if (!file.getName().toLowerCase().endsWith("."+FILE_SUFFIX)) {
                    file = new File(file.getAbsolutePath()+"."+FILE_SUFFIX);
                }
            }
            return new SaveProgramTask(Application.getInstance(), file);
        }

        return null;
    }
    // </editor-fold>

    private ResourceMap getResourceMap() {
        // Looked up on each call for the runtime class; the Chooser.* and message.* keys used in
        // this class are read from it.
        return Application.getInstance().getContext().getResourceMap(getClass());
    }

    private LightShowSettingsSW100 getLightshowSettings() {
        // Resolved through EL on this panel on each call, so it returns the object settingsRoot
        // holds at that moment; the cast requires a LightShowSettingsSW100.
        return (LightShowSettingsSW100)ELProperty.create("${settingsRoot.lightShow}").getValue(this);
    }

    private void showErrorBox(String message, String detailMessage, Throwable throwable) {
        // build message box
        final JFrame mainFrame = SingleFrameApplication.getInstance(
                SingleFrameApplication.class).getMainFrame();
        // The box is owned by the main frame and placed relative to it; detailMessage may be null,
        // as both tasks pass it.
        ErrorBox box_err = new ErrorBox(mainFrame);
        box_err.setErrorMessage(message);
        box_err.setDetailErrorMessage(detailMessage);
        box_err.setThrowable(throwable);
        box_err.setLocationRelativeTo(mainFrame);
        // show the message box
        AVRConfigToolApp.getApplication().show(box_err);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jActiveCheckBox;
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JButton jEditProgramButton;
    private javax.swing.JButton jLoadButton;
    private javax.swing.JPanel jProgramPanel;
    private javax.swing.JLabel jRepeatLabel;
    private javax.swing.JSpinner jRepeatSpinner;
    private javax.swing.JButton jSaveButton;
    private javax.swing.JPanel jSettingsPanel;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    // ------------ constants ------------
    private static final String FILE_SUFFIX = "lightshow";

    // <editor-fold defaultstate="collapsed" desc=" Task classes ">
    private class SaveProgramTask
            extends Task<Object, Void> {

        /**
         * Writes the captured settings to the file off the event thread; both fields are fixed
         * when the task is built.
         */
        private final File file;
        private final LightShowSettingsSW100 settings;

        public SaveProgramTask(Application application, File file) {
            super(application);
            this.file = file;
            // Fetched here, on the thread that creates the task, rather than in doInBackground.
            this.settings = getLightshowSettings();
        }

        @Override
        protected Object doInBackground()
        throws Exception {
            // An IOException from the helper propagates, so the framework calls failed instead of
            // finishing normally.
            LightShowHelper.saveProgram(file, settings);
            return null;
        }

        @Override
        protected void failed(Throwable cause) {
            // The framework calls this on the event thread; the localized message.save_error.text
            // heads the box, and the cause carries the helper's own message.
            showErrorBox(LightShowPagePanelV1.this.getResourceMap().getString("message.save_error.text"), null, cause);
        }
    }

    private class LoadProgramTask
            extends Task<Object, Void> {

        /**
         * Reads the file into the captured settings off the event thread; both fields are fixed
         * when the task is built.
         */
        private final File file;
        private final LightShowSettingsSW100 settings;

        public LoadProgramTask(Application application, File file) {
            super(application);
            this.file = file;
            this.settings = getLightshowSettings();
        }

        @Override
        protected Object doInBackground()
        throws Exception {
            // Steps are written into the settings object as each line is parsed, so a format error
            // leaves the lines before it already stored.
            LightShowHelper.loadProgram(file, settings);
            return null;
        }

        @Override
        protected void failed(Throwable cause) {
            // Same as the save task, with message.load_error.text; for a format error, the cause
            // names the problem and the zero-based line.
            showErrorBox(LightShowPagePanelV1.this.getResourceMap().getString("message.load_error.text"), null, cause);
        }
    }
    // </editor-fold>
}
