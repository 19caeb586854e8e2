// Stand-in for the host platform's ExcelImporter: only the members this code base calls.
package gw.exportimport;

import entity.PolicyPeriod;
import gw.exportimport.validation.ImportValidationResult;
import java.io.InputStream;

public class ExcelImporter {
  public ImportValidationResult import__2(InputStream inputStream, PolicyPeriod policyPeriod, AsynchronousExcelImporter asynchronousExcelImporter) {
    return null;
  }
}
