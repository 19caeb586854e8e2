package gw.api.web.note;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.navigation.Location;

import entity.Note;

import gw.pl.persistence.core.Bundle;

public class NoteUtil {
	
	/**
	 * Creates a note in the bundle and commits it.
	 * @param note - note to create
	 * @return true if note was created successfully, false otherwise 
	 */
	public static boolean createNote(Note note) {
		Location target = PLDependencies.getNavigator().getTopLocation();
		// The note is committed only when the top location's model revalidates; otherwise nothing
		// is committed and false is returned. A top location must exist, since it is dereferenced
		// directly.
		boolean revalidate = target.reValidateModel();

		if (revalidate) {
			Bundle bundle = new EntityBundleImpl();
			bundle.add(note);		
			bundle.commit();
			return true;
		} else {
			return false;
		}
	}

}
