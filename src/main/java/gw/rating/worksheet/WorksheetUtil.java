/*
 * Converts worksheet trees to and from PLXMLNode elements and maps calc step operators to
 * worksheet operators. Writing goes through writeOperandsXml, writeEntriesXml and
 * writeDisplayHintsXml, which call toXml on each item or add hint children. Reading goes through
 * deserializeChildren: it looks up each element name in a lazily built name-to-class map, creates
 * an empty instance, lets it read itself with fromXml and attaches it to its container. Values
 * travel as attribute text through serializeObject and come back through deserializeObject, given
 * their type name.
 */
package gw.rating.worksheet;

import gw.entity.TypeKey;
import gw.rating.worksheet.domain.Worksheet;
import gw.rating.worksheet.domain.WorksheetArgument;
import gw.rating.worksheet.domain.WorksheetCalculation;
import gw.rating.worksheet.domain.WorksheetConstant;
import gw.rating.worksheet.domain.WorksheetEntry;
import gw.rating.worksheet.domain.WorksheetEntryContainer;
import gw.rating.worksheet.domain.WorksheetFunction;
import gw.rating.worksheet.domain.WorksheetFunctionReturn;
import gw.rating.worksheet.domain.WorksheetInstanceSubroutine;
import gw.rating.worksheet.domain.WorksheetIterableElement;
import gw.rating.worksheet.domain.WorksheetIteration;
import gw.rating.worksheet.domain.WorksheetLoop;
import gw.rating.worksheet.domain.WorksheetNegation;
import gw.rating.worksheet.domain.WorksheetNewObject;
import gw.rating.worksheet.domain.WorksheetNote;
import gw.rating.worksheet.domain.WorksheetObjectProperty;
import gw.rating.worksheet.domain.WorksheetOperand;
import gw.rating.worksheet.domain.WorksheetOperandContainer;
import gw.rating.worksheet.domain.WorksheetOperator;
import gw.rating.worksheet.domain.WorksheetRateQuery;
import gw.rating.worksheet.domain.WorksheetRateQueryParam;
import gw.rating.worksheet.domain.WorksheetRoutine;
import gw.rating.worksheet.domain.WorksheetStaticSubroutine;
import gw.rating.worksheet.domain.WorksheetSubroutine;
import gw.rating.worksheet.domain.WorksheetVariable;
import gw.rating.worksheet.domain.WorksheetXmlSerializable;
import gw.xml.parser2.PLXMLNode;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.CalcStepOperatorType;

/**
 * Reading and writing of the worksheet XML: values and dates as attribute text, operands and
 * entries as child elements named by their worksheet class, display hints as DisplayHint
 * children.
 */
public class WorksheetUtil {
  /**
   * Date and time down to milliseconds plus a numeric zone offset such as +0100, so a date read
   * back keeps its instant. serializeDate and deserializeDate make a new SimpleDateFormat on each
   * call, so no instance of that non-thread-safe class is shared.
   */
  static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
  /**
   * deserializeChildren skips elements of this name, so hints are never taken for operands or
   * entries.
   */
  static final String DISPLAY_HINT = "DisplayHint";

  /**
   * Candidates for the element map; only concrete classes with a public no-argument constructor
   * end up in it.
   */
  private static final Class<?>[] SERIALIZABLE_CLASSES = {
      Worksheet.class, WorksheetArgument.class, WorksheetCalculation.class, WorksheetConstant.class,
      WorksheetFunction.class, WorksheetFunctionReturn.class, WorksheetInstanceSubroutine.class,
      WorksheetIterableElement.class, WorksheetIteration.class, WorksheetLoop.class, WorksheetNegation.class,
      WorksheetNewObject.class, WorksheetNote.class, WorksheetObjectProperty.class, WorksheetRateQuery.class,
      WorksheetRateQueryParam.class, WorksheetRoutine.class, WorksheetStaticSubroutine.class,
      WorksheetSubroutine.class, WorksheetVariable.class};

  /**
   * Null until the first call of getClassesByElement, then set once and never changed.
   */
  private static Map<String, Class<?>> _classesByElement;

  /**
   * The worksheet classes by the element name they write.
   */
  static synchronized Map<String, Class<?>> getClassesByElement() {
    // The method is synchronized, so two first callers cannot both build the map, and none sees a
    // half-filled one because the field is set only after the loop.
    if (_classesByElement == null) {
      Map<String, Class<?>> map = new HashMap<String, Class<?>>();
      for (Class<?> c : SERIALIZABLE_CLASSES) {
        if (Modifier.isAbstract(c.getModifiers())) {
          continue;
        }
        try {
          // The element name comes from an empty instance, so getWorksheetClass must answer
          // without any state set; if two classes answer the same name, the later one in the list
          // wins.
          WorksheetXmlSerializable instance = (WorksheetXmlSerializable) c.getConstructor().newInstance();
          map.put(instance.getWorksheetClass(), c);
        } catch (ReflectiveOperationException e) {
          // a class that cannot be created empty is never read back
        }
      }
      // A calculation is written as Store (into a variable) or PropertySet (into a property).
      map.put("Store", WorksheetCalculation.class);
      // Put after the loop, these two names map to WorksheetCalculation even if some listed class
      // reports the same name.
      map.put("PropertySet", WorksheetCalculation.class);
      _classesByElement = map;
    }
    return _classesByElement;
  }

