// Stand-in for the host platform's DebugFormatter: only the members this code base calls.
package com.elnovio.pc.system.debug;

import entity.PolicyPeriod;

public class DebugFormatter {
  public static void divider(StringBuffer stringBuffer, int i) {
  }

  public static void newline(StringBuffer stringBuffer) {
  }

  public static void printArray(StringBuffer stringBuffer, PolicyPeriod[] policyPeriods, int i) {
  }

  public static void tab(StringBuffer stringBuffer, int i) {
  }
}
