/*
 * Subclasses the rule-version-dependent implementation for a PC owner and passes the owner
 * straight to the parent.
 */
package gw.pc.bizrules.management;

import com.elnovio.bizrules.management.RuleVersionDependentImpl;

import entity.RuleVersionDependent;

public class PCRuleVersionDependentImpl<T extends RuleVersionDependent> extends RuleVersionDependentImpl<T> {
  public PCRuleVersionDependentImpl(T owner) {
    super(owner);
  }
}
