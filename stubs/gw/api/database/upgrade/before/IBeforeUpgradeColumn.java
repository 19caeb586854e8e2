// Stand-in for the host platform's IBeforeUpgradeColumn: only the members this code base calls.
package gw.api.database.upgrade.before;

public interface IBeforeUpgradeColumn extends IBeforeUpgradeColumnRef {
  default void alterColumnToNullable() {
  }

  default void create() {
  }

  default void createNonNullableWithInitialValue(Integer integer) {
  }

  default void createNullableWithInitialValue(Integer integer) {
  }

  default boolean doesExistingColumnMatchDatamodelNullability() {
    return false;
  }

  default void drop() {
  }

  default boolean exists() {
    return false;
  }

  default boolean isNullableInDatabase() {
    return false;
  }

  default void rename(String s) {
  }
}
