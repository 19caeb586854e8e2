package typekey;

import com.elnovio._generated.typekey.GNPSubtotalTypeInternalAccess;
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
@SuppressWarnings("unused")
public class GNPSubtotalType implements TypeKey {

	/**
	 * Each constant's name is TC_ plus its code in upper case. For example, code "NetOfPerRisk"
	 * becomes TC_NETOFPERRISK. Static initializers run in declaration order, so all five constants
	 * are built before TYPE and before the static block registers the friend accessor.
	 */
	public static final GNPSubtotalType TC_GROSSPREMIUM = new GNPSubtotalType("GrossPremium");
	public static final GNPSubtotalType TC_NETOFPEREVENT = new GNPSubtotalType("NetOfPerEvent");
	public static final GNPSubtotalType TC_NETOFPERRISK = new GNPSubtotalType("NetOfPerRisk");
	public static final GNPSubtotalType TC_NETOFPRIOR = new GNPSubtotalType("NetOfPrior");
	public static final GNPSubtotalType TC_NETOFPROPORTIONAL = new GNPSubtotalType("NetOfProportional");
	public static final TypeListTypeReference<GNPSubtotalType> TYPE =
			(TypeListTypeReference<GNPSubtotalType>) new TypeListIntrinsicTypeCache("GNPSubtotalType");

	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// Registers the hooks used to build, inspect and reset keys. The constructor is private,
		// so apart from the five constants, newInstance is the only place instances are created.
		GNPSubtotalTypeInternalAccess.FRIEND_ACCESSOR.init(
				new TypeKeyFriendAccess<GNPSubtotalType>() {
					@Override
					public void clearCache(GNPSubtotalType typeKey) {
						// Drops the cached impl. Every getter that calls getTypeKeyImpl goes back
						// through the manager afterwards.
						typeKey._typeKeyImplManager.resetTypeKeyImpl();
					}

					@Override
					public TypeKeyInternal getInternalInterface(GNPSubtotalType typeKey) {
						return typeKey._typeKeyImplManager.getTypeKeyImpl();
					}

					@Override
					public GNPSubtotalType newInstance(String code) {
						return new GNPSubtotalType(code);
					}
				}
		);
	}

	private GNPSubtotalType(String code) {
		// The manager keeps the code and supplies the impl that all other metadata is read from.
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey arg0) {
		// Ordering is decided by the impl, not by the declaration order of the constants or by
		// their code strings.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public GNPSubtotalType get() {
		return this;
	}

	public static GNPSubtotalType get(String code) {
		// Same lookup as getTypeKey(String).
		return (GNPSubtotalType) TYPE.get().getTypeKey(code);
	}

	public static List<GNPSubtotalType> getAllTypeKeys() {
		// Passes true, so retired keys are included.
		return TYPE.get().getTypeKeys(true);
	}

	/**
	 * Return an array of the TypeKeys which this TypeKey is categorized by in the TypeList
	 *
	 * @return Returns an TypeKey[] array of the TypeKeys that are actual intrinsic values of this TypeKey
	 *         in the List that are marked as Categories - i.e. the code is the one returned
	 */
	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// Reads the code from the manager rather than from the resettable impl, unlike the other
		// getters.
		return _typeKeyImplManager.getCode();
	}

	/**
	 * Returns the Description value of the TypeKey
	 *
	 * @return Type String
	 */
	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	/**
	 * Returns the Description value of the TypeKey
	 *
	 * @param locale - the locale to localize to
	 * @return Type String
	 */
	public String getDescription(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	/**
	 * Return the Name value of the TypeKey
	 *
	 * @return Type String
	 */
	@Override
	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	/**
	 * Return the Name value of the TypeKey
	 *
	 * @param locale - the locale to localize to
	 * @return Type String
	 */
	@Override
	public String getDisplayName(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
	}

	/**
	 * Return the entity type extension associated with this code type
	 *
	 * @return Type IEntityType
	 */
	public IEntityType getEntityType() {
		return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
	}

	@Override
	public ITypeList getIntrinsicType() {
		return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
	}

	/**
	 * The type list that this TypeKey is a value of.
	 *
	 * @return Type String
	 */
	public String getListName() {
		return _typeKeyImplManager.getTypeKeyImpl().getListName();
	}

	@Deprecated
	public String getName() {
		return _typeKeyImplManager.getTypeKeyImpl().getName();
	}

	/**
	 * Get the ordinal value of this TypeKey (All TypeKeys extend TypeKey)
	 *
	 * @return Returns an Integer
	 */
	public int getOrdinal() {
		return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
	}

	@Override
	public int getPriority() {
		return _typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	/**
	 * Return the sort order of this TypeKey
	 *
	 * @param locale the locale to localize to
	 * @return the int value of the result
	 */
	public int getSortOrder(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	/**
	 * Given a string value, returns the associated TypeKey in a TypeList
	 *
	 * @param code
	 * @return the GNPSubtotalType constant for the given code
	 */
	public static GNPSubtotalType getTypeKey(String code) {
		return (GNPSubtotalType) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static GNPSubtotalType[] getTypeKeys() {
		// Includes retired keys. The cast holds only because a GNPSubtotalType[] is passed to
		// toArray.
		return (GNPSubtotalType[]) TYPE.get().getTypeKeys(true).toArray(new GNPSubtotalType[0]);
	}

	/**
	 * Return all the TypeKeys in this typelist
	 *
	 * @param includeRetired - should the list include retired keys?
	 * @return list of GNPSubtotalType constants in this TypeList
	 */
	public static List<GNPSubtotalType> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public GNPSubtotalType getValue() {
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

	private void readObject(java.io.ObjectInputStream in)
			throws InvalidObjectException {
		throw new InvalidObjectException("Proxy required");
	}

	/**
	 * This method returns back the <code>DisplayName</code> if used in
	 * string concatenation.
	 */
	@Override
	public String toString() {
		// Returns the display name, not the code. For example, TC_GROSSPREMIUM concatenates as its
		// name rather than as "GrossPremium".
		return (getDisplayName());
	}

	private Object writeReplace() {
		// Under Java serialization a TypeKeySerializationProxy is written in place of this
		// instance.
		return new TypeKeySerializationProxy(this);
	}
}
