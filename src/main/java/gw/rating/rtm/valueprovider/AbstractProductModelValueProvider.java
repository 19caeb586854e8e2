package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.api.productmodel.ProductModelClass;
import gw.rating.rtm.domain.PersistenceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the providers whose codes are product model patterns. A cell holds the pattern's public
 * ID; an export shows its code identifier. The arguments name the patterns offered, by code
 * identifier, optionally in quotes.
 */
public abstract class AbstractProductModelValueProvider extends RateTableCellValueProvider {

  protected AbstractProductModelValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  /**
   * The arguments without the quotes around them.
   */
  public static String[] removeQuotes(String[] values) {
    if (values == null) {
      return null;
    }
    String[] result = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      String value = values[i] == null ? null : values[i].trim();
      if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }
      result[i] = value;
    }
    return result;
  }

  protected abstract ProductModelClass getPatternByCodeIdentifier(String codeIdentifier);

  protected abstract ProductModelClass getPatternByPublicID(String publicID);

  /**
   * The public IDs of the patterns the arguments name; names of no pattern are left out.
   */
  @Override
  public String[] getValues(PersistenceAdapter adapter) {
    List<String> values = new ArrayList<String>();
    for (String codeIdentifier : removeQuotes(getArguments())) {
      ProductModelClass pattern = getPatternByCodeIdentifier(codeIdentifier);
      if (pattern != null) {
        values.add(pattern.getPublicID());
      }
    }
    return values.toArray(new String[values.size()]);
  }

  @Override
  public String valueByCode(PersistenceAdapter adapter, String code) {
    ProductModelClass pattern = code == null ? null : getPatternByPublicID(code);
    return pattern == null ? code : pattern.getCodeIdentifier();
  }

  @Override
  public String convertCodeIdentifierToPublicID(String codeIdentifier) {
    ProductModelClass pattern = codeIdentifier == null ? null : getPatternByCodeIdentifier(codeIdentifier);
    return pattern == null ? codeIdentifier : pattern.getPublicID();
  }

  @Override
  public String convertPublicIDToCodeIdentifier(String publicID) {
    ProductModelClass pattern = publicID == null ? null : getPatternByPublicID(publicID);
    return pattern == null ? publicID : pattern.getCodeIdentifier();
  }
}
