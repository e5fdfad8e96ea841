/*
 * Defines the player event codes and the callback that a screen implements to receive them. A
 * player reports each event through onEvent, filling in its current source, its screen mode and
 * the extras it was given.
 */
package com.alretra.drone.flysch.utils.videoview;

/**
 * Player events reported to the screen that shows a player: type is one of the codes below (or
 * of JZUserActionStd), url the played source, screen the player's screen mode, objects the extras
 * passed to setUp.
 */
public interface JZUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_START_ERROR = 1;
    int ON_CLICK_START_AUTO_COMPLETE = 2;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_SEEK_POSITION = 5;
    int ON_AUTO_COMPLETE = 6;
    int ON_ENTER_FULLSCREEN = 7;
    int ON_QUIT_FULLSCREEN = 8;
    int ON_ENTER_TINYSCREEN = 9;
    int ON_QUIT_TINYSCREEN = 10;

    /**
     * Jzvd.onEvent never passes a null objects array: it substitutes an empty one. It sends no
     * event at all while url is null.
     */
    void onEvent(int type, Object url, int screen, Object... objects);
}
