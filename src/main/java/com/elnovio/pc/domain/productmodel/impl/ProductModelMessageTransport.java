/*
 * Carries product model messages between cluster members over a ClusterChannel and dispatches each
 * incoming message to the receiver registered for its class. The constructor subscribes this
 * object to the channel for ProductModelMessage, and close unsubscribes it. Receivers are
 * registered per message class, and messages sent by this member are skipped on receipt.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pl.system.cluster.ClusterChannel;
import com.elnovio.pl.system.cluster.ClusterMember;
import com.elnovio.pl.system.cluster.ClusterMessageListener;

import gw.api.system.PCLoggerCategory;

import java.util.HashMap;
import java.util.Map;

public class ProductModelMessageTransport implements ClusterMessageListener
{
  private ClusterChannel _channel;
  /**
   * Keyed by exact message class, so a subclass of a registered class finds no receiver;
   * registering a class again replaces its earlier receiver.
   */
  private Map<Class<? extends ProductModelMessage>, ProductModelMessageReceiver> _receivers =
    new HashMap<Class<? extends ProductModelMessage>, ProductModelMessageReceiver>();

  public ProductModelMessageTransport( final ClusterChannel channel )
  {
    _channel = channel;
    _channel.registerMessageListener( ProductModelMessage.class, this );
  }

  public void close()
  {
    _channel.unregisterMessageListener( this );
  }

  public void registerReceiver( final Class<? extends ProductModelMessage> messageClass, final ProductModelMessageReceiver receiver )
  {
    _receivers.put( messageClass, receiver );
  }

  public void send( final ProductModelMessage message )
  {
    try
    {
      _channel.send( message );
    }
    catch( Exception e )
    {
      PCLoggerCategory.PRODUCT_MODEL.error( "Error sending " + message + ": " + e.getMessage() );
      // A send failure is logged and rethrown as a RuntimeException that does not carry the
      // original exception.
      throw new RuntimeException( "Error sending " + message + " across cluster channel" );
    }
  }

  public void receive( final Object object, final ClusterMember source )
  {
    // Objects that are not product model messages are ignored.
    if( object instanceof ProductModelMessage )
    {
      final ProductModelMessage message = (ProductModelMessage) object;

      if( !source.equals( _channel.getMember() ) ) // don't process self-sent messages
      {
        final ProductModelMessageReceiver receiver = _receivers.get( message.getClass() );
        if( receiver != null )
        {
          PCLoggerCategory.PRODUCT_MODEL.info( message + " received, invoking " + receiver );

          receiver.receive( message );
        }
        else
        {
          // A message type with no registered receiver is only logged as a warning.
          PCLoggerCategory.PRODUCT_MODEL.warn( "No ProductModelMessageReceiver was registered to handle " + message );
        }
      }
    }
  }
}
