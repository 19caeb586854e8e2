// Stand-in for the host platform's TypeKeyImplManager: only the members this code base calls.
package com.elnovio.commons.typelist;

import com.elnovio.commons.entity.type2.TypeKeyInternal;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Holds one type key's code and the description of that key in its typelist. The typelist is the
 * typekey class itself: its TC_ constants, in the order they are declared. No localized names are
 * configured for the stand-in, so a key's name, display name and description are its code.
 */
public class TypeKeyImplManager {
  /** The categories of the type keys, from typecategories.properties. */
  private static final java.util.Properties CATEGORIES = new java.util.Properties();

  /** The priorities of the type keys, from typepriorities.properties. */
  private static final java.util.Properties PRIORITIES = new java.util.Properties();

  static {
    try (java.io.InputStream in = TypeKeyImplManager.class.getClassLoader().getResourceAsStream("typecategories.properties")) {
      if (in != null) {
        CATEGORIES.load(in);
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException("Cannot read typecategories.properties", e);
    }
    try (java.io.InputStream in = TypeKeyImplManager.class.getClassLoader().getResourceAsStream("typepriorities.properties")) {
      if (in != null) {
        PRIORITIES.load(in);
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException("Cannot read typepriorities.properties", e);
    }
  }

  private final TypeKey _typeKey;
  private final String _code;
  private volatile TypeKeyInternal _impl;

  private TypeKeyImplManager(TypeKey typeKey, String code) {
    _typeKey = typeKey;
    _code = code;
  }

  public static TypeKeyImplManager newInstance(TypeKey typeKey, String code) {
    return new TypeKeyImplManager(typeKey, code);
  }

  public String getCode() {
    return _code;
  }

  public TypeKeyInternal getTypeKeyImpl() {
    TypeKeyInternal impl = _impl;
    if (impl == null) {
      impl = new Impl(_typeKey, _code);
      _impl = impl;
    }
    return impl;
  }

  public void resetTypeKeyImpl() {
    _impl = null;
  }

  private static final class Impl extends TypeKeyInternal {
    private final TypeKey _typeKey;
    private final String _code;

    Impl(TypeKey typeKey, String code) {
      _typeKey = typeKey;
      _code = code;
    }

    @Override
    public int compareTo(TypeKey other) {
      if (other == null) {
        return 1;
      }
      int byPriority = Integer.compare(getPriority(), other.getPriority());
      if (byPriority != 0) {
        return byPriority;
      }
      if (other.getClass() == _typeKey.getClass()) {
        return Integer.compare(getOrdinal(), ordinalOf(other));
      }
      return String.valueOf(_code).compareTo(String.valueOf(other.getCode()));
    }

    /** The key's categories, as typecategories.properties names them (typelist.code=typelist.code,...). */
    @Override
    public TypeKey[] getCategories() {
      java.util.List<TypeKey> categories = new java.util.ArrayList<>();
      String listed = CATEGORIES.getProperty(_typeKey.getClass().getSimpleName() + "." + _code);
      for (String category : listed == null ? new String[0] : listed.split(",")) {
        int dot = category.trim().indexOf('.');
        gw.entity.ITypeList<?> list = (gw.entity.ITypeList<?>) TypeSystem.getByFullName("typekey." + category.trim().substring(0, dot));
        TypeKey key = list.getTypeKey(category.trim().substring(dot + 1));
        if (key == null) {
          throw new IllegalStateException("No type key " + category.trim() + " for a category of " + getListName() + "." + _code);
        }
        categories.add(key);
      }
      return categories.toArray(new TypeKey[0]);
    }

    @Override
    public String getDescription() {
      return _code;
    }

    @Override
    public String getDescription(ILocale locale) {
      return _code;
    }

    @Override
    public String getDisplayName() {
      return _code;
    }

    @Override
    public String getDisplayName(ILocale locale) {
      return _code;
    }

    /**
     * For a subtype typelist, the entity type the key names; null for any other typelist.
     */
    @Override
    public IEntityType getEntityType() {
      try {
        IType type = TypeSystem.getByFullNameIfValid("entity." + _code);
        return type instanceof IEntityType ? (IEntityType) type : null;
      } catch (RuntimeException e) {
        return null;
      }
    }

    @Override
    public ITypeList getIntrinsicType() {
      return (ITypeList) TypeSystem.getByFullName(_typeKey.getClass().getName());
    }

    @Override
    public String getListName() {
      return _typeKey.getClass().getSimpleName();
    }

    @Override
    public String getName() {
      return _code;
    }

    @Override
    public int getOrdinal() {
      return ordinalOf(_typeKey);
    }

    /** The key's priority, as typepriorities.properties gives it (typelist.code=priority), else -1. */
    @Override
    public int getPriority() {
      String priority = PRIORITIES.getProperty(_typeKey.getClass().getSimpleName() + "." + _code);
      return priority == null ? -1 : Integer.parseInt(priority.trim());
    }

    @Override
    public int getSortOrder(ILocale locale) {
      return getOrdinal();
    }

    @Override
    public String getUnlocalizedDescription() {
      return _code;
    }

    @Override
    public String getUnlocalizedName() {
      return _code;
    }

    @Override
    public boolean hasCategory(TypeKey category) {
      return java.util.Arrays.asList(getCategories()).contains(category);
    }

    @Override
    public boolean isInternal() {
      return false;
    }

    @Override
    public boolean isRetired() {
      return false;
    }

    /**
     * The key's position among the TC_ constants of its typekey class.
     */
    private static int ordinalOf(TypeKey key) {
      int ordinal = 0;
      for (Field field : key.getClass().getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers()) || !field.getName().startsWith("TC_")) {
          continue;
        }
        try {
          if (field.get(null) == key) {
            return ordinal;
          }
        } catch (IllegalAccessException e) {
          // Generated constants are public; one that is not is not counted.
          continue;
        }
        ordinal++;
      }
      return -1;
    }
  }
}
