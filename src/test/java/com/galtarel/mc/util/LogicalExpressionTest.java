/*
 * Checks how LogicalExpression ranks && and || against the one-character & and |, and the position
 * it reports when text remains after a complete expression. One instance is reused, and
 * changeExpression replaces its text before each getValue.
 */
package com.galtarel.mc.util;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * && and || next to the one-character operators.
 */
public class LogicalExpressionTest {

  @Test
  public void parsesLogicalAndOr() throws Exception {
    LogicalExpression expression = new LogicalExpression("true");
    assertFalse(value(expression, "true && false"));
    assertTrue(value(expression, "false || true"));
    // | binds closer than &&, && closer than ||
    assertFalse(value(expression, "true | false && false"));
    // Trace: (false && true) || (true & true) gives false || true, which is true.
    assertTrue(value(expression, "false && true || true & true"));
    // Trace: !(true && false) is true, and true == true is true.
    assertTrue(value(expression, "!(true && false) == true"));
  }

  @Test
  public void textLeftAfterTheExpression() throws Exception {
    LogicalExpression expression = new LogicalExpression("true");
    try {
      expression.changeExpression("false) | true");
      fail();
    } catch (McException e) {
      // Position 5 is the 0-based index of the ')' left over in "false) | true".
      assertEquals(5, expression.getPosition());
    }
  }

  private static boolean value(LogicalExpression p_Expression, String p_Text) throws McException {
    p_Expression.changeExpression(p_Text);
    return p_Expression.getValue();
  }
}
