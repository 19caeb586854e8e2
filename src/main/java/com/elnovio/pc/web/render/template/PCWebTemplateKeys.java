/*
 * Exposes every key in the inherited static allKeys map as a new array, sized to that map's value
 * count at the time of the call.
 */
package com.elnovio.pc.web.render.template;

import com.elnovio.pl.web.render.template.WebTemplateKeys;

import java.util.Collection;

public class PCWebTemplateKeys extends WebTemplateKeys {

  public static WebTemplateKeys.WebTemplateKey[] getAllKeys() {
    Collection<WebTemplateKey> allTemplateKeys = WebTemplateKeys.allKeys.values();
    return allTemplateKeys.toArray(new WebTemplateKey[allTemplateKeys.size()]);
  }
}
