/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.audio.sound;

/** Nothing to manage here: no sound reaches a speaker. */
public class SoundManager {
}
