/*
 * For a subfile list, reads one column value from the first selected row and sets a session load
 * script that calls openFieldHelp with it. The column is chosen by lang id, depending on the
 * subfile name.
 */
package com.galtarel.mc.util;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.session.ISessionInstance;

/**
 * Class used to hold pieces of code that should only be run for specific
 * subfiles. 
 */
public final class SpecialCase {

	public static final String CRA108BS_str = "CRA108BS";
	public static final String CRA109BS_str = "CRA109BS";
	public static final String OPTION_17_str = "17";

	/**
     * Specific langID:s
     */
    private static final String WMG01C0 = "WMG01C0";
    private static final String WOB0CC0 = "WOB0CC0";
    
	public static void handleFieldHelp(ISessionInstance session, IListContainer listContainer, int[] selectedRows) {
		
		if (selectedRows != null) {
			RecordFormat record = null;
			IListColumn listColumn = null;
			String columnValue = null;
			IListView listView = null;
			// Entries in selectedRows are 1-based, so one is subtracted to get the row index. Only
			// the first entry is read, and the array must hold at least one entry.
			record = listContainer.getRow(selectedRows[0] - 1); // array index
			listView = listContainer.getActiveListView();

			// CRA108BS reads the WMG01C0 column; every other subfile name reads WOB0CC0.
			if (CRA108BS_str.equals(listContainer.getSubfileName())) {
				listColumn = ListUtils.getColumnByLangId(listView, WMG01C0);
			}
			else {
			    listColumn = ListUtils.getColumnByLangId(listView, WOB0CC0);
			}

			columnValue = ListUtils.getColumnValue(record, listColumn);
			
			// A null value sets no script. Backslashes are doubled before quotes are escaped, so a
			// quote's added backslash is not doubled again: it's\ becomes it\'s\\.
			if (columnValue != null) {
				// escape the value so it stays inside the script's string literal
				String escapedValue = Rx.replace("'", "\\'", Rx.replace("\\", "\\\\", columnValue));
				String loadScript = "openFieldHelp('" + escapedValue + "');";
				session.setLoadScript(loadScript);	
			}
		}
		
	}
	
}
