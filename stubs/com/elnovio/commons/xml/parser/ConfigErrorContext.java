// Stand-in for the host platform's ConfigErrorContext: only the members this code base calls.
package com.elnovio.commons.xml.parser;

import com.elnovio.pc.system.lookuptables.LookupTablesConfigError;

public interface ConfigErrorContext {
  default void addError(LookupTablesConfigError lookupTablesConfigError) {
  }
}
