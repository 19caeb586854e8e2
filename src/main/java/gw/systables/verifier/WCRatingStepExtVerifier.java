/*
 * Verifies the WCRatingStepExt code table by handing the import root to
 * EffDateCheckVerifierBase.verify and returning the resulting error map without further checks.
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
 * Code table verifier for the code table WCRatingStepExt
 */
public class WCRatingStepExtVerifier extends EffDateCheckVerifierBase implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

   @Override
   public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    return super.verify(importNode);
  }

  @Override
  public IType getIntrinsicType() {
    // Supplies the Gosu runtime type of this instance for IGosuClassObject.
    return GosuRuntimeMethods.getType(this);
  }
}
