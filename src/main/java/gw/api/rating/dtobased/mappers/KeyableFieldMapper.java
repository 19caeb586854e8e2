/*
 * Maps a KeyableBean entity onto a KeyableDTO and reports its own runtime Gosu type, parameterized
 * with the resolved S and T types. The FieldMapper superclass fills the DTO first, and then the
 * public ID and ID are copied.
 */
package gw.api.rating.dtobased.mappers;

import entity.KeyableBean;

import gw.api.rating.dtobased.data.FieldMapper;
import gw.api.rating.dtobased.data.KeyableDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public abstract class KeyableFieldMapper<S extends KeyableBean, T extends KeyableDTO> extends FieldMapper<S,T>
    implements IGosuClassObject {

  /**
   * The same resolvers are handed to the superclass constructor. They are kept here so
   * getIntrinsicType can resolve S and T lazily, at call time.
   */
  final LazyTypeResolver typeparam$S;
  final LazyTypeResolver typeparam$T;

  // Make sure the Gosu class path is set up before this class is used
  static {
    GosuClassPathThing.init();
  }

  public KeyableFieldMapper( LazyTypeResolver sResolver, LazyTypeResolver tResolver ) {
    super( sResolver, tResolver );
    typeparam$S = sResolver;
    typeparam$T = tResolver;
  }

  public KeyableFieldMapper() {
    // The default constructor binds S to entity.KeyableBean, found through the TypeSystem when the
    // resolver is first used, and binds T to KeyableDTO by name.
    this( new LazyTypeResolver(KeyableFieldMapper::resolveKeyableBeanType), new SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.KeyableDTO", "_default_") );
  }

  private static IType resolveKeyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  @Override
  public T mapToDTO( T dto, S entity ) {
    dto = (T) super.mapToDTO( dto, entity );
    // A null entity sets both IDs to null rather than throwing. The dto returned by the superclass
    // call must not be null.
    dto.setPublicID(entity != null ? entity.getPublicID() : null);
    dto.setID(entity != null ? entity.getID() : null);
    return dto;
  }

  // The runtime type parameterized with the resolved S and T types
  @Override
  public IType getIntrinsicType() {
    IType type = GosuRuntimeMethods.getType(this);
    IType[] types = new IType[2];
    types[0] = (IType) typeparam$S.get();
    types[1] = (IType) typeparam$T.get();
    return type.getParameterizedType(types);
  }

}
