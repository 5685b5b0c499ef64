/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity;

/** What modifiers hand back to onModifierFinished. */
public interface IEntity {
}
