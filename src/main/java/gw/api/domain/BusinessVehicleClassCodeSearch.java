package gw.api.domain;

import gw.api.system.PCDependenciesGateway;

public class BusinessVehicleClassCodeSearch {

    /**
     * Gets the vehicle class codes matching the given criteria
     *
     * @param criteria the search criteria
     * @return the vehicle class code search results
     */
    public static VehicleClassCodeSearchResult[] getVehicleClassCodes(VehicleClassCodeSearchCriteria criteria) {
      // Results come from the vehicle class code cache held by PCDependenciesGateway.
      return PCDependenciesGateway.getVehicleClassCodeCache().getResults(criteria);
    }

}
