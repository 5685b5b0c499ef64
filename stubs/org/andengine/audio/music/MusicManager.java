/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.audio.music;

/** Nothing to manage here: no music reaches a speaker. */
public class MusicManager {
}
