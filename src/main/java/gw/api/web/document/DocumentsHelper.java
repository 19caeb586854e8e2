/*
 * Supports document handling for a linked object container and its pages. It builds a
 * DocumentCreationInfo for a new Document in the container's bundle, and it deletes documents
 * through the content and metadata source plugins or by removing them in a new bundle. It also
 * assembles name-to-value parameter maps for document templates, taken from a DocumentCreationInfo
 * or, on the older print-quote path, from the variables of the PCF page that raised the current
 * action. Template IDs are looked up on a product by template type code.
 */
package gw.api.web.document;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.document.DocumentCreationInfoAccessor;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.web.action.AbstractActionListener;
import com.elnovio.pl.web.config.PCFElement;
import com.elnovio.pl.web.config.SectionWidget;
import com.elnovio.pl.web.config.SectionWidgetConfig;
import com.elnovio.pl.web.config.TopLevelPCFClassInfoProvider;
import com.elnovio.pl.web.symbol.RequireElementConfig;
import com.elnovio.pl.web.symbol.SymbolProviderElement;
import com.elnovio.pl.web.symbol.VariableElement;

import entity.Document;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.User;

import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.productmodel.Product;
import gw.document.DocumentCreationInfo;
import gw.document.DocumentsUtilBase;
import gw.pl.persistence.core.Bundle;
import gw.plugin.document.IDocumentContentSource;
import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.document.IDocumentMetadataSourceBase;
import gw.transaction.Transaction;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pcf.api.Location;

import typekey.DocumentTemplateType;
import typekey.DocumentType;

public class DocumentsHelper extends DocumentsUtilBase {

  public static DocumentCreationInfo createDocumentCreationInfo(LinkedObjectContainer container) {
    return createDocumentCreationInfo(container, null);
  }

  /**
   * The container must also be a KeyableBean, because its bundle is reached through that cast. The
   * document is created in that same bundle, so it is kept or discarded with the container's
   * changes. The author is the current user's display name, and the type is set only when docType
   * is non-null.
   */
  public static DocumentCreationInfo createDocumentCreationInfo(LinkedObjectContainer container, DocumentType docType) {
    Document document = new Document(((KeyableBean) container).getBundle());
    DocumentCreationInfo documentCreationInfo = new DocumentCreationInfo(document);
    documentCreationInfo.getDocument().setAuthor(PLDependencies.getCommonDependencies().getCurrentUser().getDisplayName());
    document.setLevel(container);
    if (docType != null) {
      document.setType(docType);
    }
    return documentCreationInfo;
  }

