/*
 * Exception that keeps a message together with the ClassNotFoundException behind it and hands both
 * to ReflectionException's constructor. getIntrinsicType reports the instance's runtime Gosu type.
 */
package gw.plugin.integration.mapping;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.util.ReflectionException;

@SuppressWarnings( { "UnusedDeclaration" } )
public class TypelistNotFoundException extends ReflectionException implements IGosuClassObject
{
   static
   {
      GosuClassPathThing.init();
   }

   public TypelistNotFoundException( String message, ClassNotFoundException cnfe )
   {
      super( message, cnfe );
   }

   @Override
   public IType getIntrinsicType()
   {
      return GosuRuntimeMethods.getType(this);
   }
}
