package gw.api.web.dataExtraction;

import com.elnovio.pl.system.exception.InsufficientPermissionException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.webservices.dataExtraction.DataExtractionBeans;

import gw.api.webservice.pl.dataExtraction.DataExtractionAPIImpl;
import gw.api.webservice.pl.dataExtraction.NVParam;
import gw.lang.parser.ISymbol;

import java.io.IOException;
import java.io.Writer;
import java.security.InvalidParameterException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Exposes the parent's static helpers publicly and builds template symbols for policy data
 * extraction.
 */
public class PCDataExtractionAPIImpl extends DataExtractionAPIImpl {
  public static void executeTemplate(Writer out, String template, List symbols) {
    DataExtractionAPIImpl.executeTemplate(out, template, symbols);
  }

  public static String readTemplateFile(String templateFileName) throws IOException {
    return DataExtractionAPIImpl.readTemplateFile(templateFileName);
  }

  public static List<ISymbol> createSymbolsFromParamsForEntityType(String entityType, String entityId, NVParam[] params) {
    return DataExtractionAPIImpl.createSymbols(entityType, entityId, params);
  }

  public static List<ISymbol> createSymbolsFromParams(NVParam[] params) {
    String error = null;
    Map parameters = DataExtractionAPIImpl.makeParameters(params);
    List<ISymbol> symbols = new LinkedList<ISymbol>();

    // This runs outside the try, so a missing policyID propagates as InvalidParameterException
    // instead of becoming an error symbol.
    DataExtractionBeans beans = FindPolicy.INSTANCE.findBeans(parameters);
    // Failures while turning beans into symbols become a localized error message instead of
    // failing the call. The specific catches must stay ahead of Throwable.
    try {
      final List pairs = beans.getNameBeanPairs();
      for (Object pairObject : pairs) {
        DataExtractionBeans.NameBeanPair pair = (DataExtractionBeans.NameBeanPair) pairObject;
        symbols.add(DataExtractionAPIImpl.getSymbol(pair.getName(), pair.getBean()));
      }
    } catch (InsufficientPermissionException e) {
      error = (new DisplayKey("Java.DataExtraction.Error.PermissionDenied").localize(e.getMessage()));
    } catch (InvalidParameterException e) {
      error = (new DisplayKey("Java.DataExtraction.Error.InvalidParameters").localize(e.getMessage()));
    } catch (Throwable t) {
      error = (new DisplayKey("Java.DataExtraction.Error.DataExtractionError").localize(t.getMessage()));
    }

    // Check that the mainpair bean exists, if it does not, add an appropriate error message
    final DataExtractionBeans.NameBeanPair mainPair = (DataExtractionBeans.NameBeanPair) beans.getNameBeanPairs().get(0);
    // A null main bean replaces any error message set by the catches above.
    if (mainPair.getBean() == null) {
      error = (new DisplayKey("Java.DataExtraction.Error.NullBean").localize());
    }

    // Create a symbol holding the name of the main pair (the first bean in the list)
    symbols.add(DataExtractionAPIImpl.getSymbol("MAIN_BEAN", mainPair.getName()));

    // Always create an error variable, if error is null-- at least we know there is no error
    symbols.add(DataExtractionAPIImpl.getSymbol(DataExtractionConstants.ERROR_TEMPLATE_ATTRIBUTE, error));

    // This will notify template the data has been attempted to load
    symbols.add(DataExtractionAPIImpl.getSymbol("DATA_LOADED", Boolean.TRUE));

    // Expose all the parameters passed
    symbols.add(DataExtractionAPIImpl.getSymbol("parameters", (Object) parameters));

    // Symbols come in this order: bean symbols, then MAIN_BEAN, error, DATA_LOADED and parameters.
    return symbols;
  }
}
