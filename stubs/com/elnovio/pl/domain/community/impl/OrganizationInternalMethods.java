// Stand-in for the host platform's OrganizationInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

public interface OrganizationInternalMethods {
}
