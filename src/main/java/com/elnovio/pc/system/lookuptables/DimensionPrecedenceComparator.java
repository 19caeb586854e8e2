/*
 * Sorts lookup-table dimensions by ascending precedence, so lower numbers come first.
 */
package com.elnovio.pc.system.lookuptables;

import java.util.Comparator;

public class DimensionPrecedenceComparator implements Comparator<LookupTableDimension> {
  @Override
  public int compare(LookupTableDimension d1, LookupTableDimension d2) {

    return d1.getPrecedence() - d2.getPrecedence();
  }
}
