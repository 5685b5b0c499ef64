/*
 * One Random, seeded from the current wall-clock time, shared by the card, balloon and box classes
 * for their random choices.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.entities;

import java.util.Date;

public class Random {

	public static java.util.Random random = 
			new java.util.Random(new Date().getTime());
}
