package com.elnovio.pc.system.locale;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.AbstractSystemDisplayKeys;

/**
 * Display keys for the product model.
 */
public class ProductModelDisplayKeysImpl extends AbstractSystemDisplayKeys implements ProductModelDisplayKeys {

  /**
   * Initialize the dependency
   */
  public static ProductModelDisplayKeysImpl initialize() {
    // The instance is stored in PCDependencies before it is returned, so the caller and later
    // dependency lookups share one object.
    ProductModelDisplayKeysImpl displayKeys = new ProductModelDisplayKeysImpl();
    PCDependencies.setProductModelDisplayKeys(displayKeys);
    return displayKeys;
  }

  /**
   * Constructor
   */
  private ProductModelDisplayKeysImpl() {
  }

  /**
   * Generate the text of a template whose language is not the default nor
   * any of the non default languages.
   * <p/>
   * <p>We use the default language to resolve the template.
   *
   * @param resolvedTextTemplate the resolved Gosu template for this text.
   * @param arguments            any display key arguments
   */
  protected String resolveForNotInNonDefaultLanguage(String resolvedTextTemplate, Object... arguments) {
    // A template in a language that is neither the default nor a non-default one falls back to the
    // default language.
    return resolveForDefaultLanguage(resolvedTextTemplate, arguments);
  }

  /**
   * Handler for when a display key is missing.
   */
  protected String missingDisplayKeyValue(String key, Object[] arguments) {
    // No action unless overridden by application.
    return "";
  };

  /**
   * Get the name of the display key bundle.
   */
  @Override
  public String getDisplayKeyBundleName() {
    // The parent bundle name gets a prefix, so a parent name of "display" gives
    // "productmodel.display".
    return "productmodel." + super.getDisplayKeyBundleName();
  }

}
