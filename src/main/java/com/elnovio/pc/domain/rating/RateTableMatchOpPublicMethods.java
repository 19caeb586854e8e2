package com.elnovio.pc.domain.rating;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RateTableColumn;

import java.util.List;

/**
 * The sortedParams order sets the index of each parameter column in the cached rate table schema.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateTableMatchOpPublicMethods {
  /**
   * Sort the parameters and return them as a list
   * @return a sorted list of parameters
   */
  public List<RateTableColumn> sortedParams();
  public boolean getIsRange();
}
