// Stand-in for the host platform's DocumentFinderBase: only the members this code base calls.
package com.elnovio.pl.domain.document;

public interface DocumentFinderBase {
}
