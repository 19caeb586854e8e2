/*
 * Defines the document binding modes as a type-key class with three predeclared constants, each
 * created by the private constructor. The static block also lets DocumentBindingTypeInternalAccess
 * create instances for other codes. Each instance holds a TypeKeyImplManager, and nearly all
 * instance methods forward to the impl object that manager returns. Static lookups resolve through
 * TYPE, serialization writes a TypeKeySerializationProxy, and reading the class's own form is
 * refused.
 */
package typekey;

import com.elnovio._generated.typekey.DocumentBindingTypeInternalAccess;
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
public class DocumentBindingType implements TypeKey {
  
  // If these constant are added to, the typelist for DocumentBindingType must also be modified.
  
  public static final DocumentBindingType TC_EARLY = new DocumentBindingType("EARLY");
  /**
   * Like the other constants, this is built before TYPE is assigned and before the static block
   * runs, so the constructor cannot rely on either.
   */
  public static final DocumentBindingType TC_EARLY_DEFERRED = new DocumentBindingType("EARLY_DEFERRED");
  public static final DocumentBindingType TC_LATE = new DocumentBindingType("LATE");
  
  /**
   * All static lookups go through TYPE.get(). The raw cast gives the cache the typed reference
   * those lookups rely on.
   */
  public static final TypeListTypeReference<DocumentBindingType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("DocumentBindingType");
  /**
   * Final per instance; it holds the code and supplies the impl that the getters forward to.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private DocumentBindingType(String code) {
    // Private, so within this class instances come only from the TC_ fields and the accessor's
    // newInstance. The manager receives this instance and its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // The impl object decides the ordering, not the constant's declaration position here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DocumentBindingType get() {
    return this;
  }

  public static DocumentBindingType get( String Code ) {
    // Identical to getTypeKey(String); it casts whatever key the list returns for the code.
    return (DocumentBindingType) TYPE.get().getTypeKey( Code );
  }

  public static List<DocumentBindingType> getAllTypeKeys() {
    // Passes true, so retired keys are included.
    return TYPE.get().getTypeKeys( true );
  }

  @SuppressWarnings({"unchecked"})
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other getters, the code is read from the manager rather than from the impl.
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

  public static DocumentBindingType getTypeKey( String Code ) {
    return (DocumentBindingType) TYPE.get().getTypeKey( Code );
  }

  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static DocumentBindingType[] getTypeKeys() {
    // Includes retired keys, copied into an array sized to the list.
    return (DocumentBindingType[]) TYPE.get().getTypeKeys( true ).toArray(new DocumentBindingType[0]);
  }

  @SuppressWarnings({"unchecked"})
  public static List<DocumentBindingType> getTypeKeys( boolean incRetired ) {
    // Passing false drops keys the list reports as retired.
    return TYPE.get().getTypeKeys( incRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public DocumentBindingType getValue() {
    // Returns this instance itself, as the deprecated get() also does.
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
    // Always throws, so only the proxy written by writeReplace can bring an instance back from a
    // stream.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Produces the display name from the impl, not the code such as EARLY. Compare with getCode or
    // with the TC_ constants instead.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Serialization emits a TypeKeySerializationProxy in place of this object.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Hands the internal accessor hooks to reset an instance's impl, expose that impl, and create
    // instances for a code through the private constructor.
    DocumentBindingTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DocumentBindingType>() {
      @Override
      public void clearCache(DocumentBindingType typeKeyInstance) {
        // Resets only the manager's impl; the instance and its code stay the same.
        typeKeyInstance._typeKeyImplManager.resetTypeKeyImpl();
      }
  
      @Override
      public TypeKeyInternal getInternalInterface(DocumentBindingType typeKeyInstance) {
        return typeKeyInstance._typeKeyImplManager.getTypeKeyImpl();
      }
  
      @Override
      public DocumentBindingType newInstance(String code) {
        return new DocumentBindingType(code);
      }
    });
  }
}
