/*
 * Sorts IPanel objects by name in ascending order with String.compareTo. The mode is fixed when
 * the comparator is built, and name ascending is the only mode defined.
 */
package com.galtarel.mc.metadata.panel;

import java.util.Comparator;

public final class PanelCompare
    implements Comparator
{
    public static final int COMPARE_NAME_ASC = 0;
    
    private int i_CompareMode;
    
    
    public PanelCompare()
    {
        i_CompareMode = COMPARE_NAME_ASC;
    }
    
    
    public PanelCompare(int p_Mode)
    {
        i_CompareMode = p_Mode;
    }
    
    
    public int compare(Object o1, Object o2)
    {
        IPanel p1 = null, p2 = null;
        
        p1 = (IPanel) o1;
        p2 = (IPanel) o2;
                
        switch (i_CompareMode)
        {
            case COMPARE_NAME_ASC:
                // The comparison is case sensitive and goes by UTF-16 code unit, so "B" sorts
                // before "a"; a null name on either panel throws NullPointerException.
                return p1.getName().compareTo(p2.getName());
            default:
                return -1;
        }
    }    

    public boolean equals(Object o)
    {
        return false;
    }        
}
