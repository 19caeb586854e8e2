// Stand-in for the host platform's WebTemplateKeys: only the members this code base calls.
package com.elnovio.pl.web.render.template;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebTemplateKeys {
  public static final Map<String, WebTemplateKey> allKeys = new ConcurrentHashMap<>();

  public static class WebTemplateKey {
  }
}
