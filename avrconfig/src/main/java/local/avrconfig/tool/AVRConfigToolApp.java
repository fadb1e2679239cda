package local.avrconfig.tool;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Single-frame application. Command-line arguments are read in initialize() before startup()
 * builds the main view.
 */
public class AVRConfigToolApp extends SingleFrameApplication {
	
	private final ApplicationVersion version;
	
	public AVRConfigToolApp() {
		version = new ApplicationVersion(this);
	}
	
	public ApplicationVersion getVersion() {
		return version;
	}
	
	public boolean isDemoMode() {
		return demoMode;
	}
	
    @Override
    protected void initialize(String[] args) {
    	super.initialize(args);
    	// This runs before startup(), so demo mode is settled before the view exists. "-demo"
    	// matches in any letter case and at any position, and repeating it changes nothing.
    	for (String arg : args) {
    		if ("-demo".equalsIgnoreCase(arg)) {
    			demoMode = true;
    		}
    	}
    }

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        show(new AVRConfigToolView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of AVRConfigToolApp
     */
    public static AVRConfigToolApp getApplication() {
        // This returns the instance only after launch() has created it.
        return Application.getInstance(AVRConfigToolApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
    	launch(AVRConfigToolApp.class, args);
    }
    
    private boolean demoMode = false;
    
}
