// Stand-in for the host platform's Plugins: only the members this code base calls.
package gw.plugin;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;
import gw.plugin.productmodel.IReferenceDatePlugin;

public class Plugins {
  public static IReferenceDatePlugin get(Class<? extends Object> clazz) {
    return null;
  }

  public static boolean isEnabled(Class<? extends InternalPlugin> clazz) {
    return false;
  }
}
