package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Implemented by entities that hold coverage symbol groups; published to Gosu.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverageSymbolGroupOwnerPublicMethods {

  /**
   * Creates one or more Coverage Symbol Groups
   * @gosu.name createCoverageSymbolGroups
   */
  void createCoverageSymbolGroups();

}
