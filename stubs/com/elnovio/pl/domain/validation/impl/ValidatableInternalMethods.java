// Stand-in for the host platform's ValidatableInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.validation.impl;

public interface ValidatableInternalMethods {
}
