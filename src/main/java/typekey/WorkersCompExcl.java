/*
 * Defines a type-key class whose instances each hold a TypeKeyImplManager built from the instance
 * and a code string. Most instance queries fetch the TypeKeyInternal from that manager and forward
 * the call to it. Static lookups by code, or over the whole list, go through the shared TYPE
 * reference rather than through the constant. The static block registers a friend accessor that
 * reaches the private manager and the private constructor, and serialization swaps each instance
 * for a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.WorkersCompExclInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class WorkersCompExcl implements TypeKey {
  /**
   * Created during class initialization before the static block runs, since Java runs static
   * initializers in textual order, so this constant exists by the time the friend accessor is
   * registered.
   */
  public static final WorkersCompExcl TC_WORKERSCOMPEXCL = new WorkersCompExcl ( "WorkersCompExcl" ) ;

  /**
   * The raw cast exposes the intrinsic type cache as a typed reference; each static lookup below
   * calls TYPE.get() to reach the type list.
   */
  public static final TypeListTypeReference < WorkersCompExcl > TYPE = ( TypeListTypeReference ) new TypeListIntrinsicTypeCache ( "WorkersCompExcl" ) ;

  static {
    // clearCache and getInternalInterface reach the private manager field, and newInstance lets
    // code outside this class construct instances for other codes, which the private constructor
    // otherwise prevents.
    WorkersCompExclInternalAccess.FRIEND_ACCESSOR.init ( new TypeKeyFriendAccess < WorkersCompExcl > ( ) {
      @Override
      public void clearCache ( WorkersCompExcl typeKey ) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl ( ) ;
      }

      @Override
      public TypeKeyInternal getInternalInterface ( WorkersCompExcl typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl ( ) ;
      }

      @Override
      public WorkersCompExcl newInstance ( String code ) {
        return new WorkersCompExcl ( code ) ;
      }
    } ) ;
  }

  /**
   * Private, so instances come from the constant or from the accessor's newInstance; the manager
   * receives both this instance and its code.
   */
  private WorkersCompExcl ( String code ) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance ( this, code ) ;
  }

  @Override
  public int compareTo ( TypeKey arg0 ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).compareTo ( arg0 ) ;
  }

  @Deprecated
  public WorkersCompExcl get ( ) {
    return this ;
  }

  /**
   * Performs the same lookup as getTypeKey(String).
   */
  public static WorkersCompExcl get ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  public static List < WorkersCompExcl > getAllTypeKeys ( ) {
    return TYPE.get ( ).getTypeKeys ( true ) ;
  }

  public TypeKey[] getCategories ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getCategories ( ) ;
  }

  @Override
  public String getCode ( ) {
    // Unlike the other instance getters, this reads the code from the manager itself without
    // calling getTypeKeyImpl.
    return this._typeKeyImplManager.getCode ( ) ;
  }

  public String getDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( ) ;
  }

  public String getDescription ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( locale ) ;
  }

  @Override
  public String getDisplayName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( ) ;
  }

  @Override
  public String getDisplayName ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( locale ) ;
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType ( ) {
    return getEntityType ( ) ;
  }

  public IEntityType getEntityType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getEntityType ( ) ;
  }

  @Override
  public ITypeList getIntrinsicType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getIntrinsicType ( ) ;
  }

  public String getListName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getListName ( ) ;
  }

  @Deprecated
  public String getName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getName ( ) ;
  }

  public int getOrdinal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getOrdinal ( ) ;
  }

  @Override
  public int getPriority ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getPriority ( ) ;
  }

  public int getSortOrder ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getSortOrder ( locale ) ;
  }

  public static WorkersCompExcl getTypeKey ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  @Deprecated
  public static WorkersCompExcl[] getTypeKeys ( ) {
    // Includes retired keys; the zero-length array makes toArray allocate one sized to the list,
    // so an empty list yields an empty array.
    return TYPE.get ( ).getTypeKeys ( true ).toArray ( new WorkersCompExcl [ 0 ] ) ;
  }

  public static List < WorkersCompExcl > getTypeKeys ( boolean includeRetired ) {
    return TYPE.get ( ).getTypeKeys ( includeRetired ) ;
  }

  public String getUnlocalizedDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedDescription ( ) ;
  }

  public String getUnlocalizedName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedName ( ) ;
  }

  @Override
  public WorkersCompExcl getValue ( ) {
    return this ;
  }

  public boolean hasCategory ( TypeKey categoryToCheck ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).hasCategory ( categoryToCheck ) ;
  }

  public boolean isInternal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isInternal ( ) ;
  }

  @Override
  public boolean isRetired ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isRetired ( ) ;
  }

  // Instances must be deserialized through TypeKeySerializationProxy
  private void readObject ( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException ( "Proxy required" ) ;
  }

  @Override
  public String toString ( ) {
    // Returns the display name rather than the code, so concatenation and logging show the display
    // name.
    return getDisplayName ( ) ;
  }

  /**
   * Java serialization writes the returned proxy in place of this instance, which is why
   * readObject can reject direct reads.
   */
  private Object writeReplace ( ) {
    return new TypeKeySerializationProxy ( this ) ;
  }

  /**
   * Final and assigned once in the constructor; every delegating method and the friend accessor
   * share this one manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;
}
