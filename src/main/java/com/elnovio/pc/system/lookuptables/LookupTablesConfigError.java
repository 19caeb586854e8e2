/*
 * Configuration error for lookup table settings that pairs one of the ErrorEnum codes declared
 * below with a message; LookupTables, for example, reports each repeated table code once with
 * DUPLICATE_CODE and a message naming that code.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.commons.xml.parser.ConfigurationError;

public class LookupTablesConfigError extends ConfigurationError
{
  /**
   * The code and message go to ConfigurationError as given, so callers pick one of the shared
   * constants here rather than building new codes.
   */
  public LookupTablesConfigError( ErrorEnum errorCode, String message )
  {
    super( errorCode, message );
  }

  @Override
  public String toString()
  {
    // Only the error code is printed, not the message, so two errors with the same code but
    // different messages print alike.
    return getErrorCode().toString();
  }

  /**
   * Error enum for ParseProblem conditions occurring when trying to parse LookupTable configuration
   */
  public final static class ErrorEnum extends org.apache.commons.lang.enums.Enum
  {
    /**
     * Commons-lang Enum registers each name per class and rejects a repeated name with
     * IllegalArgumentException, so every constant below must keep a distinct string.
     */
    protected ErrorEnum(String name)
    {
      super(name);
    }
  }

  /**
   * Each constant is built once when the class loads, and its name string is what toString shows;
   * these strings do not always follow the field names, e.g. MISSING_DISTINGUISHING_FIELD is named
   * "MissingDistinguishedField".
   */
  public final static ErrorEnum BAD_END_EFFDATE_FIELD = new ErrorEnum( "BadEndEffDate" );
  public final static ErrorEnum BAD_START_EFFDATE_FIELD = new ErrorEnum( "BadStartEffDate" );
  public final static ErrorEnum DIMENSION_TYPE_MISMATCH = new ErrorEnum( "DimensionTypeMismatch" );
  public final static ErrorEnum DUPLICATE_CODE = new ErrorEnum( "DuplicateCode" );
  public final static ErrorEnum DUPLICATE_DIMENSION = new ErrorEnum( "DuplicateDimension" );
  public final static ErrorEnum DUPLICATE_FILTER_PATH = new ErrorEnum( "DuplicateFilterPath" );
  public final static ErrorEnum DUPLICATE_PRECEDENCE = new ErrorEnum( "DuplicatePrecedence" );
  public final static ErrorEnum EMPTY_DIMENSION = new ErrorEnum( "EmptyDimension" );
  public final static ErrorEnum FILTER_TYPE_MISMATCH = new ErrorEnum( "FilterTypeMismatch" );
  public final static ErrorEnum INVALID_FILTER_PATH = new ErrorEnum( "InvalidFilterPath" );
  public final static ErrorEnum INVALID_ROOT = new ErrorEnum( "InvalidRoot" );
  public final static ErrorEnum INVALID_VALUE_PATH = new ErrorEnum( "InvalidValuePath" );
  public final static ErrorEnum MISSING_DISTINGUISHING_FIELD = new ErrorEnum( "MissingDistinguishedField" );
  public final static ErrorEnum MISSING_END_EFFDATE_FIELD = new ErrorEnum( "MissingEndEffDate" );
  public final static ErrorEnum MISSING_FIELD = new ErrorEnum( "MissingField" );
  public final static ErrorEnum MISSING_ROOT = new ErrorEnum( "MissingRoot" );
  public final static ErrorEnum MISSING_START_EFFDATE_FIELD = new ErrorEnum( "MissingStartEffDate" );
  public final static ErrorEnum MISSING_VALUE_PATH = new ErrorEnum( "MissingValuePath" );
  public final static ErrorEnum UNKNOWN_ENTITY = new ErrorEnum( "UnknownEntity" );
  public final static ErrorEnum UNKNOWN_FIELD = new ErrorEnum( "UnknownField" );
  public final static ErrorEnum UNKNOWN_TYPEKEY = new ErrorEnum( "UnknownTypeKey" );
  public final static ErrorEnum UNKNOWN_TYPELIST = new ErrorEnum( "UnknownTypeList" );
}
