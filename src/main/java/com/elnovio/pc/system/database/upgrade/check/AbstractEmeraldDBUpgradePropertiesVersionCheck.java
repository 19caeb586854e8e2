/*
 * Base for upgrade checks that validate values from an EmeraldDBUpgradeProperties object.
 * Subclasses receive the properties and the minor version through the constructor, then report bad
 * values through addPropertyError.
 */
package com.elnovio.pc.system.database.upgrade.check;

import com.elnovio.pc.system.database.schema.triggers.EmeraldDBUpgradeProperties;

import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;

abstract class AbstractEmeraldDBUpgradePropertiesVersionCheck extends BeforeUpgradeVersionCheck {

  protected final EmeraldDBUpgradeProperties _properties;
  protected StringBuilder _errors = new StringBuilder();

  protected AbstractEmeraldDBUpgradePropertiesVersionCheck(int minorVersionWhenTriggerIsApplicable, EmeraldDBUpgradeProperties properties){
    super(minorVersionWhenTriggerIsApplicable);
    _properties = properties;
  }

  /**
   * Prefixes the message with the property name. For example, property X with error E becomes
   * "Invalid X property.  E".
   */
  final protected void addPropertyError(String property, String error) {
    addVersionCheckProblem("Invalid " + property + " property.  " + error);
  }
}
