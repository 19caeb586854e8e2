/*
 * Internal interface for a coverage symbol group owner, adding an invariant check to its public
 * methods.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.domain.coverage.CoverageSymbolGroupOwnerPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverageSymbolGroupOwnerInternalMethods extends CoverageSymbolGroupOwnerPublicMethods {
  void checkCoverageSymbolGroupInvariants();
}
