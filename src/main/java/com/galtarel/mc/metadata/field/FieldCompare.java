/*
 * Orders IField objects by their start position, lowest first, for sorting lists of fields. The
 * mode is fixed when the comparator is built, and position ascending is the only mode defined.
 */
package com.galtarel.mc.metadata.field;

import java.util.Comparator;

public final class FieldCompare
    implements Comparator
{
    public static final int COMPARE_POS_ASC = 0;
    
    private int i_CompareMode;
    
    
    public FieldCompare()
    {
        i_CompareMode = COMPARE_POS_ASC;
    }
    
    
    
    public FieldCompare(int p_Mode)
    {
        i_CompareMode = p_Mode;
    }
    
    
    
    public int compare(Object o1, Object o2)
    {
        IField f1 = null, f2 = null;
        
        // The casts mean that any argument which is not an IField throws ClassCastException.
        f1 = (IField) o1;
        f2 = (IField) o2;
                
        switch (i_CompareMode)
        {
            case COMPARE_POS_ASC:
                // Uses relational tests instead of subtraction, so positions that lie far apart
                // cannot overflow; for example, positions 12 and 340 give -1, and equal positions
                // give 0.
                return f1.getPos() < f2.getPos() ? -1 : (f1.getPos() == f2.getPos() ? 0 : 1);
            default:
                return -1;
        }
    }
    
    
    public boolean equals(Object o)
    {
        return false;
    }
}
