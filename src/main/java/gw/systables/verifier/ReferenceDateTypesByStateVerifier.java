/*
 * Checks imported ReferenceDateTypesByState data. VerifierBase.verify supplies an empty error map,
 * which is handed to a RequiredFieldsVerifierHelper. The helper adds an error for each child
 * entity whose ReferenceDateType child element is missing or has empty text.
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
 * Validate that the newly added/modified ReferenceDateTypesByState
 * entities have a non-empty ReferenceDateType
 */
public class ReferenceDateTypesByStateVerifier extends VerifierBase implements IGosuClassObject {
  
  RequiredFieldsVerifierHelper _requiredFieldsVerifier;

  static {
    GosuClassPathThing.init();
  }
  
  public ReferenceDateTypesByStateVerifier() {
    _requiredFieldsVerifier = new RequiredFieldsVerifierHelper( this, new String[] { "ReferenceDateType" });
  } 

  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    // This call must come first because the helper only appends to a map it is given, and this
    // call creates that map.
    Map<PLXMLNode, List<String>> result = super.verify(importNode);
    _requiredFieldsVerifier.verify(importNode, result);
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
