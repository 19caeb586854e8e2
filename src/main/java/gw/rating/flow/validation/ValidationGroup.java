package gw.rating.flow.validation;

/**
 * When a rate routine is validated: while it is edited, or when it is imported.
 */
public enum ValidationGroup {
  EDIT,
  IMPORT
}
