// Stand-in for the host platform's TopLevelPCFClassInfoProvider: only the members this code base calls.
package com.elnovio.pl.web.config;

import com.elnovio.pl.web.symbol.VariableElement;

public interface TopLevelPCFClassInfoProvider {
  default Iterable<VariableElement> getVariables() {
    return null;
  }
}
