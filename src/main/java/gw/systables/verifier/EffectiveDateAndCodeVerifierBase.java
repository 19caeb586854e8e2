package gw.systables.verifier;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Like EffectiveDateCheckVerifierBase, and every entity must also have a Code. Two entities with
 * the same Code must not be in effect at the same time; an entity without an ExpirationDate stays
 * in effect from its EffectiveDate on.
 */
public class EffectiveDateAndCodeVerifierBase extends EffectiveDateCheckVerifierBase implements IGosuClassObject {

  static final String CODE = "Code";

  static {
    GosuClassPathThing.init();
  }

  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    Map<PLXMLNode, List<String>> results = super.verify(importNode);
    List entities = importNode == null ? null : importNode.getChildren();
    if (entities == null) {
      return results;
    }
    // Entities are grouped by code; each one is compared with the earlier ones of its code, so an
    // overlap is reported once, on the later entity.
    Map<String, List<PLXMLNode>> byCode = new HashMap<String, List<PLXMLNode>>();
    Map<PLXMLNode, List<String>> ignored = new HashMap<PLXMLNode, List<String>>();
    for (Object o : entities) {
      PLXMLNode entity = (PLXMLNode) o;
      String code = readText(entity, CODE);
      if (code == null) {
        continue;
      }
      List<PLXMLNode> sameCode = byCode.get(code);
      if (sameCode == null) {
        sameCode = new ArrayList<PLXMLNode>();
        byCode.put(code, sameCode);
      }
      Date effective = readDate(entity, EFFECTIVE_DATE, ignored);
      Date expiration = readDate(entity, EXPIRATION_DATE, ignored);
      for (PLXMLNode other : sameCode) {
        Date otherEffective = readDate(other, EFFECTIVE_DATE, ignored);
        Date otherExpiration = readDate(other, EXPIRATION_DATE, ignored);
        if (effective != null && otherEffective != null
            && (expiration == null || otherEffective.before(expiration))
            && (otherExpiration == null || effective.before(otherExpiration))) {
          addErrorToResults("Code " + code + " is in effect more than once between the same dates.", entity, results);
          break;
        }
      }
      sameCode.add(entity);
    }
    return results;
  }

  @Override
  protected void verifyEntity(PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    if (readText(entity, CODE) == null) {
      addErrorToResults("Required field " + CODE + " is missing.", entity, results);
    }
    super.verifyEntity(entity, results);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
