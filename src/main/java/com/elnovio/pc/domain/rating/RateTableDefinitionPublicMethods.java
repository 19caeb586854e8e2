package com.elnovio.pc.domain.rating;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RateTableMatchOp;

import gw.lang.PublishInGosu;
import gw.pc.rating.entity.CoveringIndexType;

import java.util.List;

/**
 * Published to Gosu and exposed as domain methods of RateTableDefinition.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateTableDefinitionPublicMethods {
  public Integer getColumnScale(String columnName);
  public Integer getColumnPrecision(String columnName);
  /**
   * This order fixes the parameter column indexes in the cached table schema, so changing the sort
   * shifts every index after it.
   */
  public RateTableMatchOp[] getSortedMatchOpArray();

  /**
   * Sort the match ops and return them as a list
   * @return a sorted list of the match ops
   */
  public List<RateTableMatchOp> getSortedMatchOps();

  /**
   * Finds and returns a named match op from the RateTableDefinition object
   * @param matchOpName op name as listed in database
   * @return named RateTableMatchOp
   */
  public RateTableMatchOp getNamedMatchOp(String matchOpName);
  public CoveringIndexType getCoveringIndexType();
}
