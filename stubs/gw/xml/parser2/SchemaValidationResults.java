// Stand-in for the host platform's SchemaValidationResults: the errors found while checking parsed XML.
package gw.xml.parser2;

import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;

public class SchemaValidationResults {
  private final List<XMLParseError> _errors = new ArrayList<XMLParseError>();

  public void addError(XMLParseError error) {
    _errors.add(error);
  }

  public boolean hasErrors() {
    return !_errors.isEmpty();
  }

  public void logResults(Logger logger, String what) {
    for (XMLParseError error : _errors) {
      logger.error(what + ": " + error);
    }
  }
}
