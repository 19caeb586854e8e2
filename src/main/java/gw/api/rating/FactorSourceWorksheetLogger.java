package gw.api.rating;

/**
 * Source of the text recorded for a factor in the worksheet log.
 */
public interface FactorSourceWorksheetLogger {

  public String getWorksheetLog();
}
