// Stand-in for the host platform's BizRulesPluginConfig: only the members this code base calls.
package com.elnovio.bizrules.system.integration.plugins;

public class BizRulesPluginConfig {
  public static Object getPluginInterfaceNames() {
    return null;
  }

  public static Object getPluginInterfaces() {
    return null;
  }
}
