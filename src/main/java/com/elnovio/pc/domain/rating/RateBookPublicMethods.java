package com.elnovio.pc.domain.rating;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import java.util.List;

/**
 * Domain-visible methods of the RateBook entity; the hierarchy is a list of rate books that can be
 * read and replaced.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateBookPublicMethods {
  /**
   * Load and return the rate table with the passed in code
   * @param tableCode the code of the rate table
   * @return the rate table
   */
  public RateTable getTable(String tableCode);
  public CalcRoutineDefinition getCalcRoutineFromActiveRateBook(String calcRoutineCode);
  public List<RateBook> getRateBookHierarchy();
  public void setRateBookHierarchy(List<RateBook> rateBookHierarchy);
}
