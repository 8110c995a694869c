package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a pluggable
 * object.
 */
public interface IPluggable extends IViewElement
{

}
