/*
 * Assignment entry that stores its result either in a variable (the store location) or in an
 * object property (object name plus property name). pseudoCode renders it as an optional "var",
 * the target, the optional result value and type, " = ", then each operand in order via
 * CalculationOperandBlock. toXml and fromXml map the same fields to "Store" or "PropertySet"
 * elements and their attributes.
 */
package gw.rating.worksheet.domain;

import gw.api.upgrade.Coercions;
import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetCalculation extends WorksheetEntryWithResult implements IGosuClassObject {

  String _storeLocation;
  String _storeObjectType;
  String _storeObjectName;
  String _storePropertyName;
  /**
   * True when the calculation declares its variable; it adds "var " and a type suffix in pseudo
   * code and the Declaration attribute in XML.
   */
  boolean _declaration;

  public String getStoreLocation() {
    return _storeLocation;
  }

  public void setStoreLocation(String storeLocation) {
    this._storeLocation = storeLocation;
  }

  public String getStoreObjectType() {
    return _storeObjectType;
  }

  public void setStoreObjectType(String storeObjectType) {
    this._storeObjectType = storeObjectType;
  }

  public String getStoreObjectName() {
    return _storeObjectName;
  }

  public void setStoreObjectName(String storeObjectName) {
    this._storeObjectName = storeObjectName;
  }

  public String getStorePropertyName() {
    return _storePropertyName;
  }

  public void setStorePropertyName(String storePropertyName) {
    this._storePropertyName = storePropertyName;
  }

  public boolean isVariableDeclaration()
  {
    return _declaration;
  }

  public void setVariableDeclaration(boolean variableDeclaration)
  {
    _declaration = variableDeclaration;
  }

  public void pseudoCode(StringBuilder buffer, boolean outputValues) {
    if (_declaration) {
      buffer.append("var ");
    }
    // A non-empty object name selects property form, e.g. "rate.Amount"; otherwise the bare store
    // location is printed, and a null location prints as "null".
    if (_storeObjectName != null && CoreStringEnhancement.isHasContent(_storeObjectName)) {
      buffer.append(_storeObjectName + "." + _storePropertyName);
    } else {
      buffer.append(_storeLocation);
    }
    if (outputValues) {
      Object result = getResult();
      buffer.append("<" + (result instanceof String || result == null
          ? (String) result : CommonServices.getCoercionManager().makeStringFrom(result)) + ">");
    }
    // The type is the simple class name of the runtime result, so a declared calculation with
    // store location "total", result Integer 5 and values on prints "var total<5> : Integer = "; a
    // null result prints "null" as the type.
    if (isVariableDeclaration())
    {
      buffer.append(" : ");
      final Object resultValue = getResult();
      final Class<? extends Object> resultClass = (resultValue == null ? null : resultValue.getClass());
      String typeName;
      if (resultClass == null)
      {
        typeName = null;
      }
      else
      {
        typeName = resultClass.getSimpleName();
      }
      buffer.append(typeName);
    }
    buffer.append(" = ");
    // Operands are appended back to back with no separator between them.
    CoreIterableEnhancement.each(getWorksheetOperands(),
        new CalculationOperandBlock(new boolean[] {outputValues}, new StringBuilder[] {buffer}));
  }

  public PLXMLNode toXml() {
    PLXMLNode xmlNode;
    // The element name follows the same test as pseudoCode: "PropertySet" when the object name has
    // content, "Store" otherwise.
    if (_storeObjectName != null && CoreStringEnhancement.isHasContent(_storeObjectName)) {
      xmlNode = new PLXMLNode("PropertySet");
    }
    else {
      xmlNode = new PLXMLNode("Store");
    }
    // Declaration is written only when true, as "true"; each other attribute is written only when
    // non-null and non-empty.
    if (_declaration) {
      xmlNode.setAttributeValue("Declaration", String.valueOf(_declaration));
    }
    if (_storeLocation != null && CoreStringEnhancement.isHasContent(_storeLocation)) {
      xmlNode.setAttributeValue("Variable", _storeLocation);
    }
    if (_storeObjectName != null && CoreStringEnhancement.isHasContent(_storeObjectName)) {
      xmlNode.setAttributeValue("ObjectName", _storeObjectName);
    }
    if (_storeObjectType != null && CoreStringEnhancement.isHasContent(_storeObjectType)) {
      xmlNode.setAttributeValue("ObjectType", _storeObjectType);
    }
    if (_storePropertyName != null && CoreStringEnhancement.isHasContent(_storePropertyName)) {
      xmlNode.setAttributeValue("PropertyName", _storePropertyName);
    }
    // A null extra tag puts the operand elements directly under this node.
    writeXml(xmlNode, null);
    return xmlNode;
  }

  public void fromXml(PLXMLNode xmlNode) {
    _storeLocation = xmlNode.getAttributeValue("Variable");
    var strDeclaration = xmlNode.getAttributeValue("Declaration");
    // A missing Declaration attribute becomes false; otherwise the string is coerced to Boolean,
    // and a null coercion result also falls back to false.
    var declaration = Coercions.makeBooleanFrom(strDeclaration != null ? strDeclaration : false);
    _declaration = declaration != null ? declaration : false;
    _storeObjectType = xmlNode.getAttributeValue("ObjectType");
    _storeObjectName = xmlNode.getAttributeValue("ObjectName");
    _storePropertyName = xmlNode.getAttributeValue("PropertyName");
    readXml(xmlNode);
  }

  public String getWorksheetClass() {
    return "Calculation";
  }

  public WorksheetCalculation() {
    super();
  }

  /**
   * Per-operand callback for each; the one-element arrays hand it the caller's buffer and flag.
   */
  public class CalculationOperandBlock extends Procedure1 {

    static {
      GosuClassPathThing.init();
    }

    public CalculationOperandBlock(boolean[] binding$includeValues, StringBuilder[] binding$buffer) {
      super();
      includeValues = binding$includeValues;
      buffer = binding$buffer;
    }
    
    private final boolean[] includeValues;
    private final StringBuilder[] buffer;

    @Override()
    public final void invoke(Object operandObject) {
      WorksheetOperand operand = (WorksheetOperand)operandObject;
      operand.pseudoCode(buffer[0], includeValues[0]);
    }

  }

  static {
    GosuClassPathThing.init();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
