package com.galtarel.mc.executable;

public class ProgramRunnerFactory {
}
