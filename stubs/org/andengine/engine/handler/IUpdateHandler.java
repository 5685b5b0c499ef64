/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);
}
