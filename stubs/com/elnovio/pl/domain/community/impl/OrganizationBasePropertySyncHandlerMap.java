// Stand-in for the host platform's OrganizationBasePropertySyncHandlerMap: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

public class OrganizationBasePropertySyncHandlerMap {
}
