/*
 * Adds nothing to ViewElement; it only gives it the IPluggable type.
 */
package com.galtarel.mc.metadata.view;

public final class Pluggable extends ViewElement implements IPluggable {
}
