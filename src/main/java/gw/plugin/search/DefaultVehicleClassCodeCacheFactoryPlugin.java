package gw.plugin.search;

import entity.VehicleClassCode;
import entity.VehicleIndustryCode;

import gw.api.domain.VehicleClassCodeCacheState;
import gw.api.domain.VehicleClassCodeSearchResult;

import java.util.List;

/**
 * Builds the vehicle class code cache state from the code tables: each vehicle class code is found
 * by its own attributes with no industry given, and, combined with each vehicle industry code, by
 * its attributes plus that industry and industry use under the two codes joined.
 */
public class DefaultVehicleClassCodeCacheFactoryPlugin implements VehicleClassCodeCacheFactoryPlugin {

  @Override
  public VehicleClassCodeCacheState createCacheState(List<VehicleClassCode> vehicleClassCodes, List<VehicleIndustryCode> vehicleIndustryCodes) {
    VehicleClassCodeCacheState state = new VehicleClassCodeCacheState();
    for (VehicleClassCode classCode : vehicleClassCodes) {
      state.add(makeResult(classCode, classCode.getCode()));
      for (VehicleIndustryCode industryCode : vehicleIndustryCodes) {
        VehicleClassCodeSearchResult result = makeResult(classCode, classCode.getCode() + industryCode.getCode());
        result.setIndustry(industryCode.getIndustry());
        result.setIndustryUse(industryCode.getIndustryUse());
        state.add(result);
      }
    }
    return state;
  }

  private static VehicleClassCodeSearchResult makeResult(VehicleClassCode classCode, String code) {
    VehicleClassCodeSearchResult result = new VehicleClassCodeSearchResult();
    result.setCode(code);
    result.setType(classCode.getVehicleType());
    result.setPrimaryUse(classCode.getPrimaryUse());
    result.setSizeClass(classCode.getSizeClass());
    result.setRadius(classCode.getRadius());
    result.setFleet(classCode.getFleet());
    result.setExperience(classCode.getExperience());
    return result;
  }
}
