/*
 * Defines RICoverageGroupType as a type key with five constants, created in order at class load,
 * each a private instance wrapping its own TypeKeyImplManager. Apart from get(), getValue(),
 * getCode() and the two serialization hooks, every instance method reaches data through
 * getTypeKeyImpl(), either directly or, for toString(), via getDisplayName(). Static methods
 * resolve codes and lists through TYPE.get(), and the static block hands a friend accessor to
 * RICoverageGroupTypeInternalAccess so keys can be created and their implementation reached or
 * reset. writeReplace and readObject route Java serialization through TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.RICoverageGroupTypeInternalAccess;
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
public class RICoverageGroupType implements TypeKey {
	/**
	 * Final and assigned only in the constructor, so a key's manager never changes; resets act on
	 * the manager, not on this field.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;
	public static final RICoverageGroupType TC_AUTOLIABILITY = new RICoverageGroupType("AutoLiability");
	public static final RICoverageGroupType TC_AUTOPD = new RICoverageGroupType("AutoPD");
	public static final RICoverageGroupType TC_LIABILITY = new RICoverageGroupType("Liability");
	public static final RICoverageGroupType TC_PROPERTY = new RICoverageGroupType("Property");
	public static final RICoverageGroupType TC_WORKERSCOMP = new RICoverageGroupType("WorkersComp");
	/**
	 * Raw cast gives the intrinsic-type cache the type of a reference to this type list.
	 */
	public static final TypeListTypeReference<RICoverageGroupType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RICoverageGroupType");
	static {
		RICoverageGroupTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RICoverageGroupType>() {

			@Override
			public void clearCache(RICoverageGroupType typeKey) {
				// Resets through the key's own manager; the key object and its field are
				// unchanged.
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(RICoverageGroupType typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public RICoverageGroupType newInstance(String code) {
				// Creates a key for any code string through the private constructor, beside the
				// five constants.
				return new RICoverageGroupType(code);
			}
		});
	}

	private RICoverageGroupType(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey other) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
	}

	@Deprecated
	public RICoverageGroupType get() {
		return this;
	}

	public static RICoverageGroupType get(String code) {
		// Same type-list lookup and cast as getTypeKey(String).
		return (RICoverageGroupType) TYPE.get().getTypeKey(code);
	}

	public static List<RICoverageGroupType> getAllTypeKeys() {
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// Read from the manager itself, without fetching the implementation object.
		return _typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	@Override
	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	@Override
	public String getDisplayName(ILocale locale) {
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

	public int getSortOrder(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static RICoverageGroupType getTypeKey(String code) {
		return (RICoverageGroupType) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static RICoverageGroupType[] getTypeKeys() {
		// toArray with a zero-length RICoverageGroupType[] returns a new array of that runtime
		// type sized to the list, which makes the cast valid.
		return (RICoverageGroupType[]) TYPE.get().getTypeKeys(true).toArray(new RICoverageGroupType[0]);
	}

	public static List<RICoverageGroupType> getTypeKeys(boolean includeRetired) {
		// The flag is passed through unchanged; getAllTypeKeys() is the same call with true.
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public RICoverageGroupType getValue() {
		// Returns the key itself, matching the deprecated get().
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

	private void readObject(ObjectInputStream in) throws InvalidObjectException
	{
		// Direct deserialization is refused; only the proxy form written by writeReplace is
		// accepted.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		// Java serialization writes the returned proxy in place of the key object.
		return new TypeKeySerializationProxy(this);
	}

}
