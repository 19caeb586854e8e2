/*
 * Snapshots the keys of a bundle's updated, inserted and removed beans so that a later bundle can
 * be checked for unchanged contents. The constructor fills the three key sets through inner
 * procedure blocks. validate snapshots the second bundle and compares each category with
 * compareContents, which throws IllegalStateException with a localized message listing every key
 * that appears on only one side.
 */
package gw.api.rating;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.HashSet;
import java.util.Set;

public class BundleState implements IGosuClassObject {
  Set<Key> _updatedBeanKeys = new HashSet<Key>();
  Set<Key> _insertedBeanKeys = new HashSet<Key>();
  Set<Key> _removedBeanKeys = new HashSet<Key>();

  static final String LIST_SEPARATOR;

  static {
    GosuClassPathThing.init();
    LIST_SEPARATOR = ", ";
  }

  public BundleState(Bundle bundle) {
    // Each block is an inner class that adds the bean's ID to the matching set of this instance;
    // the field initializers have already created those sets before the constructor body runs.
    CoreIterableEnhancement.each(bundle == null ? null : bundle.getUpdatedBeans(), new UpdatedBeanKeyBlock());
    CoreIterableEnhancement.each(bundle == null ? null : bundle.getInsertedBeans(), new InsertedBeanKeyBlock());
    CoreIterableEnhancement.each(bundle == null ? null : bundle.getRemovedBeans(), new RemovedBeanKeyBlock());
  }

  // Element type used for the set differences in compareContents
  private static IType keyType() {
    return TypeSystem.getByFullName("gw.pl.persistence.core.Key", "_default_");
  }

  protected static void compareContents(String description, Set<Key> before, Set<Key> after) {
    // beansNotInAfter holds the keys found only in before, and beansNotInBefore the keys found
    // only in after. For example, before {A, B} and after {B, C} give {A} and {C}, and either one
    // being non-empty fails the check.
    Set<Key> beansNotInAfter = (Set<Key>) CoreIterableEnhancement.subtract(before, new LazyTypeResolver(BundleState::keyType), after);
    Set<Key> beansNotInBefore = (Set<Key>) CoreIterableEnhancement.subtract(after, new LazyTypeResolver(BundleState::keyType), before);
    if (beansNotInAfter.size() > 0 || beansNotInBefore.size() > 0) {
      // The message starts with the category text, followed by a part for each non-empty
      // difference.
      StringBuilder buffer = new StringBuilder(DisplayKey.get("BundleState.Error.ChildModification", description));
      appendMessage(buffer, DisplayKey.get("BundleState.Error.ChildModification.BeforeNotAfter"), beansNotInAfter);
      appendMessage(buffer, DisplayKey.get("BundleState.Error.ChildModification.AfterNotBefore"), beansNotInBefore);
      throw new IllegalStateException(buffer.toString());
    }
  }

  static void appendMessage(StringBuilder buffer, String description, Set<Key> delta) {
    // Skipping an empty delta also stops the trailing-separator trim below from cutting into
    // earlier text.
    if (delta.size() == 0) return;

    buffer.append(description).append(" ").append(delta.size()).append(DisplayKey.get("BundleState.Error.ChildModification.ListHeader"));

    CoreIterableEnhancement.each(delta, new KeyInfoAppendBlock(new StringBuilder[]{buffer}));

    // Removes the separator after the last entry, so two keys give "T:1, T:2" rather than "T:1,
    // T:2, ".
    buffer.setLength(buffer.length() - LIST_SEPARATOR.length());
  }

  /**
   * Formats a key as its entity type name, a colon and its value, such as T:42.
   */
  static String keyInfo(Key key) {
    StringBuilder result = new StringBuilder();

    IEntityType type = key == null ? null : key.getType();
    result.append(type == null ? null : type.getName())
        .append(":")
        .append(key.getValue());

    return result.toString();
  }

  public Set<Key> getUpdatedBeanKeys() {
    return this._updatedBeanKeys;
  }

  public Set<Key> getInsertedBeanKeys() {
    return this._insertedBeanKeys;
  }

  public Set<Key> getRemovedBeanKeys() {
    return this._removedBeanKeys;
  }

  public void validate(Bundle afterBundle) {
    // Takes the comparison snapshot at validation time. Removed, updated and inserted beans are
    // checked in that order, and the first mismatch throws.
    BundleState after = new BundleState(afterBundle);

    // We now want to validate that there is no change in the contents of the bundle
    compareContents(DisplayKey.get("BundleState.RemovedBeans"), this.getRemovedBeanKeys(), after == null ? null : after.getRemovedBeanKeys());
    compareContents(DisplayKey.get("BundleState.UpdatedBeans"), this.getUpdatedBeanKeys(), after == null ? null : after.getUpdatedBeanKeys());
    compareContents(DisplayKey.get("BundleState.InsertedBeans"), this.getInsertedBeanKeys(), after == null ? null : after.getInsertedBeanKeys());
  }


  public static class KeyInfoAppendBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    /**
     * The one-element array lets every invocation append to the same caller-owned StringBuilder.
     */
    public KeyInfoAppendBlock(StringBuilder[] buffer) {this.buffer = buffer;}

    private final StringBuilder[] buffer;

    @Override
    public final void invoke(Object o) {
      Key elt = (Key) o;
      buffer[0].append(keyInfo(elt)).append(LIST_SEPARATOR);
    }
  }

  public class UpdatedBeanKeyBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      KeyableBean elt = (KeyableBean) o;
      // A null bean is recorded as a null key.
      _updatedBeanKeys.add(elt == null ? null : elt.getID());
    }
  }

  public class InsertedBeanKeyBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      KeyableBean elt = (KeyableBean) o;
      _insertedBeanKeys.add(elt == null ? null : elt.getID());
    }
  }

  public class RemovedBeanKeyBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      KeyableBean elt = (KeyableBean) o;
      _removedBeanKeys.add(elt == null ? null : elt.getID());
    }
  }



  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
