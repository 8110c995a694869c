package com.galtarel.mc.util;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;

/**
 * Static helpers that pick the active view of a list, read column values from a record and look up
 * columns and row types.
 */
public class ListUtils {
	
	
	/**
	 * Returns the current list view for the given list. This view is decided 
	 * by evaluating the views VisibleCondition with the given program indicators
	 * in the program indicators string.
	 * 	 
	 * @param p_List a list descriptor(IList)
	 * @param p_Indicators the program indicators used in evaluating the visible 
	 *                     conditions
	 * @param p_Exp an IndicatorExpression used to evaluate the visible conditions
	 */
	 public static IListView getActiveListView(IList p_List, String p_Indicators,
											   IndicatorExpression p_Exp) {
		 
		 IListView listView = null;
		 IListView[] listViews = null;
		 boolean selectedView = false;
		 
	//Fetch the listViews array from metadata
	listViews = p_List.getListViews();
	
	// An empty view array returns null. No view is chosen in that case.
	int size = listViews.length;

	//If none of the views in the array are available then there is an error
	//in the metadata
	if (size < 1)
		return null;
	
	//If only one view exists, it is used
	else if (size == 1) {
		listView = listViews[0];
	}
	//If more than one view, iterate through the views until the visible
	//condition of one of them holds. If none of the conditions holds
	//the first view in the list is selected.
	else {
		for (int i = 0; i < size; i++) {
			listView = listViews[i];

			// A McException from a visible condition is swallowed. selectedView is still false
			// whenever this line is reached, so a failing condition counts as not holding.
			try {
					selectedView = p_Exp.getValue(listView.getVisibleCondition(), p_Indicators);
			} catch (McException exc) {}
			if (selectedView) 
				break;
		}	
		// No condition held, so the first view is the fallback rather than the last one visited.
		if (!selectedView) {
			listView = listViews[0];
		}
	}
	return listView;
}

	/**
	 * Returns the current list view for the given list. The list view is resolved
	 * either from indicators or from the listview instance data itself.
	 * 	 
	 * @param p_List a list descriptor(IList)
	 * @param p_ListContainer the list container
	 * @param p_Indicators the indicator string used in the conditional evaluation
	 * @param p_Exp an IndicatorExpression to resolve the conditionals
	 */
	 public static IListView getActiveListView(IList p_List, IListContainer p_ListContainer, 
												String p_Indicators, IndicatorExpression p_Exp) {
		 boolean selectedView = false;
		 int size = 0;
		 IListView listView = null;
		 IListView[] listViews = null;
		 
		 // A null list returns null even if the container already holds a view.
		 if (p_List == null)
			 return null;

		 // A view already set on the container wins, and the indicators are not evaluated at all.
		 listView = p_ListContainer.getListView();
		 if (listView == null) {
 			//look for listview in metadata, if none existing in list view:
			//Fetch the listViews array from metadata
		
      		listViews = p_List.getListViews();

			size = listViews.length;

			//if only one view exists, it is used
			if (size == 1) {
				listView = listViews[0];
			}
			//if more than one view, iterate through views until the visible condition of one of them holds
			//if none of the conditions holds, this method returns the first view in the array (null
			//when there is none)
			else {
				for (int i = 0; i < size; i++) {
					listView = listViews[i];

					try {
							selectedView = p_Exp.getValue(listView.getVisibleCondition(), p_Indicators);
					} catch (McException exc) {}
					if (selectedView) 
						break;
				}	
				if (!selectedView && size > 0) {
					listView = listViews[0];
				}
			}
		}
		return listView; 	
	} 

	
	//Returns the value of the column in the record. A column that is split
	//from another field gets its part of that field's value.
	public static String getColumnValue(RecordFormat p_Record, IListColumn p_Column) {
		
		String columnName = null;
		String columnValue = null;

		int splitPos = 0;
		int endPos = 0;
		int length = 0;					
		
		if (p_Record != null && p_Column != null) {	
			
			columnName = p_Column.getName();
			
			// A column that is its own split field, or has no name, takes the whole field value.
			if (columnName == null || columnName.equals(p_Column.getSplitField())) {
				columnValue = p_Record.get(columnName);
			} else {
	
				splitPos = p_Column.getSplitPos();
				// endPos is exclusive. With splitPos 3 and split size 4 on "ABCDEFG", endPos is 7
				// and the value is "DEFG". On "ABCDE" endPos is clamped to 5, giving "DE".
				endPos = splitPos + p_Column.getSplitSize();
	
				columnValue = p_Record.get(p_Column.getSplitField());
				if (columnValue != null) {
					length = columnValue.length();
					if (splitPos < length) {
						
						
						if (endPos > length)
							endPos = length;
	
						columnValue = columnValue.substring(splitPos, endPos);
					} else {
						// A split start at or past the end of the field value yields "" rather
						// than null.
						columnValue = "";
					}
				} else {
					columnValue = "";
				}
			}
			
			// For split columns, null is returned only when the record or the column is null. A
			// missing split field gives "".
			return columnValue;
		}
		return null;
	}
	
	/**
	 * Search through the list columns in the list view for the list column 
	 * that has p_LangId as caption.
	 * @param p_ListView View to search in
	 * @param p_LangId Caption to search for 
	 */

	public static IListColumn getColumnByLangId(IListView p_ListView,
												String p_LangId) {
		IListColumn[] listColumns = p_ListView.getListColumns();
		
		IListColumn listColumn = null;
		for (int i = 0; i < listColumns.length; i++) {
			listColumn = listColumns[i];
			// p_LangId must not be null, since equals is called on it. The first matching column
			// wins.
			if (p_LangId.equals(listColumn.getCaption().getLangId()))
				return listColumn;
		}
		return null;
	}

	/**
	 * Indicates whether the row type field has more than one type.
	 * @param p_List the list descriptor(IList)
	 * @param p_SelectedView the used view
	 */
	public static boolean isRowType(IList p_List, IListView p_SelectedView) {
		String rowTypeField = null;
		
		rowTypeField = p_List.getRowTypeField();

		// True only when the list names a row type field and the chosen view has at least two row
		// types.
		if (rowTypeField != null  && p_SelectedView.getRowTypeCount() > 1)
			return true;
		else
			return false;
	}

}
