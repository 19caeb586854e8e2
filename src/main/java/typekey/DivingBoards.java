/*
 * Represents diving-board choices as a type-key class that declares no constants. Within this
 * class, the only caller of the private constructor is the newInstance hook that the static block
 * registers with DivingBoardsInternalAccess. Every instance keeps a TypeKeyImplManager, and most
 * of its methods forward to the impl that manager returns. Static lookups go through TYPE, and
 * serialization is swapped for a TypeKeySerializationProxy while direct deserialization is
 * rejected.
 */
package typekey;

import com.elnovio._generated.typekey.DivingBoardsInternalAccess;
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
@SuppressWarnings("UnusedDeclaration")
public class DivingBoards implements TypeKey {
  
  /**
   * The static lookups read the list through TYPE.get(). The raw cast types the cache so those
   * lookups can return DivingBoards values.
   */
  public static final TypeListTypeReference<DivingBoards> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("DivingBoards");
  /**
   * Final; it holds the code and provides the impl used by the delegating methods.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private DivingBoards(String code) {
    // Private; the accessor's newInstance is its only caller here. The manager is built from this
    // instance and its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes entirely from the impl object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DivingBoards get() {
    return this;
  }

  public static DivingBoards get( String Code ) {
    // Same lookup as getTypeKey(String); the cast assumes the list returns DivingBoards keys.
    return (DivingBoards) TYPE.get().getTypeKey( Code );
  }

  public static List<DivingBoards> getAllTypeKeys() {
    // Passes true, so the result includes retired keys.
    return TYPE.get().getTypeKeys( true );
  }

  @SuppressWarnings({"unchecked"})
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // The code comes from the manager directly, without going through the impl object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * @return The localized display name of this instance
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @return The untranslated name of this instance
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static DivingBoards getTypeKey( String Code ) {
    return (DivingBoards) TYPE.get().getTypeKey( Code );
  }

  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static DivingBoards[] getTypeKeys() {
    // Includes retired keys, copied into an array sized to the list.
    return (DivingBoards[]) TYPE.get().getTypeKeys( true ).toArray(new DivingBoards[0]);
  }

  @SuppressWarnings({"unchecked"})
  public static List<DivingBoards> getTypeKeys( boolean incRetired ) {
    // With incRetired false, retired keys are excluded.
    return TYPE.get().getTypeKeys( incRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public DivingBoards getValue() {
    // Returns this same instance.
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization always fails, so a stream must carry the proxy that writeReplace
    // writes.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name from the impl, which is not the same as the code returned by getCode.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Substitutes a TypeKeySerializationProxy whenever an instance is serialized.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registers hooks that let the internal accessor reset an instance's impl, fetch that impl,
    // and build new instances from a code.
    DivingBoardsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DivingBoards>() {
      @Override
      public void clearCache(DivingBoards typeKeyInstance) {
        typeKeyInstance._typeKeyImplManager.resetTypeKeyImpl();
      }
  
      @Override
      public TypeKeyInternal getInternalInterface(DivingBoards typeKeyInstance) {
        return typeKeyInstance._typeKeyImplManager.getTypeKeyImpl();
      }
  
      @Override
      public DivingBoards newInstance(String code) {
        // Reaches the private constructor on the accessor's behalf.
        return new DivingBoards(code);
      }
    });
  }
}
