/*
 * Aspect that attaches the UWCompanyFilteredLookup interface to its owning entity and adds nothing
 * beyond AspectBase.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pl.system.entity.aspect.AspectBase;

import gw.pc.productmodel.entity.UWCompanyFilteredLookup;

public class UWCompanyFilteredLookupImpl extends AspectBase implements UWCompanyFilteredLookup {

  public UWCompanyFilteredLookupImpl(entity.UWCompanyFilteredLookup owner) {
    super(owner);
  }
}
