// Stand-in for the host platform's CoverageLookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface CoverageLookupInternal {
}
