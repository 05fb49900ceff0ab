/*
 * Callback that receives the position of the clicked item in a player list.
 */
package com.zalvetra.jzsqtk.media.view;

public interface PlayerClickListener{

    void itemPlayer(int postion);
}
