// Stand-in for the host platform's WorksheetUtil: only the members this code base calls.
package gw.rating.worksheet;

import gw.rating.worksheet.domain.WorksheetEntryContainer;
import gw.rating.worksheet.domain.WorksheetOperand;
import gw.rating.worksheet.domain.WorksheetOperator;
import gw.xml.parser2.PLXMLNode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import typekey.CalcStepOperatorType;

public class WorksheetUtil {
  public static void deserializeChildren(Object o, PLXMLNode plxmlNode) {
  }

  public static Date deserializeDate(String s) {
    return null;
  }

  public static void deserializeDisplayHints(WorksheetOperand worksheetOperand, PLXMLNode plxmlNode) {
  }

  public static Object deserializeObject(String s1, String s2) {
    return null;
  }

  public static WorksheetOperator mapOperator(CalcStepOperatorType calcStepOperatorType) {
    return null;
  }

  public static void recurseWorksheetHierarchy(WorksheetEntryContainer worksheetEntryContainer, ArrayList arrayList, boolean b) {
  }

  public static Object serializeDate(Date date) {
    return null;
  }

  public static Object serializeObject(Object o) {
    return null;
  }

  public static void writeDisplayHintsXml(PLXMLNode plxmlNode, WorksheetOperand worksheetOperand) {
  }

  public static void writeEntriesXml(PLXMLNode plxmlNode, Object o) {
  }

  public static void writeOperandsXml(PLXMLNode plxmlNode, List<WorksheetOperand> list) {
  }
}
