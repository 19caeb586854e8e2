package gw.api.diff.node.generator;

/**
 * Interface for objects that create values to be put into maps.
 */
public interface IValueCreator<V> {
  /**
   * Lets callers defer building a value, and its side effects, until it is needed.
   */
  public V createValue();
}
