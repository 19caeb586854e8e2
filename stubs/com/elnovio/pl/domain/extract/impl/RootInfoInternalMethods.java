// Stand-in for the host platform's RootInfoInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.extract.impl;

public interface RootInfoInternalMethods {
}
