/*
 * Fixed rule-set name constants: each constructed constant registers itself by name in a static
 * map, so get finds it, returning null for unknown names.
 */
package com.elnovio.pc.domain.rule;

import java.util.HashMap;
import java.util.Map;

public class RuleSetNameConstants {

  /**
   * Must stay declared above the constants, because static fields initialize in order and the
   * constructor puts into this map.
   */
  private static final Map<String, RuleSetNameConstants> ALL_CONSTANTS = new HashMap<String, RuleSetNameConstants>();

  /** Constant for the Renewal Auto Update Rule Set */
	public static final RuleSetNameConstants RENEWAL_AUTOUPDATE = new RuleSetNameConstants("Renewal AutoUpdate");

  private final String _name;

  private RuleSetNameConstants(String name) {
    _name = name;

    // A second constant with the same name would replace the earlier entry.
    ALL_CONSTANTS.put(name, this);
  }

  public String getName() {
    return _name;
  }

  public static RuleSetNameConstants get(String name) {
    return ALL_CONSTANTS.get(name);
  }
}
