/*
 * Switches the engine between scenes. Each static setter records the scene name in
 * SightWords.activeScene and gives the engine a newly built scene, so every visit starts from
 * fresh state, such as a memory game back at level 1. The lazily created singleton only holds the
 * SplashScene built with it, which getSplashScene returns; the static setters do not use it.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

public class SceneManager {

    public static int sceneType;
    private static SceneManager instance;
    private SplashScene splashScene;

    /**
     * Creating the manager also builds a SplashScene, whose constructor plays music and schedules
     * resource loading.
     */
    public static SceneManager getInstance() {

        if (instance == null) {

            instance = new SceneManager();

        }

        return instance;

    }

    private SceneManager() {

        splashScene = new SplashScene();

    }

    public SplashScene getSplashScene() {

        return splashScene;

    }

    //---------------------------------------------
    // PUBLIC METHOD
    //---------------------------------------------
    public static void setSplashScene() {

        SightWords.activeScene = "SplashScene";
        SightWords.self.getEngine().setScene(new SplashScene());

    }

    public static void setMenuScene() {

        SightWords.activeScene = "MenuScene";
        SightWords.self.getEngine().setScene(new MenuScene());

    }

    public static void setTapTheBalloonScene() {

        SightWords.activeScene = "TapTheBalloonScene";
        SightWords.self.getEngine().setScene(new TapTheBalloonScene());

    }

    public static void setGuessTheWordScene() {

        SightWords.activeScene = "GuessTheWordScene";
        SightWords.self.getEngine().setScene(new GuessTheWordScene());

    }

    public static void setMemoryGameScene() {

        SightWords.activeScene = "MemoryGameScene";
        SightWords.self.getEngine().setScene(new MemoryGameScene());

    }

    public static void setFlashCardScene() {

        SightWords.activeScene = "FlashCardScene";
        SightWords.self.getEngine().setScene(new FlashCardScene());

    }

}
