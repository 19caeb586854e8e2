/*
 * Organization finder type for this product, adding no members of its own.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pl.domain.community.OrganizationFinder;

public interface PCOrganizationFinder extends OrganizationFinder {
}
