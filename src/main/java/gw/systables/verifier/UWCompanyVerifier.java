/*
 * Checks imported UWCompany entities for a non-empty Code. VerifierBase.verify supplies an empty
 * error map, and the helper adds one error per UWCompany child whose Code element is absent or has
 * empty text.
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
 * Validate that the newly added/modified UWCompany
 * elements have a non-empty Code
 */
public class UWCompanyVerifier extends VerifierBase implements IGosuClassObject {
  
  RequiredFieldsVerifierHelper _requiredFieldsVerifier;

  static {
    GosuClassPathThing.init();
  }
  
  public UWCompanyVerifier() {
    // The third array limits checking to children whose element name is UWCompany, so the helper
    // skips other children of the import root.
    _requiredFieldsVerifier = new RequiredFieldsVerifierHelper( this, new String[] { "Code" }, new String[] { "UWCompany" } );
  } 
  
  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    Map<PLXMLNode, List<String>> result = super.verify(importNode);
    // The helper fills the map returned above, so for an import with no failing UWCompany entities
    // the result stays empty.
    _requiredFieldsVerifier.verify(importNode, result);
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
