package gw.api.system.bundle;

import com.elnovio.pl.system.bundle.NeverPersistedBundle;

/**
 * Bundle that doesn't allow persistence
 */
public class PCNeverPersistedBundle extends NeverPersistedBundle {
}
