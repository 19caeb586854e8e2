/*
 * Declares the internal contract for a UW rule entity, combining rule, version-aware and
 * public-method interfaces with accessors for an issue type, that type's key and an externally
 * managed flag.
 */
package com.elnovio._generated.entity;

import com.elnovio.bizrules.management.RuleVersionAwareInternal;
import com.elnovio.pc.domain.bizrules.UWRulePublicMethods;

import entity.UWIssueType;

import gw.bizrules.domain.RuleVersionDependent;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

public interface UWRuleInternal
  extends RuleInternal, RuleVersionAwareInternal, UWRulePublicMethods, RuleVersionDependent {
  @ExtendedProperty
  public UWIssueType getUWIssueType();

  public Key getUWIssueTypeID();

  @ExtendedProperty
  public Boolean isExternallyManaged();

  public void setExternallyManaged(Boolean b);

  public void setUWIssueType(UWIssueType uWIssueType);

  public void setUWIssueTypeID(Key key);
}
