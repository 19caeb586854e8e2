package com.elnovio.pc.system.security.config;

import gw.xml.parser2.IXSDDynamicEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import typekey.ProducerStatus;

/**
 * Implements the code attribute of the ProducerStatus child element of the ProducerCodeHandler elements.
 */
public class ProducerStatusSecurityLevel implements IXSDDynamicEnum {

  /**
   * Returns null for an unknown name, which description passes on.
   */
  public static ProducerStatus getTypeByName(String name) {
    return (ProducerStatus) ProducerStatus.TYPE.get().getTypeKey(name);
  }

  /**
   * Return a list of all values of this typekey.
   */
  public static Collection<String> values() {
    List<ProducerStatus> types = ProducerStatus.TYPE.get().getTypeKeys(true);
    List<String> values = new ArrayList<String>(types.size());
    for (ProducerStatus type : types) {
      values.add(type.getCode());
    }
    return values;
  }

  /**
   * Return the localized description of the specified value.
   */
  public static String description(String key) {
    ProducerStatus type = getTypeByName(key);
    // Example: a retired status described as X yields "X (Retired)". An unknown key yields null
    // instead of throwing.
    return type != null ? type.getDescription() + (type.isRetired() ? " (Retired)" : "") : null;
  }

}
