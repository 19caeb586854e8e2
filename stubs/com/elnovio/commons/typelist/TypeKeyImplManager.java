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
import java.util.ArrayList;

/**
 * Holds one type key's code and the description of that key in its typelist. The typelist is the
 * typekey class itself: its TC_ constants, in the order they are declared. No localized names are
 * configured for the stand-in, so a key's name, display name and description are its code.
 */
public class TypeKeyImplManager {
  /** The categories of the type keys, from typecategories.properties. */
  private static final java.util.Properties CATEGORIES = load("typecategories.properties");

  /** The priorities of the type keys, from typepriorities.properties. */
  private static final java.util.Properties PRIORITIES = load("typepriorities.properties");

  /** The named keys of each typelist, worked out once: the files are read once, when this class loads. */
  private static final java.util.Map<Class<?>, java.util.List<TypeKey>> NAMED_BY_LIST = new java.util.concurrent.ConcurrentHashMap<>();

  /** The file, as each resource of that name gives it, then as the folder that "gw.config.root" names holds it. */
  private static java.util.Properties load(String name) {
    java.util.Properties properties = new java.util.Properties();
    try {
      for (java.net.URL url : java.util.Collections.list(TypeKeyImplManager.class.getClassLoader().getResources(name))) {
        try (java.io.InputStream in = url.openStream()) {
          properties.load(in);
        }
      }
      java.io.File file = new java.io.File(System.getProperty("gw.config.root", ""), name);
      if (System.getProperty("gw.config.root") != null && file.isFile()) {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
          properties.load(in);
        }
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException("Cannot read " + name, e);
    }
    return properties;
  }

  /**
   * The keys that the deployment names for the typelist (Typelist.code, as a key of either file or
   * as a category) and that the typekey class declares no constant for, sorted by code; each made
   * once, with the class's constructor of a code.
   */
  public static java.util.List<TypeKey> namedKeys(Class<?> typeList) {
    return NAMED_BY_LIST.computeIfAbsent(typeList, TypeKeyImplManager::makeNamedKeys);
  }

  private static java.util.List<TypeKey> makeNamedKeys(Class<?> typeList) {
    java.util.Set<String> codes = new java.util.TreeSet<>();
    String prefix = typeList.getSimpleName() + ".";
    for (java.util.Properties file : java.util.List.of(CATEGORIES, PRIORITIES)) {
      for (String key : file.stringPropertyNames()) {
        java.util.List<String> names = new ArrayList<>(java.util.List.of(key));
        if (file == CATEGORIES) {
          names.addAll(java.util.Arrays.asList(file.getProperty(key).split(",")));
        }
        for (String named : names) {
          if (named.trim().startsWith(prefix) && named.trim().length() > prefix.length()) {
            codes.add(named.trim().substring(prefix.length()));
          }
        }
      }
    }
    java.util.List<TypeKey> keys = new ArrayList<>();
    for (String code : codes) {
      if (declared(typeList, code) == null) {
        try {
          java.lang.reflect.Constructor<?> constructor = typeList.getDeclaredConstructor(String.class);
          constructor.setAccessible(true);
          keys.add((TypeKey) constructor.newInstance(code));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot make the type key " + typeList.getName() + "." + code, e);
        }
      }
    }
    return java.util.List.copyOf(keys);
  }

  /** The typekey class's constant of the code, else null. */
  private static TypeKey declared(Class<?> typeList, String code) {
    for (Field field : typeList.getFields()) {
      try {
        if (Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("TC_") && field.get(null) instanceof TypeKey && code.equals(((TypeKey) field.get(null)).getCode())) {
          return (TypeKey) field.get(null);
        }
      } catch (IllegalAccessException e) {
        // not a readable constant
      }
    }
    return null;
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
      for (String category : listed == null || listed.isBlank() ? new String[0] : listed.split(",")) {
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
      // a key the deployment names comes after the constants
      int named = namedKeys(key.getClass()).indexOf(key);
      return named < 0 ? -1 : ordinal + named;
    }
  }
}
