// Stand-in for the host platform's BizRulesPluginConfig: only the members this code base calls.
package com.elnovio.bizrules.system.integration.plugins;

public class BizRulesPluginConfig {
  /**
   * The stand-in has no business rules module, so it declares no plugin interfaces.
   */
  public static String[] getPluginInterfaceNames() {
    return new String[0];
  }

  public static Class<?>[] getPluginInterfaces() {
    return new Class<?>[0];
  }
}
