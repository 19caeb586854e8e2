// Stand-in for the host platform's GroupFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

public interface GroupFinder {
}
