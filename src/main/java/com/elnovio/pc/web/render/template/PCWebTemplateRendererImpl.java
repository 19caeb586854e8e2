/*
 * Supplies a web template renderer whose key list comes from PCWebTemplateKeys. init creates one
 * instance and registers it through PLDependencies.setWebTemplateRenderer.
 */
package com.elnovio.pc.web.render.template;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.render.template.WebTemplateKeys;
import com.elnovio.pl.web.render.template.WebTemplateRendererImpl;

public class PCWebTemplateRendererImpl extends WebTemplateRendererImpl {

  public static void init() {
    WebTemplateRendererImpl impl = new PCWebTemplateRendererImpl();
    PLDependencies.setWebTemplateRenderer(impl);
  }

  /**
   * The keys are read from the shared map on each call, so keys added to it later are included.
   */
  @Override
  protected WebTemplateKeys.WebTemplateKey[] getAllKeys() {
    return PCWebTemplateKeys.getAllKeys();
  }

}
