/*
 * Wraps a single typelist code in an object whose queries are answered by a TypeKeyImplManager
 * built in the constructor from this instance and the code. Each instance method other than
 * getCode, get and getValue asks the manager for its implementation object and passes the call on.
 * The static lookup methods all go through TYPE.get() and never touch an instance's manager. A
 * friend accessor registered when the class initializes lets other code create instances and reset
 * or read their implementation. Serialization writes a proxy, and reading the class directly is
 * refused.
 */
package typekey;

import com.elnovio._generated.typekey.CPBuildingCovInternalAccess;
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

import java.util.List;

@ExtendedType
public class CPBuildingCov implements TypeKey {
        /**
         * Built during static initialization before TYPE and before the friend accessor exists,
         * since field initializers run in the order written.
         */
        public static final CPBuildingCov TC_CPBUILDINGCOV = new CPBuildingCov("CPBuildingCov");
   
        /**
         * Shared static handle to the typelist; every static lookup here calls TYPE.get() afresh
         * instead of keeping its result in a field.
         */
        public static final TypeListTypeReference<CPBuildingCov> TYPE = new TypeListIntrinsicTypeCache( "CPBuildingCov" );
        private final TypeKeyImplManager _typeKeyImplManager;

        static 
        {
                // Runs once, when the class is initialized, so the accessor is in place before any
                // code asks for it through the generated access class.
                CPBuildingCovInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CPBuildingCov>()        
                {

                        @Override
                        public void clearCache( CPBuildingCov typeKey )
                        {
                                // Resets the manager's cached implementation; later forwarded
                                // calls use whatever getTypeKeyImpl returns after that.
                                typeKey._typeKeyImplManager.resetTypeKeyImpl();
                        }

                        @Override
                        public TypeKeyInternal getInternalInterface( CPBuildingCov typeKey )
                        {
                                return typeKey._typeKeyImplManager.getTypeKeyImpl();
                        }

                        @Override
                        public CPBuildingCov newInstance(String code)
                        {
                                return new CPBuildingCov(code);
                        }        
                });
        }

        /**
         * Private, so outside code obtains instances only through the static constant, the lookups
         * or the accessor's newInstance.
         */
        private CPBuildingCov( String code )
        {
                _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
        }
        
        
        /**
         * Ordering is decided by the implementation object; nothing here compares codes directly.
         */
        public int compareTo(TypeKey arg0){   return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);  }
        /**
         * Returns this unchanged, as getValue does.
         */
        @Deprecated public CPBuildingCov get(){   return this;  }
        public static CPBuildingCov get(String code){   return TYPE.get().getTypeKey(code);  }
        public static List<CPBuildingCov> getAllTypeKeys(){   return TYPE.get().getTypeKeys(true);  }
        public TypeKey[] getCategories(){   return _typeKeyImplManager.getTypeKeyImpl().getCategories();  }
        public String getCode(){   return _typeKeyImplManager.getCode();  }
        public String getDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getDescription();  }
        public String getDescription(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);  }
        public String getDisplayName(){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();  }
        public String getDisplayName(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);  }
        /**
         * Deprecated alias that just calls getEntityType.
         */
        @Deprecated public IEntityType getEntityIntrinsicType(){   return getEntityType();  }
        public IEntityType getEntityType(){   return _typeKeyImplManager.getTypeKeyImpl().getEntityType();  }
        public ITypeList getIntrinsicType(){   return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();  }
        public String getListName(){   return _typeKeyImplManager.getTypeKeyImpl().getListName();  }
        @Deprecated public String getName(){   return _typeKeyImplManager.getTypeKeyImpl().getName();  }
        public int getOrdinal(){   return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();  }
        public int getPriority(){   return _typeKeyImplManager.getTypeKeyImpl().getPriority();  }
        public int getSortOrder(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);  }
        public static CPBuildingCov getTypeKey(String code){   return TYPE.get().getTypeKey(code);  }
        /**
         * Includes retired keys; the zero-length array only fixes the element type, so toArray
         * allocates one sized to the list, e.g. three keys give a three-element array.
         */
        @Deprecated public static CPBuildingCov[] getTypeKeys(){   return TYPE.get().getTypeKeys(true).toArray(new CPBuildingCov[0]);  }
        /**
         * With false, retired keys are left out; with true, the result matches getAllTypeKeys.
         */
        public static List<CPBuildingCov> getTypeKeys(boolean includeRetired){   return TYPE.get().getTypeKeys(includeRetired);  }
        public String getUnlocalizedDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();  }
        public String getUnlocalizedName(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();  }
        public CPBuildingCov getValue(){   return this;  }
        public boolean hasCategory(TypeKey categoryToCheck){   return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);  }
        public boolean isInternal(){   return _typeKeyImplManager.getTypeKeyImpl().isInternal();  }
        public boolean isRetired(){   return _typeKeyImplManager.getTypeKeyImpl().isRetired();  }

        
        /**
         * Any attempt to read this class directly from a stream fails with this exception, so only
         * the proxy form can be restored.
         */
        private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
        {
                throw new java.io.InvalidObjectException( "Proxy required" );
        }
        
        @Override
        public String toString()
        {
                return getDisplayName();
        }
                
        /**
         * Under Java serialization this swaps in a TypeKeySerializationProxy for the instance,
         * which pairs with readObject above rejecting direct reads.
         */
        private Object writeReplace()
        {
                return new TypeKeySerializationProxy( this );
        }
}
