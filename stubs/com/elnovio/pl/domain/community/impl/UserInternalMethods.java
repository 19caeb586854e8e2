// Stand-in for the host platform's UserInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

public interface UserInternalMethods {
}
