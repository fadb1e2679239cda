/*
 * Builds a modal, fixed-size dialog that stacks the application title, a version caption with the
 * running application's version beside it, the description, and a Close button. All texts except
 * the version come from this class's resource map. The version is read from AVRConfigToolApp once,
 * when the dialog is built. Close and the window's own close control both dispose the dialog.
 */
package local.avrconfig.tool;

import javax.swing.JDialog;

import org.jdesktop.application.Action;

/**
 * Modal about box: the application's title, its version (AVRConfigToolApp.getVersion()) and its
 * description.
 */
public class AVRConfigToolAboutBox extends JDialog {

    public AVRConfigToolAboutBox(java.awt.Frame parent) {
        // Passing true makes the dialog modal, so input to the parent frame is blocked until the
        // dialog is disposed.
        super(parent, true);
        initComponents();
        // This must run after initComponents, because jCloseButton is created there; once set,
        // Enter anywhere in the dialog presses Close.
        getRootPane().setDefaultButton(jCloseButton);
    }

    /**
     * The framework publishes this method in the action map under its own name, and initComponents
     * looks it up by the string "closeAboutBox", so renaming the method unbinds the button.
     */
    @Action
    public void closeAboutBox() {
        // Clicking Close has the same effect as the title-bar close control, because the default
        // close operation is also DISPOSE_ON_CLOSE.
        dispose();
    }

    private void initComponents() {
        jTitleLabel = new javax.swing.JLabel();
        jVersionLabel = new javax.swing.JLabel();
        jAppVersionLabel = new javax.swing.JLabel();
        jDescriptionLabel = new javax.swing.JLabel();
        jCloseButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The framework holds the resource map for this class; the keys "title",
        // "Application.title", "jVersionLabel.text" and "Application.description" are looked up in
        // it.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(AVRConfigToolAboutBox.class);
        setTitle(resourceMap.getString("title")); // NOI18N
        setName("aboutBox"); // NOI18N
        setResizable(false);

        // The title keeps the label's current style with bold added, and is drawn 4 points larger
        // than the default label font.
        jTitleLabel.setFont(jTitleLabel.getFont().deriveFont(jTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, jTitleLabel.getFont().getSize() + 4));
        jTitleLabel.setText(resourceMap.getString("Application.title")); // NOI18N
        jTitleLabel.setName("jTitleLabel"); // NOI18N

        jVersionLabel.setFont(jVersionLabel.getFont().deriveFont(jVersionLabel.getFont().getStyle() | java.awt.Font.BOLD));
        jVersionLabel.setText(resourceMap.getString("jVersionLabel.text")); // NOI18N
        jVersionLabel.setName("jVersionLabel"); // NOI18N

        // The version text is fixed when the dialog is built, so a box that is already open does
        // not follow any later change.
        jAppVersionLabel.setText(AVRConfigToolApp.getApplication().getVersion().toString());
        jAppVersionLabel.setName("jAppVersionLabel"); // NOI18N

        jDescriptionLabel.setText(resourceMap.getString("Application.description")); // NOI18N
        jDescriptionLabel.setName("jDescriptionLabel"); // NOI18N

        // Passing this binds the @Action methods to this dialog instance rather than to a shared
        // one.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getActionMap(AVRConfigToolAboutBox.class, this);
        // The name strings passed to setName are the same as the field names, and other code finds
        // components by these names.
        jCloseButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        jCloseButton.setName("jCloseButton"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Every row is left-aligned in one column, the version caption and its value share a row,
        // and Close sits at the trailing edge.
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTitleLabel)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jVersionLabel)
                .addComponent(jAppVersionLabel))
            .addComponent(jDescriptionLabel)
            .addComponent(jCloseButton, javax.swing.GroupLayout.Alignment.TRAILING)
        );
        // The caption and the value line up on their text baseline, and a 12-pixel gap separates
        // the description from Close.
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addComponent(jTitleLabel)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jVersionLabel)
                .addComponent(jAppVersionLabel))
            .addComponent(jDescriptionLabel)
            .addGap(12)
            .addComponent(jCloseButton)
        );

        // pack must follow the layout setup, because it sizes the dialog from the preferred sizes
        // the layout reports.
        pack();
    }

    private javax.swing.JLabel jAppVersionLabel;
    private javax.swing.JButton jCloseButton;
    private javax.swing.JLabel jDescriptionLabel;
    private javax.swing.JLabel jTitleLabel;
    private javax.swing.JLabel jVersionLabel;
}
