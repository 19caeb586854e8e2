/*
 * Converts zero-based row and column indexes into spreadsheet cell references such as "B3". The
 * public method gets the column letters and the one-based row number from the two package-level
 * helpers and joins them, column first.
 */
package gw.exportimport;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ExportImportHelper implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static String convertCellLocationToExcelFormat(int row, int column, boolean fixedRow)
  {
    String r = convertRowToExcelFormat(row);
    String c = convertColumnToExcelFormat(column);
    StringBuilder cellID = new StringBuilder();
    // With fixedRow, dollar signs go before and after the column letters, so row 0, column 27
    // gives "$AB$1" and without it "AB1".
    if (fixedRow) {
      c = "$" + c + "$";
    }
    cellID.append(c);
    cellID.append(r);
    return cellID.toString();
  }

  static String convertRowToExcelFormat(int zeroBasedRow)
  {
    return String.valueOf(zeroBasedRow + 1);
  }

  @Internal
  static String convertColumnToExcelFormat(int zeroBasedColumn)
  {
    int c = zeroBasedColumn;
    String result = "";
    // Bijective base-26: 0 -> A, 25 -> Z, 26 -> AA
    for (; c >= 0; c /= 26, c--) {
      // Each pass emits one letter, then divides and subtracts 1 so the next place also starts at
      // A. For example, 27 gives digit 1 ("B"), c becomes 0 and gives "A", then -1 ends the loop:
      // "AB". A negative input never enters the loop and yields "".
      int digit = c % 26;
      result = (char)(65 + digit)+result;
    }

    return result;
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
