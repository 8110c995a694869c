/*
 * Holds the metadata for one column of a list: caption, constraints, entry field, width,
 * justification, split settings, footer fields and format, span and original-position values,
 * display conditions, and reference file and field. Settings are stored as given through plain
 * accessors. The constructor fixes two defaults from Cst: the condition type and the
 * justification. toString writes a trace block that starts with the inherited description, always
 * includes the numeric and flag settings, and includes the string settings only when they are set.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.CstSys;

//
// Defines a column in a list
//
public final class ListColumn extends ViewElement implements IListColumn {

  //----------------------
  // Instance variable(s)
  //----------------------
  private int i_Width;
  private ICaption i_Caption;
  private IConstraints i_Constraints;
  private String i_SplitField;
  /**
   * The split field, position and size belong together. Position and size default to 0 and are
   * always printed; the field name is printed only when set.
   */
  private int i_SplitPos;
  private int i_SplitSize;
  private boolean i_HasFieldSelect;
  private IEntryField i_EntryField;
  private boolean i_SupressZero;
  private boolean i_SupressLeadingZero;
  private String i_PositionField;
  /**
   * The RW condition and column BO are written by setRWCondition and setColumnBO, and in this
   * class only toString reads them.
   */
  private String i_RWCondition;
  private String i_ReverseImageCondition;
  private String i_HighIntensityCondition;
  private String i_EditableCondition;
  private String i_ColumnBO;
  private String i_Header;
  private String[] i_FooterFields;
  private String i_FooterFormat;
  /**
   * Original position and line and the two span values are plain ints that default to 0 and are
   * stored without any range check.
   */
  private int i_OriginalPosition;
  private int i_OriginalLine;
  private int i_ColumnSpan;
  private int i_ColumnSpanBefore;
  private int i_ConditionType;
  private int i_Justification;
  private boolean i_LangHeader;
  private boolean i_Editable;
  private String i_RefFile;
  private String i_RefField;

  //------------
  // Constructor
  //------------
  public ListColumn() {
    // Conditions are treated as the expression type until setConditionType replaces it.
    i_ConditionType = Cst.CONDITION_TYPE_EXPRESSION;
    // 0 means left justified
    i_Justification = Cst.JUSTIFICATION_LEFT;
  }

  //-----------------------
  // Getter, setter methods
  //-----------------------
  public int getOriginalPosition() {
    return i_OriginalPosition;
  }

  public void setOriginalPosition(int p_Pos) {
    i_OriginalPosition = p_Pos;
  }

  public int getOriginalLine() {
    return i_OriginalLine;
  }

  public void setOriginalLine(int p_Line) {
    i_OriginalLine = p_Line;
  }

  public int getColumnSpan() {
    return i_ColumnSpan;
  }

  public void setColumnSpan(int p_Span) {
    i_ColumnSpan = p_Span;
  }

  public int getColumnSpanBefore() {
    return i_ColumnSpanBefore;
  }

  public void setColumnSpanBefore(int p_Span) {
    i_ColumnSpanBefore = p_Span;
  }

  /**
   * This and getReverseCondition read the fields written by setHighIntensityCondition and
   * setReverseImageCondition; the getter and setter names differ.
   */
  public String getIntenseCondition() {
    return i_HighIntensityCondition;
  }

  public String getReverseCondition() {
    return i_ReverseImageCondition;
  }

  public ICaption getCaption() {
    return i_Caption;
  }

  public void setCaption(ICaption p_Caption) {
    i_Caption = p_Caption;
  }

  public IConstraints getConstraints() {
    return i_Constraints;
  }

  public String getConstraintsElement() {
    // Delegates to the constraints object, so setConstraints must be called first; with no
    // constraints set this throws NullPointerException.
    return i_Constraints.getConstraintsElement();
  }

  public String getEditableCondition() {
    return i_EditableCondition;
  }

  public void setEditableCondition(String p_Condition) {
    i_EditableCondition = p_Condition;
  }

  public IEntryField getEntryField() {
    return i_EntryField;
  }

  public boolean getHasFieldSelect() {
    return i_HasFieldSelect;
  }

  public String getHeader() {
    return i_Header;
  }

  public String getInvisibleCondition() {
    // No field of this name is declared in this class, so this returns the one inherited from
    // ViewElement.
    return i_InvisibleCondition;
  }

  public String getPositionField() {
    return i_PositionField;
  }

  public String getSplitField() {
    return i_SplitField;
  }

  public int getSplitPos() {
    return i_SplitPos;
  }

  public int getSplitSize() {
    return i_SplitSize;
  }

  /**
   * Width is this class's own field, written by setWidth and always printed by toString.
   */
  public int getWidth() {
    return i_Width;
  }

  public void setColumnBO(String p_BO) {
    i_ColumnBO = p_BO;
  }

  public void setEntryField(IEntryField p_Field) {
    i_EntryField = p_Field;
  }

  public String getFooterFormat() {
    return i_FooterFormat;
  }

  public void setFooterFormat(String p_Format) {
    i_FooterFormat = p_Format;
  }

  public void setFooterFields(String[] p_Fields) {
    i_FooterFields = p_Fields;
  }

  public String[] getFooterFields() {
    return i_FooterFields;
  }

  public void setHasFieldSelect(boolean p_HasFieldSelect) {
    i_HasFieldSelect = p_HasFieldSelect;
  }

  public void setHeader(String p_Header) {
    i_Header = p_Header;
  }

  public void setHighIntensityCondition(String p_Condition) {
    i_HighIntensityCondition = p_Condition;
  }

  public void setPositionField(String p_FieldName) {
    i_PositionField = p_FieldName;
  }

  public void setReverseImageCondition(String p_Condition) {
    i_ReverseImageCondition = p_Condition;
  }

  public void setRWCondition(String p_Condition) {
    i_RWCondition = p_Condition;
  }

  public void setSplitField(String p_FieldName) {
    i_SplitField = p_FieldName;
  }

  public void setSplitPos(int p_Position) {
    i_SplitPos = p_Position;
  }

  public void setSplitSize(int p_Size) {
    i_SplitSize = p_Size;
  }

  public void setSupressZero(boolean p_Supress) {
    i_SupressZero = p_Supress;
  }

  public void setWidth(int p_Width) {
    i_Width = p_Width;
  }

  public void setConstraints(IConstraints p_Constraints) {
    i_Constraints = p_Constraints;
  }

  public int getConditionType() {
    return i_ConditionType;
  }

  public void setConditionType(int p_Type) {
    i_ConditionType = p_Type;
  }

  public int getJustification() {
    return i_Justification;
  }

  public void setJustification(int p_Value) {
    i_Justification = p_Value;
  }

  public void setLangHeader(boolean p_Value) {
    i_LangHeader = p_Value;
  }

  public boolean isLangHeader() {
    return i_LangHeader;
  }

  public void setEditable(boolean p_Value) {
    i_Editable = p_Value;
  }

  public boolean isEditable() {
    return i_Editable;
  }

  /**
   * The leading-zero flag and the zero flag are independent booleans, and toString prints each one
   * on its own line.
   */
  public boolean getSupressLeadingZero() {
    return i_SupressLeadingZero;
  }

  public boolean getSupressZero() {
    return i_SupressZero;
  }

  public void setSupressLeadingZero(boolean p_Value) {
    i_SupressLeadingZero = p_Value;
  }

  public String getRefFile() {
    return i_RefFile;
  }
  
  public void setRefFile(String p_RefFile) {
    i_RefFile = p_RefFile;
  }

  public String getRefField() {
    return i_RefField;
  }
  
  public void setRefField(String p_RefField) {
    i_RefField = p_RefField;
  }

  //------------------------
  // Overridden method(s)
  //------------------------
  /*
   * Get a string description for trace/debug purposes
   */
  public String toString() {

    // The text starts with a List column heading and the inherited description, then the reference
    // file and field when they are set.
    StringBuffer buffer = new StringBuffer();
    buffer.append("List column");
    buffer.append(CstSys.NL);
    buffer.append(super.toString());
    
    if (i_RefFile != null) {
      buffer.append("Ref file: ");
      buffer.append(i_RefFile);
      buffer.append(CstSys.NL);
    }

    if (i_RefField != null) {
      buffer.append("Ref field: ");
      buffer.append(i_RefField);
      buffer.append(CstSys.NL);
    }

    if (i_Caption != null) {
      buffer.append("Caption: ");
      buffer.append(i_Caption.toString());
      buffer.append(CstSys.NL);
    }

    // Constraints and entry field append their own text with no label added here, so their output
    // runs straight on.
    if (i_Constraints != null) {
      buffer.append(i_Constraints.toString());
    }

    if (i_EntryField != null) {
      buffer.append(i_EntryField.toString());
    }

    buffer.append("Width: ");
    buffer.append(i_Width);
    buffer.append(CstSys.NL);

    buffer.append("Justification: ");
    // Only the JUSTIFICATION_LEFT value prints L; any other value prints R.
    if (i_Justification == Cst.JUSTIFICATION_LEFT) {
      buffer.append("L");
    } else {
      buffer.append("R");
    }
    buffer.append(CstSys.NL);

    if (i_SplitField != null) {
      buffer.append("Split field: ");
      buffer.append(i_SplitField);
      buffer.append(CstSys.NL);
    }

    // From here, the numeric and boolean settings are always written and show 0 or false when
    // unset. The condition, BO and header strings after them appear only when non-null.
    buffer.append("Split pos: ");
    buffer.append(i_SplitPos);
    buffer.append(CstSys.NL);

    buffer.append("Split size: ");
    buffer.append(i_SplitSize);
    buffer.append(CstSys.NL);

    buffer.append("Original position: ");
    buffer.append(i_OriginalPosition);
    buffer.append(CstSys.NL);

    buffer.append("Original line: ");
    buffer.append(i_OriginalLine);
    buffer.append(CstSys.NL);

    buffer.append("Column span: ");
    buffer.append(i_ColumnSpan);
    buffer.append(CstSys.NL);

    buffer.append("Column span before: ");
    buffer.append(i_ColumnSpanBefore);
    buffer.append(CstSys.NL);

    buffer.append("Has field select: ");
    buffer.append(i_HasFieldSelect);
    buffer.append(CstSys.NL);

    buffer.append("Supress leading zero: ");
    buffer.append(i_SupressLeadingZero);
    buffer.append(CstSys.NL);

    buffer.append("SupressZero: ");
    buffer.append(i_SupressZero);
    buffer.append(CstSys.NL);

    if (i_PositionField != null) {
      buffer.append("Position field: ");
      buffer.append(i_PositionField);
      buffer.append(CstSys.NL);
    }

    if (i_HighIntensityCondition != null) {
      buffer.append("High intensity condition: ");
      buffer.append(i_HighIntensityCondition);
      buffer.append(CstSys.NL);
    }    

    if (i_ReverseImageCondition != null) {
      buffer.append("Reverse image condition: ");
      buffer.append(i_ReverseImageCondition);
      buffer.append(CstSys.NL);
    }
    
    if (i_EditableCondition != null) {
      buffer.append("Editable condition: ");
      buffer.append(i_EditableCondition);
      buffer.append(CstSys.NL);
    }
    
    if (i_RWCondition != null) {
      buffer.append("RWCondition: ");
      buffer.append(i_RWCondition);
      buffer.append(CstSys.NL);
    }
    
    if (i_ColumnBO != null) {
      buffer.append("Column BO: ");
      buffer.append(i_ColumnBO);
      buffer.append(CstSys.NL);
    }
    
    if (i_Header != null) {
      buffer.append("Header: ");
      buffer.append(i_Header);
      buffer.append(CstSys.NL);
    }

    return buffer.toString();
  }
}
