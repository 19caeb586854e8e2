package typekey;

import com.elnovio._generated.typekey.CoverageSymbolTypeInternalAccess;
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
public class CoverageSymbolType implements TypeKey {
   /**
    * The TypeListTypeReference for the CoverageSymbolType typelist.
    */
   public static final TypeListTypeReference<CoverageSymbolType> TYPE = new TypeListIntrinsicTypeCache<>("CoverageSymbolType");
   /**
    * This type declares no TC_ constants, so no instance exists at class load. Every instance
    * comes from newInstance in the accessor below.
    */
   private final TypeKeyImplManager _typeKeyImplManager;

   /**
    * Introduce a friend provider to be able to create new instances and invalidate caches.
    */
   static {
      // The constructor is private, and newInstance is its only caller, so this accessor creates
      // every instance of the type.
      CoverageSymbolTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoverageSymbolType>() {
         @Override
         public void clearCache(CoverageSymbolType typeKey) {
            // After a reset, getters that go through getTypeKeyImpl ask the manager again. getCode
            // reads the manager directly and is not affected by that path.
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
         }

         @Override
         public TypeKeyInternal getInternalInterface(CoverageSymbolType typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
         }

         @Override
         public CoverageSymbolType newInstance(String code) {
            return new CoverageSymbolType(code);
         }
      });
   }

   /**
    * This constructor is called only internally.
    *
    * @param code
    */
   private CoverageSymbolType(String code) {
      // The manager receives this instance before the field is assigned. Nothing reached from
      // TypeKeyImplManager.newInstance may call a getter of this object, because
      // _typeKeyImplManager is still null then.
      _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
   }

   /**
    * Compares this object with the specified object for order.
    */
   @Override
   public int compareTo(TypeKey obj) {
      // The parameter accepts any TypeKey, and the implementation decides the order.
      return _typeKeyImplManager.getTypeKeyImpl().compareTo(obj);
   }

   @Deprecated
   public CoverageSymbolType get() {
      return this;
   }

   /**
    * Returns the typekey with the specified code.
    *
    * @param code The code of the typekey
    * @return The typekey with the specified code
    */
   public static CoverageSymbolType get(String code) {
      // Same lookup as getTypeKey(String). Both go through TYPE on every call.
      return TYPE.get().getTypeKey(code);
   }

   /**
    * Gets all CoverageSymbolType typekeys
    *
    * @return A List of typekeys
    */
   public static List<CoverageSymbolType> getAllTypeKeys() {
      // Passing true includes retired typekeys. Use getTypeKeys(false) to leave them out.
      return TYPE.get().getTypeKeys(true);
   }

   /**
    * Returns the categories that are assigned to this typekey.
    *
    * @return an array of TypeKeys which represents the categories.
    */
   public TypeKey[] getCategories() {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
   }

   /**
    * The code of the typekey instance.
    *
    * @return The code of the typekey
    */
   @Override
   public String getCode() {
      // Unlike the other instance getters, this reads the manager itself rather than the
      // implementation returned by getTypeKeyImpl.
      return _typeKeyImplManager.getCode();
   }

   /**
    * The localized description of the typekey instance.
    *
    * @return The description of the typekey
    */
   public String getDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getDescription();
   }

   /**
    * Returns the description of the current typekey using the specified locale.
    *
    * @return The description of the typekey
    */
   public String getDescription(ILocale locale) {
      return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
   }

   /**
    * The display name of the typekey instance.
    *
    * @return The display name of the typekey
    */
   @Override
   public String getDisplayName() {
      return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
   }

   /**
    * Returns the display name of the current typekey using the specified locale.
    *
    * @return The display name of this typekey
    */
   @Override
   public String getDisplayName(ILocale locale) {
      return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
   }

   /**
    * The IEntityType associated with the typekey instance.
    *
    * @return The IEntityType of the typekey
    */
   public IEntityType getEntityType() {
      return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
   }

   /**
    * Gets the {@link gw.entity.ITypeList} of this TypeKey.
    *
    * @return The ITypeList of the typekey
    */
   @Override
   public ITypeList getIntrinsicType() {
      return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
   }

   /**
    * The List name associated with the typekey instance.
    *
    * @return The List name of the typekey
    */
   public String getListName() {
      return _typeKeyImplManager.getTypeKeyImpl().getListName();
   }

   /**
    * The name of the typekey instance.
    *
    * @return The name of the typekey
    */
   @Deprecated
   public String getName() {
      return _typeKeyImplManager.getTypeKeyImpl().getName();
   }

   /**
    * The ordinal of the typekey instance.
    *
    * @return The ordinal of the typekey
    */
   public int getOrdinal() {
      return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
   }

   /**
    * Gets the priority.
    *
    * @return The priority.
    */
   @Override
   public int getPriority() {
      return _typeKeyImplManager.getTypeKeyImpl().getPriority();
   }

   /**
    * Sort order
    *
    * @return int
    */
   public int getSortOrder(ILocale locale) {
      // The result depends on the locale passed in, while getOrdinal takes none.
      return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
   }

   /**
    * @param code code
    * @return CoverageSymbolType
    */
   public static CoverageSymbolType getTypeKey(String code) {
      return TYPE.get().getTypeKey(code);
   }

   /**
    * @return an array of CoverageSymbolType
    */
   @Deprecated
   public static CoverageSymbolType[] getTypeKeys() {
      // This includes retired typekeys. The zero-length array only fixes the element type; toArray
      // allocates one of the list's size.
      return TYPE.get().getTypeKeys(true).toArray(new CoverageSymbolType[0]);
   }

   /**
    * Gets list of CoverageSymbolType.
    *
    * @return The list of CoverageSymbolType elements
    * @param includeRetired includeRetired
    */
   public static List<CoverageSymbolType> getTypeKeys(boolean includeRetired) {
      return TYPE.get().getTypeKeys(includeRetired);
   }

   /**
    * The non localized description of the typekey instance.
    *
    * @return The description of the typekey
    */
   public String getUnlocalizedDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
   }

   /**
    * The non localized name of the typekey instance.
    *
    * @return The name of the typekey
    */
   public String getUnlocalizedName() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
   }

   @Override
   public CoverageSymbolType getValue() {
      return this;
   }

   /**
    * Tests if this TypeKey has (is a member of) a particular TypeKeyCategory.
    *
    * @param categoryToCheck categoryToCheck
    * @return boolean
    */
   public boolean hasCategory(TypeKey categoryToCheck) {
      return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
   }

   /**
    * @return True if the typekey is internal.
    */
   public boolean isInternal() {
      return _typeKeyImplManager.getTypeKeyImpl().isInternal();
   }

   @Override
   public boolean isRetired() {
      return _typeKeyImplManager.getTypeKeyImpl().isRetired();
   }

   @SuppressWarnings("UnusedDeclaration")
   private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
   }

   @Override
   public String toString() {
      // This returns the display name, not the code, so the text can vary with localization. Use
      // getCode when the value must be matched or looked up again.
      return getDisplayName();
   }

   /**
    * If an instance is serialized, Java serialization writes this proxy in its place, so the
    * manager and its implementation are not written out.
    */
   private Object writeReplace() {
      return new TypeKeySerializationProxy(this);
   }
}
