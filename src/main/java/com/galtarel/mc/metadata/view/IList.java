package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a list object.
 */
public interface IList extends IViewElement
{

   /**
    * @return A string containing the control.
    */
   public String getControl();

   /**
    * @return A string containing the index field.
    */
   public String getIndexField();

   /**
    * @return An array containing the diffrent listviews.
    */
   public IListView[] getListViews();

   /**
    * @return An array containing all the options for the list.
    */
   public IMenuItem[] getOptions();

   /**
    * @return An array containing all the additional options for the list.
    */
   public IMenuItem[] getMoreOptions();

   /**
    * @return A string containing the option field.
    */
   public String getOptionField();

   /**
    * @return A string containing the subfile.
    */
   public String getSubfile();

   /**
    * @return An IComboBox containing information about the view selector. This
    *         may be <code>null</code> if no view selector exists.
    */
   public IComboBox getViewSelector();

   /**
    * @return An IEntryField containing information about the entry field of the
    *         view selector. This may be <code>null</code> if no view selector
    *         exists.
    */
   public IEntryField getViewEditSelector();

   /**
    * @return A string containing the resulting option field changing the
    *         current row's type.
    */
   public String getChangeRowCondition();

   /**
    * @return A string containing the type field.
    */
   public String getRowTypeField();

   /**
    * @return A boolean containing information about whether or not a fixed font
    *         should be used.
    */
   public boolean isFixedFont();
   
   
   /**
    * A plain boolean flag of the list, with no description given, read like isFixedFont.
    */
   public boolean isEnableJGantt();

}
