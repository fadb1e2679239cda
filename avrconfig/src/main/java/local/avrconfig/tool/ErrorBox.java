/*
 * Reports a failure in a modal dialog. The caller sets a message, and optionally detail text and a
 * throwable, and then shows the box. The message appears beside the look-and-feel's error icon.
 * The detail text and the throwable are only read when Details is pressed, so they can be set in
 * any order before that. Details builds a text from both and opens it in a DetailErrorBox owned by
 * this dialog. The Close button and the title-bar close control both go through close().
 */
package local.avrconfig.tool;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JDialog;

import org.jdesktop.application.Action;

/**
 * Modal dialog that shows an error message. The details action opens DetailErrorBox with the
 * detail text followed by the stack trace of the throwable.
 */
public class ErrorBox extends JDialog {

    /** Creates new form ErrorBox */
    public ErrorBox(java.awt.Frame parent) {
        // The only difference between the two constructors is the kind of owner window, a frame or
        // another dialog; both are modal and both make Close the default button.
        super(parent, true);
        initComponents();
        getRootPane().setDefaultButton(jCloseButton);
    }

    public ErrorBox(java.awt.Dialog parent) {
        super(parent, true);
        initComponents();
        getRootPane().setDefaultButton(jCloseButton);
    }

    /**
     * The dialog is packed again, so it grows to fit a long message; pack still enlarges it to at
     * least the 350x120 minimum size.
     */
    public void setErrorMessage(String errorMessage) {
        this.jMessageLabel.setText(errorMessage);
        pack();
    }

    /**
     * The detail message may be null.
     */
    public void setDetailErrorMessage(String detailErrorMessage) {
        this.detailErrorMessage = detailErrorMessage;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * The text that the details action shows: the detail message, then the stack trace.
     */
    public String getDetailText() {
        // The text is built on every call. With detail "detail text" and an
        // IllegalStateException("boom"), the result is "detail text", a line break,
        // "java.lang.IllegalStateException: boom" and then the stack frames. With both values
        // null, the result is empty.
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        if (detailErrorMessage != null) {
            writer.println(detailErrorMessage);
        }
        if (throwable != null) {
            throwable.printStackTrace(writer);
        }
        // The flush makes sure everything written is in the StringWriter before toString reads it.
        writer.flush();
        return text.toString();
    }

    @Action
    public void showDetails() {
        // The detail text is copied into the details box when it opens, so calling the setters
        // later does not change a details box that is already showing.
        DetailErrorBox box = new DetailErrorBox(this);
        box.setMessage(getDetailText());
        box.setLocationRelativeTo(this);
        AVRConfigToolApp.getApplication().show(box);
    }

    @Action
    public void close() {
        dispose();
    }

    private void initComponents() {
        jMessagePanel = new javax.swing.JPanel();
        jMessageLabel = new javax.swing.JLabel();
        jButtonsPanel = new javax.swing.JPanel();
        jCloseButton = new javax.swing.JButton();
        jDetailsButton = new javax.swing.JButton();

        // The title-bar close control does nothing by itself; the listener below sends it to
        // close(), so both ways of closing run the same code.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getResourceMap(ErrorBox.class);
        setTitle(resourceMap.getString("ErrorBox.title")); // NOI18N
        // The minimum size stops a short message from shrinking the dialog below a usable size,
        // and each pack keeps to it.
        setMinimumSize(new java.awt.Dimension(350, 120));
        setName("ErrorBox"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                close();
            }
        });

        jMessagePanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jMessagePanel.setName("jMessagePanel"); // NOI18N
        jMessagePanel.setLayout(new java.awt.BorderLayout());

        // The icon is the current look-and-feel's option-pane error icon, with a 12-pixel gap
        // before the message text.
        jMessageLabel.setIcon(javax.swing.UIManager.getIcon("OptionPane.errorIcon"));
        jMessageLabel.setIconTextGap(12);
        jMessageLabel.setName("jMessageLabel"); // NOI18N
        jMessagePanel.add(jMessageLabel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jMessagePanel, java.awt.BorderLayout.CENTER);

        jButtonsPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jButtonsPanel.setName("jButtonsPanel"); // NOI18N
        // Buttons line up at the trailing edge; Details is added first, so it sits before Close.
        jButtonsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.TRAILING));

        // The keys "showDetails" and "close" must match the @Action method names above; otherwise
        // the buttons get no action.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(local.avrconfig.tool.AVRConfigToolApp.class).getContext().getActionMap(ErrorBox.class, this);
        jDetailsButton.setAction(actionMap.get("showDetails")); // NOI18N
        jDetailsButton.setName("jDetailsButton"); // NOI18N
        jButtonsPanel.add(jDetailsButton);

        jCloseButton.setAction(actionMap.get("close")); // NOI18N
        jCloseButton.setName("jCloseButton"); // NOI18N
        jButtonsPanel.add(jCloseButton);

        getContentPane().add(jButtonsPanel, java.awt.BorderLayout.PAGE_END);

        pack();
    }

    private javax.swing.JPanel jButtonsPanel;
    private javax.swing.JButton jCloseButton;
    private javax.swing.JButton jDetailsButton;
    private javax.swing.JLabel jMessageLabel;
    private javax.swing.JPanel jMessagePanel;

    /**
     * Either field may remain null; getDetailText leaves out whatever part is missing.
     */
    private String detailErrorMessage;
    private Throwable throwable;
}
