/*
 * Verifies imported WCClassCode data by delegating entirely to
 * EffectiveDateAndCodeVerifierBase.verify and returning its map of entity nodes to error messages.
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
 * Verifier for newly added/modified WCClassCodes
 */
public class WCClassCodeVerifier extends EffectiveDateAndCodeVerifierBase implements IGosuClassObject {

  static String[] MATCHING_FIELDS_FOR_DATE_CHECKING;

  static {
    GosuClassPathThing.init();
    // The static block sets this once at class load to the field names WCDomain and
    // ClassIndicator, and every instance shares it because it is static.
    MATCHING_FIELDS_FOR_DATE_CHECKING = new String[] { "WCDomain", "ClassIndicator" };
  }

  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    return super.verify(importNode);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
