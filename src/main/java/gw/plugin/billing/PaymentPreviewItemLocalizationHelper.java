/*
 * Fills a preview item's display strings from localized display keys built from its type and
 * charge category, then returns the same item. The type display is always looked up, and the
 * category display only when the item has a category.
 */
package gw.plugin.billing;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@gw.lang.Deprecated(value="Localization will be implicit in the 9.0 and later Billing System Plugin", version="9.0.0")
public class PaymentPreviewItemLocalizationHelper implements IGosuClassObject {

  static {
    // Runs once when the class is initialized, before any static method here can run.
    GosuClassPathThing.init();
  }

  public static PaymentPreviewItem localizeForDisplay(PaymentPreviewItem previewItem) {
    // Because setTypeDisplay keeps the first non-empty value, an item that already has a type
    // display keeps it.
    previewItem.setTypeDisplay(localizeType(previewItem == null ? null : previewItem.getType()));
    if ((previewItem == null ? null : previewItem.getChargeCategory()) != null) {
      previewItem.setChargeCategoryDisplay(localizeChargeCategory(previewItem == null ? null : previewItem.getChargeCategory()));
    }
    return previewItem;
  }

  // Using hard-coded string literals instead of static public final strings
  static String localizeType(String invoiceItemType) {
    return DisplayKey.get("Web.Policy.Payment.PreviewPayments.Type." + invoiceItemType);
  }

  static String localizeChargeCategory(String chargeCategory) {
    return DisplayKey.get("Web.Policy.Payment.PreviewPayments.ChargeCategory." + chargeCategory);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
