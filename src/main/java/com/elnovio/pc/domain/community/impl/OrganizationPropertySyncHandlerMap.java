/*
 * Shares one instance of the base organization property sync handler map, built with failIfNoMatch
 * set to true.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.OrganizationBasePropertySyncHandlerMap;

public class OrganizationPropertySyncHandlerMap extends OrganizationBasePropertySyncHandlerMap {
    public static final OrganizationPropertySyncHandlerMap INSTANCE = new OrganizationPropertySyncHandlerMap(true);

    public OrganizationPropertySyncHandlerMap( boolean failIfNoMatch) {
        super( failIfNoMatch);
    }
}
