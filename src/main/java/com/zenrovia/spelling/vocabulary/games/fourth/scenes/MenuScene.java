/*
 * Builds the main menu: a background, four buttons in a 2x2 grid around the screen centre, and a
 * More Games tab parked half off the left edge. Each grid button switches to a game scene through
 * SceneManager. Building the menu also shows a banner ad and starts each background music track
 * that is not already playing, which brings back the music MemoryGameScene pauses.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

    private Sprite mBackground;
    private Sprite mBtnTapTheBalloon;
    private Sprite mBtnGuessTheWord;
    private Sprite mBtnMemoryGame;
    private Sprite mBtnFlashCard;
    private Sprite mBtnMoreGames;

    public MenuScene() {

        // The banner call goes through runOnUiThread because Android views may only be changed on
        // the UI thread.
        SightWords.self.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SightWords.self.showAdmobBanner();
            }

        });

        setTouchAreaBindingOnActionDownEnabled(false);

        if (getChildCount() > 0) {

            clearTouchAreas();
            clearChildScene();

        }

        mBackground = new Sprite(0, 0, Resources.mBGMainMenuTextureRegion, SightWords.self.getVertexBufferObjectManager());
        attachChild(mBackground);

        mBtnTapTheBalloon = new Sprite(0, 0, Resources.mBtnMenuTapTheBalloonTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                // A down touch alone switches scenes, and returning true marks the touch as
                // handled by this button.
                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setTapTheBalloonScene();
                }
                return true;

            }

        };
        attachChild(mBtnTapTheBalloon);
        registerTouchArea(mBtnTapTheBalloon);

        mBtnGuessTheWord = new Sprite(0, 0, Resources.mBtnMenuGuessTheWordTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setGuessTheWordScene();
                }
                return true;

            }

        };
        attachChild(mBtnGuessTheWord);
        registerTouchArea(mBtnGuessTheWord);

        mBtnMemoryGame = new Sprite(0, 0, Resources.mBtnMenuMemoryGameTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setMemoryGameScene();
                }
                return true;

            }

        };
        attachChild(mBtnMemoryGame);
        registerTouchArea(mBtnMemoryGame);

        mBtnFlashCard = new Sprite(0, 0, Resources.mBtnMenuFlashCardTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setFlashCardScene();
                }
                return true;

            }

        };
        attachChild(mBtnFlashCard);
        registerTouchArea(mBtnFlashCard);

        mBtnMoreGames = new Sprite(0, 0, Resources.mBtnMenuMoreGamesTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            // Ignores further taps while the tab slides out, and is cleared when that slide
            // finishes.
            private boolean isTouched = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown() && !isTouched) {

                    isTouched = true;

                    // Slides the tab in 0.3 s from its parked x to x=0, where it is fully on
                    // screen, before acting.
                    MoveXModifier modifier = new MoveXModifier(0.3f, getX(), 0) {

                        @Override
                        protected void onModifierFinished(IEntity pItem) {

                            // Once the tab is on screen, this opens the more-games view and slides
                            // the tab back to x = -width/2 + 15, where only its right half plus 15
                            // pixels shows.
                            isTouched = false;
                            SightWords.self.showMoreGames();

                            MoveXModifier modifier = new MoveXModifier(0.3f, getX(), -getWidth() / 2 + 15);
                            registerEntityModifier(modifier);

                            super.onModifierFinished(pItem);

                        }

                    };
                    registerEntityModifier(modifier);

                }

                return true;

            }

        };
        attachChild(mBtnMoreGames);
        registerTouchArea(mBtnMoreGames);

        // Buttons sit btnMargin from the centre lines: the left column ends 20 pixels left of
        // centre and the right column starts 20 pixels right of it; the top row ends 20 above
        // centre and the bottom row starts 20 below.
        int btnMargin = 20;

        mBtnTapTheBalloon.setPosition((SightWords.CAMERA_WIDTH / 2) - mBtnTapTheBalloon.getWidth() - btnMargin, (SightWords.CAMERA_HEIGHT / 2) - mBtnTapTheBalloon.getHeight() - btnMargin);
        mBtnGuessTheWord.setPosition((SightWords.CAMERA_WIDTH / 2) + btnMargin, (SightWords.CAMERA_HEIGHT / 2) - mBtnGuessTheWord.getHeight() - btnMargin);
        mBtnMemoryGame.setPosition((SightWords.CAMERA_WIDTH / 2) - mBtnMemoryGame.getWidth() - btnMargin, (SightWords.CAMERA_HEIGHT / 2) + btnMargin);
        mBtnFlashCard.setPosition((SightWords.CAMERA_WIDTH / 2) + btnMargin, (SightWords.CAMERA_HEIGHT / 2) + btnMargin);
        // Parks the tab half off the left edge, centred vertically, matching where the slide-back
        // animation returns it.
        mBtnMoreGames.setPosition(-mBtnMoreGames.getWidth() / 2 + 15, (SightWords.CAMERA_HEIGHT - mBtnMoreGames.getHeight()) / 2);

        setTouchAreaBindingOnActionDownEnabled(true);

        // Each track is played only when it is not already playing, so music that is running keeps
        // going and paused tracks start again.
        if (!Resources.mBGM[0].isPlaying()) {
            Resources.mBGM[0].play();
        }

        if (!Resources.mBGM[1].isPlaying()) {
            Resources.mBGM[1].play();
        }

    }

}
