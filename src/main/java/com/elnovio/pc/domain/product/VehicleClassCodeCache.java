package com.elnovio.pc.domain.product;

import com.elnovio.pl.system.dependency.Startable;

import gw.api.domain.VehicleClassCodeSearchCriteria;
import gw.api.domain.VehicleClassCodeSearchResult;

/**
 * Public interface to the VehicleClassCodeCache as a service.
 */
public interface VehicleClassCodeCache extends Startable {

    /**
     * Returns an array of {@link VehicleClassCodeSearchResult} that match
     * certain search criteria.  See {@link VehicleClassCodeSearchCriteria}
     * for valid search parameters.
     *
     * @param criteria Search criteria
     * @return an array of {@link VehicleClassCodeSearchResult}
     */
    public VehicleClassCodeSearchResult[] getResults(VehicleClassCodeSearchCriteria criteria);

}
