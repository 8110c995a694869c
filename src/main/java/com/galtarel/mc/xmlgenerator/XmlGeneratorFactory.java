package com.galtarel.mc.xmlgenerator;

/**
 * This class creates and destroy instances of XmlGenerators.
 *
 * @stereotype factory
 */
public final class XmlGeneratorFactory {


    /**
	 * Returns a new instance of an <code>XmlGenerator</code> that
	 * implements the interface <code>IXmlGenerator</code>.
     *
     * @return a new instance of a class that implements the interface <code>IXmlGenerator</code>.
	 */
	public static IXmlGenerator create() {
        // Each call builds a separate XmlGenerator. Nothing is cached or shared, and the destroy
        // method below has an empty body.
        return new XmlGenerator();
    }
	
	/**
	 * Destroys the <code>IXmlGenerator</code> instance
     *
     * @param p_Instance  An existing <code>XmlGenerator</code> instance which has been
     * created by a previous call to <code>create()</code>.
	 */
	public static void destroy(IXmlGenerator p_Instance) {
    }
}
