/*
 * Validates imported VehicleClassCode data. EffectiveDateCheckVerifierBase.verify produces the
 * initial error map, then a RequiredFieldsVerifierHelper adds to that same map an error for every
 * child entity whose Code element is missing or empty.
 */
package gw.systables.verifier;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Map;

/**
 * Validate the newly added/modified VehicleClassCodes,
 * requiring a non-empty Code
 */
public class VehicleClassCodeVerifier extends EffectiveDateCheckVerifierBase implements IGosuClassObject {
  
  RequiredFieldsVerifierHelper _requiredFieldsVerifier;

  static {
    GosuClassPathThing.init();
  }
  
  public VehicleClassCodeVerifier() {
    // No element-name filter is passed, so the helper checks every child of the import root for
    // Code.
    _requiredFieldsVerifier = new RequiredFieldsVerifierHelper( this, new String[] { "Code" } );
  } 
  
  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    Map<PLXMLNode, List<String>> result = super.verify(importNode);
    // This call runs after the superclass check so that Code errors are added alongside the errors
    // already in the map.
    _requiredFieldsVerifier.verify(importNode, result);
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
