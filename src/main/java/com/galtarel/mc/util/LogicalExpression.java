/*
 * Parses a boolean expression over named variables into a binary tree, then evaluates that tree.
 * updateTree parses the text with one method per precedence level, from || (lowest) down to ! and
 * parentheses. Each level's loop chains operators of equal precedence from left to right, and the
 * root is stored in i_tree for getValue to walk with vexp. Every parse method reads and advances
 * the shared index i_position. The constructor only stores the text, so updateTree or
 * changeExpression must run before getValue.
 */
package com.galtarel.mc.util;

/* This class parses and evaluates an expression by building an
 * expression tree with recursive descent parsing techniques.
 * Below is a grammar for the input Java expressions that we support:
 *
 * expression
 *      : logical_or_expression
 *      ;
 *
 * logical_or_expression
 *      : logical_and_expression
 *      | logical_or_expression OR_OR logical_and_expression
 *      ;
 *
 * logical_and_expression
 *      : inclusive_or_expression
 *      | logical_and_expression AND_AND inclusive_or_expression
 *      ;
 *
 * inclusive_or_expression
 *      : exclusive_or_expression
 *      | inclusive_or_expression '|' exclusive_or_expression
 *      ;
 *
 * exclusive_or_expression
 *      : and_expression
 *      | exclusive_or_expression '^' and_expression
 *      ;
 *
 * and_expression
 *      : equality_expression
 *      | and_expression '&' equality_expression
 *      ;
 *
 * equality_expression
 *      : unary_expression
 *      | equality_expression EQ_EQ unary_expression
 *      | equality_expression NOT_EQ unary_expression
 *      ;
 *
 * unary_expression
 *      : primary_expression
 *      | '!' unary_expression
 *      ;
 *
 * primary_expression
 *      : identifier
 *      | '(' expression ')'
 *      ;
 *
 * identifier
 *      : AlphaNumericString
 *      ;
 ************************************************************************/

/**
 * Syntax checker for evaluating logical expressions
 */

public class LogicalExpression {
  /**
   * The text always ends with an appended '\0' sentinel. It stops every scan loop and keeps the
   * one-character lookahead after an operator inside the string.
   */
  private String  i_definition = "\0";
  /**
   * Index of the next unread character. When an exception is thrown, it is left where parsing
   * stopped.
   */
  private int     i_position   = 0;
  /**
   * Set by updateTree and read by getValue.
   */
  private Tree    i_tree       = null;

  /**
   * Node of the parsed tree. Binary operators use both children, '!' uses only i_right, and a name
   * leaf keeps its text in i_str.
   */
  final static class Tree {
    Tree() {
    }

    Tree(Tree p_left, char p_operation, Tree p_right){
       i_left      = p_left;
       i_operation = p_operation;
       i_right     = p_right;
    }


    Tree i_left = null;
    Tree i_right = null;
    char i_operation = '\0';
    boolean i_value = false;
    String i_str = "\0";
  }

/** INTERNAL TOKEN POSSIBLILTIES */
  private final static int LOGICAL_OR = 0xfc; // ||
  /**
   * All four codes are at least 0x80, so they never equal the single-character operators '|', '^',
   * '&' or '!' stored in other nodes.
   */
  private final static int LOGICAL_AND = 0xa6;  // &&
  private final static int EQ_EQ = 0xbd;    // == (0x3d=='=' | 0x80)
  private final static int NOT_EQ = 0xa1;   // != (0x21=='!' | 0x80)


  public LogicalExpression(String p_exp) {
	i_definition = p_exp + "\0";
  }

  public void changeExpression(String p_exp) throws McException{
	i_definition = p_exp + "\0";
  	updateTree();
  }
  /**
   * A length under 2 means only the sentinel is present, i.e. an empty expression.
   */
  void updateTree() throws McException{
   	if(i_definition==null ||
	   i_definition.length()<2) throw new McException (McException.INVALID_EXPRESSION);
	i_position = 0;
	i_tree = expression();
	// Text left after the expression, e.g. a second name or an unmatched ')', makes it invalid.
	if(i_definition.charAt(i_position)!='\0') throw new McException (McException.INVALID_EXPRESSION);
  }

