package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Represents the result of a PaymentPlan Preview
 */
@PublishInGosu
public class BillingPaymentsPreview {
  /**
   * Fixed at construction, whereas each item array can be replaced through its setter.
   */
  private final boolean _isPartitionedByCategory;
  private PaymentPreviewItem[] _previewItems;
  /**
   * Not set by the constructor, so this stays null until setPreviewItemsChanged is called.
   */
  private PaymentPreviewItem[] _previewItemsChanged;
  /**
   * Not set by the constructor, so this stays null until setInvoicesOtherPolicies is called.
   */
  private PaymentPreviewItem[] _invoicesOtherPolicies;


  public BillingPaymentsPreview(boolean isPartitionedByCategory,
      PaymentPreviewItem[] previewItems) {
    _isPartitionedByCategory = isPartitionedByCategory;
    // Keeps the caller's array itself, so later changes to that array show through
    // getPreviewItems.
    _previewItems = previewItems;
  }

  /**
   * Returns true if the preview amounts are partitioned by category.  False otherwise
   */
  public boolean isPartitionedByCategory() {
    return _isPartitionedByCategory;
  }

  /**
   * Returns the PreviewItem instances
   */
  public PaymentPreviewItem[] getPreviewItems() {
    return _previewItems;
  }

  public void setPreviewItems(PaymentPreviewItem[] items) {
    _previewItems = items;
  }

  /**
   * PreviewItems that have changed across current edits from previous.
   */
  public PaymentPreviewItem[] getPreviewItemsChanged() {
    return _previewItemsChanged;
  }

  public void setPreviewItemsChanged(PaymentPreviewItem[] items) {
    _previewItemsChanged = items;
  }

  /**
   * Invoices of other policies.
   */
  public PaymentPreviewItem[] getInvoicesOtherPolicies() {
    return _invoicesOtherPolicies;
  }

  /**
   * Invoices of other policies.
   */
  public void setInvoicesOtherPolicies(PaymentPreviewItem[] items) {
    _invoicesOtherPolicies = items;
  }
}
