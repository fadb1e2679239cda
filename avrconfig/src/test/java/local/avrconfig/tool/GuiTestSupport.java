package local.avrconfig.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Drives the program's Swing windows from a test thread: launches the application, runs code on
 * the event thread and finds components by the names the forms give them.
 */
public final class GuiTestSupport {

    public static AVRConfigToolApp launch(String... args) throws Exception {
        Application.launch(AVRConfigToolApp.class, args);
        // launch() queues the start on the event thread; this waits until it has run.
        SwingUtilities.invokeAndWait(() -> { });
        return AVRConfigToolApp.getApplication();
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            return callable.call();
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Runs later on the event thread, for actions that open a modal dialog. */
    public static void later(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    public static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The first component of the type with that name (any name when null), depth first. */
    public static <T extends Component> T find(Container root, String name, Class<T> type) {
        Component[] children = (root instanceof JMenu) ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component child : children) {
            if ((name == null || name.equals(child.getName())) && type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private GuiTestSupport() {
    }
}
