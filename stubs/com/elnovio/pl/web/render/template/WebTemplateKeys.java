// Stand-in for the host platform's WebTemplateKeys: only the members this code base calls.
package com.elnovio.pl.web.render.template;

public class WebTemplateKeys {
  public static Object allKeys;

  public static class WebTemplateKey {
  }
}