  /**
   * Compares codes rather than instances. Null and any unlisted code give Blank;
   * TC_MULTIPLICATION, for example, gives Multiply, shown as "*". Dot is never returned here.
   */
  public static WorksheetOperator mapOperator(CalcStepOperatorType opType) {
    if (opType == null) {
      return WorksheetOperator.Blank;
    }
    String code = opType.getCode();
    if (CalcStepOperatorType.TC_ADDITION.getCode().equals(code)) {
      return WorksheetOperator.Add;
    } else if (CalcStepOperatorType.TC_SUBTRACTION.getCode().equals(code)) {
      return WorksheetOperator.Subtract;
    } else if (CalcStepOperatorType.TC_MULTIPLICATION.getCode().equals(code)) {
      return WorksheetOperator.Multiply;
    } else if (CalcStepOperatorType.TC_DIVISION.getCode().equals(code)) {
      return WorksheetOperator.Divide;
    } else if (CalcStepOperatorType.TC_STORE.getCode().equals(code)) {
      return WorksheetOperator.Store;
    } else if (CalcStepOperatorType.TC_EQUAL.getCode().equals(code)) {
      return WorksheetOperator.Equal;
    } else if (CalcStepOperatorType.TC_NOTEQUAL.getCode().equals(code)) {
      return WorksheetOperator.NotEqual;
    } else if (CalcStepOperatorType.TC_GREATERTHAN.getCode().equals(code)) {
      return WorksheetOperator.GreaterThan;
    } else if (CalcStepOperatorType.TC_GREATERTHANOREQUAL.getCode().equals(code)) {
      return WorksheetOperator.GreaterThanOrEqual;
    } else if (CalcStepOperatorType.TC_LESSTHAN.getCode().equals(code)) {
      return WorksheetOperator.LessThan;
    } else if (CalcStepOperatorType.TC_LESSTHANOREQUAL.getCode().equals(code)) {
      return WorksheetOperator.LessThanOrEqual;
    } else if (CalcStepOperatorType.TC_AND.getCode().equals(code)) {
      return WorksheetOperator.And;
    } else if (CalcStepOperatorType.TC_OR.getCode().equals(code)) {
      return WorksheetOperator.Or;
    } else if (CalcStepOperatorType.TC_NOT.getCode().equals(code)) {
      return WorksheetOperator.Not;
    } else if (CalcStepOperatorType.TC_IN.getCode().equals(code)) {
      return WorksheetOperator.In;
    } else if (CalcStepOperatorType.TC_NOTIN.getCode().equals(code)) {
      return WorksheetOperator.NotIn;
    }
    // the rounding operators are shown by their step, not as an operator
    return WorksheetOperator.Blank;
  }

  public static String serializeDate(Date date) {
    // Null gives null rather than text.
    return date == null ? null : new SimpleDateFormat(DATE_FORMAT).format(date);
  }

  public static Date deserializeDate(String s) {
    // Null and empty text both read as no date; text not in the pattern throws
    // IllegalArgumentException instead of the checked ParseException.
    if (s == null || s.isEmpty()) {
      return null;
    }
    try {
      return new SimpleDateFormat(DATE_FORMAT).parse(s);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Not a worksheet date: " + s, e);
    }
  }

  /**
   * Attribute text of a value: dates in the worksheet date format, typekeys by code, everything
   * else by its string form.
   */
  public static String serializeObject(Object value) {
    // Date is tested before the toString fallback because Date.toString does not match DATE_FORMAT
    // and would not read back.
    if (value == null) {
      return null;
    } else if (value instanceof Date) {
      return serializeDate((Date) value);
    } else if (value instanceof TypeKey) {
      return ((TypeKey) value).getCode();
    } else if (value instanceof BigDecimal) {
      // toPlainString avoids exponent form: a BigDecimal of 1E+3 is written "1000", not "1E+3".
      return ((BigDecimal) value).toPlainString();
    }
    return value.toString();
  }

  /**
   * Reads back a value written by serializeObject, given the name of its type. Values of a type
   * that has no text form here stay text.
   */
  public static Object deserializeObject(String value, String typeName) {
    // A missing type name leaves the text as it is, just like an unknown type.
    if (value == null || typeName == null) {
      return value;
    }
    // Primitive and wrapper names are both accepted. Bad number text throws NumberFormatException;
    // Boolean.valueOf gives false for any text other than "true" in any case.
    switch (typeName) {
      case "java.lang.String":
        return value;
      case "java.math.BigDecimal":
        return new BigDecimal(value);
      case "java.math.BigInteger":
        return new BigInteger(value);
      case "int":
      case "java.lang.Integer":
        return Integer.valueOf(value);
      case "long":
      case "java.lang.Long":
        return Long.valueOf(value);
      case "double":
      case "java.lang.Double":
        return Double.valueOf(value);
      case "boolean":
      case "java.lang.Boolean":
        return Boolean.valueOf(value);
      case "java.util.Date":
        return deserializeDate(value);
      default:
        break;
    }
    // Calls the static get(String) of the typekey class by reflection, e.g.
    // typekey.CalcStepOperatorType with its code. A missing class or method leaves the text.
    if (typeName.startsWith("typekey.")) {
      try {
        Method get = Class.forName(typeName).getMethod("get", String.class);
        return get.invoke(null, value);
      } catch (ReflectiveOperationException e) {
        return value;
      }
    }
    return value;
  }

