package com.galtarel.mc.executable;

/**
 * Creates program runners.
 *
 * @stereotype factory
 */
public class ProgramRunnerFactory {
  public static IProgramRunner create() {
    return new ProgramRunner();
  }
}
