/*
 * Builds a worksheet holding one calculation, a variable multiplied by a constant, and writes it
 * to XML. It reads the XML back with Worksheet.make and checks that the copy serializes to the
 * same text and keeps the store location, the operator and the value.
 */
package gw.rating.worksheet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gw.rating.worksheet.domain.Worksheet;
import gw.rating.worksheet.domain.WorksheetCalculation;
import gw.rating.worksheet.domain.WorksheetConstant;
import gw.rating.worksheet.domain.WorksheetOperator;
import gw.rating.worksheet.domain.WorksheetVariable;
import gw.xml.parser2.PLXMLNode;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class WorksheetXmlTest {

  @Test
  void worksheetIsStoredAsXmlAndReadBack() {
    Worksheet worksheet = new Worksheet();
    worksheet.setDescription("Premium");
    WorksheetCalculation calculation = new WorksheetCalculation();
    calculation.setDescription("Base premium");
    calculation.setStoreLocation("basePremium");
    WorksheetVariable rate = new WorksheetVariable();
    rate.setName("baseRate");
    rate.setValue(new BigDecimal("1.125"));
    // The value type is given as the Java class name of the value.
    rate.setValueType("java.math.BigDecimal");
    WorksheetConstant units = new WorksheetConstant();
    units.setOperator(WorksheetOperator.Multiply);
    units.setValue(new BigDecimal("200"));
    units.setValueType("java.math.BigDecimal");
    // Operand order is kept: the variable is read back at index 0 and the multiplying constant at
    // index 1.
    calculation.getWorksheetOperands().add(rate);
    calculation.getWorksheetOperands().add(units);
    worksheet.getWorksheetEntries().add(calculation);

    PLXMLNode xml = worksheet.toXml();
    Worksheet copy = Worksheet.make(xml);

    assertEquals(xml.asUTFString(), copy.toXml().asUTFString());
    WorksheetCalculation readCalculation = (WorksheetCalculation) copy.getWorksheetEntries().get(0);
    assertEquals("basePremium", readCalculation.getStoreLocation());
    assertEquals(WorksheetOperator.Multiply, readCalculation.getWorksheetOperands().get(1).getOperator());
    // BigDecimal equality includes scale, so 1.125 must come back with three places.
    assertEquals(new BigDecimal("1.125"), readCalculation.getWorksheetOperands().get(0).getValue());
  }
}