  public static void writeDisplayHintsXml(PLXMLNode node, WorksheetOperand operand) {
    // A null operand or null hints write nothing; otherwise one child per hint, in array order.
    String[] hints = operand == null ? null : operand.getDisplayHints();
    if (hints != null) {
      for (String hint : hints) {
        PLXMLNode hintNode = new PLXMLNode(DISPLAY_HINT);
        hintNode.setAttributeValue("Value", hint);
        node.addChild(hintNode);
      }
    }
  }

  public static void deserializeDisplayHints(WorksheetOperand operand, PLXMLNode node) {
    // Always sets an array, empty when there are no hint children, so hints written from null read
    // back as an empty array, not null.
    List<String> hints = new ArrayList<String>();
    for (PLXMLNode child : node.getChildren()) {
      if (DISPLAY_HINT.equals(child.getElementName())) {
        hints.add(child.getAttributeValue("Value"));
      }
    }
    operand.setDisplayHints(hints.toArray(new String[hints.size()]));
  }

  public static void writeOperandsXml(PLXMLNode node, List<WorksheetOperand> operands) {
    if (operands != null) {
      for (WorksheetOperand operand : operands) {
        // Each operand writes its own element and subtree; a null list writes nothing.
        node.addChild(operand.toXml());
      }
    }
  }

  public static void writeEntriesXml(PLXMLNode node, List<WorksheetEntry> entries) {
    if (entries != null) {
      for (WorksheetEntry entry : entries) {
        node.addChild(entry.toXml());
      }
    }
  }

  /**
   * Reads the operand and entry children of a node into the object they belong to. An element of
   * no worksheet class wraps operands (see WorksheetEntry.writeXml) and is read through.
   */
  public static void deserializeChildren(Object container, PLXMLNode node) {
    // Children are visited in document order, so list order survives a round trip.
    for (PLXMLNode child : node.getChildren()) {
      String name = child.getElementName();
      if (DISPLAY_HINT.equals(name)) {
        continue;
      }
      Class<?> c = getClassesByElement().get(name);
      // Recurses with the same container, so the children of a wrapper element attach directly to
      // the container; a wrapper holding no worksheet elements adds nothing.
      if (c == null) {
        deserializeChildren(container, child);
        continue;
      }
      WorksheetXmlSerializable item;
      try {
        // Unlike building the map, failing to create an item here throws, since its element name
        // was mapped to that class.
        item = (WorksheetXmlSerializable) c.getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot read worksheet element " + name, e);
      }
      item.fromXml(child);
      // The parent is set as WorksheetLogger.pushEntry sets it; an item fitting neither container
      // kind is read and then dropped.
      if (item instanceof WorksheetEntry && container instanceof WorksheetEntryContainer) {
        WorksheetEntry entry = (WorksheetEntry) item;
        entry.setParent((WorksheetEntryContainer) container);
        ((WorksheetEntryContainer) container).getWorksheetEntries().add(entry);
      } else if (item instanceof WorksheetOperand && container instanceof WorksheetOperandContainer) {
        ((WorksheetOperandContainer) container).getWorksheetOperands().add((WorksheetOperand) item);
      }
    }
  }

  /**
   * Adds every entry below the container to the list, depth first, including the entries held by
   * operands. With includeOperands the operands themselves are added too.
   */
  public static void recurseWorksheetHierarchy(WorksheetEntryContainer container, ArrayList list, boolean includeOperands) {
    // Operands come before entries. Example: a container with operand A holding entry E1, and
    // entry E2, gives [A, E1, E2, then E2's descendants] with includeOperands, or [E1, E2, ...]
    // without.
    if (container instanceof WorksheetOperandContainer) {
      List<WorksheetOperand> operands = ((WorksheetOperandContainer) container).getWorksheetOperands();
      if (operands != null) {
        for (WorksheetOperand operand : operands) {
          if (includeOperands) {
            list.add(operand);
          }
          if (operand instanceof WorksheetEntryContainer) {
            recurseWorksheetHierarchy((WorksheetEntryContainer) operand, list, includeOperands);
          }
        }
      }
    }
    // A null container adds nothing: the instanceof test fails and there are no entries.
    List<WorksheetEntry> entries = container == null ? null : container.getWorksheetEntries();
    if (entries != null) {
      for (WorksheetEntry entry : entries) {
        list.add(entry);
        recurseWorksheetHierarchy(entry, list, includeOperands);
      }
    }
  }
}
