/*
 * Public contract for a contact's purge-protection toggle, where a callable supplies the history
 * description.
 */
package com.elnovio.pc.domain.contact;

import java.util.concurrent.Callable;

public abstract interface PCContactPublicMethods {
	void setDoNotDestroy(Boolean value, Callable<String> getDescription);
}
