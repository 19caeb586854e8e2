// Stand-in for the host platform's DataExtractionAPIImpl: only the members this code base calls.
package gw.api.webservice.pl.dataExtraction;

import gw.lang.parser.ISymbol;
import java.io.Writer;
import java.util.List;
import java.util.Map;

public class DataExtractionAPIImpl {
  public static List<ISymbol> createSymbols(String s1, String s2, NVParam[] nvParams) {
    return null;
  }

  public static void executeTemplate(Writer writer, String s, List list) {
  }

  public static ISymbol getSymbol(String s, Object o) {
    return new ISymbol(s, o);
  }

  /** The caller's parameters by name, in the order given. */
  public static Map makeParameters(NVParam[] nvParams) {
    Map<String, String> parameters = new java.util.LinkedHashMap<>();
    for (NVParam param : nvParams) {
      parameters.put(param.getName(), param.getValue());
    }
    return parameters;
  }

  public static String readTemplateFile(String s) throws java.io.IOException {
    return null;
  }
}
