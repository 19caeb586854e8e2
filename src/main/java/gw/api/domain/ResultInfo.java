/*
 * Base for search results that link back to the application: getURL joins the web-config plugin's
 * server URL with getEntryPoint, which subclasses override to point at their own page.
 */
package gw.api.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.webconfig.IPolicyCenterWebConfigPlugin;

public class ResultInfo implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public String getURL() {
    StringBuilder sb = new StringBuilder();
    IPolicyCenterWebConfigPlugin webConfigPlugin = (IPolicyCenterWebConfigPlugin) Plugins.get(IPolicyCenterWebConfigPlugin.class);
    // The plugin lookup may yield null, in which case no server URL is read from it.
    String pcServer = webConfigPlugin == null ? null : webConfigPlugin.getPolicyCenterURL();
    sb.append(pcServer).append(getEntryPoint());
    return sb.toString();
  }

  /**
   * The URL is always derived in getURL, so setting it has no effect.
   */
  public void setURL(String newURL) {
    // No-op.
  }

  /**
   * Default page, used whenever a subclass does not override this method.
   */
  protected String getEntryPoint() {
    return "PolicyCenter.do";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
