// Stand-in for the host platform's TypeSystem: only the members this code base calls.
// Types are the Java classes of those names: entity.* as entity types, typekey.* as type lists.
package gw.lang.reflect;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.lang.parser.ITypeUsesMap;
import gw.lang.reflect.java.IJavaType;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TypeSystem {
  private static final Map<Class<?>, IType> TYPES = new ConcurrentHashMap<>();
  private static final Lock GLOBAL_LOCK = new ReentrantLock();
  private static final String[] RELATIVE_PACKAGES = {"entity.", "typekey.", "java.lang.", "java.util.", "gw.api.database."};

  /**
   * The listener is neither kept nor ever notified in this stub, unlike the platform, which holds
   * it by weak reference and calls it when types are refreshed.
   */
  public static void addTypeLoaderListenerAsWeakRef(ITypeLoaderListener iTypeLoaderListener) {
  }

  public static IType get(Class<? extends Object> clazz) {
    if (clazz == null) {
      return null;
    }
    return TYPES.computeIfAbsent(clazz, c -> {
      String name = c.getName();
      if (name.startsWith("entity.")) {
        return new EntityClassType(c);
      }
      if (name.startsWith("typekey.")) {
        return new TypeListClassType(c);
      }
      if (name.startsWith("gw.") && !c.isInterface()) {
        return new ScriptClassType(c);
      }
      return new JavaClassType(c);
    });
  }

  /** The Java class behind a type of this stand-in, or the class of the type's name. */
  public static Class<?> classOf(IType type) {
    if (type == null) {
      return null;
    }
    if (type instanceof ClassType) {
      return ((ClassType) type)._class;
    }
    Class<?> c = load(type.getName());
    return c;
  }

  private static Class<?> load(String name) {
    if (name == null) {
      return null;
    }
    try {
      return Class.forName(name, false, TypeSystem.class.getClassLoader());
    } catch (ClassNotFoundException | LinkageError e) {
      // A nested type is named with dots ("a.b.Outer.Inner"): try its binary name.
      int dot = name.lastIndexOf('.');
      return dot > 0 && dot < name.length() - 1 && Character.isUpperCase(name.charAt(dot + 1))
          && name.lastIndexOf('.', dot - 1) >= 0 && Character.isUpperCase(name.charAt(name.lastIndexOf('.', dot - 1) + 1))
          ? load(name.substring(0, dot) + '$' + name.substring(dot + 1)) : null;
    }
  }

  public static IType getBoxType(IType iType) {
    Class<?> c = classOf(iType);
    if (c == null || !c.isPrimitive()) {
      return iType;
    }
    return get(java.lang.invoke.MethodType.methodType(c).wrap().returnType());
  }

  public static IType getByFullName(String name) {
    IType type = getByFullNameIfValid(name);
    if (type == null) {
      throw new IllegalArgumentException("The type " + name + " is not valid");
    }
    return type;
  }

  /**
   * The module is ignored in this stub, whereas the platform looks the name up within that module.
   */
  public static IType getByFullName(String name, String module) {
    return getByFullName(name);
  }

  public static IType getByFullNameIfValid(String name) {
    return get(load(name));
  }

  /**
   * The module is ignored here, unlike the platform, which resolves the name within it.
   */
  public static IType getByFullNameIfValid(String name, Object module) {
    return getByFullNameIfValid(name);
  }

  public static IType getByRelativeName(String name) {
    IType type = getByFullNameIfValid(name);
    for (int i = 0; type == null && name != null && i < RELATIVE_PACKAGES.length; i++) {
      type = getByFullNameIfValid(RELATIVE_PACKAGES[i] + name);
    }
    if (type == null) {
      throw new IllegalArgumentException("The type " + name + " is not valid");
    }
    return type;
  }

  /**
   * The uses map is ignored in this stub: the name is tried as given and then under a fixed
   * package list, whereas the platform resolves a relative name through the map's imports.
   */
  public static IType getByRelativeName(String name, ITypeUsesMap iTypeUsesMap) {
    return getByRelativeName(name);
  }

  public static IType getFromObject(Object o) {
    return o == null ? null : get(o.getClass());
  }

  public static Lock getGlobalLock() {
    return GLOBAL_LOCK;
  }

  /**
   * Always null in this stub, unlike the platform, which returns its global module.
   */
  public static Object getGlobalModule() {
    return null;
  }

  /**
   * Fixed at zero in this stub, whereas the platform's checksum changes with each refresh of the
   * type system.
   */
  public static int getRefreshChecksum() {
    return 0;
  }

  public static IEntityType parseType(String s) {
    IType type = getByRelativeName(s);
    return type instanceof IEntityType ? (IEntityType) type : null;
  }

  /**
   * Does nothing in this stub, unlike the platform, which refreshes its loaded types and notifies
   * its type loader listeners.
   */
  public static void refresh(boolean b) {
  }

  /** A type backed by a Java class. */
  static class ClassType implements IType {
    final Class<?> _class;

    ClassType(Class<?> c) {
      _class = c;
    }

    @Override
    public String getName() {
      return _class.getName();
    }

    @Override
    public String getRelativeName() {
      return _class.getSimpleName();
    }

    @Override
    public String getDisplayName() {
      return getRelativeName();
    }

    @Override
    public IType getSupertype() {
      return get(_class.getSuperclass());
    }

    @Override
    public IType[] getInterfaces() {
      Class<?>[] interfaces = _class.getInterfaces();
      IType[] types = new IType[interfaces.length];
      for (int i = 0; i < interfaces.length; i++) {
        types[i] = get(interfaces[i]);
      }
      return types;
    }

    @Override
    public IType getComponentType() {
      return get(_class.getComponentType());
    }

    @Override
    public boolean isArray() {
      return _class.isArray();
    }

    @Override
    public boolean isPrimitive() {
      return _class.isPrimitive();
    }

    @Override
    public boolean isEnum() {
      return _class.isEnum();
    }

    @Override
    public boolean isAssignableFrom(IType other) {
      Class<?> c = classOf(other);
      return c != null && _class.isAssignableFrom(c);
    }

    @Override
    public ITypeInfo getTypeInfo() {
      return new ITypeInfo(this);
    }

    @Override
    public Object makeArrayInstance(int i) {
      return java.lang.reflect.Array.newInstance(_class, i);
    }

    @Override
    public String toString() {
      return getName();
    }
  }

  /** A plain Java type. */
  static class JavaClassType extends ClassType implements IJavaType {
    JavaClassType(Class<?> c) {
      super(c);
    }

    @Override
    public Class<? extends Object> getBackingClassInfo() {
      return _class;
    }
  }

  /** A class of the script packages (gw.*), which the host compiles from script classes. */
  static class ScriptClassType extends JavaClassType implements gw.lang.reflect.gs.IGosuClass, gw.internal.gosu.parser.GosuClass_Proxy {
    ScriptClassType(Class<?> c) {
      super(c);
    }

    @Override
    public IType getParameterizedType(IType[] typeArgs) {
      return typeArgs == null || typeArgs.length == 0 ? this : new ParameterizedScriptClassType(_class, typeArgs);
    }
  }

  /**
   * A script class with its type arguments. A compiled generic script class takes them first in
   * its constructors, one type resolver each; a constructor called through this type gets them so.
   */
  static class ParameterizedScriptClassType extends ScriptClassType {
    private final IType[] _typeArgs;

    ParameterizedScriptClassType(Class<?> c, IType[] typeArgs) {
      super(c);
      _typeArgs = typeArgs.clone();
    }

    @Override
    public ITypeInfo getTypeInfo() {
      return new ITypeInfo(this) {
        @Override
        public IConstructorInfo getConstructor(IType... types) {
          int n = _typeArgs.length;
          IType[] withResolvers = new IType[n + (types == null ? 0 : types.length)];
          Object[] resolvers = new Object[n];
          for (int i = 0; i < n; i++) {
            IType arg = _typeArgs[i];
            withResolvers[i] = get(LazyTypeResolver.class);
            resolvers[i] = new LazyTypeResolver(() -> arg);
          }
          if (types != null) {
            System.arraycopy(types, 0, withResolvers, n, types.length);
          }
          IConstructorInfo info = super.getConstructor(withResolvers);
          return info == null ? super.getConstructor(types) : info.withLeadingArguments(resolvers);
        }
      };
    }
  }

  /** An entity type: its properties are the entity's declared property references. */
  static class EntityClassType extends ClassType implements IEntityType, com.elnovio.commons.entity.type2.IEntityTypeInternal {
    EntityClassType(Class<?> c) {
      super(c);
    }

    @Override
    public Iterator<IEntityPropertyInfo> getEntityProperties() {
      List<IEntityPropertyInfo> props = new ArrayList<>();
      for (Class<?> c = _class; c != null && c.getName().startsWith("entity."); c = c.getSuperclass()) {
        addProperties(c, props);
      }
      for (Class<?> i : _class.getInterfaces()) {
        addProperties(i, props);
      }
      return props.iterator();
    }

    private static void addProperties(Class<?> c, List<IEntityPropertyInfo> props) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers()) && EntityPropertyInfoReference.class.isAssignableFrom(f.getType())) {
          try {
            f.setAccessible(true);
            Object ref = f.get(null);
            IEntityPropertyInfo p = ref == null ? null : ((EntityPropertyInfoReference<?>) ref).get();
            if (p != null && props.stream().noneMatch(q -> q.getName().equals(p.getName()))) {
              props.add(p);
            }
          } catch (ReflectiveOperationException | RuntimeException e) {
            // a reference that cannot be read is no property of the type
          }
        }
      }
    }

    @Override
    public boolean isAbstract() {
      return Modifier.isAbstract(_class.getModifiers());
    }

    /** The entity types right below this one: the classes that extend it, or implement it where it is a supertype. */
    @Override
    public List<IEntityType> getImmediateSubtypes() {
      List<IEntityType> subtypes = new ArrayList<>();
      boolean supertypeInterface = _class.isInterface() && com.elnovio.commons.metadata.schema.dm2.EntityNode.isSupertype(_class);
      for (IEntityType type : com.elnovio.commons.metadata.MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
        Class<?> c = classOf(type);
        if (c != null && c != _class && (c.getSuperclass() == _class
            || supertypeInterface && java.util.Arrays.asList(c.getInterfaces()).contains(_class))) {
          subtypes.add(type);
        }
      }
      return subtypes;
    }

    @Override
    public List<IEntityType> getAllSubtypes() {
      List<IEntityType> all = new ArrayList<>();
      for (IEntityType subtype : getImmediateSubtypes()) {
        all.add(subtype);
        for (IEntityType below : subtype.getAllSubtypes()) {
          if (!all.contains(below)) {
            all.add(below);
          }
        }
      }
      return all;
    }

    /**
     * The code of this type's name in the typelist named for its root entity, where the root's beans
     * report their subtype (getSubtype); else none.
     */
    @Override
    public gw.entity.TypeKey getSubtypeTypeKey() {
      Class<?> root = classOf(getRootType());
      IType list = root == null ? null : getByFullNameIfValid("typekey." + root.getSimpleName());
      if (!(list instanceof ITypeList) || java.util.Arrays.stream(root.getMethods()).noneMatch(m -> m.getName().equals("getSubtype"))) {
        return null;
      }
      return ((ITypeList<?>) list).getTypeKey(_class.getSimpleName());
    }

    @Override
    public IEntityType getRootType() {
      IEntityType root = this;
      for (IEntityType s = getSupertype_Entity(); s != null; s = s.getSupertype_Entity()) {
        root = s;
      }
      // A supertype of the stand-in data model may be an interface (Contact above Person).
      for (Class<?> c = TypeSystem.classOf(root); c != null; ) {
        Class<?> up = null;
        for (Class<?> i : c.getInterfaces()) {
          if (i.getName().startsWith("entity.") && com.elnovio.commons.metadata.schema.dm2.EntityNode.isSupertype(i)) {
            up = i;
            break;
          }
        }
        if (up != null && TypeSystem.get(up) instanceof IEntityType) {
          root = (IEntityType) TypeSystem.get(up);
        }
        c = up;
      }
      return root;
    }
  }

  /** A type list: its type keys are the typekey class's TC_ constants, then the codes the deployment names for it. */
  static class TypeListClassType extends ClassType implements ITypeList<gw.entity.TypeKey> {
    TypeListClassType(Class<?> c) {
      super(c);
    }

    @Override
    public List<gw.entity.TypeKey> getTypeKeys(boolean includeRetired) {
      List<gw.entity.TypeKey> keys = new ArrayList<>();
      for (Field f : _class.getFields()) {
        if (Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("TC_") && _class.isAssignableFrom(f.getType())) {
          try {
            Object key = f.get(null);
            if (key instanceof gw.entity.TypeKey && (includeRetired || !((gw.entity.TypeKey) key).isRetired())) {
              keys.add((gw.entity.TypeKey) key);
            }
          } catch (IllegalAccessException e) {
            // not a readable constant
          }
        }
      }
      keys.addAll(com.elnovio.commons.typelist.TypeKeyImplManager.namedKeys(_class));
      return keys;
    }

    @Override
    public gw.entity.TypeKey getTypeKey(String code) {
      for (gw.entity.TypeKey key : getTypeKeys(true)) {
        if (code != null && code.equals(key.getCode())) {
          return key;
        }
      }
      return null;
    }

    /** The filters named for this list in typefilters.properties, in the order of the file. */
    @Override
    public List<com.elnovio.commons.typelist.TypeFilter> getTypeFilters() {
      List<com.elnovio.commons.typelist.TypeFilter> filters = new ArrayList<>();
      for (String name : filterCodes().keySet()) {
        filters.add(new com.elnovio.commons.typelist.TypeFilter(name));
      }
      return filters;
    }

    @Override
    public com.elnovio.commons.typelist.TypeFilter getTypeFilter(String name) {
      return filterCodes().containsKey(name) ? new com.elnovio.commons.typelist.TypeFilter(name) : null;
    }

    @Override
    public List<gw.entity.TypeKey> getTypeKeysByFilterName(String name) {
      List<String> codes = filterCodes().get(name);
      if (codes == null) {
        throw new IllegalArgumentException("No type filter " + name + " on typelist " + _class.getSimpleName());
      }
      List<gw.entity.TypeKey> keys = new ArrayList<>();
      for (gw.entity.TypeKey key : getTypeKeys(false)) {
        if (codes.contains(key.getCode())) {
          keys.add(key);
        }
      }
      return keys;
    }

    private Map<String, List<String>> filterCodes() {
      Map<String, List<String>> filters = new java.util.LinkedHashMap<>();
      String prefix = _class.getSimpleName() + ".";
      try (java.io.InputStream in = TypeSystem.class.getClassLoader().getResourceAsStream("typefilters.properties")) {
        if (in == null) {
          return filters;
        }
        for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\R")) {
          line = line.trim();
          int eq = line.indexOf('=');
          if (line.startsWith(prefix) && eq > prefix.length()) {
            List<String> codes = new ArrayList<>();
            for (String code : line.substring(eq + 1).split(",")) {
              if (!code.trim().isEmpty()) {
                codes.add(code.trim());
              }
            }
            filters.put(line.substring(prefix.length(), eq).trim(), codes);
          }
        }
      } catch (java.io.IOException e) {
        throw new java.io.UncheckedIOException(e);
      }
      return filters;
    }
  }
}
