// Stand-in for the host platform's WebTemplateRendererImpl: only the members this code base calls.
package com.elnovio.pl.web.render.template;

public class WebTemplateRendererImpl {
  protected WebTemplateKeys.WebTemplateKey[] getAllKeys() {
    return null;
  }
}
