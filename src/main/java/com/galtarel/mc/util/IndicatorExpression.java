package com.galtarel.mc.util;

/**
 * The IndicatorExpression class is used for evaluation of indicator expressions
 * such as IN20 = 1 and (IN30 <> 1 or IN40 = 1).
 *  
 */
public final class IndicatorExpression extends LogicalExpression {


  /**
   * One '0' or '1' per indicator, with position 0 holding IN01. It stays null until setIndicators
   * is called.
   */
  String  i_indicators = null;


  /**
   * IndicatorExpression
   */
  public IndicatorExpression() {
    super("");
  }

  /**
   * IndicatorExpression
   *
   * @param  p_Exp
   */
  public IndicatorExpression(String p_Exp) {
    super(p_Exp);
  }


  /**
   * Evaluates this expression to see if the logical statements it contains 
   * is true or false.
   * @param   p_Indicators  The indicator string to use
   * @return true if the logical statements contained in the expression is true, 
   * otherwise false
   * @throws McException A syntax error in the expression 
   */
  public boolean getValue(String p_Indicators) throws McException {

  	// The indicators stay set on this instance for later calls to getValue().
  	setIndicators(p_Indicators);
  	return getValue();

  }

  /**
   * Evaluates this expression to see if the logical statements it contains 
   * is true or false.
   * @param  p_Exp  The expression to evaluate
   * @param   p_Indicators  The indicator string to use
   * @return true if the logical statements contained in the expression is true, 
   * otherwise false
   * @throws McException A syntax error in the expression 
   */
  public boolean getValue(String p_Exp, String p_Indicators) throws McException {

  	changeExpression(p_Exp);
  	setIndicators(p_Indicators);
  	return getValue();

  }

  /**
   * Returns the value of 'indicator variables' in this logical expression.
   *
   * @param  p_Var  Indicator ID
   * @return the value of the indicator variable
   * @throws McException
   */
	protected boolean getVar(String p_Var) throws McException {

    // Only IN followed by two digits is accepted. Null indicators also give VAR_NOT_FOUND.
    if (i_indicators == null || p_Var == null || p_Var.length() != 4 || p_Var.charAt(0) != 'I'|| p_Var.charAt(1) != 'N') {
      throw new McException(McException.VAR_NOT_FOUND); 
    }
    
    char c0 = p_Var.charAt(2);
    char c1 = p_Var.charAt(3);
    
    if (c0 < '0' || c0 > '9' || c1 < '0' || c1 > '9') {
      throw new McException(McException.VAR_NOT_FOUND);
    }
    
    // e.g. IN20 gives 20, and after the decrement below reads character 19.
    int i = (c0 - '0') * 10 + (c1 - '0');
    
    // IN00, or a number past the end of the indicator string, is VAR_NOT_FOUND.
    if(--i < 0 || i >= i_indicators.length()) {
      throw new McException(McException.VAR_NOT_FOUND);
    }

    char indicator = i_indicators.charAt(i);
    
    // Any character other than '0' or '1' at that position is ILLEGAL_BOOLEAN, not false.
    if (indicator != '0' && indicator != '1') {
      throw new McException(McException.ILLEGAL_BOOLEAN);
    }

    if (indicator == '1') {
      return true;
    } 

		return false;          
           
	}

  /**
   * Sets the indicators to use in the expression.
   *
   * @param  p_Indicators  The indicator string to use
   */
  public void setIndicators(String p_Indicators) {

    i_indicators = p_Indicators;

  }
  
  /**
   * To test the functionality.
   *
   * @param  args  0=Expression, 1=Indicators
   */
  public static void main(String[] args) {

    // Expects the expression in args[0] and the indicators in args[1].
    IndicatorExpression exp = new IndicatorExpression();

    try {
      System.out.println("Expression evaluates to " + (exp.getValue(args[0], args[1]) ? "true" : "false"));
    }
    catch (McException exc) {
     System.out.println("Invalid expression at "+exp.getPosition());
    }

  }

}
