package com.galtarel.mc.util;

/**
 * The <A>AppInit</A> class specifies if the application has been initialized.
 *
 */

public final class AppInit  {

    /**
     * The <code>i_Initialized</code> field specifies if the application has
     * been initialized.
     */
    private static boolean i_Initialized = false;


    /**
     * This method returns the currently active initialization mode.
     *
     * @return Boolean The current initialization mode.
     */
    public static synchronized boolean isInitialized() {
    	// Synchronized like initialize, so other threads see the flag once set.
    	return i_Initialized;
    }

    /**
     * This method sets the initialization mode.
     */
    public static synchronized void initialize() {
    	// One-way flag: nothing in this class sets it back to false.
    	i_Initialized = true;
    }
    
} // End of class AppInit
