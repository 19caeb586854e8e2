// Stand-in for the host platform's LookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

/**
 * The internal side of a lookup row; the stand-in entity is its own internal interface and routes
 * to the program's implementation of the row's entity.
 */
public interface LookupInternal {
  default Object getLookupTargetKey() {
    return ((com.elnovio.pc.domain.productmodel.impl.LookupInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader
        .implementationOf(this, "com.elnovio.pc.domain.productmodel.impl.LookupInternalMethods")).getLookupTargetKey();
  }
}
