// Stand-in for the host platform's PolicyLineInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.api.policy.PolicyLineJavaMethods;

public interface PolicyLineInternal extends PolicyLineJavaMethods {
  default PolicyLineJavaMethods getMethodsDelegate() {
    return ((com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods")).getMethodsDelegate();
  }

  default String getProductModelTypeName() {
    return ((com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods")).getProductModelTypeName();
  }

  default void initializeBaseState() {
    ((com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods")).initializeBaseState();
  }
}
