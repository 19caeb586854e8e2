// Stand-in for the host platform's TypeKey: only the members this code base calls.
package gw.entity;

import com.elnovio.commons.entity.type2.ILinkPropInfoInternal;
import gw.i18n.ILocale;

public interface TypeKey extends Comparable<TypeKey> {
  default int compareTo(TypeKey other) {
    int c = Integer.compare(getPriority(), other.getPriority());
    return c != 0 ? c : String.valueOf(getCode()).compareTo(String.valueOf(other.getCode()));
  }

  default void error(String s) {
  }

  default void error(String s, Exception exception) {
  }

  /**
   * This stub gives every type key a null code, unlike the platform, where each type key has its
   * typecode.
   */
  default String getCode() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default String getDisplayName(ILocale locale) {
    return null;
  }

  default ITypeList getIntrinsicType() {
    return null;
  }

  default int getPriority() {
    return 0;
  }

  default TypeKey getValue() {
    return null;
  }

  default void info(String s) {
  }

  default void info(String s, ILinkPropInfoInternal iLinkPropInfoInternal, Object o) {
  }

  default boolean isRetired() {
    return false;
  }

  default void warn(String s) {
  }
}
