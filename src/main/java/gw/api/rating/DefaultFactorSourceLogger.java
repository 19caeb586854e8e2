/*
 * Worksheet logger that returns a fixed message given at construction, or an empty one by default.
 */
package gw.api.rating;

public class DefaultFactorSourceLogger implements FactorSourceWorksheetLogger {

  private String message;

  public DefaultFactorSourceLogger() {
    message = "";
  }

  public DefaultFactorSourceLogger(String msg) {
    this.message = msg;
  }

  @Override
  public String getWorksheetLog() {
    return message;
  }
}
