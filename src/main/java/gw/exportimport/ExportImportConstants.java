package gw.exportimport;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ExportImportConstants implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  //
  // Constants
  //
  public static final int HEADER_INDEX = 0;    // Controls what row headers are going to be in import/export
  /**
   * The data rows start right after the header: with the header at 0, the data starts at 1. Moving
   * the header shifts both.
   */
  public static final int FIRST_DATA_ROW_INDEX = HEADER_INDEX + 1;

  public static final int VALIDATION_HEADER_COLUMN_INDEX = 0;    // Controls what column validation headers are going to be in import/export
  /**
   * Validation values start one column after the validation header column.
   */
  public static final int VALIDATION_FIRST_COLUMN_INDEX = VALIDATION_HEADER_COLUMN_INDEX + 1;

  /**
   * The sheet order is fixed: entity sheet 0, validation sheet 1, additional sheet 2.
   */
  public static final int ENTITY_SHEET = 0;       // Entity Sheet
  public static final int VALIDATION_SHEET = ENTITY_SHEET + 1;    // Validation Sheet
  public static final int ADDITIONAL_SHEET = VALIDATION_SHEET + 1;  // Additional sheet

  public static final String ENTITY_EXCEL_VARIABLE = "Entity";  // Variable for entity display name
  public static final String LANGUAGE_EXCEL_VARIABLE = "Language";  // Variable for language used in export
  public static final String PERIOD_ID_EXCEL_VARIABLE = "PeriodID";  // Variable for period ID in export
  public static final String JOB_ID_EXCEL_VARIABLE = "JobID";  // Variable for job ID in export
  public static final String TEMPLATE_EXCEL_VARIABLE = "Template";  // Variable indicating this Spreadsheet is a template
  public static final String VALIDATION_LIST_EXCEL_VARIABLE = "ValidationList"; // Variable for the validation list

  /**
   * This has the same text as JOB_ID_EXCEL_VARIABLE, but it is substituted into the file name
   * rather than the spreadsheet.
   */
  public static final String JOB_NUMBER_FILENAME_VARIABLE = "JobID";  // Variable for job ID in file name
  public static final String POLICY_NUMBER_FILENAME_VARIABLE = "PolicyID";  // Variable for policy number in file name
  public static final String JOB_TYPE_FILENAME_VARIABLE = "JobType";  // Variable for job type in file name
  public static final String ENTITY_TYPE_FILENAME_VARIABLE = "EntityType";  // Variable for entity type name in file name

  public ExportImportConstants() {
  }

  @Override
  public IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType( this );
  }
}
