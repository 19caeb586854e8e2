package com.elnovio.pc.domain.losshistory;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/** Provides access to the claims filter on loss history claim sets. */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ClaimSetPublicMethods
{
  /**
   * The filter is typed as Object, so callers must cast what the getter returns.
   */
  void setClaimsFilter(Object claimsFilter);

  Object getClaimsFilter();
}
