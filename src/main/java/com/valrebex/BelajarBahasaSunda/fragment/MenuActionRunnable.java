/*
 * Forwards one menu choice to the menu fragment's listener: action 0 asks for the theory list, and
 * any other value asks to start the game.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

public final class MenuActionRunnable implements Runnable {
    public final int action;
    public final FragmentMenuUtama fragmentMenuUtama;

    public MenuActionRunnable(FragmentMenuUtama fragmentMenuUtama, int action) {
        this.action = action;
        this.fragmentMenuUtama = fragmentMenuUtama;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The listener is read when run() executes, not when the runnable is built, and a
                // null listener drops the choice silently.
                FragmentMenuUtama.Listener listener = fragmentMenuUtama.listener;
                if (listener != null) {
                    listener.ListTheory();
                }
                break;
            default:
                FragmentMenuUtama.Listener listener2 = fragmentMenuUtama.listener;
                if (listener2 != null) {
                    listener2.onStartGameRequested();
                }
                break;
        }
    }
}
