/*
 * Relays rate table updates to registered listeners: loading this class hands RateTableImpl a
 * FriendAccess whose fireUpdate calls each listener with the table.
 */
package gw.rating.rtm.query;

import com.elnovio.pc.domain.rating.impl.RateTableImpl;

import entity.RateTable;

import java.util.HashSet;
import java.util.Set;

public class RateTableUpdateMonitor {

	static private final Set<UpdateListener> listeners;
	
	static{
		listeners = new HashSet<UpdateListener>(2);
		//set up friend access
		RateTableImpl.FRIEND_ACCESSOR.init(
			new RateTableImpl.FriendAccess() {
				public void fireUpdate(RateTable table) {
					synchronized(listeners){
						// Dispatch iterates the set while holding its lock, so a listener that
						// adds or removes listeners inside updated changes the set mid-iteration.
						for(UpdateListener l : listeners)
							l.updated(table);
					}
				}		
			}
		);
	}
	public interface UpdateListener{
		void updated(RateTable t);
	}
	/**
	 * Returns true only when the listener was not already registered; a duplicate leaves the set
	 * unchanged.
	 */
	static boolean addUpdateListener(UpdateListener listener){
		boolean rval;
		synchronized(listeners){
			rval = !listeners.contains(listener);
			listeners.add(listener);
		}
		return rval;
	}
	static boolean removeUpdateListener(UpdateListener listener){
		boolean rval;
		synchronized(listeners){
			rval = listeners.contains(listener);
			listeners.remove(listener);
		}
		return rval;
	}
}
