package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CoverageSymbol;

import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolPattern;
import gw.lang.PublishInGosu;

import typekey.CoverageSymbolType;

/**
 * Queries and selection on one coverage symbol group, published to Gosu. Each operation has a
 * pattern form and a CoverageSymbolType form, so a symbol can be addressed by type without holding
 * its pattern.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverageSymbolGroupPublicMethods {

  /**
   *
   * @gosu.name getCoverageSymbol
   */
  CoverageSymbol getCoverageSymbol(CoverageSymbolPattern pattern);

  /**
   *
   * @gosu.name getCoverageSymbolByType
   */
  CoverageSymbol getCoverageSymbolByType(CoverageSymbolType coverageSymbolType);

  /**
   *
   * @gosu.name isCoverageSymbolAvailable
   */
  Boolean isCoverageSymbolAvailable(CoverageSymbolPattern pattern);

  /**
   *
   * @gosu.name isCoverageSymbolTypeAvailable
   */
  Boolean isCoverageSymbolTypeAvailable(CoverageSymbolType coverageSymbolType);

  /**
   * Is this CoverageSymbol selected on the CoverageSymbolGroup
   */
  Boolean isCoverageSymbolSelected(CoverageSymbolPattern symbolPattern);

  /**
   * Is CoverageSymbol of this type selected on the CoverageSymbolGroup
   */
  Boolean isCoverageSymbolTypeSelected(CoverageSymbolType symbolType);

  /**
   * Set whether the specified CoverageSymbol is selected
   */
  void setCoverageSymbolSelected(CoverageSymbolPattern symbolPattern, Boolean isSelected);

  /**
   * Set whether the CoverageSymbol specified by type is selected
   */
  void setCoverageSymbolTypeSelected(CoverageSymbolType symbolType, Boolean isSelected);

  /**
   * Returns the internal Elnovio description of this entity.
   */
  CoverageSymbolGroupPattern getPattern();

}
