package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a list object.
 */
public interface IListView
{

   /**
    * 
    * @return An array of IListColumn objects used to describe the id.
    */
   public IListColumn[] getListColumns();

   /**
    * 
    * @return The name of the view to be used to describe the id.
    */
   public String getName();

   /**
    * 
    * @return The visible condition of the view.
    */
   public String getVisibleCondition();

   /**
    * @param p_subType
    *           The row type.
    * @return The list columns for the row type.
    */
   public IListColumn[] getListColumns(int p_subType);

   /**
    * Get number of different row types in listview
    * 
    * @return number of different row types in listview
    */
   public int getRowTypeCount();

   /**
    * @return A boolean containing information whether or not a list view can be
    *         expanded or not.
    */
   public boolean isExpandable();

   /**
    * @return A boolean containing information about whether or not the list
    *         view has summary fields or not.
    */
   public boolean hasFooterFields();
}
