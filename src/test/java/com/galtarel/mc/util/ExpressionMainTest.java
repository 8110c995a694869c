/*
 * Runs the main methods of IndicatorExpression and LogicalExpression in child JVMs that share this
 * JVM's class path, and checks their printed output. A main that has not ended within 30 seconds
 * fails the test. Each main gets a valid and an invalid expression.
 */
package com.galtarel.mc.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The expression mains, run as a user runs them: in a JVM of their own that must end.
 */
public class ExpressionMainTest {

  private static String run(String p_Class, String[] p_Args) throws Exception {
    // Four fixed entries (java binary, -cp, class path, class name) come before the arguments.
    String[] command = new String[4 + p_Args.length];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-cp";
    command[2] = System.getProperty("java.class.path");
    command[3] = p_Class;
    System.arraycopy(p_Args, 0, command, 4, p_Args.length);
    // Error output is merged into standard output, so text printed on either stream is checked.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // waitFor returns false if the process is still running after 30 s.
    assertTrue(p_Class + " must end", process.waitFor(30, TimeUnit.SECONDS));
    InputStream in = process.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for(int n; (n = in.read(buffer)) > 0;)
      out.write(buffer, 0, n);
    return out.toString();
  }

  @Test
  public void indicatorExpressionMain() throws Exception {
    assertTrue(run("com.galtarel.mc.util.IndicatorExpression", new String[] {"IN01&!IN02", "10"}).contains("evaluates to true"));
    assertTrue(run("com.galtarel.mc.util.IndicatorExpression", new String[] {"IN01&(", "10"}).contains("Invalid expression at"));
  }

  @Test
  public void logicalExpressionMain() throws Exception {
    assertTrue(run("com.galtarel.mc.util.LogicalExpression", new String[] {"true&(false|true)"}).contains("evaluates to true"));
    assertTrue(run("com.galtarel.mc.util.LogicalExpression", new String[] {"true&("}).contains("Invalid expression at"));
  }
}