  public boolean getValue() throws McException{
	return vexp(i_tree);
  }

  /**
   * After a parse error this is the index where parsing stopped, which main prints.
   */
  public int getPosition() {
	return(i_position);
  }

  // Resolves a variable; subclasses supply the values.
  protected boolean getVar(String p_str) throws McException{
	// In this class, every name other than true and false therefore evaluates to false.
	return (false);
  }
  
  private Tree expression() throws McException{
	return(logical_or_expression());
  }

  private Tree logical_or_expression() throws McException{
    Tree result;
    char op;
    

	result = logical_and_expression();
	// The loop makes the chain left-associative, so "a || b || c" becomes ((a || b) || c). "a || b
	// && c" becomes a || (b && c), because each operand is parsed at the && level.
	while(i_definition.charAt(i_position)=='|' &&
		  i_definition.charAt(i_position+1)=='|'){
	    op = (char)LOGICAL_OR;
		i_position+=2; // skip both '|'
		result = new Tree(result, op, logical_and_expression());
	}
    return(result);
  }

  private Tree logical_and_expression() throws McException{
    Tree result;
    char op;
    

	result = inclusive_or_expression();
	while(i_definition.charAt(i_position)=='&' &&
		  i_definition.charAt(i_position+1)=='&'){
	    op = (char)LOGICAL_AND;
		i_position+=2; // skip both '&'
        result = new Tree(result, op, inclusive_or_expression());
	}
    return(result);
  }
  private Tree inclusive_or_expression() throws McException{
    Tree result;
    char op;
    

	result = exclusive_or_expression();
	// Only a lone '|' belongs here. When the next character is also '|', the loop stops and
	// logical_or_expression consumes both.
	while(i_definition.charAt(i_position)=='|' && i_definition.charAt(i_position+1)!='|'){
	    op = i_definition.charAt(i_position++); // '|'
        result = new Tree(result, op, exclusive_or_expression());
	}
    return(result);
  }
  private Tree exclusive_or_expression() throws McException{
    Tree result;
    char op;
    

	result = and_expression();
	while(i_definition.charAt(i_position)=='^'){
	    op = i_definition.charAt(i_position++); //'^'
        result = new Tree(result, op, and_expression());
	}
    return(result);
  }
  private Tree and_expression() throws McException{
    Tree result;
    char op;
    

	result = equality_expression();
	// Only a lone '&' is taken here; a doubled '&' is left for logical_and_expression.
	while(i_definition.charAt(i_position)=='&' && i_definition.charAt(i_position+1)!='&'){
	    op = i_definition.charAt(i_position++); //'&'
        result = new Tree(result, op, equality_expression());
	}
    return(result);
  }
  private Tree equality_expression() throws McException{
    Tree result;
    char op;
    
	result = unary_expression();
	
  	while ((i_definition.charAt(i_position)=='=' &&
		  	i_definition.charAt(i_position+1)=='=') ||
		  (i_definition.charAt(i_position)=='!' &&
		   i_definition.charAt(i_position+1)=='=')) {
	    // Setting the high bit maps '=' to EQ_EQ and '!' to NOT_EQ, so "a != b" becomes a NOT_EQ
	    // node.
	    op = (char)(i_definition.charAt(i_position) | 0x80);
		i_position+=2; // skip both characters of '==' or '!='
        result = new Tree(result, op, unary_expression());
	}
    return(result);
  }
  
  private Tree unary_expression() throws McException{
	  Tree result;
	  char op;
	  
	  skipSpaces();

	  // '!' recurses into itself, so "!!a" nests two NOT nodes, each with its operand in i_right
	  // and no left child.
	  if (i_definition.charAt(i_position) == '!') {
		  op = i_definition.charAt(i_position++);
		  result = new Tree(null, op, unary_expression());
	  } else {
		result = primary_expression();
	  }
	  return(result);
  }

