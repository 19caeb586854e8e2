package gw.api.productmodel;

/**
 * This class provides backward compatibility for product models that do not support (new)
 * offering effective dates.
 * Grandfathering allows earlier versions of an offering configuration to continue to be used after the
 * configuration has changed.
 * It provides overlapping rows that can specify two or more versions of the same offering configuration that are simultaneously valid,
 * but in different periods of time. In practice, the changes in configuration
 * will be date sensitive (e.g. updated with every revision) but the customer should provide an API to
 * provide the current, active configuration. Specify a different end date, Published By, and Grandfather Code
 * for the first row to allow two versions of the same configuration to be available for different
 * periods of time.
 */
public interface GrandfatherState extends ProductModelClass {
  /**
   * Verify user readable description.
   *
   * @see ProductModelClass#getDisplayName
   */
  java.lang.String getDisplayName();

}
