// Stand-in for the host platform's SchemaValidationResults: only the members this code base calls.
package gw.xml.parser2;

import org.slf4j.Logger;

public class SchemaValidationResults {
  public void addError(XMLParseError xmlParseError) {
  }

  public boolean hasErrors() {
    return false;
  }

  public void logResults(Logger logger, String s) {
  }
}
