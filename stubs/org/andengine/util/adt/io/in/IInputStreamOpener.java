/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	public InputStream open() throws IOException;
}
