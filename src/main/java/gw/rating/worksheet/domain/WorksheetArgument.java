/*
 * Argument operand that renders as a named assignment in pseudo code and round-trips through an
 * "Argument" XML element with a Name attribute. pseudoCode prints the name, or failing that a
 * positional label taken from the parent, then renders each nested operand through
 * ArgumentOperandBlock, which shares the caller's buffer and value flag through one-element
 * arrays.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public class WorksheetArgument extends WorksheetOperand implements IGosuClassObject {

  String _name;

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    this._name = name;
  }

  public void pseudoCode(StringBuilder buffer, boolean outputValues) {
    buildStringStart(buffer, outputValues);
    if (_name != null && CoreStringEnhancement.isHasContent(_name)) {
      buffer.append(_name + ":=");
    } else if (getParent() != null) {
      buffer.append("p" + getParent().getWorksheetOperands().indexOf(this) + ":=");
    }
    CoreIterableEnhancement.eachWithIndex(this.getWorksheetOperands(),
        new ArgumentOperandBlock(new boolean[] {outputValues}, new StringBuilder[] {buffer}));
    buffer.append(" ");
    // The value is shown after the operands in angle brackets; a String is used as is, a null
    // value gives "<null>", and any other value goes through the coercion manager.
    if (outputValues) {
      Object value = getValue();
      buffer.append("<" + (value instanceof String || value == null
          ? (String) value : CommonServices.getCoercionManager().makeStringFrom(value)) + ">");
    }
    buildStringEnd(buffer, outputValues);
  }

  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(getWorksheetClass());
    node.setAttributeValue("Name", _name);
    writeXml(node, false);
    return node;
  }

  public void fromXml(PLXMLNode xmlNode) {
    this._name = xmlNode.getAttributeValue("Name");
    readXml(xmlNode);
  }

  public String getWorksheetClass() {
    return "Argument";
  }

  public WorksheetArgument() {
    super();
  }

  /**
   * Callback for eachWithIndex; the single-element arrays carry the buffer and flag from
   * pseudoCode into the block.
   */
  public class ArgumentOperandBlock extends Procedure2 {

    static {
      GosuClassPathThing.init();
    }

    public ArgumentOperandBlock(boolean[] binding$includeValues, StringBuilder[] binding$buffer) {
      super();
      includeValues = binding$includeValues;
      buffer = binding$buffer;
    }
    
    private final boolean[] includeValues;
    private final StringBuilder[] buffer;

    @Override()
    public final void invoke(Object operandObject, Object indexObject) {
      final WorksheetOperand operand = (WorksheetOperand)operandObject;
      final int index = (Integer)indexObject;
      operand.pseudoCode(buffer[0], includeValues[0]);
      List<WorksheetOperand> operands = WorksheetArgument.this.getWorksheetOperands();
      // The count comes from the enclosing argument's operands, so with three operands a space
      // follows indices 0 and 1 but not 2.
      int operandCount = operands == null ? 0 : CoreIterableEnhancement.getCount(operands, new SimpleTypeLazyTypeResolver("gw.rating.worksheet.domain.WorksheetOperand","_default_"));
      // Separate operands with a space, except after the last one
      if (index < operandCount-1) {
        buffer[0].append(" ");
      }
    }

  }

  static {
    GosuClassPathThing.init();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
