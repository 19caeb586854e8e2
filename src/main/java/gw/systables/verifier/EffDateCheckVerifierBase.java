package gw.systables.verifier;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Checks the effective window of each entity of a code table: when both EffectiveDate and
 * ExpirationDate are given, each must be a valid date and the effective date must come before the
 * expiration date. Either date may be left out.
 */
public class EffDateCheckVerifierBase extends VerifierBase implements IGosuClassObject {

  static final String EFFECTIVE_DATE = "EffectiveDate";
  static final String EXPIRATION_DATE = "ExpirationDate";

  private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

  static {
    GosuClassPathThing.init();
  }

  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    Map<PLXMLNode, List<String>> results = super.verify(importNode);
    List entities = importNode == null ? null : importNode.getChildren();
    if (entities != null) {
      for (Object o : entities) {
        verifyEntity((PLXMLNode) o, results);
      }
    }
    return results;
  }

  /**
   * Checks one entity. Subclasses add their own checks and call this one.
   */
  protected void verifyEntity(PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    Date effectiveDate = readDate(entity, EFFECTIVE_DATE, results);
    Date expirationDate = readDate(entity, EXPIRATION_DATE, results);
    if (effectiveDate != null && expirationDate != null && !effectiveDate.before(expirationDate)) {
      addErrorToResults(EFFECTIVE_DATE + " must be before " + EXPIRATION_DATE + ".", entity, results);
    }
  }

  /**
   * The text of the named child element, or null when the element is absent or empty.
   */
  protected static String readText(PLXMLNode entity, String field) {
    PLXMLNode fieldNode = entity.getChildElement(QName.valueOf(field));
    String value = fieldNode == null ? null : fieldNode.getText();
    return value == null || value.trim().isEmpty() ? null : value.trim();
  }

  /**
   * The named date field, or null when it is absent. A value that is not a date adds an error and
   * reads as null.
   */
  protected Date readDate(PLXMLNode entity, String field, Map<PLXMLNode, List<String>> results) {
    String value = readText(entity, field);
    if (value == null) {
      return null;
    }
    for (String format : DATE_FORMATS) {
      try {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setLenient(false);
        return dateFormat.parse(value);
      } catch (ParseException e) {
        // try the next format
      }
    }
    addErrorToResults(field + " \"" + value + "\" is not a valid date.", entity, results);
    return null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
