/*
 * Declares one accessor for lookup table names derived from patterns.
 */
package com.elnovio.pc.domain.productmodel.impl;

import java.util.Set;

public interface PCPatternBasedAvailContext
{
  Set<String> getLookupTableNamesFromPatterns();
}
