/*
 * Models a typelist whose codes are seven static constants, each wrapping its code in a
 * TypeKeyImplManager made in the private constructor. Nearly every instance query asks that
 * manager for its implementation object and forwards to it; getCode reads the manager directly,
 * and get and getValue return this. Static lookups by code, and whole-list queries, pass through
 * the shared TYPE reference. A friend accessor installed in the static block lets other code
 * create instances from codes and reset or read their implementation. Serialization always goes
 * through a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.CPCostInternalAccess;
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
public class CPCost implements TypeKey {
        /**
         * The seven constants are built in the order written, all before TYPE is assigned and
         * before the friend accessor is registered; each one gets its own manager.
         */
        public static final CPCost TC_CPBUILDINGCOVBROADCOST = new CPCost("CPBuildingCovBroadCost");
        public static final CPCost TC_CPBUILDINGCOVCOST = new CPCost("CPBuildingCovCost");
        public static final CPCost TC_CPBUILDINGCOVGRP1COST = new CPCost("CPBuildingCovGrp1Cost");
        public static final CPCost TC_CPBUILDINGCOVGRP2COST = new CPCost("CPBuildingCovGrp2Cost");
        public static final CPCost TC_CPBUILDINGCOVSPECCOST = new CPCost("CPBuildingCovSpecCost");
        public static final CPCost TC_CPCOST = new CPCost("CPCost");
        public static final CPCost TC_CPSTATETAXCOST = new CPCost("CPStateTaxCost");
   
        /**
         * Shared typelist handle; the static lookup methods call TYPE.get() each time instead of
         * reading the constants above.
         */
        public static final TypeListTypeReference<CPCost> TYPE = new TypeListIntrinsicTypeCache( "CPCost" );
        private final TypeKeyImplManager _typeKeyImplManager;

        static 
        {
                // Runs once at class initialization, after all seven constants exist, and gives
                // the access class its create, reset and read callbacks.
                CPCostInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CPCost>()        
                {

                        @Override
                        public void clearCache( CPCost typeKey )
                        {
                                // Resets this instance's cached implementation without replacing
                                // the manager or the code it holds.
                                typeKey._typeKeyImplManager.resetTypeKeyImpl();
                        }

                        @Override
                        public TypeKeyInternal getInternalInterface( CPCost typeKey )
                        {
                                return typeKey._typeKeyImplManager.getTypeKeyImpl();
                        }

                        @Override
                        public CPCost newInstance(String code)
                        {
                                return new CPCost(code);
                        }        
                });
        }

        /**
         * Private, so new instances come only from the constants above and the accessor's
         * newInstance.
         */
        private CPCost( String code )
        {
                _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
        }
        
        
        public int compareTo(TypeKey arg0){   return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);  }
        @Deprecated public CPCost get(){   return this;  }
        public static CPCost get(String code){   return TYPE.get().getTypeKey(code);  }
        /**
         * Calls getTypeKeys with true, so retired keys are counted in the list.
         */
        public static List<CPCost> getAllTypeKeys(){   return TYPE.get().getTypeKeys(true);  }
        public TypeKey[] getCategories(){   return _typeKeyImplManager.getTypeKeyImpl().getCategories();  }
        /**
         * Comes from the manager rather than the implementation object, unlike the descriptive
         * getters around it.
         */
        public String getCode(){   return _typeKeyImplManager.getCode();  }
        public String getDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getDescription();  }
        public String getDescription(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);  }
        public String getDisplayName(){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();  }
        public String getDisplayName(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);  }
        /**
         * Deprecated alias; it simply calls getEntityType.
         */
        @Deprecated public IEntityType getEntityIntrinsicType(){   return getEntityType();  }
        public IEntityType getEntityType(){   return _typeKeyImplManager.getTypeKeyImpl().getEntityType();  }
        public ITypeList getIntrinsicType(){   return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();  }
        public String getListName(){   return _typeKeyImplManager.getTypeKeyImpl().getListName();  }
        @Deprecated public String getName(){   return _typeKeyImplManager.getTypeKeyImpl().getName();  }
        public int getOrdinal(){   return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();  }
        public int getPriority(){   return _typeKeyImplManager.getTypeKeyImpl().getPriority();  }
        public int getSortOrder(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);  }
        public static CPCost getTypeKey(String code){   return TYPE.get().getTypeKey(code);  }
        /**
         * Includes retired keys; the empty array argument only sets the element type, so a list of
         * seven keys yields a seven-element CPCost array.
         */
        @Deprecated public static CPCost[] getTypeKeys(){   return TYPE.get().getTypeKeys(true).toArray(new CPCost[0]);  }
        public static List<CPCost> getTypeKeys(boolean includeRetired){   return TYPE.get().getTypeKeys(includeRetired);  }
        public String getUnlocalizedDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();  }
        public String getUnlocalizedName(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();  }
        public CPCost getValue(){   return this;  }
        /**
         * Category membership is decided entirely by the implementation object.
         */
        public boolean hasCategory(TypeKey categoryToCheck){   return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);  }
        public boolean isInternal(){   return _typeKeyImplManager.getTypeKeyImpl().isInternal();  }
        public boolean isRetired(){   return _typeKeyImplManager.getTypeKeyImpl().isRetired();  }

        
        private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
        {
                // Always throws, so an instance can never be rebuilt from a stream through this
                // class; only the proxy form is accepted.
                throw new java.io.InvalidObjectException( "Proxy required" );
        }
        
        @Override
        public String toString()
        {
                return getDisplayName();
        }
                
        private Object writeReplace()
        {
                // With Java serialization this proxy is written in place of the instance, the
                // counterpart to readObject rejecting direct reads.
                return new TypeKeySerializationProxy( this );
        }
}
