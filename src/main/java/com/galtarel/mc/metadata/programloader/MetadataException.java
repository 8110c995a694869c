package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.util.McException;

/**
 *	This class is the exception class specific for metadata errors.
 */
public final class MetadataException extends McException {

	/**
	 * Constructs a default  MetadataException.
	 */
	public MetadataException()
	{
		// 501 is the default type for metadata errors. Other codes come through the second
		// constructor.
		super(501);
	}

	/**
	 * Constructs a MetadataException of the given type.
	 */
	public MetadataException(int p_Type)
	{
		super(p_Type);
	}

} // end of class MetadataException
