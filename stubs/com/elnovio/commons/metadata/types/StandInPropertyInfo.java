// Stand-in for the host platform's entity property infos: a named property of an entity type, read through the bean's getter.
package com.elnovio.commons.metadata.types;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.lang.reflect.Method;
import java.util.function.Supplier;

public abstract class StandInPropertyInfo implements com.elnovio.commons.entity.type2.IEntityPropInfoInternal {
  private final Supplier<? extends IType> _owner;
  private final String _name;
  private final gw.datatype.IDataType _dataType;

  StandInPropertyInfo(Supplier<? extends IType> owner, String name) {
    this(owner, name, null);
  }

  StandInPropertyInfo(Supplier<? extends IType> owner, String name, gw.datatype.IDataType dataType) {
    _owner = owner;
    _name = name;
    _dataType = dataType;
  }

  /** The data type the data model declares for this property, or null when it declares none. */
  public gw.datatype.IDataType getDataType() {
    return _dataType;
  }

  public String getName() {
    return _name;
  }

  public IType getOwnersType() {
    return _owner.get();
  }

  public IType getFeatureType() {
    Class<?> owner = TypeSystem.classOf(getOwnersType());
    if (owner != null) {
      for (String getter : new String[]{"get" + _name, "is" + _name}) {
        try {
          Method m = owner.getMethod(getter);
          return TypeSystem.get(m.getReturnType());
        } catch (NoSuchMethodException e) {
          // try the next getter name
        }
      }
      // The data model's names match regardless of case.
      for (Method m : owner.getMethods()) {
        if (m.getParameterCount() == 0 && (m.getName().equalsIgnoreCase("get" + _name) || m.getName().equalsIgnoreCase("is" + _name))) {
          return TypeSystem.get(m.getReturnType());
        }
      }
      // A property that its stand-in class only sets has the type that its setter takes.
      for (Method m : owner.getMethods()) {
        if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase("set" + _name)) {
          return TypeSystem.get(m.getParameterTypes()[0]);
        }
      }
      // A property that the stand-in class neither gets nor sets holds any value.
      return TypeSystem.get(Object.class);
    }
    return null;
  }

  public boolean isWritable() {
    return true;
  }

  /** Reads the property through the bean's getter or field values, and writes it through its setter or field values. */
  public gw.lang.reflect.IPropertyAccessor getAccessor() {
    return new gw.lang.reflect.IPropertyAccessor() {
      @Override
      public Object getValue(Object ctx) {
        Object value = com.elnovio.pl.system.bundle.BeanStore.valueOf(ctx, _name);
        // An array that holds no element reads as an empty array, as the platform's does; of beans
        // when its stand-in class declares no element type.
        if (value == null && isArray()) {
          Class<?> type = TypeSystem.classOf(getFeatureType());
          return java.lang.reflect.Array.newInstance(type != null && type.isArray() ? type.getComponentType() : entity.KeyableBean.class, 0);
        }
        return value;
      }

      @Override
      public void setValue(Object ctx, Object value) {
        for (String name : new String[]{"set" + _name, "setFieldValue"}) {
          for (Method m : ctx.getClass().getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            boolean setter = m.getName().equals(name) && params.length == 1 && (value == null || box(params[0]).isInstance(value));
            boolean field = m.getName().equals(name) && params.length == 2 && params[0].isAssignableFrom(String.class);
            if (setter || field) {
              try {
                m.invoke(ctx, setter ? new Object[]{value} : new Object[]{_name, value});
                return;
              } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot set " + _name + " on " + ctx.getClass().getName(), e);
              }
            }
          }
        }
        throw new IllegalStateException("Cannot set " + _name + " on " + ctx.getClass().getName());
      }
    };
  }

  private static Class<?> box(Class<?> type) {
    return type.isPrimitive() ? java.lang.invoke.MethodType.methodType(type).wrap().returnType() : type;
  }

  // What kind of property this is, as the entity's metadata tells it.

  public String getDisplayName() {
    return _name;
  }

  public String getColumnName() {
    return _name;
  }

  public boolean isColumn() {
    return this instanceof IColumnPropertyInfo;
  }

  public boolean isLink() {
    return this instanceof ILinkPropertyInfo;
  }

  public boolean isArray() {
    return this instanceof gw.entity.IArrayPropertyInfo;
  }

  public boolean isID() {
    return "ID".equals(_name);
  }

  public boolean isNonDenormColumnOrArrayOrLink() {
    return isColumn() || isArray() || isLink();
  }

  /** The columns the platform adds to every entity, as opposed to those the data model declares. */
  public boolean isGWDefinedField() {
    return java.util.Set.of("ID", "PublicID", "BeanVersion", "CreateTime", "CreateUser", "UpdateTime", "UpdateUser", "Retired").contains(_name);
  }

  public IColumnPropertyInfo asColumn() {
    return isColumn() ? (IColumnPropertyInfo) this : null;
  }

  public ILinkPropertyInfo asLink() {
    return isLink() ? (ILinkPropertyInfo) this : null;
  }

  public gw.entity.IArrayPropertyInfo asArray() {
    return isArray() ? (gw.entity.IArrayPropertyInfo) this : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof StandInPropertyInfo && o.getClass() == getClass()
        && _name.equals(((StandInPropertyInfo) o)._name)
        && java.util.Objects.equals(getOwnersType(), ((StandInPropertyInfo) o).getOwnersType());
  }

  @Override
  public int hashCode() {
    return _name.hashCode();
  }

  @Override
  public String toString() {
    return getOwnersType() + "." + _name;
  }

  static Supplier<? extends IType> owner(Object typeReference) {
    return () -> {
      if (typeReference instanceof IType) {
        return (IType) typeReference;
      }
      if (typeReference instanceof gw.pl.persistence.type.EntityTypeReference) {
        return ((gw.pl.persistence.type.EntityTypeReference<?>) typeReference).get();
      }
      if (typeReference instanceof gw.pl.persistence.type.EffDatedEntityTypeReference) {
        return ((gw.pl.persistence.type.EffDatedEntityTypeReference<?, ?>) typeReference).get();
      }
      return null;
    };
  }

  static final class Column extends StandInPropertyInfo implements IColumnPropertyInfo, com.elnovio.commons.entity.type2.IColumnPropInfoInternal {
    Column(Object owner, String name) {
      super(owner(owner), name);
    }

    Column(Object owner, String name, gw.datatype.IDataType dataType) {
      super(owner(owner), name, dataType);
    }
  }

  static final class Link extends StandInPropertyInfo implements com.elnovio.commons.entity.type2.ILinkPropInfoInternal {
    private gw.entity.IEdgeLinkPropertyInfo _edge;

    Link(Object owner, String name) {
      super(owner(owner), name);
    }

    /**
     * The link as an edge link, kept in a join table of its own: one row a link, with a link to the
     * owner and a link to the foreign entity. The stand-in keeps the link on the owner; the join
     * table is named for the owner and the link, for the SQL that the program builds over it.
     */
    @Override
    public synchronized gw.entity.IEdgeLinkPropertyInfo asEdgeLink() {
      if (_edge == null) {
        IType owner = getOwnersType();
        String tableName = (owner == null ? "" : owner.getRelativeName()) + getName();
        gw.entity.IEntityType joinTable = new gw.entity.IEntityType() {
          @Override
          public String getName() {
            return "entity." + tableName;
          }

          @Override
          public String getRelativeName() {
            return tableName;
          }

          @Override
          public String toString() {
            return getName();
          }
        };
        Link ownerLink = new Link(joinTable, "OwnerID");
        Link foreignLink = new Link(joinTable, "ForeignEntityID");
        _edge = new gw.entity.IEdgeLinkPropertyInfo() {
          @Override
          public ILinkPropertyInfo getForeignEntityLinkProperty() {
            return foreignLink;
          }

          @Override
          public gw.entity.IEntityType getJoinTableType() {
            return joinTable;
          }

          @Override
          public ILinkPropertyInfo getOwnerLinkProperty() {
            return ownerLink;
          }
        };
      }
      return _edge;
    }
  }

  static final class Array extends StandInPropertyInfo implements com.elnovio.commons.entity.type2.IArrayPropInfoInternal {
    Array(Object owner, String name) {
      super(owner(owner), name);
    }

    /** The entity type of the array's elements. */
    @Override
    public gw.entity.IEntityType getComponentEntityType() {
      Class<?> array = TypeSystem.classOf(getFeatureType());
      IType component = array != null && array.isArray() ? TypeSystem.get(array.getComponentType()) : null;
      return component instanceof gw.entity.IEntityType ? (gw.entity.IEntityType) component : null;
    }

    /**
     * The element's link to the owner, which backs the array: an effective-dated element of a branch
     * links to it as its Branch, any other element through the foreign key named after the owner's
     * entity (Policy.Jobs: Job.Policy), as a bean made in a branch, or added to an array, is linked.
     */
    @Override
    public ILinkPropertyInfo getAssociatedProperty() {
      gw.entity.IEntityType component = getComponentEntityType();
      Class<?> owner = TypeSystem.classOf(getOwnersType());
      if (component == null || owner == null) {
        return null;
      }
      boolean inBranch = entity.EffDatedBranch.class.isAssignableFrom(owner) && entity.EffDated.class.isAssignableFrom(TypeSystem.classOf(component));
      return new Link(component, inBranch ? "Branch" : owner.getSimpleName());
    }
  }

  static final class Typekey extends StandInPropertyInfo implements ITypekeyPropertyInfo {
    Typekey(Object owner, String name) {
      super(owner(owner), name);
    }
  }

  static final class MonetaryAmount extends StandInPropertyInfo implements IMonetaryAmountPropertyInfo {
    MonetaryAmount(Object owner, String name) {
      super(owner(owner), name);
    }
  }
}
