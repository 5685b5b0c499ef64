/*
 * Keeps three best-score and best-level records in static fields and copies them to and from a
 * private shared-preferences store named by prefName. loadPreferences and savePreferences both get
 * the store through SightWords.self, so they only work once the activity has set that field.
 * savePreferences writes all three values in one edit, and logPreferences prints the in-memory
 * values, not the stored ones.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Preferences {
	/**
	 * Fetched again on every load and save instead of being cached once, so each call depends on
	 * SightWords.self at that moment.
	 */
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;

	private static String prefName = "sight_words";
	
	//Variables to save
	public static int tapBallonHighestScore;
	public static int guessTheWordsHighestLevel;
	public static int memoryGameHighestLevel;
	
	public static void loadPreferences(){
		prefs = SightWords.self.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		
		//Load preferences values
		tapBallonHighestScore = prefs.getInt("tapBallonHighestScore", 0); 
		// A key that was never saved reads as 0, so on a first run every record starts at zero.
		guessTheWordsHighestLevel = prefs.getInt("guessTheWordsHighestLevel", 0); 
		memoryGameHighestLevel = prefs.getInt("memoryGameHighestLevel", 0); 
	}
	
	public static void savePreferences(){
		prefs = SightWords.self.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit(); //Create Editor on the shared Preferences Instance.  
		
		//Save data to the shared Preferences file.
		prefsEditor.putInt("tapBallonHighestScore", tapBallonHighestScore);
		prefsEditor.putInt("guessTheWordsHighestLevel", guessTheWordsHighestLevel);
		prefsEditor.putInt("memoryGameHighestLevel", memoryGameHighestLevel);
		 
		// commit writes before returning, which matters because SightWords.onDestroy calls
		// System.exit right after saving.
		prefsEditor.commit(); // Apply all changes to the file. 
	}
	
	
	public static void logPreferences(){
		Log.i("gamelog", "--------------All preferences-------------");
		Log.i("gamelog", "\ntapBallonHighestScore - "+tapBallonHighestScore);
		Log.i("gamelog", "guessTheWordsHighestLevel - "+guessTheWordsHighestLevel);
		Log.i("gamelog", "memoryGameHighestLevel - "+memoryGameHighestLevel);
		Log.i("gamelog", "\n--------------===============----------------\n");
	}
}
