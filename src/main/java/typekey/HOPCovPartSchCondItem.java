/*
 * Declares a typelist key type with a single shared constant, TC_HOPCOVPARTSCHCONDITEM. Each
 * instance wraps a TypeKeyImplManager made from itself and its code. Almost every instance method
 * forwards to the manager's getTypeKeyImpl result, which supplies names, descriptions, ordering,
 * categories and retirement. Static lookups go through TYPE, the static block hands a
 * creation-and-reset accessor to HOPCovPartSchCondItemInternalAccess, and serialization is
 * replaced by a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCovPartSchCondItemInternalAccess;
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
public class HOPCovPartSchCondItem implements TypeKey {
	/**
	 * Built before TYPE is assigned and before the static block runs, because static initializers
	 * execute in textual order; the constructor must not rely on either.
	 */
	public static final HOPCovPartSchCondItem TC_HOPCOVPARTSCHCONDITEM = new HOPCovPartSchCondItem(
			"HOPCovPartSchCondItem");

	/**
	 * Reference to the typelist named "HOPCovPartSchCondItem", dereferenced with get() on each
	 * static lookup; the raw cast skips compile-time generic checking.
	 */
	public static final TypeListTypeReference<HOPCovPartSchCondItem> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
			"HOPCovPartSchCondItem");

	/**
	 * Set once per instance. It holds the code and produces the internal implementation used by
	 * the forwarding methods.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// Gives holders of FRIEND_ACCESSOR a way to create keys through the private constructor
		// and to reach or reset the manager's implementation.
		HOPCovPartSchCondItemInternalAccess.FRIEND_ACCESSOR
				.init(new TypeKeyFriendAccess<HOPCovPartSchCondItem>() {

					public void clearCache(HOPCovPartSchCondItem typeKey) {
						typeKey._typeKeyImplManager.resetTypeKeyImpl();
					}

					public TypeKeyInternal getInternalInterface(
							HOPCovPartSchCondItem typeKey) {
						return typeKey._typeKeyImplManager.getTypeKeyImpl();
					}

					public HOPCovPartSchCondItem newInstance(String code) {
						// Accepts any code string; no check is made here that the code is defined
						// in the typelist.
						return new HOPCovPartSchCondItem(code);
					}
				});
	}

	/**
	 * Private, so keys come only from the constant and from the accessor's newInstance.
	 */
	private HOPCovPartSchCondItem(String code) {
		this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		// The result depends wholly on the internal implementation's comparison.
		return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public HOPCovPartSchCondItem get() {
		return this;
	}

	public static HOPCovPartSchCondItem get(String code) {
		// Same typelist lookup as getTypeKey(String): resolve TYPE, look up the code, then cast.
		return (HOPCovPartSchCondItem) TYPE.get().getTypeKey(code);
	}

	public static List<HOPCovPartSchCondItem> getAllTypeKeys() {
		// Always includes retired keys, matching getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// Reads the code from the manager itself rather than from its internal implementation.
		return this._typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	public String getDisplayName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	public String getDisplayName(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
	}

	@Deprecated
	public IEntityType getEntityIntrinsicType() {
		// Returns whatever getEntityType returns.
		return getEntityType();
	}

	public IEntityType getEntityType() {
		return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
	}

	public ITypeList getIntrinsicType() {
		return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
	}

	public String getListName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getListName();
	}

	@Deprecated
	public String getName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getName();
	}

	public int getOrdinal() {
		return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
	}

	public int getPriority() {
		return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	public int getSortOrder(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static HOPCovPartSchCondItem getTypeKey(String code) {
		return (HOPCovPartSchCondItem) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static HOPCovPartSchCondItem[] getTypeKeys() {
		// Passes true, so retired keys are included. The zero-length typed array gives toArray a
		// HOPCovPartSchCondItem[] runtime type, so the cast holds.
		return (HOPCovPartSchCondItem[]) TYPE.get().getTypeKeys(true)
				.toArray(new HOPCovPartSchCondItem[0]);
	}

	public static List<HOPCovPartSchCondItem> getTypeKeys(boolean includeRetired) {
		// false omits retired keys; true gives the same list as getAllTypeKeys.
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return this._typeKeyImplManager.getTypeKeyImpl()
				.getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public HOPCovPartSchCondItem getValue() {
		// A key is its own value, so this returns the same instance as the deprecated get().
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(
				categoryToCheck);
	}

	public boolean isInternal() {
		return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	public boolean isRetired() {
		return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	private void readObject(ObjectInputStream in)
			throws InvalidObjectException {
		// Fails whenever an instance appears directly in a stream. Streams written through
		// writeReplace contain the proxy instead.
		throw new InvalidObjectException("Proxy required");
	}

	public String toString() {
		// Yields the display name, not the code.
		return getDisplayName();
	}

	private Object writeReplace() {
		// Serialization writes a TypeKeySerializationProxy in place of this object; readObject
		// depends on this substitution.
		return new TypeKeySerializationProxy(this);
	}
}
