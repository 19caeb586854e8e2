package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.system.lookuptables.LookupTable;

import gw.api.domain.covterm.CovTerm;

import java.util.List;

import typekey.Currency;

/**
 * Provides API access to define a term with a limited set of choices as values.
 */
public interface ChoiceCovTermPattern<T extends CovTermChoice & Comparable> extends CovTermPattern {

  /**
   * Choice values are read from the lookup table named here, so the name is required. T is bounded
   * by raw Comparable, so comparisons between choices are unchecked.
   */
  ProductModelField<String, ChoiceCovTermPattern> CHOICE_LOOKUP_TABLE_NAME = new ProductModelFieldBuilders<ChoiceCovTermPattern>(ChoiceCovTermPattern.class).requiredField("ChoiceLookupTableName", String.class);
  /**
   * Defaults are kept in the array field DefaultsSet as CovTermDefault entries; "CovTermPattern"
   * is passed to array() alongside it. getDefaults returns these entries, and one currency's
   * default is read with getDefaultValueRaw.
   */
  ProductModelArrayField<CovTermDefault, ChoiceCovTermPattern> DEFAULTS = new ProductModelFieldBuilders<ChoiceCovTermPattern>(ChoiceCovTermPattern.class).array("DefaultsSet", CovTermDefault.class, "CovTermPattern");

  /**
   * Returns the list of possible code values as strings.
   *
   * @return list of possible code values
   */
  List<String> getCodes();

  /**
   * Returns the CovTermChoice that corresponds to the specified code
   *
   * @param choiceCode choice code as a string
   * @return The CovTermChoice that corresponds to the specified code
   */
  T getValueForCode(String choiceCode);

  /**
   * Gets the list of available values based on the coverage term instance passed to it.
   *
   * @param covTerm the CovTerm instance to gather the information necessary to produce the list of available values
   * @return A list of available values
   */
  List<T> getAvailableValues(CovTerm covTerm);

  /**
   * Gets the ordered list of available values based on the coverage term instance passed to it.
   *
   * @param covTerm the CovTerm instance to gather the information necessary to produce the ordered list of available values
   * @return A list of available values
   */
  List<T> getOrderedAvailableValues(CovTerm covTerm);

  /**
   * Gets the lookup table that represents the values on this term
   *
   * @return the lookup table that represents the values on this term
   */
  LookupTable getChoiceLookupTable();

  /**
   * Returns the default value for this term.
   *
   * @param offering  A Product or ProductModifier
   * @param coverable The CovTerm the default value is for
   * @return the default value (the code of the CovTermChoice) for this term
   */
  String getDefaultValue(Offering offering, CovTerm coverable);

  /**
   * Returns the default value for a currency
   *
   * @param currency Currency to check
   * @return the default value for a currency
   */
  String getDefaultValueRaw(Currency currency);

  /**
   * Gets the list of default values associated with this pattern.  Any type of default can be returned from the list
   *
   * @return list of default values for this pattern
   */
  List<CovTermDefault> getDefaults();
}
