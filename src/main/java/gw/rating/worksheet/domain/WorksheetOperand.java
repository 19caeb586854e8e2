/*
 * Holds the state every worksheet operand shares: an operator, a value with its type name, counts
 * of opening and closing parentheses, child operands, a parent link and display hints. Subclasses
 * render pseudocode by wrapping their own text between buildStringStart and buildStringEnd, which
 * add the operator symbol and the parentheses. Subclasses set or read their own XML attributes
 * first, then call writeXml or readXml for the shared attributes and children. toString returns
 * the XML form, not the pseudocode.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.WorksheetUtil;
import gw.xml.parser2.PLXMLNode;

import java.util.LinkedList;
import java.util.List;

abstract public class WorksheetOperand implements WorksheetXmlSerializable, WorksheetOperandContainer, IGosuClassObject {
  /**
   * Starts as Blank. readXml assigns Blank when the Operator attribute is absent, and writeXml
   * leaves the attribute out for Blank, so the default survives a round trip.
   */
  WorksheetOperator _op = WorksheetOperator.Blank;
  Object _value;
  String _valueType;
  int _leftParens;
  int _rightParens;
  /**
   * Starts as an empty LinkedList. setWorksheetOperands replaces this reference with the list it
   * is given.
   */
  List<WorksheetOperand> _operands = new LinkedList<WorksheetOperand>();
  WorksheetOperandContainer _parent;
  /**
   * Starts as an empty array rather than null, so callers can iterate it before any hints are set.
   */
  String[] _displayHints = new String[0];

  static {
    GosuClassPathThing.init();
  }

  public WorksheetOperator getOperator()
  {
    return _op;
  }

  public void setOperator(WorksheetOperator op)
  {
    _op = op;
  }

  public Object getValue()
  {
    return _value;
  }

  public void setValue(Object value)
  {
    _value = value;
  }

  public String getValueType()
  {
    return _valueType;
  }

  public void setValueType(String valueType)
  {
    _valueType = valueType;
  }

  public int getLeftParentheses()
  {
    return _leftParens;
  }

  public void setLeftParentheses(int leftParens)
  {
    _leftParens = leftParens;
  }

  public int getRightParentheses()
  {
    return _rightParens;
  }

  public void setRightParentheses(int rightParens)
  {
    _rightParens = rightParens;
  }

  public List<WorksheetOperand> getWorksheetOperands()
  {
    return _operands;
  }

  public void setWorksheetOperands(List<WorksheetOperand> operands)
  {
    _operands = operands;
  }

  public WorksheetOperandContainer getParent()
  {
    return _parent;
  }

  public void setParent(WorksheetOperandContainer parent)
  {
    _parent = parent;
  }

  public String[] getDisplayHints()
  {
    return _displayHints;
  }

  public void setDisplayHints(String[] displayHints)
  {
    _displayHints = displayHints;
  }

  protected abstract void pseudoCode(StringBuilder pseudoCode, boolean includeValues);

  protected void buildStringStart(StringBuilder pseudoCode, boolean includeValues)
  {
    // A null or Blank operator adds nothing. A real operator gets one space on each side, ahead of
    // the opening parentheses. For example, a non-Blank operator with _leftParens 2 appends "
    // <symbol> ((".
    if (_op != null && _op != WorksheetOperator.Blank && _op != null ? !_op.equals(WorksheetOperator.Blank) : false)
    {
      pseudoCode.append(" ").append(_op == null ? (String) null : _op.getSymbol()).append(" ");
    }
    pseudoCode.append(CoreStringEnhancement.repeat("(", this._leftParens));
  }

  protected void buildStringEnd(StringBuilder pseudoCode, boolean includeValues)
  {
    pseudoCode.append(CoreStringEnhancement.repeat(")", this._rightParens));
  }

  /**
   * Returns the UTF text of the node built by toXml, so the string shows every serialized
   * attribute and child rather than the pseudocode.
   */
  public String toString()
  {
    PLXMLNode xmlNode = this.toXml();
    return xmlNode.asUTFString();
  }

  /**
   * Attributes at their default values are left out, and readXml restores those defaults. The
   * operator is written only when its code is non-empty and it is not Blank. Each parenthesis
   * count is written only when it is above zero. Passing includeOperatorAndParens as false skips
   * all three. Value is written only when non-null, while ValueType is always set. Display hints
   * and child operands follow, plus the entries when this object is also a
   * WorksheetEntryContainer.
   */
  protected void writeXml(PLXMLNode xmlNode, boolean includeOperatorAndParens)
  {
    if (includeOperatorAndParens)
    {
      String opCode = _op == null ? (String) null : _op.getCode();
      if ((opCode != null && CoreStringEnhancement.isHasContent(opCode)) && (_op != null ? !_op.equals(WorksheetOperator.Blank) : false)) {
        xmlNode.setAttributeValue("Operator", _op == null ? (String) null : _op.getCode());
      }
      if (this._leftParens > 0) {
        xmlNode.setAttributeValue("LeftParenthesis", String.valueOf(this._leftParens));
      }
      if (this._rightParens > 0) {
        xmlNode.setAttributeValue("RightParenthesis", String.valueOf(this._rightParens));
      }
    }
    if (this._value != null) {
      xmlNode.setAttributeValue("Value", WorksheetUtil.serializeObject(this._value));
    }
    xmlNode.setAttributeValue("ValueType", this._valueType);
    WorksheetUtil.writeDisplayHintsXml(xmlNode, this);
    WorksheetUtil.writeOperandsXml(xmlNode, this._operands);
    if (this instanceof WorksheetEntryContainer) {
      WorksheetUtil.writeEntriesXml(xmlNode, (this == null ? (WorksheetEntryContainer) null : (WorksheetEntryContainer) this).getWorksheetEntries());
    }
  }

  protected void readXml(PLXMLNode xmlNode)
  {
    String op = xmlNode.getAttributeValue("Operator");
    // A missing Operator falls back to Blank's code, which matches writeXml leaving out the
    // attribute for Blank.
    if (op == null) {
      op = WorksheetOperator.Blank == null ? (String) null : WorksheetOperator.Blank.getCode();
    }
    this._op = WorksheetOperator.valueOf(op);

    this._valueType = xmlNode.getAttributeValue("ValueType");
    // ValueType is read first because deserializeObject needs it to rebuild the value from its
    // text.
    String xmlValue = xmlNode.getAttributeValue("Value");
    this._value = WorksheetUtil.deserializeObject(xmlValue, this._valueType);

    String leftParens = xmlNode.getAttributeValue("LeftParenthesis");
    // A missing count means zero, which matches writeXml leaving out zero counts. A present but
    // non-numeric value makes Integer.parseInt throw NumberFormatException.
    if (leftParens == null) {
      leftParens = Integer.valueOf(0).toString();
    }
    this._leftParens = Integer.parseInt(leftParens);
    String rightParens = xmlNode.getAttributeValue("RightParenthesis");
    if (rightParens == null) {
      rightParens = Integer.valueOf(0).toString();
    }
    this._rightParens = Integer.parseInt(rightParens);

    WorksheetUtil.deserializeDisplayHints(this, xmlNode);
    WorksheetUtil.deserializeChildren(this, xmlNode);
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
