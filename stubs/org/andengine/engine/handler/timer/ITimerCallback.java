/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
