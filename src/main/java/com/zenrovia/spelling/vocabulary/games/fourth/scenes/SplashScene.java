/*
 * Shows the splash image and a hidden Let's Play button, and starts music track 0. One second
 * later it loads the shared game resources through Resources.create, then shows the button and
 * makes it tappable. Tapping the button opens the menu through SceneManager.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SplashScene extends Scene {

    public Sprite splashLetsPlayBtn;

    public SplashScene() {

        setTouchAreaBindingOnActionDownEnabled(false);

        if (getChildCount() > 0) {

            clearTouchAreas();
            clearChildScene();

        }

        Sprite splashSprite = new Sprite(0, 0, Resources.mBGSplashTextureRegion, SightWords.self.getVertexBufferObjectManager());
        // Centres the image using its own size: x = (camera width - image width) / 2, and likewise
        // for y.
        splashSprite.setPosition((SightWords.CAMERA_WIDTH - splashSprite.getWidth()) / 2, (SightWords.CAMERA_HEIGHT - splashSprite.getHeight()) / 2);
        attachChild(splashSprite);

        splashLetsPlayBtn = new Sprite(0, 0, Resources.mBtnLetsPlayTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setMenuScene();
                }
                return true;

            }

        };
        splashLetsPlayBtn.setPosition((SightWords.CAMERA_WIDTH - splashLetsPlayBtn.getWidth()) / 2, (SightWords.CAMERA_HEIGHT - splashLetsPlayBtn.getHeight()) / 2);
        attachChild(splashLetsPlayBtn);
        // The button stays hidden, and takes no taps, until resources are loaded.
        splashLetsPlayBtn.setVisible(false);

        setTouchAreaBindingOnActionDownEnabled(true);

        Resources.mBGM[0].play();

        // The timer is registered on this scene, so it counts only while the scene is being
        // updated, and loadResources runs one second after that begins.
        registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                loadResources();
            }
        }));

    }

    /**
     * Registers the button's touch area only after Resources.create returns, so a tap cannot open
     * the menu before loading finishes.
     */
    public void loadResources() {

        Resources.create();
        splashLetsPlayBtn.setVisible(true);
        registerTouchArea(splashLetsPlayBtn);

    }

}
