/*
 * Integer codes for a property's value type, stored in Property by the XML handler.
 */
package com.galtarel.mc.util.prop;

public final class CstType {

    public static final int TYPE_STRING = 0;
    public static final int TYPE_INTEGER = 1;
    public static final int TYPE_BOOLEAN = 2;

}
