/*
 * Registers a message generator that creates Message entities in the given bundle and builds each
 * message context on a fresh EntityBundleImpl. PCEventGenerator supplies the event generation.
 */
package com.elnovio.pc.system.integration.messaging.events;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.events.MessageGeneratorImpl;

import entity.Message;
import entity.MessageContext;

import gw.pl.persistence.core.Bundle;

public class PCMessageGeneratorImpl extends MessageGeneratorImpl
{
    public static void init()
    {
        PLDependencies.setMessageGenerator( new PCMessageGeneratorImpl() );
    }

    PCMessageGeneratorImpl()
    {
        super( new PCEventGenerator() );
    }

    protected Message createNewMessage( Bundle bundle  )
    {
        return new Message( bundle );
    }

   protected MessageContext createMessageContext()
   {
      // Each call gets its own new bundle, separate from the one the messages are created in.
      EntityBundleImpl npb = new EntityBundleImpl( );
      return new MessageContext( npb );
   }
}
