/*
 * Adds one rule to the inherited date checks: each entity of the table must have an EffectiveDate.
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
 * Like EffDateCheckVerifierBase, and every entity must also have an EffectiveDate.
 */
public class EffectiveDateCheckVerifierBase extends EffDateCheckVerifierBase implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    // The entity loop in EffDateCheckVerifierBase calls verifyEntity for each child, so the rule
    // below runs for every entity.
    return super.verify(importNode);
  }

  @Override
  protected void verifyEntity(PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    // readText counts blank text as absent, so an empty EffectiveDate is reported here as missing;
    // super still runs, and readDate then reads that date as null without a date error.
    if (readText(entity, EFFECTIVE_DATE) == null) {
      addErrorToResults("Required field " + EFFECTIVE_DATE + " is missing.", entity, results);
    }
    super.verifyEntity(entity, results);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
