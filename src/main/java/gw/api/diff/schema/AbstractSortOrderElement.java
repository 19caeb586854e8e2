/*
 * Adds an optional integer sortorder attribute, sorted ascending and defaulting to 0, to
 * difference-tree elements, and records a validation error when its value is not an integer.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;
import gw.xml.parser2.XMLParseError;

public abstract class AbstractSortOrderElement extends AbstractDiffTreeElement {
  public static final int DEFAULT_SORT_ORDER = 0;
  public static final XMLAttributeDeclaration<Integer> SORT_ORDER = XMLNodeMetadataBuilder.attribute("sortorder", Integer.class).withDefault(Integer.toString(DEFAULT_SORT_ORDER)).withDescription("Sort order (ascending).").build();

  public static String getClassDescription() {
    return "Defines a sortable element in the difference tree configuration.";
  }

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);
    try {
      getSortOrder();
    } catch (NumberFormatException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.AbstractSortOrderElement.SortOrderMustBeInteger"), new Object[0]));
    }
  }

  public int getSortOrder() throws NumberFormatException {
    // Read and converted on every call. With no sortorder the declared default gives 0, and
    // sortorder="5" gives 5; a non-integer value throws NumberFormatException.
    return Integer.valueOf(getAttributeValue(SORT_ORDER));
  }
}