  /**
   * With the metadata source plugin enabled, removal goes through the plugins. Otherwise the
   * document is added to a fresh bundle run as the current user and removed there.
   */
  public static void deleteDocument(final Document document) {
    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    if (pluginConfig.isPluginEnabled(IDocumentMetadataSource.class)) {
      removeDocumentContentsAndMetadataUsingPlugins(document);
    } else {
      Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
        public void run(Bundle bundle) {
          bundle.add(document).remove();
        }
      }, User.util.getCurrentUser());
    }
  }

  /*
   *  Evicts the deleted document bean from its EntityBundle.
   */
  public static void evictDeletedDocument(Document document) {
    // Requires the document's bundle to be an EntityBundleImpl, or the cast throws
    // ClassCastException.
    EntityBundleImpl bundle = (EntityBundleImpl) document.getBundle();
    bundle.evict(document.getID());
  }

  private static void removeDocumentContentsAndMetadataUsingPlugins(Document documentBase) {
    Document document = documentBase;
    try {
      PluginConfig pluginConfig = PLDependencies.getPluginConfig();
      IDocumentContentSource contentSource = (IDocumentContentSource) pluginConfig.getPlugin(IDocumentContentSource.class);

      // A true result means the content source handled the removal, so the metadata source is not
      // called and the persistence flag is left unchanged.
      if (!contentSource.removeDocument(document)) { // Returns false if not handled; then the metadata source removes the document
        IDocumentMetadataSourceBase metadataSource = (IDocumentMetadataSourceBase) pluginConfig.getPlugin(IDocumentMetadataSource.class);
        metadataSource.removeDocument(document);
        document.setPersistenceRequired(false);  // keep the removed document from being persisted
      }
    }
    catch (Exception e) {
      // Any exception from either plugin, checked or unchecked, is rethrown wrapped in a
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the parameters for a document creation.
   */
  public static Map<String, Object> getDocumentCreationParameters(final DocumentCreationInfo documentCreationInfo) {
    // Copies the context objects into a new map and then overlays the symbol map, so a symbol
    // replaces a context object of the same name. For example, context {policy=A} with symbols
    // {policy=B, date=D} gives {policy=B, date=D}.
    Map<String, Object> parameterMap = new HashMap<String, Object>(((DocumentCreationInfoAccessor.FriendAccess) DocumentCreationInfoAccessor.FRIEND_ACCESSOR.access()).getContextObjectMap(documentCreationInfo));
    parameterMap.putAll(documentCreationInfo.getSymbolMap());
    return parameterMap;
  }

  /**
   * Get the parameters used to print a quote document.
   *
   * @return quote document parameters
   */
  @gw.lang.Deprecated("Used to support the older deprecated PolicyPeriodBaseEnhancement.printDocument APIs only")
  public static Map<String, Object> getPrintQuoteParameters() {
    // The event source is the PCF element that fired the current action, and the variables of its
    // enclosing page become the parameters.
    SymbolProviderElement eventSource = AbstractActionListener.getCurrentEventSource();
    Map<String, Object> parameterMap = new HashMap<String, Object>();

    putAllSymbols(getVariablesForTopLevelElement(eventSource), parameterMap);
    return parameterMap;
  }

  public static String getTemplateID(PolicyPeriod policyPeriod, String documentTemplateType) {
    Product product = policyPeriod.getPolicy().getProduct();
    return getTemplateID(product, documentTemplateType);
  }

  public static String getTemplateID(Product product, String documentTemplateType) {
    // An unrecognised type code yields null here, and null is then returned without consulting the
    // product.
    DocumentTemplateType docTemplateType = DocumentTemplateType.getTypeKey(documentTemplateType);
    if (docTemplateType == null) {
      return null;
    }

    return InternalMethods.asProductInternal(product).getDocTemplate(docTemplateType);
  }

  private static void putAllSymbols(Collection<Pair<String, Object>> symbols, Map<String, Object> parameterMap) {
    for (Pair<String, Object> symbol : symbols) {
      String name = symbol.getFirst();
      if (name.startsWith("_")) {
        // skip private or internal symbols
        continue;
      }
      Object value = symbol.getSecond();
      // A later pair overwrites an earlier one with the same name, so required values appended
      // after page variables take precedence.
      parameterMap.put(name, value);
    }
  }

  private static Collection<Pair<String, Object>> getVariablesForTopLevelElement(PCFElement element) {
    // Climbs parents until it reaches a Location or a top-level SectionWidget, whose variables
    // belong to the whole page. If neither is found, the walk ends at null.
    PCFElement owningElement = element;
    while (owningElement != null && !(owningElement instanceof Location) &&
        !(owningElement instanceof SectionWidget && ((SectionWidget) owningElement).isTopLevel())) {
      owningElement = owningElement.getParent() == null ? null : owningElement.getParent();
    }
    assert (owningElement != null);
    List<Pair<String, Object>> symbols = new ArrayList<Pair<String, Object>>();
    TopLevelPCFClassInfoProvider provider = (TopLevelPCFClassInfoProvider) owningElement;
    for (VariableElement variableElement : provider.getVariables()) {
      symbols.add(new Pair<String, Object>(variableElement.getName(), variableElement.getValue()));
    }
    // A top-level section widget also contributes each name its config declares as required,
    // paired with the value the widget currently holds for that name.
    if (owningElement instanceof SectionWidget) {
      SectionWidgetConfig config = (SectionWidgetConfig) owningElement.getConfig();
      List<RequireElementConfig> configs = config.getRequires();
      for (RequireElementConfig requireElementConfig : configs) {
        Object value = owningElement.getVariableValue(requireElementConfig.getName());
        symbols.add(new Pair<String, Object>(requireElementConfig.getName(), value));
      }
    }
    return symbols;
  }
}
