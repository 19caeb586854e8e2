// Stand-in for the host platform's InternalMethods: only the members this code base calls.
package com.elnovio.bizrules.system.internal;

import com.elnovio._generated.entity.RuleInternal;

import entity.Rule;

public class InternalMethods {
  public static RuleInternal asRuleInternal(Rule rule) {
    return (RuleInternal) rule;
  }
}
