// Stand-in for the host platform's DomainGraphRegistryImpl: only the members this code base calls.
package com.elnovio.pl.domain.archiving.impl;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;

public class DomainGraphRegistryImpl {
  public static void init(DomainGraphSupport[] domainGraphSupports) {
  }
}