  private Tree primary_expression() throws McException{
  	Tree result;
  
	skipSpaces();
   	
   	if(i_definition.charAt(i_position)=='('){
    	i_position++;
   	    result = expression();
	    // An unmatched '(' fails here because the sentinel, not ')', is reached.
	    if(i_definition.charAt(i_position)!=')') {
       	  throw new McException (McException.INVALID_EXPRESSION);
      	}
		i_position++;
		skipSpaces();
	} else {
    	result = identifier();
	}
	return(result);
  }
  
  private Tree identifier() throws McException{
	int poz;
	char c;
	Tree result = null;
	
	skipSpaces();
	
   	c = i_definition.charAt(i_position);
   	if(c=='\0') {
       	  throw new McException (McException.INVALID_EXPRESSION);// unexpected end of expression
	}
	// A name must start with a letter and may continue with letters or digits, so "2a" or "_x" is
	// rejected.
	if( (c>='A' && c<='Z') ||
		(c>='a' && c<='z')) {
		poz = i_position;
    	while(true){
	    	c = i_definition.charAt(i_position);
    		if( (c>='A' && c<='Z') ||
				(c>='a' && c<='z') ||
				(c>='0' && c<='9')) i_position++;
			else break;
		}
		// The '`' operation matches no case in vexp, so this leaf is resolved from i_str by the
		// default branch.
		result = new Tree(null, '`', null);
		result.i_str = i_definition.substring(poz, i_position);
		skipSpaces();
	} else {
       	  throw new McException(McException.INVALID_EXPRESSION);// illegal parameter
	}
	return(result);
  }
  
  private boolean vexp(Tree p_tree) throws McException{
	  switch(p_tree.i_operation) {
		case 0:
			return(false);
		// || and && skip the right subtree once the left side decides the result, so getVar is not
		// called for it. '|', '&' and '^' below evaluate both sides.
		case LOGICAL_OR:
			if (vexp(p_tree.i_left) ||
			    vexp(p_tree.i_right))
						return(true);
			return(false);
		case LOGICAL_AND:
			if (vexp(p_tree.i_left) &&
			    vexp(p_tree.i_right))
				return(true);
			return(false);
		case '|':
			return(vexp(p_tree.i_left) | vexp(p_tree.i_right));
		case '^':
			return(vexp(p_tree.i_left) ^ vexp(p_tree.i_right));
		case '&':
			return(vexp(p_tree.i_left) & vexp(p_tree.i_right));
		case EQ_EQ:
			if ( vexp(p_tree.i_left) ==
			    vexp(p_tree.i_right))
				return(true);
			return(false);
		case NOT_EQ:
			if (vexp(p_tree.i_left) !=
			    vexp(p_tree.i_right))
				return(true);
			return(false);
		 
		case '!':
			return(!vexp(p_tree.i_right));
		case '@':
			return(p_tree.i_value);
			
		// Name leaves land here: the literals true and false are fixed, and other names go to
		// getVar.
		default:
			if(p_tree.i_str.equals("true"))
					return(true);
			if(p_tree.i_str.equals("false"))
					return(false);
			return(getVar(p_tree.i_str));
	  }
  }

  /**
   * Only the space character is skipped, so a tab anywhere outside a name makes the expression
   * invalid.
   */
  private void skipSpaces() {
	while(i_definition.charAt(i_position)==' ') i_position++;
  }

  public static void main(String args[]) {
	LogicalExpression exp = new LogicalExpression(args[0]);
	try {
	  	exp.updateTree();
	  	System.out.println("Expression evaluates to "+
						 (exp.getValue() ? "true" : "false"));
	} catch(McException exc) {
	  System.out.println("Invalid expression at "+exp.getPosition());
	}
  }
}
