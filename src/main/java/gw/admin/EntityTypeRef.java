/*
 * Wraps an entity type, or only its relative name, as a named reference whose instance type is
 * IEntityType and whose code type is String. The IEntityType type is looked up by name only when
 * the resolver is asked for it. getDisplayName prefers the entity type's own display name and
 * falls back to the stored code.
 */
package gw.admin;

import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.NamedRef;

public class EntityTypeRef
    extends NamedRef<IEntityType, String> implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  private static IType entityTypeType() {
    return TypeSystem.getByFullName("gw.entity.IEntityType", "_default_");
  }
  public EntityTypeRef(String typeName) {
    super(
            new LazyTypeResolver(EntityTypeRef::entityTypeType),
      ClassLazyTypeResolver.String,
      typeName
    );
  }

  private static IType entityTypeTypeForEntity(){
    return TypeSystem.getByFullName("gw.entity.IEntityType", "_default_");
  }
  /**
   * The code passed up is the type's relative name, or null when entType is null.
   */
  public EntityTypeRef(IEntityType entType) {
    super(
            new LazyTypeResolver(EntityTypeRef::entityTypeTypeForEntity),
      ClassLazyTypeResolver.String,
      entType,
      ((entType==null)?((String)null):(entType.getRelativeName()))
    );
  }

  public IEntityType getEntityType() {

    return (IEntityType) getInstance();
  }

  @Override
  public String getDisplayName() {
    // When getEntityType() returns null, for example when a reference holds no entity type, the
    // code stands in as the display name.
    if ((getEntityType()!=null)) {
      return (((getEntityType())==null)?((String)null):(getEntityType().getDisplayName()));
    } else {
      return (getCode());
    }
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
