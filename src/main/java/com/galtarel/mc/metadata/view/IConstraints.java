package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a constraints
 * object.
 */
public interface IConstraints
{

   /**
    * @return A string containing the element name the constraints object
    *         originates from.
    */
   public String getConstraintsElement();

   /**
    * @return The maximum number of decimals.
    */
   public int getMaxDecimals();

   /**
    * @return The maximum number of characters.
    */
   public int getMaxLength();

   /**
    * @return A integer containing the type of constraints: 1 for decimal,
    *         0 for character.
    */
   public int getType();

   /**
    * @return A string containing information on whether or not the field is to
    *         be converted to uppercase.
    */
   public String getUppercase();

}
