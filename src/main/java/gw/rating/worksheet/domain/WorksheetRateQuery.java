/*
 * Represents a rate-table lookup in a worksheet: the table code and name, the factor being read,
 * its source and a query type. WorksheetRateQueryParam children hold the lookup parameters.
 * pseudoCode prints the query as a chained call. toXml and fromXml handle the query's own
 * attributes, then pass the shared operand fields and children to WorksheetOperand's writeXml and
 * readXml under the RateQuery element name.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

/**
 * Corresponds to a query call for a rate table via the rate query API.
 */
public class WorksheetRateQuery extends WorksheetOperand implements IGosuClassObject {
  String _tableCode;
  String _tableName;
  String _factorName;
  String _factorSource;
  String _type;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Three type names exposed through static getters. setType accepts any string, and nothing here
   * checks it against these names.
   */
  static String _multiFactorType = "MultiFactor";
  static String _singleFactorType = "SingleFactor";
  static String _multiFactorVarType = "MultiFactorVariable";

  public static String getMultiFactorType() {
    return _multiFactorType;
  }

  public static String getSingleFactorType() {
    return _singleFactorType;
  }

  public static String getMultiFactorVarType() {
    return _multiFactorVarType;
  }

  /**
   * @return the code of the table for this rate query
   */
  public String getTableCode() {
    return _tableCode;
  }

  public void setTableCode(String table) {
    _tableCode = table;
  }

  /**
   * @return the name of the table for this rate query
   */
  public String getTableName() {
    return _tableName;
  }

  public void setTableName(String tableName) {
    _tableName = tableName;
  }

  /**
   * @return the name of the factor as defined in the table and layer
   */
  public String getFactorName() {
    return _factorName;
  }

  public void setFactorName(String name) {
    _factorName = name;
  }

  /**
   * @return how the factor is defined in the table and layer
   */
  public String getFactorSource() {
    return _factorSource;
  }

  public void setFactorSource(String factorSource) {
    _factorSource = factorSource;
  }

  public String getType() {
    return _type;
  }

  public void setType(String type) {
    _type = type;
  }

  /**
   * Produces RateQuery(code), then one withParam call per child, then getFactor, framed by the
   * operator and parentheses from buildStringStart and buildStringEnd. For table code T1, one
   * parameter p with String value x, factor F and includeValues false, the output is
   * RateQuery(T1).withParam(p, "x").getFactor("F").
   */
  public void pseudoCode(StringBuilder pseudoCode, boolean includeValues) {
    super.buildStringStart(pseudoCode, includeValues);
    StringBuilder sb = new StringBuilder();
    sb.append("RateQuery(").append(_tableCode).append(")");
    pseudoCode.append(sb.toString());
    // Each child is cast to WorksheetRateQueryParam, so any other operand type throws
    // ClassCastException. Only the child's name and value are printed, not its own operator or
    // parentheses. Non-String values are converted by the coercion manager, and a null value
    // appends the text null.
    CoreIterableEnhancement.eachWithIndex(this.getWorksheetOperands(), new Procedure2() {
      @Override
      public final void invoke(Object oper, Object i) {
        ((Integer) i).intValue();
        WorksheetRateQueryParam param = (WorksheetRateQueryParam)oper;
        Object paramValue = param == null ? (Object) null : param.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append(".withParam(").append(param == null ? (String) null : param.getName()).append(", \"")
            .append(!(paramValue instanceof String) && paramValue != null ? CommonServices.getCoercionManager().makeStringFrom(paramValue) : (String) paramValue)
            .append("\")");
        pseudoCode.append(sb.toString());
      }
    });
    StringBuilder sb1 = new StringBuilder();
    sb1.append(".getFactor(\"").append(_factorName).append("\")");
    pseudoCode.append(sb1.toString());
    // With includeValues set, the query's own value follows in angle brackets. A String value 7
    // gives getFactor("F")<7>.
    if (includeValues) {
      Object value = this.getValue();
      StringBuilder sb2 = new StringBuilder();
      sb2.append("<").append(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value).append(">");
      pseudoCode.append(sb2.toString());
    }
    super.buildStringEnd(pseudoCode, includeValues);
  }

  /**
   * The query attributes are set first. writeXml is then called with operator and parentheses
   * included, and adds the shared fields and the parameter operands.
   */
  public PLXMLNode toXml() {
    PLXMLNode xml = new PLXMLNode(this.getWorksheetClass());
    xml.setAttributeValue("TableCode", this._tableCode);
    xml.setAttributeValue("TableName", this._tableName);
    xml.setAttributeValue("Type", this._type);
    xml.setAttributeValue("FactorName", this._factorName);
    xml.setAttributeValue("FactorSource", this.getFactorSource());
    super.writeXml(xml, true);
    return xml;
  }

  /**
   * Reads the same five attributes toXml writes. readXml then restores the shared fields and
   * rebuilds the child operands.
   */
  public void fromXml(PLXMLNode xml) {
    this._tableCode = xml.getAttributeValue("TableCode");
    this._tableName = xml.getAttributeValue("TableName");
    this._type = xml.getAttributeValue("Type");
    this._factorName = xml.getAttributeValue("FactorName");
    this._factorSource = xml.getAttributeValue("FactorSource");
    super.readXml(xml);
  }

  public String getWorksheetClass() {
    return "RateQuery";
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
