package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.util.McException;

public final class XmlGeneratorException extends McException {

    /**
     * Constructor for XmlGeneratorException.
     */
    public XmlGeneratorException() {
        // Without an explicit id, this exception always carries id 101.
        super(101);
    }

    /**
     * Constructor for XmlGeneratorException.
     *
     * @param p_Id Exception Id.
     */
    public XmlGeneratorException(final int p_Id) {
        super(p_Id);
    }
}
