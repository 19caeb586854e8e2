package com.elnovio.pc.system.security.config;

import gw.xml.parser2.IXSDDynamicEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import typekey.Job;

/**
 * Implements the jobType attribute of the JobProducerCodeHandler element.
 */
public class JobTypeSecurityLevel implements IXSDDynamicEnum {

  /**
   * Returns null for an unknown name, which description passes on.
   */
  public static Job getTypeByName(String name) {
    return (Job) Job.TYPE.get().getTypeKey(name);
  }

  /**
   * Return a list of all values of this typekey.
   */
  public static Collection<String> values() {
    List<Job> types = Job.TYPE.get().getTypeKeys(true);
    List<String> values = new ArrayList<String>(types.size());
    for (Job type : types) {
      values.add(type.getCode());
    }
    return values;
  }

  /**
   * Return the localized description of the specified value.
   */
  public static String description(String key) {
    Job type = getTypeByName(key);
    // Example: a retired key described as X yields "X (Retired)". An unknown key yields null
    // instead of throwing.
    return type != null ? type.getDescription() + (type.isRetired() ? " (Retired)" : "") : null;
  }

}
